/*
 * Draws a horizontally scrollable kilocalorie line chart. setData scales each point against the
 * largest kcal, spaces points spacingOfX apart after a half-screen left margin and selects the
 * last point. onMeasure sizes the view to fit every point. onDraw draws the line, dots and labels,
 * plus the value above the chosen point. tabIndex picks the label format and is read at draw time.
 */
package com.callelia.fitness.business.datacenter.linechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 千卡折线图：每个点占 spacingOfX 宽，点的高度按本页最大千卡的比例，底下标日期（tabIndex 0 日、1 周、2 月）。
 * 选中的点显示它的千卡数。放在 KcalLineChartHorizontalScrollView 里横向滚动。
 */
public class KcalGraphView extends View {

    private static final float COORDINATE_MARGIN_TOP_DP = 60;
    private static final float COORDINATE_MARGIN_BOTTOM_DP = 30;
    private static final float TOTAL_Y_DP = 200;

    /** 一屏显示的点数 */
    public static int SHOW_NUM = 8;

    public float coordinateMarginTop;
    public float coordinateMarginBottom;
    public float coordinateMarginLeft;
    public float coordinateMarginRight;
    public float mTotalHeight;
    public float spacingOfX;

    /** 0 按日，1 按周，2 按月 */
    public int tabIndex = 0;

    public ArrayList<PointF> points = new ArrayList<>();
    private List<KcalGraphItem> items = new ArrayList<>();
    /**
     * -1 means no point is chosen, so no dot is highlighted.
     */
    private int currentIndex = -1;

    /** 最近一次按下的位置，调用方据此判断点击和拖动 */
    public float viewX;
    public float viewY;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint chosenTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPointImage;
    private Bitmap mChoosePointImage;

    public KcalGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTotalHeight = UIUtils.dip2px(context, TOTAL_Y_DP);
        // SHOW_NUM is read only here, so changing it later affects only views built afterwards.
        // The division is integer, e.g. 1080 px / 8 = 135 px per point.
        spacingOfX = getResources().getDisplayMetrics().widthPixels / SHOW_NUM;
        coordinateMarginTop = UIUtils.dip2px(context, COORDINATE_MARGIN_TOP_DP);
        coordinateMarginBottom = UIUtils.dip2px(context, COORDINATE_MARGIN_BOTTOM_DP);
        // Half-screen margins let the first and last points scroll to the centre.
        coordinateMarginLeft = getResources().getDisplayMetrics().widthPixels / 2;
        // On a 1080 px screen with 10 points, the width is 10×135 + 540 + 405 = 2295 px. The last
        // point sits at 9×135 + 540 = 1755, exactly 540 px from the right edge.
        coordinateMarginRight = getResources().getDisplayMetrics().widthPixels / 2 - spacingOfX;

        linePaint.setColor(Color.parseColor("#FE5C80"));
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UIUtils.dip2px(context, 11));
        chosenTextPaint.setColor(Color.parseColor("#FE5C80"));
        chosenTextPaint.setTextAlign(Paint.Align.CENTER);
        chosenTextPaint.setTextSize(UIUtils.dip2px(context, 14));
        mPointImage = BitmapFactory.decodeResource(getResources(), R.mipmap.data_dot);
        mChoosePointImage = BitmapFactory.decodeResource(getResources(), R.mipmap.data_dot_border);
    }

    /**
     * 设置数据并算出每个点的位置；默认选中最后一个点。
     */
    public void setData(List<KcalGraphItem> items) {
        this.items = items;
        double max = 0;
        // A null list throws here; an empty one leaves max at 0, no points and currentIndex at -1.
        for (KcalGraphItem item : items) {
            max = Math.max(max, item.kcal);
        }
        // With 200, 60 and 30 dp, the band is 110 dp: the maximum sits at 60 dp, half of it at 115
        // dp and zero at 170 dp.
        float usable = mTotalHeight - coordinateMarginTop - coordinateMarginBottom;
        points = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // When every value is 0, all points lie on the bottom of the band instead of dividing
            // by zero.
            float ratio = max == 0 ? 0 : (float) (items.get(i).kcal / max);
            float x = i * spacingOfX + coordinateMarginLeft;
            float y = coordinateMarginTop + usable * (1 - ratio);
            points.add(new PointF(x, y));
        }
        currentIndex = items.size() - 1;
        // Width depends on the item count, so a layout pass is needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Does not redraw; the new choice shows on the next invalidate.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i + 1 < points.size(); i++) {
            PointF a = points.get(i);
            PointF b = points.get(i + 1);
            canvas.drawLine(a.x, a.y, b.x, b.y, linePaint);
        }
        // Both sizes are checked because points is public and can be replaced apart from items.
        for (int i = 0; i < points.size() && i < items.size(); i++) {
            PointF p = points.get(i);
            KcalGraphItem item = items.get(i);
            Bitmap dot = i == currentIndex ? mChoosePointImage : mPointImage;
            // Skipped when the bitmap could not be decoded.
            if (dot != null) {
                canvas.drawBitmap(dot, p.x - dot.getWidth() / 2f, p.y - dot.getHeight() / 2f, null);
            }
            // All labels share one baseline at mTotalHeight, below the band's bottom margin.
            canvas.drawText(label(item), p.x, mTotalHeight, textPaint);
            if (i == currentIndex) {
                // Shown rounded to whole kilocalories, 14 dp above the point.
                canvas.drawText(Math.round(item.kcal) + "千卡", p.x, p.y - UIUtils.dip2px(getContext(), 14), chosenTextPaint);
            }
        }
    }

    /**
     * 日：MM-dd；周：第n周；月：n月。
     */
    private String label(KcalGraphItem item) {
        if (tabIndex == 1) {
            return "第" + item.index + "周";
        } else if (tabIndex == 2) {
            // Month labels parse characters 5–7 of yyyy-MM-dd, so month 03 becomes 3月. A date
            // shorter than 7 characters is shown as is, and non-digits in that slot throw.
            return item.date.length() >= 7 ? Integer.parseInt(item.date.substring(5, 7)) + "月" : item.date;
        }
        // Day labels keep the MM-dd part; shorter strings are shown whole.
        return item.date.length() >= 10 ? item.date.substring(5, 10) : item.date;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given measure specs are ignored; an empty chart still reserves one slot of width.
        int count = Math.max(items.size(), 1);
        setMeasuredDimension((int) (count * spacingOfX + coordinateMarginLeft + coordinateMarginRight),
                (int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press position is stored; every event still goes to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewX = event.getX();
            viewY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
