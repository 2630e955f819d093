/*
 * Turns a chart axis value into an hour label of the form HH:00.
 */
package com.drarebex.senssuncloud.utils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class MyXTimeValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;

    public MyXTimeValueFormatter(BarLineChartBase<?> chart)
    {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {

        String time = "";

        // The value is truncated, not rounded, and is zero-padded below 10: 7.6 gives "07:00" and
        // 13 gives "13:00".
        time = value<10?"0"+(int)value:""+(int)value;
        time =time+":00";

        return time;

    }

}
