package com.callelia.fitness.view.scaleruler;

/** What a ScaleRulerView measures: its range, the value of one tick and where it starts. */
public interface IRulerParam {

    float getMinValue();

    float getMaxValue();

    /** The value between two neighbouring ticks. */
    float getStep();

    float getDefaultValue();
}
