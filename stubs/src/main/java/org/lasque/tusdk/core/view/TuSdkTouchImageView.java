// Stand-in for TuSDK's TuSdkTouchImageView (the camera/filter SDK is not served): an ImageView
// that keeps the turn given to its image, lets the user drag and pinch it, and tells which part
// of the image it shows.
package org.lasque.tusdk.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class TuSdkTouchImageView extends ImageView implements TuSdkTouchImageViewInterface {
    private ImageOrientation orientation = ImageOrientation.Up;
    private View invalidateTarget;
    private OnTouchImageViewListener touchListener;
    private float zoom = 1;
    private float lastX, lastY;
    private final ScaleGestureDetector scaleDetector;

    public TuSdkTouchImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(Math.max(1, zoom * detector.getScaleFactor()));
                return true;
            }
        });
    }

    public void setInvalidateTargetView(View view) {
        invalidateTarget = view;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchListener = listener;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        setScaleX(zoom);
        setScaleY(zoom);
        if (invalidateTarget != null) invalidateTarget.invalidate();
    }

    public ImageOrientation getImageOrientation() {
        return orientation;
    }

    /** Shows a new image; the stand-in has no transition, so it is never in an animation. */
    public void setImageBitmapWithAnim(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public boolean isInAnimation() {
        return false;
    }

    /** Turns or mirrors the shown image and keeps the new orientation. */
    public void changeImageAnimation(LsqImageChangeType type) {
        int degree = orientation.getDegree();
        boolean mirrored = orientation.isMirrored();
        switch (type) {
            case TypeImageChangeTurnLeft: degree -= 90; break;
            case TypeImageChangeTurnRight: degree += 90; break;
            case TypeImageChangeMirrorHorizontal: mirrored = !mirrored; break;
            case TypeImageChangeMirrorVertical: mirrored = !mirrored; degree += 180; break;
        }
        orientation = ImageOrientation.get(degree, mirrored);
        // The new turn is set at once, while the SDK's view animates it; that is why isInAnimation
        // here can always give false.
        setRotation(orientation.getDegree());
        setScaleX(orientation.isMirrored() ? -zoom : zoom);
    }

    /** The part of the image shown in the view, in fractions (0..1) of the image. */
    public RectF getZoomedRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return new RectF(0, 0, 1, 1);
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix m = new Matrix(getImageMatrix());
        m.postScale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        m.postTranslate(getTranslationX(), getTranslationY());
        RectF shown = new RectF(image);
        m.mapRect(shown);
        RectF visible = new RectF(0, 0, getWidth(), getHeight());
        if (!visible.intersect(shown)) return new RectF(0, 0, 1, 1);
        return new RectF((visible.left - shown.left) / shown.width(), (visible.top - shown.top) / shown.height(),
                (visible.right - shown.left) / shown.width(), (visible.bottom - shown.top) / shown.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) touchListener.onMove();
                break;
        }
        return true;
    }
}
