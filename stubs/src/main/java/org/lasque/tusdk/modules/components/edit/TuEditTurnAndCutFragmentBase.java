// Stand-in for TuSDK's TuEditTurnAndCutFragmentBase (the camera/filter SDK is not served): the
// turn-and-cut editor screen's base, which holds the input image, reports errors to its listener
// and hands finished results back on the main thread.
package org.lasque.tusdk.modules.components.edit;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.view.TuSdkTouchImageView;
import org.lasque.tusdk.core.view.widget.TuMaskRegionView;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.ComponentErrorType;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;

public abstract class TuEditTurnAndCutFragmentBase extends TuFragment {
    private Bitmap image;
    private TuSdkComponentErrorListener errorListener;
    private boolean showResultPreview;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setErrorListener(TuSdkComponentErrorListener listener) {
        errorListener = listener;
    }

    protected void notifyError(TuSdkResult result, ComponentErrorType type) {
        if (errorListener != null) errorListener.onComponentError(this, result, new Error(type.name()));
    }

    public abstract View getImageWrapView();

    public abstract TuSdkTouchImageView getImageView();

    public abstract TuMaskRegionView getCutRegionView();

    public abstract TuSdkSize getCutSize();

    protected abstract boolean handleSwitchFilter(String code);

    protected abstract void processedFilter(Bitmap image);

    protected abstract void handleCompleteButton();

    protected abstract void asyncEditWithResult(TuSdkResult result);

    protected abstract void notifyProcessing(TuSdkResult result);

    /** Puts the input image into the result. */
    protected void loadOrginImage(TuSdkResult result) {
        result.image = image;
    }

    public boolean isShowResultPreview() {
        return showResultPreview;
    }

    public void setShowResultPreview(boolean show) {
        showResultPreview = show;
    }

    /** True when a preview screen took the result; the stand-in has no preview screen. */
    protected boolean showResultPreview(TuSdkResult result) {
        return false;
    }

    /** Hands the finished result to notifyProcessing on the main thread. */
    protected void asyncProcessingIfNeedSave(final TuSdkResult result) {
        new Handler(Looper.getMainLooper()).post(() -> notifyProcessing(result));
    }
}
