// Stand-in for Umeng's UMImage (the Umeng share/sign-in SDK is not served): the picture to share,
// kept as it is given (a bitmap, a file or a URL).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private Bitmap bitmap;
    private File file;
    private String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }

    public File asFile() {
        return file;
    }

    public String asUrlImage() {
        return url;
    }
}
