/*
 * Runs a prize draw that the user starts by shaking the phone or by double-tapping the hand image.
 * Both triggers share the mLoading guard, so only one shakeRolls request runs at a time. A
 * successful result swaps the animated "before" layout for the reward layout. For lottery types 1
 * to 3 it also starts CreatePrizeAwardService with the feed data. Later, either the send-feed
 * button binds that service to read a local picture path and opens FeedEditActivity, or leaving
 * the screen binds it through the application context to upload the feed automatically. The
 * needAutoPublishFeed flag tells the shared ServiceConnection which of these two paths is running.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.thin.CreatePrizeAwardService;
import com.callelia.fitness.business.thin.dto.RollRewardDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class M7ShakeActivity extends BaseActivity implements SensorEventListener {
	/**
	 * 上传数据刷新服务器数据
	 */
	@Inject
	ThinService thinService;

	/**
	 * Puts only the order number and an optional feed; scheme_id then reads as null in init.
	 */
	public static void launchActivity(Activity activity, String orderNum, FeedSendVO feedSendVO) {
		Intent intent = new Intent();
		intent.putExtra("orderNum", orderNum);
		if (feedSendVO != null) {
			intent.putExtra("feedSendVO", feedSendVO);
		}
		intent.setClass(activity, M7ShakeActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * No feed is passed here, so feedSendVO stays null and the send-feed button stays hidden after
	 * a draw.
	 */
	public static void launchActivityOutSchemeId(Activity activity, String scheme_id) {
		Intent intent = new Intent();
		intent.putExtra("scheme_id", scheme_id);
		intent.setClass(activity, M7ShakeActivity.class);
		activity.startActivity(intent);
	}

	private String orderNum;

	private String scheme_id;
	private FeedSendVO feedSendVO;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_m7_shake;
	}

	/**
	 * 检测传递数据
	 */
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		// 注入
		getActivityComponent().inject(this);

		// Bundle.getString returns null for an absent key, so the extra that the chosen launcher
		// did not set is null; both values are sent to shakeRolls as they are.
		orderNum = getIntent().getExtras().getString("orderNum");

		scheme_id = getIntent().getExtras().getString("scheme_id");

		feedSendVO = getIntent().getExtras().getParcelable("feedSendVO");

		/** 传感器管理器 */
		mSensor = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		/** 震动管理器 */
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		showHand();

		//离开计划详情刷新数据
		SportPlanDetailActivity.isRefresh = true;



	}

	@OnClick({ R.id.m7_shake_back_button, R.id.m7_shake_hand_bg, R.id.text_send_feed })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.m7_shake_back_button:
			unregisterSensor();
			autoPublishFeed();
			this.finish();
			break;
		// Two taps within 300 ms start a draw. With taps at t and t+200 ms, the first stores t and
		// the second starts the draw. A tap at t+400 ms only stores a new start time. Taps while
		// mLoading is true are ignored and do not reset clickTime.
		case R.id.m7_shake_hand_bg:
			// 双击触发摇奖
			if (System.currentTimeMillis() - clickTime > 300) {
				clickTime = System.currentTimeMillis();
			} else if (!mLoading) {
				mLoading = true;
				onShake();
			}
			break;
		case R.id.text_send_feed:
			// The string is an analytics event id recorded before either branch runs.
			AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be66a");
			// Winners need the generated picture path first, so they go through the service
			// binding; everyone else opens the editor right away.
			if (winFirstThreePrize) {
				getLocalPicPath();
			} else {
				jumpToFeedEdit();
			}

			break;
		}
	}

	private void getLocalPicPath() {
		if (feedSendVO == null) {
			return;
		}
		// Cleared so the connection takes the picture-path branch instead of the upload branch.
		needAutoPublishFeed = false;
		Intent intent = new Intent(this, CreatePrizeAwardService.class);
		// Flag 1 is Context.BIND_AUTO_CREATE. It is bound on the activity, so the connection must
		// unbind through the activity as well.
		bindService(intent, connection, 1);
	}

	private void jumpToFeedEdit() {
		FeedEditActivity.launchActivity(this, feedSendVO);
		finish();
	}

	/**
	 * 判断是否需要自动发送动态
	 */
	private boolean needAutoPublishFeed() {
		// True only after a top-three win and only while the binding was started by
		// autoPublishFeed.
		if (winFirstThreePrize && needAutoPublishFeed) {
			return true;
		}
		return false;
	}

	/**
	 * 自动发送动态
	 */
	private void autoPublishFeed() {
		if (!winFirstThreePrize) {
			return;
		}
		Bundle bundleFeed = new Bundle();
		bundleFeed.putParcelable(FEED_DATA, feedSendVO);
		// Set before binding so that onServiceConnected uploads instead of opening the editor.
		needAutoPublishFeed = true;
		Intent intent = new Intent(this, CreatePrizeAwardService.class);
		// The application context is used so the binding is not tied to this activity, which
		// finishes right after this call.
		getApplicationContext().bindService(intent, connection, 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops sensor events while the screen is not in the foreground; onResume registers again.
		unregisterSensor();
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerSensor();
	}

	@BindView(R.id.m7_shake_before_layout)
	LinearLayout m7_shake_before_layout;
	@BindView(R.id.m7_shake_redbag_nomal_reward_layout)
	RelativeLayout m7_shake_redbag_nomal_reward_layout;
	@BindView(R.id.m7_shake_hand_bg)
	ImageView m7_shake_hand_bg;
	@BindView(R.id.m7_shake_title_button)
	TextView m7_shake_title_button;
	/**
	 * True while a shakeRolls request is running; both response callbacks reset it.
	 */
	protected boolean mLoading;
	@BindView(R.id.m7_shake_after_layout)
	RelativeLayout m7_shake_after_layout;
	@BindView(R.id.m7_shake_reward_money_text)
	TextView m7_shake_reward_money_text;
	@BindView(R.id.m7_shake_reward_greet_text)
	TextView m7_shake_reward_greet_text;
	@BindView(R.id.m7_shake_reward_explain_text)
	TextView m7_shake_reward_explain_text;
	@BindView(R.id.m7_shake_reward_result_text)
	TextView m7_shake_reward_result_text;

	/**
	 * Shows the pre-draw layout and swaps the hand image every 500 ms, with results delivered on
	 * the main thread so the view can be changed.
	 */
	private void showHand() {
		m7_shake_before_layout.setVisibility(View.VISIBLE);
		m7_shake_after_layout.setVisibility(View.GONE);
		/** 每隔500毫秒手摇动画替换图片 */
		mRxManager.add(Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
			@Override
			public void call(Long aLong) {
				// handstatus alternates between 0 and 1 on each tick to pick the next of the two
				// images.
				if (handstatus == 0) {
					m7_shake_hand_bg.setBackgroundResource(R.mipmap.bg_m7_shake_hand_switch_a);
					handstatus = 1;
				} else {
					handstatus = 0;
					m7_shake_hand_bg.setBackgroundResource(R.mipmap.bg_m7_shake_hand_switch_b);
				}
			}
		}));
	}

	/**
	 * 手摇
	 */
	private void onShake() {
		// applicationEx.getServerId() identifies the user; orderNum or scheme_id identifies the
		// draw, depending on how the screen was opened.
		mRxManager.add(thinService.shakeRolls(applicationEx.getServerId(), orderNum, scheme_id).subscribe(new ResponseSubscriber<RollRewardDto>() {
			@Override
			public void responseOnNext(RollRewardDto response) {
				mLoading = false;
				// Unregistered so that further shaking after a result cannot start a second draw.
				unregisterSensor();
				textSendFeed.setVisibility(feedSendVO == null ? View.GONE : View.VISIBLE);
				m7_shake_before_layout.setVisibility(View.GONE);
				m7_shake_after_layout.setVisibility(View.VISIBLE);
				// The price is formatted with %s, so its toString form is shown in the custom font
				// loaded from assets.
				m7_shake_reward_money_text.setText(String.format("%s", response.getPrice()));
				Typeface mFaceTType = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
				m7_shake_reward_money_text.setTypeface(mFaceTType);
				m7_shake_reward_greet_text.setText(response.getGreeting());
				m7_shake_reward_result_text.setText(response.getResult());
				m7_shake_reward_explain_text.setText(response.getExplain());
				if (feedSendVO != null) {
					// The result is written into the feed object so both the editor and the
					// auto-upload carry the prize amount and lottery type.
					feedSendVO.setPrizeAmount("" + response.getPrice());
					feedSendVO.setIsFromShakePrize(0);
					int lotteryType = response.getLotteryType();
					feedSendVO.setLotteryType(lotteryType);
					// Only lottery types 1, 2 and 3 count as a top-three win; other types leave
					// winFirstThreePrize false, so no picture service starts and nothing is
					// published automatically.
					if (lotteryType == 1 || lotteryType == 2 || lotteryType == 3) {
						winFirstThreePrize = true;
						startPictureGeneratingService();
					}
				}
				RxBus.getDefault().post(true, "TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS");

				// After 500 ms the red-packet layout slides up by half its own height.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						m7_shake_redbag_nomal_reward_layout.startAnimation(getAnimation());
					}
				}, 500);
			}

			@Override
			protected void responseOnError(int code, String error) {
				// On error the hand layout is shown again, so the user can retry by shaking or
				// double-tapping.
				mLoading = false;
				m7_shake_before_layout.setVisibility(View.VISIBLE);
				m7_shake_after_layout.setVisibility(View.GONE);
				ToastUtils.showShort(error);
			}
		}));
	}

	/**
	 * 手摇动画状态与按钮双击检测
	 */
	private int handstatus = 0;
	private long clickTime = 0;

	private boolean needAutoPublishFeed = false;

	/**
	 * Gates picture generation, the send-feed picture path and auto-publishing on back or exit.
	 */
	private boolean winFirstThreePrize = false;

	@Override
	public void onBackPressedSupport() {
		// autoPublishFeed checks winFirstThreePrize again, so this test only skips a call that
		// would do nothing.
		if (winFirstThreePrize) {
			autoPublishFeed();
		}
		super.onBackPressedSupport();
	}

	protected SensorManager mSensor = null;
	protected Vibrator mVibrator = null;
	private float mSensorLastX;
	private float mSensorLastY;
	private float mSensorLastZ;
	/**
	 * Compared against the scaled speed computed in onSensorChanged.
	 */
	protected int mSpeedThreshold = 45;
	private long mSensorLastUpdateTime;
	/**
	 * Sensor readings closer together than this many milliseconds are skipped.
	 */
	public static final int UPTATE_INTERVAL_TIME = 50;
	protected boolean mIsRegister;
	public static final String FEED_DATA = "feedData";

	/**
	 * Started (not bound) so the service receives the feed through the intent extras before any
	 * later binding asks it for the picture path or an upload.
	 */
	private void startPictureGeneratingService() {
		if (!winFirstThreePrize) {
			return;
		}
		Bundle bundleFeed = new Bundle();
		bundleFeed.putParcelable(FEED_DATA, feedSendVO);
		Intent intent = new Intent(this, CreatePrizeAwardService.class);
		intent.putExtras(bundleFeed);
		startService(intent);
	}

	private CreatePrizeAwardService.PicBinder picBinder;

	public ServiceConnection connection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			picBinder = (CreatePrizeAwardService.PicBinder) service;
			// A binding can exist only after a win, since both bind paths need winFirstThreePrize;
			// this check just guards the casts and calls below.
			if (!winFirstThreePrize) {
				return;
			}
			if (needAutoPublishFeed()) {
				picBinder.uploadDataAndPic();
				// Unbinds through the application context because autoPublishFeed bound through
				// it.
				getApplicationContext().unbindService(connection);
				return;
			}
			// The picture path is copied before unbinding and before jumpToFeedEdit finishes the
			// activity.
			feedSendVO.setLocalPicPath(picBinder.getLocalPicPath());
			unbindService(connection);

			jumpToFeedEdit();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};

	@Override
	public void onAccuracyChanged(Sensor event, int acc) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The first event after start sees mSensorLastUpdateTime as 0, so the interval is the
		// whole epoch time and the speed is near zero, so that first reading cannot trigger a
		// draw.
		long currentUpdateTime = System.currentTimeMillis();
		long timeInterval = currentUpdateTime - mSensorLastUpdateTime;
		// 判断是否达到了检测时间间隔
		if (timeInterval < UPTATE_INTERVAL_TIME)
			return;
		// 现在的时间变成last时间
		mSensorLastUpdateTime = currentUpdateTime;

		// 获得x,y,z坐标
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// 获得x,y,z的变化值
		float deltaX = x - mSensorLastX;
		float deltaY = y - mSensorLastY;
		float deltaZ = z - mSensorLastZ;
		// 将现在的坐标变成last坐标
		mSensorLastX = x;
		mSensorLastY = y;
		mSensorLastZ = z;
		// The change in the three axes over the elapsed milliseconds is scaled by 100. Deltas of
		// 15, 15 and 10 over 50 ms give sqrt(550) ≈ 23.45, then 23.45 / 50 × 100 ≈ 46.9, which
		// passes 45. Deltas of 3, 4 and 0 give only 10.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 100;
		// 达到速度阀值，发出提示
		if (speed >= mSpeedThreshold) {
			// The mLoading guard stops one long shake that spans several readings from sending
			// more than one request.
			if (!mLoading) {
				mLoading = true;
				mVibrator.vibrate(300);
				onShake();
			}
		}
	}

	public void registerSensor() {
		// mIsRegister stops the listener being added twice. It stays false when there is no
		// accelerometer, so unregisterSensor then does nothing.
		if (mSensor != null && !mIsRegister) {
			Sensor sensor = mSensor.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (sensor != null) {
				mIsRegister = true;
				mSensor.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
	}

	public void unregisterSensor() {
		if (mSensor != null && mIsRegister) {
			mIsRegister = false;
			mSensor.unregisterListener(this);
		}
	}

	protected int mDelayTime = 5;

	/**
	 * 红包向上平移的动画效果
	 */
	private Animation getAnimation() {
		// Only the Y end value changes: the view moves from its place up by half its own height,
		// and setFillAfter keeps it at the end position.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
		animation.setDuration(500);
		animation.setFillAfter(true);
		return animation;
	}

	@BindView(R.id.text_send_feed)
	TextView textSendFeed;
}
