package com.callelia.fitness.view.scaleruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

/**
 * A horizontal ruler of ticks under a fixed pointer in its middle: ticks minTick..maxTick, a
 * long one with its label every 10, a middle one every 5. Dragging and flinging move the ticks
 * under the pointer; the ruler settles on a whole tick. Subclasses say what a tick is worth
 * (label) and hear the tick under the pointer (onTickChanged), while it moves and when it settles.
 */
public abstract class BaseRulerView extends View {

    private int minTick = 0;
    private int maxTick = 100;
    /** The tick under the pointer; fractional while moving. */
    private float currentTick;
    private int lastReported = Integer.MIN_VALUE;

    protected int itemSpacing;
    protected int maxLineHeight;
    protected int middleLineHeight;
    protected int minLineHeight;
    protected int textMarginTop;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastX;
    private int lastScrollerX;

    protected BaseRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        float d = getResources().getDisplayMetrics().density;
        setParam(dp(8, d), dp(32, d), dp(24, d), dp(14, d), dp(9, d), dp(20, d));
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(Math.max(1f, d));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(Color.parseColor("#2BC48A"));
        pointerPaint.setStrokeWidth(3 * d);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private static int dp(int v, float density) {
        return Math.round(v * density);
    }

    /**
     * Sizes in px: the distance between ticks, the heights of the long, middle and short ticks,
     * the gap between the long ticks and their labels, and the labels' text size.
     */
    public void setParam(int itemSpacing, int maxLineHeight, int middleLineHeight, int minLineHeight,
                         int textMarginTop, int textSize) {
        this.itemSpacing = Math.max(1, itemSpacing);
        this.maxLineHeight = maxLineHeight;
        this.middleLineHeight = middleLineHeight;
        this.minLineHeight = minLineHeight;
        this.textMarginTop = textMarginTop;
        textPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    protected void setTickRange(int minTick, int maxTick) {
        this.minTick = minTick;
        this.maxTick = Math.max(minTick, maxTick);
        moveTo(currentTick, false);
    }

    protected int getMinTick() {
        return minTick;
    }

    protected int getMaxTick() {
        return maxTick;
    }

    /** Puts the tick nearest to {@code tick} under the pointer; notify says if onTickChanged hears it. */
    protected void setTick(float tick, boolean notify) {
        scroller.forceFinished(true);
        moveTo(Math.round(tick), notify);
    }

    protected int getTick() {
        return Math.round(currentTick);
    }

    /** A value without a needless ".0": 150 for 150.0, 1.5 for 1.5. */
    protected static String plain(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** The label under the long tick {@code tick}. */
    protected abstract String label(int tick);

    /** The whole tick under the pointer changed to {@code tick}. */
    protected abstract void onTickChanged(int tick);

    private void moveTo(float tick, boolean notify) {
        currentTick = Math.max(minTick, Math.min(maxTick, tick));
        int whole = Math.round(currentTick);
        if (notify && whole != lastReported) {
            lastReported = whole;
            onTickChanged(whole);
        } else if (!notify) {
            lastReported = whole;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + maxLineHeight + textMarginTop + (int) textPaint.getTextSize() * 2
                + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        int half = getWidth() / 2 / itemSpacing + 2;
        int first = Math.max(minTick, (int) Math.floor(currentTick) - half);
        int last = Math.min(maxTick, (int) Math.ceil(currentTick) + half);
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        for (int t = first; t <= last; t++) {
            float x = centerX + (t - currentTick) * itemSpacing;
            int h = t % 10 == 0 ? maxLineHeight : t % 5 == 0 ? middleLineHeight : minLineHeight;
            canvas.drawLine(x, top, x, top + h, linePaint);
            if (t % 10 == 0) {
                canvas.drawText(label(t), x, top + maxLineHeight + textMarginTop + textPaint.getTextSize(), textPaint);
            }
        }
        canvas.drawLine(centerX, top, centerX, top + maxLineHeight + minLineHeight / 2f, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(currentTick - (event.getX() - lastX) / itemSpacing, true);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 200) {
                    lastScrollerX = 0;
                    scroller.fling(0, 0, -velocity, 0, -0x3FFFFFFF, 0x3FFFFFFF, 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    moveTo(Math.round(currentTick), true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            moveTo(currentTick + (x - lastScrollerX) / (float) itemSpacing, true);
            lastScrollerX = x;
            if (scroller.isFinished() || currentTick <= minTick || currentTick >= maxTick) {
                scroller.forceFinished(true);
                moveTo(Math.round(currentTick), true);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
