/*
 * Draws one fixed arc, starting at 180 degrees and sweeping 180 degrees clockwise (the top half of
 * a circle), with a round-capped stroke, sized to fit the view; it holds no value to show.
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
 * The upper half of a ring, the gauge frame of the sleep page.
 */
public class HalfProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public HalfProgressView(Context context) {
        this(context, null);
    }

    public HalfProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#7B6CF6"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // The radius is capped by half the width and by the full height, so the half ring fits
        // both ways, and the stroke is taken off so it stays inside. Example: a 200 by 80 view
        // with an 8 px stroke gives min(100, 80) - 8 = 72.
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        // The centre sits half a stroke above the bottom, so the stroke at the arc's two ends,
        // which lie at cy, is not cut off by the bottom edge.
        float cy = getHeight() - stroke / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 180, 180, false, paint);
    }
}
