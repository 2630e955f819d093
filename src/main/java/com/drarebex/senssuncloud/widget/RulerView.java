/*
 * A horizontal ruler for picking a number. The tick spacing is fixed at 8dp. Sideways finger
 * movement builds up a pixel distance; each whole tick of it moves the value one step, and clamp
 * snaps the result into range. onDraw draws only the ticks around the middle line, starting from
 * the current value's index. Until setValue is called, the range is 0 to 100 in steps of 1 and the
 * value is 0.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler read at its middle line. Dragging it sideways moves the value in steps of
 * the given size between the minimum and the maximum; every change is reported to the listener.
 */
public class RulerView extends View {

    /**
     * Called only for changes made by dragging, never by setValue.
     */
    public interface OnValueChangeListener {
        void onValueChange(View view, float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The pixel distance of one tick and one step; for example, 16px at density 2.
     */
    private final float stepWidth;
    private float mSelectorValue;
    private float minValue;
    private float maxValue = 100f;
    private float perValue = 1f;
    /**
     * The x of the previous touch event, so each move adds only its own distance.
     */
    private float lastX;
    /**
     * Pixels dragged but not yet turned into whole steps; positive when the finger moves left.
     */
    private float dragged;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        stepWidth = 8 * density;
        paint.setStrokeWidth(density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the ruler from min to max in steps of per, set to the value. */
    public void setValue(float selectorValue, float min, float max, float per) {
        minValue = min;
        maxValue = max;
        perValue = per;
        mSelectorValue = clamp(selectorValue);
        invalidate();
    }

    public float getmSelectorValue() {
        return mSelectorValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Limits the value to min..max, rounds it to the nearest step from min, then rounds to one
     * decimal. With min 0, per 0.5 and value 3.3: 6.6 rounds to 7 steps, which gives 3.5; a value
     * of 120 with max 100 gives 100.
     */
    private float clamp(float value) {
        float steps = Math.round((Math.max(minValue, Math.min(maxValue, value)) - minValue) / perValue);
        return Math.round((minValue + steps * perValue) * 10f) / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragged = 0;
                // Keeps scrolling parents from taking over the sideways drag while the finger is
                // down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero, so the part of a step left over stays in
                // dragged. With a 16px step, 40px gives 2 steps and keeps 8; -40px gives -2 and
                // keeps -8.
                int steps = (int) (dragged / stepWidth);
                if (steps != 0) {
                    dragged -= steps * stepWidth;
                    float value = clamp(mSelectorValue + steps * perValue);
                    // At either end clamp returns the same value, so nothing is redrawn or
                    // reported.
                    if (value != mSelectorValue) {
                        mSelectorValue = value;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(this, mSelectorValue);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands touch interception back to the parent once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float h = getHeight();
        // The number of ticks that fill half the width, plus one so the edges are covered. With
        // width 1080 and a 16px step: 540 / 16 = 33.75, which gives 34.
        int half = (int) (center / stepWidth) + 1;
        // Tick indices count steps from min; the current value's tick sits at the centre.
        int current = Math.round((mSelectorValue - minValue) / perValue);
        int total = Math.round((maxValue - minValue) / perValue);
        paint.setColor(Color.GRAY);
        for (int i = current - half; i <= current + half; i++) {
            // Ticks below min or above max are not drawn, so the ends of the ruler show empty
            // space.
            if (i < 0 || i > total) {
                continue;
            }
            float x = center + (i - current) * stepWidth;
            // Every 10th tick from min is 40% of the height and gets a label, every 5th is 30%,
            // and the rest are 20%.
            float length = i % 10 == 0 ? h * 0.4f : i % 5 == 0 ? h * 0.3f : h * 0.2f;
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(Math.round((minValue + i * perValue) * 10f) / 10f), x,
                        h * 0.4f + paint.getTextSize() * 1.2f, paint);
            }
        }
        // Drawn last so the centre marker lies over the ticks.
        paint.setColor(Color.parseColor("#3DB6A4"));
        canvas.drawLine(center, 0, center, h * 0.5f, paint);
    }
}
