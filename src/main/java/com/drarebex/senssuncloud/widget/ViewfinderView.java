/*
 * Draws the scanning overlay from the camera manager's framing rectangle. Each draw darkens the
 * four bands around that rectangle, draws two bars at each corner to form L shapes, and moves the
 * sweeping line down one step. It then schedules a redraw of only the rectangle 40 ms later.
 * Because every draw schedules the next one, the animation keeps running. Nothing is drawn before
 * setCameraManager is called.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.drarebex.senssuncloud.utils.qr.CameraManager;

/**
 * Lies over the camera preview: the screen outside the scanning square is darkened, the square
 * gets corner marks and a line that sweeps down it while scanning.
 */
public class ViewfinderView extends View {
    /**
     * The pause between animation frames, about 25 frames a second.
     */
    private static final long FRAME_DELAY_MS = 40L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    /**
     * The scan line's distance below the frame top; it is kept between draws so the line advances.
     */
    private int lineOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * Only asks for a redraw; the frame itself is read again in onDraw.
     */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int w = getWidth();
        int h = getHeight();
        paint.setColor(Color.argb(96, 0, 0, 0));
        // Top and bottom bands span the full width, and the side bands fill only the frame's
        // height, so no two bands overlap.
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        paint.setColor(Color.parseColor("#3DB6A4"));
        // Corner arms are a tenth of the frame width, and bars are a sixth of that but at least
        // 4px. A 600px frame gives arms of 60 and bars of 10.
        int corner = frame.width() / 10;
        int thick = Math.max(4, corner / 6);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
        // Moves the line down by the bar thickness and wraps it at the frame height; max(1, …)
        // keeps the modulo defined for a zero-height frame. With a height of 600 and a thickness
        // of 10, one sweep takes 60 frames, about 2.4 s.
        lineOffset = (lineOffset + thick) % Math.max(1, frame.height());
        canvas.drawRect(frame.left + thick, frame.top + lineOffset, frame.right - thick,
                frame.top + lineOffset + thick / 2 + 1, paint);
        // Redraws only the frame area; the dark bands stay as drawn.
        postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
