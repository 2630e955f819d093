// Stand-in for wasabeef's glide-transformations CropCircleTransformation (jp.wasabeef, not served
// by the registry for the support-library Glide 4.9): crops the picture to the largest centred
// circle, through Glide's own circle crop.
package jp.wasabeef.glide.transformations;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import android.graphics.Bitmap;

public class CropCircleTransformation extends BitmapTransformation {

    private static final byte[] ID = "jp.wasabeef.glide.transformations.CropCircleTransformation"
            .getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return CropCircleTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
