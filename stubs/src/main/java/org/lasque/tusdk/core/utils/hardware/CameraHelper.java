// Stand-in for TuSDK's CameraHelper (the camera/filter SDK is not served): asks Android about
// the device's cameras.
package org.lasque.tusdk.core.utils.hardware;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraHelper {
    public static int cameraCounts() {
        return Camera.getNumberOfCameras();
    }

    /** True when the device has a camera and the app holds the camera permission. */
    public static boolean canSupportCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
