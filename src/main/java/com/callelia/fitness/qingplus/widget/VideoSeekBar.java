/*
 * A SeekBar that draws white dots over the standard bar at fractional positions taken from
 * nodeData. onLayout caches the padding, track width and vertical center that onDraw reads, so
 * dots only land correctly after the first layout.
 */
package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoSeekBar extends SeekBar{

    /**
     * Each value is a fraction of the track width, from 0 at the left padding to 1 at the right.
     */
    private List<Float> nodeData = new ArrayList<>();
    private Paint mPaint;
    float paddingLeft;
    float paddingRight;
    float mWidth;
    float mCenterY;
    private float radius;

    public VideoSeekBar(Context context) {
        super(context);
        init();
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        mWidth = getWidth() - paddingLeft - paddingRight;
        mCenterY = getHeight()/2;
    }

    private void init() {
        radius = SizeUtils.dp2px(2);
        // Without this flag the view may skip onDraw and no dots would appear.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
    }

    public List<Float> getNodeData() {
        return nodeData;
    }

    public void setNodeData(List<Float> nodeData) {
        // The list is kept by reference, so later changes to it show on the next redraw;
        // invalidate schedules that redraw.
        this.nodeData = nodeData;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null list leaves only the standard bar drawn.
        if (nodeData == null) return;

        for(Float f : nodeData) {
            // With left padding 20, width 400, radius 4 and f 0.5, the dot center is at 20 + 200 −
            // 4 = 216, one radius left of the exact position.
            canvas.drawCircle(paddingLeft + f * mWidth - radius , mCenterY , radius, mPaint);
        }

    }
}
