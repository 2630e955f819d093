package com.callelia.fitness.view.scaleruler;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ruler over an IRulerParam's range: reports the value under its pointer (tick x step) to its
 * listener. A new param moves the ruler to the param's default value and reports it.
 */
public class ScaleRulerView extends BaseRulerView {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private IRulerParam rulerParam = new WeightRulerParam();
    private OnValueChangeListener valueChangeListener;

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyParam(false);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    public IRulerParam getRulerParam() {
        return rulerParam;
    }

    public void setRulerParam(IRulerParam rulerParam) {
        this.rulerParam = rulerParam;
        applyParam(true);
    }

    /** Moves the pointer to value without reporting it. */
    public void setDefaultValue(float value) {
        setTick(value / rulerParam.getStep(), false);
    }

    private void applyParam(boolean notify) {
        float step = rulerParam.getStep();
        setTickRange(Math.round(rulerParam.getMinValue() / step), Math.round(rulerParam.getMaxValue() / step));
        setTick(rulerParam.getDefaultValue() / step, false);
        if (notify) {
            onTickChanged(getTick());
        }
    }

    private float value(int tick) {
        // Rounded to the step's tenths so that 0.1 steps give 1.5, not 1.5000001.
        return Math.round(tick * rulerParam.getStep() * 10) / 10f;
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
