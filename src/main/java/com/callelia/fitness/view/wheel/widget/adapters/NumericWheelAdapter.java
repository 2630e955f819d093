/*
 * Maps wheel index i to the number minValue + i.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;

/** A wheel adapter over the whole numbers from minValue to maxValue; index 0 is minValue. */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setMinAndMaxValue(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Observers are told, so the wheels showing this adapter redraw with the new count.
        notifyDataChangedEvent();
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(minValue + index);
    }

    @Override
    public int getItemsCount() {
        // Both ends are counted: 30 to 200 gives 171 items, with index 0 showing "30".
        return maxValue - minValue + 1;
    }
}
