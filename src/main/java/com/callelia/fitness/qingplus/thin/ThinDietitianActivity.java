/*
 * Shows a nutritionist's WeChat QR code image, with buttons to save that image and to copy the
 * WeChat number. launchActivity packs the QR image address and the number into extras, and init
 * reads them back and loads the image into the view. Saving asks for storage permissions, loads
 * the image as a Bitmap with Glide on an IO thread, then writes a JPEG on the main thread and
 * shows a toast with the result. Copying puts the number on the clipboard. Opening the screen and
 * each button record an analytics event.
 */
package com.callelia.fitness.qingplus.thin;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJImageUtils;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ThinDietitianActivity extends BaseActivity {

    /**
     * Filled from the extras in init; it stays null when the activity starts without extras.
     */
    private String weChatNumber;
    /**
     * Image address used both for display and for the saved download.
     */
    private String weChatQrCode;

    @BindView(R.id.thin_dietitian_weixin_qrcode_iv)
    ImageView thin_dietitian_weixin_qrcode_iv;

    /**
     * The extra keys here must match the ones init reads.
     */
    public static void launchActivity(String weChatQrCode, String weChatNumber) {
        Bundle intent = new Bundle();
        intent.putString("weChatQrCode", weChatQrCode);
        intent.putString("weChatNumber", weChatNumber);
        ActivityUtils.startActivity(intent, ThinDietitianActivity.class);
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("专业营养师");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle intent = getIntent().getExtras();
        QJAnalyticsUtils.recordEvent(this, "1017");
        // Without extras no image is loaded, and both fields stay null for the button handlers.
        if (intent != null) {
            weChatQrCode = intent.getString("weChatQrCode");
            weChatNumber = intent.getString("weChatNumber");
            StImageUtils.loadCommonImage(this, weChatQrCode, 0, thin_dietitian_weixin_qrcode_iv);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thin_dietitian;
    }

    @OnClick({R.id.thin_dietitian_save_qrcode_btn, R.id.thin_dietitian_copy_weixin_btn})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.thin_dietitian_save_qrcode_btn:
                QJAnalyticsUtils.recordEvent(this, "1015");
                // Both permissions are asked for together; the single boolean passed to the
                // callback is true only when all are granted.
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            // When permission is denied, nothing else happens and no message is
                            // shown.
                            if (granted) {
                                // The blocking Glide call is wrapped in an Observable so that
                                // subscribeOn can move it off the main thread.
                                Observable.just(weChatQrCode).flatMap(new Func1<String, Observable<Bitmap>>() {
                                    @Override
                                    public Observable<Bitmap> call(final String s) {
                                        return Observable.create((Observable.OnSubscribe<Bitmap>) subscriber -> {
                                            try {
                                                // submit().get() blocks until the bitmap is ready;
                                                // load failures arrive as ExecutionException and go
                                                // to onError.
                                                subscriber.onNext(Glide.with(ThinDietitianActivity.this)
                                                        .asBitmap()
                                                        .load(s)
                                                        .submit()
                                                        .get());
                                                // onCompleted follows the single bitmap, so the
                                                // onNext handler runs at most once per tap.
                                                subscriber.onCompleted();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                                subscriber.onError(e);
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                                subscriber.onError(e);
                                            }
                                        });
                                    }
                                })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Bitmap>() {
                                            @Override
                                            public void call(Bitmap bitmap) {
                                                try {

                                                    // The file path joins the screenshot folder's path,
                                                    // "fitness_screen_shot", the current millisecond
                                                    // time and ".jpg", for example
                                                    // <path>fitness_screen_shot1234567890123.jpg. The
                                                    // image is written at quality 100.
                                                    QJImageUtils.saveImageToSD(ThinDietitianActivity.this, QJImageUtils.getScreenShotUri().getPath() + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg", bitmap, 100);
                                                    ToastUtils.showShort("营养师二维码保存成功,请到手机相册查看");

                                                } catch (IOException e) {
                                                    // Only an IOException from the write leads to the
                                                    // failure toast.
                                                    e.printStackTrace();
                                                    ToastUtils.showShort("二维码保存失败");
                                                }
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // Download errors are only printed; the user gets no
                                                // toast.
                                                throwable.printStackTrace();
                                            }
                                        });

                            }
                        });
                break;

            case R.id.thin_dietitian_copy_weixin_btn:
                // The toast is shown before the copy runs, and the number copied is whatever init
                // read, which can be null.
                ToastUtils.showShort("微信号已复制，请打开微信添加营养师");
                QJAnalyticsUtils.recordEvent(this, "1016");

                QJStringUtils.copyToClipboard(this, weChatNumber);
                break;

            default:
                break;

        }
    }
}
