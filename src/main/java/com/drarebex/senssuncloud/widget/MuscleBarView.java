package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The body-fat bar of the home page: a BMIView whose zones are body-fat percentages (low below
 * 10, normal to 20, high to 25, very high above). setBMI takes the fat percentage.
 */
public class MuscleBarView extends BMIView {
    private static final float[] FAT_LIMITS = {0f, 10f, 20f, 25f, 45f};

    public MuscleBarView(Context context) {
        this(context, null);
    }

    public MuscleBarView(Context context, AttributeSet attrs) {
        super(context, attrs, FAT_LIMITS);
    }
}
