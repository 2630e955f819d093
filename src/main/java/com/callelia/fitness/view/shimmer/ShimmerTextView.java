package com.callelia.fitness.view.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView across whose text a band of light can pass ("slide to unlock"): the band sits at
 * gradientX (from -width to width), which a Shimmer moves.
 */
public class ShimmerTextView extends AppCompatTextView {

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float gradientX;
    private boolean shimmering;

    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getGradientX() {
        return gradientX;
    }

    /** Used by Shimmer's animator through the property name "gradientX". */
    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        invalidate();
    }

    void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int base = getCurrentTextColor();
        int light = Color.WHITE;
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{base, light, base}, new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shimmering && gradient != null) {
            matrix.setTranslate(2 * gradientX, 0);
            gradient.setLocalMatrix(matrix);
            getPaint().setShader(gradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
