/*
 * Slides a view up from one view-height below its place, holds it still, then slides it up by one
 * height, all as one sequential AnimatorSet. On the last frame of the slide-out, the listener's
 * onRepeat decides whether the same set restarts after repeatDelayMills, through a runnable posted
 * on the view. clear cancels the set, drops any pending restart and detaches the listener, so no
 * further restart is scheduled after it.
 */
package com.callelia.fitness.qingplus.common.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class TranslateAnimationHelper {

    private AnimatorSet set;

    private View view;
    private OnAnimationRepeatListener onAnimationRepeatListener;
    private int repeatDelayMills;
    /**
     * Reads the set field when it runs, so it restarts whichever set the latest startAnimation
     * built.
     */
    private final Runnable restartRunnable = () -> set.start();

    public TranslateAnimationHelper(View view, OnAnimationRepeatListener onAnimationRepeatListener, int repeatDelayMills) {
        this.view = view;
        this.onAnimationRepeatListener = onAnimationRepeatListener;
        this.repeatDelayMills = repeatDelayMills;
    }

    public void startAnimation() {
        set = new AnimatorSet();
        // Heights are read once, here; if the view has not been measured yet, getHeight() is 0 and
        // both slides move nothing.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
        animator1.setDuration(500);
        animator1.setInterpolator(new AccelerateInterpolator());
        // Runs from 0 to 0, so these 1500 ms are a still pause between the slide-in and the
        // slide-out.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY", 0, 0);
        animator2.setDuration(1500);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "translationY", 0, -view.getHeight());
        animator3.setDuration(500);
        animator3.setInterpolator(new AccelerateInterpolator());
        animator3.addUpdateListener(animation -> {
            // This is true only on the last frame of the slide-out, which is the last frame of the
            // set. onRepeat then decides whether the whole set restarts after repeatDelayMills.
            if (animation.getAnimatedFraction() == 1f) {
                if(onAnimationRepeatListener != null) {
                    if (onAnimationRepeatListener.onRepeat()) {
                        view.postDelayed(restartRunnable, repeatDelayMills);
                    }
                }
            }
        });
        set.playSequentially(animator1, animator2, animator3);
        set.start();
    }

    public void clear() {
        if(set != null) {
            set.cancel();
        }
        view.removeCallbacks(restartRunnable);
        view.clearAnimation();
        // With the listener nulled, a last frame that still arrives finds no listener and posts no
        // restart.
        onAnimationRepeatListener = null;
    }

    public interface OnAnimationRepeatListener {
        boolean onRepeat();
    }
}
