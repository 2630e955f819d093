// Stand-in for TuSDK's TuSdkStillCameraInterface (the camera/filter SDK is not served).
package org.lasque.tusdk.core.utils.hardware;

import org.lasque.tusdk.core.TuSdkResult;

public interface TuSdkStillCameraInterface {
    interface TuSdkStillCameraListener {
        void onStillCameraTakedPicture(TuSdkStillCameraInterface camera, TuSdkResult result);

        void onStillCameraStateChanged(TuSdkStillCameraInterface camera, TuSdkStillCameraAdapter.CameraState state);
    }

    void setCameraListener(TuSdkStillCameraListener listener);

    TuSdkStillCameraAdapter adapter();

    void setDisableMirrorFrontFacing(boolean disable);

    void startCameraCapture();

    void stopCameraCapture();

    void rotateCamera();

    void captureImage();

    void destroy();
}
