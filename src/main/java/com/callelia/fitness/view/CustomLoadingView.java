/*
 * Draws a spinner without an animator. Each onDraw derives the arc's angle from the clock and asks
 * for another frame while the view is visible, so the spin rate stays at one turn per TURN_MS
 * however often frames arrive. The constructor sizes both strokes in dp, and onMeasure asks for a
 * 40 dp square within the parent's limits.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: an arc that turns round a faint ring for as long as the view is shown.
 */
public class CustomLoadingView extends View {

    private static final long TURN_MS = 1000;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels; the ring and the arc share this width so they line up on the same oval.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(60, 43, 196, 138));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(43, 196, 138));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset from the smaller side by twice the stroke width, so the stroke, which
        // is centred on the oval's edge, stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - ringPaint.getStrokeWidth() * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawOval(oval, ringPaint);
        // Example: 250 ms into a turn gives a start angle of 90 degrees; the arc always covers a
        // quarter turn from there.
        float start = (SystemClock.uptimeMillis() % TURN_MS) * 360f / TURN_MS;
        canvas.drawArc(oval, start, 90, false, arcPaint);
        // Once the view is hidden the loop stops, and it restarts only when the view is drawn
        // again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
