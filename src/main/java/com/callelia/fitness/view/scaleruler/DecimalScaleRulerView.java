package com.callelia.fitness.view.scaleruler;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ruler of values with one decimal (a body weight in kg): each tick is 0.1, and
 * initViewParam sets the value, the range and how many tenths one tick is worth. Reports the
 * value under its pointer.
 */
public class DecimalScaleRulerView extends BaseRulerView {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private int spanValue = 1;
    private OnValueChangeListener valueChangeListener;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param spanValue tenths per tick: 1 makes each tick 0.1
     */
    public void initViewParam(float defaultValue, float minValue, float maxValue, int spanValue) {
        this.spanValue = Math.max(1, spanValue);
        setTickRange(Math.round(minValue * 10 / this.spanValue), Math.round(maxValue * 10 / this.spanValue));
        setTick(defaultValue * 10 / this.spanValue, false);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    private float value(int tick) {
        return tick * spanValue / 10f;
    }

    @Override
    protected String label(int tick) {
        return plain(value(tick));
    }

    @Override
    protected void onTickChanged(int tick) {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(value(tick));
        }
    }
}
