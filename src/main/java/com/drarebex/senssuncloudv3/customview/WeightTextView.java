package com.drarebex.senssuncloudv3.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.callelia.fitness.main.ApplicationEx;

/**
 * A text view for the measured numbers of the dashboards (weight, distance, calories, goals), in
 * the app's number font (ApplicationEx.NumFontTypeFace).
 */
public class WeightTextView extends AppCompatTextView {

    public WeightTextView(Context context) {
        this(context, null);
    }

    public WeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public WeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode() && ApplicationEx.NumFontTypeFace != null) {
            setTypeface(ApplicationEx.NumFontTypeFace);
        }
    }
}
