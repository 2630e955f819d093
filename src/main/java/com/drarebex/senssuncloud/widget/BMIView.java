package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of equally wide zones (for BMI: thin below 18.5, normal to 24, overweight to 28, obese
 * above) with the zone limits written under it and a pointer above the value. setBMI sets the
 * value, freshen draws it.
 */
public class BMIView extends View {
    private static final float[] BMI_LIMITS = {10f, 18.5f, 24f, 28f, 40f};
    private static final int[] ZONE_COLORS = {Color.parseColor("#5AB4F0"), Color.parseColor("#5ACB8C"),
            Color.parseColor("#F5B942"), Color.parseColor("#F06E5A")};

    private final float[] limits;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path pointer = new Path();
    private float value;

    public BMIView(Context context) {
        this(context, null);
    }

    public BMIView(Context context, AttributeSet attrs) {
        this(context, attrs, BMI_LIMITS);
    }

    /** limits: the outer ends and the borders of the four zones, ascending. */
    protected BMIView(Context context, AttributeSet attrs, float[] limits) {
        super(context, attrs);
        this.limits = limits;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBMI(float value) {
        this.value = value;
    }

    public void freshen() {
        invalidate();
    }

    /** Where the value lies along the bar, 0 to 1; each zone takes an equal share. */
    protected float position(float v) {
        int zones = limits.length - 1;
        if (v <= limits[0]) {
            return 0f;
        }
        for (int i = 0; i < zones; i++) {
            if (v <= limits[i + 1]) {
                return (i + (v - limits[i]) / (limits[i + 1] - limits[i])) / zones;
            }
        }
        return 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        float h = getHeight();
        float barTop = h * 0.35f;
        float barBottom = h * 0.55f;
        int zones = limits.length - 1;
        float zone = w / zones;
        for (int i = 0; i < zones; i++) {
            paint.setColor(ZONE_COLORS[i % ZONE_COLORS.length]);
            rect.set(left + i * zone, barTop, left + (i + 1) * zone, barBottom);
            canvas.drawRect(rect, paint);
        }
        paint.setColor(Color.DKGRAY);
        for (int i = 1; i < zones; i++) {
            canvas.drawText(format(limits[i]), left + i * zone, barBottom + paint.getTextSize() * 1.2f, paint);
        }
        if (value > 0) {
            float x = left + position(value) * w;
            pointer.reset();
            pointer.moveTo(x, barTop - 2);
            pointer.lineTo(x - barTop * 0.3f, 2);
            pointer.lineTo(x + barTop * 0.3f, 2);
            pointer.close();
            canvas.drawPath(pointer, paint);
        }
    }

    private static String format(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
