package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.drarebex.dbgreendao.model.ScaleRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A night's sleep from its first to its last phase: each phase record starts at its time and lasts
 * its minutes ("231"); its state ("232") sets the bar's height and colour, deeper sleep taller and
 * darker. The start and end times are written under the chart.
 */
public class SleepChartView extends DayChartView {
    private static final int[] STATE_COLORS = {Color.parseColor("#F5B942"), Color.parseColor("#9D8CF8"),
            Color.parseColor("#5B45D6"), Color.parseColor("#33268F")};

    private Date begin;
    private Date end;

    public SleepChartView(Context context) {
        this(context, null);
    }

    public SleepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                Math.max(getPaddingBottom(), (int) (paint.getTextSize() * 1.6f)));
    }

    /** times: the night's first start and last end; total: its length, as the caller counts it. */
    public void SetInfo(Date[] times, List<ScaleRecord> list, long total) {
        begin = times == null ? null : times[0];
        end = times == null ? null : times[1];
        setRecords(list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBaseLine(canvas);
        if (begin == null || end == null) {
            return;
        }
        long start = begin.getTime();
        long stop = end.getTime();
        float bottom = getHeight() - getPaddingBottom();
        for (ScaleRecord record : records) {
            if (record.getTimestamp() == null) {
                continue;
            }
            float minutes = number(record, "231");
            float state = number(record, "232");
            int level = Float.isNaN(state) ? 1 : Math.max(0, Math.min(STATE_COLORS.length - 1, (int) state));
            float from = xOf(record.getTimestamp(), start, stop);
            float to = xOf(record.getTimestamp() + (long) ((Float.isNaN(minutes) ? 0 : minutes) * 60000), start, stop);
            paint.setColor(STATE_COLORS[level]);
            canvas.drawRect(from, yOf(level + 1, 0, STATE_COLORS.length), Math.max(to, from + 1), bottom, paint);
        }
        paint.setColor(Color.GRAY);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        float y = getHeight() - paint.descent();
        paint.setTextAlign(android.graphics.Paint.Align.LEFT);
        canvas.drawText(format.format(begin), getPaddingLeft(), y, paint);
        paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
        canvas.drawText(format.format(end), getWidth() - getPaddingRight(), y, paint);
    }
}
