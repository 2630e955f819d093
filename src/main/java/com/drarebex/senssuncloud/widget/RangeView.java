/*
 * Draws a horizontal status bar split into coloured segments, with a label centred under each
 * segment and a marker bitmap placed along the bar at a value. SetInfo stores the measurement
 * mode, the value and the boundary array, then asks for a redraw. onDraw picks a four-segment or
 * three-segment layout from the mode and takes colours and label strings from the mode's RangeStr
 * list. It then maps the value onto the bar piecewise between consecutive boundaries. Until
 * SetInfo runs, the mode is WEIGHT, the value is 0 so no marker is drawn, and the boundaries are
 * 0, 17, 24.1, 30.1 and 60.
 */
package com.drarebex.senssuncloud.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.util.dip2px.DensityUtil;

import java.util.List;

/**
 * The lint warning about allocations in onDraw is suppressed; every draw creates new RectF and
 * Paint objects.
 */
@SuppressLint("DrawAllocation")
public class RangeView extends View {
    /**
     * Field initializers run after the super constructor returns, so getContext() is already set
     * here. numSize is the label text size in px and pointSize is the marker width in px.
     */
    private int numSize = DensityUtil.sp2px(getContext(), 12);
    private int pointSize = DensityUtil.dip2px(getContext(), 16);

    private CountMetricalData.Mode ModelType = CountMetricalData.Mode.WEIGHT;

    private Paint pointPaint;//圆点画笔
    private Paint rectPaint;//矩形画笔
    private Bitmap pointBitmap;//焦点图片
    private float pointNum;//焦点数值

    private float rectOffset =0;//偏移
    /**
     * Ascending segment boundaries: n boundaries give n-1 equal segments, and a value between
     * boundaries i and i+1 lands proportionally inside segment i.
     */
    private float[] ranges= new float[5];//数值范围

    public RangeView(Context context) {
        this(context, null);
    }

    public RangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults fill all five slots, giving four segments, so the marker mapping has valid
        // boundaries even before SetInfo is called.
        ranges[0]=0;
        ranges[4]=60;
        ranges[1]=17.0f;
        ranges[2]=24.1f;
        ranges[3]=30.1F;
        initView();
        initPoint();
    }

    private void initView() {
        // The image is scaled by the same factor on both axes so its width becomes pointSize and
        // its aspect ratio is kept; for example a 96 px wide image with pointSize 48 px gives a
        // factor of 0.5.
        pointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_range_point);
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
    }

    /**
     * This keeps the caller's array itself rather than a copy, so later changes to it show on the
     * next draw. postInvalidate may be called off the UI thread, and onDraw later reads all three
     * values together.
     */
    public void SetInfo(CountMetricalData.Mode modeel, float num, float[] ranges) {
        this.ModelType = modeel;
        this.ranges = ranges;
        pointNum = num;
        postInvalidate();//onDraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        getHeight();

        // Java tries every case label before falling back to default, so although default is
        // written first, it only handles modes not listed below; those modes get four segments and
        // the listed ones get three.
        switch (ModelType) {
            default:
                // Segment width comes from the boundary count; with the five default boundaries
                // and a 400 px view, each segment is 100 px.
                int areaWidth = viewWidth / (ranges.length - 1);
                rectOffset=areaWidth;
                int height = DensityUtil.dip2px(getContext(), 8);

                List<CountMetricalData.ResultStatus> rangeStr = ModelType.RangeStr();
                int colorRects[] = new int[rangeStr.size()];
                for (int i = 0; i < rangeStr.size(); i++) {
                    colorRects[i] = rangeStr.get(i).ColorRes();
                }

                // The first and last pieces are each drawn two segments wide with rounded ends,
                // and square rectangles then overpaint the inner segments, so only the bar's outer
                // ends stay rounded. rect04 must come after rect03 to cover rect03's rounded left
                // end. The bar is 8 dp tall and runs from half its height to one and a half
                // heights down.
                RectF rect01 = new RectF(0, height / 2, areaWidth+rectOffset, height / 2 + height);
                rectPaint.setColor(getResources().getColor(colorRects[0]));
                canvas.drawRoundRect(rect01, 30, 30, rectPaint);

                RectF rect02 = new RectF(areaWidth, height / 2, areaWidth * 2, height / 2 + height);
                rectPaint.setColor(getResources().getColor(colorRects[1]));
                canvas.drawRect(rect02, rectPaint);

                RectF rect03 = new RectF(areaWidth*3-rectOffset, height / 2, areaWidth * 4, height / 2 + height);
                rectPaint.setColor(getResources().getColor(colorRects[3]));
                canvas.drawRoundRect(rect03, 30, 30, rectPaint);

                RectF rect04 = new RectF(areaWidth*2, height / 2, areaWidth * 3, height / 2 + height);
                rectPaint.setColor(getResources().getColor(colorRects[2]));
                canvas.drawRect(rect04, rectPaint);


                List<CountMetricalData.ResultStatus> labels = ModelType.RangeStr();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextSize(numSize);
                paint.setColor(getResources().getColor(R.color.white));
                // Each label is centred in its segment by subtracting half its measured width from
                // the segment's midpoint, and its baseline at pointSize + numSize sits below the
                // marker row. The RangeStr list needs at least four entries here.
                canvas.drawText(getResources().getString(labels.get(0).Value()), (areaWidth / 2) - paint.measureText(getResources().getString(labels.get(0).Value())) / 2, pointSize + numSize, paint);
                canvas.drawText(getResources().getString(labels.get(1).Value()), (areaWidth / 2 + areaWidth * 1) - paint.measureText(getResources().getString(labels.get(1).Value())) / 2, pointSize + numSize, paint);
                canvas.drawText(getResources().getString(labels.get(2).Value()), (areaWidth / 2 + areaWidth * 2) - paint.measureText(getResources().getString(labels.get(2).Value())) / 2, pointSize + numSize, paint);
                canvas.drawText(getResources().getString(labels.get(3).Value()), (areaWidth / 2 + areaWidth * 3) - paint.measureText(getResources().getString(labels.get(3).Value())) / 2, pointSize + numSize, paint);
                break;
            case MOISTURE://范围3份
            case BONE:
            case BONEWEIGHT:
            case MUSCLE:
            case MUSCLEWEIGHT:
            case VISCERALFAT:
            case PROTEIN:
            case SUBFAT:
            case BONEMUSCLE:
            case BMR:
            case AMR:
                // There are three equal segments whatever the boundary array length; for example,
                // a 300 px view gives 100 px each.
                int areaWidth2 = viewWidth / 3;
                rectOffset=areaWidth2;
                int height2 = DensityUtil.dip2px(getContext(), 8);

                // This local list hides the float[] field named ranges until the switch ends;
                // after the switch, ranges again means the boundary array.
                List<CountMetricalData.ResultStatus> ranges = ModelType.RangeStr();
                int colorRect[] = new int[ranges.size()];//默认背景颜色
                for (int i = 0; i < ranges.size(); i++) {
                    colorRect[i] = ranges.get(i).ColorRes();
                }

                // This uses the same overpainting as the four-segment layout: two rounded bars,
                // each two segments wide, form the outer ends, then a square middle piece in
                // colour 1 hides their inner rounded corners.
                RectF rect001 = new RectF(0, height2 / 2, areaWidth2*2, height2 / 2 + height2);
                rectPaint.setColor(getResources().getColor(colorRect[0]));
                canvas.drawRoundRect(rect001, 30, 30, rectPaint);

                RectF rect002 = new RectF(areaWidth2, height2 / 2, areaWidth2 * 3, height2 / 2 + height2);
                rectPaint.setColor(getResources().getColor(colorRect[2]));
                canvas.drawRoundRect(rect002, 30, 30, rectPaint);

                RectF rect004 = new RectF(areaWidth2, height2 / 2, areaWidth2*2, height2 / 2 + height2);
                rectPaint.setColor(getResources().getColor(colorRect[1]));
                canvas.drawRect(rect004, rectPaint);

                List<CountMetricalData.ResultStatus> labels2 = ModelType.RangeStr();
                Paint paint1 = new Paint();
                paint1.setAntiAlias(true);
                paint1.setTextSize(numSize);
                paint1.setColor(getResources().getColor(R.color.white));
                canvas.drawText(getResources().getString(labels2.get(0).Value()), (areaWidth2 / 2) - paint1.measureText(getResources().getString(labels2.get(0).Value())) / 2, pointSize + numSize, paint1);
                canvas.drawText(getResources().getString(labels2.get(1).Value()), (areaWidth2 / 2 + areaWidth2 * 1) - paint1.measureText(getResources().getString(labels2.get(1).Value())) / 2, pointSize + numSize, paint1);
                canvas.drawText(getResources().getString(labels2.get(2).Value()), (areaWidth2 / 2 + areaWidth2 * 2) - paint1.measureText(getResources().getString(labels2.get(2).Value())) / 2, pointSize + numSize, paint1);

                break;
        }

        // Marker spacing comes from the boundary count alone; an array of four boundaries gives
        // the same thirds as the three-segment layout.
        int areaWidth = viewWidth / (ranges.length - 1);
        // A value of zero or below draws no marker.
        if (pointNum > 0) {
            float pointX = 0;

            // 按数值所在区间线性换算焦点横坐标
            if (ranges.length >= 3) {
                // Each interval [ranges[i], ranges[i+1]) maps linearly onto segment i. With the
                // defaults and 100 px segments, a value of 20 falls between 17 and 24.1 and gives
                // 100 + (100 / 7.1) * 3 ≈ 142.3 px. A value outside every interval, including
                // exactly ranges[0], leaves pointX at 0, the left edge.
                if (pointNum > ranges[0] && pointNum < ranges[1]) {
                    pointX = (areaWidth / (ranges[1] - ranges[0])) * (pointNum - ranges[0]);
                } else if (pointNum >= ranges[1] && pointNum < ranges[2]) {
                    pointX = areaWidth + (areaWidth / (ranges[2] - ranges[1])) * (pointNum - ranges[1]);
                }
            }
            // The length checks keep each interval test inside the array bounds, so arrays of
            // three to five boundaries are handled; any boundaries past the fifth are not read.
            if (ranges.length >= 4) {
                if (pointNum >= ranges[2] && pointNum < ranges[3]) {
                    pointX = (areaWidth * 2) + (areaWidth / (ranges[3] - ranges[2])) * (pointNum - ranges[2]);
                }
            }
            if (ranges.length >= 5) {
                if (pointNum >= ranges[3] && pointNum < ranges[4]) {
                    pointX = (areaWidth * 3) + (areaWidth / (ranges[4] - ranges[3])) * (pointNum - ranges[3]);
                }
            }
            // Subtracting half the marker width centres the image on pointX; its top sits at y 0,
            // above the bar.
            canvas.drawBitmap(pointBitmap, pointX - pointSize / 2, 0, pointPaint);
        }

    }
}
