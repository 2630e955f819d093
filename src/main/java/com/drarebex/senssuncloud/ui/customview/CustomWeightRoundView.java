/*
 * Shows a weight value and unit next to an image that rotates continuously. init inflates the
 * layout into this view, binds the three child views and starts an endless two-second linear
 * rotation. The rotation is cancelled on detach and started again on reattach. Callers chain
 * setWeight and setUnit, which only store the strings, then call updateUI to put them into the
 * text views.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;

public class CustomWeightRoundView extends LinearLayout {
    @BindView(R.id.img_round)
    ImageView imgRound;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    View rootView;
    String weight;
    String unit;

    float lastValue = 0;

    ObjectAnimator operatingAnim;


    public CustomWeightRoundView(Context context) {
        super(context);
        init();
    }

    public CustomWeightRoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWeightRoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // Inflating with this as root attaches the layout and returns this view, so the binding
        // below targets this instance.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_weight_round, this);
        ButterKnife.bind(rootView);
        rotateSelf();
    }

    void rotateSelf() {
        // Going from 0 to 360 degrees in 2000 ms, with a linear interpolator and infinite repeat,
        // gives a steady turn every two seconds.
        operatingAnim = ObjectAnimator.ofFloat(imgRound, "rotation", 0f, 360f);
        operatingAnim.setDuration(2000);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setRepeatCount(ValueAnimator.INFINITE);
        operatingAnim.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted is false after cancel, so a view that is detached and reattached resumes
        // spinning from zero degrees.
        if (operatingAnim != null && !operatingAnim.isStarted()) {
            operatingAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (operatingAnim != null) {
            operatingAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Only stored; nothing is shown until updateUI is called.
     */
    public CustomWeightRoundView setUnit(String unit) {
        this.unit = unit;

        return this;
    }

    public CustomWeightRoundView setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    Runnable rorationRun = new Runnable() {
        public void run() {
        }
    };

    public void updateUI() {
        tvWeight.setText(weight);
        tvUnit.setText(unit);
        tvWeight.removeCallbacks(rorationRun);
    }

}
