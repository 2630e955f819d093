/*
 * Keeps two rectangles in view coordinates: imageRect, where the bitmap is drawn fitted and
 * centred, and crop, the frame, which is kept inside imageRect. resetFrame recomputes both
 * whenever the bitmap, the aspect mode or the view size changes, so the user's frame is lost then.
 * ACTION_DOWN decides between moving the frame and dragging a corner, and each move is applied
 * from the last touch point. getCroppedImage maps crop back to bitmap pixels through the fit
 * scale.
 */
package com.callelia.fitness.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture with a crop frame over it: dragging inside the frame moves it, dragging a
 * corner resizes it (as a square when the aspect ratio is fixed), always within the picture.
 * getCroppedImage cuts the framed part out of the full-size bitmap; rotateImage turns the
 * picture.
 */
public class CropImageView extends View {

    private static final float MIN_SIZE_DP = 40;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final RectF imageRect = new RectF();
    private final RectF crop = new RectF();
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int dragCorner = -1;
    private boolean moving;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(Color.argb(150, 0, 0, 0));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        resetFrame();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // The rotated copy replaces the bitmap and the frame is reset, because the fit changes;
        // e.g. 90 degrees swaps width and height.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        resetFrame();
    }

    /** The part of the picture inside the frame, at the picture's full size; null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        // Bitmap pixels per view pixel. A 2000px wide bitmap drawn 500px wide gives 4, so a frame
        // edge 100px right of imageRect.left maps to x = 400.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((crop.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((crop.top - imageRect.top) * scale));
        // Width and height are capped by what remains of the bitmap past x and y, since rounding
        // can reach a pixel beyond its edge.
        int w = Math.min(bitmap.getWidth() - x, Math.round(crop.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(crop.height() * scale));
        if (w <= 0 || h <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /** Fits the picture to the view and puts the frame in its middle, 80% of its size. */
    private void resetFrame() {
        // Before layout (width 0) or without a bitmap, only a redraw is requested; onSizeChanged
        // comes back here once the size is known.
        if (bitmap == null || getWidth() == 0) {
            invalidate();
            return;
        }
        // The smaller ratio keeps the whole picture visible. A 1000x500 bitmap in a 400x400 view
        // scales by 0.4 to 400x200, with 100px left above and below.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float cw = w * 0.8f;
        float ch = h * 0.8f;
        if (fixedAspectRatio) {
            // With a fixed ratio the frame becomes a square on the shorter side, so 320x160
            // becomes 160x160.
            cw = ch = Math.min(cw, ch);
        }
        crop.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2,
                imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // Four strips dim the picture outside the frame: full-width bands above and below, then
        // side pieces between them, so no area is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, crop.top, dimPaint);
        canvas.drawRect(imageRect.left, crop.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, imageRect.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = corner(x, y);
                // A hit near a corner wins over a move, even inside the frame. Returning false for
                // a touch outside the frame means this view gets no further events of that
                // gesture.
                moving = dragCorner < 0 && crop.contains(x, y);
                lastX = x;
                lastY = y;
                return dragCorner >= 0 || moving;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    // dx is clamped between imageRect.left - crop.left and imageRect.right -
                    // crop.right, so the frame stops at the picture's edge without changing size.
                    float dx = Math.max(imageRect.left - crop.left, Math.min(x - lastX, imageRect.right - crop.right));
                    float dy = Math.max(imageRect.top - crop.top, Math.min(y - lastY, imageRect.bottom - crop.bottom));
                    crop.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Any other action, up and cancel included, ends the drag.
                dragCorner = -1;
                moving = false;
                return true;
        }
    }

    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 if no corner is near. */
    private int corner(float x, float y) {
        // A corner counts as hit within 24dp on both axes. Corners are tried in order, so on a
        // small frame the first match wins.
        float slop = 24 * getResources().getDisplayMetrics().density;
        float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) < slop && Math.abs(y - corners[i][1]) < slop) {
                return i;
            }
        }
        return -1;
    }

    private void resize(float x, float y) {
        float min = MIN_SIZE_DP * getResources().getDisplayMetrics().density;
        boolean left = dragCorner == 0 || dragCorner == 3;
        boolean top = dragCorner == 0 || dragCorner == 1;
        // The corner opposite the dragged one stays where it is.
        float ax = left ? crop.right : crop.left;
        float ay = top ? crop.bottom : crop.top;
        // The width is the distance from the fixed corner to the finger, capped by the room to the
        // picture's edge on that side, then raised to at least the 40dp minimum.
        float w = Math.max(min, Math.min(Math.abs(x - ax), left ? ax - imageRect.left : imageRect.right - ax));
        float h = Math.max(min, Math.min(Math.abs(y - ay), top ? ay - imageRect.top : imageRect.bottom - ay));
        if (fixedAspectRatio) {
            w = h = Math.min(w, h);
        }
        crop.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
