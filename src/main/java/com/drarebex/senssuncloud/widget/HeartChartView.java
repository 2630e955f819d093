/*
 * Plots the stored records in list order. Each record with a parsable "171" value and a timestamp
 * becomes a dot, joined by a line to the previous such dot; records lacking either are skipped
 * without breaking the line.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.drarebex.dbgreendao.model.ScaleRecord;

import java.util.List;

/**
 * The heart rate of a day: each measurement ("171", beats per minute) as a point at its time of
 * day, joined by lines, on a scale of 40 to 200.
 */
public class HeartChartView extends DayChartView {
    private static final float LOW = 40f;
    private static final float HIGH = 200f;

    public HeartChartView(Context context) {
        this(context, null);
    }

    public HeartChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetInfo(List<ScaleRecord> list) {
        setRecords(list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBaseLine(canvas);
        paint.setColor(Color.parseColor("#F06E5A"));
        // NaN means no point has been drawn yet, so the first usable record gets only a dot.
        float lastX = Float.NaN;
        float lastY = Float.NaN;
        for (ScaleRecord record : records) {
            float rate = number(record, "171");
            if (Float.isNaN(rate) || record.getTimestamp() == null) {
                continue;
            }
            // Each record is placed within its own day, so records from different days share one
            // axis. The list order, not the time, decides which points are joined. Example: a
            // reading at 18:00 lands at 0.75 of the width.
            long start = dayStart(record.getTimestamp());
            float x = xOf(record.getTimestamp(), start, start + 24L * 60 * 60 * 1000);
            // A rate outside 40 to 200 is clamped by yOf to the bottom or top edge.
            float y = yOf(rate, LOW, HIGH);
            if (!Float.isNaN(lastX)) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            canvas.drawCircle(x, y, 2 * density, paint);
            lastX = x;
            lastY = y;
        }
    }
}
