/*
 * Draws a weight line chart that is wider than the screen. setData takes the items and finds the
 * largest weight and the smallest non-zero weight. It picks a vertical scale band from their
 * difference and turns each item into a screen point stored in points. onDraw paints a baseline
 * axis, a tinted area under the line, the segments and dots, a highlighted dot at currentIndex and
 * a date label under each point. onMeasure sizes the view from the column spacing, and nothing is
 * drawn until setData has run, since points stays empty and the dot bitmaps are loaded only there.
 */
package com.callelia.fitness.business.mydevice.weightingscale.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alveren.stcore.R;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;

@SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
public class LineChartGraphView extends View {

    // Columns per screen width: spacingOfX is the pixel width of the screen divided by this, e.g.
    // 1080 / 8 = 135 px per item.
    public static final int SHOW_NUM = 8;
    // Plot height in dp; setData divides it into 90 vertical units.
    public static final float TOTAL_Y_DP = 210.0f;
    public static final float COORDINATE_MARGIN_TOP_DP = 20.0f;
    public static final float COORDINATE_MARGIN_BOTTOM_DP = 30.0f;
    private Context mContext;

    public float mTotalWidth;
    public float mTotalHeight;
    public float coordinateMarginTop;
    private float coordinateMarginLeft;
    private float coordinateMarginRight;
    private float coordinateMarginBottom;

    // Multiplier chosen per weight-range band in setData; being static, it is shared by every
    // instance and holds the value from the latest setData call.
    public static double spacingY = 1;
    public float spacingOfX;
    // Pixels per vertical unit: mTotalHeight / 90 once the data has a non-zero maximum, otherwise
    // 0, which puts every point on the baseline.
    public float spacingOfY;

    // Screen coordinates, one per item and in the same order as studyGraphItems; onDraw indexes
    // both lists with the same i.
    public ArrayList<PointF> points = new ArrayList<PointF>();

    private ArrayList<LineChartGraphItem> studyGraphItems = new ArrayList<LineChartGraphItem>();

    // Static because the static findMinPowers reads its weight as the starting minimum.
    public static LineChartGraphItem maxEnergy;
    public LineChartGraphItem minEnergy;

    // Last touch-down position, written in onTouchEvent and readable from outside.
    public float viewX;
    public float viewY;

    // Index of the item drawn with the bordered dot; setData resets it to the last item.
    private int currentIndex;

    private Bitmap mRedPointImage;
    private Bitmap mChoosePointImage;
    public LineChartGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initParam();
    }

    // The column width is an int pixel width divided by SHOW_NUM, so it is truncated before being
    // stored as a float. The left and right margins are five columns each, so the first point sits
    // five columns in from the left edge.
    private void initParam() {

        mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
        spacingOfX = getResources().getDisplayMetrics().widthPixels / SHOW_NUM;
        coordinateMarginTop = UIUtils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);
        coordinateMarginLeft =  spacingOfX * 5;
        coordinateMarginRight =  spacingOfX * 5;
        coordinateMarginBottom =  UIUtils.dip2px(mContext, COORDINATE_MARGIN_BOTTOM_DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Besides skipping empty data, this keeps the dot bitmaps, which are decoded only in
        // setData, from being drawn while still null.
        if (points.size() == 0) {
            return;
        }

        Paint blackPaint = new Paint();
        blackPaint.setColor(Color.parseColor("#f0f0f0"));
        blackPaint.setAntiAlias(true);
        blackPaint.setTextAlign(Paint.Align.CENTER);
        blackPaint.setStrokeWidth(1);
        blackPaint.setTextSize(UIUtils.dip2px(mContext, 13));

        Paint linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#E7E7E7"));
        linePaint.setStrokeWidth(2);

        Paint blinkPaint = new Paint();
        blinkPaint.setColor(Color.parseColor("#FF4F86"));
        blinkPaint.setAntiAlias(true);
        blinkPaint.setTextAlign(Paint.Align.CENTER);
        blinkPaint.setStrokeWidth(1);
        blinkPaint.setTextSize(UIUtils.dip2px(mContext, 15));

        // Baseline axis at the bottom of the plot area, spanning the full measured width including
        // both margins.
        float startX = 0;
        float startY = mTotalHeight + coordinateMarginTop;
        float endX = coordinateMarginLeft + mTotalWidth + coordinateMarginRight;
        float endY = mTotalHeight + coordinateMarginTop;
        canvas.drawLine(startX, startY, endX, endY, blackPaint);

        Paint paintRect = new Paint();
        paintRect.setColor(getResources().getColor(R.color.colorPrimary));
        paintRect.setAlpha(30);
        paintRect.setStyle(Paint.Style.FILL);//创建一个画笔
        // Fill polygon: it starts on the baseline under the first column, follows every point,
        // drops back to the baseline under the last point and closes, giving the tinted area under
        // the line.
        Path path = new Path();
        path.moveTo(coordinateMarginLeft, mTotalHeight + coordinateMarginTop);
        PointF pointF = null;
        for (int i = 0; i < points.size(); i++) {
            pointF = points.get(i);
            path.lineTo(pointF.x, pointF.y);
        }
        path.lineTo(pointF.x, mTotalHeight + coordinateMarginTop);
        path.close();
        canvas.drawPath(path, paintRect);

        float px2dipx = mRedPointImage.getWidth() / 2;
        int fx2dipy = mRedPointImage.getHeight() / 2;

        blackPaint.setStrokeWidth(3);
        blackPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // Each point draws the segment to its successor, so the last point gets only its dot; each
        // dot is drawn after both segments that touch it, so it sits on top.
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            int last = i + 1;
            if (last != points.size()) {
                PointF nextPoint = points.get(last);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, blackPaint);
            }
            canvas.drawBitmap(mRedPointImage, point.x - px2dipx, point.y - fx2dipy, blackPaint);
        }

        for (int i = 0; i < studyGraphItems.size(); i++) {
            LineChartGraphItem item = studyGraphItems.get(i);
            PointF point = points.get(i);
            // The selected item gets the bordered dot over its plain one; half the image width is
            // used for both offsets.
            if (i == currentIndex) {
                canvas.drawBitmap(mChoosePointImage, point.x - mChoosePointImage.getWidth() / 2, points.get(i).y - mChoosePointImage.getWidth() / 2, blackPaint);
                blackPaint.setStrokeWidth(1);
            }

            // Labels sit 18 dp below the baseline, inside the bottom margin.
            blackPaint.setColor(Color.parseColor("#B6B6B6"));
            // An item dated today (compared as yyyy-MM-dd) gets a fixed label. Other items show
            // month.day, parsed from characters 5-7 and 8-10 as integers so leading zeros drop,
            // e.g. 03 and 07 give 3.7; the date must be at least 10 characters in that layout or
            // substring/valueOf throws.
            if (DateUtils.getCurrentDate("yyyy-MM-dd").equals(item.date)) {
                canvas.drawText("今天", point.x, mTotalHeight + coordinateMarginTop + UIUtils.dip2px(mContext, 18), blackPaint);
            } else{
                canvas.drawText(Integer.valueOf(item.date.substring(5, 7)) + "." + Integer.valueOf(item.date.substring(8, 10)), point.x, mTotalHeight + coordinateMarginTop + UIUtils.dip2px(mContext, 18), blackPaint);
            }
        }
    }

    // Ignores the parent's measure specs and reports a fixed size. Before setData sets
    // mTotalWidth, the width comes from the count of all stored weighing records, e.g. 10 records
    // at 135 px give 1350 plus two 675 px margins, 2700 px in all. The records are loaded on every
    // measure pass, even when mTotalWidth is already set.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ArrayList<BlueToothWeightingModel> data = new ArrayList<BlueToothWeightingModel>();
        data = (ArrayList<BlueToothWeightingModel>) ApplicationEx.getInstance().getUserDaoHelper().getFindDao().findAllWeightingData();

        if (mTotalWidth == 0) {
            mTotalWidth = spacingOfX * data.size();
        }
        if (mTotalHeight == 0) {
            mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
        }

        setMeasuredDimension((int) (coordinateMarginLeft + mTotalWidth + coordinateMarginRight),
                (int) (coordinateMarginTop + mTotalHeight + coordinateMarginBottom));
    }

    // Keeps the given list itself and overwrites its zero weights, then rebuilds points and
    // reloads the dot bitmaps. findMaxPowers has to run before findMinPowers, which reads the
    // static maxEnergy.
    public void setData(ArrayList<LineChartGraphItem> mockItems) {
        boolean fix10 = false;
        boolean fix5 = false;
        boolean fix20 = false;
        boolean fix30 = false;
        boolean fix40 = false;

        studyGraphItems = mockItems;
        maxEnergy = findMaxPowers(mockItems);
        minEnergy = findMinPowers(mockItems);

        // Plot width now follows the item count, replacing any width onMeasure took from the
        // stored records.
        mTotalWidth = spacingOfX * mockItems.size();

        if (maxEnergy.weight == 0) {
            spacingOfY = 0;
        } else {
            {
                spacingOfY = mTotalHeight / 90.0f;
            }
        }

        // The band comes from the spread between the largest and smallest non-zero weights. Each
        // band fixes a multiplier and an offset below the minimum: spread over 150 gives 0.375 and
        // 40, over 100 gives 0.5 and 30, over 25 gives 0.75 and 20, over 5 gives 3 and 5,
        // otherwise 15 and 1.
        if (maxEnergy.weight - minEnergy.weight > 150) {
            fix40 = true;
            spacingY = 0.375;

        }else if (maxEnergy.weight - minEnergy.weight > 100 && maxEnergy.weight - minEnergy.weight<=150) {
            fix30 = true;
            spacingY = 0.5;

        }else if (maxEnergy.weight - minEnergy.weight > 25 && maxEnergy.weight - minEnergy.weight<=100) {
            fix20 = true;
            spacingY = 0.75;

        }else if (maxEnergy.weight - minEnergy.weight > 5 && maxEnergy.weight - minEnergy.weight<=25) {
            fix5 = true;
            spacingY = 3;

        }else {
            fix10 = true;
            spacingY = 15;

        }


        points = new ArrayList<PointF>();
        for (int i = 0; i < mockItems.size(); i++) {
            LineChartGraphItem item = mockItems.get(i);

            {
                // A zero weight is treated as missing and rewritten to the band's baseline in the
                // caller's item, so it plots on the axis with height 0.
                if(mockItems.get(i).weight==0){
                    if (fix10) {
                        mockItems.get(i).weight = (int) minEnergy.weight - 1;
                    }else if (fix5) {
                        mockItems.get(i).weight = (int) minEnergy.weight - 5;
                    }else if (fix20) {
                        mockItems.get(i).weight = (int) minEnergy.weight - 20;
                    }else if (fix30) {
                        mockItems.get(i).weight = (int) minEnergy.weight - 30;
                    }else if (fix40) {
                        mockItems.get(i).weight = (int) minEnergy.weight - 40;
                    }else {
                        mockItems.get(i).weight = (int) minEnergy.weight /10*10;
                    }
                }

                // Height in weight units above the baseline, which is the truncated minimum minus
                // the band offset. Example: min 65.1 and max 72.4 give a spread of 7.3, so offset
                // 5 and multiplier 3 with baseline 60. Weight 72.4 then has height 12.4 and is
                // lifted 12.4 x (mTotalHeight / 90) x 3, about 41% of the plot height.
                float pointHeight;
                if (fix10) {
                    pointHeight = (float) mockItems.get(i).weight - ((int) minEnergy.weight - 1);
                }else if (fix5) {
                    pointHeight = (float) mockItems.get(i).weight - ((int) minEnergy.weight - 5);
                }else if (fix20) {
                    pointHeight = (float) mockItems.get(i).weight - ((int) minEnergy.weight - 20);
                }else if (fix30) {
                    pointHeight = (float) mockItems.get(i).weight - ((int) minEnergy.weight - 30);
                }else if (fix40) {
                    pointHeight = (float) mockItems.get(i).weight - ((int) minEnergy.weight - 40);
                }else {
                    pointHeight = (float) mockItems.get(i).weight - ((int) minEnergy.weight /10*10);
                }

                float energyYCoordinate = (float) (coordinateMarginTop + mTotalHeight -  pointHeight  * spacingOfY * spacingY);
                // Points that would land above the view are pinned to its top edge.
                if (energyYCoordinate < 0) {
                    energyYCoordinate = 0f;
                }
                // Item i sits i columns right of the left margin, matching the width set above.
                float energyXCoordinate = (coordinateMarginLeft + i * spacingOfX);
                PointF point = new PointF(energyXCoordinate, energyYCoordinate);
                points.add(point);
            }
        }
        mRedPointImage = BitmapFactory.decodeResource(getResources(), com.drarebex.senssuncloud.R.mipmap.data_dot);
        mChoosePointImage = BitmapFactory.decodeResource(getResources(), com.drarebex.senssuncloud.R.mipmap.data_dot_border);

        // An empty list makes this -1, so no dot is highlighted.
        currentIndex = studyGraphItems.size()-1;
    }

    // Returns the first item with the largest weight. Because the search starts from a fresh item
    // of weight 0, an empty list or all-zero weights return that placeholder, which is not in the
    // list.
    private static LineChartGraphItem findMaxPowers(ArrayList<LineChartGraphItem> studyGraphItems) {
        LineChartGraphItem maxItem = new LineChartGraphItem();
        maxItem.weight = 0;
        for (int i = 0; i < studyGraphItems.size(); i++) {
            double maxTemp = studyGraphItems.get(i).weight;
            if (maxTemp > maxItem.weight) {
                maxItem = studyGraphItems.get(i);
            }
        }
        return maxItem;
    }
    // Smallest non-zero weight, starting from the maximum. If no non-zero weight is below it, the
    // result is a placeholder carrying the maximum's weight, so min equals max and the spread is
    // 0.
    private static LineChartGraphItem findMinPowers(ArrayList<LineChartGraphItem> studyGraphItems) {
        LineChartGraphItem minItem = new LineChartGraphItem();
        minItem.weight = maxEnergy.weight;
        for (int i = 0; i < studyGraphItems.size(); i++) {
            double minTemp = studyGraphItems.get(i).weight;
            if (minTemp < minItem.weight && minTemp!=0) {
                minItem = studyGraphItems.get(i);
            }
        }

        if(minItem.weight ==0){
            minItem.weight = maxEnergy.weight;
        }
        return minItem;
    }

    public float getSpacingOfX() {
        return spacingOfX;
    }

    public ArrayList<PointF> getPoints() {
        return points;
    }

    public ArrayList<LineChartGraphItem> getStudyGraphItems() {
        return studyGraphItems;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    // Only records the touch-down position; everything else is left to the default View handling.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewX = event.getX();
            viewY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
