// Stand-in for shizhefei's ScrollIndicatorView (com.shizhefei, not served by the registry): a
// scrolling row of tab views (split evenly when asked and they fit) that marks the selected one
// (selected state and an underline) and reports taps.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ScrollIndicatorView extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint linePaint = new Paint();
    private boolean splitAuto;
    private int selected;
    OnTabClickListener onTabClick;

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                View tab = getChildAt(selected);
                if (tab != null) {
                    // The underline here is fixed at 2 dp in one color under the selected tab,
                    // while the library draws only the scroll bar given to setScrollBar, in that
                    // bar's own color and size.
                    float h = 2 * getResources().getDisplayMetrics().density;
                    canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), linePaint);
                }
            }
        };
        linePaint.setColor(Color.parseColor("#FF6A4C"));
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** When the tabs fit, they share the width evenly. */
    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        setFillViewport(splitAuto);
        requestLayout();
    }

    void setTabs(View[] views) {
        tabs.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            final int position = i;
            views[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClick != null) onTabClick.onTabClick(position);
                }
            });
            tabs.addView(views[i], splitAuto
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(Math.min(selected, Math.max(0, views.length - 1)));
    }

    void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == position);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        tabs.invalidate();
    }
}
