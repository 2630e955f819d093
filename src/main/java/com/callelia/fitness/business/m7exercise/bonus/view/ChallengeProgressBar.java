/*
 * Draws a challenge's progress as a row of rounded segments inside the padding, filling the days
 * already reached. setData clamps the two day counts and asks for a redraw. onMeasure requests a
 * thin minimum height, and onDraw splits the free width into equal segments separated by gaps.
 * With no day count known, it draws one empty rounded track instead.
 */
package com.callelia.fitness.business.m7exercise.bonus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;

/**
 * The days of a challenge as a bar: one segment a day, the days done filled. For example day 3 of
 * 7 fills three of seven segments.
 */
public class ChallengeProgressBar extends View {

    private static final int COLOR_TRACK = Color.parseColor("#E5E5E5");
    private static final int COLOR_DONE = Color.parseColor("#FF508A");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentDay;
    private int totalDay;

    public ChallengeProgressBar(Context context) {
        super(context);
    }

    public ChallengeProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChallengeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(MyChallengerDto dto) {
        // Negative totals become 0 and currentDay is clamped to 0..totalDay, so day 9 of 7 fills
        // all seven segments. A null dto clears the bar to the empty-track case.
        totalDay = dto == null ? 0 : Math.max(0, dto.getTotalDay());
        currentDay = dto == null ? 0 : Math.max(0, Math.min(dto.getCurrentDay(), totalDay));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six density-independent pixels turned into real pixels; resolveSize lets an exact or
        // at-most height spec from the parent override this minimum.
        int minHeight = (int) (6 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Padding that leaves no drawable area draws nothing, which also keeps the segment maths
        // away from zero or negative widths.
        if (width <= 0 || height <= 0) {
            return;
        }
        // With zero days there is nothing to divide, so one full-width grey pill stands in for the
        // whole bar.
        if (totalDay <= 0) {
            paint.setColor(COLOR_TRACK);
            rect.set(left, top, left + width, top + height);
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
            return;
        }
        // The gap is a quarter of one day's share of the width, capped at half the height.
        // Example: width 280, height 12, 7 days gives 280/28 = 10, capped to 6, and each segment
        // is (280 - 6*6)/7 ≈ 34.86.
        float gap = Math.min(height / 2, width / (totalDay * 4f));
        float segment = (width - gap * (totalDay - 1)) / totalDay;
        for (int day = 0; day < totalDay; day++) {
            // Days are counted from 0, so the first currentDay segments take the done colour.
            paint.setColor(day < currentDay ? COLOR_DONE : COLOR_TRACK);
            float x = left + day * (segment + gap);
            rect.set(x, top, x + segment, top + height);
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        }
    }
}
