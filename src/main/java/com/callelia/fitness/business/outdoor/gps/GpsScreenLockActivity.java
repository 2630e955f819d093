/*
 * Shows a running workout's live figures over the lock screen. init lets the window appear while
 * locked, turns the screen on and disables the keyguard, then registers on RxBus and styles the
 * views. refreshGpsData receives "&"-joined strings carrying distance, calories, pace and elapsed
 * time, and writes the first three straight into text views. On the first time value that is not
 * all zeros it starts the chronometer from that offset, after which the chronometer counts on its
 * own. onDestroy undoes the setup: it stops a running shimmer, unregisters from RxBus and
 * re-enables the keyguard.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.app.KeyguardManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.shimmer.Shimmer;
import com.callelia.fitness.view.shimmer.ShimmerTextView;

public class GpsScreenLockActivity extends BaseActivity {

    /**
     * RxBus tag that refreshGpsData listens on; a sender must post a String under this tag with
     * its fields in the order distance&calories&pace&time.
     */
    public static final String      TAG_EVENT_REFRESH_GPS_DATA = "EVENT_REFRESH_GPS_DATA";

    @BindView(R.id.gps_screenlock_layout)
    LinearLayout                    gpsScreenlockLayout;
    @BindView(R.id.gps_screenlock_distance_textview)
    TextView                        gpsScreenlockDisTextView;
    @BindView(R.id.gps_screenlock_trace_timer)
    Chronometer                     gpsScreenlockChronometer;
    @BindView(R.id.gps_screenlock_pace_textview)
    TextView                        gpsScreenlockPaceTextView;
    @BindView(R.id.gps_screenlock_cals_textview)
    TextView                        gpsScreenlockCalsTextView;
    @BindView(R.id.shimmer_textView)
    ShimmerTextView shimmerTextView;

    // 屏幕逻辑钥匙管理类
    KeyguardManager                 km;
    // 屏幕逻辑钥匙
    KeyguardManager.KeyguardLock    mKeyguardLock;
    // 渐变色
    Shimmer                         shimmer;

    /**
     * Stays true until the chronometer has been started from a real elapsed time; after that,
     * refreshGpsData only updates the text views, so later events do not reset the running
     * chronometer.
     */
    boolean isUpdateChronometer = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps_screenlock;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Window window = getWindow();
        // These flags let this window show above the lock screen and wake the display;
        // disableKeyguard below then removes the keyguard itself while the activity lives.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 侧滑
        SwipeBackHelper.getCurrentPage(this).setSwipeEdge(500).setSwipeEdgePercent(0.5f);
        // 获取屏幕管理服务
        km = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
        mKeyguardLock = km.newKeyguardLock("unLock");
        // 屏幕解锁
        mKeyguardLock.disableKeyguard();
        // Pairs with the unregister in onDestroy, so the bus stops delivering refreshGpsData
        // events once the activity is destroyed.
        RxBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        gpsScreenlockDisTextView.setTypeface(typeface);
        gpsScreenlockPaceTextView.setTypeface(typeface);
        gpsScreenlockCalsTextView.setTypeface(typeface);
        gpsScreenlockChronometer.setTypeface(typeface);
        // Reuses an existing Shimmer so that repeated calls do not stack animations on
        // shimmerTextView.
        if (shimmer == null) {
            shimmer = new Shimmer();
        }
        shimmer.setRepeatCount(10).setDuration(2000).setStartDelay(100).setDirection(0);
        shimmer.start(shimmerTextView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a shimmer that is still animating is cancelled and dropped; a finished one stays
        // referenced.
        if (shimmer != null && shimmer.isAnimating()) {
            shimmer.cancel();
            shimmer = null;
        }
        gpsScreenlockChronometer = null;
        RxBus.getDefault().unregister(this);
        // Restores the keyguard disabled in init; the null check and reset make this run at most
        // once.
        if (null != mKeyguardLock) {
            mKeyguardLock.reenableKeyguard();
            mKeyguardLock = null;
        }
    }

    /**
     * Installs a tick listener that replaces the chronometer's default text with a zero-padded
     * HH:MM:SS string; it is called just before the chronometer is first started in
     * refreshGpsData.
     */
    private void initChronometer() {
        gpsScreenlockChronometer.setOnChronometerTickListener(chronometer -> {
            // Elapsed time is counted from the base set in refreshGpsData. For example, 3,725,000
            // ms gives 1 hour with 125,000 ms left, then 2 minutes with 5,000 ms left, then 5
            // seconds, shown as "01:02:05".
            long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
            int hours = (int) (elapsedMillis / 3600000);
            elapsedMillis = elapsedMillis - 3600000 * hours;
            int minutes = (int) elapsedMillis / 60000;
            elapsedMillis = elapsedMillis - 60000 * minutes;
            int seconds = (int) elapsedMillis / 1000;
            String hh, mm, ss;
            // Each part below 10 gets a leading zero; hours of 100 or more show with three digits.
            if (hours < 10) {
                hh = "0" + hours;
            } else {
                hh = hours + "";
            }
            if (minutes < 10) {
                mm = "0" + minutes;
            } else {
                mm = minutes + "";
            }
            if (seconds < 10) {
                ss = "0" + seconds;
            } else {
                ss = seconds + "";
            }

            chronometer.setText(hh + ":" + mm + ":" + ss);
        });
    }

    @RxBusReact(clazz = String.class, tag = TAG_EVENT_REFRESH_GPS_DATA)
    public void refreshGpsData(String dataStr, String tag) {
        LogUtils.d("dataStr===========", dataStr + "");
        // Once the bound views have been cleared, late events are ignored.
        if (gpsScreenlockDisTextView == null) return;
        if (!StringUtils.isEmpty(dataStr)) {
            // Fields are read by position: 0 is distance, 1 is calories, 2 is pace and 3 is
            // elapsed time, and each is shown exactly as received.
            String[] dataArray = dataStr.split("&");
            gpsScreenlockDisTextView.setText(dataArray[0] + "");
            gpsScreenlockCalsTextView.setText(dataArray[1] + "");
            gpsScreenlockPaceTextView.setText(dataArray[2] + "");
            if (isUpdateChronometer) {
                // "00:00" or "00:00:00" counts as not started, so the chronometer waits for a later event.
                if (dataArray[3] != null && !dataArray[3].equals("00:00") && !dataArray[3].equals("00:00:00")) {
                    String timeStr = dataArray[3];
                    if (!StringUtils.isEmpty(timeStr) && timeStr.contains(":")) {
                        // For "00:12:30" the three parts give 0*3,600,000 + 12*60,000 + 30*1,000 =
                        // 750,000 ms. A two-part value such as "12:30", or a part that is not an
                        // integer, leaves elapsedMillis at 0, and the chronometer then starts from
                        // zero.
                        String[] times = timeStr.split(":");
                        long elapsedMillis = 0;
                        if (times.length > 2) {
                            try {
                                elapsedMillis = (Integer.valueOf(times[0]) * 60 * 60 * 1000)
                                        + (Integer.valueOf(times[1])* 60 * 1000)
                                        + (Integer.valueOf(times[2]) * 1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        initChronometer();
                        // Placing the base that far in the past makes the chronometer continue
                        // from the received time rather than from zero.
                        gpsScreenlockChronometer.setBase(SystemClock.elapsedRealtime() - elapsedMillis);
                        gpsScreenlockChronometer.start();
                        isUpdateChronometer = false;
                    }
                }
            }
        }
    }
}
