package com.drarebex.senssuncloud.common.Relative;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The segmental body analysis: muscle and fat of the left arm, right arm, trunk, left leg and
 * right leg, each in its place on a figure (arms beside the trunk, legs below it).
 */
public class BodyAnalysisView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final String[] muscle = new String[5];
    private final String[] fat = new String[5];

    public BodyAnalysisView(Context context) {
        this(context, null);
    }

    public BodyAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Muscle and fat of the left arm, right arm, trunk, left leg and right leg, in that order. */
    public void setBodyAnlysisData(String leftArmMuscle, String leftArmFat, String rightArmMuscle, String rightArmFat,
                                   String trunkMuscle, String trunkFat, String leftLegMuscle, String leftLegFat,
                                   String rightLegMuscle, String rightLegFat) {
        String[] m = {leftArmMuscle, rightArmMuscle, trunkMuscle, leftLegMuscle, rightLegMuscle};
        String[] f = {leftArmFat, rightArmFat, trunkFat, leftLegFat, rightLegFat};
        System.arraycopy(m, 0, muscle, 0, 5);
        System.arraycopy(f, 0, fat, 0, 5);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // left arm, right arm, trunk, left leg, right leg: centre x and y as shares of the view
        float[][] places = {{0.17f, 0.3f}, {0.83f, 0.3f}, {0.5f, 0.3f}, {0.33f, 0.75f}, {0.67f, 0.75f}};
        float boxW = w * 0.3f;
        float boxH = h * 0.35f;
        for (int i = 0; i < 5; i++) {
            float cx = places[i][0] * w;
            float cy = places[i][1] * h;
            rect.set(cx - boxW / 2 + 4, cy - boxH / 2, cx + boxW / 2 - 4, cy + boxH / 2);
            paint.setColor(Color.parseColor("#EAF6F4"));
            canvas.drawRoundRect(rect, 8, 8, paint);
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawText(muscle[i] == null ? "--" : muscle[i], cx, cy - paint.descent(), paint);
            canvas.drawText(fat[i] == null ? "--" : fat[i], cx, cy + paint.getTextSize(), paint);
        }
    }
}
