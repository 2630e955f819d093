// Stand-in for TuSDK's TuFocusTouchView (the camera/filter SDK is not served). The camera
// stand-in shows no preview, so there is no focus view layout: its id is 0.
package org.lasque.tusdk.impl.components.camera;

public class TuFocusTouchView {
    public static int getLayoutId() {
        return 0;
    }
}
