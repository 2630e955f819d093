package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.drarebex.dbgreendao.model.BodyRange;

import java.util.List;

/**
 * Scrolls the girth curve sideways; the measurement whose point is nearest the left edge of the
 * view is the selected one, reported to the listener whenever it changes. It starts at the last.
 */
public class BodyRangeMHorizontalScrollView extends HorizontalScrollView {

    public interface OnItemSelListener {
        void OnListener(BodyRange bodyRange);
    }

    private BodyRangeLineChartView chart;
    private List<BodyRange> items;
    private int selected = -1;
    private OnItemSelListener listener;

    public BodyRangeMHorizontalScrollView(Context context) {
        this(context, null);
    }

    public BodyRangeMHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelListener(OnItemSelListener listener) {
        this.listener = listener;
    }

    /** Joins the curve shown inside this view with its measurements, and selects the last one. */
    public void setConfigure(BodyRangeLineChartView chart, List<BodyRange> items) {
        this.chart = chart;
        this.items = items;
        selected = -1;
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
                select(getScrollX());
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        select(l);
    }

    private void select(int scrollX) {
        if (chart == null || items == null || items.isEmpty()) {
            return;
        }
        int index = Math.round(scrollX / chart.getSpacing());
        int last = items.size() - 1;
        if (scrollX >= chart.getWidth() - getWidth()) {
            index = last;
        }
        index = Math.max(0, Math.min(last, index));
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.OnListener(items.get(index));
            }
        }
    }
}
