// Stand-in for TuSDK's TuSdkResult (the camera/filter SDK is not served): what an edit or a
// capture hands back.
package org.lasque.tusdk.core;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.modules.view.widget.sticker.StickerResult;

public class TuSdkResult {
    public Bitmap image;
    /** The part of the image kept, in fractions (0..1) of the shown image. */
    public RectF cutRect;
    public ImageOrientation imageOrientation;
    public TuSdkSize outputSize;
    public String filterCode;
    public List<StickerResult> stickers;
}
