// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil, not served by the registry):
// a chart with an x axis and left and right y axes; it maps values to the view, draws the axes,
// labels and limit lines, shows a window of the x range that a drag moves, selects the point
// nearest a tap (or given to highlightValue) and tells its listener, and animates along x.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends LineData> extends View {
    protected T mData;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description and legend are kept but never drawn in this stub; MPAndroidChart draws both
     * when enabled, which they are by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    private final GestureDetector gestures;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean dragXEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    protected Highlight highlight;
    private float visibleRange = Float.NaN;
    private float lowestVisibleX;
    protected float phaseX = 1f;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(Utils.convertDpToPixel(10f));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mData == null) return false;
                // A tap here looks only in data set 0 and leaves a point selected when it is
                // tapped again; MPAndroidChart picks the nearest point over all data sets and
                // clears the selection on a second tap of the same point.
                highlightValue(pixelToX(e.getX()), 0, true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!dragXEnabled || mData == null || content.width() <= 0) return false;
                setLowestVisibleX(lowestVisibleX + dx * visibleXRange() / content.width());
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        lowestVisibleX = data == null ? 0 : data.getXMin();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart shows nothing until new data is set. */
    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    /** Takes in changes to the data set since it was given. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        setLowestVisibleX(lowestVisibleX);
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        // Only horizontal dragging exists in this stub; MPAndroidChart's setDragEnabled switches
        // both x and y dragging.
        dragXEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    /** Zoom flags are kept; this chart does not zoom by gesture. */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Shows at most maxXRange of x at a time (the rest is reached by dragging). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored in this stub; MPAndroidChart also uses it to limit how far the
        // chart zooms in.
        visibleRange = maxXRange;
        setLowestVisibleX(lowestVisibleX);
        invalidate();
    }

    /** Moves the visible window so that it starts at x (or as far right as the data allows). */
    public void moveViewToX(float xValue) {
        setLowestVisibleX(xValue);
        invalidate();
    }

    /** Draws the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Selects the entry of the data set nearest to x and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Entry e = null;
        if (mData != null && mData.getDataSetByIndex(dataSetIndex) instanceof com.github.mikephil.charting.data.LineDataSet) {
            com.github.mikephil.charting.data.LineDataSet set =
                    (com.github.mikephil.charting.data.LineDataSet) mData.getDataSetByIndex(dataSetIndex);
            if (set.isHighlightEnabled()) e = set.getEntryForXValue(x);
        }
        highlight = e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex);
        invalidate();
        if (callListener && selectionListener != null) {
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, highlight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private float visibleXRange() {
        float full = mData == null ? 1f : Math.max(0f, mData.getXMax() - mData.getXMin());
        return Float.isNaN(visibleRange) || visibleRange >= full || visibleRange <= 0 ? Math.max(full, 1f) : visibleRange;
    }

    private void setLowestVisibleX(float x) {
        if (mData == null || mData.getEntryCount() == 0) return;
        float maxStart = Math.max(mData.getXMin(), mData.getXMax() - visibleXRange());
        lowestVisibleX = Math.max(mData.getXMin(), Math.min(x, maxStart));
    }

    protected float xToPixel(float x) {
        return content.left + (x - lowestVisibleX) / visibleXRange() * content.width();
    }

    protected float pixelToX(float px) {
        return lowestVisibleX + (px - content.left) / content.width() * visibleXRange();
    }

    /**
     * Only the left axis's range is used here, so the right axis never changes the scale;
     * MPAndroidChart maps each data set through the axis it depends on.
     */
    protected float yToPixel(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return content.bottom - (y - axisLeft.getAxisMinimum()) / (range == 0 ? 1 : range) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = Utils.convertDpToPixel(10f);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        axisRight.calculate(mData.getYMin(), mData.getYMax());
        float labelWidth = axisLeft.isEnabled() ? paint.measureText(axisLeft.getFormattedLabel(axisLeft.getAxisMaximum())) + pad : 0;
        float labelHeight = xAxis.isEnabled() ? paint.getTextSize() + pad : 0;
        content.set(getPaddingLeft() + pad + labelWidth, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad - labelHeight);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        // In this stub the left axis's behind-data flag decides for the limit lines of both axes;
        // MPAndroidChart checks each axis's own flag.
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        drawAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(content.left - pad, content.top - pad, content.right + pad, content.bottom + pad);
        drawData(canvas);
        canvas.restoreToCount(save);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        if (highlight != null && marker != null) {
            Entry e = ((com.github.mikephil.charting.data.LineDataSet) mData.getDataSetByIndex(highlight.getDataSetIndex()))
                    .getEntryForXValue(highlight.getX());
            float px = xToPixel(highlight.getX());
            if (e != null && px >= content.left - 1 && px <= content.right + 1) {
                marker.refreshContent(e, highlight);
                marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
                marker.draw(canvas, px, yToPixel(highlight.getY()));
            }
        }
    }

    /**
     * Only the left axis and the x axis get labels and lines in this stub; MPAndroidChart also
     * draws the right axis, which is enabled by default.
     */
    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setStrokeWidth(1f);
        if (axisLeft.isEnabled()) {
            int count = axisLeft.getLabelCount();
            float min = axisLeft.getAxisMinimum();
            float step = (axisLeft.getAxisMaximum() - min) / (count - 1);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float v = min + step * i;
                float y = yToPixel(v);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(v), content.left - 8, y + paint.getTextSize() / 3, paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            float range = visibleXRange();
            float step = Math.max(xAxis.getGranularity(), range / Math.max(1, xAxis.getLabelCount() - 1));
            if (xAxis.getGranularity() > 0) step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
            // Only TOP puts labels above the content here; other positions such as BOTH_SIDED or
            // the INSIDE ones draw below, with room kept only at the bottom, while MPAndroidChart
            // draws and makes room for each position as named.
            boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float y = top ? content.top - 4 : content.bottom + paint.getTextSize() + 4;
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) Math.ceil(lowestVisibleX / step) * step; v <= lowestVisibleX + range + 1e-3f; v += step) {
                float x = xToPixel(v);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getFormattedLabel(v), x, y, paint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                float ay = top ? content.top : content.bottom;
                canvas.drawLine(content.left, ay, content.right, ay, paint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (AxisBase axis : new AxisBase[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) continue;
                float y = yToPixel(line.getLimit());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
                paint.setPathEffect(line.getDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(1f);
                paint.setColor(line.getTextColor());
                LimitLine.LimitLabelPosition pos = line.getLabelPosition();
                boolean left = pos == LimitLine.LimitLabelPosition.LEFT_TOP || pos == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean above = pos == LimitLine.LimitLabelPosition.LEFT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_TOP;
                paint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), left ? content.left + 4 : content.right - 4,
                        above ? y - 4 : y + paint.getTextSize() + 2, paint);
            }
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);
}
