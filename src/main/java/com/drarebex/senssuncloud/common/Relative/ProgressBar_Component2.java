/*
 * setMinAndMax and setProgress only store their values and ask for a redraw. onDraw always paints
 * the grey track in the lower quarter of the view, above the bottom padding. When the state and
 * the value are both 0 or more, it then paints the coloured fill and the text above it.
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
 * A value on a bar from a minimum to a maximum: the bar is filled up to the value in the colour
 * of its state (0 low, 1 normal, 2 high, 3 very high) and the value's text stands above the end.
 * A state of -1 shows the empty bar.
 */
public class ProgressBar_Component2 extends View {
    private static final int[] STATE_COLORS = {Color.parseColor("#5AB4F0"), Color.parseColor("#5ACB8C"),
            Color.parseColor("#F5B942"), Color.parseColor("#F06E5A")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float min;
    private float max = 100f;
    private String text = "";
    private float value = -1;
    private int state = -1;

    public ProgressBar_Component2(Context context) {
        this(context, null);
    }

    public ProgressBar_Component2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMinAndMax(float min, float max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    public void setProgress(String text, float value, int state) {
        this.text = text == null ? "" : text;
        this.value = value;
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float h = getHeight();
        float barHeight = h * 0.25f;
        float barTop = h - getPaddingBottom() - barHeight;
        rect.set(left, barTop, right, barTop + barHeight);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        // A negative value hides the fill, whatever the minimum is.
        if (state < 0 || value < 0) {
            return;
        }
        // The share is clamped to 0..1 and is 0 when the range is empty or reversed. With min 10,
        // max 30 and value 25 it is 0.75.
        float share = max <= min ? 0f : Math.max(0f, Math.min(1f, (value - min) / (max - min)));
        float end = left + share * (right - left);
        // Any state above 3 takes the very high colour.
        paint.setColor(STATE_COLORS[Math.min(state, STATE_COLORS.length - 1)]);
        // The fill is at least one bar height wide, so at the minimum it still shows as a round
        // dot.
        rect.set(left, barTop, Math.max(end, left + barHeight), barTop + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        float half = paint.measureText(text) / 2;
        // The text is centred on the fill's end but kept inside the track. With left 0 and text 40
        // pixels wide, an end at 5 puts the text's centre at 20.
        float x = Math.max(left + half, Math.min(right - half, end));
        canvas.drawText(text, x, barTop - paint.descent() - 2, paint);
    }
}
