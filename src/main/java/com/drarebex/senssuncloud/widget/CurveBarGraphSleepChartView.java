/*
 * Draws a sleep timeline chart. SetInfo takes a start/end time pair, a list of records and the
 * number of x-axis units, then starts a background thread that posts to a Handler every 10 ms so
 * the bar heights grow from zero to full. onDraw lays out the axes from the view width. It turns
 * each record's offset from the start time and its duration into a bar whose height is set by its
 * sleep state, and saves each bar's x-span in textPointList. The touch listener hit-tests those
 * spans to pick currData, and the next onDraw draws a dashed line and a time-range tooltip above
 * that bar while a finger is down.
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
import com.callelia.fitness.main.ApplicationEx;
import com.util.Calendar.DateDistance;
import com.util.LOG;
import com.util.dip2px.DensityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能介绍：睡眠趋势报告
 */
public class CurveBarGraphSleepChartView extends View {

    /**
     * XPoint is the left margin (20dp) and YPoint the y of the bar baseline; both, with the
     * lengths and scales below, are recomputed at the start of every onDraw.
     */
    public int XPoint;
    public int YPoint;
    public float XLength;
    public float YLength;
    public float XScale;
    /**
     * Pixels per x-axis unit, found as XLength divided by xCalibration; a record's offset and
     * duration are multiplied by it to place its bar.
     */
    public float XDateScale;
    public int viewWidth = 456;
    public int viewHeight = 456;
    private int TextSize;

    /**
     * onDraw reads index 0 as the time origin and, when the array is not empty, also reads index 1
     * for the right label, so it needs two entries.
     */
    public Date[] XLabel = new Date[]{};

    public List<ScaleRecord> Data = new ArrayList<ScaleRecord>();

    private Paint framePaint;//提示框画笔
    private Paint textPaint ;//文字画笔
    private Paint storkePaint;//虚线画笔
    private Paint linePaint;
    private Paint textPaintNormal ;

    private boolean display = false;
    /**
     * Animation fraction from 0 to 1 that scales every bar's height; the Handler raises it by 0.02
     * per message, so about 50 messages reach full height.
     */
    private float Progress = 0;
    /**
     * Record whose bar was last hit by a touch; it keeps its value after the finger lifts, but the
     * tooltip is drawn only while isTouch is true.
     */
    private ScaleRecord currData;
    private boolean isTouch;
    private int xInterval;
    private int yInterval;
    /**
     * Total number of x-axis units across XLength; SetInfo replaces it.
     */
    private float xCalibration = 7;
    /**
     * Bar x-spans from the latest onDraw, cleared and rebuilt on each draw so touch hit-tests
     * match what is on screen.
     */
    private List<TextPoint> textPointList = new ArrayList<TextPoint>();

    /**
     * Runs on the looper of the thread that creates the view. Each message advances Progress, and
     * once Progress reaches 1 it clears display so the worker loop ends, then asks for a redraw.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Progress < 1)
                Progress += 0.02;
            else
                display = false;
            postInvalidate();
        }
    };

    /**
     * Worker loop that posts one message every 10 ms while display is true; when the loop ends it
     * pins Progress to 1 and redraws, so the bars finish at full height even if the last step fell
     * short.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            while (display) {
                Message m = new Message();
                handler.sendMessage(m);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    System.err.println("InterruptedException！线程关闭");
                }
            }
            if (!display) {
                Progress = 1f;
                postInvalidate();
            }
        }
    };


    /**
     * The one- and two-argument constructors chain down to the three-argument one and then call
     * initPaint again, which rebuilds the same paints.
     */
    public CurveBarGraphSleepChartView(Context context) {
        this(context, null);
        initPaint();
    }

    public CurveBarGraphSleepChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();
    }

    /**
     * TextSize must be set before initPaint, because the two text paints take their size from it.
     */
    public CurveBarGraphSleepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextSize = DensityUtil.dip2px(getContext(), 12f);
        initPaint();
        setOnTouchListener(touchListener);
    }


    /**
     * Builds a black fill for the tooltip box, a black fill for bars whose color onDraw changes
     * per sleep state, a dashed stroke for the tooltip line, and two text paints of TextSize.
     */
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

        storkePaint = new Paint();
        storkePaint.setStyle(Paint.Style.STROKE);
        storkePaint.setColor(getResources().getColor(R.color.xs_text_second_color));
        storkePaint.setAntiAlias(true);
        // Dash pattern of 5px on and 5px off, starting 1px into the pattern.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        storkePaint.setPathEffect(dashPathEffect);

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
     * @param XLabel 起止时间
     * @param data    睡眠记录
     * @param xCalibration X轴总刻度数
     */
    public void SetInfo(Date[] XLabel,List<ScaleRecord> data,long xCalibration ) {
        this.XLabel = XLabel;
        this.xCalibration = xCalibration;
        Data = data;
        // Resetting Progress and setting display before starting the thread restarts the grow
        // animation from zero for the new data.
        Progress = 0;
        display = true;
        initThread();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPointList.clear();
        // The grid step is computed as width*2/3/2/3 in integer steps; for a 900px-wide view that
        // is 1800/3=600, /2=300, /3=100, so xInterval and yInterval are both 100.
        xInterval = getWidth() * 2 / 3 / 2 / 3;
        yInterval = xInterval;

        viewWidth = getWidth() ;
        // The layout height is two thirds of the width, e.g. 600 for 900px, whatever the measured
        // height is.
        viewHeight = getWidth() * 2 / 3;


        XPoint =DensityUtil.dip2px(getContext(),20);
        // The baseline sits one grid step plus 11dp above the bottom of that area; YLength leaves
        // one more step above the tallest bar for the tooltip.
        YPoint = viewHeight - yInterval -DensityUtil.dip2px(getContext(),11);
        XLength = (viewWidth - DensityUtil.dip2px(getContext(),20)*2 ) ;
        YLength = (viewHeight -( yInterval * 2) - DensityUtil.dip2px(getContext(),11) );

        XScale = XLabel.length == 0 ? 0 : XLength / XLabel.length;
        // With XLength 780 and xCalibration 390, each unit is 2px.
        XDateScale = XLength / xCalibration;

        if (XLabel.length > 0) {
            // The start time goes at the left edge and the end time right-aligned to XLength, both
            // one text height below the baseline.
            DateFormat df = new SimpleDateFormat("HH:mm");
            if (XLabel[0] != null)
                canvas.drawText(df.format(XLabel[0]), XPoint, YPoint +TextSize, textPaintNormal);
            if (XLabel[1] != null) {
                float f = textPaint.measureText(df.format(XLabel[1]));
                canvas.drawText(df.format(XLabel[1]), XPoint + XLength - f, YPoint +TextSize, textPaintNormal);
            }
        }
        for (ScaleRecord curr : Data) {
            //231为时长分钟数，232为睡眠状态
            String value = RecordControl.getValue(curr, "231");
            // Records without a duration (key 231) are skipped entirely and get no hit-test span.
            if (value == null) continue;
            // A missing state defaults to -1, which matches no case below, so such a record draws
            // no bar but still gets a span.
            String[] durationAndState={ RecordControl.getValue(curr, "231") == null?"0" : RecordControl.getValue(curr, "231"),
                    RecordControl.getValue(curr, "232") == null ? "-1" : RecordControl.getValue(curr, "232")};//睡眠状态int  深睡 1，浅睡 2，清醒 3
            // dist[2] serves as the record's offset from XLabel[0] in the duration's units, so the
            // bar spans XPoint+dist[2]*XDateScale to XPoint+(dist[2]+duration)*XDateScale.
            long[] dist = DateDistance.getDistanceTimes(XLabel[0],new Date(curr.getTimestamp()),true);
            // The tooltip is drawn only for the touched record while a finger is down; it is drawn
            // before the bar, so the bar paints over the lower part of the dashed line.
            if(currData==curr&&isTouch){
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(curr.getTimestamp());
                Date startDate = c.getTime();
                if(RecordControl.getValue(curr, "231") !=null)
                    c.add(Calendar.MINUTE,Integer.valueOf( RecordControl.getValue(curr, "231")));
                Date endDate = c.getTime();

                int stringWidth =5;
                float padding = DensityUtil.sp2px(getContext(),stringWidth);
                DateFormat format1 = new SimpleDateFormat("HH:mm");
                String str = format1.format(startDate)+" - "+format1.format(endDate);

                // Midpoint of the bar, which simplifies to XPoint+(dist[2]+duration/2)*XDateScale;
                // with XPoint 40, dist[2] 60, duration 30 and scale 2, that is 40+75*2=190.
                float startPointStrokeX = XPoint+dist[2]*XDateScale+  (XPoint+(dist[2]+Integer.valueOf(durationAndState[0]))*XDateScale-(XPoint+dist[2]*XDateScale))/2;
                float startPointStrokeY = yInterval/2;
                float endPointStrokeX = startPointStrokeX;
                float endPointStrokeY = YPoint;
                float xstringWidth= textPaint.measureText(str)/2;
                float radius =  xstringWidth + padding;
                // The dashed line runs from the baseline up to half a grid step from the top at
                // the bar's midpoint; it is drawn before the box is clamped, so it stays over the
                // bar.
                Path path = new Path();
                path.moveTo(startPointStrokeX, endPointStrokeY);
                path.lineTo(endPointStrokeX, startPointStrokeY);
                canvas.drawPath(path, storkePaint);

                // 提示框不超出左右边界
                if(startPointStrokeX - radius <0){
                    startPointStrokeX = radius;
                }else if(startPointStrokeX + radius > getWidth()){
                    startPointStrokeX = getWidth()-radius;
                }
                // The box is centred on the possibly shifted x and extends one text height plus
                // padding above the text baseline and padding below it, with a corner radius of
                // 12sp.
                canvas.drawRoundRect(new RectF(startPointStrokeX - radius, startPointStrokeY - TextSize-padding,startPointStrokeX + radius,startPointStrokeY+padding),
                        DensityUtil.sp2px(getContext(), (stringWidth+7)), DensityUtil.sp2px(getContext(), (stringWidth+7)), framePaint);
                canvas.drawText(str, startPointStrokeX - xstringWidth, startPointStrokeY, textPaint);
            }
            // Sleep state picks the color and height: 1 gives the full YLength, 2 two thirds and 3
            // one third, each times Progress capped at 1.
            switch (Integer.valueOf(durationAndState[1])) {
                case 1:
                    linePaint.setColor(getResources().getColor(R.color.halfProgress6));
                    canvas.drawRect(XPoint+dist[2]*XDateScale, YPoint - YLength * (Progress > 1 ? 1 : Progress)  , XPoint+(dist[2]+Integer.valueOf(durationAndState[0]))*XDateScale, YPoint, linePaint);
                    break;
                case 2:
                    linePaint.setColor(getResources().getColor(R.color.halfProgress5));
                    canvas.drawRect(XPoint+dist[2]*XDateScale, YPoint - YLength *2/3  * (Progress > 1 ? 1 : Progress)  , XPoint+(dist[2]+Integer.valueOf(durationAndState[0]))*XDateScale, YPoint, linePaint);
                    break;
                case 3:
                    linePaint.setColor(getResources().getColor(R.color.halfProgress4));
                    canvas.drawRect(XPoint+dist[2]*XDateScale, YPoint - YLength /3  * (Progress > 1 ? 1 : Progress)  , XPoint+(dist[2]+Integer.valueOf(durationAndState[0]))*XDateScale, YPoint, linePaint);
                    break;
            }
            // The span saved for the touch listener uses the same x bounds as the bar.
            textPointList.add(new TextPoint(XPoint+dist[2]*XDateScale,XPoint+(dist[2]+Integer.valueOf(durationAndState[0]) )*XDateScale ,curr));
            LOG.e("curveSize",XDateScale +"x "+ dist[2] +" x :" + ((dist[2]+Integer.valueOf(durationAndState[0]))  * XDateScale) +" xLength:"+ XLength +" 231:"+ RecordControl.getValue(curr, "231") +" 232:"+ RecordControl.getValue(curr, "232")+" YYMMDD"+(new SimpleDateFormat(ApplicationEx.default1DFTIME)).format(new Date(curr.getTimestamp())));
        }
    }
    /**
     * Each call starts a new thread, which runs until the Handler clears display.
     */
    private void initThread() {
        new Thread(runnable).start();
    }


    /**
     * Down and move both set isTouch and pick the record whose saved span contains x; when spans
     * overlap, the last match in list order wins. Up clears isTouch and redraws to hide the
     * tooltip.
     */
    OnTouchListener touchListener =  new OnTouchListener() {
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    isTouch = true;

                    float x = motionEvent.getX();
                    for(TextPoint point:textPointList){
                        if(point.getScaleRecord()!=null)
                            if(x>=point.getxPointLeft()&&x<=point.getxPointRight()){
                                currData = point.getScaleRecord();
                                postInvalidate();
                            }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    isTouch = true;
                    x = motionEvent.getX();
                    for(TextPoint point:textPointList){
                        if(point.getScaleRecord()!=null)
                            if(x>=point.getxPointLeft()&&x<=point.getxPointRight()){
                                currData = point.getScaleRecord();
                                postInvalidate();
                            }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isTouch = false;
                    postInvalidate();
                    break;

            }
            // Returning true consumes the down event, which is needed to receive the following
            // move and up events.
            return true;
        }
    };

    /**
     * Holds the horizontal pixel span of one record's bar and the record itself; onDraw builds
     * these and the touch listener reads them.
     */
    public class TextPoint{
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
}
