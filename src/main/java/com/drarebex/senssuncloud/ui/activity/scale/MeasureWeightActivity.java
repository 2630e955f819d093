/*
 * Shows live weight readings from a Bluetooth scale while the user stands on it, and waits for the
 * final measurement result. Readings come in through the BleScale listener callback, or once from
 * the launching intent's extras. Each is rescaled, converted to the display unit and drawn in the
 * round view. A stable nonzero reading starts a once-per-second countdown that opens the failure
 * popup if no result arrives in time. Finished measurements and special cases arrive as
 * broadcasts; the receiver opens a report screen or asks the user what to do. initView and
 * initData register the listeners, onDestroy removes them and stops the timer, and the timer
 * thread shares outTimer and outTimerCount with the UI under the activity's monitor.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.Guideline;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.bar.TitleBar;
import com.hjq.dialog.MessageDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.common.Util.SelectCallback;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.event.TMallEvent;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.ui.customview.CustomWeightRoundView;
import com.drarebex.senssuncloud.ui.customview.PopFailWeightView;
import com.drarebex.senssuncloud.utils.PopWindow_Option;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.util.LOG;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import drarebex.blelib.device.scale.cloudblelib.command.TempWeightData;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.utils.DivisionUtil;

public class MeasureWeightActivity extends MyActivity implements BleScale.OnScaleWeightListener {

    private static final String TAG = "MeasureWeightActivity";
    /**
     * Static handler bound to the main looper, used to move UI work off the timer thread and off
     * whatever thread delivers scale callbacks.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.roundview)
    CustomWeightRoundView roundview;
    @BindView(R.id.imageView19)
    ImageView imageView19;
    @BindView(R.id.iv_move_action)
    ImageView ivMoveAction;
    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.guideline5)
    Guideline guideline5;
    @BindView(R.id.guideline4)
    Guideline guideline4;
    /**
     * Most recent reading passed to onScaleWeight; onScaleConnectState checks it to decide whether
     * a disconnect means a measurement was cut short.
     */
    TempWeightData lastData;
    private UserVo userVo;
    private UserSet userSet;
    private MeasureFailPopUpWin measureFailPopUpWin;
    private int step;
    /**
     * BLE广播状态变化
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Empty cases leave the screen unchanged; only the three data actions below act.
            switch (intent.getAction()) {
                case "android.bluetooth.adapter.action.STATE_CHANGED":

                    break;
                case "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET":

                    break;
                case "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET":

                    break;
                case "com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE":

                    break;
                case "com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA":
                    // A result has arrived, so the pending countdown must not fire the failure
                    // popup afterwards.
                    clearOutTimer();
                    ScaleRecord scaleRecord = (ScaleRecord) intent.getSerializableExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA");
                    // On a missing record or unknown device the receiver returns without
                    // finishing, so the user stays on this screen.
                    if (scaleRecord == null) {
                        return;
                    }

                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, scaleRecord.getDeviceId());
                    if (deviceSensor == null) {
                        return;
                    }

                    // Only this device type can get the fat-based report, and only when the
                    // record's fat parses to a positive number; every other case opens
                    // MeasureWeightReportActivity2.
                    if (DeviceSensor.GetDevice(deviceSensor.getDeviceId()) == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
                        MetricalData metricalData = new MetricalData(ApplicationEx.getmUser(context), scaleRecord);
                        if (metricalData.getFat() != null && Float.valueOf(metricalData.getFat()) > 0) {
                            Intent intent2 = new Intent(context, MeasureWeightCsbiasReportActivity.class);
                            intent2.putExtra("ScaleRecord", scaleRecord);
                            intent2.putExtra("activity", 1);
                            ActivityUtils.startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(context, MeasureWeightReportActivity2.class);
                            intent2.putExtra("ScaleRecord", scaleRecord);
                            intent2.putExtra("activity", 1);
                            ActivityUtils.startActivity(intent2);
                        }
                    } else {
                        if (scaleRecord != null) {
                            Intent intent2 = new Intent(context, MeasureWeightReportActivity2.class);
                            intent2.putExtra("ScaleRecord", scaleRecord);
                            intent2.putExtra("activity", 1);
                            ActivityUtils.startActivity(intent2);
                        }
                    }
                    // Both refresh events go out before finish() so other screens reload the new
                    // record whichever report was opened.
                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                    RxBus.getDefault().post(0, "TAG_EVENT_ONREFRESHSCALEDAYDATA");
                    finish();

                    break;

                case "com.drarebex.senssunlife.ACTION_DATA_ONLY_WEIGHT_METRICALDATA":
                    // On confirm the popup only logs and the screen stays open for another
                    // weigh-in; cancel saves the record carried by this same intent and returns to
                    // the main screen.
                    PopWindow_Option.showGetMeasureOnlyWeight(getActivity(), 0, itemsOnClick, new SelectCallback<Boolean>() {
                        @Override
                        public void onConfirm(Boolean obj) {
                            LOG.v(TAG, "only weight config try again--->");
                        }

                        @Override
                        public void onCancle(String cancle, Exception ex) {
                            LOG.v(TAG, "only weight cancel  save data---->");
                            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                            RxBus.getDefault().post(0, "TAG_EVENT_ONREFRESHSCALEDAYDATA");
                            // Reads the record again from the captured intent, because the outer
                            // scaleRecord variable belongs to a different case.
                            ScaleRecord scaleRecord1 = (ScaleRecord) intent.getSerializableExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA");
                            ScaleRecordRepository.insertOrUpdate(getActivity(), scaleRecord1);

                            startActivityFinish(MainActivity.class);
                        }
                    });

                    break;
                case "com.drarebex.senssunlife.ACTION_DATA_NEW_USER":
                    // Same choice as the weight-only case, but cancel hands saving to
                    // BleScale.saveBroadcastData() and leaves this screen open.
                    PopWindow_Option.showGetMeasureNewUser(getActivity(), 0, itemsOnClick, new SelectCallback<Boolean>() {
                        @Override
                        public void onConfirm(Boolean obj) {
                            LOG.v(TAG, "ACTION_DATA_NEW_USER try again--->");
                        }

                        @Override
                        public void onCancle(String cancle, Exception ex) {
                            LOG.v(TAG, "ACTION_DATA_NEW_USER  save data---->");
                            BleScale.getInstance().saveBroadcastData();
                        }
                    });


                    break;

                case "weight_refresh":

                    break;

                case "WIFI_REFRESH":

                    break;
                case "android.location.PROVIDERS_CHANGED":
                    break;
                case "android.location.MODE_CHANGED":
                    break;
            }
        }
    };
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {

                default:
                    break;
            }
        }
    };

    /**
     * Builds the filter for the receiver above; the location actions are added only from Android
     * M, so older devices never deliver those two cases.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        }

        intentFilter.addAction("com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA");
        intentFilter.addAction("com.drarebex.senssunlife.ACTION_DATA_ONLY_WEIGHT_METRICALDATA");
        intentFilter.addAction("com.drarebex.senssunlife.ACTION_DATA_NEW_USER");
        intentFilter.addAction("weight_refresh");

        intentFilter.addAction("WIFI_REFRESH");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE");
        return intentFilter;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class setting, so swipe-back is on exactly when
        // MyActivity turns it off.
        return !super.isSupportSwipeBack();
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.textView42})
    public void onViewClicked() {
        // Null when building the popup in initView threw, in which case the click does nothing.
        if (measureFailPopUpWin != null)
            measureFailPopUpWin.showPopupWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_weight;
    }

    @Override
    protected void initView() {
        // With no logged-in user the method stops early, before it adds the BleScale listener and
        // loads the animation, so no live readings reach this screen.
        userVo = ApplicationEx.getmUser(mContext);
        if (userVo == null) {
            toast("请重新登录");
            return;
        }
        tvUserName.setText(userVo.getName());
        // Any failure while building the help popup is ignored; onViewClicked checks for null.
        try {
            measureFailPopUpWin = new MeasureFailPopUpWin(mContext);
            measureFailPopUpWin.setPopupGravity(Gravity.CENTER);
        } catch (Exception e) {
        }

        BleScale.getInstance().addOnScaleWeightListener(this);
        // The same Animation object is reattached by showTipRunnable each time the stand prompt
        // comes back.
        animation = AnimationUtils.loadAnimation(this, (R.anim.stand_weight));

        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(300);
        ivMoveAction.setAnimation(animation);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume so a unit changed on another screen takes effect; a null result
        // is caught in onScaleWeight, which then uses the scale's own unit.
        userSet = UserSetRepository.getUserSetForUserId(mContext);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // The receiver is registered here, not in onResume, so broadcasts are still handled while
        // the activity is paused, until onDestroy.
        step = getIntent().getIntExtra("step", 0);
        // RECEIVER_NOT_EXPORTED exists only from API 33; before it, the app's own signature
        // permission stands in for it. Either way only this app's own broadcasts with custom
        // actions reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        popFailWeightView = new PopFailWeightView(this);
        popFailWeightView.setPopupGravity(Gravity.CENTER);
        // Any choice returns to the stand prompt; only the save choice stores the weight and
        // leaves for the main screen, otherwise the user can step on again.
        popFailWeightView.setOnClickViewListener(new PopFailWeightView.OnClickViewListener() {
            @Override
            public void onClick(PopFailWeightView view, boolean isSave) {
                view.dismiss();
                showStandTip();
                if (isSave) {
                    BleScale.getInstance().saveWeight();
                    startActivityFinish(MainActivity.class);
                }
            }
        });
        // A reading captured before this screen opened arrives as extras; if its weight is
        // positive it is rebuilt and replayed through onScaleWeight, as if it had come live.
        int weight = getIntent().getIntExtra("weight", 0);
        if (weight > 0) {
            int Division = getIntent().getIntExtra("division", 0);
            int lbWeight = getIntent().getIntExtra("lbWeight", 0);
            int unit = getIntent().getIntExtra("unit", 0);
            boolean isOver = getIntent().getBooleanExtra("isOver", false);
            boolean isBroad = getIntent().getBooleanExtra("isBroad", false);
            boolean isStable = getIntent().getBooleanExtra("stable", false);
            // Constructor order is weight, lbWeight, unit, division, stable; broadcast and
            // overload flags are set afterwards because the constructor does not take them.
            TempWeightData data = new TempWeightData(weight, lbWeight, unit, Division, isStable);
            data.setBroad(isBroad);
            data.setOver(isOver);
            onScaleWeight(data);
        }
    }

    /**
     * Posting to the main handler lets the timer thread and scale callbacks call this safely.
     */
    private void showStandTip() {
        LogUtils.i("MeasureWeightActivity: showStandTip");
        handler.post(showTipRunnable);
    }
    Animation animation;
    /**
     * Reverses the visibility changes in onScaleWeight: hides the weight dial and brings back the
     * animated stand-on-scale prompt and hint.
     */
    Runnable showTipRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against views that are not bound, since the runnable can run after layout
            // setup failed or the activity was torn down.
            if(roundview==null)
            {
                return;
            }
            roundview.setVisibility(View.GONE);
            ivMoveAction.clearAnimation();
            ivMoveAction.setVisibility(View.VISIBLE);
          ivMoveAction.setAnimation(animation);
          textView42.setVisibility(View.VISIBLE);
          imageView19.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onScaleWeight(TempWeightData data) {

        // Stored before the zero check, so a zero reading also counts as the latest one for
        // onScaleConnectState.
        lastData = data;

        if (data.getKgWeight() > 0) {
            // UI updates go through runOnUiThread, whatever thread delivers the reading.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(roundview==null)
                    {
                        return;
                    }
                    roundview.setVisibility(View.VISIBLE);
                    ivMoveAction.setVisibility(View.GONE);
                    ivMoveAction.clearAnimation();
                    textView42.setVisibility(View.GONE);
                    imageView19.setVisibility(View.GONE);

                    float weightKG = data.getKgWeight();
                    float weightLb = data.getLbWeight();

                    LOG.d(TAG, "run: weightKG1  :   " + weightKG + "getDivision:    " + data.getDivision());
                    /* 广播数据且无分度值时，重量需除以10*/
                    if (data.isBroad() && (data.getDivision() == 0 || data.getDivision() == -1)) {
                        weightKG = weightKG / 10f;
                        weightLb = weightLb / 10f;
                        LOG.d(TAG, "run: weightKG2:    " + weightKG);
                    }

                    /** 单位*/
                    int unit = data.getUnit();
                    // With automatic units off, the user's saved unit wins; if userSet is null the
                    // exception path falls back to the unit the scale reported.
                    if (!ApplicationEx.autoUnit) {
                        try {
                            unit = userSet.getWeightUnit();
                        } catch (Exception e) {
                            e.printStackTrace();
                            unit = data.getUnit();
                        }
                    }

                    // Unit 2 shows pounds from the lb value. Units 3 and 4 double the formatted kg
                    // value: a broadcast reading of 725 with division 0 becomes 72.5 kg, and if
                    // DivisionUtil returns "72.5" the dial shows "145.0". Any other unit shows
                    // kilograms.
                    switch (unit) {
                        case 2:
                            roundview.setWeight(DivisionUtil.getWeightByDivisionLB(data.getDivision(), weightLb));
                            roundview.setUnit("lb");
                            break;
                        case 3://斤
                        case 4://斤 2
                            float kgValue = Float.valueOf(DivisionUtil.getWeightByDivision(data.getDivision(), weightKG));
                            roundview.setWeight((kgValue * 2) + "");
                            roundview.setUnit("斤");
                            break;
                        default:
                            roundview.setWeight(DivisionUtil.getWeightByDivision(data.getDivision(), weightKG));
                            roundview.setUnit("公斤");
                            break;
                    }

                    // An overload replaces the converted value after the fact, so whatever unit
                    // was chosen the dial shows Err with no unit.
                    if (data.isOver()) {
                        roundview.setWeight("Err");
                        roundview.setUnit("");
                    }
                    roundview.updateUI();
                }
            });
        }

        // Only a stable, positive reading keeps the countdown alive. A later stable reading does
        // not restart it, because doTimeOutAction only creates a timer when none exists, and any
        // unstable or zero reading cancels and resets it.
        if (data.isStable() && data.getKgWeight() > 0) {
            doTimeOutAction();
        } else {
            clearOutTimer();
        }
    }

    /**
     * Ticks left before the failure popup; reset to the default whenever clearOutTimer cancels a
     * live timer.
     */
    int outTimerCount = 25;
    private final int DEFALUT_OUTIMER_COUNT = 25;
    Timer outTimer;

    /**
     * Synchronized with the timer task so cancelling and the task's own check of outTimer cannot
     * interleave; it is also called from inside that task, which works because Java monitors are
     * reentrant.
     */
    private synchronized void clearOutTimer() {
        if (outTimer != null) {
            outTimer.cancel();
            outTimer = null;
            outTimerCount = DEFALUT_OUTIMER_COUNT;
        }
    }

    /**
     * The task runs at once and then every second. Starting from 25 it counts down to 0 over the
     * runs at 0 to 24 seconds, and the run at 25 seconds clears the timer and posts weightFail.
     */
    private synchronized void doTimeOutAction() {
        if (outTimer == null) {
            final Timer timer = new Timer();
            outTimer = timer;
            outTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (MeasureWeightActivity.this) {
                        // A task whose timer is no longer the current one was cancelled or
                        // replaced in the meantime and stops itself, so only one countdown can
                        // ever fire.
                        if (outTimer != timer) {
                            cancel();
                            return;
                        }
                        if (popFailWeightView != null) {
                            if (outTimerCount > 0) {
                                outTimerCount--;
                                LOG.d(TAG, "outTimerCount: " + outTimerCount);
                            } else {
                                clearOutTimer();
                                // weightFail shows a popup, so it is posted to the main thread
                                // instead of running on the Timer thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        weightFail();
                                    }
                                });
                            }
                        } else {
                            // Without the failure popup there is nothing to show, so the countdown
                            // stops without resetting the count.
                            timer.cancel();
                        }
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public void onScaleConnectState(boolean isScaleConnected) {
        LOG.e(TAG, "onScaleConnectState: " + isScaleConnected);

        // On disconnect the prompt returns; if a positive weight was already showing, the failure
        // popup opens right away instead of waiting out the countdown.
        if (!isScaleConnected) {
            showStandTip();
            if (lastData != null && lastData.getKgWeight() > 0) {
                clearOutTimer();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        weightFail();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations from initData and initView, so this activity stops receiving
        // EventBus events, scale callbacks and broadcasts after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (outTimer != null) {
            outTimer.cancel();
            outTimer = null;
        }
        BleScale.getInstance().removeOnScaleWeightListener(this);
        unregisterReceiver(mGattUpdateReceiver);
    }

    PopFailWeightView popFailWeightView;

    void weightFail() {
        if (popFailWeightView != null) {
            popFailWeightView.showPopupWindow();
        }
    }

    /**
     * Help popup opened from the hint text, showing the measure-fail layout centered on screen.
     */
    public class MeasureFailPopUpWin extends BasePopupWindow {

        public MeasureFailPopUpWin(Context content) {
            super(content);
        }

        @Override
        public View onCreateContentView() {
            return createPopupById(R.layout.dialog_measure_fail);
        }

    }

    /**
     * True while the dialog below is open, so repeated events do not stack dialogs; it is cleared
     * when the dialog is confirmed or cancelled, or when showing it throws.
     */
    boolean isShowTMall = false;

    /**
     * 天猫精灵密钥导入提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTMallMsg(TMallEvent event) {
        try {
            if (!isShowTMall) {
                new MessageDialog.Builder(this)
                        // 标题可以不用填写
                        .setMessage("密钥正在导入，请稍等30秒后测试")
                        // 确定按钮文本
                        .setConfirm("确定")
                        // 设置 null 表示不显示取消按钮
                        .setCancel(null)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming also closes the broadcast protocol helper; cancelling
                                // only dismisses the dialog.
                                dialog.dismiss();
                                BroadCastCloudProtocolUtils.getInstance().Close();
                                isShowTMall = false;
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                isShowTMall = false;
                            }
                        })
                        .show();
                isShowTMall = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
            isShowTMall = false;
        }
    }
}
