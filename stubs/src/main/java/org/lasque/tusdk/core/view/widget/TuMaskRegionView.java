// Stand-in for TuSDK's TuMaskRegionView (the camera/filter SDK is not served): darkens the view
// outside a centred region of a given aspect ratio and outlines the region.
package org.lasque.tusdk.core.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.RectHelper;

public class TuMaskRegionView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int edgeMaskColor = 0x80000000, edgeSideColor = 0xFFFFFFFF;
    private float edgeSideWidth = 1;
    private TuSdkSize regionSize;

    public TuMaskRegionView(Context context) {
        super(context);
    }

    public TuMaskRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeMaskColor(int color) {
        edgeMaskColor = color;
        invalidate();
    }

    public void setEdgeSideColor(int color) {
        edgeSideColor = color;
        invalidate();
    }

    public void setEdgeSideWidthDP(int dp) {
        edgeSideWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /** The region takes this size's aspect ratio. */
    public void setRegionSize(TuSdkSize size) {
        regionSize = size;
        invalidate();
    }

    /** The region, in this view's coordinates: the whole view until a region size is set. */
    public Rect getRegionRect() {
        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        if (regionSize == null || !regionSize.isSize() || bounds.isEmpty()) return bounds;
        return RectHelper.makeRectWithAspectRatioInsideRect(regionSize, bounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getRegionRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(edgeMaskColor);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(edgeSideWidth);
        paint.setColor(edgeSideColor);
        canvas.drawRect(r, paint);
    }
}
