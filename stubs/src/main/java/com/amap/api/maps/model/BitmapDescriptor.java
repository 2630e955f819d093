// Stand-in for AMap's 3D map SDK (com.amap.api.maps is not served; a map renderer is not rebuilt):
// an icon, from a resource or a bitmap.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0) bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap;
    }
}
