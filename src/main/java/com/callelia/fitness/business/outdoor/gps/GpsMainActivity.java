/*
 * Runs one GPS outdoor run on an AMap map, from a countdown, through live tracking with pause,
 * resume and the 15-minute pause limit, to a finish screen that can be shared as a screenshot.
 * After the countdown, a started and bound GpsBackgroundService pushes each fix into
 * mCallback.locChanged. That callback filters the fix, appends it to points and myPointsList, and
 * updates distance, pace, calories, the polyline and the saved cache. Run state such as distance,
 * curPace, toatlTime, stopCal and coachPlayer lives in the shared GpsMainViewPresenter, and this
 * activity reads and writes it directly. mAMap only exists once the delayed onCreateMapView (or
 * another initMap call) has run, so every map call depends on that step.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.outdoor.gps.polling.GpsPollingReceiver;
import com.callelia.fitness.business.outdoor.gps.polling.PollingUtils;
import com.callelia.fitness.business.outdoor.gps.service.GpsBackgroundService;
import com.callelia.fitness.business.outdoor.gps.utils.AMapViewUtils;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.utils.GpsVoiceUtil;
import com.callelia.fitness.business.outdoor.gps.utils.SystemUtils;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.view.GpsMapBlinkView;
import com.callelia.fitness.view.LongPressToFinishButton;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationSource and AMapLocationListener so a one-shot location client can place the
 * blue dot before tracking starts. Implements OnMapScreenShotListener so map screenshots can be
 * saved to a file or shared.
 */
public class GpsMainActivity extends BaseActivity implements View.OnClickListener, LocationSource, AMap.OnMapScreenShotListener, AMapLocationListener {

    public String TAG = "GpsMainActivity";

    /**
     * Every confirmation prompt here reuses this field: it is assigned just before show(), and
     * that prompt's click lambda closes the dialog through it.
     */
    private TipsDialog mGpsTipsDialog;

    @BindView(R.id.bmapView)
    MapView mMapView;
    //地图控制器
    AMap mAMap;

    /**
     * Display height in pixels, filled once by initView from the default display's metrics.
     */
    public int mScreenHeight;

    /**
     * Callback that AMap hands over in activate. Both the one-shot client and the service callback
     * push fixes into it to move the blue dot; deactivate clears it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * One-shot client created in activate and stopped and destroyed by onLocationChanged after its
     * first fix. Tracking fixes come from the bound service, not from this client.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Options for the one-shot client; set to high-accuracy mode in activate and cleared together
     * with the client.
     */
    private AMapLocationClientOption mLocationOption;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_textView)
    TextView normalTitleTextView;
    @BindView(R.id.finish_title_textView)
    TextView finishTitleTextView;
    @BindView(R.id.title_right_share)
    ImageButton shareBtn;
    @BindView(R.id.gps_map_layout)
    RelativeLayout gpsMapLayout;
    @BindView(R.id.gps_normal_layout)
    RelativeLayout gpsNormalLayout;
    @BindView(R.id.gps_control_layout)
    RelativeLayout gpsControlLayout;
    @BindView(R.id.gps_finish_layout)
    RelativeLayout gpsFinishLayout;
    @BindView(R.id.gps_finish_layout2)
    RelativeLayout gpsFinishLayout2;

    @BindView(R.id.gps_map_data_layout)
    RelativeLayout gpsMapDataLayout;

    @BindView(R.id.gps_signal_layout)
    LinearLayout gpsSigalLayout;
    @BindView(R.id.gps_signal_left_textView)
    TextView gpsSignalLeftTextView;
    @BindView(R.id.gps_signal_textView)
    TextView gpsSignalTextView;
    @BindView(R.id.gps_signal_imageView)
    ImageView gpsSignalImageView;

    @BindView(R.id.gps_running_button)
    Button startRunningBtn;
    @BindView(R.id.gps_pause_button)
    Button pauseBtn;
    @BindView(R.id.gps_resume_button)
    Button resumeBtn;

    @BindView(R.id.gps_end_button)
    LongPressToFinishButton stopBtn;

    @BindView(R.id.gps_end_layout)
    RelativeLayout gpsEndLayout;

    @BindView(R.id.trace_timer)
    Chronometer chronometer;
    @BindView(R.id.narrow_trace_timer)
    Chronometer narrowChronometer;

    @BindView(R.id.distance)
    TextView distanceTextView;
    @BindView(R.id.cals_textview)
    TextView calsTextView;
    @BindView(R.id.pace_textview)
    TextView paceTextView;
    @BindView(R.id.narrow_distance_textview)
    TextView narrowDisTextView;

    @BindView(R.id.finish_totaltime_textview)
    TextView finishTotalTimeTextView;
    @BindView(R.id.finish_cal_textview)
    TextView finishCalTextView;
    @BindView(R.id.finish_distance_textview)
    TextView finishDistanceTextView;
    @BindView(R.id.finish_speed_textview)
    TextView finishSpeedTextView;
    @BindView(R.id.finish_user_name_textview)
    TextView finishUserNameTextView;
    @BindView(R.id.finish_user_id_textview)
    TextView finishUserIdTextView;

    @BindView(R.id.finish_user_imageview)
    ImageView finishUserImageView;

    @BindView(R.id.gps_finish_share_layout)
    RelativeLayout gpsFinishShareLayout;

    @BindView(R.id.countdown_text)
    TextView countDownText;

    @BindView(R.id.tips_textview)
    TextView tipsTextView;

    @BindView(R.id.history_btn)
    RelativeLayout historyBtn;

    @BindView(R.id.gps_show_map_button)
    GpsMapBlinkView gpsShowMapBtn;

    @BindView(R.id.loc_pace_btn)
    ImageButton paceBtn;
    @BindView(R.id.narrow_btn)
    ImageButton narrowBtn;
    @BindView(R.id.reset_loc_btn)
    ImageButton resetLocBtn;

    @BindView(R.id.reset_loc_btn2)
    ImageButton resetLocBtn2;

    /**
     * 15 × 60 × 1000 = 900000 ms, the time a pause may last before startPauseHandler ends the run
     * on its own.
     */
    private static final long PAUSE_PERIOD = 15 * 60 * 1000;

    /**
     * Zoom level used for every camera move and animation in this activity.
     */
    private float zoom = 18;

    /**
     * Chooses the branch in onMapScreenShot: true saves a compressed file and then asks the
     * presenter to save stop data; false opens the share board. While true, getMapScreenShot also
     * waits 2000 ms instead of 1500.
     */
    boolean isScreenShotUrl = false;
    /**
     * Written by isUserfulGpsSiganl from the fix accuracy (true below 20 m). showMiuiGpsSetDialog
     * reads it to decide whether the background-restriction hint is needed.
     */
    boolean isUsefulLoc = false;

    /**
     * Stays true while GPS fixes arrive. The first non-GPS fix sets it to false, so the
     * lost-signal toast and voice play once per loss, and the next GPS fix plays the
     * signal-resumed voice and sets it back to true.
     */
    boolean isShowGpsFoundToast = true;
    /**
     * Set to false the first time the hint dialog is shown, so it appears at most once per
     * activity instance.
     */
    boolean isShowMIUIGpsFoundDialog = true;
    /**
     * True until the service delivers its first accepted fix. That first fix skips the
     * signal-quality check, and pauseGps refuses to pause while this is still true.
     */
    boolean isFirstLoc = true;
    //是否停止跑步运动
    boolean isStopGps = true;

    /**
     * Chronometers start on the first fix that brings points above two entries. Until then this
     * stays true, and resumeGps does not restore a chronometer base.
     */
    boolean isFirstInitChronometer = true;

    //轨迹点
    ArrayList<LatLng> points = new ArrayList<>();
    /**
     * Holds the accepted fixes with speed (km/h) and timestamp. Pace details, per-kilometre voice
     * prompts, camera fitting and the speed-coloured final line read from it.
     */
    ArrayList<LatLngVO> myPointsList = new ArrayList<>();

    /**
     * Set to false when location starts, and to true when the run is stopped and saved or the
     * activity is destroyed.
     */
    boolean isStopLocClient = false;

    //是否开始定位
    boolean isStartInitLoc = false;

    //轨迹线对象
    PolylineOptions polylineOptions;

    //0:正常的start,end layout
    //1:显示跑步地图
    int showGpsModelType = 0;

    /**
     * Static, so one value is shared by all instances; stopGpsAndSave resets it to 0.
     */
    public static float voiceLength;

    /**
     * The logged-in user, read once in init; the finish card reads the user again from
     * applicationEx.
     */
    public UserModel currentUser;

    /**
     * A single touch listener instance gives every control button the same press-darkening
     * animation.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    /**
     * The two-argument screenshot callback is left empty; results are handled by the one-argument
     * overload further down.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps;
    }

    /**
     * Created in init before showLastNoSaveGPS, which queries it right away.
     */
    GpsMainViewPresenter mainViewPresenter;

    /**
     * The order matters: the presenter and currentUser must exist before showLastNoSaveGPS, and
     * initView runs on views bound by the base class.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        StatusBarUtil.setStatusBarLightMode(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Registers with RxBus for events; onDestroy unregisters.
        RxBus.getDefault().register(this);

        mainViewPresenter = new GpsMainViewPresenter(this);

        currentUser = applicationEx.getCurrentUser();

        //页面初始化完成后再进行地图初始化
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> onCreateMapView(savedInstanceState), 500)).start();

        // Sets up touch effects, fonts and the long-press stop action before any run can start.
        initView();

        // Either starts the permission, GPS check and countdown flow, or first asks whether to
        // restore an unsaved run.
        showLastNoSaveGPS();
    }

    /**
     * AMap requires MapView.onSaveInstanceState to be forwarded so that the map state survives
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Fills the metrics from the default display, then keeps only heightPixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenHeight = dm.heightPixels; // 屏幕高（像素，如：800p）

        //点击效果
        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        gpsShowMapBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        narrowBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resetLocBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        pauseBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resumeBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        stopBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        paceBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resetLocBtn2.setOnTouchListener(onToucDarkListenerWithAnimation);

        //设置字体样式
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Fitness.ttf");
        // All numeric read-outs, both chronometers and the countdown share the asset font loaded
        // just above.
        distanceTextView.setTypeface(typeface);
        paceTextView.setTypeface(typeface);
        chronometer.setTypeface(typeface);
        calsTextView.setTypeface(typeface);
        narrowDisTextView.setTypeface(typeface);
        narrowChronometer.setTypeface(typeface);

        finishTotalTimeTextView.setTypeface(typeface);
        finishCalTextView.setTypeface(typeface);
        finishDistanceTextView.setTypeface(typeface);
        finishSpeedTextView.setTypeface(typeface);

        countDownText.setTypeface(typeface);
        // Hides the history entry on this screen.
        historyBtn.setVisibility(View.GONE);

        //长按结束按钮
        stopBtn.setOnFinishListener(() -> stopGps());
    }

    /**
     * MapView.onCreate has to run before getMap in initMap. It runs from the post delayed in init,
     * so mAMap is null for roughly the first half second.
     */
    private void onCreateMapView(Bundle savedInstanceState) {
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
        }
        //定位蓝点
        initMap();
    }

    /**
     * Idempotent: it does nothing once mAMap exists or while mMapView is null. That is why many
     * paths call it freely just to make sure the map exists.
     */
    private void initMap() {
        if (mMapView != null && mAMap == null) {
            // 初始化地图控制器对象
            mAMap = mMapView.getMap();
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            setUpMap();
        }
    }

    /**
     * Routes the bound buttons. Start, pause and resume drive the run; show-map and narrow switch
     * between layout modes 1 and 0; the other two buttons move the camera; share takes a
     * screenshot.
     */
    @OnClick({R.id.gps_pause_button, R.id.gps_resume_button, R.id.gps_running_button, R.id.gps_show_map_button, R.id.loc_pace_btn, R.id.narrow_btn, R.id.reset_loc_btn, R.id.title_right_share, R.id.reset_loc_btn2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //开始跑步
            case R.id.gps_running_button:
                startRunning();
                break;
            //暂停
            case R.id.gps_pause_button:
                pauseGps();
                break;
            //恢复
            case R.id.gps_resume_button:
                resumeGps();
                break;
            case R.id.gps_show_map_button:
                showGpsModelType = 1;
                showGpsModeLayout(showGpsModelType);
                break;
            case R.id.narrow_btn:
                showGpsModelType = 0;
                showGpsModeLayout(showGpsModelType);
                break;
            case R.id.loc_pace_btn:
                // An empty or null pace list means not enough distance has been covered yet, so a
                // warning toast is shown and no activity is opened.
                List<Integer> paceList = GpsUtils.getAllPace(myPointsList);
                if (paceList == null || paceList.size() == 0) {
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                    return;
                }
                // Copies the Integer paces into a float array for
                // GpsPaceDetailsActivity.launchActivity.
                float[] paces = new float[paceList.size()];
                for (int i = 0; i < paceList.size(); i++) {
                    paces[i] = paceList.get(i);
                }
                GpsPaceDetailsActivity.launchActivity(this, paces);
                break;
            case R.id.reset_loc_btn:
                // Centers on the last track point if any exists, otherwise on the one-shot initial
                // fix. If neither exists, the camera does not move.
                if (points != null && points.size() != 0)
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), zoom));
                else if (initLocLatLng != null) {
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initLocLatLng, zoom));
                }
                break;
            case R.id.reset_loc_btn2:
                // Hands the whole recorded track to AMapViewUtils.resetMoveCamera.
                AMapViewUtils.resetMoveCamera(mAMap, myPointsList);
                break;
            case R.id.title_right_share:
                // With isScreenShotUrl still false, the screenshot result goes to the share board.
                getMapScreenShot();
                break;
            default:
        }
    }

    /**
     * Back first leaves the full-map mode. During a run it asks for confirmation, and both buttons
     * call updateLastNoSaveKey(true) before closing; confirm also finishes. When no run is active
     * it finishes at once.
     */
    @Override
    public void onBackPressedSupport() {
        if (showGpsModelType == 1) {
            showGpsModelType = 0;
            showGpsModeLayout(showGpsModelType);
        } else if (!isStopGps) {
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this, "温馨提示", "您确定要结束本次GPS跑步吗？数据将无法保存", "确定", "取消", false, view ->
            {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mainViewPresenter.updateLastNoSaveKey(true);
                        mGpsTipsDialog.close();
                        // close dialog
                        break;
                    case R.id.confirm_btn:
                        mainViewPresenter.updateLastNoSaveKey(true);
                        mGpsTipsDialog.close();
                        finish();
                        break;
                }
            });
            mGpsTipsDialog.show();

        } else {
            finish();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Replaces the default blue-dot icon with the app's location marker.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_marker));
        mAMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style

        // 设置定位监听
        mAMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);

        // 设置默认定位图标是否显示
        mAMap.setMyLocationEnabled(true);
        // Hides the zoom controls; zoom is driven by the zoom field instead.
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 开始定位
     */

    public void initLocation() {
        // Marks the location client as running again before the service is started.
        isStopLocClient = false;

        // Makes sure mAMap exists before service fixes begin to arrive at the map.
        initMap();

        //启动GPS Service
        startAndBindGpsService(GpsContants.ACTION_GPS_START);

    }

    /**
     * 检测当前GPS是否开启
     *
     * @return GPS是否已开启
     */
    private boolean isOpenGps() {
        // Starts as false, so a SecurityException while reading the provider state counts as GPS
        // being off.
        boolean gps = false;
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            LogUtils.d("SecurityException=====>", "" + e.toString());
        }
        // 通过GPS卫星定位
        if (!gps) {

            // Shown only when GPS is off: confirm opens location settings, cancel just closes the
            // dialog.
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this, "未开启GPS", "为了提高跑步过程中定位的精度，需要您打开GPS并设置定位模式为‘高精确度’！", "去打开", "退出", false, view ->
            {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mGpsTipsDialog.close();
                        // close dialog
                        break;
                    case R.id.confirm_btn:
                        mGpsTipsDialog.close();
                        goOpenGPS();
                        break;
                }
            });
            mGpsTipsDialog.show();
            // Cancelling the dialog (for example with back) runs the check again, which shows a
            // new dialog as long as GPS stays off.
            mGpsTipsDialog.setOnCancelListener(dialog1 -> isOpenGps());
        }
        // Returns at once while the dialog is still open. startRunning then stops, so the user
        // presses start again after enabling GPS.
        return gps;
    }

    /**
     * 跳转到系统定位设置页面
     */
    private void goOpenGPS() {
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen open as its own task.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // The location settings activity may not be found.
            // In that case show the general settings.
            intent.setAction(Settings.ACTION_SETTINGS);
            // If the general settings screen cannot be opened either, the failure is ignored and
            // nothing is shown.
            try {
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 恢复运动
     */
    private void resumeGps() {
        // Returns the controls and title to the running state and shows the pace saved in the
        // presenter.
        pauseBtn.setVisibility(View.VISIBLE);
        gpsEndLayout.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        normalTitleTextView.setText("正在跑步");
        tipsTextView.setText(null);
        paceTextView.setText("" + mainViewPresenter.curPace);
        // The chronometers are only restored once they have been started at least once.
        if (!isFirstInitChronometer) {
            //设置计时器跑步时间
            if (!StringUtils.isEmpty(mainViewPresenter.toatlTime)) {
                if (mainViewPresenter.toatlTime.contains(":")) {
                    // Parses the chronometer text saved at pause as hours:minutes:seconds.
                    // Example: "1:02:03" → 3600000 + 120000 + 3000 = 3723000 ms.
                    String[] hms = mainViewPresenter.toatlTime.split(":");
                    long initDuration = 0;
                    if (hms.length > 2) {
                        try {
                            initDuration = Integer.valueOf(hms[0]) * 60 * 60 * 1000 + Integer.valueOf(hms[1]) * 60 * 1000 + Integer.valueOf(hms[2]) * 1000;
                        } catch (Exception e) {
                            ToastUtil.show(e.toString());
                            e.printStackTrace();
                        }
                    }

                    // A base of now minus the elapsed duration makes the chronometer continue from
                    // the paused time instead of starting at zero.
                    chronometer.setBase(SystemClock.elapsedRealtime() - initDuration);
                    chronometer.start();

                    narrowChronometer.setBase(SystemClock.elapsedRealtime() - initDuration);
                    narrowChronometer.start();

                }
            }
        }
        // Asks the background service to resume recording; binding again also restores gpsService
        // if it was lost.
        startAndBindGpsService(GpsContants.ACTION_GPS_RESUME);

        //发送当前跑步状态到锁屏界面
        mainViewPresenter.sendDataToScreenLock();

        // Cancels the pending 15-minute auto-stop started by pauseGps.
        removePauseHandler();

        // Plays the resume voice prompt through the presenter's coach player.
        GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer, GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_RUNNING_RESUME);
    }

    /**
     * Requests fine and coarse location. If granted, it checks GPS and then runs the countdown; if
     * denied, it only shows a toast.
     */
    private void startRunning() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        //检测GPS是否打开了
                        if (!isOpenGps()) return;
                        startLoc(countDownText);
                    } else {
                        ToastUtils.showShort(R.string.permission_access_locaton);
                    }
                });
    }

    /**
     * 暂停
     */
    private void pauseGps() {
        // Pausing is ignored before the countdown has finished, and refused with a hint until the
        // first fix has arrived.
        if (!isStartInitLoc) return;
        if (isFirstLoc) {
            ToastUtil.showWarningToast("正在搜索GPS信号...\n" + "结束请返回");
            return;
        }

        pauseBtn.setVisibility(View.GONE);
        gpsEndLayout.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.GONE);
        normalTitleTextView.setText("暂停跑步");
        tipsTextView.setText("计数已暂停");
        // The chronometer text is the only record of elapsed time that resumeGps parses later.
        mainViewPresenter.toatlTime = chronometer.getText().toString();
        paceTextView.setText("--");

        chronometer.stop();
        narrowChronometer.stop();

        // Hides the signal bar and stops the map-button blink while paused.
        gpsSigalLayout.setVisibility(View.GONE);
        gpsShowMapBtn.cancelAnim();

        // Binding completes asynchronously, so pauseRecord below only runs when a service was
        // already connected before this call.
        if (gpsService == null) {
            startAndBindGpsService(GpsContants.ACTION_GPS_START);
        }
        if (gpsService != null && gpsService.serviceBinder != null)
            gpsService.serviceBinder.pauseRecord();

        //暂停跑步后15分钟后自动结束
        startPauseHandler();

        //暂停语音
        GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer, GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_RUNNING_PAUSE);
    }

    /**
     * 停止跑步
     */
    private void stopGps() {

        // Records an analytics event for stopping.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932db");

        // Calories are frozen into stopCal before either branch, so both the saved run and the
        // finish screen use this value.
        mainViewPresenter.stopCal = mainViewPresenter.getCalsOfGpsSport();
        // distance is in metres, so a run of 200 m or more is saved; a shorter run asks for
        // confirmation and, if confirmed, discards the cached track and finishes.
        if (mainViewPresenter.distance >= 200) {
            stopGpsAndSave();
        } else {
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this, "温馨提示", "这次跑步路程太短了，当前结束将无法保存跑步数据，真的要结束吗？", "确定", "取消", false, view ->
            {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mGpsTipsDialog.close();
                        // close dialog
                        break;
                    case R.id.confirm_btn:
                        mGpsTipsDialog.close();
                        mainViewPresenter.updateLastNoSaveKey(true);
                        mainViewPresenter.clearLastGpsTrackModel();
                        finish();
                        break;
                }
            });
            mGpsTipsDialog.show();
        }
    }

    /**
     * 恢复上次保存的未完成的GPS运动
     */
    public void resumeLastNoSaveGps() {
        // Clearing both flags makes the next service fix go through the signal check, and keeps
        // resumeGps able to restore time.
        isFirstLoc = false;
        isFirstInitChronometer = false;
        // Metres are truncated to whole metres, converted to km and rounded to two places.
        // Example: 1234.7 m → 1234 → 1.234 → 1.23.
        BigDecimal bigDecimal = new BigDecimal(((int) mainViewPresenter.distance) / 1000.0f);
        distanceTextView.setText("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        narrowDisTextView.setText("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        paceTextView.setText("" + GpsUtils.formatNormalMin(mainViewPresenter.curPace));
        calsTextView.setText("" + mainViewPresenter.stopCal);

        // Needs points to be non-empty and mAMap to exist, since both this call and the camera
        // move below index into points and use the map.
        drawStart(points);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), zoom));

        //设置计时器跑步时间
        if (!StringUtils.isEmpty(mainViewPresenter.toatlTime)) {
            if (mainViewPresenter.toatlTime.contains(":")) {
                String[] hms = mainViewPresenter.toatlTime.split(":");
                long initDuration = 0;
                if (hms.length > 2) {
                    try {
                        // Rebuilds elapsed milliseconds from the saved "h:m:s" text; a parse
                        // failure leaves 0 and only logs the stack trace.
                        initDuration = Integer.valueOf(hms[0]) * 60 * 60 * 1000 + Integer.valueOf(hms[1]) * 60 * 1000 + Integer.valueOf(hms[2]) * 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //开始跑步计时
                mainViewPresenter.initChronometer();
                // Offsets both chronometers by the restored duration, so the display continues
                // from the saved time.
                chronometer.setBase(SystemClock.elapsedRealtime() - initDuration);
                narrowChronometer.setBase(SystemClock.elapsedRealtime() - initDuration);
                chronometer.start();
                narrowChronometer.start();

                // Goes through permissions, the GPS check and the countdown again, which then
                // starts the service and polling for the restored run.
                startRunning();
            }
        }
        ToastUtil.showCompleteToast("恢复成功，重新开始跑步！");
    }

    /**
     * 停止运动并保存GPS
     */
    private void stopGpsAndSave() {

        // Steps run in order: the last-run key is marked, the polling alarm and wake lock are
        // released, the timers stop, the finish layout is shown, the service stops recording, the
        // blue dot is turned off, the run is saved and the line is recoloured.
        mainViewPresenter.updateLastNoSaveKey(true);

        //停止GPS定位
        PollingUtils.stopPollingReceiver(this, "GPS_TIMER_ALARM", GpsPollingReceiver.class);
        GpsPollingReceiver.releaseWakeLock();

        // Makes sure mAMap exists, since setMyLocationEnabled and drawing below both use it.
        initMap();
        chronometer.stop();
        narrowChronometer.stop();

        // With isStopGps true, back press no longer prompts and simply finishes.
        isStopGps = true;
        isStopLocClient = true;
        gpsShowMapBtn.cancelAnim();

        //停止语音字节
        voiceLength = 0.0f;

        titleLayout.setVisibility(View.VISIBLE);
        gpsControlLayout.setVisibility(View.GONE);

        // getPace runs before updateFinishLayoutData, which reads mainViewPresenter.curPace for
        // the speed field.
        mainViewPresenter.getPace();
        updateFinishLayoutData();

        //设置运动消耗
        calsTextView.setText("" + mainViewPresenter.stopCal);
        finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
        // Title shows the current date and time in yyyy-MM-dd HH:mm format.
        finishTitleTextView.setText("轻+ " + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));

        // Only a connected service can be told to stop recording.
        if (gpsService != null && gpsService.serviceBinder != null)
            gpsService.serviceBinder.stopRecord();

        // Turns off the live blue dot, so the finish map shows only the track.
        mAMap.setMyLocationEnabled(false);

        //保存运动信息
        mainViewPresenter.saveGpsSport();

        //将GPS轨迹线转成按配速段数彩色显示的
        new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> AMapViewUtils.drawColorBySpeedLine(this, mAMap, polylineOptions, points, myPointsList))).start();

    }

    /**
     * 显示上一次未完成的Gps信息
     */
    private void showLastNoSaveGPS() {
        // If the last run was saved, the start flow begins right away. Otherwise it offers to
        // restore; both buttons call updateLastNoSaveKey(true), and only confirm asks the
        // presenter to load the unsaved data.
        if (mainViewPresenter.isLastDataSaveSuccess()) {
            startRunning();
        } else {
            // Requests the map before the prompt, in case the user chooses to restore.
            initMap();
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this, "温馨提示", "当前存在上一次未完成的跑步，是否继续恢复？", "继续恢复", "不要了", false, view ->
            {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mGpsTipsDialog.close();
                        // close dialog
                        mainViewPresenter.updateLastNoSaveKey(true);
                        break;
                    case R.id.confirm_btn:
                        mGpsTipsDialog.close();
                        ToastUtil.showWarningToast("正在恢复事故现场...");
                        mainViewPresenter.updateLastNoSaveKey(true);
                        mainViewPresenter.getLastNoSaveDataAndShow();
                        break;
                }
            });
            mGpsTipsDialog.show();
        }
    }

    /**
     * 显示GPS布局两个类型
     *
     * @param showGpsModelType 0:正常布局 1:跑步地图
     */
    private void showGpsModeLayout(int showGpsModelType) {
        // Mode 0 shows the normal data layout with the title bar; mode 1 shows the full map
        // without it. Any other value changes nothing.
        switch (showGpsModelType) {
            case 0:
                gpsMapLayout.setVisibility(View.GONE);
                gpsNormalLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The map layout needs a ready mAMap before it becomes visible.
                initMap();
                gpsMapLayout.setVisibility(View.VISIBLE);
                gpsNormalLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新结束后的Layout布局信息
     */
    private void updateFinishLayoutData() {
        // Switches to the finish screen: title with share button, map visible, live data and
        // signal panels hidden.
        titleLayout.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        finishTitleTextView.setVisibility(View.VISIBLE);
        normalTitleTextView.setVisibility(View.GONE);

        gpsSigalLayout.setVisibility(View.GONE);
        gpsFinishLayout.setVisibility(View.VISIBLE);
        gpsMapLayout.setVisibility(View.VISIBLE);
        gpsNormalLayout.setVisibility(View.GONE);
        gpsMapDataLayout.setVisibility(View.GONE);

        // User name, code and avatar are read fresh from applicationEx for the share card.
        finishUserNameTextView.setText("" + applicationEx.getCurrentUser().getNickName());
        finishUserIdTextView.setText("" + applicationEx.getCurrentUser().getServerCode());

        StImageUtils.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), finishUserImageView);
        // The stopped chronometer's text is the total time shown on the card.
        finishTotalTimeTextView.setText("" + chronometer.getText().toString());
        finishCalTextView.setText("" + mainViewPresenter.stopCal);

        // Same truncate-then-round km formatting as the live display.
        BigDecimal bigDecimal = new BigDecimal(((int) mainViewPresenter.distance) / 1000.0f);
        finishDistanceTextView.setText("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        finishSpeedTextView.setText("" + GpsUtils.formatNormalMin(mainViewPresenter.curPace));
    }

    /**
     * 获取地图截屏
     */
    public void getMapScreenShot() {
        // Creates the photo directory first, so a saved screenshot has somewhere to go.
        PhotoUtils.createDirFile();

        if (isScreenShotUrl) {
            delayTime = 2000;
        }

        // The worker thread only posts to the main looper. The screenshot is taken there after
        // delayTime ms, and the result arrives in onMapScreenShot.
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> mAMap.getMapScreenShot(GpsMainActivity.this), delayTime)).start();
    }

    /**
     * Wait before taking the screenshot: 1500 ms by default, set to 2000 ms when the screenshot is
     * saved to a file.
     */
    int delayTime = 1500;
    /**
     * Path of the compressed screenshot, set when saving finishes.
     */
    String localImageUrl;

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        if (isScreenShotUrl) {
            PhotoUtils.saveCompressedBitmap(bitmap, new PhotoUtils.CompressBitmapListener() {
                @Override
                public void onFinish(String filePath) {
                    localImageUrl = filePath;
                    isScreenShotUrl = false;

                    // arg1 = 0 is the only value m_handler acts on; it asks the presenter to save
                    // the stop data.
                    Message message = m_handler.obtainMessage();
                    message.arg1 = 0;
                    m_handler.sendMessage(message);
                }

                @Override
                public void onError() {
                    isScreenShotUrl = false;
                }
            });
        } else {
            // Records an analytics event for sharing.
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932dc");

            QJShareUtils.socialShareWithBoard(this,
                    null,
                    "轻松奔跑，愉悦减脂。我在轻+跑完" + finishDistanceTextView.getText().toString() + "Km，消耗" + finishCalTextView.getText().toString() + "Kcal",
                    new UMImage(GpsMainActivity.this, QJShareUtils.addGpsShareBitmap(this, bitmap, QJShareUtils.printScreen(gpsFinishShareLayout))),
                    true);
        }
    }

    /**
     * Created during construction, so it runs handleMessage on the main thread; a message with any
     * other arg1 is ignored.
     */
    final Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                mainViewPresenter.saveStopGpsData(true);
            }
        }
    };

    /**
     * Sorts a fix and updates the signal UI. A provider other than "gps" returns false. Accuracy
     * of 20 m or more returns false (bad). Above 10 and below 20 returns true (normal). At most 10
     * returns true (good). Example: 15 m is normal and accepted.
     */
    private boolean isUserfulGpsSiganl(AMapLocation amapLocation) {
        gpsSigalLayout.setVisibility(View.VISIBLE);
        // Non-GPS fixes (for example network ones) show the searching state and blink the map
        // button; the warning toast and voice play once per loss.
        if (!amapLocation.getProvider().equals("gps")) {
            gpsSignalLeftTextView.setVisibility(View.GONE);
            gpsSignalImageView.setVisibility(View.GONE);
            gpsSignalTextView.setText("正在搜索GPS...");
            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_bad);

            gpsShowMapBtn.startAnim();
            if (isShowGpsFoundToast) {
                ToastUtil.showWarningToast("搜索不到GPS信号\n" + "\n" + "无法正常记录轨迹,请前往户外开阔地方跑步");
                GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer, GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_SIGN_LOST);
                isShowGpsFoundToast = false;
            }

            LogUtils.d("无效的点================>", "搜索不到GPS");
            return false;
        }
        // A GPS fix after a loss plays the signal-restored voice.
        if (!isShowGpsFoundToast) {
            GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer, GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_SIGN_RESUME);
        }

        isShowGpsFoundToast = true;

        gpsShowMapBtn.cancelAnim();
        gpsSignalLeftTextView.setVisibility(View.VISIBLE);
        gpsSignalImageView.setVisibility(View.VISIBLE);
        String accuracy = "";

        if (amapLocation.getAccuracy() >= 20) {

            isUsefulLoc = false;

            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_bad);
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_bad);
            accuracy = "信号较差，请前往户外开阔地方跑步";
            LogUtils.d("无效的点================>", "信号较差，请前往户外开阔地方跑步");
        } else if (amapLocation.getAccuracy() > 10 && amapLocation.getAccuracy() < 20) {

            isUsefulLoc = true;

            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_normal);
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_normal);
            accuracy = "信号一般";
        } else if (amapLocation.getAccuracy() <= 10) {
            isUsefulLoc = true;

            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_good);
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_good);
            accuracy = "信号良好";
        }
        gpsSignalTextView.setText(accuracy);
        tipsTextView.setText(accuracy);

        // Returns the value just written to the field, so callers and showMiuiGpsSetDialog see the
        // same result.
        return isUsefulLoc;
    }

    /**
     * AMap calls this after setMyLocationEnabled(true). A client exists only until its first fix,
     * so activating again while one is running does not create another.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        LogUtils.d("OnLocationChangedListener=====>", "" + listener);

        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // Starts continuous locating; onLocationChanged stops it after one result.
            mLocationClient.startLocation();
        }
    }

    /**
     * Uses a single fix to show the blue dot and store initLocLatLng, then stops and destroys the
     * client; from then on, positions come from the service callback.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
        initLocLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

        if (mAMap != null)
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        mLocationOption = null;
    }

    /**
     * First position from the one-shot client; reset_loc_btn falls back to it when no track point
     * exists yet.
     */
    LatLng initLocLatLng;

    /**
     * Called by AMap when the location layer is turned off; drops the listener and shuts down any
     * client still running.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * Places the start marker at the first point; the list must not be empty.
     */
    public void drawStart(List<LatLng> points) {
        LatLng point = new LatLng(points.get(0).latitude,
                points.get(0).longitude);

        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_start);
        MarkerOptions oStart = new MarkerOptions().icon(icon).position(point);

        mAMap.addMarker(oStart);
    }

    /**
     * Adds the end marker and appends the last point again to the points field, but only when the
     * list has more than two entries.
     */
    protected void drawEnd(List<LatLng> points) {
        if (points.size() > 2) {
            LatLng point = new LatLng(points.get(points.size() - 1).latitude,
                    points.get(points.size() - 1).longitude);
            this.points.add(point);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_end);

            MarkerOptions oEnd = new MarkerOptions().icon(icon).position(point);
            mAMap.addMarker(oEnd);
        }
    }

    /**
     * AMap needs the MapView lifecycle forwarded; the map-button blink is stopped while the screen
     * is hidden.
     */
    @Override
    public void onPause() {
        mMapView.onPause();
        gpsShowMapBtn.cancelAnim();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();

        // Each resume checks whether to show the background-restriction hint.
        showMiuiGpsSetDialog();

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Resets the application's stored last-run data when the activity goes away.
        applicationEx.initGpsLastData();
        //停止语音播放
        if (mainViewPresenter.coachPlayer != null && !mainViewPresenter.coachPlayer.isPause()) {
            mainViewPresenter.coachPlayer.pause();
            mainViewPresenter.coachPlayer = null;
        }

        // Unbinding and stopping recording only happen when a service connection exists.
        if (gpsService != null && gpsService.serviceBinder != null) {
            unbindService(serviceConnection);
            //停止GPS定位
            gpsService.serviceBinder.stopRecord();
        }
        isStopLocClient = true;
        // The MapView is destroyed only when a map was created, and the reference is then dropped.
        if (mAMap != null) {
            mAMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
        }
        chronometer = null;
        narrowChronometer = null;
        gpsShowMapBtn.cancelAnim();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        mLocationOption = null;

        // Every resource started elsewhere is released here: the RxBus registration, the polling
        // alarm, the wake lock and any pending auto-stop.
        RxBus.getDefault().unregister(this);
        PollingUtils.stopPollingReceiver(this, "GPS_TIMER_ALARM", GpsPollingReceiver.class);
        GpsPollingReceiver.releaseWakeLock();

        removePauseHandler();

        super.onDestroy();
    }

    private void startLoc(final TextView textView) {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932da");
        // From here on, back press asks for confirmation instead of finishing.
        isStopGps = false;
        showCutDownAnimation(textView, 3);
    }

    /**
     * Recursive countdown: each step scales the text from 1.8 to 1.0 over 1000 ms and starts the
     * next step when it ends. Starting at 3 it shows 3, 2, 1, GO, and the call with -1 returns at
     * once, so the sequence takes about 4 s.
     */
    public void showCutDownAnimation(final TextView textView, final int count) {
        if (count < 0) {
            return;
        }
        ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(textView,
                PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1.0f)).setDuration(1000);
        if (count == 0) {
            textView.setText("GO");
        } else {
            textView.setText("" + count);
        }

        // Plays the sound for the current number through the presenter.
        mainViewPresenter.playCutDownPlayer(count);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The next step starts first; when count is 0 that call gets -1 and returns
                // without doing anything.
                showCutDownAnimation(textView, count - 1);

                // Only the end of the GO step starts tracking.
                if (count == 0) {
                    isStartInitLoc = true;
                    // If the map still does not exist, a toast is shown and neither polling nor
                    // location is started, although isStartInitLoc is already true.
                    if (mAMap == null) {
                        ToastUtil.show("正在初始化地图...");
                        return;
                    }
                    // Schedules the repeating GPS alarm at GpsContants.GPS_POLLING_INTERVAL_MILLIS
                    // under the "GPS_TIMER_ALARM" key that stopping and onDestroy cancel.
                    PollingUtils.startPollingReceiver(GpsMainActivity.this, GpsContants.GPS_POLLING_INTERVAL_MILLIS, "GPS_TIMER_ALARM", GpsPollingReceiver.class);

                    gpsSigalLayout.setVisibility(View.VISIBLE);
                    gpsSignalLeftTextView.setVisibility(View.GONE);
                    gpsSignalImageView.setVisibility(View.GONE);
                    gpsSignalTextView.setText("正在搜索GPS...");
                    startRunningBtn.setVisibility(View.GONE);
                    pauseBtn.setVisibility(View.VISIBLE);
                    shareBtn.setVisibility(View.GONE);
                    normalTitleTextView.setText("正在跑步");

                    // Starts and binds the background service, which from then on delivers fixes
                    // to mCallback.
                    initLocation();
                }
                // The countdown text is hidden after the GO step ends.
                if (count <= 0) {
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    /**
     * On connect, it keeps the service and registers mCallback so fixes flow into this activity.
     * On disconnect, it only drops the reference.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            gpsService = ((GpsBackgroundService.ServiceBinder) binder).getService();
            gpsService.registerCallback(mCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            gpsService = null;
        }
    };

    /**
     * Null until onServiceConnected runs; pause, stop and onDestroy check it before using the
     * binder.
     */
    GpsBackgroundService gpsService;

    /**
     * Each service fix is filtered, stored and turned into distance, pace, calories, line and
     * cache updates.
     */
    private GpsBackgroundService.ICallback mCallback = new GpsBackgroundService.ICallback() {
        @Override
        public void locChanged(AMapLocation aMapLocation) {

            if (aMapLocation.getErrorCode() == 0) {
                LatLng point = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());

                // A fix that matches the last point, or lies 0 m from it, is not stored; only the
                // signal indicator is refreshed.
                if (points.size() > 0
                        && (point.latitude == points.get(points.size() - 1).latitude && point.longitude == points
                        .get(points.size() - 1).longitude || AMapUtils
                        .calculateLineDistance(
                                points.get(points.size() - 1), point) == 0)) {

                    LogUtils.d("无效的点================>", "跟上一次的坐标相同");
                    isUserfulGpsSiganl(aMapLocation);
                    return;
                }

                //判断是否有效
                if (!isFirstLoc && !isUserfulGpsSiganl(aMapLocation))
                    return;

                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                points.add(point);

                // Converts speed from metres per second to km/h. Example: 3 m/s × 3600 / 1000 =
                // 10.8 km/h.
                mainViewPresenter.curSpeed = aMapLocation.getSpeed() * 3600 / 1000;

                LatLngVO latLngVO = new LatLngVO();
                latLngVO.setLatitude(point.latitude);
                latLngVO.setLongitude(point.longitude);
                latLngVO.setSpeed(mainViewPresenter.curSpeed);
                latLngVO.setTime(aMapLocation.getTime());

                // myPointsList gets one entry per accepted fix, while points gets the first fix
                // twice (here and just below).
                myPointsList.add(latLngVO);

                LogUtils.d("point================>", point + "");
                if (isFirstLoc) {
                    // 地图缩放至默认级别
                    mAMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
                    // Adding the first fix a second time brings points to two entries, so the
                    // start marker is drawn on the first fix.
                    points.add(point);
                    isFirstLoc = false;

                    gpsShowMapBtn.startAnim();

                    ToastUtil.showWarningToast("正在搜索GPS信号...");
                }

                // A list of two draws the start marker; from three entries on, each fix adds one
                // segment of distance and refreshes the stats.
                if (points.size() == 2) {
                    //画起点
                    drawStart(points);
                } else if (points.size() > 2) {
                    //绘线
                    if (isFirstInitChronometer) {
                        //开始跑步计时
                        mainViewPresenter.initChronometer();
                        // Both chronometers start on the first real segment.
                        // isFirstInitChronometer keeps this from happening again.
                        chronometer.start();
                        narrowChronometer.start();

                        isFirstInitChronometer = false;
                    }
                    //距离（米）
                    mainViewPresenter.distance = mainViewPresenter.distance
                            + AMapUtils.calculateLineDistance(
                            points.get(points.size() - 2),
                            points.get(points.size() - 1));

                    LogUtils.d("distance===========", mainViewPresenter.distance + "");
                    mainViewPresenter.getPace();

                    // Calories, distance and pace come from the presenter's running distance.
                    calsTextView.setText("" + mainViewPresenter.getCalsOfGpsSport());
                    // Truncates to whole metres, then rounds to two decimal km. Example: 5067.9 m
                    // → 5067 → 5.067 → 5.07.
                    BigDecimal bigDecimal = new BigDecimal(((int) mainViewPresenter.distance) / 1000.0f);
                    distanceTextView.setText("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                    narrowDisTextView.setText("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());

                    //发送当前跑步状态到锁屏界面
                    mainViewPresenter.sendDataToScreenLock();

                    // 绘制线
                    polylineOptions = new PolylineOptions()
                            .addAll(points)
                            .color(Color.parseColor("#0CCDFF"))
                            .width(15);
                    // Every accepted fix adds another polyline built from the full list, and the
                    // polylineOptions field keeps the latest one for the coloured redraw at stop.
                    mAMap.addPolyline(polylineOptions);

                    // The track model and cache are saved on every point, so an interrupted run
                    // can be offered for restore on the next launch.
                    mainViewPresenter.saveGpsTrackModel(aMapLocation);

                    //保存现场
                    mainViewPresenter.saveGpsToCache();

                    //语音跑步播报
                    GpsUtils.speakGpsVoiceBy1K(GpsMainActivity.this, mainViewPresenter.coachPlayer, myPointsList);
                }

            } else {
                // A non-zero error code only logs the error; the fix is dropped.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtils.d("AmapErr===>", "" + errText);
            }
        }
    };

    /**
     * Holds the pending auto-stop; removePauseHandler clears it.
     */
    private Handler mPauseGpsHandler;

    /**
     * 暂停超时后自动结束本次运动
     */
    private void startPauseHandler() {
        // Each pause creates a new handler. After PAUSE_PERIOD it applies the same 200 m rule as
        // stopGps without asking: it saves when far enough, otherwise it discards the cached track
        // and finishes.
        ToastUtil.showWarningToast("暂停15分钟后将自动结束本次记录！");
        mPauseGpsHandler = new Handler();
        mPauseGpsHandler.postDelayed(() -> {
            ToastUtil.show("暂停时间过长，已自动结束本次运动");
            removePauseHandler();
            if (mainViewPresenter.distance >= 200) {
                stopGpsAndSave();
            } else {
                mainViewPresenter.updateLastNoSaveKey(true);
                mainViewPresenter.clearLastGpsTrackModel();
                finish();
            }
        }, PAUSE_PERIOD);
    }

    /**
     * 取消计时执行
     */
    private void removePauseHandler() {
        // Removes every pending callback and message, then drops the handler.
        if (mPauseGpsHandler != null) {
            mPauseGpsHandler.removeCallbacksAndMessages(null);
            mPauseGpsHandler = null;
        }
    }

    /**
     * 通过service启动服务
     *
     * @param action 启动服务的Action
     */
    private void startAndBindGpsService(String action) {
        // The action tells the service what to do. Starting it keeps it alive apart from the
        // binding, and binding provides gpsService via serviceConnection.
        Intent intent = new Intent(this, GpsBackgroundService.class);
        intent.setAction(action);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * The hint appears only when SystemUtils.isMIUI() is true, tracking has started, the last fix
     * was not useful and the hint has not yet been shown; confirm opens the power-keeper settings.
     */
    private void showMiuiGpsSetDialog() {
        if (SystemUtils.isMIUI() && isStartInitLoc && !isUsefulLoc && isShowMIUIGpsFoundDialog) {
            isShowMIUIGpsFoundDialog = false;
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this, "温馨提示", "由于MIUI8引入了MIUI省电模式，会让APP在后台进入休眠状态。" +
                            "为了保证能够正常记录跑步，请将轻加添加到白名单。\n设置方法：系统设置-电量和性能-神隐模式-应用配置-轻加，设为无限制并允许后台定位.\n",
                    "打开列表", "取消", false, view ->
                    {
                        switch (view.getId()) {
                            case R.id.cancle_btn:
                                mGpsTipsDialog.close();
                                // close dialog
                                break;
                            case R.id.confirm_btn:
                                SystemUtils.jumpMiuiPowerkeeper(this);
                                mGpsTipsDialog.close();
                                break;
                        }
                    });
            mGpsTipsDialog.show();
        }
    }
}
