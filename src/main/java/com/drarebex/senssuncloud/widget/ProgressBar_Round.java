/*
 * Keeps a maximum and a progress value; each setter stores its value and calls invalidate. onDraw
 * draws a full grey ring, then a green arc from the top whose sweep is progress divided by max,
 * clamped to 0 through 1. The int setProgress goes through setCurrProgress, which subclasses can
 * override, and they read the value back with getCurrProgress.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to the maximum.
 */
public class ProgressBar_Round extends View {
    protected final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 100. setMaxProgress accepts any value, and a max of 0 or less draws an empty ring.
     */
    private int max = 100;
    private float progress;

    public ProgressBar_Round(Context context) {
        this(context, null);
    }

    public ProgressBar_Round(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public int getMax() {
        return max;
    }

    public void setMaxProgress(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        setCurrProgress(progress);
    }

    protected void setCurrProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    protected float getCurrProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // The diameter is the shorter side less one stroke width, keeping the stroke inside the
        // view. Example: a 120 by 100 view with a 6 px stroke gives 94.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        ringPaint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Example: progress 30 of max 120 gives 0.25, a 90 degree sweep. Progress above max shows
        // a full ring, and negative progress shows none.
        float share = max <= 0 ? 0f : Math.max(0f, Math.min(1f, progress / max));
        ringPaint.setColor(Color.parseColor("#3DB6A4"));
        // Canvas angles start at three o'clock and grow clockwise, so -90 starts the fill at
        // twelve o'clock.
        canvas.drawArc(oval, -90, 360 * share, false, ringPaint);
    }
}
