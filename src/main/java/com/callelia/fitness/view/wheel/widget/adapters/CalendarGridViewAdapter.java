/*
 * Lays out one month as 42 cells, six weeks from the Sunday found in the constructor. getItem
 * turns a cell position into a date by adding days to that Sunday, and getView styles each cell by
 * comparing its date with the month, today, the selection and the weight map. The adapters of all
 * month pages share one list, so a tap walks that list and calls setSelectedTime on each adapter,
 * which moves its selected calendar and redraws its grid; the tap then shows the date and re-lays
 * out the pager.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The days of one month of the weight calendar: six weeks from the Sunday on or before the 1st.
 * Today is in the primary colour, the selected day on a round mark, days with a weight record
 * (a "yyyy-MM-dd" key of the weight map) get a dot, days of other months are grey. A tap on a day
 * of the month selects it on every month page and writes it ("yyyy-MM-dd") into the select text.
 */
public class CalendarGridViewAdapter extends BaseAdapter {

    /**
     * Six weeks of seven days; a month needs at most 6 leading days plus 31, or 37 cells, so every
     * day of it fits.
     */
    private static final int CELLS = 42;
    private static final int PRIMARY = Color.rgb(43, 196, 138);
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final Context context;
    private final Calendar month;
    private final Calendar selected;
    private final Calendar current;
    private final ViewPager viewPager;
    private final List<CalendarGridViewAdapter> adapters;
    private final TextView selectText;
    private final Map<String, Object> weightList;
    private final Calendar first = Calendar.getInstance();

    public CalendarGridViewAdapter(Context context, Calendar startDate, Calendar selected, Calendar current,
                                   ViewPager viewPager, List<CalendarGridViewAdapter> adapters,
                                   TextView selectText, Map<String, Object> weightList) {
        this.context = context;
        this.month = startDate;
        this.selected = selected;
        this.current = current;
        this.viewPager = viewPager;
        this.adapters = adapters;
        this.selectText = selectText;
        this.weightList = weightList;
        // Works on a copy of the start date, so moving it to the grid's first Sunday leaves month
        // untouched.
        first.setTime(startDate.getTime());
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the Sunday on or before the 1st: a 1st on Wednesday (DAY_OF_WEEK 4, SUNDAY
        // 1) adds -3, a 1st on Sunday adds 0.
        first.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK));
    }

    public void setSelectedTime(Date date) {
        selected.setTime(date);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Date getItem(int position) {
        // Cloned so first stays the grid's start; position 0 is that Sunday and position 41 is 41
        // days later.
        Calendar day = (Calendar) first.clone();
        day.add(Calendar.DAY_OF_MONTH, position);
        return day.getTime();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float d = context.getResources().getDisplayMetrics().density;
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setHeight(Math.round(44 * d));
        final Date date = getItem(position);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Only the month field is compared; the 42 days span at most three adjacent months, so no
        // day of another year shares it.
        boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        boolean recorded = weightList != null && weightList.get(format.format(date)) != null;
        cell.setText(day.get(Calendar.DAY_OF_MONTH) + (recorded ? "\n•" : ""));
        // Grey for other months wins over today's colour, and the selected mark below overrides
        // both with white.
        int color = !inMonth ? Color.rgb(204, 204, 204) : sameDay(day, current) ? PRIMARY : Color.rgb(51, 51, 51);
        if (inMonth && sameDay(day, selected)) {
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(PRIMARY);
            cell.setBackground(mark);
            color = Color.WHITE;
        } else {
            // Cleared because a recycled cell may still carry the mark of an earlier selected day.
            cell.setBackground(null);
        }
        cell.setTextColor(color);
        // A null listener for other months stops a recycled cell from keeping an in-month day's
        // click.
        cell.setOnClickListener(inMonth ? v -> {
            for (CalendarGridViewAdapter adapter : adapters) {
                adapter.setSelectedTime(date);
            }
            selectText.setText(format.format(date));
            viewPager.requestLayout();
        } : null);
        // Set explicitly because a null listener does not undo the clickability an earlier
        // listener turned on.
        cell.setClickable(inMonth);
        return cell;
    }
}
