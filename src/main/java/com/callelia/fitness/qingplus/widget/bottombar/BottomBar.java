package com.callelia.fitness.qingplus.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of the main screens: tabs of equal width side by side; a tap selects a tab
 * and tells the listener which tab was selected and which one was left (or that the selected
 * tab was tapped again).
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        final int position = tabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        tab.setSelected(position == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    private void select(int position) {
        if (listener == null) {
            tabs.get(currentPosition).setSelected(false);
            tabs.get(position).setSelected(true);
            currentPosition = position;
            return;
        }
        if (position == currentPosition) {
            listener.onTabReselected(position);
            return;
        }
        int pre = currentPosition;
        tabs.get(pre).setSelected(false);
        tabs.get(position).setSelected(true);
        currentPosition = position;
        listener.onTabSelected(position, pre);
        listener.onTabUnselected(pre);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the tab as a tap on it would, once the bar is laid out. */
    public void setCurrentItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < tabs.size()) {
                    tabs.get(position).performClick();
                }
            }
        });
    }

    public BottomBarTab getItem(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }
}
