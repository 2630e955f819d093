// Stand-in for haibin's CalendarView (com.haibin, not served by the registry): draws one month as a
// grid of weeks with marked days; a tap selects a day, scrolling moves to the month before or after
// (or back to today) and selects a day there; the listener hears each selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Calendar selected = new Calendar();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        select(getCurYear(), getCurMonth(), getCurDay());
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    select(selected.getYear(), selected.getMonth(), day);
                    fire(true);
                }
                return day > 0;
            }
        });
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Marks days; each key is the day's Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        invalidate();
    }

    public void scrollToCurrent() {
        select(getCurYear(), getCurMonth(), getCurDay());
        fire(false);
    }

    /** Shows the month before, selecting its first day. */
    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored here: the month changes at once with no animation, unlike the
        // library, where true animates the move to the previous month.
        int month = selected.getMonth() - 1, year = selected.getYear();
        if (month < 1) {
            month = 12;
            year--;
        }
        select(year, month, 1);
        fire(false);
    }

    /** Shows the month after, selecting its first day. */
    public void scrollToNext(boolean smoothScroll) {
        // smoothScroll is ignored here as well: the view jumps straight to the next month, unlike
        // the library, where true animates the page change.
        int month = selected.getMonth() + 1, year = selected.getYear();
        if (month > 12) {
            month = 1;
            year++;
        }
        select(year, month, 1);
        fire(false);
    }

    private void select(int year, int month, int day) {
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(day);
        invalidate();
    }

    private void fire(boolean isClick) {
        if (listener != null) {
            Calendar copy = new Calendar();
            copy.setYear(selected.getYear());
            copy.setMonth(selected.getMonth());
            copy.setDay(selected.getDay());
            listener.onCalendarSelect(copy, isClick);
        }
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, 1);
        return c;
    }

    /** The day of the shown month under the point, or 0. */
    private int dayAt(float x, float y) {
        float cellW = getWidth() / 7f, cellH = getHeight() / 7f;
        int row = (int) (y / cellH) - 1, col = (int) (x / cellW);
        if (row < 0 || col < 0 || col > 6) return 0;
        java.util.Calendar first = firstOfMonth();
        int day = row * 7 + col - (first.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
        return day >= 1 && day <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) ? day : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (width / 7f * 6);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f, cellH = getHeight() / 7f;
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH / 2 + textOffset, paint);
        java.util.Calendar first = firstOfMonth();
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar key = new Calendar();
        key.setYear(selected.getYear());
        key.setMonth(selected.getMonth());
        for (int day = 1; day <= days; day++) {
            int cell = lead + day - 1;
            float cx = cellW * (cell % 7 + 0.5f), cy = cellH * (cell / 7 + 1.5f);
            key.setDay(day);
            Calendar scheme = schemes.get(key.toString());
            boolean isSelected = day == selected.getDay();
            if (isSelected) {
                paint.setColor(Color.parseColor("#FF6A4C"));
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.42f, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, paint);
            if (scheme != null) {
                paint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : Color.RED);
                canvas.drawCircle(cx, cy + cellH * 0.36f, cellH * 0.06f, paint);
            }
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls onCalendarOutOfRange, unlike the library,
         * which calls it when a day outside the set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
