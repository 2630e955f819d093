/*
 * Shows the rules page with a QR code loaded from the app's assets and a button that saves that
 * image to storage. saveQRcode first asks for storage read and write permissions. Once they are
 * granted, it loads the asset as a bitmap through Glide on an IO thread and writes it to a file on
 * the main thread, with a toast for success or for a write failure.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJImageUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class YueKangRuleActivity extends BaseActivity {

    @BindView(R.id.qiye_wechat_qrcode_iv)
    ImageView qiye_wechat_qrcode_iv;
    @BindView(R.id.qiye_wechat_qrcode_save_btn)
    Button qiye_wechat_qrcode_save_btn;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("规则说明");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The display and the save use the same asset URI, so the saved image is the one shown.
        StImageUtils.loadCommonImage(this, "file:///android_asset/tech_wechat_qrcode.png", 0, qiye_wechat_qrcode_iv);
        qiye_wechat_qrcode_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveQRcode("file:///android_asset/tech_wechat_qrcode.png");
            }
        });
    }

    private void saveQRcode(String shareQrcodeUrl) {
        // An empty URL returns at once, before any permission is requested.
        if(ObjectUtils.isEmpty(shareQrcodeUrl))
            return;

        RxPermissions rxPermissions = new RxPermissions(this);
        // If either permission is refused, granted is false and nothing else happens.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {

                Observable.just(shareQrcodeUrl)
                        .flatMap(new Func1<String, Observable<Bitmap>>() {
                            @Override
                            public Observable<Bitmap> call(final String s) {
                                return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                                    @Override
                                    public void call(Subscriber<? super Bitmap> subscriber) {
                                        try {
                                            // submit().get() blocks until Glide has decoded the
                                            // bitmap, which is why this work runs on
                                            // Schedulers.io().
                                            Bitmap bitmap = Glide.with(YueKangRuleActivity.this).asBitmap()
                                                    .load(s).submit().get();

                                            subscriber.onNext(bitmap);
                                            subscriber.onCompleted();

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            // Load failures go to onError, which ends in the
                                            // printStackTrace handler below without any toast.
                                            subscriber.onError(e);
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                            subscriber.onError(e);
                                        }
                                    }
                                });
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers
                                .mainThread()).subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        try {
                            // The file name includes the current time in milliseconds, so each
                            // save writes a new .jpg file. The value 100 is passed through to
                            // saveImageToSD.
                            QJImageUtils.saveImageToSD(YueKangRuleActivity.this,
                                    QJImageUtils.getScreenShotUri().getPath()
                                            + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg", bitmap, 100);
                            ToastUtils.showShort("二维码保存成功,请到手机相册查看");
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Only an IOException from writing the file reaches this toast.
                            ToastUtils.showShort("二维码保存失败");
                        }
                    }
                 }, Throwable::printStackTrace);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuekang_rule_activity;
    }
}
