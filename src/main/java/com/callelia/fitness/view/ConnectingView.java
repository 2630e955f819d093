/*
 * Animates expanding rings by redrawing itself every frame. When running and at least speed ms
 * have passed, onDraw records a new circle's birth time. It then draws each live circle at a
 * radius and alpha that come from its age, drops circles that have reached duration, and asks for
 * another frame while anything is left to show. The setters only store values that the next frame
 * reads. start begins the loop; stop lets the list drain before the redraws end.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The radar of the connecting screen: while started, a new circle rises every {@code speed} ms
 * in the middle and grows from the initial to the maximum radius over {@code duration} ms,
 * fading out as it grows.
 */
public class ConnectingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Birth times in uptime milliseconds, oldest first; a circle's age is now minus its entry.
     */
    private final List<Long> circles = new ArrayList<>();
    private long duration = 2000;
    private int speed = 500;
    private float initialRadius;
    private float maxRadius;
    private boolean running;
    private long lastCreate;

    public ConnectingView(Context context) {
        this(context, null);
    }

    public ConnectingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(43, 196, 138));
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void start() {
        if (!running) {
            running = true;
            // Resetting lastCreate to 0 lets the first frame after start add a circle once uptime
            // is at least speed ms.
            lastCreate = 0;
            // invalidate starts the frame loop; from then on onDraw keeps it going.
            invalidate();
        }
    }

    /** Stops new circles; the ones already out finish growing. */
    public void stop() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (running && now - lastCreate >= speed) {
            circles.add(now);
            lastCreate = now;
        }
        // Without a set maximum the circles grow until they touch the nearer edge: a 300 by 200
        // view gives 100.
        float max = maxRadius > 0 ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
        // The paint's own alpha is the base each circle fades from. It is restored after the loop
        // so the next frame starts from the same base.
        int alpha = paint.getAlpha();
        Iterator<Long> it = circles.iterator();
        while (it.hasNext()) {
            // Example: with duration 2000, a circle 500 ms old gives fraction 0.25, so alpha is
            // 75% of the base and the radius is a quarter of the way from initialRadius to max.
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            paint.setAlpha((int) (alpha * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (max - initialRadius) * fraction, paint);
        }
        paint.setAlpha(alpha);
        // After stop, frames go on until the last circle has aged out; then the loop ends until
        // start is called again.
        if (running || !circles.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
