// Stand-in for MPAndroidChart's LineChart (com.github.mikephil, not served by the registry): draws
// each data set as a line (straight or a horizontal Bézier curve) with its fill, circles and the
// dashed mark of the selected point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            if (!(mData.getDataSetByIndex(s) instanceof LineDataSet)) continue;
            LineDataSet set = (LineDataSet) mData.getDataSetByIndex(s);
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            if (count == 0) continue;
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX()), y = yToPixel(e.getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER || set.mode == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (prevX + x) / 2;
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else if (set.mode == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x, prevY);
                    line.lineTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.drawFilled) {
                float fillY = set.fillFormatter != null
                        ? yToPixel(set.fillFormatter.getFillLinePosition(set, this)) : content.bottom;
                Path fill = new Path(line);
                fill.lineTo(prevX, fillY);
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), fillY);
                fill.close();
                int save = canvas.save();
                canvas.clipPath(fill);
                Drawable drawable = set.fillDrawable;
                if (drawable != null) {
                    RectF bounds = new RectF();
                    fill.computeBounds(bounds, true);
                    drawable.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                    drawable.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.fillColor);
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                    paint.setAlpha(255);
                }
                canvas.restoreToCount(save);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(set.lineWidth);
            paint.setColor(set.color);
            canvas.drawPath(line, paint);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX()), y = yToPixel(e.getY());
                if (set.drawCircles) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.circleColor);
                    canvas.drawCircle(x, y, set.circleRadius, paint);
                    if (set.drawCircleHole) {
                        paint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, set.circleRadius / 2, paint);
                    }
                }
                if (set.drawIcons && e.getIcon() != null) {
                    Drawable icon = e.getIcon();
                    int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
                    icon.draw(canvas);
                }
                if (set.drawValues) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.color);
                    paint.setTextSize(set.valueTextSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Value labels use the left axis's label format in this stub; MPAndroidChart
                    // formats them with the data set's value formatter.
                    canvas.drawText(getAxisLeft().getFormattedLabel(e.getY()), x, y - set.circleRadius - 4, paint);
                }
            }
            // Only the vertical mark is drawn here, in a fixed grey; MPAndroidChart also draws the
            // horizontal one by default and colours both with the set's highlight colour.
            if (highlight != null && highlight.getDataSetIndex() == s && set.drawHighlightIndicators) {
                float hx = xToPixel(highlight.getX());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(0xFFBBBBBB);
                paint.setPathEffect(set.highlightDashEffect);
                canvas.drawLine(hx, content.top, hx, content.bottom, paint);
                paint.setPathEffect(null);
            }
        }
    }
}
