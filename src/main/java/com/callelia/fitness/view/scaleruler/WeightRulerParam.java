/*
 * Fixed range of 0 to 2000 with a step of 1 and a chosen default (100 if none is given): a
 * ScaleRulerView using it gets ticks 0 to 2000, one per whole unit, and the default of 100 starts
 * on tick 100.
 */
package com.callelia.fitness.view.scaleruler;

/** Whole amounts (grams, minutes), 0 to 2000 in steps of 1, starting at 100. */
public class WeightRulerParam implements IRulerParam {

    private final float defaultValue;

    public WeightRulerParam() {
        this(100f);
    }

    public WeightRulerParam(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public float getMinValue() {
        return 0f;
    }

    @Override
    public float getMaxValue() {
        return 2000f;
    }

    @Override
    public float getStep() {
        return 1f;
    }

    @Override
    public float getDefaultValue() {
        return defaultValue;
    }
}
