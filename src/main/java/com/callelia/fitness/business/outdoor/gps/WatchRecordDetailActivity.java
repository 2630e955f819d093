/*
 * Shows a finished GPS workout record passed in as a GpsTrackMetaVO and lets the user share a
 * screenshot of it. launchActivity puts the record into the intent. init sets fonts and calls
 * initWatchData, which asks for storage permissions and downloads the track database on a
 * background thread. When the download completes, showHistoryWatch runs on the main thread and
 * fills the views from the record, the current user and the downloaded database. The title bar's
 * share button captures the record layout as a bitmap and passes it to the share board with text
 * built from the displayed distance and calories.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.business.outdoor.gps.dao.IGpsTrackDao;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thin.downloadmanager.ThinDownloadManager;
import com.umeng.socialize.media.UMImage;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WatchRecordDetailActivity extends BaseActivity {

    @BindView(R.id.gps_watch_screen_layout)
    LinearLayout gps_watch_screen_layout;
    @BindView(R.id.gps_watch_code_layout)
    RelativeLayout gps_watch_code_layout;
    @BindView(R.id.gps_watch_record_layout)
    RelativeLayout gps_watch_record_layout;
    @BindView(R.id.gps_watch_record_map_image)
    ImageView recordMapImage;//轨迹图
    @BindView(R.id.gps_watch_record_distance_textview)
    TextView recordDistanceTextView;//跑动距离
    @BindView(R.id.gps_watch_record_user_name_textview)
    TextView recordUserNameTextView;//用户姓名
    @BindView(R.id.gps_watch_record_user_id_textview)
    TextView recordUserIdTextView;//用户id
    @BindView(R.id.gps_watch_record_user_imageview)
    ImageView recordUserImageView;
    @BindView(R.id.gps_watch_record_speed_textview)
    TextView recordSpeedTextView;//平均配速
    @BindView(R.id.gps_watch_record_totaltime_textview)
    TextView recordTotalTimeTextView;//总用时
    @BindView(R.id.gps_watch_record_cal_textview)
    TextView recordCalTextView;//消耗热量

    /**
     * Per-segment pace values parsed in showHistoryWatch from the downloaded track's
     * comma-separated pace string; stays null when that string is empty or the track meta is
     * missing.
     */
    float[] paceArray;

    /**
     * Holds the download subscription; onDestroy unsubscribes it so its callbacks stop reaching
     * views after the activity is gone.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Passed to the download observable; cancelAll in onDestroy stops any download that is still
     * running.
     */
    private ThinDownloadManager thinDownloadManager;



    /**
     * The record is stored as a Serializable under "gpsTrackMetaVO", and initWatchData reads it
     * back under the same key, so the two keys must stay identical.
     */
    public static void launchActivity(Context context, GpsTrackMetaVO gpsTrackMetaVO) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gpsTrackMetaVO", gpsTrackMetaVO);
        intent.putExtras(bundle);
        intent.setClass(context, WatchRecordDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("运动计划");

        // 设置分享按钮
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        // The share button starts shareScreenShot.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //截图分享
                shareScreenShot();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_watch_record_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Both objects are created before initWatchData, which uses them to start the download.
        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        recordTotalTimeTextView.setTypeface(typeface);
        recordCalTextView.setTypeface(typeface);
        recordDistanceTextView.setTypeface(typeface);
        recordSpeedTextView.setTypeface(typeface);
        initWatchData();
    }

    @Override
    public void onDestroy() {
        // Downloads are cancelled and subscriptions dropped before the base teardown, so later
        // completion callbacks are not delivered to showHistoryWatch.
        thinDownloadManager.cancelAll();
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    /*
        从传过来的GpsTrackMetaVO下载轨迹数据库后展示
         */
    private void initWatchData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            GpsTrackMetaVO gpsTrackMetaVO = (GpsTrackMetaVO) extras.getSerializable("gpsTrackMetaVO");
            // Without extras, without a record or with an empty path URL, nothing is loaded and
            // the views keep their layout defaults.
            if (gpsTrackMetaVO != null && !StringUtils.isEmpty(gpsTrackMetaVO.getPathDataUrl())) {
                RxPermissions rxPermissions = new RxPermissions(this);
                // 获取读写内存的权限
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            // If the request is denied, only the rationale toast is shown and the
                            // request is not retried.
                            if (aBoolean) {
                                mCompositeSubscription.add(
                                        OSSClientHelper.getDownloadGpsDBObservable(thinDownloadManager, gpsTrackMetaVO, applicationEx)
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<Boolean>() {

                                                    @Override
                                                    public void onCompleted() {
                                                        // The views are filled only on completion; values
                                                        // from onNext are just logged.
                                                        LogUtils.d("onCompleted:", "onCompleted:");
                                                        //展示轨迹
                                                        showHistoryWatch(gpsTrackMetaVO);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        LogUtils.d("onError:", e.getMessage());
                                                        // On failure only a toast is shown, and the record
                                                        // views stay unfilled.
                                                        ToastUtil.show("轨迹数据加载失败，请稍后重试");
                                                    }

                                                    @Override
                                                    public void onNext(Boolean aBoolean) {
                                                        LogUtils.d("onNext:", "onNext:");
                                                    }
                                                })
                                );
                            } else {
                                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                            }
                        });
            }
        }
    }

    /*
    通过数据填写到控件中
     */
    private void showHistoryWatch(GpsTrackMetaVO gpsTrackMetaVO) {
        // Opens the track database named by the record, which is the one just downloaded.
        IGpsTrackDao gpsTrackDao = applicationEx.getGpsTrackDaoHelper(gpsTrackMetaVO.getDBName()).getGpsTrackDao();
        recordUserNameTextView.setText("" + applicationEx.getCurrentUser().getNickName());
        recordUserIdTextView.setText("ID:" + applicationEx.getCurrentUser().getServerCode());
        StImageUtils.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), recordUserImageView);
        StImageUtils.loadDefault(this, gpsTrackMetaVO.getPathImageUrl(), recordMapImage);
        recordTotalTimeTextView.setText(GpsUtils.formatClockSecond(gpsTrackMetaVO.getRunTime()));
        recordCalTextView.setText(gpsTrackMetaVO.getCalories() + "");
        // The distance shown is the record length divided by 1000 through DoubleUtil.div, with 2
        // as the last argument; the share text labels this value Km.
        recordDistanceTextView.setText(DoubleUtil.div(Double.valueOf(gpsTrackMetaVO.getLength()), 1000d, 2) + "");
        recordSpeedTextView.setText(GpsUtils.formatNormalSecond(gpsTrackMetaVO.getAvgPace()));
        // Replaces the initial title set in setTitleBar with one that includes the record's end
        // time.
        mTitleBar.setTitleMainText("轻+ " + gpsTrackMetaVO.getEndTime());
        mTitleBar.setTitleMainTextBackgroundResource(R.drawable.circle_gray_btn_bg);
        GpsTrackMetaModel gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
        if (gpsTrackMetaModel != null) {
            LogUtils.d("getAllPace=========", gpsTrackMetaModel.getAllPace() + "");
            if (!StringUtils.isEmpty(gpsTrackMetaModel.getAllPace())) {
                // A comma-separated string becomes one float per entry, so "6.5,7.0,6.8" gives
                // {6.5, 7.0, 6.8}; a single value without commas becomes a one-element array.
                if (gpsTrackMetaModel.getAllPace().contains(",")) {
                    String[] paces = gpsTrackMetaModel.getAllPace().split(",");
                    paceArray = new float[paces.length];
                    for (int index = 0; index < paces.length; index++) {
                        if (paces[index] != null) {
                            paceArray[index] = Float.valueOf(paces[index]);
                        }
                    }
                } else {
                    paceArray = new float[1];
                    paceArray[0] = Float.valueOf(gpsTrackMetaModel.getAllPace());
                }
            }
        }
    }

    private void shareScreenShot() {
        ToastUtil.showWarningToast("正在拉起分享...");
        // The new thread only posts to the main looper, so capturing and sharing run on the UI
        // thread after a 500 ms delay.
        new Thread(() ->
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The text is read from the views at share time, so it shows whatever
                    // showHistoryWatch wrote, or the layout defaults if loading has not finished.
                    String shareContent = "轻松奔跑，愉悦减脂。我在轻+跑完" + recordDistanceTextView.getText().toString() + "Km，消耗" + recordCalTextView.getText().toString() + "Kcal";
                    try {
                        // The shared image is a bitmap of gps_watch_screen_layout; any exception
                        // during capture or sharing ends in a failure toast.
                        Bitmap wxShareImageBitmap = QJShareUtils.printScreenByView(gps_watch_screen_layout);
                        QJShareUtils.socialShareWithBoard(WatchRecordDetailActivity.this, null, shareContent,
                                new UMImage(WatchRecordDetailActivity.this, wxShareImageBitmap), true);
                    } catch (Exception e) {
                        ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                    }
                }, 500)).start();
    }
}
