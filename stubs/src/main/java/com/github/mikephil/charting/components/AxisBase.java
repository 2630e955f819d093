// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil, not served by the registry): what an
// axis draws (line, grid, labels and their count and step, limit lines) and its fixed or
// data-driven range.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    boolean drawAxisLine = true;
    boolean drawGridLines = true;
    boolean drawLimitLinesBehindData;
    int axisLineColor = Color.GRAY;
    float granularity;
    int labelCount = 6;
    boolean forceLabels;
    ValueFormatter valueFormatter;
    final List<LimitLine> limitLines = new ArrayList<>();
    private boolean customMin;
    private boolean customMax;
    public float mAxisMinimum;
    public float mAxisMaximum;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of a value: through the formatter set, or the value itself. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's, where no fixed minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? mAxisMinimum : dataMin;
        float max = customMax ? mAxisMaximum : dataMax;
        if (min == max) {
            max += 1f;
            min -= 1f;
        }
        float space = Math.abs(max - min) * spacePercent();
        mAxisMinimum = customMin ? min : min - space;
        mAxisMaximum = customMax ? max : max + space;
    }

    /** The share of the range added above and below the data. */
    float spacePercent() {
        return 0f;
    }
}
