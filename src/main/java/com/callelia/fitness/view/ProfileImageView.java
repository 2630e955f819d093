package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.alveren.stcore.hepler.StImageUtils;

/**
 * A user's round avatar. The placeholder follows the user's sex; a tarento (talent) user
 * gets a badge at the bottom right corner.
 */
public class ProfileImageView extends AppCompatImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tarentoType;

    public ProfileImageView(Context context) {
        this(context, null);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadProfileImaage(String url) {
        loadProfileImaage(url, "");
    }

    public void loadProfileImaage(String url, String sex) {
        loadProfileImaage(url, sex, 0);
    }

    /**
     * @param sex         "男" or "女"; anything else shows the female placeholder
     * @param tarentoType 0 for a plain user, above 0 for a tarento, whose badge is drawn
     */
    public void loadProfileImaage(String url, String sex, int tarentoType) {
        this.tarentoType = tarentoType;
        StImageUtils.loadRoundUserAvatar(getContext(), sex, url, this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tarentoType <= 0) {
            return;
        }
        float r = Math.min(getWidth(), getHeight()) / 7f;
        float cx = getWidth() - r * 1.2f;
        float cy = getHeight() - r * 1.2f;
        badgePaint.setStyle(Paint.Style.FILL);
        badgePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, badgePaint);
        badgePaint.setColor(tarentoType == 1 ? Color.rgb(255, 170, 0) : Color.rgb(0, 150, 255));
        canvas.drawCircle(cx, cy, r * 0.75f, badgePaint);
    }
}
