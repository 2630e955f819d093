// Stand-in for TuSDK's still camera (the camera/filter SDK is not served; a camera renderer is
// not rebuilt). It keeps its settings and the facing, and reports its state changes; it shows no
// preview and takes no picture, so no picture is ever reported.
package org.lasque.tusdk.core.utils.hardware;

import android.content.Context;
import android.view.ViewGroup;

public class TuSdkStillCameraAdapter implements TuSdkStillCameraInterface {
    public enum CameraState {
        StateUnknow, StateStarted, StateCapturing, StateStoped
    }

    private TuSdkStillCameraListener listener;
    private CameraConfigs.CameraFacing facing;
    private final ViewGroup holder;
    private CameraState state = CameraState.StateUnknow;
    private int focusTouchViewId;
    private float regionRatio;
    private boolean disableFocusBeep, enableLongTouchCapture, displayGuideLine, disableMirrorFrontFacing;

    public TuSdkStillCameraAdapter(Context context, CameraConfigs.CameraFacing facing, ViewGroup holder) {
        this.facing = facing;
        this.holder = holder;
    }

    private void setState(CameraState newState) {
        state = newState;
        if (listener != null) listener.onStillCameraStateChanged(this, newState);
    }

    public CameraState getState() {
        return state;
    }

    public CameraConfigs.CameraFacing getFacing() {
        return facing;
    }

    @Override
    public void setCameraListener(TuSdkStillCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public TuSdkStillCameraAdapter adapter() {
        return this;
    }

    /**
     * This setter and the five below only store values that nothing in this class reads, while in
     * the SDK they shape its live preview and capture.
     */
    public void setFocusTouchView(int layoutId) {
        focusTouchViewId = layoutId;
    }

    public void setRegionRatio(float ratio) {
        regionRatio = ratio;
    }

    public void setDisableFocusBeep(boolean disable) {
        disableFocusBeep = disable;
    }

    public void setEnableLongTouchCapture(boolean enable) {
        enableLongTouchCapture = enable;
    }

    public void setDisplayGuideLine(boolean display) {
        displayGuideLine = display;
    }

    @Override
    public void setDisableMirrorFrontFacing(boolean disable) {
        disableMirrorFrontFacing = disable;
    }

    @Override
    public void startCameraCapture() {
        if (state != CameraState.StateStarted) setState(CameraState.StateStarted);
    }

    @Override
    public void stopCameraCapture() {
        if (state == CameraState.StateStarted) setState(CameraState.StateStoped);
    }

    @Override
    public void rotateCamera() {
        // Only the stored facing flips here; the SDK's camera also switches the open camera to the
        // other side.
        facing = facing == CameraConfigs.CameraFacing.Back ? CameraConfigs.CameraFacing.Front : CameraConfigs.CameraFacing.Back;
    }

    @Override
    public void captureImage() {
        // No camera device behind the stand-in: nothing is captured.
    }

    @Override
    public void destroy() {
        stopCameraCapture();
        listener = null;
    }
}
