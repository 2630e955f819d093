/*
 * Custom view that records a gesture over a 3x3 grid of dots. onTouchEvent adds each dot that the
 * finger comes within reach of to mPattern, and onDraw paints dots, links and a trailing line from
 * that list. Lifting the finger hands a copy of the list to the listener. Callers mark the result
 * with showWrongPattern or reset the view with clearPattern.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格：3x3 个点，手指划过的点依次连线，抬起时把经过的点（0-8，按行从左到右）交给监听者。
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(List<Integer> pattern);
    }

    private static final int COLOR_NORMAL = 0xFF2DBE9B;
    private static final int COLOR_WRONG = 0xFFE5484D;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mPattern = new ArrayList<>();
    private OnPatternListener mListener;
    private boolean mWrong;
    /**
     * A value of -1 means no finger is down, and onDraw then skips the trailing line.
     */
    private float mTouchX = -1;
    private float mTouchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    /** 以错误颜色显示当前手势 */
    public void showWrongPattern() {
        mWrong = true;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        mWrong = false;
        mTouchX = mTouchY = -1;
        invalidate();
    }

    /**
     * The grid is a square sized by the shorter side and centred in the view: in a 900x1200 view
     * each cell is 300 px.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        // Cell 4 in that 900x1200 view: x = 0 + 300 * (1 + 0.5) = 450, and centerY gives y = 150 +
        // 300 * (1 + 0.5) = 600.
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (cell % 3 + 0.5f);
    }

    private float centerY(int cell) {
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (cell / 3 + 0.5f);
    }

    /**
     * A touch counts only within a third of a cell from a dot centre, 100 px for 300 px cells.
     * Centres are a full cell apart, so at most one dot can match.
     */
    private int cellAt(float x, float y) {
        float radius = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - centerX(i), y - centerY(i)) <= radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break: the down event falls through to the move handling, so the dot under
                // the first touch already starts the pattern.
                clearPattern();
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                mTouchY = event.getY();
                int cell = cellAt(mTouchX, mTouchY);
                // Dots are not filled in between events, so a fast swipe from 0 to 2 that never
                // comes within reach of 1 records only 0 and 2.
                if (cell >= 0 && !mPattern.contains(cell)) {
                    mPattern.add(cell);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mTouchX = mTouchY = -1;
                invalidate();
                if (mListener != null && !mPattern.isEmpty()) {
                    // A touch that reached no dot is not reported. The listener receives a copy,
                    // so later clearing does not change its list.
                    mListener.onPatternDetected(new ArrayList<>(mPattern));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mWrong ? COLOR_WRONG : COLOR_NORMAL;
        // Dots are a tenth of a cell, 30 px for 300 px cells, and reached dots are drawn at 1.5
        // times that size.
        float radius = cellSize() / 10;
        for (int i = 0; i < 9; i++) {
            mDotPaint.setColor(mPattern.contains(i) ? color : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), mPattern.contains(i) ? radius * 1.5f : radius, mDotPaint);
        }
        mLinePaint.setColor(color);
        for (int i = 1; i < mPattern.size(); i++) {
            canvas.drawLine(centerX(mPattern.get(i - 1)), centerY(mPattern.get(i - 1)),
                    centerX(mPattern.get(i)), centerY(mPattern.get(i)), mLinePaint);
        }
        // While a finger is down, a line runs from the last reached dot to the touch point.
        if (!mPattern.isEmpty() && mTouchX >= 0) {
            int last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mLinePaint);
        }
    }

    /** 手势转成保存用的字符串，如 "0125" */
    public static String patternToString(List<Integer> pattern) {
        // Each cell is a single digit from 0 to 8, so the text has exactly one character per dot
        // and reads back unambiguously.
        StringBuilder builder = new StringBuilder();
        for (int cell : pattern) {
            builder.append(cell);
        }
        return builder.toString();
    }
}
