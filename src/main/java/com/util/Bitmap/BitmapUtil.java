package com.util.Bitmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.soundcloud.android.crop.Crop;
import com.util.LOG;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap and picture helpers: bounds for compound drawables, saving, and the camera, gallery and
 * crop steps of picking an avatar.
 */
public class BitmapUtil {

    /** The request code the camera result comes back with. */
    public static final int REQUEST_CAMERA = 1;
    private static final String SHARE_DIR = LOG.ROOT + "/DrarebexTmp/share/";

    public static Drawable SetBound(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        return drawable;
    }

    /** Saves the bitmap as a JPEG in the share folder; returns {folder, file name}, or null. */
    public static String[] SaveBitmapToSd(Activity activity, Bitmap bitmap) {
        String name = "share_" + System.currentTimeMillis() + ".jpg";
        File file = SaveBitmapFile(bitmap, SHARE_DIR, new File(SHARE_DIR, name));
        if (file == null) {
            return null;
        }
        return new String[]{SHARE_DIR, name};
    }

    /** Writes the bitmap as a JPEG into file, making dirPath first; null when that fails. */
    public static File SaveBitmapFile(Bitmap bitmap, String dirPath, File file) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Opens the camera to take a picture into uri; the result comes back as REQUEST_CAMERA. */
    public static void startCamearPicCut(Activity activity, Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Opens the gallery; the result comes back as Crop.REQUEST_PICK. */
    public static void CropPickImage(Activity activity) {
        Crop.pickImage(activity);
    }

    /** Crops the picture to a square; the result comes back as Crop.REQUEST_CROP. */
    public static void beginCrop(Activity activity, Uri source) {
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped.jpg"));
        Crop.of(source, destination).asSquare().start(activity);
    }
}
