// Stand-in for TuSDK's TuSdkTouchImageViewInterface (the camera/filter SDK is not served).
package org.lasque.tusdk.core.view;

public interface TuSdkTouchImageViewInterface {
    enum LsqImageChangeType {
        TypeImageChangeTurnLeft, TypeImageChangeTurnRight, TypeImageChangeMirrorHorizontal, TypeImageChangeMirrorVertical
    }

    /** Told when the user has moved or zoomed the image. */
    interface OnTouchImageViewListener {
        void onMove();
    }
}
