package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Base of the band page's day charts: time runs from left to right across a span, values from a
 * given low at the bottom to a given high at the top, over a base line.
 */
abstract class DayChartView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<ScaleRecord> records = new ArrayList<>();
    protected final float density;

    DayChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    protected void setRecords(List<ScaleRecord> list) {
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        invalidate();
    }

    /** The x of a time between the span's start and end. */
    protected float xOf(long time, long start, long end) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float share = end <= start ? 0f : (float) (time - start) / (end - start);
        return getPaddingLeft() + Math.max(0f, Math.min(1f, share)) * w;
    }

    /** The y of a value between low (bottom) and high (top). */
    protected float yOf(float value, float low, float high) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float share = high <= low ? 0f : (value - low) / (high - low);
        return getPaddingTop() + h - Math.max(0f, Math.min(1f, share)) * h;
    }

    /** Midnight before the time. */
    protected static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The record's value under the key as a number, or NaN. */
    protected static float number(ScaleRecord record, String key) {
        String value = RecordControl.getValue(record, key);
        try {
            return value == null ? Float.NaN : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    protected void drawBaseLine(Canvas canvas) {
        paint.setColor(Color.parseColor("#DDDDDD"));
        float y = getHeight() - getPaddingBottom();
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
    }
}
