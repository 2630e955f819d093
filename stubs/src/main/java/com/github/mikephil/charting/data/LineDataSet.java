// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil, not served by the registry): the
// entries of one line and how it is drawn (colour, width, circles, curve, fill, highlight).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private List<Entry> values;
    private final String label;
    private float yMin;
    private float yMax;
    private float xMin;
    private float xMax;
    // How the set is drawn; read by the chart when it draws.
    public Mode mode = Mode.LINEAR;
    public int color = Color.rgb(140, 234, 255);
    public int circleColor = Color.rgb(140, 234, 255);
    public int fillColor = Color.rgb(140, 234, 255);
    public Drawable fillDrawable;
    public IFillFormatter fillFormatter;
    public float lineWidth = Utils.convertDpToPixel(2.5f);
    public float circleRadius = Utils.convertDpToPixel(4f);
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean drawFilled;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public boolean highlightEnabled = true;
    public boolean drawHighlightIndicators = true;
    public DashPathEffect highlightDashEffect;
    public float valueTextSize = Utils.convertDpToPixel(9f);
    public float formLineWidth;
    public DashPathEffect formLineDashEffect;
    public float formSize;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
        calcMinMax();
    }

    public String getLabel() {
        return label;
    }

    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        notifyDataSetChanged();
    }

    public List<Entry> getValues() {
        return values;
    }

    /** Recomputes the ranges after the entries changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    private void calcMinMax() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** The entry whose x is closest to the given x, or null when there is none. */
    public Entry getEntryForXValue(float x) {
        Entry best = null;
        for (Entry e : values) {
            // Scans every entry with a strict less-than, so the entries need not be sorted by x,
            // and on a tie the first entry found wins. With x 3 and entries at 2 and 4, the one at
            // 2 is returned. MPAndroidChart instead binary-searches entries it expects sorted by
            // x.
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public void setCircleRadius(float radius) {
        // A radius below 1 is raised to 1 here. MPAndroidChart instead ignores such a radius, logs
        // an error and keeps the old one.
        circleRadius = Utils.convertDpToPixel(Math.max(1f, radius));
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** The width of the line drawn in the legend (the legend itself is not drawn here). */
    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        formSize = size;
    }
}
