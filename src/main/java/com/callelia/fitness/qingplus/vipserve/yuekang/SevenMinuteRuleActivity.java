/*
 * Shows a QR code image bundled in the app's assets and lets the user save it to device storage.
 * init loads the asset into the image view and wires the save button to saveQRcode with the same
 * asset URL. Saving first asks for storage read and write permissions. Once they are granted, it
 * loads the image as a Bitmap through Glide on an IO thread, then writes it as a JPEG on the main
 * thread and reports the outcome in a toast.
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
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SevenMinuteRuleActivity extends BaseActivity {

    /**
     * Both view fields are assigned by SevenMinuteRuleActivity_ViewBinding, so init can use them
     * only after binding has run.
     */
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
        // Uses the same asset URL that the save button passes on, so the saved file matches what
        // is shown.
        StImageUtils.loadCommonImage(this,"file:///android_asset/tech_wechat_qrcode.png",0,qiye_wechat_qrcode_iv);
        qiye_wechat_qrcode_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveQRcode("file:///android_asset/tech_wechat_qrcode.png");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seven_minute_rule_activity;
    }

    private void saveQRcode(String imageUrl) {
        // A null or empty URL ends here with no toast.
        if(ObjectUtils.isEmpty(imageUrl)){
            return;
        }

        // If the permissions are denied, nothing more happens and no message is shown; only a
        // grant starts the load.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                              Manifest.permission.READ_EXTERNAL_STORAGE)
                     .subscribe(granted -> {
                                    if (granted) {
                                        // Errors from the Glide load go to the error handler at
                                        // the end of this chain, which only prints them, so a
                                        // failed load shows no toast.
                                        Observable.just(imageUrl)
			                              .flatMap(new Func1<String, Observable<Bitmap>>() {
				                              @Override
				                              public Observable<Bitmap> call(String url) {
					                              // submit().get() blocks until the image is decoded,
					                              // which is why the chain subscribes on
					                              // Schedulers.io(); interruption or a failed load
					                              // becomes onError.
					                              return Observable.create(subscriber -> {
						                              Bitmap bitmap = null;
						                              try {
							                              bitmap = Glide.with(SevenMinuteRuleActivity.this)
								                                            .asBitmap()
								                                            .load(url)
								                                            .submit()
								                                            .get();
							                              subscriber.onNext(bitmap);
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
					                              //保存图片
						                              try {
							                              // The file name, made of a fixed prefix, the current
							                              // time in milliseconds and .jpg, is appended
							                              // directly to the screenshot URI's path, so saves
							                              // made in different milliseconds get different
							                              // names.
							                              QJImageUtils.saveImageToSD(SevenMinuteRuleActivity.this, QJImageUtils.getScreenShotUri()
								                              .getPath()
															 + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg", bitmap, 100);
							                              ToastUtils.showShort("二维码保存成功,请到手机相册查看");

						                              } catch (IOException e) {
                                                            // After an IOException a failure toast is shown.
                                                            e.printStackTrace();
                                                            ToastUtils.showShort("二维码保存失败");
						                              }

                                    }
                                }, Throwable::printStackTrace);
                    }
                    });
    }


}
