// Stand-in for TuSDK's sticker result (the camera/filter SDK is not served): a placed sticker,
// its rect in fractions (0..1) of the image and its turn in degrees.
package org.lasque.tusdk.modules.view.widget.sticker;

import android.graphics.RectF;

public class StickerResult {
    public StickerData item;
    public RectF center;
    public float degree;
}
