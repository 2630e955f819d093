/*
 * Drives the smart-band home panels: it fills heart rate, blood pressure, HRV, sleep and step
 * widgets from the newest stored records and keeps them current from several band protocols. Two
 * timers from loadStart post to handlers on the constructing thread, which check for a due history
 * sync every 100 seconds and ask for live data every two seconds. Band replies arrive as EventBus
 * arrays or bundles and as protocol callbacks; worker threads parse them, gather days in
 * sysJeckDates and nights in NewYcSleeps under this object's lock, and SyncStepData and its
 * sibling writers store missing or changed records. mSyncHealthData holds off new syncs and live
 * polls while one runs; onUnbind stops the timers and drops both registrations.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.service.BleSmartBand;
import com.drarebex.senssuncloud.service.BroadCast;
import com.drarebex.senssuncloud.widget.BloodPressureChartView;
import com.drarebex.senssuncloud.widget.HeartChartView;
import com.drarebex.senssuncloud.widget.ProgressBar_Round_NoView;
import com.drarebex.senssuncloud.widget.SleepChartView;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Calendar.DateDistance;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;
import com.solmeza.multi.ble.ProtocalCallBack;
import com.solmeza.multi.entity.SportData;
import com.solmeza.multi.entity.SwitchDataAppBleEnd;
import com.solmeza.multi.entity.SwitchDataAppBlePause;
import com.solmeza.multi.entity.SwitchDataAppBleRestore;
import com.solmeza.multi.entity.SwitchDataAppEndReply;
import com.solmeza.multi.entity.SwitchDataAppIngReply;
import com.solmeza.multi.entity.SwitchDataAppPauseReply;
import com.solmeza.multi.entity.SwitchDataAppRestoreReply;
import com.solmeza.multi.entity.SwitchDataAppStartReply;
import com.solmeza.multi.entity.SwitchDataBleEnd;
import com.solmeza.multi.entity.SwitchDataBleIng;
import com.solmeza.multi.entity.SwitchDataBlePause;
import com.solmeza.multi.entity.SwitchDataBleRestore;
import com.solmeza.multi.entity.SwitchDataBleStart;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthHeartRateAndItems;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HealthSportItem;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativedatabase.healthSleepItem;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.db.DBTools;
import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.BloodPressure;
import drarebex.blelib.model.BloodPressureItem;
import drarebex.blelib.model.Sleep;
import drarebex.blelib.model.SleepItem;
import drarebex.blelib.model.Step;
import drarebex.blelib.model.StepItem;
import drarebex.blelib.utils.BloodPressureUtils;
import drarebex.blelib.utils.HexUtil;
import drarebex.blelib.utils.SleepUtils;
import drarebex.blelib.utils.StepUtils;

/**
 * The owning activity builds this helper with the already inflated home view and must call
 * onUnbind when done. Every widget field below is looked up once in the constructor, so
 * findViewById returns null for any id the layout lacks and the first use of that widget throws.
 */
public class HomeSmartBand {
    private static final String TAG = "HomeSmartBand";
    /**
     * Used for string resources, repository queries and isFinishing checks; callbacks that may run
     * after the screen closes test isFinishing before touching views.
     */
    private final SmartBandHomeActivity activity;
    private View myFragmentView;
    private Context mContext;
    /**
     * Snapshot of every stored device sensor, loaded before the first panel fill and reloaded by
     * refresh() so the setters see the current list.
     */
    private List<DeviceSensor> deviceSensors = new ArrayList<>();

    private TextView tvHeartRate;
    private TextView tvRateUnit;
    private ImageView pic_no_heartrate;
    private TextView tv_no_heartrate;
    private TextView tvBloodPressure;
    private ImageView pic_no_blood;
    private TextView tv_no_blood;
    private TextView tvHrvScore;
    ImageView pic_no_hrv;
    TextView tv_no_hrv;
    private TextView tvSleepHour;
    private TextView tvSleepMinute;
    private TextView tvSleepHourTitle;
    private TextView tvSleepMinuteTitle;
    private ImageView pic_no_sleep;
    private TextView tv_no_sleep;
    private TextView tvStepTargetPercent;
    private TextView tvStep;
    private TextView tvKcal;
    private TextView tvMileage;
    private TextView tvSmartBandDate;
    HeartChartView heartRateChart;
    SleepChartView sleepChart;
    BloodPressureChartView bloodPressureChart;
    ProgressBar_Round_NoView circularProgressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 标示手环同步状态
     */
    private boolean mSyncHealthData = false;
    /**
     * Tick counter that TimerOne's task raises by one per second and passes as the message code.
     * It is never reset, even when loadStart restarts the timers, so the every-100 check keeps
     * counting from where it was.
     */
    private int TimeSeconds;
    /**
     * Both timers are public, recreated by every loadStart and cancelled and set to null by
     * loadClose; a null value means no polling is running.
     */
    public Timer TimerOne;
    public Timer TimerTwo;

    /**
     * Must be called on a thread with a Looper, normally the main thread: handlerSleep, built as a
     * field initializer, and the Handlers made in loadStart bind to the current thread's looper.
     * Order matters: sensors are loaded first because the setters read them, the panels are
     * filled, the protocol callback is installed, EventBus is registered and only then does
     * polling begin.
     */
    public HomeSmartBand(Context context, View view, SmartBandHomeActivity mactivity) {
        mContext = context;
        myFragmentView = view;
        activity = mactivity;
        tvHeartRate = (TextView) myFragmentView.findViewById(R.id.tv_heart_rate);
        tvRateUnit = (TextView) myFragmentView.findViewById(R.id.tv_rate_unit);
        pic_no_heartrate = (ImageView) myFragmentView.findViewById(R.id.pic_no_heartrate);
        tv_no_heartrate = (TextView) myFragmentView.findViewById(R.id.tv_no_heartrate);
        tvBloodPressure = (TextView) myFragmentView.findViewById(R.id.tv_blood_pressure);
        pic_no_blood = (ImageView) myFragmentView.findViewById(R.id.pic_no_blood);
        tv_no_blood = (TextView) myFragmentView.findViewById(R.id.tv_no_blood);
        tvHrvScore = (TextView) myFragmentView.findViewById(R.id.tv_hrv_score);
        pic_no_hrv = (ImageView) myFragmentView.findViewById(R.id.pic_no_hrv);
        tv_no_hrv = (TextView) myFragmentView.findViewById(R.id.tv_no_hrv);
        tvSleepHour = (TextView) myFragmentView.findViewById(R.id.tv_sleep_hour);
        tvSleepMinute = (TextView) myFragmentView.findViewById(R.id.tv_sleep_minute);
        tvSleepHourTitle = (TextView) myFragmentView.findViewById(R.id.textView20);
        tvSleepMinuteTitle = (TextView) myFragmentView.findViewById(R.id.tv_sleep_minute_unit);
        pic_no_sleep = (ImageView) myFragmentView.findViewById(R.id.pic_no_sleep);
        tv_no_sleep = (TextView) myFragmentView.findViewById(R.id.tv_no_sleep);
        tvStepTargetPercent = (TextView) myFragmentView.findViewById(R.id.tv_step_target_percent);
        tvStep = (TextView) myFragmentView.findViewById(R.id.tv_step);
        tvKcal = (TextView) myFragmentView.findViewById(R.id.tv_kcal);
        tvMileage = (TextView) myFragmentView.findViewById(R.id.tv_mileage);
        tvSmartBandDate = (TextView) myFragmentView.findViewById(R.id.tv_smart_band_date);
        heartRateChart = (HeartChartView) myFragmentView.findViewById(R.id.heart_rate_chart);
        sleepChart = (SleepChartView) myFragmentView.findViewById(R.id.sleep_chart);
        bloodPressureChart = (BloodPressureChartView) myFragmentView.findViewById(R.id.blood_pressure_chart);
        circularProgressBar = (ProgressBar_Round_NoView) myFragmentView.findViewById(R.id.circularProgressBar);
        swipeRefreshLayout = (SwipeRefreshLayout) myFragmentView.findViewById(R.id.swipe_refresh_layout);
        // Loaded before the setters below, which iterate this list when they find records without
        // usable values.
        deviceSensors = DeviceSensorRepository.getAllDeviceSensors(mContext);
        // Any exception from the first panel fill or callback setup is printed and swallowed so
        // that EventBus registration and polling below still happen; refresh() has no such guard
        // and lets exceptions reach its caller.
        try {
            setHeartRateCharView();
            setBloodPressureCharView();
            setSleepCharView();
            setHrvScore();
            loadSteps();
            setIdoCallBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScaleRecordRepository.setIsSend(mContext, ScaleRecord.IsSendType.UpIng, ScaleRecord.IsSendType.UnUP);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(HomeSmartBand.this)) {
            EventBus.getDefault().register(HomeSmartBand.this);
        }
        // Started last so that the first tick, which fires at once, finds every panel already
        // filled.
        loadStart();
    }

    /**
     * Redraws every panel from the repository with a fresh sensor list, then asks the connected
     * band for live data at once instead of waiting for the next TimerTwo tick. Exceptions from
     * the setters propagate to the caller.
     */
    public void refresh() {
        deviceSensors = DeviceSensorRepository.getAllDeviceSensors(mContext);
        setHeartRateCharView();
        setBloodPressureCharView();
        setSleepCharView();
        setHrvScore();
        loadSteps();
        RefreshDeviceSensor();
    }

    /**
     * Each flag records whether its setter's last run found a stored record of that kind; the
     * is*Flag getters at the end expose them. They are written only by the setters, so they
     * reflect stored data, not whether a chart has points.
     */
    private boolean SleepFlag = false;//睡眠
    private boolean BloodPressureFlag = false;//血压
    private boolean StepFlag = false;//步数
    private boolean HrvScoreFlag = false;//Hrv
    private boolean HeartRateFlag = false;

    /**
     * Calls loadClose first, so repeated calls never leave two timer pairs running. Timer tasks
     * only post messages; the handlers run on the looper of the thread that called this method,
     * and handlerOne moves its device work onto a fresh thread.
     */
    public void loadStart() {
        loadClose();
        TimerOne = new Timer();
        TimerTwo = new Timer();

        // msg.what carries the tick number. A new thread is started on every tick, but its body
        // does nothing unless the tick is a multiple of 100, such as 100 or 200, so the sync check
        // runs about every 100 seconds without blocking the looper thread.
        final Handler handlerOne = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int Seconds;
                Seconds = msg.what;
                new Thread() {
                    @Override
                    public void run() {
                        /***每100秒检查一次手环是否需要同步***/
                        if (Seconds % 100 == 0) {

                            // Only the sensor stored under the SportScale device type decides
                            // which protocol is checked; with no such sensor no sync is ever
                            // started.
                            DeviceSensor deviceSensorSport = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                            if (deviceSensorSport != null) {
                                switch (DeviceSensor.GetDevice(deviceSensorSport.getDeviceId())) {
                                    case CZ_BLE_Band:
                                    case YC_BLE_Band:
                                        // The CZ families need a stored MAC and a live CZJK
                                        // connection before a sync is considered.
                                        if (deviceSensorSport.getMAC() != null && CZJKProtocolUtils.getInstance().isConnDevice()) {
                                            // SyncHealthTimeCount holds the millisecond time saved
                                            // when a CZ or YC sync finished; a missing entry reads
                                            // as 0, which always counts as overdue.
                                            long time = (long) AppsLocalConfig.readConfig(mContext, "member", "SyncHealthTimeCount", Long.valueOf(0), 4);
                                            long currtime = System.currentTimeMillis();
                                            // A sync is due when more than 600000 ms have passed
                                            // since the stored time or when the stored time lies
                                            // ahead of the clock, and only while no sync is marked
                                            // running. Example: stored at T, tick at T plus 9
                                            // minutes does nothing, at T plus 11 minutes a sync
                                            // starts.
                                            if ((currtime - time > 10 * 60 * 1000 || time > currtime) && !mSyncHealthData) {
                                                // false selects the resume mode of JeckSyncData,
                                                // which starts from the last stored history record
                                                // rather than a fixed window.
                                                JeckSyncData(false);
                                            }

                                        }
                                        break;
                                    // These YC families use the YC connection check; their sync
                                    // starts with sleep history and the step history request
                                    // follows from the sleep-complete reply handled in
                                    // getBleData(Bundle).
                                    case YC_BLE_Band_2:
                                    case YC_BLE_Band_3:
                                    case BLE_Band_Scale:
                                        if (deviceSensorSport.getMAC() != null && YCProtocolUtils.getInstance().isConnDevice()) {
                                            long time = (long) AppsLocalConfig.readConfig(mContext, "member", "SyncHealthTimeCount", Long.valueOf(0), 4);
                                            long currtime = System.currentTimeMillis();
                                            if ((currtime - time > 10 * 60 * 1000 || time > currtime) && !mSyncHealthData) {
                                                NewYcSyncData();
                                            }
                                        }
                                        break;
                                    // IDO and any family not listed fall through to the IDO path,
                                    // which needs only a stored bind, not a stored MAC.
                                    case IDO_BLE_Band:
                                    default:
                                        if (BleSharedPreferences.getInstance().getIsBind()) {
                                            long time = (long) AppsLocalConfig.readConfig(mContext, "member", "SyncHealthTimeCount", Long.valueOf(0), 4);
                                            long currtime = System.currentTimeMillis();
                                            if ((currtime - time > 10 * 60 * 1000 || time > currtime) && !mSyncHealthData) {
                                                // SyncHealthData re-checks protocol availability and
                                                // the running flag under this object's lock before
                                                // starting anything.
                                                SyncHealthData();
                                            }

                                        }
                                        break;
                                }
                            }
                        }
                    }
                }.start();

            }
        };
        // Every message TimerTwo posts has code 0, so this handler asks for live data on each
        // two-second tick; the request itself runs on a separate thread.
        final Handler handlerTwo = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int Seconds;
                Seconds = msg.what;
                if (Seconds == 0) {
                    RefreshDeviceSensor();
                }
            }
        };
        // First tick at once, then every 1000 ms. TimeSeconds is raised on the Timer thread and
        // read on the looper thread only through msg.what.
        TimerOne.schedule(new TimerTask() {
            @Override
            public void run() {
                TimeSeconds++;
                handlerOne.sendEmptyMessage(TimeSeconds);
            }
        }, 0, 1000);
        // Initial delay 0 and period 2000 ms, so live data is requested right after start and then
        // every two seconds.
        TimerTwo.schedule(new TimerTask() {
            @Override
            public void run() {
                handlerTwo.sendEmptyMessage(0);
            }
        }, 0, 2 * 1000);
    }

    /**
     * Safe to call repeatedly because each timer is nulled after cancel. Timer.cancel lets a task
     * already executing finish but runs no further ones; messages already posted to the handlers
     * are still delivered.
     */
    public void loadClose() {
        if (TimerOne != null) {
            TimerOne.cancel();
            TimerOne = null;
        }
        if (TimerTwo != null) {
            TimerTwo.cancel();
            TimerTwo = null;
        }
    }


    /**
     * Step panel: first decides StepFlag and the date label from the newest stored step record,
     * then returns early when a YC or CZJK band is connected, since the live-data handlers then
     * own the step views. Otherwise it shows the stored or in-memory step record against the
     * user's step target.
     */
    private void loadSteps() {
        // Default label is the current date and minute; it is replaced by the record's date,
        // without time, only when a step record is shown below.
        tvSmartBandDate.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
        // Record type 2 is the same type that SyncStepData and the live-data handlers create for
        // daily totals, and column 07 is the one they fill from the step count.
        List<ScaleRecord> scaleRecords = ScaleRecordRepository.getScaleRecordLast(activity,
                "07", 2, 1);
        if (scaleRecords.size() > 0) {
            tvSmartBandDate.setVisibility(View.VISIBLE);
            StepFlag = true;
        } else {
            tvSmartBandDate.setVisibility(View.GONE);
            StepFlag = false;
        }
        //手环已连接时 秤的步数不在首页显示
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            return;
        }
        if (CZJKProtocolUtils.getInstance().isConnDevice()) {
            return;
        }
        //读主界面秤的默认步数
        if (scaleRecords.size() > 0) {
            ApplicationEx.currSportScaleRecord = scaleRecords.get(0);
        }
        ScaleRecord sportScaleRecord = ApplicationEx.currSportScaleRecord;
        UserTarget userTarget = UserTargetRepository.getUserTargetForUserId(activity);
        // getTargetSteps holds an integer string, or null while no target is stored.
        if (userTarget.getTargetSteps() != null) {
            // The target is parsed with Integer.valueOf, so a non-numeric string throws
            // NumberFormatException; a null target leaves the bar's previous maximum in place.
            circularProgressBar.setMaxProgress(Integer.valueOf(userTarget.getTargetSteps()));
        }
        if (sportScaleRecord != null) {
            circularProgressBar.setCurrProgress(Integer.valueOf(RecordControl.getValue(sportScaleRecord,
                    "07")));
            if (userTarget.getTargetSteps() != null && Integer.valueOf(userTarget.getTargetSteps()) > 0) {
                // steps times 100 is integer arithmetic, then divided as float by the target.
                // Example: 4500 steps and target 6000 give 450000 / 6000 = 75.0, shown as 75.0;
                // 9000 steps give 150 and the text is capped at 100.0.
                float persent = (Integer.valueOf(RecordControl.getValue(sportScaleRecord,
                        "07")) * 100 / Float.parseFloat(userTarget.getTargetSteps()));
                // Locale.ENGLISH keeps a dot as decimal separator whatever the device locale is.
                String p = String.format(Locale.ENGLISH, "%.1f", persent > 100 ? 100f : persent);
                tvStepTargetPercent.setText(MessageFormat.format(activity.getString(R.string.persentTarget), p));
                // tvStep is written only inside the positive-target branch, so without a target it
                // keeps its previous text while kcal and mileage are still updated.
                tvStep.setText(RecordControl.getValue(sportScaleRecord, "07"));
            }
            tvKcal.setText(RecordControl.getValue(sportScaleRecord, "22"));
            tvMileage.setText(RecordControl.getValue(sportScaleRecord, "09"));
            Calendar mycalendar = Calendar.getInstance();
            mycalendar.setTimeInMillis(sportScaleRecord.getTimestamp());
            // The label now shows only the record's day, taken from its timestamp.
            tvSmartBandDate.setText(new SimpleDateFormat("yyyy/MM/dd").format(mycalendar.getTime()));
        } else {
            // Placeholder text and an empty bar when neither a stored nor an in-memory step record
            // exists.
            tvStep.setText("- -");
            circularProgressBar.setCurrProgress((float) 0);
        }
    }

    /**
     * Shows live totals from a band frame. The last digit of the distance is replaced by 0 before
     * dividing by 1000, so 1234 becomes 1230 and is shown as 1.23; a single digit such as 7
     * becomes 0.00.
     */
    private void RefreshSteps(int stepCount, int milecount, int calorieCount) {
        StringBuilder milecountback = new StringBuilder(String.valueOf(milecount));
        milecountback.replace(String.valueOf(milecount).length() - 1, String.valueOf(milecount).length(), "0");
        int mile = Integer.parseInt(milecountback.toString());
        tvStep.setText(String.valueOf(stepCount));
        tvKcal.setText(String.valueOf(calorieCount));
        // Two decimals with a dot separator, as in the stored day records written by SyncStepData.
        tvMileage.setText(String.format(Locale.ENGLISH, "%.2f", (float) mile / 1000));
        UserTarget userTarget = UserTargetRepository.getUserTargetForUserId(activity);
        if (userTarget.getTargetSteps() != null) {
            circularProgressBar.setMaxProgress(Integer.valueOf(userTarget.getTargetSteps()));
        }
        // The bar's value is set even when no target exists; its maximum then stays at whatever
        // was set before.
        circularProgressBar.setCurrProgress(stepCount);
        if (userTarget.getTargetSteps() != null && Integer.valueOf(userTarget.getTargetSteps()) > 0) {
            // Same percentage rule as loadSteps: 3000 steps against 6000 give 50.0, values above
            // 100 are capped.
            float persent = (stepCount * 100 / Float.parseFloat(userTarget.getTargetSteps()));
            String p = String.format(Locale.ENGLISH, "%.1f", persent > 100 ? 100f : persent);
            tvStepTargetPercent.setText(MessageFormat.format(activity.getString(R.string.persentTarget), p));
        }
    }

    /**
     * Picks the protocol from the SportScale sensor on a background thread and asks the connected
     * band for live data, which arrives later through EventBus or IdoCallBack. The return
     * statements only end this thread; they skip the request while a history sync is marked
     * running.
     */
    private void RefreshDeviceSensor() {
        new Thread() {
            @Override
            public void run() {
                DeviceSensor deviceSensorSport = DeviceSensorRepository.getDeviceSensorByType(activity, BleDevice.DeviceType.SportScale.TypeIndex);
                if (deviceSensorSport != null) {
                    switch (DeviceSensor.GetDevice(deviceSensorSport.getDeviceId())) {
                        // Although written first, default only matches families no case lists, so
                        // the CZ families, the first YC family and unknown devices take the CZJK
                        // path.
                        default:
                            if (deviceSensorSport.getMAC() != null && CZJKProtocolUtils.getInstance().isConnDevice()) {
                                // No live request is sent while history is being transferred.
                                if (mSyncHealthData) {
                                    return;
                                }

                                CZJKProtocolUtils.getInstance().getLiveData();


                            }
                            break;
                        case IDO_BLE_Band:
                            if (BleSharedPreferences.getInstance().getIsBind()) {
                                // The IDO path needs both a stored bind and an availability check
                                // equal to ProtocolUtils.SUCCESS.
                                if (ProtocolUtils.getInstance().isAvailable() == ProtocolUtils.SUCCESS) {
                                    if (mSyncHealthData) {
                                        return;
                                    }

                                    ProtocolUtils.getInstance().getLiveData();

                                }
                            }
                            break;
                        case YC_BLE_Band_2:
                        case YC_BLE_Band_3:
                        case BLE_Band_Scale:
                            // The later YC families need a stored MAC and a live YC connection,
                            // like the sync check in loadStart.
                            if (deviceSensorSport.getMAC() != null && YCProtocolUtils.getInstance().isConnDevice()) {

                                if (mSyncHealthData) {
                                    return;
                                }
                                YCProtocolUtils.getInstance().getLiveData();
                            }
                            break;
                    }
                }

            }
        }.start();
    }


    /**
     * Registers IdoCallBack with the shared ProtocolUtils instance; the same object is removed in
     * onUnbind and removeIdoCallBack, so the field must not be replaced between these calls.
     */
    private void setIdoCallBack() {
        ProtocolUtils.getInstance().setProtocalCallBack(IdoCallBack);
    }

    /**
     * Stops the timers, leaves EventBus and removes the protocol callback. Worker threads already
     * started keep running to their end and may still write records.
     */
    public void onUnbind() {
        LOG.e("SysDataService", "SysDataServiceUnbind");
        loadClose();
        EventBus.getDefault().unregister(this);
        ProtocolUtils.getInstance().removeProtocalCallBack(IdoCallBack);
    }

    /**
     * Removes only the protocol callback; timers and EventBus registration stay active.
     */
    public void removeIdoCallBack() {
        ProtocolUtils.getInstance().removeProtocalCallBack(IdoCallBack);
    }

    /***心率***/
    private void setHeartRateCharView() {
        // Finds the newest type-2 record with column 17, whose value becomes the heart-rate text,
        // then charts the type-23 records holding column 171 that fall inside that record's day.
        // Type 23 with column 171 is what SyncHeartData writes.
        List<ScaleRecord> scaleRecords = new ArrayList<>();
        List<ScaleRecord> dataRecords = ScaleRecordRepository.getScaleRecordLast(mContext,
                "17", 2, 1);
        if (dataRecords.size() > 0) {
            HeartRateFlag = true;
            ScaleRecord dataScaleRecord = dataRecords.get(0);
            Calendar mycalendar = Calendar.getInstance();
            mycalendar.setTimeInMillis(dataScaleRecord.getTimestamp());
            // Hours, minutes and seconds are zeroed to get the start of the record's day;
            // milliseconds are not, which is why the bounds are truncated to whole seconds further
            // down.
            mycalendar.set(Calendar.HOUR_OF_DAY, 0);
            mycalendar.set(Calendar.MINUTE, 0);
            mycalendar.set(Calendar.SECOND, 0);
            Date wantDates = mycalendar.getTime();//想要的时间（时分秒直接置为0，目的是方便比较）
            mycalendar.set(Calendar.HOUR_OF_DAY, 23);
            mycalendar.set(Calendar.MINUTE, 59);
            mycalendar.set(Calendar.SECOND, 59);
            Date endDates;
            // Both dates are formatted with ApplicationEx.default1DF and compared as text; when
            // the record's day is today the window ends now, otherwise at 23:59:59 of that day.
            if (new SimpleDateFormat(ApplicationEx.default1DF).format(mycalendar.getTime()).equals(new SimpleDateFormat(ApplicationEx.default1DF).format(new Date()))) {
                endDates = new Date();
            } else {
                endDates = mycalendar.getTime();//想要的时间之后的23时59分59秒
            }

            // Dividing by 1000 and multiplying back drops milliseconds, e.g. 1700000000123 becomes
            // 1700000000000, so the bounds line up with timestamps that the writers store in whole
            // seconds.
            List<ScaleRecord> dataScaleRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext, wantDates.getTime() / 1000 * 1000, endDates.getTime() / 1000 * 1000,
                    "171", 23, false);

            // When no detail records fall in the window nothing below runs, so the value text,
            // chart and visibilities keep their previous state.
            if (dataScaleRecords.size() > 0) {
                // dataScaleRecord is always set here, so only the column 17 check decides whether
                // the panel is shown.
                if (dataScaleRecord != null && RecordControl.getValue(dataScaleRecord, "17") != null) {
                    scaleRecords.addAll(dataScaleRecords);
                    tvHeartRate.setText(RecordControl.getValue(dataScaleRecord, "17"));
                    heartRateChart.SetInfo(dataScaleRecords);
                    tvRateUnit.setVisibility(View.VISIBLE);
                    tvHeartRate.setVisibility(View.VISIBLE);
                    pic_no_heartrate.setVisibility(View.GONE);
                    tv_no_heartrate.setVisibility(View.GONE);
                } else {
                    for (DeviceSensor deviceSensor : deviceSensors) {
                        switch (deviceSensor.getDevice()) {
                            default:
                                break;
                        }
                    }
                }
            }

        } else {
            // No type-2 record with column 17 at all: value and unit are hidden and the
            // placeholder image and text are shown.
            HeartRateFlag = false;
            tvRateUnit.setVisibility(View.GONE);
            tvHeartRate.setVisibility(View.GONE);
            pic_no_heartrate.setVisibility(View.VISIBLE);
            tv_no_heartrate.setVisibility(View.VISIBLE);
        }


    }

    /*** 血压 ****/
    private void setBloodPressureCharView() {
        List<ScaleRecord> scaleRecords = new ArrayList<>();
        // Newest type-2 record with column 30; its 30 and 31 values are shown at once, and the
        // type-23 records holding column 301 within that day, as written by SyncBloodPressureData,
        // feed the chart.
        List<ScaleRecord> dataRecords = ScaleRecordRepository.getScaleRecordLast(mContext,
                "30", 2, 1);
        if (dataRecords.size() > 0) {
            BloodPressureFlag = true;
            ScaleRecord dataScaleRecord = dataRecords.get(0);
            Calendar mycalendar = Calendar.getInstance();
            mycalendar.setTimeInMillis(dataScaleRecord.getTimestamp());
            // Same day window as the heart-rate panel: midnight of the record's day up to
            // 23:59:59, or up to now when that day is today.
            mycalendar.set(Calendar.HOUR_OF_DAY, 0);
            mycalendar.set(Calendar.MINUTE, 0);
            mycalendar.set(Calendar.SECOND, 0);
            Date wantDates = mycalendar.getTime();//想要的时间（时分秒直接置为0，目的是方便比较）
            mycalendar.set(Calendar.HOUR_OF_DAY, 23);
            mycalendar.set(Calendar.MINUTE, 59);
            mycalendar.set(Calendar.SECOND, 59);
            Date wantDaetes;
            if (new SimpleDateFormat(ApplicationEx.default1DF).format(mycalendar.getTime()).equals(new SimpleDateFormat(ApplicationEx.default1DF).format(new Date()))) {
                wantDaetes = new Date();
            } else {
                wantDaetes = mycalendar.getTime();//想要的时间之后的23时59分59秒
            }

            String systolic = RecordControl.getValue(dataScaleRecord, "30");
            String diatolic = RecordControl.getValue(dataScaleRecord, "31");
            // The two values are joined with a slash, so 120 and 80 appear as 120/80.
            tvBloodPressure.setText(systolic + "/" + diatolic);
            tvBloodPressure.setVisibility(View.VISIBLE);
            pic_no_blood.setVisibility(View.GONE);
            tv_no_blood.setVisibility(View.GONE);

            //血压
            List<ScaleRecord> dataScaleRecords = ScaleRecordRepository.getScaleRecordForSignDateBetween(mContext, wantDates.getTime() / 1000 * 1000, wantDaetes.getTime() / 1000 * 1000,
                    "301", 23, false);
            // The chart is only updated when detail records exist; without them it keeps its
            // earlier content while the text already shows the new value.
            if (dataScaleRecords.size() > 0) {
                if (dataScaleRecord != null) {
                    scaleRecords.addAll(dataScaleRecords);
                    bloodPressureChart.SetInfo(scaleRecords);

                } else {
                    for (DeviceSensor deviceSensor : deviceSensors) {
                        switch (deviceSensor.getDevice()) {
                            default:
                                break;
                        }
                    }
                }
            }
        } else {
            // No stored record with column 30: the value is hidden and the placeholder shown.
            BloodPressureFlag = false;
            tvBloodPressure.setVisibility(View.GONE);
            pic_no_blood.setVisibility(View.VISIBLE);
            tv_no_blood.setVisibility(View.VISIBLE);

        }
    }

    private void setHrvScore() {
        // Reads the newest type-25 records holding column 44, with 5 as the count argument, and
        // shows the score that CountMetricalData.CountScoreByHRV derives from the first one.
        List<ScaleRecord> scaleRecords = ScaleRecordRepository.getScaleRecordLast(mContext, "44", 25, 5);
        if (scaleRecords.size() > 0) {
            HrvScoreFlag = true;
            // -1 marks that no score has been seen, so the first record always sets both bounds.
            float MaxScore = -1f;
            float MinScore = -1f;
            for (ScaleRecord scaleRecord : scaleRecords) {
                // Each score string is parsed with Float.valueOf, so a non-numeric result from
                // CountScoreByHRV throws NumberFormatException out of this method.
                if (MinScore > Float.valueOf(CountMetricalData.CountScoreByHRV(RecordControl.getValue(scaleRecord, "44"))) || MinScore == -1f) {
                    MinScore = Float.valueOf(CountMetricalData.CountScoreByHRV(RecordControl.getValue(scaleRecord, "44")));
                }
                if (MaxScore < Float.valueOf(CountMetricalData.CountScoreByHRV(RecordControl.getValue(scaleRecord, "44"))) || MaxScore == -1f) {
                    MaxScore = Float.valueOf(CountMetricalData.CountScoreByHRV(RecordControl.getValue(scaleRecord, "44")));
                }
            }
            // Entry 0 is the one displayed, as with every other getScaleRecordLast result in this
            // class.
            ScaleRecord scaleRecord = scaleRecords.get(0);

            tvHrvScore.setText(CountMetricalData.CountScoreByHRV(RecordControl.getValue(scaleRecord, "44")));
            tvHrvScore.setVisibility(View.VISIBLE);
            pic_no_hrv.setVisibility(View.GONE);
            tv_no_hrv.setVisibility(View.GONE);
        } else {
            // No HRV record: the score text is hidden and the placeholder image and text shown.
            HrvScoreFlag =false;
            pic_no_hrv.setVisibility(View.VISIBLE);
            tv_no_hrv.setVisibility(View.VISIBLE);
            tvHrvScore.setVisibility(View.GONE);
            for (DeviceSensor deviceSensor : deviceSensors) {
                switch (deviceSensor.getDevice()) {
                    default:
                        break;
                }
            }
        }
    }

    private void setSleepCharView() {
        // Newest type-2 record with column 24, the sleep begin time that SyncSleepData writes into
        // day records alongside total, deep and light minutes.
        List<ScaleRecord> sleepBarRecords = ScaleRecordRepository.getScaleRecordLast(mContext, "24", 2, 1);
        if (sleepBarRecords.size() > 0) {
            SleepFlag = true;
            tvSleepHour.setVisibility(View.VISIBLE);
            tvSleepMinute.setVisibility(View.VISIBLE);
            tvSleepMinuteTitle.setVisibility(View.VISIBLE);
            tvSleepHourTitle.setVisibility(View.VISIBLE);
            pic_no_sleep.setVisibility(View.GONE);
            tv_no_sleep.setVisibility(View.GONE);
            ScaleRecord scaleRecord = sleepBarRecords.get(0);
            // Column 23 holds total minutes; a missing value counts as 0. The text splits it into
            // hours and remainder, so 455 shows as 7 and 35.
            int TotalSleepMinutes = RecordControl.getValue(scaleRecord, "23") == null ? 0 : Integer.valueOf(RecordControl.getValue(scaleRecord, "23"));
            tvSleepHour.setText(String.valueOf(TotalSleepMinutes / 60));
            tvSleepMinute.setText(String.valueOf(TotalSleepMinutes % 60));
            if (RecordControl.getValue(scaleRecord, "24") != null || RecordControl.getValue(scaleRecord, "25") != null) {

                Calendar sleepBeginTime = Calendar.getInstance();
                Calendar sleepEndTime = Calendar.getInstance();
                // Columns 24 and 25 hold epoch milliseconds as written by SyncSleepData, so they
                // are parsed with Long.parseLong.
                sleepBeginTime.setTimeInMillis(Long.parseLong(RecordControl.getValue(scaleRecord, "24")));
                sleepEndTime.setTimeInMillis(Long.parseLong(RecordControl.getValue(scaleRecord, "25")));
                // Detail records of type 22 whose column 002 equals this day record's timestamp;
                // SyncSleepData writes 002 as the day's midnight, which is also the day record's
                // timestamp, so this selects that night's items.
                List<ScaleRecord> recordList = ScaleRecordRepository.getScaleRecordForCloumnTypeValue(mContext, "002", 22, String.valueOf(scaleRecord.getTimestamp()));
                if (recordList.size() > 0) {
                    if (scaleRecord != null) {
                        tvSleepHour.setText(String.valueOf(Integer.valueOf(RecordControl.getValue(scaleRecord, "23")) / 60));
                        tvSleepMinute.setText(String.valueOf(Integer.valueOf(RecordControl.getValue(scaleRecord, "23")) % 60));
                        long sleepBegin = -1;
                        long sleepEnd = -1;
                        // The chart span runs from the earliest item timestamp to the latest item
                        // end, an end being its timestamp plus column 231 minutes. Example: items
                        // at 23:00 with 30 and 06:40 with 20 give 23:00 to 07:00. A missing 231
                        // counts as 0.
                        for (ScaleRecord sleepRecord : recordList) {
                            String sleepItemBack = RecordControl.getValue(sleepRecord, "231") == null ? "0" : RecordControl.getValue(sleepRecord, "231");
                            long sleepTime = sleepRecord.getTimestamp() + Integer.valueOf(sleepItemBack) * 60 * 1000;
                            if (sleepBegin > sleepRecord.getTimestamp() || sleepBegin == -1) {
                                sleepBegin = sleepRecord.getTimestamp();
                            }
                            if (sleepEnd < sleepTime || sleepEnd == -1) {
                                sleepEnd = sleepTime;
                            }
                        }
                        Date[] sleepTimes = new Date[2];
                        sleepTimes[0] = sleepBegin == -1 ? null : new Date(sleepBegin);
                        sleepTimes[1] = sleepEnd == -1 ? null : new Date(sleepEnd);
                        long TotalSleepDate = 0;
                        // TotalSleepDate stays 0 unless both ends were found; otherwise it takes
                        // element 2 of the array DateDistance.getDistanceTimes returns for the
                        // span.
                        if (sleepBegin != -1 && sleepEnd != -1) {
                            long[] times = DateDistance.getDistanceTimes(new Date(sleepBegin), new Date(sleepEnd), true);
                            TotalSleepDate = times[2];
                        }
                        LOG.e("recordList:" + recordList.size());
                        sleepChart.SetInfo(sleepTimes, recordList, TotalSleepDate);
                    } else {
                        for (DeviceSensor deviceSensor : deviceSensors) {
                            switch (deviceSensor.getDevice()) {
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        } else {
            // No sleep day record: hour and minute texts and their titles are hidden and the
            // placeholder shown.
            SleepFlag = false;
            tvSleepHour.setVisibility(View.GONE);
            tvSleepMinute.setVisibility(View.GONE);
            tvSleepMinuteTitle.setVisibility(View.GONE);
            tvSleepHourTitle.setVisibility(View.GONE);
            pic_no_sleep.setVisibility(View.VISIBLE);
            tv_no_sleep.setVisibility(View.VISIBLE);
        }


    }


    //cz协议


    @Subscribe(threadMode = ThreadMode.MAIN)
    // EventBus接收数据广播
    public void getBleData(final String[] Command) {
        // Main-thread EventBus handler for raw frames whose elements are two-character hex
        // strings; elements 0 and 1 select the frame kind, and multi-byte fields are
        // little-endian, so the highest index is put first before parsing. Frames 02 07 carry
        // step, distance and calorie totals and are handled here; frames 02 08 carry one hour of
        // history and are parsed on the worker thread below.
        if (Integer.valueOf(Command[0], 16) == 0x02 && Integer.valueOf(Command[1], 16) == 0x07
                && BleSmartBand.getInstance().isConnect() != null && BleSmartBand.getInstance().isConnect())//如果有计步数据
        {
            // Elements 2 to 4 are concatenated in reverse. Example: 10, 27 and 00 give 002710,
            // which is 0x2710 = 10000 steps.
            int Steps = HexUtil.hexStringToAlgorism(Command[4] + Command[3] + Command[2]);
            // Distance comes from elements 8 to 10 and calories from 11 to 13, read in the same
            // reversed order.
            int SportDistance = HexUtil.hexStringToAlgorism(Command[10] + Command[9] + Command[8]);
            int SportCalorie= HexUtil.hexStringToAlgorism(Command[13] + Command[12] + Command[11]);
            // A type-2 record for today's midnight, flagged Finish, is kept only in memory as the
            // shared current record; nothing here writes it to the repository.
            ScaleRecord currSportScaleRecord = new ScaleRecord(2, ScaleRecord.IsSendType.Finish.Value());
            Calendar mycalendar = Calendar.getInstance();
            mycalendar.set(Calendar.HOUR_OF_DAY, 0);
            mycalendar.set(Calendar.MINUTE, 0);
            mycalendar.set(Calendar.SECOND, 0);
            currSportScaleRecord.setTimestamp(mycalendar.getTimeInMillis() / 1000 * 1000);
            RecordControl.setValue(currSportScaleRecord, "07", String.valueOf(Steps));
            String strZero = "0";
            StringBuilder mileBack = new StringBuilder(String.valueOf(SportDistance));
            // The last digit of the distance is replaced with 0 before dividing by 1000, so 1234
            // is stored as 1.23.
            mileBack.replace(String.valueOf(SportDistance).length() - 1, String.valueOf(SportDistance).length(), strZero);
            RecordControl.setValue(currSportScaleRecord, "09", String.valueOf(Integer.parseInt(mileBack.toString()) / 1000f));
            RecordControl.setValue(currSportScaleRecord, "22", String.valueOf(SportCalorie));
            RefreshSteps(Steps, SportDistance, SportCalorie);
            ApplicationEx.currSportScaleRecord = currSportScaleRecord;
            Message message = new Message();
            Bundle data = new Bundle();
            data.putSerializable("scaleRecord", ApplicationEx.currSportScaleRecord);
            message.setData(data);
            LOG.d(TAG, "getBleData: STEP_COUNT" + Steps + "  SPORTS_MILEAGE:" + SportDistance + "   SPORT_METABOLIC_RATE:" + SportCalorie);
            LOG.e("SportSetHandler", "SportSetHandler2");

        }


        // Refresh indicator rule: any frame whose first element is not 02 stops it, 02 08 history
        // frames start it, 02 07 live frames leave it as it is and every other 02 frame stops it.
        if (Integer.valueOf(Command[0], 16) != 0x02) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            switch (Integer.valueOf(Command[1], 16)) {
                case 0x07:
                    break;
                case 0x08:
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                    break;
                default:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
        // Parsing and database writes run on a separate thread so the main thread is not blocked
        // by the history frame.
        new Thread() {
            @Override
            public void run() {
                if (Integer.valueOf(Command[0], 16) == 0x02 && Integer.valueOf(Command[1], 16) == 0x08) {

                    // The year element is an offset from 2000 and the month element is 1-based, so
                    // one is subtracted for Calendar.
                    int year = 2000 + Integer.valueOf(Command[2], 16);
                    int month = Integer.valueOf(Command[3], 16) - 1;
                    int day = Integer.valueOf(Command[4], 16);
                    int hour = Integer.valueOf(Command[5], 16);

                    Calendar mycalendar = Calendar.getInstance();
                    mycalendar.set(year, month, day, hour, 0);
                    LOG.e(TAG, "sysTime:" + sysTime + " date:" + new SimpleDateFormat("yyyyMMddHH").format(mycalendar.getTime()));
                    // Holds this object's lock because saveData edits sysJeckDates, which the
                    // bundle handler's thread and SaveDataInDataBase also use; SaveDataInDataBase
                    // is synchronized on the same object, and the lock is reentrant.
                    synchronized (HomeSmartBand.this) {
                    saveData(Command);
                    // sysTime holds the last hour JeckSyncData requested, so the frame for that
                    // hour ends the sync: days are aggregated into records, the sync time is
                    // saved, the running flag cleared and the sleep panel redrawn.
                    if (sysTime != null && sysTime.equals(new SimpleDateFormat("yyyyMMddHH").format(mycalendar.getTime()))) {
                        SaveDataInDataBase();
                        AppsLocalConfig.saveConfig(mContext, "member", "SyncHealthTimeCount", Long.valueOf(System.currentTimeMillis()), 4, true);
                        SyncHealthDataComplet();
                        // Redrawing is posted to handlerSleep because this code runs on a worker
                        // thread and views must be changed on the thread that created them.
                        handlerSleep.sendEmptyMessage(0);
                        LOG.e(TAG, "创智捷克同步结束");
                    }
                    }
                }

            }
        }.start();


    }

    /**
     * Bound to the constructing thread's looper; a message with code 0 redraws the sleep panel,
     * any other message is consumed without effect.
     */
    Handler handlerSleep = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                setSleepCharView();
            }
            return true;
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    // EventBus接收数据广播
    public void getBleData(final Bundle data) {
        // Main-thread EventBus handler for frames delivered in a Bundle: Command holds control
        // replies and live totals, Mess holds history packets. Only view changes happen here; the
        // thread started below repeats the same frame tests to do the parsing and storage.
        if (data.getStringArray("Command") != null) {
            String[] Command = data.getStringArray("Command");
            if (Integer.valueOf(Command[0], 16) == 0x02 && Integer.valueOf(Command[1], 16) == 0x06)//APP手环同步回复
            {
                // Element 4 is the reply status; only FF changes the view here, while 00, 01 and
                // FF are all acted on in the worker thread.
                switch (Command[4]) {
                    case "00":
                        break;
                    case "01":
                        break;
                    case "FF":
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }

            }
            if (Integer.valueOf(Command[0], 16) == 0x02 && Integer.valueOf(Command[1], 16) == 0x05)
            {
                // Steps come from elements 4 to 6, distance from 10 to 12 and calories from 13 to
                // 15, each reversed before hex parsing, e.g. 10, 27, 00 give 10000.
                int Steps = Integer.valueOf(Command[6] + Command[5] + Command[4], 16);
                int mondayCount = Integer.valueOf(Command[7], 16);
                int tuesdayCount = Integer.valueOf(Command[8], 16);
                int wedsCount = Integer.valueOf(Command[9], 16);
                int SportDistance = Integer.valueOf(Command[12] + Command[11] + Command[10], 16);
                int calorie = Integer.valueOf(Command[15] + Command[14] + Command[13], 16);
                // Same in-memory handling as the 02 07 frame in getBleData(String[]): a Finish
                // type-2 record for today becomes the shared current record and the distance loses
                // its last digit before division.
                ScaleRecord currSportScaleRecord = new ScaleRecord(2, ScaleRecord.IsSendType.Finish.Value());
                Calendar mycalendar = Calendar.getInstance();
                mycalendar.set(Calendar.HOUR_OF_DAY, 0);
                mycalendar.set(Calendar.MINUTE, 0);
                mycalendar.set(Calendar.SECOND, 0);
                currSportScaleRecord.setTimestamp(mycalendar.getTimeInMillis() / 1000 * 1000);
                RecordControl.setValue(currSportScaleRecord, "07", String.valueOf(Steps));
                String strZero = "0";
                StringBuilder mileBack = new StringBuilder(String.valueOf(SportDistance));
                mileBack.replace(String.valueOf(SportDistance).length() - 1, String.valueOf(SportDistance).length(), strZero);
                RecordControl.setValue(currSportScaleRecord, "09", String.valueOf(Integer.parseInt(mileBack.toString()) / 1000f));
                RecordControl.setValue(currSportScaleRecord, "22", String.valueOf(calorie));
                RefreshSteps(Steps, SportDistance, calorie);
                ApplicationEx.currSportScaleRecord = currSportScaleRecord;
                Message message = new Message();
                Bundle dataSet = new Bundle();
                dataSet.putSerializable("scaleRecord", ApplicationEx.currSportScaleRecord);
                message.setData(dataSet);
            }
        } else if (data.getStringArray("Mess") != null) {
            String[] Command = data.getStringArray("Mess");
            // A Mess 02 06 packet means history is arriving, so the indicator is switched on if it
            // is not already.
            if (Integer.valueOf(Command[0], 16) == 0x02 && Integer.valueOf(Command[1], 16) == 0x06)//同步包序回复
            {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        }
        new Thread() {
            @Override
            public void run() {
                if (data.getStringArray("Command") != null) {
                    String[] Command = data.getStringArray("Command");
                    if (Integer.valueOf(Command[0], 16) == 0x02 && Integer.valueOf(Command[1], 16) == 0x06)//APP手环同步回复
                    {
                        switch (Command[4]) {
                            // Reply status 00 marks the sync running, 01 clears the flag, and FF
                            // aggregates every collected day into records, saves the sync time and
                            // clears the flag.
                            case "00"://开始同步
                                SyncHealthDataStart();
                                break;
                            case "01"://同步失败
                                SyncHealthDataComplet();
                                break;
                            case "FF"://同步完成
                                SaveDataInDataBase();
                                AppsLocalConfig.saveConfig(mContext, "member", "SyncHealthTimeCount", Long.valueOf(System.currentTimeMillis()), 4, true);
                                SyncHealthDataComplet();
                                LOG.e(TAG, "新协议玉成同步结束");
                                break;
                        }
                    }
                    // Element 1 is compared with decimal 23, so this matches the hex string 17.
                    if (Integer.valueOf(Command[0], 16) == 0x02 && Integer.valueOf(Command[1], 16) == 23)//睡眠历史同步回复
                    {
                        UserVo userVo = ApplicationEx.getmUser(mContext);
                        // Without a signed-in user the sleep reply is ignored and the running flag
                        // stays as it was.
                        if (userVo == null) return;
                        String seting = Command[4];
                        switch (seting) {
                            case "00"://开始同步
                                SyncHealthDataStart();
                                synchronized (HomeSmartBand.this) {
                                    // Status 00 replaces the list under the lock so nights from an
                                    // earlier run are not merged into this one.
                                    NewYcSleeps = new ArrayList<>();
                                }
                                LOG.e(TAG, "新协议玉成睡眠历史 成功");
                                break;
                            case "01"://同步失败
                                SyncHealthDataComplet();
                                LOG.e(TAG, "新协议玉成睡眠历史 失败");
                                break;
                            case "FF"://同步完成
                                LOG.e(TAG, "新协议玉成睡眠历史 结束");
                                synchronized (HomeSmartBand.this) {
                                // Status FF stores each merged night; a ParseException for one
                                // night is printed and the remaining nights are still stored.
                                for (int i = 0; i < NewYcSleeps.size(); i++) {
                                    Sleep sleepData = NewYcSleeps.get(i);
                                    try {
                                        LOG.i("BleLig", "收到睡眠数据" + sleepData.toString());
                                        SyncSleepData(sleepData);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                }
                                // After sleep is stored, the panel is redrawn and step history is
                                // requested from six days ago, or from the last stored history
                                // record when one exists.
                                handlerSleep.sendEmptyMessage(0);
                                Calendar start = Calendar.getInstance();
                                start.add(Calendar.DAY_OF_MONTH, -6);
                                Calendar end = Calendar.getInstance();
                                drarebex.blelib.model.HealthSport hisData = DBTools.getInstance(mContext).selectLastData(userVo.getUserId());
                                // The date check uses characters 2 to 10; the parse uses
                                // yyyyMMddHH, and DateFormat.parse(String) need not consume the
                                // whole text, so minute digits after the hour are ignored.
                                if (hisData != null && Integer.valueOf(hisData.getDate().substring(2, 10)) != 0) {
                                    try {
                                        start.setTime(new SimpleDateFormat("yyyyMMddHH").parse(hisData.getDate()));//从最后一条记录开始

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }

                                // Requests history from the chosen start up to now; its packets
                                // come back as Mess 02 06 bundles.
                                YCProtocolUtils.getInstance().getHisData(start, end);//获取所有数据
                                break;
                        }
                    }


                } else if (data.getStringArray("Mess") != null) {
                    // Packet length is little-endian in elements 2 and 3, and records of 14
                    // elements start at index 4. Example: length 28 gives two records, at index 4
                    // and 18.
                    String[] Mess = data.getStringArray("Mess");
                    if (Integer.valueOf(Mess[0], 16) == 0x02 && Integer.valueOf(Mess[1], 16) == 0x06)//同步包序回复
                    {
                        UserVo userVo = ApplicationEx.getmUser(mContext);
                        if (userVo == null) return;
                        // Without a signed-in user no history record is stored.
                        int packSize = Integer.valueOf(Mess[3] + Mess[2], 16);//包长度
                        for (int i = 0; i < packSize / 14; i++) {
                            int index = i * 14 + 4;
                            int Type;
                            try {
                                // Record time is a four-element little-endian count of seconds
                                // from the start of 2000 in local time; values that are not valid
                                // hex or exceed Integer.MAX_VALUE make parseInt throw and the
                                // record is skipped.
                                Type = Integer.parseInt(Mess[index + 3] + Mess[index + 2] + Mess[index + 1] + Mess[index], 16);
                            } catch (Exception e) {
                                continue;
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(2000, 00, 01, 0, 0, 0);
                            calendar.add(Calendar.SECOND, Type);
                            // Steps come from offset 4 and distance from offsets 5 and 6; records
                            // with a distance over 2000 are dropped entirely.
                            int StepCount = Integer.parseInt(Mess[index + 4], 16);
                            int distance = Integer.parseInt(Mess[index + 6] + Mess[index + 5], 16);
                            if (distance > 2000) continue;
                            int EvenPower = Integer.parseInt(Mess[index + 7], 16);
                            int calore;
                            int activeTime;
                            // For ModeId values 1736 and 1737 offsets 8 and 9 are not read and
                            // calorie and active time are stored as 0.
                            switch (YCProtocolUtils.getInstance().ModeId) {
                                case "1736":
                                case "1737":
                                    calore = 0;
                                    activeTime = 0;
                                    break;
                                default:
                                    calore = Integer.parseInt(Mess[index + 8], 16);
                                    activeTime = Integer.parseInt(Mess[index + 9], 16);
                                    break;
                            }
                            // Each record is stored in DBTools under the user id with a
                            // yyyyMMddHHmm key; SaveDataInDataBase later aggregates those rows per
                            // day.
                            DBTools.getInstance(mContext).saveData(userVo.getUserId(), new drarebex.blelib.model.HealthSport(new SimpleDateFormat("yyyyMMddHHmm").format(calendar.getTimeInMillis()), distance, StepCount, EvenPower, EvenPower, calore, activeTime));
                            LOG.i("BleLig", "收到历史日期：" + Mess[index + 3] + Mess[index + 2] + Mess[index + 1] + Mess[index] + "\n" + new SimpleDateFormat("yyyyMMddHHmm").format(calendar.getTimeInMillis()));
                            // Calendar.getInstance keeps the current milliseconds and set does not
                            // clear them, so the day-start value is truncated to whole seconds
                            // before being compared with the stored keys.
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            synchronized (HomeSmartBand.this) {
                            // Each day key is added once, so SaveDataInDataBase aggregates every
                            // touched day a single time per completion.
                            if (!sysJeckDates.contains(String.valueOf(calendar.getTimeInMillis() / 1000 * 1000))) {
                                sysJeckDates.add(String.valueOf(calendar.getTimeInMillis() / 1000 * 1000));
                            }
                            }
                        }
                    }
                    // Sleep packets hold blocks of at least 20 elements: two skipped, a
                    // two-element block length, four-element start and stop times, four
                    // two-element counters, then items of eight elements. The loop runs while a
                    // full 20-element header still fits.
                    if (Integer.valueOf(Mess[0], 16) == 0x02 && Integer.valueOf(Mess[1], 16) == 23)//睡眠历史数据包
                    {
                        int packSize = Integer.valueOf(Mess[3] + Mess[2], 16);//包长度
                        int index = 4;
                        while (index <= packSize + 4 - 20) {
                            index += 2;
                            // The block length counts its 20-element header. Example: a length of
                            // 36 leaves 16 elements, which is two items.
                            int Type = Integer.valueOf(Mess[index + 1] + Mess[index], 16);
                            index += 2;

                            int startHisDate;
                            try {
                                startHisDate = Integer.parseInt(Mess[index + 3] + Mess[index + 2] + Mess[index + 1] + Mess[index], 16);
                            } catch (Exception e) {
                                index += 12 + 4;
                                Type -= 20;
                                index += Type;
                                continue;
                            }

                            Calendar calendarStart = Calendar.getInstance();
                            calendarStart.set(2000, 00, 01, 0, 0, 0);
                            calendarStart.add(Calendar.SECOND, startHisDate);
                            index += 4;

                            int stopHisDate;
                            try {
                                stopHisDate = Integer.parseInt(Mess[index + 3] + Mess[index + 2] + Mess[index + 1] + Mess[index], 16);
                            } catch (Exception e) {
                                // On a bad stop time the start is already consumed, so only 12
                                // elements for stop and counters are skipped before the items.
                                index += 12;
                                Type -= 20;
                                index += Type;
                                continue;
                            }
                            Calendar calendarStop = Calendar.getInstance();
                            calendarStop.set(2000, 00, 01, 0, 0, 0);
                            calendarStop.add(Calendar.SECOND, stopHisDate);
                            index += 4;

                            int sleepers = Integer.valueOf(Mess[index + 1] + Mess[index], 16);
                            index += 2;
                            int profounds = Integer.valueOf(Mess[index + 1] + Mess[index], 16);
                            index += 2;
                            // Only the deep and light counters enter the totals below; total
                            // minutes is their sum.
                            int DeepSleepMinutes = Integer.valueOf(Mess[index + 1] + Mess[index], 16);
                            index += 2;
                            int LightSleepMinutes = Integer.valueOf(Mess[index + 1] + Mess[index], 16);
                            index += 2;
                            List<SleepItem> list = new ArrayList<>();
                            // Each item is one type element, a four-element time and a
                            // three-element offset in seconds.
                            for (int j = 0; j < (Type - 20) / 8; j++) {
                                String sleepType = Mess[index];
                                index++;
                                int mSleepDate;
                                try {
                                    mSleepDate = Integer.parseInt(Mess[index + 3] + Mess[index + 2] + Mess[index + 1] + Mess[index], 16);
                                } catch (Exception e) {
                                    index += 7;
                                    continue;
                                }

                                Calendar mycalendar = Calendar.getInstance();
                                mycalendar.set(2000, 00, 01, 0, 0, 0);
                                mycalendar.add(Calendar.SECOND, mSleepDate);
                                index += 4;
                                // The offset is added to the item time to form its date, and
                                // stored as whole minutes, so 150 seconds become 2.
                                int SleepOffset = Integer.valueOf(Mess[index + 2] + Mess[index + 1] + Mess[index], 16);
                                index += 3;
                                SleepItem sleepItem = new SleepItem();
                                mycalendar.add(Calendar.SECOND, SleepOffset);
                                sleepItem.setDate(new SimpleDateFormat("yyyyMMddHHmm").format(mycalendar.getTime()));
                                sleepItem.setOffset(SleepOffset / 60);
                                // F1 maps to type 20 and F2 to 19, the types SyncSleepData turns
                                // into sleep codes 3 and 2; any other code leaves the SleepItem's
                                // default type.
                                switch (sleepType) {
                                    case "F1"://清醒
                                        sleepItem.setType(20);
                                        break;
                                    case "F2"://浅睡
                                        sleepItem.setType(19);
                                        break;
                                    default:
                                        break;
                                }
                                list.add(sleepItem);
                            }
                            // Merges the block into NewYcSleeps under the lock, keyed by the stop
                            // time's date. A stop after 12:00 counts for the next day, so a stop
                            // at 14:00 belongs to the following night while one at 07:00 belongs
                            // to its own day.
                            synchronized (HomeSmartBand.this) {
                            boolean isHaveData = false;
                            for (int j = 0; j < NewYcSleeps.size(); j++) {
                                Sleep sleep = NewYcSleeps.get(j);

                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.setTimeInMillis(calendarStop.getTimeInMillis());
                                // A copy is shifted so calendarStop itself stays unchanged inside
                                // the loop.
                                if (endCalendar.get(Calendar.HOUR_OF_DAY) > 12) {
                                    endCalendar.add(Calendar.DAY_OF_MONTH, 1);
                                }
                                int year = endCalendar.get(Calendar.YEAR);
                                int month = endCalendar.get(Calendar.MONTH) + 1;
                                int day = endCalendar.get(Calendar.DAY_OF_MONTH);
                                if (sleep.getYear() == year && sleep.getMonth() == month && sleep.getDay() == day) {
                                    boolean isUpdate = false;
                                    try {
                                        // An existing night is widened when the block starts
                                        // earlier or ends later; counters and items are added only
                                        // when it was widened.
                                        int result = new SimpleDateFormat("yyyyMMddHHmm").parse(sleep.getBeginDate()).compareTo(calendarStart.getTime());
                                        if (result == 1) {
                                            sleep.setBeginDate(new SimpleDateFormat("yyyyMMddHHmm").format(calendarStart.getTime()));
                                            isUpdate = true;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        int result = new SimpleDateFormat("yyyyMMddHHmm").parse(sleep.getEndDate()).compareTo(calendarStop.getTime());
                                        if (result == -1) {
                                            sleep.setEndDate(new SimpleDateFormat("yyyyMMddHHmm").format(calendarStop.getTime()));
                                            isUpdate = true;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    if (isUpdate) {
                                        sleep.setDeepSleepMinutes(sleep.getDeepSleepMinutes() + DeepSleepMinutes);
                                        sleep.setLightSleepMinutes(sleep.getLightSleepMinutes() + LightSleepMinutes);
                                        sleep.setTotalSleepMinutes(sleep.getTotalSleepMinutes() + DeepSleepMinutes + LightSleepMinutes);
                                        sleep.getList().addAll(list);
                                    }
                                    // A matching night marks the block as handled even when
                                    // nothing was widened, so a block lying fully inside an
                                    // existing night adds nothing.
                                    isHaveData = true;

                                }
                            }
                            if (!isHaveData) {
                                Sleep sleep = new Sleep();
                                sleep.setList(list);
                                sleep.setBeginDate(new SimpleDateFormat("yyyyMMddHHmm").format(calendarStart.getTime()));
                                sleep.setEndDate(new SimpleDateFormat("yyyyMMddHHmm").format(calendarStop.getTime()));
                                // The day is shifted before year and month are read, so a stop
                                // after 12:00 on a month's last day is counted in the next month.
                                if (calendarStop.get(Calendar.HOUR_OF_DAY) > 12) {
                                    calendarStop.add(Calendar.DAY_OF_MONTH, 1);
                                    sleep.setDay(calendarStop.get(Calendar.DAY_OF_MONTH));
                                } else {
                                    sleep.setDay(calendarStop.get(Calendar.DAY_OF_MONTH));
                                }
                                sleep.setYear(calendarStop.get(Calendar.YEAR));
                                sleep.setMonth(calendarStop.get(Calendar.MONTH) + 1);
                                sleep.setDeepSleepMinutes(DeepSleepMinutes);
                                sleep.setLightSleepMinutes(LightSleepMinutes);
                                sleep.setTotalSleepMinutes(DeepSleepMinutes + LightSleepMinutes);
                                NewYcSleeps.add(sleep);
                            }
                            }

                        }
                    }
                }
            }
        }.start();


    }

    /**
     * Nights merged from sleep packets during the current sleep sync; replaced on status 00,
     * stored on status FF, and always read and written under this object's lock.
     */
    List<Sleep> NewYcSleeps = new ArrayList<>();

    //1.开始同步数据
    public void SyncHealthDataStart() {
        mSyncHealthData = true;
        LOG.i("HomeSmartBand", "SyealthDataStart: 同步开始");
        BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_START");

    }

    //2.结束同步数据
    public void SyncHealthDataComplet() {
        mSyncHealthData = false;
        LOG.i("HomeSmartBand", "SyncHealthDataComplet: 同步结束");
        BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET");
    }

    /*****************获取手环历史数据****************/
    public synchronized void SyncHealthData() {
        if (BleSharedPreferences.getInstance().getIsBind())
            if (ProtocolUtils.getInstance().isAvailable() == ProtocolUtils.SUCCESS && !mSyncHealthData) {
                LOG.e(TAG, "手环执行同步");
                ProtocolUtils.getInstance().StartSyncHealthData();
                SyncHealthDataStart();
            } else {
                SyncHealthDataComplet();
            }
    }

    /**
     * Only sleep is requested here; the running flag is set later by the 00 reply, and step
     * history is requested when the FF reply arrives.
     */
    public void NewYcSyncData() {
        YCProtocolUtils.getInstance().getSleepsData();//同步睡眠
    }

    /**
     * Builds hourly keys from a start hour up to the current hour and asks the CZJK band for them.
     * With isFrist the start is two days back; otherwise one hour before the last stored history
     * hour, or seven days back when nothing is stored. Example: last stored hour 08 at 10:20 gives
     * keys for hours 07, 08, 09 and 10.
     */
    public void JeckSyncData(boolean isFrist) {
        UserVo userVo = ApplicationEx.getmUser(mContext);
        // Without a signed-in user the sync is ended at once so the running flag does not stay
        // set.
        if (userVo == null) {
            SyncHealthDataComplet();
            return;
        }
        drarebex.blelib.model.HealthSport hisData = DBTools.getInstance(mContext).selectLastData(userVo.getUserId());
        String start = null;
        Calendar calendarStart = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The end lies one hour ahead, so the loop below includes the current hour.
        end.add(Calendar.HOUR_OF_DAY, 1);
        if (isFrist) {
            calendarStart.add(Calendar.DAY_OF_YEAR, -2);//两天前日期

            // The loop below walks calendarStart itself; start is only logged and tested for null.
            start = new SimpleDateFormat("yyyyMMdd").format(calendarStart.getTime()) + "00";
        } else if (hisData != null && Integer.valueOf(hisData.getDate().substring(0, 10)) != 0) {
            LOG.e(TAG, "创智捷克同步开始时间 xxxxx:" + hisData.getDate());
            try {
                calendarStart.setTime(new SimpleDateFormat("yyyyMMddHH").parse(hisData.getDate().substring(0, 10)));
                // Resumes only when the stored hour lies before now; otherwise start stays null
                // and the sync ends without a request.
                if (calendarStart.getTimeInMillis() / 1000 < Calendar.getInstance().getTimeInMillis() / 1000) {
                    calendarStart.add(Calendar.HOUR_OF_DAY, -1);
                    start = new SimpleDateFormat("yyyyMMddHH").format(calendarStart.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            calendarStart.add(Calendar.DAY_OF_YEAR, -7);//一周前日期

            start = new SimpleDateFormat("yyyyMMdd").format(calendarStart.getTime()) + "00";
        }
        if (start == null) {
            SyncHealthDataComplet();
        } else {
            LOG.e(TAG, "创智捷克同步开始时间" + start);
            List<String> syncDate = new ArrayList<>();
            // Hours are compared as yyyyMMddHH text, so the loop stops exactly at the end's hour.
            while (!new SimpleDateFormat("yyyyMMddHH").format(calendarStart.getTime()).equals(new SimpleDateFormat("yyyyMMddHH").format(end.getTime()))) {
                // Overwritten on every pass, so it ends as the current hour, the frame getBleData
                // treats as the last one.
                sysTime = new SimpleDateFormat("yyyyMMddHH").format(calendarStart.getTime());
                LOG.e(TAG, "创智捷克同步时间" + sysTime);
                // Keys drop the century, so each is yyMMddHH.
                syncDate.add(sysTime.substring(2, 10));
                calendarStart.add(Calendar.HOUR_OF_DAY, 1);
            }
            // An empty key list ends the sync at once instead of waiting for frames that will not
            // come.
            if (syncDate.size() > 0) {
                CZJKProtocolUtils.getInstance().getHisData(syncDate);//获取所有数据
                SyncHealthDataStart();
            } else {
                SyncHealthDataComplet();
            }

        }
    }

    /**
     * Last hour requested by JeckSyncData in yyyyMMddHH form; null until the first CZ sync, in
     * which case no 02 08 frame can end a sync.
     */
    String sysTime;

    /**
     * Stores one hourly CZ history frame: elements 2 to 5 are year offset, month, day and hour,
     * element 6 an hourly value, and blocks of seven elements follow. Example: a frame of 50
     * elements gives (50 - 8) / 7 = 6 blocks. Called with this object's lock held.
     */
    private void saveData(String[] data) {
        UserVo userVo = ApplicationEx.getmUser(mContext);
        if (userVo == null) return;

        int length = 0;
        if (data.length > 8) {
            length = (data.length - 8) / 7;
        }
        // Frames of eight or fewer elements have no blocks and store nothing.
        if (length == 0) {
            return;
        }
        // A zero year, month or day element means the frame carries no date, so nothing is stored
        // or recorded.
        if (Integer.valueOf(data[2], 16) == 0 || Integer.valueOf(data[3], 16) == 0 || Integer.valueOf(data[4], 16) == 0) {
            return;
        }
        int year = 2000 + Integer.valueOf(data[2], 16);
        int month = Integer.valueOf(data[3], 16);
        int day = Integer.valueOf(data[4], 16);
        int hour = Integer.valueOf(data[5], 16);
        int stepsHour = Integer.valueOf(data[6], 16);
        String time = year + String.format(Locale.CHINA, "%02d", month) + String.format(Locale.CHINA, "%02d", day) + String.format(Locale.CHINA, "%02d", hour);
        // Blocks are ten-minute slots in order: block 1 gets 00 and block 6 gets 50, and a seventh
        // block would wrap back to 00.
        String[] minTimes = {"00", "10", "20", "30", "40", "50"};
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 0, 0, 0);
        // The frame's day is recorded once so SaveDataInDataBase aggregates it at completion.
        if (!sysJeckDates.contains(String.valueOf(calendar.getTimeInMillis() / 1000 * 1000))) {
            sysJeckDates.add(String.valueOf(calendar.getTimeInMillis() / 1000 * 1000));
        }
        for (int i = 1; i <= length; i++) {
            // Block i starts at i times 7, and its fields sit at offsets 1 to 7, e.g. elements 8
            // to 14 for the first block.
            int n = i * 7;//一条数据7个字节
            int juliStepsMin = Integer.parseInt(data[n + 1], 16);
            String juli = data[n + 2];
            String juli3 = data[n + 3];
            String juli4 = data[n + 4];
            // Distance is little-endian over two elements when the third is 00, otherwise over
            // three. Example: E8, 03, 00 give 03E8, which is 1000.
            if (juli4.equals("00")) {
                juli = juli3 + juli;
            } else {
                juli = juli4 + juli3 + juli;
            }

            int juliInt = HexUtil.hexStringToAlgorism(juli);
            // Values above 50000 are stored as 0.
            juliInt = juliInt > 50000 ? 0 : juliInt;
            int trainTimeMin = Integer.valueOf(data[n + 5], 16);
            int coreMin = Integer.valueOf(data[n + 6], 16);
            int stepCountMin = Integer.valueOf(data[n + 7], 16);

            //调用数据库保存
            DBTools.getInstance(mContext).saveData(userVo.getUserId(), new drarebex.blelib.model.HealthSport(time + minTimes[(i - 1) % 6], juliInt, juliStepsMin, trainTimeMin, stepsHour, stepCountMin, coreMin));
        }
    }

    /**
     * Day-start timestamps, as millisecond strings, of every day touched by history frames or
     * packets. Nothing in this class removes entries, so each completion walks every day collected
     * since construction.
     */
    List<String> sysJeckDates = new ArrayList<>();


    //把已同步日期的手环数据写进数据库
    private synchronized void SaveDataInDataBase() {
        UserVo userVo = ApplicationEx.getmUser(mContext);
        if (userVo == null) return;
        // All keys are 13-digit millisecond strings, so text order equals time order.
        Collections.sort(sysJeckDates);
        LOG.e(TAG, ":" + sysJeckDates.size());
        for (int i = 0; i < sysJeckDates.size(); i++) {

            long itemDate = Long.valueOf(sysJeckDates.get(i));
            Calendar mycalendar = Calendar.getInstance();
            mycalendar.setTimeInMillis(itemDate);
            Sleep sleep = SleepUtils.getSleepData(userVo.getUserId(), mycalendar.get(Calendar.YEAR), mycalendar.get(Calendar.MONTH) + 1, mycalendar.get(Calendar.DAY_OF_MONTH));
            //睡眠数据写进数据库
            if (sleep != null) {
                LOG.e(TAG, "同步睡眠日期：" + sleep.getYear() + "-" + sleep.getMonth() + "-" + sleep.getDay() + "  " + sleep.getSleepEndedTimeH() + "-" + sleep.getSleepEndedTimeM() + " TotalSleepMinutes:" + sleep.getTotalSleepMinutes());
                try {
                    SyncSleepData(sleep);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            LOG.e(TAG, ":睡眠");
            BloodPressure bloodPressure = BloodPressureUtils.getBloodPressure(userVo.getUserId(), mycalendar.get(Calendar.YEAR), mycalendar.get(Calendar.MONTH) + 1, mycalendar.get(Calendar.DAY_OF_MONTH));
            //血压数据写进数据库
            if (bloodPressure != null)
                try {
                    SyncBloodPressureData(bloodPressure, bloodPressure.getList());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            LOG.e(TAG, ":压力指数");
            //步数写进数据库
            Step step = StepUtils.getStepData(userVo.getUserId(), mycalendar.get(Calendar.YEAR), mycalendar.get(Calendar.MONTH) + 1, mycalendar.get(Calendar.DAY_OF_MONTH), Integer.valueOf(userVo.getHeightNoNull()), userVo.getSex() == 2 ? 0 : 1, Float.valueOf(userVo.getWeightNoNull()));
            if (step != null) {
                HealthSport healthSport = new HealthSport();
                healthSport.setYear(step.getYear());
                healthSport.setMonth(step.getMonth());
                healthSport.setDay(step.getDay());
                healthSport.setTotalStepCount(step.getTotalStep());
                healthSport.setTotalActiveTime(step.getTotalActiveTime());
                healthSport.setTotalCalory(step.getTotalCalory());
                healthSport.setTotalDistance(step.getTotalDistance());
                List<HealthSportItem> items = new ArrayList<>();
                for (StepItem stepItem : step.getList()) {
                    HealthSportItem item = new HealthSportItem();
                    try {
                        item.setDate(new SimpleDateFormat("yyyyMMddHHmm").parse(stepItem.getDate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    item.setStepCount(stepItem.getStepCount());
                    item.setCalory(stepItem.getCalory());
                    item.setDistance(stepItem.getDistance());
                    // Every item gets an active time of 10.
                    item.setActiveTime(10);
                    items.add(item);

                }

                // true makes SyncStepData use each item's own date instead of 15-minute slots.
                SyncStepData(healthSport, items, true);
            }

            LOG.e(TAG, ":跑步");
        }

    }

    /*********************步数同步*********************/

    private void SyncStepData(HealthSport healthSport, List<HealthSportItem> healthSportItems, boolean isCZ) {
        // Nothing is stored for zero or negative step totals or when no SportScale sensor exists.
        if (healthSport.getTotalStepCount() <= 0) return;
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (null == deviceSensor)
            return;
        Calendar mycalendar = Calendar.getInstance();
        mycalendar.set(healthSport.getYear(), healthSport.getMonth() - 1, healthSport.getDay(), 0, 0, 0); //0点0分0秒

        Long sportTime = (mycalendar.getTimeInMillis()) / 1000 * 1000;

        // The distance loses its last digit and is stored as km with two decimals, so 5678 becomes
        // 5670 and is written as 5.67.
        StringBuilder mileBack = new StringBuilder(String.valueOf(healthSport.getTotalDistance()));
        mileBack.replace(String.valueOf(healthSport.getTotalDistance()).length() - 1, String.valueOf(healthSport.getTotalDistance()).length(), "0");
        int mileage = Integer.parseInt(mileBack.toString());
        //总的步数
        ScaleRecord dbRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, sportTime, 2);
        // The day record is written only when it is missing or any of columns 07, 09, 22 or 15 is
        // missing or differs, which avoids rewriting unchanged data.
        if (dbRecord == null || RecordControl.getValue(dbRecord, "07") == null || RecordControl.getValue(dbRecord, "09") == null || RecordControl.getValue(dbRecord, "22") == null || RecordControl.getValue(dbRecord, "15") == null
                || !RecordControl.getValue(dbRecord, "07").equals(String.valueOf(healthSport.getTotalStepCount()))
                || !RecordControl.getValue(dbRecord, "09").equals(String.format(Locale.ENGLISH, "%.2f", (float) mileage / 1000))
                || !RecordControl.getValue(dbRecord, "22").equals(String.valueOf(healthSport.getTotalCalory()))
                || !RecordControl.getValue(dbRecord, "15").equals(String.valueOf(healthSport.getTotalActiveTime()))) {
            if (dbRecord == null) {
                dbRecord = new ScaleRecord(2, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                // Only a record that already has a batch id is switched to Edit; one without keeps
                // its send state, and a new record starts as UnUP.
                if (dbRecord.getBatchId() != null) {
                    dbRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                }
            }
            dbRecord.setTimestamp(sportTime);
            dbRecord.setDeviceId(deviceSensor.getDeviceId());
            dbRecord.setSensors(deviceSensor.getSensors());
            RecordControl.setValue(dbRecord, "07", String.valueOf(healthSport.getTotalStepCount()));
            //设置公里
            RecordControl.setValue(dbRecord, "09", String.format(Locale.ENGLISH, "%.2f", (float) mileage / 1000));
            RecordControl.setValue(dbRecord, "22", String.valueOf(healthSport.getTotalCalory()));
            RecordControl.setValue(dbRecord, "15", String.valueOf(healthSport.getTotalActiveTime()));
            ScaleRecordRepository.insertOrUpdate(mContext, dbRecord);
        }
        //同步明细
        for (HealthSportItem item : healthSportItems) {
            Long time;
            // With isCZ each item keeps its own date; otherwise items fill 15-minute slots
            // starting at 00:15, because the calendar advances before each read, so the second
            // item lands at 00:30.
            if (isCZ) {
                time = item.getDate().getTime();
            } else {
                mycalendar.add(Calendar.MINUTE, 15);
                time = mycalendar.getTimeInMillis() / 1000 * 1000;
            }

            // Future slots are skipped; in slot mode every later item is also in the future, so
            // the rest of the day is skipped as well.
            if (time > System.currentTimeMillis()) continue;//跳过未来时间

            ScaleRecord lastScaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, time, 21);
            // An existing detail record with the same day link, steps, km, calories and active
            // time is left as it is; any missing column causes a rewrite.
            if (lastScaleRecord == null || RecordControl.getValue(lastScaleRecord, "001") == null || RecordControl.getValue(lastScaleRecord, "071") == null || RecordControl.getValue(lastScaleRecord, "091") == null || RecordControl.getValue(lastScaleRecord, "221") == null || RecordControl.getValue(lastScaleRecord, "151") == null) {
            } else if (Long.valueOf(RecordControl.getValue(lastScaleRecord, "001")).equals(sportTime) &&
                    Integer.valueOf(RecordControl.getValue(lastScaleRecord, "071")) == item.getStepCount() &&
                    Float.valueOf(RecordControl.getValue(lastScaleRecord, "091")) == (float) item.getDistance() / 1000 &&
                    Integer.valueOf(RecordControl.getValue(lastScaleRecord, "221")) == item.getCalory() &&
                    Integer.valueOf(RecordControl.getValue(lastScaleRecord, "151")) == item.getActiveTime()
                    ) {
                //不保存
                continue;
            }
            if (lastScaleRecord == null) {
                lastScaleRecord = new ScaleRecord(21, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (lastScaleRecord.getBatchId() != null) {
                    lastScaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                }
            }
            Calendar now = Calendar.getInstance();
            // The test uses mycalendar, not time: in isCZ mode it is the day's midnight, in slot
            // mode the current slot.
            if (mycalendar.getTimeInMillis() <= now.getTimeInMillis()) {
                lastScaleRecord.setTimestamp(time);
                lastScaleRecord.setDeviceId(deviceSensor.getDeviceId());
                lastScaleRecord.setSensors(deviceSensor.getSensors());
                // Column 001 links the detail record to its day record's timestamp.
                RecordControl.setValue(lastScaleRecord, "001", String.valueOf(sportTime));
                RecordControl.setValue(lastScaleRecord, "071", String.valueOf(item.getStepCount()));
                RecordControl.setValue(lastScaleRecord, "091", String.valueOf((float) item.getDistance() / 1000));
                RecordControl.setValue(lastScaleRecord, "221", String.valueOf(item.getCalory()));
                RecordControl.setValue(lastScaleRecord, "151", String.valueOf(item.getActiveTime()));
                ScaleRecordRepository.insertOrUpdate(mContext, lastScaleRecord);
            }
        }
    }


    /**
     * Stores one merged night: a type-2 day record at the night's day with deep, light and total
     * minutes and begin and end times, and one type-22 record per item. Nights with no minutes are
     * skipped; dates must be yyyyMMddHHmm or ParseException is thrown.
     */
    private void SyncSleepData(Sleep healthSleep) throws ParseException {
        if (healthSleep.getTotalSleepMinutes() <= 0) return;
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        Calendar mycalendar = Calendar.getInstance();
        mycalendar.set(healthSleep.getYear(), healthSleep.getMonth() - 1, healthSleep.getDay(), 0, 0, 0); //0点0分0秒
        Long sportTime = (mycalendar.getTimeInMillis()) / 1000 * 1000;


        long SleepBeginTime = new SimpleDateFormat("yyyyMMddHHmm").parse(healthSleep.getBeginDate()).getTime();
        long SleepEndTime = new SimpleDateFormat("yyyyMMddHHmm").parse(healthSleep.getEndDate()).getTime();

        ScaleRecord dbRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, sportTime, 2);
        // The day record is rewritten only when any of columns 19, 20, 23, 24 or 25 is missing or
        // differs.
        if (dbRecord == null || RecordControl.getValue(dbRecord, "23") == null
                || RecordControl.getValue(dbRecord, "19") == null
                || RecordControl.getValue(dbRecord, "20") == null
                || RecordControl.getValue(dbRecord, "24") == null
                || RecordControl.getValue(dbRecord, "25") == null
                || !RecordControl.getValue(dbRecord, "19").equals(String.valueOf(healthSleep.getDeepSleepMinutes()))
                || !RecordControl.getValue(dbRecord, "20").equals(String.valueOf(healthSleep.getLightSleepMinutes()))
                || !RecordControl.getValue(dbRecord, "23").equals(String.valueOf(healthSleep.getTotalSleepMinutes()))
                || !RecordControl.getValue(dbRecord, "24").equals(String.valueOf(SleepBeginTime))
                || !RecordControl.getValue(dbRecord, "25").equals(String.valueOf(SleepEndTime))) {
            if (dbRecord == null) {
                dbRecord = new ScaleRecord(2, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (dbRecord.getBatchId() != null) {
                    dbRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                }
            }
            // Device id and sensors are copied only when the sensor has a device id; the timestamp
            // and values are written in either case.
            if (deviceSensor.getDeviceId() != null) {
                dbRecord.setDeviceId(deviceSensor.getDeviceId());
                dbRecord.setSensors(deviceSensor.getSensors());
            }
            dbRecord.setTimestamp(sportTime);
            RecordControl.setValue(dbRecord, "19", String.valueOf(healthSleep.getDeepSleepMinutes()));
            RecordControl.setValue(dbRecord, "20", String.valueOf(healthSleep.getLightSleepMinutes()));
            RecordControl.setValue(dbRecord, "23", String.valueOf(healthSleep.getTotalSleepMinutes()));
            RecordControl.setValue(dbRecord, "24", String.valueOf(SleepBeginTime));
            RecordControl.setValue(dbRecord, "25", String.valueOf(SleepEndTime));
            ScaleRecordRepository.insertOrUpdate(mContext, dbRecord);
        }

        for (SleepItem item : healthSleep.getList()) {
            Calendar mycalendar1 = Calendar.getInstance();
            mycalendar1.setTime(new SimpleDateFormat("yyyyMMddHHmm").parse(item.getDate()));
            // Item dates include their offset, so subtracting it gives the item's start. Example:
            // 23:40 with offset 25 gives 23:15.
            mycalendar1.add(Calendar.MINUTE, -item.getOffset());

            Long dbTime = (mycalendar1.getTimeInMillis()) / 1000 * 1000;
            String sleepType;
            // Item types 18, 19 and 20 map to codes 1, 2 and 3; any other type is stored as an
            // empty string.
            switch (item.getType()) {
                case 18:
                    sleepType = String.valueOf(1);
                    break;
                case 19:
                    sleepType = String.valueOf(2);
                    break;
                case 20:
                    sleepType = String.valueOf(3);
                    break;
                default:
                    sleepType = "";
                    break;
            }

            // Column 002 ties each item to the day record's midnight, the key setSleepCharView
            // searches with.
            ScaleRecord lastScaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, dbTime, 22);
            if (lastScaleRecord == null || RecordControl.getValue(lastScaleRecord, "002") == null
                    || RecordControl.getValue(lastScaleRecord, "231") == null
                    || RecordControl.getValue(lastScaleRecord, "232") == null) {

            } else if (RecordControl.getValue(lastScaleRecord, "002").equals(String.valueOf(sportTime))
                    && RecordControl.getValue(lastScaleRecord, "231").equals(String.valueOf(item.getOffset()))
                    && RecordControl.getValue(lastScaleRecord, "232").equals(sleepType)
                    ) {
                //不保存
                continue;
            }
            if (lastScaleRecord == null) {
                lastScaleRecord = new ScaleRecord(22, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (lastScaleRecord.getBatchId() != null) {
                    lastScaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                }
            }
            lastScaleRecord.setTimestamp(dbTime);
            lastScaleRecord.setDeviceId(deviceSensor.getDeviceId());
            lastScaleRecord.setSensors(deviceSensor.getSensors());
            RecordControl.setValue(lastScaleRecord, "002", String.valueOf(sportTime));
            RecordControl.setValue(lastScaleRecord, "231", String.valueOf(item.getOffset()));
            RecordControl.setValue(lastScaleRecord, "232", sleepType);
            ScaleRecordRepository.insertOrUpdate(mContext, lastScaleRecord);

        }
    }

    /**
     * Stores an IDO night: the end time comes from the record's end hour and minute on its day,
     * and the begin time is the end minus total minutes. Example: end 07:00 and 450 minutes give a
     * begin of 23:30 the evening before.
     */
    private void SyncSleepData(healthSleep healthSleep, List<healthSleepItem> list) {
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (null == deviceSensor)
            return;
        Calendar mycalendar = Calendar.getInstance();
        mycalendar.set(healthSleep.getYear(), healthSleep.getMonth() - 1, healthSleep.getDay(), 0, 0, 0); //0点0分0秒
        Long sportTime = (mycalendar.getTimeInMillis()) / 1000 * 1000;
        mycalendar.set(Calendar.HOUR_OF_DAY, healthSleep.getSleepEndedTimeH());
        mycalendar.set(Calendar.MINUTE, healthSleep.getSleepEndedTimeM());
        Long SleepEndTime = (mycalendar.getTimeInMillis()) / 1000 * 1000;

        Long SleepBeginTime = SleepEndTime - healthSleep.getTotalSleepMinutes() * 60 * 1000;
        mycalendar.setTimeInMillis(SleepBeginTime);

        ScaleRecord dbRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, sportTime, 2);
        // Same change test as the other sleep writer: the day record is rewritten only when a
        // column is missing or differs.
        if (dbRecord == null || RecordControl.getValue(dbRecord, "23") == null
                || RecordControl.getValue(dbRecord, "19") == null
                || RecordControl.getValue(dbRecord, "20") == null
                || RecordControl.getValue(dbRecord, "24") == null
                || RecordControl.getValue(dbRecord, "25") == null
                || !RecordControl.getValue(dbRecord, "19").equals(String.valueOf(healthSleep.getDeepSleepMinutes()))
                || !RecordControl.getValue(dbRecord, "20").equals(String.valueOf(healthSleep.getLightSleepMinutes()))
                || !RecordControl.getValue(dbRecord, "23").equals(String.valueOf(healthSleep.getTotalSleepMinutes()))
                || !RecordControl.getValue(dbRecord, "24").equals(String.valueOf(SleepBeginTime))
                || !RecordControl.getValue(dbRecord, "25").equals(String.valueOf(SleepEndTime))) {
            if (dbRecord == null) {
                dbRecord = new ScaleRecord(2, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (dbRecord.getBatchId() != null) {
                    dbRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                }
            }
            if (deviceSensor.getDeviceId() != null) {
                dbRecord.setDeviceId(deviceSensor.getDeviceId());
                dbRecord.setSensors(deviceSensor.getSensors());
            }
            dbRecord.setTimestamp(sportTime);
            RecordControl.setValue(dbRecord, "19", String.valueOf(healthSleep.getDeepSleepMinutes()));
            RecordControl.setValue(dbRecord, "20", String.valueOf(healthSleep.getLightSleepMinutes()));
            RecordControl.setValue(dbRecord, "23", String.valueOf(healthSleep.getTotalSleepMinutes()));
            RecordControl.setValue(dbRecord, "24", String.valueOf(SleepBeginTime));
            RecordControl.setValue(dbRecord, "25", String.valueOf(SleepEndTime));
            ScaleRecordRepository.insertOrUpdate(mContext, dbRecord);
        }

        // Items are laid end to end from the begin time: each is stamped at the current position,
        // then the position moves on by its offset minutes, so offsets 30 and 60 from 23:30 give
        // 23:30 and 00:00.
        for (healthSleepItem item : list) {

            Long dbTime = (mycalendar.getTimeInMillis()) / 1000 * 1000;
            mycalendar.add(Calendar.MINUTE, item.getOffsetMinute());


            ScaleRecord lastScaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, dbTime, 22);
            if (lastScaleRecord == null || RecordControl.getValue(lastScaleRecord, "002") == null
                    || RecordControl.getValue(lastScaleRecord, "231") == null
                    || RecordControl.getValue(lastScaleRecord, "232") == null) {

            } else if (RecordControl.getValue(lastScaleRecord, "231").equals(String.valueOf(item.getOffsetMinute()))
                    && RecordControl.getValue(lastScaleRecord, "232").equals(String.valueOf(item.getSleepStatus()))
                    ) {
                //不保存
                continue;
            }
            if (lastScaleRecord == null) {
                lastScaleRecord = new ScaleRecord(22, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (lastScaleRecord.getBatchId() != null) {
                    lastScaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                }
            }
            lastScaleRecord.setTimestamp(dbTime);
            lastScaleRecord.setDeviceId(deviceSensor.getDeviceId());
            lastScaleRecord.setSensors(deviceSensor.getSensors());
            RecordControl.setValue(lastScaleRecord, "002", String.valueOf(sportTime));
            RecordControl.setValue(lastScaleRecord, "231", String.valueOf(item.getOffsetMinute()));
            RecordControl.setValue(lastScaleRecord, "232", String.valueOf(item.getSleepStatus()));
            ScaleRecordRepository.insertOrUpdate(mContext, lastScaleRecord);

        }
    }

    /**
     * Stores IDO heart rate: column 17 of the day record holds the resting value, and items become
     * type-23 records with column 171. Item offsets add up from midnight, so offsets 5 and 10 give
     * 00:05 and 00:15.
     */
    private void SyncHeartData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> healthHeartRateItems) {
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (null == deviceSensor)
            return;
        Calendar mycalendar = Calendar.getInstance();
        mycalendar.set(healthHeartRate.getYear(), healthHeartRate.getMonth() - 1, healthHeartRate.getDay(), 0, 0, 0); //0点0分0秒
        Long sportTime = (mycalendar.getTimeInMillis()) / 1000 * 1000;


        ScaleRecord dbRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, sportTime, 2);
        // The day record is rewritten only when column 17 is missing or differs.
        if (dbRecord == null || RecordControl.getValue(dbRecord, "17") == null
                || !RecordControl.getValue(dbRecord, "17").equals(String.valueOf(healthHeartRate.getSilentHeart()))) {
            if (dbRecord == null) {
                dbRecord = new ScaleRecord(2, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (dbRecord.getBatchId() != null)
                    dbRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
            }
            dbRecord.setTimestamp(sportTime);
            dbRecord.setDeviceId(deviceSensor.getDeviceId());
            dbRecord.setSensors(deviceSensor.getSensors());
            RecordControl.setValue(dbRecord, "17", String.valueOf(healthHeartRate.getSilentHeart()));

            ScaleRecordRepository.insertOrUpdate(mContext, dbRecord);
        }


        for (HealthHeartRateItem item : healthHeartRateItems) {


            mycalendar.add(Calendar.MINUTE, item.getOffsetMinute());
            Long mybackTime = mycalendar.getTimeInMillis() / 1000 * 1000;

            ScaleRecord scaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, mybackTime, 23);
            // An item record is left alone when its stored 171 equals the new value; otherwise it
            // is created or overwritten and, if it has a batch id, set to Edit.
            if (scaleRecord == null || RecordControl.getValue(scaleRecord, "171") == null) {

            } else if (RecordControl.getValue(scaleRecord, "171").equals(String.valueOf(item.getHeartRaveValue()))) {
                //不保存
                continue;
            }
            if (scaleRecord == null)
                scaleRecord = new ScaleRecord(23, ScaleRecord.IsSendType.UnUP.Value());
            else {
                if (scaleRecord.getBatchId() != null)
                    scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
            }

            scaleRecord.setTimestamp(mybackTime);
            scaleRecord.setDeviceId(deviceSensor.getDeviceId());
            scaleRecord.setSensors(deviceSensor.getSensors());
            // Column 003 links the item to the day record's midnight.
            RecordControl.setValue(scaleRecord, "003", String.valueOf(sportTime));
            RecordControl.setValue(scaleRecord, "171", String.valueOf(item.getHeartRaveValue()));
            LOG.e(TAG, "003:" + sportTime + " 171:" + String.valueOf(item.getHeartRaveValue()));
            ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);


        }
    }

    /**
     * Stores a day's blood pressure: columns 17, 30 and 31 of the type-2 day record and one
     * type-23 record per item at the item's own time. Nothing is stored when the day's resting
     * heart rate is zero or below, or when no SportScale sensor exists.
     */
    private void SyncBloodPressureData(BloodPressure bloodPressure, List<BloodPressureItem> list) throws ParseException {
        if (bloodPressure.getSilentHeart() <= 0) return;
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (null == deviceSensor)
            return;
        Calendar mycalendar = Calendar.getInstance();
        mycalendar.set(bloodPressure.getYear(), bloodPressure.getMonth() - 1, bloodPressure.getDay(), 0, 0, 0); //0点0分0秒
        Long sportTime = (mycalendar.getTimeInMillis()) / 1000 * 1000;

        ScaleRecord dbRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, sportTime, 2);
        if (dbRecord == null || RecordControl.getValue(dbRecord, "17") == null || RecordControl.getValue(dbRecord, "30") == null || RecordControl.getValue(dbRecord, "31") == null
                || !RecordControl.getValue(dbRecord, "17").equals(String.valueOf(bloodPressure.getSilentHeart()))
                || !RecordControl.getValue(dbRecord, "30").equals(String.valueOf(bloodPressure.getSystolicValue()))
                || !RecordControl.getValue(dbRecord, "31").equals(String.valueOf(bloodPressure.getDiatolicValue()))) {

            if (dbRecord == null) {
                dbRecord = new ScaleRecord(2, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (dbRecord.getBatchId() != null)
                    dbRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
            }
            dbRecord.setTimestamp(sportTime);
            dbRecord.setDeviceId(deviceSensor.getDeviceId());
            dbRecord.setSensors(deviceSensor.getSensors());
            // The 30 and 31 columns are only written when both values are positive, so a partial
            // reading leaves the earlier values in place.
            RecordControl.setValue(dbRecord, "17", bloodPressure.getSilentHeart() == 0 ? null : String.valueOf(bloodPressure.getSilentHeart()));
            if (bloodPressure.getSystolicValue() > 0 &&
                    bloodPressure.getDiatolicValue() > 0) {
                RecordControl.setValue(dbRecord, "30", String.valueOf(bloodPressure.getSystolicValue()));
                RecordControl.setValue(dbRecord, "31", String.valueOf(bloodPressure.getDiatolicValue()));
            }
            ScaleRecordRepository.insertOrUpdate(mContext, dbRecord);
        }

        for (BloodPressureItem item : list) {
            Calendar mycalendar1 = Calendar.getInstance();
            mycalendar1.setTime(new SimpleDateFormat("yyyyMMddHHmm").parse(item.getDate()));
            Long dbTime = mycalendar1.getTimeInMillis() / 1000 * 1000;
            // Items share record type 23 with heart-rate items, so a blood-pressure item at the
            // same minute as a heart-rate item updates that same record.
            ScaleRecord lastScaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, dbTime, 23);
            if (lastScaleRecord == null || RecordControl.getValue(lastScaleRecord, "171") == null || RecordControl.getValue(lastScaleRecord, "301") == null || RecordControl.getValue(lastScaleRecord, "311") == null) {

            } else if (RecordControl.getValue(lastScaleRecord, "171").equals(String.valueOf(item.getSilentHeart()))
                    && RecordControl.getValue(lastScaleRecord, "301").equals(String.valueOf(item.getSystolicValue()))
                    && RecordControl.getValue(lastScaleRecord, "311").equals(String.valueOf(item.getDiatolicValue()))
                    ) {
                //不保存
                continue;
            }
            if (lastScaleRecord == null) {
                lastScaleRecord = new ScaleRecord(23, ScaleRecord.IsSendType.UnUP.Value());
            } else {
                if (lastScaleRecord.getBatchId() != null)
                    lastScaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
            }
            lastScaleRecord.setTimestamp(dbTime);
            lastScaleRecord.setDeviceId(deviceSensor.getDeviceId());
            lastScaleRecord.setSensors(deviceSensor.getSensors());
            // Columns 003 and 004 both receive the day's midnight; 171 becomes null when the
            // item's resting heart rate is zero.
            RecordControl.setValue(lastScaleRecord, "003", String.valueOf(sportTime));
            RecordControl.setValue(lastScaleRecord, "171", item.getSilentHeart() == 0 ? null : String.valueOf(item.getSilentHeart()));
            RecordControl.setValue(lastScaleRecord, "004", String.valueOf(sportTime));
            if (item.getSystolicValue() > 0 && item.getDiatolicValue() > 0) {
                RecordControl.setValue(lastScaleRecord, "301", String.valueOf(item.getSystolicValue()));
                RecordControl.setValue(lastScaleRecord, "311", String.valueOf(item.getDiatolicValue()));
            }
            LOG.e(TAG, "003:" + sportTime + " 171:" + String.valueOf(item.getSilentHeart()) + " 301:" + String.valueOf(item.getSystolicValue()) + " 311:" + String.valueOf(item.getDiatolicValue()));
            ScaleRecordRepository.insertOrUpdate(mContext, lastScaleRecord);


        }
    }


    /**
     * Receives IDO protocol events; only sync progress, live data, heart-rate, sport and sleep
     * callbacks do anything. Data callbacks hand their storage to new threads so repository writes
     * do not run on the callback's thread.
     */
    ProtocalCallBack IdoCallBack = new ProtocalCallBack() {

        @Override
        public void onLogData(byte[] bytes, boolean b) {

        }

        @Override
        public void onMacAddr(byte[] bytes) {


        }


        @Override
        public void onWriteDataToBle(byte[] bytes) {

        }

        @Override
        public void onDeviceInfo(BasicInfos basicInfos) {

        }

        @Override
        public void onFuncTable(FunctionInfos functionInfos) {

        }

        @Override
        public void onSysEvt(int evtGroup, int evtCode, int progress, int status) {//同步进度 和 同步结束


            // A processing event reporting progress 13 is handled like the completion event: the
            // indicator stops and the running flag is cleared.
            if (evtCode == ProtocolEvt.SYNC_EVT_HEALTH_PROCESSING.toIndex()) {
                if (progress == 13) {
                    loadFinish();
                    SyncHealthDataComplet();

                }

            } else if (evtCode == ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex()) {
                // Completion does not save a sync time, so the IDO check in loadStart reads a time
                // saved only by the other families.
                loadFinish();
                SyncHealthDataComplet();
                LOG.d(TAG, "evt_type同步完成");
            }
        }

        @Override
        public void onActivityData(SportData sportData, int i) {

        }

        @Override
        public void onHealthHeartRate(HealthHeartRate healthHeartRate, HealthHeartRateAndItems healthHeartRateAndItems) {
            new Thread() {
                @Override
                public void run() {

                    ArrayList<HealthHeartRateItem> mList = healthHeartRateAndItems.items;
                    SyncHeartData(healthHeartRate, mList);

                }
            }.start();


        }

        @Override
        public void onLiveData(RealTimeHealthData realTimeHealthData) {
            // Live data arriving after the activity began finishing is ignored.
            if (activity.isFinishing()) return;

            // Builds the same in-memory type-2 record for today as the frame handlers, but the
            // distance is divided by 1000 without dropping its last digit, so 1234 becomes 1.234;
            // nothing is written to the repository.
            ScaleRecord currSportScaleRecord = new ScaleRecord(2, ScaleRecord.IsSendType.Finish.Value());
            Calendar mycalendar = Calendar.getInstance();
            mycalendar.set(Calendar.HOUR_OF_DAY, 0);
            mycalendar.set(Calendar.MINUTE, 0);
            mycalendar.set(Calendar.SECOND, 0);
            currSportScaleRecord.setTimestamp(mycalendar.getTimeInMillis() / 1000 * 1000);
            RecordControl.setValue(currSportScaleRecord, "07", String.valueOf(realTimeHealthData.getTotalStep()));
            RecordControl.setValue(currSportScaleRecord, "09", String.valueOf((float) realTimeHealthData.getTotalDistances() / 1000));
            RecordControl.setValue(currSportScaleRecord, "22", String.valueOf(realTimeHealthData.getTotalCalories()));
            ApplicationEx.currSportScaleRecord = currSportScaleRecord;
            Message message = new Message();
            Bundle dataSet = new Bundle();
            dataSet.putSerializable("scaleRecord", ApplicationEx.currSportScaleRecord);
            message.setData(dataSet);
            LOG.e("SportSetHandler", "SportSetHandler3");
        }

        @Override
        public void onHealthSport(HealthSport healthSport, HealthSportAndItems healthSportAndItems) {
            new Thread() {
                @Override
                public void run() {
                    // Sport items are written without their own dates, so SyncStepData places them
                    // in 15-minute slots from 00:15.
                    ArrayList<HealthSportItem> mList = healthSportAndItems.items;//手环当前运动的数据
                    SyncStepData(healthSport, mList, false);
                }
            }.start();

        }

        @Override
        public void onSleepData(healthSleep healthSleep, healthSleepAndItems healthSleepAndItems) {
            new Thread() {
                @Override
                public void run() {
                    // Nights with no sleep are dropped before any repository lookup.
                    if (healthSleep.getTotalSleepMinutes() <= 0) {
                        return;
                    }
                    ArrayList<healthSleepItem> mList = healthSleepAndItems.items; //手环当前的睡眠数据

                    SyncSleepData(healthSleep, mList);
                }
            }.start();
        }

        @Override
        public void onHrSensorParam(HrSensorParam hrSensorParam) {

        }

        @Override
        public void onSensorData(byte[] bytes) {

        }

        @Override
        public void onGsensorParam(GsensorParam gsensorParam) {

        }

        @Override
        public void healthData(byte[] bytes) {

        }

        @Override
        public void onSwitchDataAppRestore(SwitchDataAppRestoreReply switchDataAppRestoreReply, int i) {

        }

        @Override
        public void onSwitchDataAppPause(SwitchDataAppPauseReply switchDataAppPauseReply, int i) {

        }

        @Override
        public void onSwitchDataAppEnd(SwitchDataAppEndReply switchDataAppEndReply, int i) {

        }

        @Override
        public void onSwitchDataAppIng(SwitchDataAppIngReply switchDataAppIngReply, int i) {

        }

        @Override
        public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore switchDataAppBleRestore, int i) {

        }

        @Override
        public void onSwitchDataAppBlePause(SwitchDataAppBlePause switchDataAppBlePause, int i) {

        }

        @Override
        public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd switchDataAppBleEnd, int i) {

        }

        @Override
        public void onSwitchDataAppStart(SwitchDataAppStartReply switchDataAppStartReply, int i) {

        }

        @Override
        public void onSwitchDataBleRestore(SwitchDataBleRestore switchDataBleRestore, int i) {

        }

        @Override
        public void onSwitchDataBlePause(SwitchDataBlePause switchDataBlePause, int i) {

        }

        @Override
        public void onSwitchDataBleEnd(SwitchDataBleEnd switchDataBleEnd, int i) {

        }

        @Override
        public void onSwitchDataBleStart(SwitchDataBleStart switchDataBleStart, int i) {

        }

        @Override
        public void onSwitchDataBleIng(SwitchDataBleIng switchDataBleIng, int i) {

        }
    };

    /**
     * Stops the refresh spinner and re-enables pull-to-refresh unless the activity is finishing.
     */
    private void loadFinish() {
        if (!activity.isFinishing()) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }

    }


    /**
     * True when the last loadSteps found a stored step record; it is set before the early return
     * for connected bands, so it holds even when the panel shows live data.
     */
    public boolean isStepFlag() {
        return StepFlag;
    }

    /**
     * Reflects only whether a type-2 record with column 17 exists, not whether chart points were
     * found for its day.
     */
    public boolean isHeartRateFlag() {
        return HeartRateFlag;
    }

    /**
     * True when the newest stored record with column 30 exists, even if that day has no detail
     * records for the chart.
     */
    public boolean isBloodPressureFlag() {
        return BloodPressureFlag;
    }

    /**
     * True when a type-2 record with a sleep begin time exists, regardless of whether any sleep
     * items were found for it.
     */
    public boolean isSleepFlag() {
        return SleepFlag;
    }

}
