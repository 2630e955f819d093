/*
 * Reuses the weight chart's horizontal scroll container for the calorie curve and adds no behavior
 * of its own.
 */
package com.callelia.fitness.business.datacenter.linechart;

import android.content.Context;
import android.util.AttributeSet;

import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;

/**
 * 千卡曲线的横向滚动容器，与体重曲线的相同（含 OnScrollStopListner）。
 */
public class KcalLineChartHorizontalScrollView extends LineChartHorizontalScrollView {

    /**
     * This is the only constructor, so the view can be inflated from layout XML but not built with
     * just a Context.
     */
    public KcalLineChartHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
