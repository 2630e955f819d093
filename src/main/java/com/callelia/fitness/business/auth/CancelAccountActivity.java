/*
 * Runs the account-cancellation screen, which has two states chosen by a flag persisted in
 * appConfig. Before the user has applied, the screen shows an agreement checkbox and a cancel
 * button. Once the user has applied, it shows a support layout with a QR code image loaded from
 * the app's assets. init picks the state on launch, and onClick switches to the applied state
 * after the checkbox is ticked. A save button copies the QR image to external storage through a
 * permission request, a background Glide load and a main-thread file write.
 */
package com.callelia.fitness.business.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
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

public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.agreement_accept_layout)
    LinearLayout agreement_accept_layout;
    @BindView(R.id.checkbox_accept)
    CheckBox checkbox_accept;
    @BindView(R.id.cancel_account_kefu_layout)
    LinearLayout cancel_account_kefu_layout;
    @BindView(R.id.qiye_wechat_qrcode_iv)
    ImageView qiye_wechat_qrcode_iv;
    @BindView(R.id.cancel_account_button)
    Button cancel_account_button;
    /**
     * Asset URL used both to display the QR code and as the source that saveQRcode loads and
     * writes out.
     */
    String path = "file:///android_asset/tech_wechat_qrcode.png";
    public static void launchActivity(Context context) {
        // Adds no extras, so the screen's state comes only from appConfig.
        Intent intent = new Intent();
        intent.setClass(context, CancelAccountActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("账号注销");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Light status bar mode.
        StatusBarUtil.setStatusBarLightMode(this);
        // Registration is paired with the unregister call in onDestroy.
        RxBus.getDefault().register(this);

        // Both branches set all three views explicitly, so the layout's default visibility does
        // not matter. The applied branch matches the view states that onClick sets after a
        // successful apply.
        if (appConfig.isApplyAccountCancel()){
            cancel_account_button.setVisibility(View.GONE);
            cancel_account_kefu_layout.setVisibility(View.VISIBLE);
            agreement_accept_layout.setVisibility(View.GONE);
            StImageUtils.loadCommonImage(CancelAccountActivity.this,path,0,qiye_wechat_qrcode_iv);
        }else {
            agreement_accept_layout.setVisibility(View.VISIBLE);
            cancel_account_button.setVisibility(View.VISIBLE);
            cancel_account_kefu_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    /**
     * The save button is bound for clicks only, and the cancel button is both a field and a click
     * source.
     */
    @OnClick({R.id.cancel_account_button,R.id.qiye_wechat_qrcode_save_btn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_account_button:
                // Without a ticked checkbox, nothing is recorded and a toast asks the user to
                // agree to the cancellation terms.
                if (checkbox_accept.isChecked()){
                    // The flag is persisted before the views change, so reopening the screen takes
                    // the applied branch in init.
                    appConfig.setApplyAccountCancel(true);
                    agreement_accept_layout.setVisibility(View.GONE);
                    cancel_account_button.setVisibility(View.GONE);
                    cancel_account_kefu_layout.setVisibility(View.VISIBLE);
                    StImageUtils.loadCommonImage(CancelAccountActivity.this,path,0,qiye_wechat_qrcode_iv);
                }else {
                    ToastUtils.showShort("请同意并勾选轻加注销协议");
                }
                break;
            case R.id.qiye_wechat_qrcode_save_btn:
                // Always passes the constant path field, so the empty-path check in saveQRcode
                // does not trigger from here.
                saveQRcode(path);
                break;
            default:
                break;
        }
    }



    @SuppressLint("CheckResult")
    private void saveQRcode(String  path) {
        // An empty path returns before any permission prompt is shown.
        if (ObjectUtils.isEmpty(path)){
            return;
        }

        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // Wraps the blocking Glide call in an Observable so that it runs on the scheduler
                // set by subscribeOn.
                Observable.just(path).flatMap(new Func1<String, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(String s) {
                        return Observable.create(subscriber -> {
                            try {
                                // submit().get() blocks until the bitmap is decoded, and Glide
                                // does not allow it on the main thread, so
                                // subscribeOn(Schedulers.io()) is required.
                                subscriber.onNext(Glide.with(CancelAccountActivity.this).asBitmap().load(s).submit().get());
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
                            // The file name is getPath() + "fitness_screen_shot" + millis +
                            // ".jpg", joined directly; for example, millis 1234 gives
                            // "...fitness_screen_shot1234.jpg". Any separator must therefore come
                            // from getPath(). On an IOException a failure toast is shown instead
                            // of the success toast.
                            QJImageUtils.saveImageToSD(CancelAccountActivity.this, QJImageUtils.getScreenShotUri()
                                    .getPath() + "fitness_screen_shot" + System.currentTimeMillis()
                                    + ".jpg", bitmap, 100);
                            // Shown only when saveImageToSD returns without throwing.
                            ToastUtils.showShort("二维码保存成功,请到手机相册查看");
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("二维码保存失败");
                        }
                    }
                }, Throwable::printStackTrace);
            }
        });

    }



}
