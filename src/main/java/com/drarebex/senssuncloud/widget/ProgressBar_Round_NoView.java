/*
 * Draws the parent ring, then writes the current progress as a whole number centred in the view.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The step ring of the band page: a ProgressBar_Round that writes the current count in its middle.
 */
public class ProgressBar_Round_NoView extends ProgressBar_Round {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressBar_Round_NoView(Context context) {
        this(context, null);
    }

    public ProgressBar_Round_NoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void setCurrProgress(float progress) {
        // Only passes the value to the parent, but widens access to public so outside code can set
        // a fractional progress directly.
        super.setCurrProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // The cast truncates, so 99.9 shows as 99. The y offset centres the digits vertically on
        // the view's middle.
        canvas.drawText(String.valueOf((int) getCurrProgress()), getWidth() / 2f, y, textPaint);
    }
}
