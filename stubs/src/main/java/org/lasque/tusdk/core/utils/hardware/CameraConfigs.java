// Stand-in for TuSDK's CameraConfigs (the camera/filter SDK is not served).
package org.lasque.tusdk.core.utils.hardware;

public class CameraConfigs {
    public enum CameraFacing {
        Back, Front
    }
}
