// Part of the stand-in for FlycoTabLayout (not served by the registry): a row of text tabs that
// marks the current one (colour and an underline) and reports the user's choice to its listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabStrip extends LinearLayout {
    static final int SELECTED_COLOR = Color.parseColor("#FF6A4C");
    static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int currentTab;
    OnTabSelectListener listener;
    /** Called before the listener when the user picks another tab (a pager follows it). */
    Runnable onUserSelect;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Adds a tab; width in px, or 0 to share the row equally. */
    TextView addTab(CharSequence title, int widthPx) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = dp(8);
        tab.setPadding(pad, pad, pad, pad);
        final int position = getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != currentTab) {
                    selectTab(position);
                    if (onUserSelect != null) onUserSelect.run();
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        addView(tab, widthPx > 0 ? new LayoutParams(widthPx, LayoutParams.MATCH_PARENT)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            }
            updateTab(i, i == position);
        }
        invalidate();
    }

    /** Lets a subclass change a tab's look when its selection changes. */
    void updateTab(int position, boolean selected) {
    }

    int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            int h = dp(2);
            canvas.drawRect(tab.getLeft() + tab.getWidth() / 4f, getHeight() - h,
                    tab.getRight() - tab.getWidth() / 4f, getHeight(), indicatorPaint);
        }
    }
}
