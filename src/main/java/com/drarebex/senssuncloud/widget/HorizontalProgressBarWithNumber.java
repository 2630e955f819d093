/*
 * Replaces the whole drawing without calling super.onDraw. The bar becomes a filled line, then the
 * percentage text where the fill ends, then a grey line for the rest.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that writes the reached percentage at the end of the filled part.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        // Integer arithmetic drops any fraction: progress 37 of max 50 gives 3700 / 50 = 74%. A
        // max of 0 or less shows 0%.
        int percent = getMax() <= 0 ? 0 : Math.min(100, getProgress() * 100 / getMax());
        String text = percent + "%";
        float textWidth = paint.measureText(text);
        float gap = textWidth / 4;
        // The text width is taken off the usable width, so at 100% the text ends at the right
        // padding. Example: width 300, text width 40, 50% gives reached = 130.
        float reached = Math.min((width - textWidth) * percent / 100f, width - textWidth);
        float x = getPaddingLeft();
        paint.setColor(Color.parseColor("#3DB6A4"));
        if (reached > 0) {
            // The filled line stops one gap, a quarter of the text width, before the text so the
            // two do not touch.
            canvas.drawLine(x, cy, x + reached - gap, cy, paint);
        }
        // Shifting the baseline by minus half of (descent + ascent) centres the glyphs vertically
        // on the line.
        canvas.drawText(text, x + reached, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#E6E6E6"));
        // The grey part starts a gap after the text. Once the text reaches the right end there is
        // no room left, and no grey line is drawn.
        float rest = x + reached + textWidth + gap;
        if (rest < x + width) {
            canvas.drawLine(rest, cy, x + width, cy, paint);
        }
    }
}
