/*
 * Shows a list of images in a RecyclerView, with the URLs taken from the GuidanceItemDTO passed in
 * the intent extras. ListPageHelper drives the list: initRecyclerView sets it up and calls
 * onRefresh, and the helper calls back into loadData, which adds one image model per picture URL.
 * Tapping the sign layout records an event, starts a background save of the WeChat QR image, and
 * at the same time opens a dialog showing that QR image. The save path requests storage
 * permissions, downloads the bitmap with Glide on an IO thread, and writes it on the main thread.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonImageModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJImageUtils;
import com.callelia.fitness.qingplus.vipserve.dto.GuidanceItemDTO;
import com.callelia.fitness.qingplus.widget.dialog.ThreeDayWechatDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implementing OnDataLoadListener is what lets ListPageHelper call loadData on this activity.
 */
public class ThreeDayOnLineActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;

    //3天挑战5斤刷脂营数据
    GuidanceItemDTO guidanceItemDTO;

    /**
     * Created with the activity so it already exists when initRecyclerView hands it to
     * ListPageHelper.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("3天挑战5斤刷脂营");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the list is never set up, because initRecyclerView runs only inside this
        // branch.
        if (bundle != null) {
            guidanceItemDTO =
                    (GuidanceItemDTO) bundle.getParcelable("GuidanceItemDTO");
            LogUtils.i(guidanceItemDTO.getWeChatPic());
            initRecyclerView();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // Passes this activity as the load listener, so the helper's loads end up in loadData.
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);

        // Supplies the helper with the placeholder model it uses for an empty state.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~")
                .image(R.mipmap.common_img_blank_empty));
        // Paging is off because every picture URL is already in the DTO and loadData adds them all
        // in one pass.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Starts the first load, which reaches loadData through the listener.
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean inRefresh) {
        for (String item : guidanceItemDTO.getThreeDayPics()) {
            LogUtils.i(item);
            mListPageHelper.addModel(new CommonImageModel_().context(this).imageUrl(item));
        }
    }

    /**
     * saveQRcode only starts the permission request, so the dialog opens immediately while the
     * download and save continue in the background.
     */
    @OnClick({R.id.threeday_sign_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.threeday_sign_layout:
                QJAnalyticsUtils.recordEvent(this, "8028");
                saveQRcode();
                ThreeDayWechatDialog.create(guidanceItemDTO.getWeChatPic()).show(getSupportFragmentManager(), "TeacherWechatDialog");
                break;
        }
    }

    /**
     * Returns when no DTO arrived; if the storage permissions are refused, nothing further
     * happens.
     */
    private void saveQRcode() {

        if (ObjectUtils.isEmpty(guidanceItemDTO)) {
            return;
        }

        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Downloading runs on Schedulers.io() because submit().get() blocks, and
                        // saving runs on the main thread. A failure during the download goes to
                        // the Throwable::printStackTrace handler and shows no toast.
                        Observable.just(guidanceItemDTO.getWeChatPic())
                                .flatMap(new Func1<String, Observable<Bitmap>>() {
                                    @Override
                                    public Observable<Bitmap> call(final String url) {
                                        return Observable.create(new Observable.OnSubscribe<Bitmap>() {

                                            //在后台线程同步下载二维码图片
                                            @Override
                                            public void call(Subscriber<? super Bitmap> subscriber) {
                                                try {
                                                    Bitmap bitmap = Glide.with(ThreeDayOnLineActivity.this)
                                                            .asBitmap()
                                                            .load(url)
                                                            .submit().get();
                                                    subscriber.onNext(bitmap);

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
                                            // Builds the file name by appending
                                            // "fitness_screen_shot", the current millis and ".jpg"
                                            // to the directory path. For the path "/pics/" and
                                            // millis 12345, it gives
                                            // "/pics/fitness_screen_shot12345.jpg".
                                            QJImageUtils.saveImageToSD(ThreeDayOnLineActivity.this, QJImageUtils.getScreenShotUri()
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
     * Gives BaseActivity the layout resource that contains epoxy_recycler and
     * threeday_sign_layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_three_day_online;
    }
}
