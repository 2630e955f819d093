package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.drarebex.dbgreendao.model.ScaleRecord;

import java.util.List;

/**
 * The blood pressure of a day: each measurement as a bar at its time of day from the diastolic
 * ("311") up to the systolic value ("301"), on a scale of 40 to 200 mmHg.
 */
public class BloodPressureChartView extends DayChartView {
    private static final float LOW = 40f;
    private static final float HIGH = 200f;

    public BloodPressureChartView(Context context) {
        this(context, null);
    }

    public BloodPressureChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6 * density);
    }

    public void SetInfo(List<ScaleRecord> list) {
        setRecords(list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBaseLine(canvas);
        paint.setColor(Color.parseColor("#7B6CF6"));
        for (ScaleRecord record : records) {
            float systolic = number(record, "301");
            float diastolic = number(record, "311");
            if (Float.isNaN(systolic) || record.getTimestamp() == null) {
                continue;
            }
            if (Float.isNaN(diastolic)) {
                diastolic = systolic;
            }
            long start = dayStart(record.getTimestamp());
            float x = xOf(record.getTimestamp(), start, start + 24L * 60 * 60 * 1000);
            canvas.drawLine(x, yOf(diastolic, LOW, HIGH), x, yOf(systolic, LOW, HIGH), paint);
        }
    }
}
