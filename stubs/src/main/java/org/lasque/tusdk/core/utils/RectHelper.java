// Stand-in for TuSDK's RectHelper (the camera/filter SDK is not served): rectangle arithmetic.
package org.lasque.tusdk.core.utils;

import android.graphics.Rect;

import org.lasque.tusdk.core.struct.TuSdkSize;

public class RectHelper {
    /** The largest rect with the aspect ratio of size that fits inside bounds, centred in it. */
    public static Rect makeRectWithAspectRatioInsideRect(TuSdkSize size, Rect bounds) {
        if (size == null || !size.isSize() || bounds == null) return new Rect(bounds == null ? new Rect() : bounds);
        float scale = Math.min((float) bounds.width() / size.width, (float) bounds.height() / size.height);
        int w = Math.round(size.width * scale), h = Math.round(size.height * scale);
        int left = bounds.left + (bounds.width() - w) / 2, top = bounds.top + (bounds.height() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
