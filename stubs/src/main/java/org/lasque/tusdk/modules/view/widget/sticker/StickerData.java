// Stand-in for TuSDK's StickerData (the camera/filter SDK is not served): one sticker picture.
package org.lasque.tusdk.modules.view.widget.sticker;

import android.graphics.Bitmap;

public class StickerData {
    public long stickerId;
    public Bitmap image;
}
