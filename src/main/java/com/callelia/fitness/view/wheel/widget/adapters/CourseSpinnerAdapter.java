/*
 * Gives a drop-down list one TextView row per string, reusing a passed-in TextView when there is
 * one and otherwise building a new one. A null array gives zero rows.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The rows of a drop-down choice list: one line of text each, centred or left-aligned. */
public class CourseSpinnerAdapter extends BaseAdapter {

    private final String[] items;
    private final Context context;
    private final boolean center;

    public CourseSpinnerAdapter(String[] items, Context context, boolean center) {
        this.items = items;
        this.context = context;
        this.center = center;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Padding, gravity and size are set on every call, so a recycled row never keeps another
        // adapter's look; 12 dp is 24 px at density 2.
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(center ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Indexes the array directly; this is reached only for positions below getCount.
        view.setText(items[position]);
        return view;
    }
}
