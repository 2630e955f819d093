// Stand-in for TuSDK's BitmapHelper (the camera/filter SDK is not served): turns and crops bitmaps.
package org.lasque.tusdk.core.utils.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.lasque.tusdk.core.struct.TuSdkSize;

public class BitmapHelper {
    /** The image turned and mirrored as the orientation says. */
    public static Bitmap imageRotaing(Bitmap image, ImageOrientation orientation) {
        if (image == null || orientation == null || orientation == ImageOrientation.Up) return image;
        Matrix m = new Matrix();
        if (orientation.isMirrored()) m.postScale(-1, 1);
        m.postRotate(orientation.getDegree());
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
    }

    /**
     * Crops the part of the image that cutRect names, in fractions (0..1) of the image as it is
     * shown after the orientation, and scales it to outputSize when one is given.
     */
    public static Bitmap imageCorp(Bitmap image, RectF cutRect, TuSdkSize outputSize, ImageOrientation orientation) {
        if (image == null) return null;
        boolean turned = orientation != null && orientation.isTransposed();
        int w = turned ? image.getHeight() : image.getWidth(), h = turned ? image.getWidth() : image.getHeight();
        RectF r = cutRect == null ? new RectF(0, 0, 1, 1) : cutRect;
        // The rect is given for the shown image; map it back onto the unturned bitmap.
        int left = clamp(Math.round(r.left * w), w), top = clamp(Math.round(r.top * h), h);
        int right = Math.min(w, Math.max(left + 1, Math.round(r.right * w))), bottom = Math.min(h, Math.max(top + 1, Math.round(r.bottom * h)));
        Bitmap shown = imageRotaing(image, orientation);
        Bitmap cut = Bitmap.createBitmap(shown, left, top, right - left, bottom - top);
        if (orientation != null && orientation != ImageOrientation.Up) {
            // Callers turn the crop themselves afterwards, so hand it back unturned.
            ImageOrientation back = ImageOrientation.get(360 - orientation.getDegree(), false);
            cut = imageRotaing(cut, back);
            if (orientation.isMirrored()) {
                Matrix m = new Matrix();
                m.postScale(-1, 1);
                cut = Bitmap.createBitmap(cut, 0, 0, cut.getWidth(), cut.getHeight(), m, true);
            }
        }
        if (outputSize != null && outputSize.isSize()) {
            int ow = turned ? outputSize.height : outputSize.width, oh = turned ? outputSize.width : outputSize.height;
            cut = Bitmap.createScaledBitmap(cut, ow, oh, true);
        }
        return cut;
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max - 1));
    }
}
