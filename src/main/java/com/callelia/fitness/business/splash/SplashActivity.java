/*
 * Runs the launch screen: it shows a cached background image or video, picks the next screen, and
 * ends itself by timer, by the video finishing or failing, or by a user tap. init records the
 * start time, reports first-run statistics, builds the target intent from gesture-lock and login
 * state, loads the background, and then defers initData. initData loads basic app data off the
 * main thread and, for image splashes, schedules the exit through the handler. Server splash
 * settings are cached in appConfig, and the background shown is always the one cached before the
 * request is made.
 */
package com.callelia.fitness.business.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @title 启动页
 */
public class SplashActivity extends BaseActivity {

	@BindView(R.id.startup_bg_imageView)
	ImageView startupBgImageView;
	@BindView(R.id.startup_bg_videoview)
	PLVideoTextureView startup_bg_videoview;
	@BindView(R.id.jump_button)
	Button jumpButton;
	
	private final int MIN_TIME = 0;

	private long startTime;

	public static final String KEY_STARTUPTITLE = "startup_title";
	public static final String KEY_PERFSTARTUPBG = "perf_startup_bg";

	public static final String KEY_SPLASH_JUMPTYPE = "KEY_SPLASH_JUMPTYPE";
	public static final String KEY_SPLASH_JUMPFLAG = "KEY_SPLASH_JUMPFLAG";

	public static final int MSG_COUNTDOWN = 1;
	public static final int MSG_NORMAL = 2;
	private long maxWaitTime;

	private String flag;

	private int type;

	private boolean isVideoSplash = false;
	
	@Inject
	MainService mainService;
	
	private boolean isLogin;

	private Intent intent;
	/**
	 * Main-thread handler that drives the exit timer: MSG_COUNTDOWN ticks the skip countdown and
	 * MSG_NORMAL leaves the splash directly.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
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
		//加载敏感字库
		SensitiveWordInit.loadSensitiveWord(this);
		
		// When an existing task is brought to the front, this instance closes at once instead of
		// repeating the startup flow over the running app.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		
		// Taken before the setup below, so initData can subtract the time already spent from the
		// minimum display time.
		startTime = System.currentTimeMillis();
		appConfig.set("conf_app_run_time", "" + System.nanoTime());
		isLogin = Utils.isLoginAll(this);
		initStartUpStatic();
		// initJumpIntent must run before anything can call jumpUi, which starts this intent
		// without checking it.
		initJumpIntent();
		loadStartUpBg();

		// Posting to the decor view queue lets init return before the basic data load starts.
		getWindow().getDecorView().postDelayed(this::initData,1);
	}

	public void initData() {
		// initBasicData runs on an io thread, and the single onNext brings control back to the
		// main thread. The subscription is handed to mRxManager.
		mRxManager.add(Observable.create(new Observable.OnSubscribe<Void>() {
			@Override
			public void call(Subscriber<? super Void> subscriber) {
				applicationEx.initBasicData();
				subscriber.onNext(null);
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {

						// Video splashes skip the timer entirely, and their completion or error
						// listener ends the splash instead.
						if (!isVideoSplash) {
							long endTime = System.currentTimeMillis();
							long waitTime = endTime - startTime;
							if (null != jumpButton) {
								jumpButton.setEnabled(true);
								startupBgImageView.setEnabled(true);
							}
							LogUtils.e("waitTime", waitTime + "ms");
							// Types above 100 get a visible skip button with a countdown toward a
							// 4 s total, and other types leave silently after a 2 s total.
							// Example: 700 ms spent gives 3300 ms of countdown for type 150, or
							// MSG_NORMAL delayed 1300 ms for type 5. Past the limit the wait
							// clamps to 0.
							if (type > 100) {
								if (jumpButton != null) {
									jumpButton.setVisibility(View.VISIBLE);
								}
								maxWaitTime = 4000 - waitTime;
								maxWaitTime = maxWaitTime < 0 ? 0 : maxWaitTime;
								handler.sendEmptyMessage(MSG_COUNTDOWN);
							} else {
								maxWaitTime = 2000 - waitTime;
								maxWaitTime = maxWaitTime < 0 ? 0 : maxWaitTime;
								handler.sendEmptyMessageDelayed(MSG_NORMAL,
										maxWaitTime);
							}

						}
					}
				}));
	}

	private void countDown() {
		// Whole seconds left, truncated: 3300 ms shows 3, then 2300 shows 2 and 1300 shows 1. At
		// 300 the value is 0, which blanks the number and leaves, so the last partial second is
		// dropped.
		int time = (int) (maxWaitTime / 1000);
		if (jumpButton != null) {
			jumpButton.setText(String.format("跳过%s",
					time <= 0 ? "" : new Integer(time)));
		}

		if (time <= 0) {
			jumpUi();
			return;
		}

		// Each tick takes 1000 ms off and reschedules itself one second later until time reaches
		// 0.
		maxWaitTime -= 1000;
		handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
	}

	private void loadStartUpBg() {
		// The value was written by an earlier launch's server response and holds either a video
		// URL or an image address. An empty value means nothing is cached yet, so the bundled
		// splash image is used.
		String bgResource = appConfig.get(KEY_PERFSTARTUPBG);
		if (StringUtils.isEmpty(bgResource)) {
			StImageUtils.loadResource(SplashActivity.this,R.mipmap.splash,startupBgImageView);
		} else {
			// Any value containing ".mp4" is played as video, and anything else is loaded as an
			// image.
			if (bgResource.contains(".mp4")) {
				isVideoSplash = true;
				startup_bg_videoview.setVisibility(View.VISIBLE);
				if (null != jumpButton) {
					// Enabled here because for videos the initData callback, which enables them
					// for images, does nothing.
					jumpButton.setEnabled(true);
					startupBgImageView.setEnabled(true);
				}
				AVOptions options = new AVOptions();
				// Points the player's cache at the video download directory.
				options.setString("cache-dir",
						QJVideoDownload.VIDEO_EXPLAIN_BASE_PATH);
				startup_bg_videoview.setAVOptions(options);
				startup_bg_videoview.setVideoPath(bgResource);
				startup_bg_videoview
						.setOnCompletionListener(new PLOnCompletionListener() {
							@Override
							public void onCompletion() {
								LogUtils.i("video completion");
								jumpUi();
							}
						});
				startup_bg_videoview.setOnErrorListener(new PLOnErrorListener() {
					@Override
					public boolean onError(int i) {
						LogUtils.i("video PLOnErrorListener");
						jumpUi();
						// Returning true marks the error as handled, and the splash moves on
						// instead of staying on a broken video.
						return true;
					}
				});
				startup_bg_videoview.start();
			} else {
				isVideoSplash = false;
				startup_bg_videoview.setVisibility(View.VISIBLE);
				//设置图片铺满屏幕
				startupBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				StImageUtils.loadDefault(this, bgResource, startupBgImageView);
			}
		}

		RequestParams params = new RequestParams();
		params.put("tokenid", ApplicationEx.tokenId_undefined);

		// Errors are ignored, which leaves the previously cached settings in place. A response
		// overwrites the type and flag fields and caches the title, background, jump settings and
		// the two picture keys.
		mRxManager.add(mainService.getSplashImage().subscribe(new ResponseSubscriber<SplashPicDto>() {

			@Override
			protected void responseOnError(int status, String errorMsg) {

			}

			@Override
			protected void responseOnNext(SplashPicDto splashPicDto) {
				if (splashPicDto != null) {
					type = splashPicDto.getType();
					flag = splashPicDto.getFlag();

					// 开机视频的显示优先级大于开机图片
					if (StringUtils.isEmpty(splashPicDto.getOpenScreenVideoUrl())) {
						appConfig.set(KEY_STARTUPTITLE,
								splashPicDto.getTitle());
						appConfig.set(KEY_PERFSTARTUPBG,
								splashPicDto.getLoadingpic());
					} else {
						// 显示开机视频
						appConfig.set(KEY_STARTUPTITLE,
								splashPicDto.getOpenScreenVideoName());
						appConfig.set(KEY_PERFSTARTUPBG,
								splashPicDto.getOpenScreenVideoUrl());
					}

					appConfig.set(KEY_SPLASH_JUMPTYPE, type + "");
					// A null flag is stored as empty so initAd always reads a string back.
					appConfig.set(KEY_SPLASH_JUMPFLAG,
							flag == null ? "" : flag);

					appConfig.set("wandroidpic", splashPicDto.getWandroidpic());
					appConfig.set("mandroidpic", splashPicDto.getMandroidpic());

					String msgurl = splashPicDto.getMsgurl();
					if (!StringUtils.isEmpty(msgurl)) {
						// 保存新运动插图数据源
						ApplicationEx.getInstance().setAppConfig(
								"conf_exercise_pics_new_timestamp",
								msgurl);
					}
				}
			}

		}));

		// initAd reads the jump type and flag from the cache, which may still hold an earlier
		// launch's values.
		initAd();

	}

	private void initAd() {
		if (!StringUtils.isEmpty(appConfig.get(KEY_SPLASH_JUMPTYPE))) {
			// The cached type was written as type + "", so it parses as an integer. If absent,
			// type keeps its current value.
			type = Integer.parseInt(appConfig.get(KEY_SPLASH_JUMPTYPE));
		}
		flag = appConfig.get(KEY_SPLASH_JUMPFLAG);

		// A type of 0 or below sets no tap target: neither the background nor the skip button gets
		// a click listener.
		if (type <= 0) {
			return;
		} else {
			// 点击开机画面
			if (!isVideoSplash) {
				startupBgImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						QJPushUtils.jumpUi(SplashActivity.this, type, flag,
								true);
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
		String gesturePassword = applicationEx
				.getAppConfig("gesture_password");
		boolean isPass = true;
		// An empty value or "0" means no gesture lock, so the unlock screen appears only when a
		// real password is stored.
		if (StringUtils.isEmpty(gesturePassword)
				|| "0".equals(gesturePassword)) {
			isPass = true;
		} else {
			isPass = false;
		}
		if (!isPass) {
			intent.setClass(com.callelia.fitness.business.splash.SplashActivity.this,
					UnlockGesturePasswordActivity.class);
			intent.putExtra("type", "验证");
		} else if (isLogin) {
			// 检查系统是否升级
			if (appConfig.isSystemUpgrade()) {
				intent.setClass(com.callelia.fitness.business.splash.SplashActivity.this,
						LoadGuideActivity.class);
			} else {
				intent.putExtra("type", type);
				intent.putExtra("flag", flag);
				intent.setClass(com.callelia.fitness.business.splash.SplashActivity.this,
						MainActivity.class);
			}
			ApplicationEx.isFirstUse = false;
		} else {
			intent.setClass(com.callelia.fitness.business.splash.SplashActivity.this,
					LoadGuideActivity.class);
		}
	}

	private void jumpUi() {
		// Disabling the skip button stops further taps while the next screen starts.
		if (null != jumpButton && jumpButton.isEnabled()) {
			jumpButton.setEnabled(false);
		}
		if(startup_bg_videoview!=null){
			startup_bg_videoview.stopPlayback();
		}
		startActivity(intent);
		finish();
	}

	private void initStartUpStatic() {
		/**
		 * 启动统计数据上报
		 */
		if (!StringUtils.isEmpty(appConfig.get("perf_statis_startup"))) {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("playerchannel",
				QJAppInfoUtils.getAppCHChannel(applicationEx));
		params.put("mobileid", applicationEx.getSid());
		ApiHttpClient.post(URLs.STATIC_STARTUP_URL, params,
				new NaturalHttpResponseHandler() {
					@Override
					public void onComplete(Result result) {
						super.onComplete(result);
						if (result.OK()) {
							appConfig.set("perf_statis_startup", "0");
						}
					}

				});
		/**
		 * 统计 SDK 数据上报
		 */
		if (!StringUtils.isEmpty(appConfig.get("perf_sls_startup"))) {
			return;
		}
		AppAnalytics sharedInstance = AppAnalytics.sharedInstance();
		sharedInstance.recordPhone("YOUR_ANALYTICS_APP_ID");
		// The flag is set right after recording, whatever the outcome, so later launches skip the
		// analytics call.
		appConfig.set("perf_sls_startup", "0");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume and reads extras from the launching intent.
		initQQHealth();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Drops any pending countdown tick or delayed jump so neither can start the next
			// screen after destruction.
			handler.removeCallbacksAndMessages(null);
		}
		if(startup_bg_videoview!=null){
			startup_bg_videoview.stopPlayback();
		}
	}

	/**
	 * QQ健康入口相关控制
	 */
	private void initQQHealth() {
		Intent intent=getIntent();
		if(intent!=null){
			String qqOpenid = intent.getStringExtra("openid");
			// A non-empty openid extra is stored on the application, and its dialog is suppressed.
			if (!StringUtils.isEmpty(qqOpenid)) {
				applicationEx.setOpenId(qqOpenid);
				applicationEx.setDialogShow(false);
			}

			Boolean isLoginFlag = "byqq".equals(AppConfig.getUserLoginWay(applicationEx));
			Boolean isFromQQHealth = "qqhealth".equals(intent.getStringExtra("from"));

			// Login tips are flagged only when the stored login way is not "byqq" and the launch
			// came from "qqhealth".
			if (!isLoginFlag && isFromQQHealth) {
				applicationEx.setShowQQLoginTips(true);	// 设置显示
			}
		}
	}

}
