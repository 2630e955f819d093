package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel adapter whose items are lines of text: each item is a centred TextView, styled in
 * configureTextView, the current item darker than the others.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private final List<DataSetObserver> observers = new ArrayList<>();
    private int textSize = 18;
    private int textColor = Color.parseColor("#BFBFBF");
    private int currentTextColor = Color.parseColor("#333333");
    private int currentItem = -1;
    private int building;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** The text of the item at index. */
    protected abstract CharSequence getItemText(int index);

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Marks the item drawn in the current item's colour, and redraws. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataChangedEvent();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setText(getItemText(index));
        building = index;
        configureTextView(view);
        return view;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(building == currentItem ? currentTextColor : textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
        int pad = Math.round(6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels showing this adapter that its items changed. */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
