/*
 * Shows the launch screen, then forwards to a target chosen at startup: the gesture unlock screen,
 * a guide screen or the main screen. init picks the target Intent and shows a cached background
 * image or video. It then posts initData, which loads basic app data off the main thread and
 * schedules the jump. The cached background and the ad jump type come from the previous launch's
 * splash response, and each launch requests fresh values and stores them in appConfig for the next
 * one. A Handler drives either a fixed delay or a per-second skip countdown, and most exits pass
 * through jumpUi, which acts only once.
 */
package com.drarebex.senssuncloud;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.business.splash.dto.SplashPicDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitiveWordInit;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    /**
     * appConfig keys written by the splash response handler; the background and jump keys are read
     * back on the next launch.
     */
    public static final String KEY_PERFSTARTUPBG = "perf_startup_bg";
    public static final String KEY_SPLASH_JUMPTYPE = "KEY_SPLASH_JUMPTYPE";
    public static final String KEY_SPLASH_JUMPFLAG = "KEY_SPLASH_JUMPFLAG";
    public static final String KEY_STARTUPTITLE = "startup_title";

    @BindView(R.id.startup_bg_imageView)
    ImageView startupBgImageView;
    @BindView(R.id.startup_bg_videoview)
    PLVideoTextureView startup_bg_videoview;
    @BindView(R.id.jump_button)
    FontTextView jumpButton;

    @Inject
    MainService mainService;

    private boolean isLogin;
    private int type;
    private String flag;
    /**
     * Set in init and used by initData to subtract the time already spent from the target display
     * time.
     */
    private long startTime;
    private Intent intent;
    /**
     * Remaining display time in milliseconds; each countdown tick lowers it by 1000.
     */
    private long maxWaitTime;
    private final int MIN_TIME = 0;
    public static final int MSG_COUNTDOWN = 1;
    public static final int MSG_NORMAL = 2;
    /**
     * True when the cached background is a video; initData then schedules nothing, and the video's
     * completion triggers the jump.
     */
    private boolean isVideoSplash = false;
    /**
     * Created on the main thread without a Looper argument, so it handles messages on the main
     * looper; pending messages are cleared in onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    countDown();
                    break;
                case MSG_NORMAL:
                    jumpUi();
                    break;
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_startup;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        SensitiveWordInit.loadSensitiveWord(this);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once and none of the startup steps below run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        startTime = System.currentTimeMillis();
        appConfig.set("conf_app_run_time", System.nanoTime() + "");
        // isLogin must be set before initJumpIntent, which branches on it.
        isLogin = Utils.isLoginAll(this);
        initStartUpStatic();
        initJumpIntent();
        loadStartUpBg();
        // Posting to the decor view's queue defers initData until after init has returned.
        getWindow().getDecorView().postDelayed(this::initData, 1L);
    }

    public void initData() {
        mRxManager.add(Observable.create(subscriber -> {
            // initBasicData runs on an io thread; the callback below runs on the main thread,
            // where views may be touched.
            applicationEx.initBasicData();
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
            if(!isVideoSplash) {
                // Time already spent since init; it is subtracted from the target display time so
                // slow loading does not lengthen the total wait.
                long waitTime = System.currentTimeMillis() - startTime;
                if (jumpButton != null) {
                    jumpButton.setEnabled(true);
                    startupBgImageView.setEnabled(true);
                }
                LogUtils.e("waitTime", waitTime + "ms");
                // Example: after 800 ms of loading, a type of 100 or less schedules the jump 1200
                // ms later, for about 2 s on screen in total. Loading longer than 2 s gives a
                // delay of 0.
                if (type <= 100) {
                    maxWaitTime = 2000L - waitTime;
                    if (maxWaitTime < 0) {
                        maxWaitTime = 0;
                    }
                    handler.sendEmptyMessageDelayed(MSG_NORMAL, maxWaitTime);
                } else {
                    if (jumpButton != null) {
                        jumpButton.setVisibility(View.VISIBLE);
                    }
                    // A larger type shows the skip button, and the countdown targets 4 s; for
                    // example, 1500 ms of loading leaves 2500 ms.
                    maxWaitTime = 4000L - waitTime;
                    if (maxWaitTime < 0) {
                        maxWaitTime = 0;
                    }
                    handler.sendEmptyMessage(MSG_COUNTDOWN);
                }
            }
        }));
    }

    private void countDown() {

        // Integer division truncates: 2500 ms shows 2, then 1500 ms shows 1, then 500 ms shows 0.
        // At 0 the label drops the number and jumpUi runs.
        int second = (int) (maxWaitTime / 1000);

        if (jumpButton != null) {
            jumpButton.setText(String.format("跳过%s", second <= 0 ? "" : second));
        }

        if (second <= 0) {
            jumpUi();
        }

        maxWaitTime = maxWaitTime - 1000;

        // The next tick is posted even after jumpUi. jumpUi's enabled check makes the repeat calls
        // do nothing, and onDestroy removes any pending message.
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
    }

    private void loadStartUpBg() {
        // The stored value is the image or video URL saved by the previous launch's response; when
        // it is empty, the bundled splash image is shown.
        String startuppic = appConfig.get(KEY_PERFSTARTUPBG);
        if (StringUtils.isEmpty(startuppic)) {
            StImageUtils.loadResource(this,R.mipmap.splash,startupBgImageView);
        } else {
            // A URL containing .mp4 is treated as a video; the jump then happens when playback
            // completes or the skip button is pressed.
            if(startuppic.contains(".mp4")){
                isVideoSplash = true;
                startup_bg_videoview.setVisibility(View.VISIBLE);
                // The video path enables the jump button here, because initData skips that step
                // for video.
                if (jumpButton != null) {
                    jumpButton.setEnabled(true);
                    startupBgImageView.setEnabled(true);
                }
                AVOptions options = new AVOptions();
                // The player caches the video in the shared video download directory.
                options.setString("cache-dir", QJVideoDownload.VIDEO_EXPLAIN_BASE_PATH);
                startup_bg_videoview.setAVOptions(options);
                startup_bg_videoview.setVideoPath(startuppic);
                startup_bg_videoview.setOnCompletionListener(new PLOnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        LogUtils.i("video completion");
                        jumpUi();
                    }
                });
                startup_bg_videoview.start();
            }else{
                isVideoSplash = false;
                startup_bg_videoview.setVisibility(View.VISIBLE);
                startupBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                StImageUtils.loadDefault(this,startuppic,startupBgImageView);
            }
        }

        RequestParams params = new RequestParams();
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        // On success, the handler updates type and flag and stores the new background, title and
        // jump settings. A non-empty video URL replaces the image URL as the stored background.
        // Errors are ignored, so the previous stored values stay.
        ResponseSubscriber responseSubscriber = new ResponseSubscriber<SplashPicDto>() {
            @Override
            protected void responseOnNext(SplashPicDto data) {
                if (data != null) {
                    type = data.getType();
                    flag = data.getFlag();

                    if (StringUtils.isEmpty(data.getOpenScreenVideoUrl())) {
                        appConfig.set(KEY_STARTUPTITLE, data.getTitle());
                        appConfig.set(KEY_PERFSTARTUPBG, data.getLoadingpic());
                    } else {
                        appConfig.set(KEY_STARTUPTITLE, data.getOpenScreenVideoName());
                        appConfig.set(KEY_PERFSTARTUPBG, data.getOpenScreenVideoUrl());
                    }
                    appConfig.set(KEY_SPLASH_JUMPTYPE, type + "");
                    appConfig.set(KEY_SPLASH_JUMPFLAG, flag == null ? "" : flag);
                    appConfig.set("wandroidpic", data.getWandroidpic());
                    appConfig.set("mandroidpic", data.getMandroidpic());
                    String msgurl = data.getMsgurl();
                    if(!StringUtils.isEmpty(msgurl)) {
                        ApplicationEx.getInstance().setAppConfig("conf_exercise_pics_new_timestamp", msgurl);
                    }
                }
            }

            @Override
            protected void responseOnError(int status, String msg) {

            }
        };
        // initAd reads the jump type and flag back from appConfig, so it sees whatever values are
        // stored when it runs.
        mRxManager.add(mainService.getSplashImage().subscribe(responseSubscriber));
        initAd();
    }

    private void initAd() {
        // An empty stored type leaves the type field unchanged.
        if (!StringUtils.isEmpty(appConfig.get(KEY_SPLASH_JUMPTYPE))) {
            type = Integer.parseInt(appConfig.get(KEY_SPLASH_JUMPTYPE));
        }
        flag = appConfig.get(KEY_SPLASH_JUMPFLAG);
        // Only a positive type sets click handlers. Tapping the image (image splash only) opens
        // the target for type and flag and finishes without going through jumpUi. The button calls
        // jumpUi.
        if (type > 0) {
            if(!isVideoSplash) {
                startupBgImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QJPushUtils.jumpUi(SplashActivity.this, type, flag, true);
                        finish();
                    }
                });
            }
            jumpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpUi();
                }
            });
        }
    }

    private void initJumpIntent() {
        intent = new Intent();
        String gesturePassword = applicationEx.getAppConfig("gesture_password");
        // A stored gesture password other than empty or "0" sends the launch to the unlock screen
        // first, whatever the login state.
        if (!StringUtils.isEmpty(gesturePassword) && !"0".equals(gesturePassword)) {
            intent.setClass(this, UnlockGesturePasswordActivity.class);
            intent.putExtra("type", "验证");
        } else {
            // Logged-in users go to the guide screen after a system upgrade, and otherwise to the
            // main screen with the type and flag values current at this point. Users who are not
            // logged in go to the guide screen.
            if (isLogin) {
                if(appConfig.isSystemUpgrade()){
                    intent.setClass(this, LoadGuideActivity.class);
                }else{
                    intent.putExtra("type",type);
                    intent.putExtra("flag",flag);
                    intent.setClass(this, MainActivity.class);
                }
                ApplicationEx.isFirstUse = false;
            }else{
                intent.setClass(this, LoadGuideActivity.class);
            }
        }
    }

    private void jumpUi() {
        // The enabled state of jumpButton is the once-only guard. It is enabled when the splash is
        // ready and disabled below before navigating, so later calls from the countdown, video
        // completion or button return here.
        if (!jumpButton.isEnabled()) {
            return;
        }
        startup_bg_videoview.stopPlayback();
        jumpButton.setEnabled(false);
        startActivity(intent);
        finish();

    }
    private void initStartUpStatic() {
        // The startup report is sent on each launch until a successful response stores
        // perf_statis_startup. Once that flag is stored, the method returns here and also skips
        // the analytics block below.
        if (!StringUtils.isEmpty(appConfig.get("perf_statis_startup"))) {
            return;
        }
        RequestParams params = new RequestParams();
        String appVersionName = QJAppInfoUtils.getAppCHChannel(this.applicationEx);
        params.put("playerchannel", appVersionName);
        params.put("mobileid", applicationEx.getSid());
        ApiHttpClient.post(URLs.STATIC_STARTUP_URL, params, new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result resultBean) {
                super.onComplete(resultBean);
                if (resultBean.OK()) {
                    appConfig.set("perf_statis_startup", "0");
                }
            }
        });
        // The analytics record runs once, because its flag is stored right after the call whatever
        // the outcome.
        if (!StringUtils.isEmpty(appConfig.get("perf_sls_startup"))) {
            return;
        }

        AppAnalytics.sharedInstance().recordPhone("YOUR_ANALYTICS_APP_ID");
        appConfig.set("perf_sls_startup", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and reads extras from the intent that started this activity.
        initQQHealth();
    }

    @Override
    public void onDestroy() {
        startup_bg_videoview.stopPlayback();
        super.onDestroy();
        // Clearing pending messages keeps a queued countdown tick or jump from running after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void initQQHealth(){
        Intent intent = getIntent();
        if(intent != null){
            String openid = intent.getStringExtra("openid");
            // A non-empty openid extra is stored on the application, and the application's
            // dialog-show flag is turned off.
            if(!StringUtils.isEmpty(openid)){
                applicationEx.setOpenId(openid);
                applicationEx.setDialogShow(false);
            }
            String loginType = AppConfig.getUserLoginWay(applicationEx);
            boolean isQQ = "qqhealth".equals(intent.getStringExtra("from"));
            // The login tips flag is set only when the from extra matches the fixed source value
            // and the stored login way is not its matching value.
            if(!"byqq".equals(loginType) && isQQ){
                applicationEx.setShowQQLoginTips(true);
            }
        }
    }
}
