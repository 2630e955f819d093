// Stand-in for TuSDK's StickerFactory (the camera/filter SDK is not served): draws placed
// stickers onto an image.
package org.lasque.tusdk.modules.view.widget.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class StickerFactory {
    public static Bitmap megerStickers(Bitmap image, List<StickerResult> stickers) {
        if (image == null || stickers == null || stickers.isEmpty()) return image;
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (StickerResult s : stickers) {
            if (s == null || s.item == null || s.item.image == null || s.center == null) continue;
            RectF r = new RectF(s.center.left * out.getWidth(), s.center.top * out.getHeight(),
                    s.center.right * out.getWidth(), s.center.bottom * out.getHeight());
            canvas.save();
            canvas.rotate(s.degree, r.centerX(), r.centerY());
            canvas.drawBitmap(s.item.image, null, r, paint);
            canvas.restore();
        }
        return out;
    }
}
