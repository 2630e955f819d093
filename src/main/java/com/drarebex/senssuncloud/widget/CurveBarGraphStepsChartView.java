/*
 * Draws a one-day bar chart in which each record becomes a thin vertical bar. A bar's horizontal
 * place is its minute offset from midnight of a reference record's day, on a 1440-slot axis. Its
 * height scales the record's value under key "071" against the largest such value in the data.
 * SetInfo stores the records and that maximum, then starts a background thread that posts a
 * Handler message every 15 ms; each message raises Progress by 0.05, so bars grow up from the
 * baseline. Every onDraw rebuilds textPointList with each bar's horizontal span, and the touch
 * listener uses that list to pick the record under the finger. The next draw then highlights that
 * record with a dashed guide and a label box. onDraw reads currScaleRecord for every drawn record,
 * and SetInfo is where it is set.
 */
package com.drarebex.senssuncloud.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.util.Calendar.DateDistance;
import com.util.dip2px.DensityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CurveBarGraphStepsChartView extends View {


    /**
     * Plot geometry, recomputed at the start of every onDraw from the current width: XPoint and
     * YPoint are the left edge and baseline in pixels, and XDateScale is pixels per minute slot.
     */
    public float XScale;
    public float XDateScale;
    public int XPoint;
    public float YLength;
    public int YPoint;
    public float XLength;
    public int viewWidth = 456;
    public int viewHeight = 456;


    public class TextPoint {
        float xPointLeft;
        float xPointRight;
        ScaleRecord scaleRecord;
        boolean visible;

        public TextPoint(float xPointLeft, float xPointRight, ScaleRecord scaleRecord) {
            this.xPointLeft = xPointLeft;
            this.xPointRight = xPointRight;
            this.scaleRecord = scaleRecord;
        }

        public float getxPointLeft() {
            return xPointLeft;
        }

        public void setxPointLeft(float xPointLeft) {
            this.xPointLeft = xPointLeft;
        }

        public float getxPointRight() {
            return xPointRight;
        }

        public void setxPointRight(float xPointRight) {
            this.xPointRight = xPointRight;
        }

        public ScaleRecord getScaleRecord() {
            return scaleRecord;
        }

        public void setScaleRecord(ScaleRecord scaleRecord) {
            this.scaleRecord = scaleRecord;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * The default of 40 is replaced by 12dp converted to pixels in initPaint.
     */
    private int TextSize = 40;
    /**
     * Value range mapped onto YLength by YCoord; startPoint stays 0 here, and SetInfo sets
     * finalPoint to the largest "071" value.
     */
    private float startPoint = 0;
    private float finalPoint = 0;
    private Paint framePaint;
    private Paint linePaint;
    private Paint linePaint2;
    private Paint storkePaint;
    private Paint textPaint;
    private Paint textPaintNormal;
    /**
     * onDraw reads indices 0, 1 and 2, so at least three labels are required.
     */
    public String[] XLabel = {"0:00", "12:00", "23:59"};
    public List<ScaleRecord> Data = new ArrayList<>();
    private String tmpString;
    /**
     * Number of minute slots; XDateScale divides by 1439, so slot 0 lands at XPoint and slot 1439
     * at the right end of the axis.
     */
    private float xCalibration = 1440;
    private int xInterval;
    private int yInterval;
    /**
     * display keeps the animation thread looping, and Progress is the fraction of full bar height
     * drawn, clamped to 1 in onDraw.
     */
    private boolean display = true;
    private float Progress = 0;
    private boolean isTouch = false;
    /**
     * currData is compared by reference in onDraw, so it only matches an object in the current
     * Data list.
     */
    private ScaleRecord currScaleRecord;
    private ScaleRecord currData;
    private List<TextPoint> textPointList = new ArrayList<>();
    /**
     * On down or move, every span containing x matches and the last match wins, since neighbouring
     * spans can overlap. Up clears isTouch so the highlight disappears on the next draw. Returning
     * true keeps the later events of the gesture arriving.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouch = true;
                    float x = motionEvent.getX();
                    for (TextPoint textPoint : textPointList) {
                        if (textPoint.getScaleRecord() != null && x >= textPoint.getxPointLeft() && x <= textPoint.getxPointRight()) {
                            currData = textPoint.getScaleRecord();
                            postInvalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    isTouch = true;
                    float x1 = motionEvent.getX();
                    for (TextPoint textPoint : textPointList) {
                        if (textPoint.getScaleRecord() != null && x1 >= textPoint.getxPointLeft() && x1 <= textPoint.getxPointRight()) {
                            currData = textPoint.getScaleRecord();
                            postInvalidate();
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    isTouch = false;
                    postInvalidate();
                    break;
            }
            return true;
        }
    };

    /**
     * The three-argument constructor installs the touch listener, so every constructor path ends
     * with it registered.
     */
    public CurveBarGraphStepsChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();
    }

    public CurveBarGraphStepsChartView(Context context) {
        this(context, null);
        initPaint();
    }

    @SuppressLint("NewApi")
    public CurveBarGraphStepsChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        this.setOnTouchListener(touchListener);
    }

    private void initPaint() {
        framePaint = new Paint();
        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setAntiAlias(true);
        framePaint.setColor(getResources().getColor(R.color.black));

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.black));
        linePaint.setStrokeWidth(3);

        linePaint2 = new Paint();
        linePaint2.setStyle(Paint.Style.FILL);
        linePaint2.setAntiAlias(true);
        linePaint2.setColor(getResources().getColor(R.color.xs_text_second_color));
        linePaint2.setStrokeWidth(3);

        storkePaint = new Paint();
        storkePaint.setStyle(Paint.Style.STROKE);
        storkePaint.setColor(getResources().getColor(R.color.xs_text_second_color));
        storkePaint.setAntiAlias(true);
        // Dash pattern of 5px drawn and 5px skipped, used for the vertical guide line of the
        // touched bar.
        DashPathEffect effect1 = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        storkePaint.setPathEffect(effect1);

        TextSize = DensityUtil.dip2px(getContext(), 12);
        textPaintNormal = new Paint();
        textPaintNormal.setStyle(Paint.Style.STROKE);
        textPaintNormal.setAntiAlias(true);
        textPaintNormal.setColor(getResources().getColor(R.color.black));
        textPaintNormal.setTextSize(TextSize);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getResources().getColor(R.color.xs_text_second_color));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TextSize);
    }

    /**
     * finalPoint starts at -1 as a "not set" marker, so the first record always sets it; values
     * 120, 800 and 45 give 800. With an empty list it stays -1. The method resets Progress to 0
     * and display to true, then starts a new animation thread.
     */
    public void SetInfo(List<ScaleRecord> data, ScaleRecord currRecord) {
        currScaleRecord = currRecord;
        finalPoint = -1;
        for (ScaleRecord scaleRecord : data) {
            if (finalPoint < Float.valueOf(RecordControl.getValue(scaleRecord, "071")) || finalPoint == -1) {
                finalPoint = Float.valueOf(RecordControl.getValue(scaleRecord, "071"));
            }
        }
        Data = data;
        display = true;
        Progress = 0;
        initThread();

    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPointList.clear();

        // Integer division in order: a width of 1080 gives 720, then 360, then 120, so xInterval
        // and yInterval are 120.
        xInterval = getWidth() * 2 / 3 / 2 / 3;
        yInterval = xInterval;
        viewWidth = getWidth();
        viewHeight = viewWidth * 2 / 3;

        XPoint = DensityUtil.dip2px(getContext(), 20);
        // The baseline leaves yInterval plus 11dp below it for the axis labels. With width 1080 at
        // 3x density it is 720 - 120 - 33 = 567.
        YPoint = viewHeight - yInterval - DensityUtil.dip2px(getContext(), 11);
        XLength = viewWidth - 2 * DensityUtil.dip2px(getContext(), 20);
        // In the same example YLength is 720 - 240 - 33 = 447, so the tallest bar's top sits at y
        // = 120, leaving room above for the label box.
        YLength = viewHeight - 2 * yInterval - DensityUtil.dip2px(getContext(), 11);

        XScale = (XLabel.length == 0) ? 0 : (XLength / (XLabel.length - 1));
        // With 20dp side margins at 3x, XLength is 960, giving about 0.667 px per minute slot.
        XDateScale = XLength / (xCalibration - 1);

        // The first label is left-aligned, the second centred and the third right-aligned on the
        // axis. Widths come from textPaint but drawing uses textPaintNormal; both share TextSize.
        canvas.drawText(XLabel[0], XPoint, YPoint + TextSize, textPaintNormal);
        float width = textPaint.measureText(XLabel[1]);
        canvas.drawText(XLabel[1], (XPoint + XLength / 2) - width / 2, YPoint  + TextSize, textPaintNormal);
        width = textPaint.measureText(XLabel[2]);
        canvas.drawText(XLabel[2], XPoint + XLength - width, YPoint  + TextSize, textPaintNormal);

        for (ScaleRecord scaleRecord : Data) {
            // Records whose value is 0 get no bar and no touch span.
            if (Integer.valueOf(RecordControl.getValue(scaleRecord, "071")) == 0) {
                continue;
            }
            float xCoord = XPoint;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(scaleRecord.getTimestamp());
            Date beginDate = calendar.getTime();
            // The "151" value is read as minutes, so endDate is that many minutes before the
            // timestamp; without it both dates are equal.
            if (RecordControl.getValue(scaleRecord, "151") != null) {
                calendar.add(Calendar.MINUTE, -Integer.valueOf(RecordControl.getValue(scaleRecord, "151")));
            }
            Date endDate = calendar.getTime();

            // Midnight (hour, minute and second zeroed) of the reference record's day is the left
            // end of the axis.
            Calendar secordCalendar = Calendar.getInstance();
            secordCalendar.setTimeInMillis(currScaleRecord.getTimestamp());
            secordCalendar.set(Calendar.HOUR_OF_DAY, 0);
            secordCalendar.set(Calendar.MINUTE, 0);
            secordCalendar.set(Calendar.SECOND, 0);

            long[] distanceTimes = DateDistance.getDistanceTimes(secordCalendar.getTime(), beginDate, true);
            // Element 2 of the result is used as the bar's slot index on the 1440-slot axis.
            long xValue = distanceTimes[2];

            if (currData == scaleRecord && isTouch) {
                // Bar top = YPoint - (YPoint - YCoord) * Progress. With max 800, a value of 400
                // and YLength 447, YCoord is 567 - 223.5 = 343.5, so at Progress 0.5 the top is at
                // 455.25. The highlighted bar spans five slots either side, wider than the normal
                // three.
                canvas.drawRect(XPoint + XDateScale * xValue - (XDateScale * 5), YPoint - (YPoint - YCoord(RecordControl.getValue(scaleRecord, "071"))) * ((Progress > 1) ? 1 : Progress), XPoint + XDateScale * xValue + (XDateScale * 5), YPoint, linePaint);
                float dis = DensityUtil.sp2px(getContext(),5);
                DateFormat formatter = new SimpleDateFormat("HH:mm");
                // The label shows the earlier time first, then the timestamp time, then the value
                // and a fixed suffix.
                tmpString = formatter.format(endDate) + " - " + formatter.format(beginDate);
                tmpString = tmpString + " " + RecordControl.getValue(scaleRecord, "071") + "步";
                xCoord = XPoint + xValue * XDateScale;
                float xToDrawStringAt = xCoord;
                // The text baseline sits at half of xInterval from the top, 60 in the width-1080
                // example.
                float yToDrawStringAt = 0 + xInterval / 2;
                //draw input at the top
                float size = textPaint.measureText(tmpString) / 2;
                float distance = size + dis;
                // The dashed guide runs from the baseline up to the label at the bar's centre x.
                Path path = new Path();
                path.moveTo(xCoord, YPoint);
                path.lineTo(xCoord, yToDrawStringAt);
                canvas.drawPath(path, storkePaint);

                // Shifts the label centre so the box, which extends distance on each side, stays
                // inside the view; xCoord 30 with distance 100 moves the centre to 100.
                if ((xToDrawStringAt - distance) < 0) {
                    xToDrawStringAt = 0 + distance;
                } else if (xToDrawStringAt + distance > getWidth()) {
                    xToDrawStringAt = getWidth() - distance;
                }
                RectF inRect = new RectF(xToDrawStringAt - distance, yToDrawStringAt - TextSize - dis,
                        xToDrawStringAt + distance, yToDrawStringAt + dis);

                canvas.drawRoundRect(inRect, DensityUtil.sp2px(getContext(), 12f), DensityUtil.sp2px(getContext(), 12f), framePaint);
                canvas.drawText(tmpString, xToDrawStringAt - size, yToDrawStringAt, textPaint);
            } else {
                canvas.drawRect(XPoint + (xValue - 3) * XDateScale, YPoint - (YPoint - YCoord(RecordControl.getValue(scaleRecord, "071"))) * ((Progress > 1) ? 1 : Progress), XPoint + (xValue + 3) * XDateScale, YPoint, linePaint2);
            }
            // The hit span is always three slots either side, even for the wider highlighted bar.
            textPointList.add(new TextPoint(XPoint + (xValue - 3) * XDateScale, XPoint + (xValue + 3) * XDateScale, scaleRecord));
        }

    }

    /**
     * Maps a value linearly so startPoint lands at YPoint and finalPoint at YPoint - YLength.
     * Values below startPoint, or text that fails to parse, return -999. A zero range returns the
     * baseline, avoiding a division by zero.
     */
    private float YCoord(String Yvalue) { //坐标转换
        float tmp;
        try {
            if (Float.valueOf(Yvalue) < startPoint) {
                return -999;
            }

            tmp = Float.valueOf(Yvalue) - startPoint;
        } catch (Exception e) {
            return -999;
        }
        if ((finalPoint - startPoint) == 0) {
            return YPoint;
        }
        return YPoint - tmp * YLength / (finalPoint - startPoint);

    }

    /**
     * Each call starts a separate thread running the same runnable.
     */
    private void initThread() {
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Runs on the looper of the thread that created the view. Starting from 0, about 20 messages
     * bring Progress to 1, after which display turns false and the runnable's loop ends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            //修改lineView
            if (Progress < 1) {
                Progress += 0.05;
            } else {
                display = false;
            }

            postInvalidate();

        }
    };

    //线程
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // One message every 15 ms gives an animation of roughly 300 ms. An interrupt is only
            // logged, and the loop continues while display is true.
            while (display) {
                //通知handler    更新lineview
                Message msg = new Message();
                handler.sendMessage(msg);

                try {
                    Thread.sleep(15);

                } catch (InterruptedException e) {

                    System.err.println("InterruptedException！线程关闭");
                }

            }
            if (!display) {
                // Sets Progress to exactly 1 so the final frame draws full-height bars;
                // postInvalidate may be called from this non-UI thread.
                Progress = 1;
                postInvalidate();
            }


        }
    };
}
