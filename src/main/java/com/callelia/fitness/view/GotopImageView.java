/*
 * Draws its own button only while no drawable is set. onMeasure and onDraw both hand over to
 * ImageView as soon as getDrawable returns one, so setting an image turns the view into a plain
 * image with no other change. The drawn button scales from the smaller half of the view's width
 * and height.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The "back to top" button of long lists. Without an image of its own it draws a round white
 * button with an upward arrow.
 */
public class GotopImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();

    public GotopImageView(Context context) {
        this(context, null);
    }

    public GotopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Without an image the default size is a 44 dp square, within what the parent allows.
        int size = Math.round(44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The fill is kept one pixel inside the view's half-size.
        canvas.drawCircle(cx, cy, r - 1, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is an eighth of the radius: a 44 px view gives r 22 and a 2.75 px stroke, and
        // the outline circle sits one stroke width inside the edge.
        paint.setStrokeWidth(r / 8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.rgb(102, 102, 102));
        canvas.drawCircle(cx, cy, r - paint.getStrokeWidth(), paint);
        // The arrow is rebuilt every frame from the current size; reset clears the previous one.
        arrow.reset();
        arrow.moveTo(cx - r / 3, cy);
        arrow.lineTo(cx, cy - r / 3);
        arrow.lineTo(cx + r / 3, cy);
        // The second moveTo starts the shaft at the arrow tip, so the head and the shaft are one
        // path drawn with one stroke.
        arrow.moveTo(cx, cy - r / 3);
        arrow.lineTo(cx, cy + r / 2.5f);
        canvas.drawPath(arrow, paint);
    }
}
