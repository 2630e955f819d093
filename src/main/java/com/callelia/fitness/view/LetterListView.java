/*
 * Divides its height into one equal row per entry of LETTERS. The same division draws each letter
 * centred in its row and turns a touch's y into an index. The choose field links the two: touch
 * handling sets it to the row under the finger, or to -1 when the finger lifts, and onDraw paints
 * that row in the highlight colour.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The index bar beside a list sorted by first letter: "#" and A to Z in a column. Touching or
 * sliding over it reports the letter under the finger each time it changes.
 */
public class LetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no row is highlighted.
     */
    private int choose = -1;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12 sp text follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.rgb(43, 196, 138) : Color.rgb(102, 102, 102));
            // Subtracting half of descent plus ascent centres the glyphs on the row's middle.
            // Example: a 540 px tall view gives 20 px rows, so "A" in row 1 is centred at y 30.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: in a 540 px tall view, a touch at y 100 gives index 5, which is "E".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // An index outside the array, from a finger slid past either end, is ignored. The
                // listener fires only when the row changes, so sliding within one letter reports
                // it once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the gesture here, so later move events keep
        // arriving.
        return true;
    }
}
