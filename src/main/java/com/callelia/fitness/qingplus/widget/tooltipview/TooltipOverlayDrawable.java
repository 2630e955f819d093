/*
 * Draws a filled dot at the centre of its bounds and, over it, a larger translucent circle that
 * grows from the dot's radius to half the shorter side while fading out. The circle is driven by a
 * 1.2-second animator running from 0 to 1. The animator's listener stores its value in fraction
 * and invalidates, so each draw reads the latest progress. The animator starts when bounds are set
 * or the drawable is shown, and is cancelled when it is hidden. Colour defaults to white and
 * repeat count to infinite when the style does not set them.
 */
package com.callelia.fitness.qingplus.widget.tooltipview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.drarebex.senssuncloud.R;

/**
 * The overlay that marks a tooltip's anchor: a ring that pulses outwards from the centre of its
 * bounds. Colour and repeat count come from the style (R.styleable.TooltipOverlay).
 */
public class TooltipOverlayDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Animation progress in 0..1, written only by the update listener and read by draw to size and
     * fade the outer circle.
     */
    private float fraction;

    public TooltipOverlayDrawable(Context context, int defStyleResId) {
        TypedArray a = context.getTheme().obtainStyledAttributes(defStyleResId, R.styleable.TooltipOverlay);
        int color = a.getColor(R.styleable.TooltipOverlay_ttlm_overlayColor, Color.WHITE);
        int repeatCount = a.getInt(R.styleable.TooltipOverlay_ttlm_repeatCount, ValueAnimator.INFINITE);
        a.recycle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        animator.setDuration(1200);
        animator.setRepeatCount(repeatCount);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Starts the pulse on show only when a restart is asked for or it is not yet running, so a
        // repeated show without restart leaves the running pulse in place.
        if (visible && (restart || !animator.isStarted())) {
            animator.start();
        } else if (!visible) {
            animator.cancel();
        }
        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Setting bounds also starts the pulse, so it runs even if setVisible is never called with
        // true.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Example: bounds of 96x60 give max 30, so the dot has radius 10 and the outer circle
        // grows from radius 10 to 30 while its alpha falls from the paint's alpha to 0.
        float max = Math.min(b.width(), b.height()) / 2f;
        // Saves the alpha given through setAlpha, so the fade is relative to it.
        int alpha = paint.getAlpha();
        // The inner dot stays; the outer ring grows and fades.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), max / 3f, paint);
        paint.setAlpha((int) (alpha * (1f - fraction)));
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), max / 3f + (max * 2f / 3f) * fraction, paint);
        // Restoring keeps the next frame's dot at the base alpha rather than the faded one.
        paint.setAlpha(alpha);
    }

    @Override
    public int getIntrinsicWidth() {
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the outer circle is drawn with partial alpha and the corners of the
        // bounds are never painted.
        return PixelFormat.TRANSLUCENT;
    }
}
