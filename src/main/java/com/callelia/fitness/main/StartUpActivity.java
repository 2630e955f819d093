/*
 * Splash screen that decides where the app goes next and leaves after a short countdown or a tap.
 * onCreate creates the storage folders, registers push when enabled, and shows the cached
 * background while requesting fresh background data for the next launch. It also sends a one-time
 * startup report and builds the target intent before starting the countdown thread. The thread
 * posts 2, 1 and 0 to mHandler one second apart; at 0, or when the skip button is pressed, jumpUi
 * starts the target and closes the screen. isRun is the shared flag that stops the countdown after
 * a skip, an ad tap or destruction.
 */
package com.callelia.fitness.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomLoadingView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.cache.CacheManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动界面
 * 
 */
public class StartUpActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Evaluated once when the class loads; gives the app's folder on external storage, with a
	 * trailing separator.
	 */
	private static final String FILE_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + "fitness" + File.separator;

	protected BitmapManager mBitmapManager;
	protected com.callelia.fitness.util.AppConfig appConfig;
	private boolean isRun = true;	//控制倒计时循环
	private ApplicationEx applicationEx;

	private Button jumpButton;
	private Intent intent;
	private CustomLoadingView loadingView;

	/**
	 * Handles each countdown tick by showing the seconds left on the skip button. For example,
	 * arg1 2 shows "跳过2", while 0 shows "跳过" with no number, swaps the button for the loading view
	 * and jumps.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			int time = msg.arg1;
			jumpButton.setText("跳过" + (time == 0 ? "" : time));

			if(time == 0) {
				jumpButton.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				jumpUi();
			}
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startup);// 加载背景
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
		FileUtils.createDirFile(FILE_PATH);
		FileUtils.createDirFile(PhotoUtils.IMAGE_PATH);
		applicationEx = (ApplicationEx)getApplication();
		mBitmapManager = new BitmapManager();
		appConfig = com.callelia.fitness.util.AppConfig.getAppConfig(this);

		jumpButton = (Button) findViewById(R.id.jump_button);
		loadingView = (CustomLoadingView) findViewById(R.id.progress);
		jumpButton.setOnClickListener(this);

		initXGPush();
		initStartUpBg();
		initStartUpStatic();
		// Must run before the countdown can finish, because jumpUi starts this intent.
		initJumpIntent();
		// Empties the images folder on each launch; see deleteFile for what remains.
		deleteFile(new File(AppConfig.Path.IAMGESPATH));
		showLoading();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jump_button:
				// isRun goes false so the countdown thread stops sending ticks and does not start
				// a second jump.
				jumpButton.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				isRun = false;
				jumpUi();
				break;

			case R.id.startup_bg_imageView:
				// The background only reacts to a tap when a jump URL is cached, which the
				// startup-image request stores. The tap opens the ad screen and closes this one
				// instead of going to the normal target.
				if(!TextUtils.isEmpty(appConfig.get("startup_jumpurl"))){
					StringUtils.isEmpty(appConfig.get("startup_title"));
					Utils.jumpUI(this,AdActivity.class);
					isRun = false;
					finish();
				}
				break;

		}
	}

	/**
	 * 显示加载
	 */
	private void showLoading() {
		// 开启线程进行倒计时并跳转
		new Thread() {
			// Sleeps before each of the three ticks, so the button shows 2 after one second and 1
			// after two, and the jump fires after about three. A cleared isRun ends the loop
			// without sending.
			public void run() {
				try {
					for (int i = 2; i >= 0; i--) {
						sleep(1000);
						if (!isRun) {
							break;
						} else {
							Message msg = mHandler.obtainMessage();
							msg.arg1 = i;
							mHandler.sendMessage(msg);
						}
					}
				} catch (InterruptedException e) {
					LogUtils.e("tag","error="+e);
				}
			}
		}.start();
	}

	/**
	 * 跳转界面
	 */
	private void jumpUi() {
		startActivity(intent);
		finish();
	}

	private void initJumpIntent() {
		intent = new Intent();
		// 判断是否设置了手势密码
		if(!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) && !"0".equals(applicationEx.getAppConfig("gesture_password"))) {
			intent.setClass(StartUpActivity.this, UnlockGesturePasswordActivity.class);
			intent.putExtra("type", "验证");
		} else {
			if(!StringUtils.isEmpty(appConfig.get("perf_first_startup")) && !appConfig.get("perf_first_startup").equals("0")) {
				// 正常跳转
				intent.setClass(StartUpActivity.this, MainActivity.class);
				ApplicationEx.isFirstUse = false;
			} else {
				// 首次使用,跳转到引导界面
				intent.setClass(StartUpActivity.this, LoadGuideActivity.class);
				ApplicationEx.isFirstUse = true;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reads the launch extras on every resume. An openid is stored and its dialog suppressed,
		// and a launch from "qqhealth" turns on the QQ login tip unless the login way is "byqq".
		Intent intent = getIntent();
		if(intent != null){
			if(null != intent.getStringExtra("openid")){
				applicationEx.setOpenId(intent.getStringExtra("openid"));
				applicationEx.setDialogShow(false);
			}
			if(!"byqq".equals(com.callelia.fitness.util.AppConfig.getUserLoginWay(applicationEx))){
				String from = intent.getStringExtra("from");
				if("qqhealth".equals(from)){
					applicationEx.setShowQQLoginTips(true);
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Stops the countdown thread and drops queued ticks so a destroyed screen does not start
		// the next activity.
		isRun = false;
		if(mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	/**
	 * 初始化信鸽SDK
	 */
	private void initXGPush(){
		// Registration runs only when push is enabled, and the install channel is set before
		// registering.
		if(com.callelia.fitness.util.AppConfig.isPushOpen()){
			XGPushConfig.setInstallChannel(getApplicationContext(), QJAppInfoUtils.getAppCHChannel(applicationEx));
	        XGPushManager.registerPush(this,
	                new XGIOperateCallback() {
	                    @Override
	                    public void onSuccess(Object token, int flag) {
	                        LogUtils.i("TPush", "+++ register push sucess. token:" + token);
	                        CacheManager.getRegisterInfo(getApplicationContext());
	                    }
	
	                    @Override
	                    public void onFail(Object data, int errCode, String msg) {
	                        LogUtils.i("TPush", "+++ register push fail. token:" + data
	                                + ", errCode:" + errCode + ",msg:" + msg);
	                    }
	                });
	        // 关闭logcat调试输出
	        XGPushConfig.enableDebug(applicationEx, false);			
		}
	}

	private void initStartUpBg() {
		// 初始化通过图片管理模块下载和加载背景大图
		ImageView mImageView = (ImageView) findViewById(R.id.startup_bg_imageView);
		// With no cached URL, the bundled splash image is used as the background; the URL is still
		// passed to the bitmap loader.
		if (StringUtils.isEmpty(appConfig.get("perf_startup_bg")))
			mImageView.setBackgroundResource(R.mipmap.splash);

		mBitmapManager.loadBitmap(appConfig.get("perf_startup_bg"),mImageView);
		mImageView.setOnClickListener(this);

		// 请求启动图信息并缓存到配置中
		RequestParams params = new RequestParams();
		params.put("tokenid", ApplicationEx.tokenId_undefined);
		// The response only updates the configuration, so a new image and jump URL take effect on
		// the next launch. A failure, an empty message or unparsable data leaves the cached values
		// unchanged.
		ApiHttpClient.get(URLs.STARTUP_INDEXPIC_URL, params,new NaturalHttpResponseHandler() {
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				if (!StringUtils.isEmpty(result.getMsg())) {
					String data=result.getData();
					try {
						JSONObject jobj=new JSONObject(data);
						String loadingpic=jobj.optString("loadingpic");	//加载图片大图地址
						String jumpurl=jobj.optString("jumpurl");
						String title=jobj.optString("title");
						appConfig.set("startup_title", title);
						appConfig.set("perf_startup_bg",loadingpic);
						appConfig.set("startup_jumpurl", jumpurl==null ? "" : jumpurl);
						appConfig.set("wandroidpic", jobj.optString("wandroidpic"));
						appConfig.set("mandroidpic", jobj.optString("mandroidpic"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onFailure(int statuscode, String content, String useinfo) {
				super.onFailure(statuscode, content, useinfo);
			}
		});

	}
	private void initStartUpStatic() {
		// Reported only once: on success, "0" is stored under perf_statis_startup, which makes the
		// key non-empty so later launches skip the request. A failure leaves it empty, so the next
		// launch tries again.
		if(StringUtils.isEmpty(appConfig.get("perf_statis_startup"))){
			RequestParams params=new RequestParams();
			params.put("playerchannel", QJAppInfoUtils.getAppCHChannel(applicationEx));
			params.put("mobileid", applicationEx.getSid());
			ApiHttpClient.post(URLs.STATIC_STARTUP_URL, params, new NaturalHttpResponseHandler() {

				@Override
				public void onFailure(int statuscode, String content, String useinfo) {
					super.onFailure(statuscode, content, useinfo);
				}

				@Override
				public void onComplete(Result result) {
					if (result.OK()) {
						appConfig.set("perf_statis_startup","0");
					}
					super.onComplete(result);
				}
			});
		}
	}

	/**
	 * Recursively removes everything under a directory: each child is emptied and then deleted,
	 * but the directory passed in is kept, now empty. A plain file argument is simply deleted.
	 */
	public void deleteFile(File file) {

        if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (File file1: files) {
                deleteFile(file1);
                file1.delete();
            }
        } else {
            file.delete();
        }
    }
}
