/*
 * Shows a teacher's WeChat QR code and a grid of question categories. The teacher data comes as a
 * GuidanceItemDTO parcel in the intent extras; the categories come from VipServeService. init must
 * run in order: register with RxBus, inject dependencies, read the extras, then call initData,
 * which uses the injected service. The copy button puts the WeChat ID on the clipboard. The save
 * button asks for storage permissions, downloads the QR bitmap with Glide on an IO thread, and
 * writes it to a file on the main thread. onDestroy unregisters from RxBus.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCategoryAdapter;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJImageUtils;
import com.callelia.fitness.qingplus.utils.QJUtils;
import com.callelia.fitness.qingplus.vipserve.dto.GuidanceItemDTO;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.view.ScrollLineGridView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TeacherGuidanceActivity extends BaseActivity {

    /**
     * Filled by getActivityComponent().inject(this) in init and null before that, so nothing may
     * call initData before the injection step.
     */
    @Inject
    VipServeService vipServeService;

    /**
     * Passed to StatusBarUtil in init so the status bar becomes translucent over this layout.
     */
    @BindView(R.id.serve_teacher_root_layout)
    LinearLayout serve_teacher_root_layout;
    @BindView(R.id.teacher_wechat_qrcode_iv)
    ImageView teacher_wechat_qrcode_iv;
    @BindView(R.id.teacher_guide_copy_btn)
    Button teacher_guide_copy_btn;
    @BindView(R.id.teacher_guide_save_btn)
    Button teacher_guide_save_btn;
    @BindView(R.id.teacher_guide_question_gridview)
    ScrollLineGridView teacher_guide_question_gridview;

    //专业咨询数据
    GuidanceItemDTO guidanceItemDTO;

    /**
     * Hides the divider and makes the title bar background transparent, so the bar sits over the
     * page content.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("专业咨询");
        mTitleBar.setBackgroundResource(com.hjq.base.R.color.transparent);
        mTitleBar.setImmersible(this, false, true, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Paired with the unregister call in onDestroy; leaving out either side would make the bus
        // registration outlive or miss this screen.
        RxBus.getDefault().register(this);
        // Must come before initData, whose first line calls vipServeService.
        getActivityComponent().inject(this);
        StatusBarUtil.setTranslucentForImageView(this, serve_teacher_root_layout);
        Bundle bundle = getIntent().getExtras();
        // With no extras, guidanceItemDTO stays null and no QR image is loaded; copyWeixin and
        // saveQRcode then return at their emptiness checks.
        if (bundle != null) {
            guidanceItemDTO =
                    (GuidanceItemDTO) bundle.getParcelable("GuidanceItemDTO");
            LogUtils.i(guidanceItemDTO.getWeChatPic());
            StImageUtils.loadCommonImage(this, guidanceItemDTO.getWeChatPic(), 0, teacher_wechat_qrcode_iv);
        }
        // Runs whether or not extras were present, so the category grid loads independently of the
        // teacher data.
        initData();

    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches the teacher guidance info and fills the grid; the subscription is added to
     * mRxManager rather than kept in a field.
     */
    private void initData() {
        mRxManager.add(vipServeService.getTeacherGuidanceInfo().subscribe(new ResponseSubscriber<CustomerServiceDTO>() {
            @Override
            protected void responseOnNext(CustomerServiceDTO response) {
                List<QuestionCategoryRsDTO> questionCategoryRsDTOS = response.getQuestionCategoryRsDTOS();
                // ObjectUtils.isEmpty is true for both null and empty lists, and in either case
                // the grid gets no adapter. Only index 0 is used: a response with three category
                // groups shows just the first group's categories.
                if (!ObjectUtils.isEmpty(questionCategoryRsDTOS)) {
                    QuestionCategoryRsDTO questionCategoryRsDTO = questionCategoryRsDTOS.get(0);
                    List<QuestionCategoryDTO> questionCategoryDTOS = questionCategoryRsDTO.getQuestionCategoryDTOS();
                    // The adapter receives both the group and its category list.
                    CshQuestionCategoryAdapter questionCategoryAdapter = new CshQuestionCategoryAdapter(TeacherGuidanceActivity.this, questionCategoryRsDTO, questionCategoryDTOS);
                    teacher_guide_question_gridview.setAdapter(questionCategoryAdapter);
                }
            }

            // Errors are swallowed here, so the grid simply stays without an adapter and the user
            // sees no message.
            @Override
            protected void responseOnError(int errorCode, String msg) {

            }
        }));
    }

    /**
     * Routes both buttons by view id. Each branch records its analytics event before doing the
     * action, so the event is logged even when the action returns early.
     */
    @OnClick({R.id.teacher_guide_copy_btn, R.id.teacher_guide_save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_guide_copy_btn:
                QJAnalyticsUtils.recordEvent(this, "8024");
                copyWeixin();
                break;
            case R.id.teacher_guide_save_btn:
                QJAnalyticsUtils.recordEvent(this, "8025");
                saveQRcode();
                break;
        }
    }

    /**
     * Copies guidanceItemDTO.getWeChat() and shows a toast with that same ID in the message; it
     * does nothing when no DTO arrived.
     */
    private void copyWeixin() {

        if(ObjectUtils.isEmpty(guidanceItemDTO)){
            return;
        }
        QJUtils.copyToClipboard(TeacherGuidanceActivity.this, guidanceItemDTO.getWeChat());
        ToastUtils.showShort("微信号" + guidanceItemDTO.getWeChat() + "复制成功");
    }

    /**
     * Needs both storage permissions. If they are refused, the subscribe lambda gets false and
     * nothing further happens, with no message to the user.
     */
    private void saveQRcode() {

        if(ObjectUtils.isEmpty(guidanceItemDTO)){
            return;
        }

        // RxPermissions requests both permissions together and emits one boolean for the pair.
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        // Wraps the QR URL in a stream whose download step runs on Schedulers.io()
                        // and whose save step runs on the main thread. This is required because
                        // submit().get() below blocks until the bitmap is ready.
                        Observable.just(guidanceItemDTO.getWeChatPic())
                                .flatMap(new Func1<String, Observable<Bitmap>>() {
                                    @Override
                                    public Observable<Bitmap> call(final String url) {
                                        return Observable.create(new Observable.OnSubscribe<Bitmap>() {

                                            //在后台线程同步下载二维码图片
                                            @Override
                                            public void call(Subscriber<? super Bitmap> subscriber) {
                                                try {
                                                    // Blocks the IO thread until Glide finishes; a
                                                    // failed load surfaces as ExecutionException and an
                                                    // interrupted wait as InterruptedException. Either
                                                    // one goes to onError, reaches the
                                                    // Throwable::printStackTrace handler, and shows no
                                                    // toast.
                                                    Bitmap bitmap = Glide.with(TeacherGuidanceActivity.this)
                                                            .asBitmap()
                                                            .load(url)
                                                            .submit().get();
                                                    subscriber.onNext(bitmap);

                                                    // Emits a single bitmap and then completes, so the
                                                    // save action runs exactly once per successful
                                                    // download.
                                                    subscriber.onCompleted();

                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                    subscriber.onError(e);
                                                } catch (ExecutionException e) {
                                                    e.printStackTrace();
                                                    subscriber.onError(e);
                                                }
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
                                            // The file name is the screenshot directory path with
                                            // "fitness_screen_shot", the current millis and ".jpg"
                                            // appended directly, with no separator added. For a
                                            // path "/pics/" and millis 12345, the result is
                                            // "/pics/fitness_screen_shot12345.jpg".
                                            QJImageUtils.saveImageToSD(TeacherGuidanceActivity.this, QJImageUtils.getScreenShotUri()
                                                    .getPath() + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg", bitmap, 100);
                                            ToastUtils.showShort("二维码保存成功,请到手机相册查看");

                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                            ToastUtils.showShort("二维码保存失败");
                                        }

                                    }
                                }, Throwable::printStackTrace);


                    }
                });
    }

    /**
     * Gives BaseActivity the layout resource that holds every view bound by id in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_guidance;
    }
}
