/*
 * Builds touch listeners that give pressed feedback. The first sets alpha to 0.6 on down and back
 * to 1 on up or cancel. The second animates alpha together with a scale of 0.95 over 100 ms. Both
 * return false, so the view still gets its own touch handling and clicks keep working.
 */
package com.callelia.fitness.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按下变暗的触摸效果；带动画的一种同时略微缩小。
 */
public class TouchedAnimationUtil {

    /**
     * Pressed look: 60% opacity, 5% smaller, 100 ms per animation.
     */
    private static final float PRESSED_ALPHA = 0.6f;
    private static final float PRESSED_SCALE = 0.95f;
    private static final long DURATION = 100;

    @SuppressLint("ClickableViewAccessibility")
    public static View.OnTouchListener getTouchDarkListener() {
        return (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(PRESSED_ALPHA);
                    break;
                // CANCEL also restores, e.g. when a scrolling parent takes over the gesture, so
                // the view is not left dim.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            // Not consuming the event lets the view's own click and press handling run.
            return false;
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    public static View.OnTouchListener getToucDarkListenerWithAnimation() {
        return (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new animate() on the same properties replaces the one still running, so a
                    // quick release animates back from the current values.
                    v.animate().alpha(PRESSED_ALPHA).scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE)
                            .setDuration(DURATION).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                    break;
                default:
                    break;
            }
            return false;
        };
    }
}
