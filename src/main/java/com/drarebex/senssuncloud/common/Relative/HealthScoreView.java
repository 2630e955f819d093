/*
 * setProgress clamps the score and asks for a redraw. onDraw paints a faint full ring, then a
 * white arc over the score's share of it, then the number centred.
 */
package com.drarebex.senssuncloud.common.Relative;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The body score, 0 to 100, as a three-quarter ring that fills clockwise with the score written in
 * its middle.
 */
public class HealthScoreView extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so the ring starts at the lower left and
     * ends at the lower right, leaving its gap at the bottom.
     */
    private static final float START = 135f;
    private static final float SWEEP = 270f;

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public HealthScoreView(Context context) {
        this(context, null);
    }

    public HealthScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeCap(Paint.Cap.ROUND);
        ring.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.WHITE);
        text.setTextSize(30 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // For example, 130 shows as 100 and -5 shows as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ring.getStrokeWidth();
        // The stroke straddles the oval's edge, so taking its width off keeps the ring inside the
        // view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        ring.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawArc(oval, START, SWEEP, false, ring);
        ring.setColor(Color.WHITE);
        // A score of 50 sweeps 135 of the 270 degrees.
        canvas.drawArc(oval, START, SWEEP * progress / 100f, false, ring);
        // Moving the baseline by half of ascent plus descent centres the digits vertically on cy.
        canvas.drawText(String.valueOf(progress), cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
