/*
 * Shows a personal customization service screen. On start it fetches a CustomServeDTO from
 * VipServeService and fills a QR code image and an account line from it. It then lets the user
 * copy that account, save the QR image to the gallery, or confirm adding a teacher. The fetched
 * DTO is kept in mCustomServeDTO and is the only data the copy and save actions read, so both do
 * nothing until the fetch has succeeded. Saving runs a permission request, then a blocking Glide
 * download on the io scheduler, then the file write back on the main thread. Adding a teacher
 * sends a health monitor update, posts an RxBus event and closes the screen.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJImageUtils;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.callelia.fitness.qingplus.vipserve.dto.CustomServeDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorRecordDTO;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 个人定制
 */
public class CustomServeActivity extends BaseActivity {

    /**
     * Filled by the activity component injection in init, which must run before any request below
     * uses this field.
     */
    @Inject
    VipServeService vipServeService;

    @BindView(com.drarebex.senssuncloud.R.id.custom_serve_root_layout)
    LinearLayout custom_serve_root_layout;
    @BindView(com.drarebex.senssuncloud.R.id.custom_serve_weixin_qrcode_iv)
    ImageView custom_serve_weixin_qrcode_iv;
    @BindView(com.drarebex.senssuncloud.R.id.custom_serve_weixin_account_tv)
    TextView custom_serve_weixin_account_tv;

    /**
     * Null until the fetch in getCustomServeWeixinPic succeeds. copyWeixin and saveQRcode check it
     * and return early while it is unset, and a failed fetch leaves it unset.
     */
    private CustomServeDTO mCustomServeDTO;

    /**
     * Keeps the base title bar setup, then hides the divider, sets the title and makes the bar
     * transparent and immersive so it sits over the top of the layout.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("定制方案");
        mTitleBar.setBackgroundResource(com.hjq.base.R.color.transparent);
        mTitleBar.setImmersible(this, false, true, false);
    }

    @Override
    public int getLayoutId() {
        return com.drarebex.senssuncloud.R.layout.activity_custom_serve;
    }

    /**
     * Order matters: injection comes before getCustomServeWeixinPic because the request needs
     * vipServeService. The RxBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        StatusBarUtil.setTranslucentForImageView(this, custom_serve_root_layout);
        RxBus.getDefault().register(this);
        getCustomServeWeixinPic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 获取客服微信等信息
     */
    private void getCustomServeWeixinPic() {
        // The subscription is added to mRxManager from the base class. On success the DTO is
        // stored, its picture URL is loaded into the QR image, and the account text is shown after
        // a fixed label.
        mRxManager.add(vipServeService.getCustomServeWeixinPic()
                .subscribe(new ResponseSubscriber<CustomServeDTO>() {
                    @Override
                    protected void responseOnNext(CustomServeDTO customServeDTO) {
                        mCustomServeDTO = customServeDTO;
                        StImageUtils.loadDefault(CustomServeActivity.this, mCustomServeDTO.getWeChatPic(), custom_serve_weixin_qrcode_iv);
                        custom_serve_weixin_account_tv.setText("微信号：" + mCustomServeDTO.getWeChat());
                    }

                    // Errors are ignored, so the screen keeps its empty image and label, and the
                    // copy and save buttons stay inert.
                    @Override
                    protected void responseOnError(int status, String message) {
                    }
                }));
    }

    /**
     * One handler serves three views; copy and save first record an analytics event, while adding
     * a teacher records none.
     */
    @OnClick({com.drarebex.senssuncloud.R.id.custom_serve_copy_weixin_btn, com.drarebex.senssuncloud.R.id.custom_serve_save_qrcode_btn, com.drarebex.senssuncloud.R.id.custom_serve_add_teacher_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.drarebex.senssuncloud.R.id.custom_serve_copy_weixin_btn: {//复制微信
                QJAnalyticsUtils.recordEvent(this, "8005");
                copyWeixin();
            }
            break;
            case com.drarebex.senssuncloud.R.id.custom_serve_save_qrcode_btn: {//保存二维码至相册
                QJAnalyticsUtils.recordEvent(this, "8006");
                saveQRcode();
            }
            break;
            case com.drarebex.senssuncloud.R.id.custom_serve_add_teacher_layout: {//加老师
                addTeacher();
            }
            break;
        }
    }

    /**
     * 加老师
     */
    private void addTeacher() {
        // Builds the record for the current user with health evaluation and customized project set
        // to 1 and data monitoring set to 0, and sends it as one update.
        HealthMonitorRecordDTO healthMonitorRecord = new HealthMonitorRecordDTO();
        healthMonitorRecord.setUserId(applicationEx.getAuthUserId());
        healthMonitorRecord.setHealthEval(1);
        healthMonitorRecord.setCustomizeProject(1);
        healthMonitorRecord.setDataMonitor(0);
        mRxManager.add(vipServeService.updateHealthMonitor(healthMonitorRecord)
                .subscribe(new ResponseSubscriber<Void>() {
                    @Override
                    protected void responseOnNext(Void aVoid) {
                        // Only after the server accepts the update is the event posted with value
                        // 0 and the screen closed; on error the screen stays open with no message.
                        RxBus.getDefault().post(0, "TAG_EVENT_ONMAINTABRESELECTED");
                        finish();
                    }

                    @Override
                    protected void responseOnError(int status, String message) {
                    }
                }));
    }

    /**
     * 复制微信至剪切板
     */
    private void copyWeixin() {
        // Guards a click that comes before the fetch has produced a DTO.
        if (ObjectUtils.isEmpty(mCustomServeDTO)) {
            return;
        }
        QJStringUtils.copyToClipboard(CustomServeActivity.this, mCustomServeDTO.getWeChat());
        ToastUtils.showShort("微信号" + mCustomServeDTO.getWeChat() + "复制成功");
    }

    /**
     * 保存二维码图片至本地相册
     */
    private void saveQRcode() {
        if (ObjectUtils.isEmpty(mCustomServeDTO)) {
            return;
        }
        // Both storage permissions are requested together, and RxPermissions emits a single true
        // only when every one is granted. A denial leads to no action and no message.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The picture URL is wrapped and flatMapped into a bitmap stream.
                        // subscribeOn io moves the download off the main thread, and observeOn
                        // brings the result back to the main thread for the file write and toast.
                        Observable.just(mCustomServeDTO.getWeChatPic()).flatMap(new Func1<String, Observable<Bitmap>>() {
                            @Override
                            public Observable<Bitmap> call(String s) {
                                return Observable.create(subscriber -> {
                                    try {
                                        // submit().get() blocks until Glide has decoded the image,
                                        // which is why this runs on the io scheduler. Interruption
                                        // or a load failure is passed to onError, whose handler
                                        // only prints the stack trace.
                                        Bitmap bitmap = Glide.with(CustomServeActivity.this)
                                                .asBitmap()
                                                .load(s)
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
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Bitmap>() {
                                    @Override
                                    public void call(Bitmap bitmap) {
                                        try {
                                            // The name is appended straight to the screenshot
                                            // directory path with the current time in
                                            // milliseconds, so a time of 123456 gives
                                            // fitness_screen_shot123456.jpg after that path. 100
                                            // is passed as the quality argument.
                                            QJImageUtils.saveImageToSD(CustomServeActivity.this, QJImageUtils.getScreenShotUri().getPath() + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg", bitmap, 100);
                                            ToastUtils.showShort("二维码保存成功,请到手机相册查看");
                                        } catch (IOException e) {
                                            // On a write failure a failure toast is shown instead
                                            // of the success toast.
                                            e.printStackTrace();
                                            ToastUtils.showShort("二维码保存失败");
                                        }
                                    }
                                }, throwable -> throwable.printStackTrace());
                    }
                });
    }
}
