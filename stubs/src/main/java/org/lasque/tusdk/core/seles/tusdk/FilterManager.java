// Stand-in for TuSDK's FilterManager (the camera/filter SDK is not served; its GPU filters are a
// renderer and are not rebuilt): hands the image back as it is, for every filter code.
package org.lasque.tusdk.core.seles.tusdk;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class FilterManager {
    private static final FilterManager shared = new FilterManager();

    public static FilterManager shared() {
        return shared;
    }

    public Bitmap process(Bitmap image, String code) {
        return image;
    }

    public Bitmap process(Bitmap image, String code, ImageOrientation orientation) {
        return image;
    }
}
