package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The "show map" button of the running screen, with the GPS signal icon in its corner. While
 * the signal is lost the icon blinks (startAnim) until cancelAnim.
 */
public class GpsMapBlinkView extends FrameLayout {

    private final ImageView signal;

    public GpsMapBlinkView(Context context) {
        this(context, null);
    }

    public GpsMapBlinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        signal = new ImageView(context);
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        addView(signal, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setIconSinalBackgroundResource(int resId) {
        signal.setBackgroundResource(resId);
    }

    public void startAnim() {
        AlphaAnimation blink = new AlphaAnimation(1f, 0.1f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        signal.startAnimation(blink);
    }

    public void cancelAnim() {
        signal.clearAnimation();
    }
}
