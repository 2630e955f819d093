/*
 * Fixed range of 0 to 100 with a step of 0.1 and a chosen default (1 if none is given): a
 * ScaleRulerView using it gets ticks 0 to 1000, and the default of 1 puts tick 10 under its
 * pointer.
 */
package com.callelia.fitness.view.scaleruler;

/** Counts of a unit (bowls, spoons), 0 to 100 in steps of 0.1, starting at 1. */
public class NumberRulerParam implements IRulerParam {

    private final float defaultValue;

    public NumberRulerParam() {
        this(1f);
    }

    public NumberRulerParam(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public float getMinValue() {
        return 0f;
    }

    @Override
    public float getMaxValue() {
        return 100f;
    }

    @Override
    public float getStep() {
        return 0.1f;
    }

    @Override
    public float getDefaultValue() {
        return defaultValue;
    }
}
