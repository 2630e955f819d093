/*
 * Draws a circular progress ring made of mMaxProgress small rectangles spaced evenly around the
 * center. The first mProgress segments use the active color and the rest the inactive color, and
 * all segments switch to the target color once progress reaches the maximum. updateDimensions
 * caches the center, radius and segment rectangle from onMeasure and onSizeChanged, and onDraw
 * reads that cache. SeekCircle XML attributes set the starting values, while setMax and
 * setProgress clamp their input and request a redraw.
 */
package com.callelia.fitness.business.outdoor.pedometer.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drarebex.senssuncloud.R;

public class ProgressCircle extends View {

    protected float mCenterX; //view中间的X坐标
    protected float mCenterY; //view中间的Y坐标
    protected float mRadius; // 半径
    protected float mSectionHeight; // the height of the section
    /**
     * Ring thickness as a fraction of half the view's smaller side.
     */
    private float mRingBias = 0.15f; // how much is each ring bias according to the view's width
    /**
     * Ring thickness divided by this gives the segment width.
     */
    private float mSectionRatio = 5; // the ratio of the width and the radius
    /**
     * Centered on the origin, so each segment is drawn centered at its rotated position.
     */
    private RectF mSectionRect = new RectF(); // 每一格的矩形

    /**
     * Kept at least 1 by initAttributes and setMax, so the per-segment angle in onDraw never
     * divides by zero.
     */
    protected int mMaxProgress = 100; //最大进度值
    /**
     * Kept within 0..mMaxProgress by initAttributes and updateProgress.
     */
    protected int mProgress = 0;//进度值

    private Paint mPaint = new Paint();//画笔

    private int mColor = Color.parseColor("#ffffff");// 颜色
    private int mTargetColor = Color.parseColor("#ffffff");// 达到目标时的颜色
    private int mInactiveColor = Color.parseColor("#20ffffff"); //未选中颜色

    /**
     * Without an attribute set the field defaults stay in force.
     */
    public ProgressCircle(Context context) {
        super(context);
        mPaint.setAntiAlias(true); //设置抗锯齿
        mPaint.setStyle(Paint.Style.FILL); //设置画笔绘制风格
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        initAttributes(context, attrs);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        initAttributes(context, attrs);
    }

    // 初始化数据
    private void initAttributes(Context context, AttributeSet attrs) {

        Resources.Theme theme = context.getTheme(); //获取主题
        // The TypedArray must be recycled after reading; the finally block does this even if a
        // read throws.
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.SeekCircle, 0, 0); //解析属性集合

        try {
            //设置属性值，同时设置默认值
            mMaxProgress = Math.max(a.getInteger(R.styleable.SeekCircle_sc_max, 100), 1); //获取属性
            mProgress = Math.max(Math.min(a.getInteger(R.styleable.SeekCircle_sc_progress, 0), mMaxProgress), 0); //获取进度值

            mColor = a.getColor(R.styleable.SeekCircle_sc_color, mColor);
            // Reads the same sc_color attribute as mColor, so a value set for it applies to both.
            mTargetColor = a.getColor(R.styleable.SeekCircle_sc_color, mTargetColor);
            mInactiveColor = a.getColor(R.styleable.SeekCircle_sc_inactiveColor, mInactiveColor);

            mRingBias = a.getFloat(R.styleable.SeekCircle_sc_ringBias, 0.15f);
            mSectionRatio = a.getFloat(R.styleable.SeekCircle_sc_sectionRatio, 5);
        } finally {
            a.recycle();
        }

    }

    private void updateDimensions(int w, int h) {
        mCenterX = w / 2f;
        mCenterY = h / 2f;

        // Integer division happens before the float conversion, so a 201-pixel side gives 100; for
        // 200x200 the ring is 15 thick, segments are 3 wide, and the radius is 92.5.
        float initRadius = Math.min(w, h) / 2;
        float width = initRadius * mRingBias;
        float sectionWidth = width / mSectionRatio;

        float paddingTop = width / 2;
        // The radius is pulled in by half the thickness so a segment's outer end sits at the
        // view's edge (92.5 + 7.5 = 100).
        mRadius = initRadius - paddingTop;

        mSectionRect.set(-sectionWidth / 2, -width / 2, sectionWidth / 2, width / 2);
        mSectionHeight = width;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both values are sizes, and the smaller spec is passed for both dimensions, so the view
        // measures square.
        final int widthMode = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode > heightMode) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        // getWidth and getHeight still return the last laid-out size here; onSizeChanged
        // recomputes with the new size.
        updateDimensions(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDimensions(w, h);
    }

    @Override
    //绘制进度条
    protected void onDraw(Canvas canvas) {
        canvas.translate(mCenterX, mCenterY); //将画布坐标原点移动到中心位置
        // For example, a max of 100 gives 3.6 degrees per segment; segment 0 sits straight above
        // the center and the rest follow clockwise.
        float unitAngle = 360f / mMaxProgress; //每一格的角度
        for (int i = 0; i < mMaxProgress; i++) {
            canvas.save(); //保存画布当前状态
            canvas.rotate(i * unitAngle); //顺时针旋转
            canvas.translate(0, -mRadius); //向负方向平移半径
            if (i < mProgress) { //当前格在进度范围内
                // The color is interpolated from mColor to itself, so every active segment gets
                // mColor.
                float ratio = i / (float) (mMaxProgress - 1);
                int currentColor = interpolateColor(mColor, mColor, ratio); //颜色处理
                mPaint.setColor(currentColor); //设置画笔的颜色
            } else {
                mPaint.setColor(mInactiveColor);
            }
            // At full progress this overrides both branches above for every segment.
            if (mProgress >= mMaxProgress) {
                mPaint.setColor(mTargetColor); //显示目标颜色
            }

            // Shrinks the segment about its own center to leave gaps between neighbours; restore
            // undoes this rotate, translate and scale before the next segment.
            canvas.scale(0.7f, 0.7f);
            canvas.drawRect(mSectionRect, mPaint); //绘制长方形
            canvas.restore(); //回到旋转前的状态
        }
        super.onDraw(canvas);
    }

    /**
     * Interpolates hue, saturation and value linearly; in the layout editor it returns color1
     * without the HSV round trip.
     */
    private int interpolateColor(int color1, int color2, float factor) {
        final float[] start = new float[3];
        Color.colorToHSV(color1, start);

        final float[] end = new float[3];
        Color.colorToHSV(color2, end);

        end[0] = interpolate(start[0], end[0], factor);
        end[1] = interpolate(start[1], end[1], factor);
        end[2] = interpolate(start[2], end[2], factor);

        if (isInEditMode()) {
            return color1;
        } else {
            return Color.HSVToColor(end);
        }
    }

    // Public method //最大进度
    public float getMax() {
        return mMaxProgress;
    }

    // Public method //设置最大进度
    public void setMax(int max) {
        int newMax = Math.max(max, 1);
        if (newMax != mMaxProgress) {
            mMaxProgress = newMax;
        }
        updateProgress(mProgress); // invalidate
        invalidate();
    }

    // Public method //获取进度值
    public int getProgress() {
        return mProgress;
    }

    // Public method //设置进度值
    public void setProgress(int progress) {
        updateProgress(progress);
    }

    //返回进度比例
    public float getRatio() {
        // For example, a progress of 30 with a max of 100 gives 0.3.
        return mProgress / (float) mMaxProgress;
    }

    /**
     * Returns whether the value changed; with a max of 100, an input of 150 stores 100 and -5
     * stores 0.
     */
    protected boolean updateProgress(int progress) {
        int normalizedProgress = Math.max(0, Math.min(mMaxProgress, progress)); //将进度限制在0到最大值之间
        if (normalizedProgress != mProgress) { //进度值发生变化
            mProgress = normalizedProgress;
            invalidate(); // redraw ,刷新画布，重新绘制
            return true;
        } else {
            return false;
        }
    }

    private float interpolate(float a, float b, float proportion) {
        return (a + ((b - a) * proportion));
    }
}
