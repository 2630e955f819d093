// Stand-in for TuSDK's TuSdk entry point (the camera/filter SDK is not served): hands out the
// still camera stand-in.
package org.lasque.tusdk.core;

import android.content.Context;
import android.view.ViewGroup;

import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraAdapter;
import org.lasque.tusdk.core.utils.hardware.TuSdkStillCameraInterface;

public class TuSdk {
    public static TuSdkStillCameraInterface camera(Context context, CameraConfigs.CameraFacing facing, ViewGroup holder) {
        TuSdkContext.init(context);
        return new TuSdkStillCameraAdapter(context, facing, holder);
    }
}
