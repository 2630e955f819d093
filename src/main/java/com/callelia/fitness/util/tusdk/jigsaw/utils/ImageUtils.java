/*
 * Writes a bitmap as a full-quality JPEG into a directory, creating the directory if needed, and
 * returns the file's absolute path or null on any failure.
 */
package com.callelia.fitness.util.tusdk.jigsaw.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {
    /**
     * On success the bitmap is recycled, so callers must not draw it afterwards; on every failure
     * path it is left untouched.
     */
    public static String saveImage(Activity context, String path, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        File mediaStorageDir = new File(path);
        if (!mediaStorageDir.exists()) {
            // mkdirs returning false means the directory could not be created, so nothing is
            // written.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        OutputStream outStream = null;
        // A file with the same name is overwritten, not appended to.
        File file = new File(mediaStorageDir, fileName);
        try {
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            // If compress reports failure, control falls through to the final null return after
            // the stream is closed.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the successful return, so the file handle is always
            // released.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }
}
