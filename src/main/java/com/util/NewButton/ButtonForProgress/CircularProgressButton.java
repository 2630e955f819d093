/*
 * The progress value drives both the text and the background. setProgress picks the colour and
 * text, and for values 1 to 99 onDraw paints a darker bar before the button draws its text on top.
 * The three text setters only store their text unless the button is already in that state, so
 * texts may be set before or after the state.
 */
package com.util.NewButton.ButtonForProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button that shows a job's state: progress 0 is idle (idle text), 1 to 99 fills the button
 * from the left with the percentage shown, 100 is complete (complete text, green), -1 is error
 * (error text, red).
 */
public class CircularProgressButton extends AppCompatButton {

    public static final int IDLE = 0;
    public static final int COMPLETE = 100;
    public static final int ERROR = -1;

    private static final int COLOR_IDLE = Color.rgb(0x3F, 0x91, 0xE8);
    private static final int COLOR_PROGRESS = Color.rgb(0x1E, 0x5F, 0xA8);
    private static final int COLOR_COMPLETE = Color.rgb(0x2E, 0xA0, 0x43);
    private static final int COLOR_ERROR = Color.rgb(0xD3, 0x2F, 0x2F);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence idleText = "";
    private CharSequence completeText = "";
    private CharSequence errorText = "";
    private int progress = IDLE;

    public CircularProgressButton(Context context) {
        super(context);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTextColor(Color.WHITE);
        setBackgroundColor(COLOR_IDLE);
    }

    public void setIdleText(String text) {
        idleText = text;
        if (progress == IDLE) setText(text);
    }

    public void setCompleteText(String text) {
        completeText = text;
        if (progress == COMPLETE) setText(text);
    }

    public void setErrorText(String text) {
        errorText = text;
        if (progress == ERROR) setText(text);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress == IDLE) {
            setBackgroundColor(COLOR_IDLE);
            setText(idleText);
        } else if (progress >= COMPLETE) {
            setBackgroundColor(COLOR_COMPLETE);
            setText(completeText);
        } else if (progress < 0) {
            setBackgroundColor(COLOR_ERROR);
            setText(errorText);
        } else {
            // While in progress the background keeps the idle colour; onDraw covers the finished
            // part in COLOR_PROGRESS.
            setBackgroundColor(COLOR_IDLE);
            setText(progress + "%");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > IDLE && progress < COMPLETE) {
            paint.setColor(COLOR_PROGRESS);
            // The bar is the progress share of the width: 45 on a 200-pixel button covers 90
            // pixels. Dividing by 100f keeps the fraction.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
        // Called after the bar is painted, so the text is drawn over it.
        super.onDraw(canvas);
    }
}
