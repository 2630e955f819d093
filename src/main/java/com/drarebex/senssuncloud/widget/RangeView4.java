/*
 * Draws a fixed three-segment horizontal bar with status labels above it, the two inner boundary
 * values printed below it, and a marker bitmap placed at a value. SetInfo supplies the value and
 * the boundary array and then requests a redraw. onDraw lays out equal segments from the boundary
 * count and maps the value onto them piecewise between consecutive boundaries. ranges starts null
 * and onDraw reads its length, so SetInfo must be called before the view is first drawn.
 */
package com.drarebex.senssuncloud.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drarebex.senssuncloud.R;
import com.util.dip2px.DensityUtil;

import java.util.Locale;

@SuppressLint("DrawAllocation")
public class RangeView4 extends View {
    /**
     * numSize is the text size for both label rows. IntervalSize is the top band reserved for the
     * state labels, and the bar and marker are positioned below its top edge.
     */
    private int numSize = DensityUtil.sp2px(getContext(), 14);
    private int IntervalSize = DensityUtil.sp2px(getContext(), 16);
    private int pointSize = DensityUtil.dip2px(getContext(), 16);


    private Paint pointPaint;//圆点画笔
    private Paint textPaint;//文本画笔
    private Paint rectPaint;//矩形画笔
    private Bitmap pointBitmap;//焦点图片
    private float pointNum;//焦点数值
    private float[] ranges;//数值范围
    public RangeView4(Context context) {
        this(context, null);
    }

    public RangeView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initPoint();
    }

    private void initView() {
        pointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_range_point2);
        // The image is scaled uniformly so its width equals pointSize and its aspect ratio is
        // kept.
        Float xc = Float.valueOf(pointSize) / pointBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(xc, xc);
        pointBitmap = Bitmap.createBitmap(pointBitmap, 0, 0, pointBitmap.getWidth(), pointBitmap.getHeight(), matrix, true);
    }

    private void initPoint() {
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.STROKE);//空心
        pointPaint.setColor(getResources().getColor(R.color.curr_bg1));

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);//实心

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(numSize);
        textPaint.setColor(getResources().getColor(R.color.normalTextColor));
    }

    public void SetInfo( float num, float[] ranges) {
        // This stores the caller's array itself, not a copy; four boundaries make the three drawn
        // segments span the full width.
        this.ranges = ranges;
        pointNum = num;
        postInvalidate();//onDraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        getHeight();

        // With four boundaries and a 300 px view, each segment is 100 px. The bar runs from
        // IntervalSize + height/2 to IntervalSize + 1.5 × height, so it is 8 dp thick.
        int areaWidth = viewWidth / (ranges.length - 1);
        int height = DensityUtil.dip2px(getContext(), 8);
        int radius = DensityUtil.dip2px(getContext(), 5);

        // For the left segment, the outline starts at the top right and runs left. It turns the
        // top-left and bottom-left corners with quadratic curves whose control point is the square
        // corner, giving 5 dp roundings, then closes back up the right edge.
        Path path0 = new Path();
        path0.moveTo(areaWidth, IntervalSize+height / 2);//矩形上方
        path0.lineTo(radius, IntervalSize+height / 2);//矩形上方
        path0.quadTo(0, IntervalSize+height / 2, 0, IntervalSize+radius + height / 2);
        path0.lineTo(0, IntervalSize+height - radius + height / 2);
        path0.quadTo(0, IntervalSize+height + height / 2, radius, IntervalSize+height + height / 2);
        path0.lineTo(areaWidth, IntervalSize+height + height / 2);//矩形下方
        path0.close();
        rectPaint.setColor(getResources().getColor(R.color.range_color8));
        canvas.drawPath(path0, rectPaint);

        RectF rect03 = new RectF(areaWidth, IntervalSize+height / 2, areaWidth * 2, IntervalSize+height / 2 + height);
        rectPaint.setColor(getResources().getColor(R.color.range_color9));
        canvas.drawRect(rect03, rectPaint);

        // The right segment mirrors the left one and rounds only its two right-hand corners, so
        // the three pieces read as one bar with round ends.
        Path path4 = new Path();
        path4.moveTo(areaWidth * 2, IntervalSize+height / 2);//矩形上方
        path4.lineTo(areaWidth * 3 - radius, IntervalSize+height / 2);//矩形上方
        path4.quadTo(areaWidth * 3, IntervalSize+height / 2, areaWidth * 3, IntervalSize+radius + height / 2);
        path4.lineTo(areaWidth * 3, IntervalSize+height - radius + height / 2);
        path4.quadTo(areaWidth * 3, IntervalSize+height + height / 2, areaWidth * 3 - radius, IntervalSize+height + height / 2);
        path4.lineTo(areaWidth * 2, IntervalSize+height + height / 2);//矩形下方
        path4.close();
        rectPaint.setColor(getResources().getColor(R.color.range_color6));
        canvas.drawPath(path4, rectPaint);


        // Boundary values ranges[1] and ranges[2] are printed with two decimals and centred on the
        // joins at one and two segment widths, with the baseline at IntervalSize plus twice the
        // marker size.
        canvas.drawText(String.format(Locale.CHINA, "%.2f", ranges[1]), (areaWidth) - textPaint.measureText(String.format(Locale.CHINA, "%.2f", ranges[1])) / 2,
                pointSize *2+IntervalSize, textPaint);
        canvas.drawText(String.format(Locale.CHINA, "%.2f", ranges[2]), (areaWidth * 2) - textPaint.measureText(String.format(Locale.CHINA, "%.2f", ranges[2])) / 2,
                pointSize *2+IntervalSize, textPaint);

        // The state labels are centred over each segment with baseline numSize, inside the band
        // above the bar.
        canvas.drawText(getContext().getString(R.string.state2), (areaWidth / 2) - textPaint.measureText(getContext().getString(R.string.state2)) / 2, numSize, textPaint);
        canvas.drawText(getContext().getString(R.string.state3), (areaWidth / 2 + areaWidth * 1) - textPaint.measureText(getContext().getString(R.string.state3)) / 2, numSize, textPaint);
        canvas.drawText(getContext().getString(R.string.state10), (areaWidth / 2 + areaWidth * 2) - textPaint.measureText(getContext().getString(R.string.state10)) / 2, numSize, textPaint);

        // This uses the same piecewise mapping as RangeView. For boundaries 0, 18.5, 24, 40 and
        // 100 px segments, a value of 21 gives 100 + (100 / 5.5) × 2.5 ≈ 145.5 px. A value at or
        // below 0 draws nothing, while a positive value outside every interval is drawn at pointX
        // 0.
        int areaWidth2 = viewWidth / (ranges.length - 1);
        if (pointNum > 0) {
            float pointX = 0;

            // 按数值所在区间线性换算焦点横坐标
            if (ranges.length >= 3) {
                if (pointNum > ranges[0] && pointNum < ranges[1]) {
                    pointX = (areaWidth2 / (ranges[1] - ranges[0])) * (pointNum - ranges[0]);
                } else if (pointNum >= ranges[1] && pointNum < ranges[2]) {
                    pointX = areaWidth2 + (areaWidth2 / (ranges[2] - ranges[1])) * (pointNum - ranges[1]);
                }
            }
            if (ranges.length >= 4) {
                if (pointNum >= ranges[2] && pointNum < ranges[3]) {
                    pointX = (areaWidth2 * 2) + (areaWidth2 / (ranges[3] - ranges[2])) * (pointNum - ranges[2]);
                }
            }
            if (ranges.length >= 5) {
                if (pointNum >= ranges[3] && pointNum < ranges[4]) {
                    pointX = (areaWidth2 * 3) + (areaWidth2 / (ranges[4] - ranges[3])) * (pointNum - ranges[3]);
                }
            }
            // The marker is centred horizontally on pointX, and its top sits at IntervalSize, half
            // a bar height above the bar's top edge.
            canvas.drawBitmap(pointBitmap, pointX - pointSize / 2, IntervalSize, pointPaint);
        }

    }
}
