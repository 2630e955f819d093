package com.drarebex.senssuncloud.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.soundcloud.android.crop.Crop;

/**
 * Starts the picture sources of the avatar: the camera, whose photo comes back with request code
 * 1, and the gallery, whose pick comes back with Crop.REQUEST_PICK; both then go to cropping.
 */
public class BitmapUtil {
    /** The request code of a camera photo. */
    public static final int REQUEST_CAMERA = 1;

    private BitmapUtil() {
    }

    /** Opens the camera, which writes its photo to the given address. */
    public static void startCamearPicCut(Activity activity, Uri photoUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Opens the gallery to pick a picture. */
    public static void CropPickImage(Activity activity) {
        Crop.pickImage(activity);
    }
}
