// Stand-in for the TosGallery wheel's TosGallery (com.lee.wheel.widget, not served by the
// registry): rows from an adapter stacked around the selected one; a drag scrolls them, and on
// release the nearest row snaps to the middle and is selected. With scroll cycle the rows wrap.
package com.lee.wheel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

public class TosGallery extends TosAdapterView<SpinnerAdapter> {
    private SpinnerAdapter adapter;
    private boolean scrollCycle;
    private float offset;
    private float lastY;
    private View selectedView;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SpinnerAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        selectedPosition = 0;
        offset = 0;
        requestLayout();
    }

    public void setScrollCycle(boolean scrollCycle) {
        this.scrollCycle = scrollCycle;
    }

    public void setSelection(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        selectedPosition = Math.max(0, Math.min(position, count - 1));
        offset = 0;
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                fireSelected(selectedView);
            }
        });
    }

    private int itemHeight() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null && first.getLayoutParams() != null && first.getLayoutParams().height > 0) {
            return first.getLayoutParams().height;
        }
        return (int) (50 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight() * 3;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View[] scrap = new View[getChildCount()];
        for (int i = 0; i < scrap.length; i++) scrap[i] = getChildAt(i);
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return;
        int rowHeight = itemHeight();
        int center = (b - t) / 2;
        int rows = (b - t) / (2 * rowHeight) + 2;
        for (int i = -rows, slot = 0; i <= rows; i++) {
            int position = selectedPosition + i;
            if (scrollCycle) position = ((position % count) + count) % count;
            else if (position < 0 || position >= count) continue;
            View child = adapter.getView(position, slot < scrap.length ? scrap[slot] : null, this);
            slot++;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int h = lp != null && lp.height > 0 ? lp.height : rowHeight;
            addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, h), true);
            child.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            int top = (int) (center - h / 2f + i * rowHeight - offset);
            child.layout(0, top, r - l, top + h);
            if (i == 0) selectedView = child;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) return false;
        int rowHeight = itemHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - ev.getY();
                lastY = ev.getY();
                while (offset > rowHeight / 2f && (scrollCycle || selectedPosition < count - 1)) {
                    selectedPosition = scrollCycle ? (selectedPosition + 1) % count : selectedPosition + 1;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2f && (scrollCycle || selectedPosition > 0)) {
                    selectedPosition = scrollCycle ? (selectedPosition - 1 + count) % count : selectedPosition - 1;
                    offset += rowHeight;
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the offset only slides back to zero; unlike the library's gallery
                // there is no fling, so a fast swipe moves no further than the finger did.
                settle();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Slides the selected row to the middle, then reports it. */
    private void settle() {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0f);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                offset = 0;
                requestLayout();
                fireSelected(selectedView);
            }
        });
        animator.start();
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
