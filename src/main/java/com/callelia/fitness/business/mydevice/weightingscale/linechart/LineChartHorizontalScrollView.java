/*
 * Scrolling container for the weight chart that sets an initial scroll position and reports when
 * scrolling has come to rest. When the window gains focus it finds the chart view by id. Depending
 * on two static flags on the application object, it then jumps to the chart's right end or to the
 * start. startScrollerTask begins polling: scrollerTask compares the scroll offset every newCheck
 * milliseconds. Once the offset stops changing, it tells the listener that scrolling stopped and
 * whether the view rests at the left edge, the right edge or in between, using childWidth summed
 * once from the children.
 */
package com.callelia.fitness.business.mydevice.weightingscale.linechart;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;

public class LineChartHorizontalScrollView extends HorizontalScrollView {

    private OnScrollStopListner onScrollstopListner;

    private int childWidth = 0;
    private int intitPosition;
    /**
     * Polling interval in milliseconds for scrollerTask.
     */
    private int newCheck = 100;

    private LineChartGraphView studyGraphView;

    public interface OnScrollStopListner {
        void onScrollToMiddle();

        void onScrollToRightEdge();

        void onScrollToLeftEdge();

        void onScrollStoped();
    }

    public LineChartHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The chart is looked up each time focus returns. HorizontalScrollView.scrollTo clamps to
        // the child's extent, so passing the chart's full width lands on its right end.
        if (hasWindowFocus) {
            studyGraphView = (LineChartGraphView) findViewById(R.id.weight_graph);
            if (ApplicationEx.getLeftLcData == true) {
                scrollTo(studyGraphView.getWidth(), 0);
            }else if (ApplicationEx.getRightLcData == true) {
                scrollTo(0, 0);
            }else {
                scrollTo(studyGraphView.getWidth(), 0);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (oldl == 0) {
            return;
        }
    }

    public void setOnScrollStopListner(OnScrollStopListner listner) {
        this.onScrollstopListner = listner;
    }

    /**
     * Runs newCheck ms after the offset was recorded, and equal offsets mean scrolling has
     * stopped. With no listener set, polling just ends. Otherwise onScrollStoped fires first, then
     * one edge callback.
     */
    private Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newPosition = getScrollX();
            if (intitPosition - newPosition == 0) {
                if (onScrollstopListner == null) {
                    return;
                }

                onScrollstopListner.onScrollStoped();
                Rect outRect = new Rect();
                getDrawingRect(outRect);

                if (getScrollX() == 0) {
                    onScrollstopListner.onScrollToLeftEdge();
                } else if (childWidth + getPaddingLeft() + getPaddingRight() == outRect.right) {
                    onScrollstopListner.onScrollToRightEdge();
                } else {
                    onScrollstopListner.onScrollToMiddle();
                }

            } else {
                // Still moving: record the new offset and check again, so polling repeats until
                // the position holds for one interval.
                intitPosition = getScrollX();
                LineChartHorizontalScrollView.this.postDelayed(
                        scrollerTask, newCheck);
            }
        }
    };

    public void startScrollerTask() {
        intitPosition = getScrollX();
        LineChartHorizontalScrollView.this.postDelayed(scrollerTask,
                newCheck);
        // Runs right after posting, before the first check fires, so childWidth is ready for the
        // right-edge test.
        checkTotalWidth();
    }

    /**
     * Sums child widths only while childWidth is still 0; if the children have no width yet, the
     * sum stays 0 and is retried on the next call.
     */
    private void checkTotalWidth() {
        if (childWidth > 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            childWidth += getChildAt(i).getWidth();
        }

    }
}
