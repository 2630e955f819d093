package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.senssuncloud.ui.activity.bodyrange.BodyRangeCurveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The curve of one girth over the measurements, one point per measurement at a fixed spacing from
 * left to right, the view as wide as the points need. After each drawing the listener hears the
 * height on screen of the lowest and the highest point.
 */
public class BodyRangeLineChartView extends View {

    public interface OnPointslocationInfo {
        /** points[0]: the y of the lowest value's point, points[1]: the y of the highest. */
        void OnPoints(float[] points);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float spacing;
    private final List<Float> values = new ArrayList<>();
    private OnPointslocationInfo listener;

    public BodyRangeLineChartView(Context context) {
        this(context, null);
    }

    public BodyRangeLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spacing = 50 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.parseColor("#3DB6A4"));
        pointPaint.setColor(Color.parseColor("#3DB6A4"));
    }

    public void setOnPointslocationInfo(OnPointslocationInfo listener) {
        this.listener = listener;
    }

    /** Shows the given girth of the measurements, in the order of the list. */
    public void setInfo(List<BodyRange> list, BodyRangeCurveActivity.CurveType curveType) {
        values.clear();
        if (list != null) {
            for (BodyRange range : list) {
                values.add(valueOf(range, curveType));
            }
        }
        requestLayout();
        invalidate();
    }

    /** The spacing between two points, in pixels. */
    public float getSpacing() {
        return spacing;
    }

    public float getMinYPoint() {
        float min = -1;
        for (float v : values) {
            if (min == -1 || v < min) {
                min = v;
            }
        }
        return min;
    }

    public float getMaxYPoint() {
        float max = -1;
        for (float v : values) {
            if (v > max) {
                max = v;
            }
        }
        return max;
    }

    private static float valueOf(BodyRange range, BodyRangeCurveActivity.CurveType type) {
        Float value;
        switch (type) {
            case HIP:
                value = range.getHip();
                break;
            case BUST:
                value = range.getBust();
                break;
            case ARM:
                value = range.getArm();
                break;
            case THIGH:
                value = range.getThigh();
                break;
            case CALF:
                value = range.getCalf();
                break;
            default:
                value = range.getWaist();
                break;
        }
        return value == null ? 0f : value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = (int) Math.max(parentWidth, values.size() * spacing);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** The y of a value: the highest value at the top quarter, the lowest at the bottom quarter. */
    private float yOf(float v, float min, float max) {
        float h = getHeight();
        if (max <= min) {
            return h / 2f;
        }
        return h * 0.75f - (v - min) / (max - min) * h * 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values.isEmpty()) {
            return;
        }
        float min = getMinYPoint();
        float max = getMaxYPoint();
        path.reset();
        for (int i = 0; i < values.size(); i++) {
            float x = spacing / 2 + i * spacing;
            float y = yOf(values.get(i), min, max);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        float radius = linePaint.getStrokeWidth() * 2;
        for (int i = 0; i < values.size(); i++) {
            canvas.drawCircle(spacing / 2 + i * spacing, yOf(values.get(i), min, max), radius, pointPaint);
        }
        if (listener != null) {
            listener.OnPoints(new float[]{yOf(min, min, max), yOf(max, min, max)});
        }
    }
}
