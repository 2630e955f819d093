/*
 * Rotates a bitmap by whole degrees through a matrix and returns a new filtered bitmap; multiples
 * of 360 return the input object itself.
 */
package com.callelia.fitness.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理
 */
public class ImageDispose {

    /** 按角度旋转图片；角度为 0 或图片为空时原样返回 */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
