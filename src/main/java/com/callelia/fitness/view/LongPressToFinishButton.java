/*
 * Ties a touch to an animator that runs from 0 to 1. Pressing starts it, lifting or cancelling
 * stops it, and each animation frame redraws the view, which shows the ring only while the
 * animator runs. The update listener reports finish once per press, when the value reaches 1. The
 * finished flag, cleared on every press, keeps a further update at 1 from reporting again.
 */
package com.callelia.fitness.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The stop button of a run: it has to be held down; a ring fills round it while it is held
 * and, when full (after 1.5 s), the finish listener is told. Letting go earlier empties the ring.
 */
public class LongPressToFinishButton extends View {

    public interface OnFinishListener {
        void onFinish();
    }

    private static final long HOLD_MS = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Whether the animator is running decides whether the ring is drawn, so no other field tracks
     * whether the button is held.
     */
    private final ValueAnimator progress = ValueAnimator.ofFloat(0f, 1f);
    private OnFinishListener onFinishListener;
    private boolean finished;

    public LongPressToFinishButton(Context context) {
        this(context, null);
    }

    public LongPressToFinishButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        progress.setDuration(HOLD_MS);
        progress.addUpdateListener(animation -> {
            invalidate();
            // The last update of a run that is not cancelled carries the end value 1, and that is
            // when the hold counts as complete.
            if ((float) animation.getAnimatedValue() >= 1f && !finished) {
                finished = true;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                finished = false;
                // Each press starts the animator again from 0, so an earlier partial hold leaves
                // nothing behind.
                progress.start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After cancel, isRunning is false and the invalidate below redraws the button
                // without the ring. After a full hold the animator has already ended, and cancel
                // changes nothing.
                progress.cancel();
                invalidate();
                return true;
            default:
                // Move events are consumed too, so the press holds even while the finger slides.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float stroke = 4 * d;
        // The radius is inset by the stroke width, so the ring drawn on the circle's edge stays
        // inside the view.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(240, 80, 70));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * d);
        canvas.drawText("长按结束", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        if (progress.isRunning()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.rgb(255, 200, 0));
            oval.set(cx - r, cy - r, cx + r, cy + r);
            // The arc starts at -90 degrees, the top, and sweeps clockwise; a value of 0.5 draws
            // half the ring.
            canvas.drawArc(oval, -90, 360 * (float) progress.getAnimatedValue(), false, paint);
        }
    }
}
