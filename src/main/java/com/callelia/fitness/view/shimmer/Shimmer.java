/*
 * Drives a ShimmerTextView's gradientX property with an ObjectAnimator from 0 to the view's width,
 * or back. It turns the view's shimmering on before a run and off when the animator ends. The
 * setters only shape the next start. start cancels any run first, and a view with no width yet is
 * started from a posted Runnable. A generation counter lets cancel drop a start that is still
 * waiting in that post.
 */
package com.callelia.fitness.view.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Runs the band of light of a ShimmerTextView across its text: repeatCount more times after the
 * first, duration ms a pass, after startDelay ms, left to right (direction 0) or right to left (1).
 */
public class Shimmer {

    public static final int ANIMATION_DIRECTION_LTR = 0;
    public static final int ANIMATION_DIRECTION_RTL = 1;

    private int repeatCount = ValueAnimator.INFINITE;
    private long duration = 1000;
    private long startDelay;
    private int direction = ANIMATION_DIRECTION_LTR;
    private ObjectAnimator animator;
    /**
     * Bumped by each cancel, and so by each start; a posted run compares it to the value it
     * captured and returns if they differ.
     */
    private int generation;

    public Shimmer setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public Shimmer setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Shimmer setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public Shimmer setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public void start(final ShimmerTextView view) {
        cancel();
        final int token = generation;
        Runnable run = () -> {
            if (token != generation) {
                return;
            }
            float from = 0;
            // Read inside the Runnable, so a posted run sees the width the view has after layout;
            // with a width of 800 the band moves from 0 to 800.
            float to = view.getWidth();
            if (direction == ANIMATION_DIRECTION_RTL) {
                from = to;
                to = 0;
            }
            view.setShimmering(true);
            animator = ObjectAnimator.ofFloat(view, "gradientX", from, to);
            animator.setRepeatCount(repeatCount);
            animator.setDuration(duration);
            animator.setStartDelay(startDelay);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Also reached after animator.cancel(), since a cancelled ValueAnimator still
                    // ends, so cancel turns the effect off as well.
                    view.setShimmering(false);
                }
            });
            animator.start();
        };
        // A width of 0 means the view is not laid out yet and the run would animate from 0 to 0,
        // so the run waits in the view's message queue instead.
        if (view.getWidth() > 0) {
            run.run();
        } else {
            view.post(run);
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void cancel() {
        generation++;
        if (animator != null) {
            animator.cancel();
        }
    }
}
