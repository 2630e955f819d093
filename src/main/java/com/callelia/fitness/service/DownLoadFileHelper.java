/*
 * Fetches an image on the io scheduler and inserts it into the device's MediaStore images under a
 * time-stamped title. A toast on the main thread then says whether it was saved.
 */
package com.callelia.fitness.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.callelia.fitness.qingplus.utils.QJImageUtils;
import com.callelia.fitness.util.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 把网络图片下载进相册
 */
public class DownLoadFileHelper {

    public static void downloadImageToAblum(final Context context, final String imageUrl) {
        // The application context keeps the background work from holding on to the caller, such as
        // an activity.
        final Context app = context.getApplicationContext();
        Observable.fromCallable(() -> {
            Bitmap bitmap = QJImageUtils.loadBitmap(imageUrl);
            if (bitmap == null) {
                // Emitted as null, which the subscriber reports with the failure toast.
                return null;
            }
            return MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                    "fitness_" + System.currentTimeMillis(), null);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> ToastUtil.show(uri != null ? "图片已保存到相册" : "图片保存失败"),
                        e -> ToastUtil.show("图片保存失败"));
    }
}
