/*
 * Runs as a background Android service that links the phone to a paired wristband. It sends
 * incoming-call alerts to each band protocol stack that reports being bound or connected. It also
 * plays a beep when the band asks to find the phone, turns band button commands into media keys,
 * and can end a ringing call on request. On creation it registers a phone-state receiver, installs
 * a ProtocolUtils callback, subscribes to EventBus and starts one version check against the
 * server; onDestroy undoes the three registrations and frees the beep player. Band commands arrive
 * as EventBus events, either a String[] or a Bundle holding hex byte strings, and are routed by
 * their leading bytes. SendNumber, getDisplayNameByPhone and rejectCall are static, so other
 * components can call them without holding the service instance.
 */
package com.drarebex.senssuncloudv2.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.internal.telephony.ITelephony;
import com.drarebex.senssuncloudv2.R;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloudv2.http.service.OtherService;
import com.drarebex.senssuncloudv2.ui.activity.setting.VersionActivity;
import com.drarebex.senssuncloud.utils.PermissionsChecker;
import com.drarebex.senssuncloudv3.activity.common.GlobalV3;
import com.util.LOG;
import com.util.LocalConfig.PreferencesUtils;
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
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;

/**
 * onBind returns null, so clients can only start this service, not bind to it; its work is driven
 * entirely by the receiver, the EventBus handlers, the protocol callback and the one version-check
 * subscription set up in onCreate.
 */
public class NotiService extends Service {
    private int count;
    private OkHttpClient okHttpClient;
    static final String TAG = "NotiService";
    private static int times;
    private PermissionsChecker permissionsChecker;
    /**
     * Storage permissions checked in onCreate; imgKey is read from preferences only when the
     * checker reports none of them lacking, otherwise imgKey stays null.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Beep player created lazily by whichever find-phone path fires first and then reused by the
     * other paths; onDestroy releases it and sets it back to null.
     */
    private MediaPlayer music;
    /**
     * Kept in a field so onDestroy removes exactly the instance that onCreate installed on the
     * ProtocolUtils singleton.
     */
    private ProtocalCallBack protocalCallBack;
    /**
     * Last number passed to SendNumber; static because SendNumber is static, so it is shared
     * across every instance of the service.
     */
    private static String phoneNumber;
    String md5encode;
    private OtherService otherService;
    private final String IMG_PATH = "http://api.cloud.example/v1/user/downloadApp/appAdvert/4";
    private static final String savePath = Environment.getExternalStorageDirectory().getPath() + "/Shealthy";
    String version_codePic;
    private String updateVersion;
    private int versionCode;
    private String apkUrl;
    private String apkKey;
    private String imgKey;
    private long length;
    private boolean broastStop = false;
    public boolean interceptFlag = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be created before the version check further down, which calls through this service
        // object.
        otherService = new RetrofitManager().create(OtherService.class);
        // The filter holds only the phone-state action, so the receiver gets nothing else; it is
        // unregistered in onDestroy.
        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        LOG.i("NotiService ");
        permissionsChecker = new PermissionsChecker(this);
        if (!permissionsChecker.lacksPermissions(PERMISSIONS)) {
            LOG.i("NotiServiceNotiServiceNotiService", "有读写权限");
            imgKey = (String) PreferencesUtils.readConfig(this, "app_update", "imgKey", "1", 5);
        }
        // Removed again in onDestroy. Only system events are acted on; every other callback below
        // does nothing.
        ProtocolUtils.getInstance().setProtocalCallBack(protocalCallBack = new ProtocalCallBack() {
            @Override
            public void onSysEvt(int source, int evtType, int evtStatus, int secondVal) {
                LOG.i("NotiService", "类型" + evtType + "状态" + evtStatus);
                // Results of the notice-message and call-notice commands are only logged here,
                // with the status value the event carries.
                if (evtType == ProtocolEvt.SET_NOTICE_MSG_PROCESSING.toIndex()) {
                    LOG.i("NotiService", "发送信息返回" + evtStatus);
                } else if (evtType == ProtocolEvt.SET_NOTICE_CALL.toIndex()) {
                    LOG.i("NotiService", "发送信息返回2" + evtStatus);
                } else if (evtType == ProtocolEvt.BLE_TO_APP_FIND_PHONE_START.toIndex()) {
                    // Find-phone is on unless the user has stored false under JeckFindPhone,
                    // because the read defaults to true.
                    if ((boolean) PreferencesUtils.readConfig(NotiService.this, "member", "JeckFindPhone", true, 2)) {
                        if (music == null) {
                            music = MediaPlayer.create(NotiService.this, R.raw.beep);
                        }
                        // One shared player, so a repeated find-phone request replays the same
                        // beep instead of creating another player.
                        music.start();
                    }
                }
            }

            @Override
            public void onDeviceInfo(BasicInfos basicInfos) {

            }

            @Override
            public void onWriteDataToBle(byte[] data) {
            }

            @Override
            public void healthData(byte[] data) {

            }

            @Override
            public void onSleepData(healthSleep sleep, healthSleepAndItems items) {

            }

            @Override
            public void onSensorData(byte[] data) {

            }

            @Override
            public void onHealthHeartRate(HealthHeartRate heartRate,
                                          HealthHeartRateAndItems items) {

            }

            @Override
            public void onGsensorParam(GsensorParam param) {

            }

            @Override
            public void onHealthSport(HealthSport sport,
                                      HealthSportAndItems items) {

            }

            @Override
            public void onLiveData(RealTimeHealthData realTimeData) {
            }

            @Override
            public void onMacAddr(byte[] macAddr) {

            }

            @Override
            public void onFuncTable(FunctionInfos functionInfos) {
            }

            @Override
            public void onActivityData(SportData sportData, int status) {

            }

            @Override
            public void onSwitchDataBleStart(SwitchDataBleStart data, int status) {

            }

            @Override
            public void onSwitchDataBleRestore(SwitchDataBleRestore data, int status) {

            }

            @Override
            public void onSwitchDataBlePause(SwitchDataBlePause data, int status) {

            }

            @Override
            public void onSwitchDataAppPause(SwitchDataAppPauseReply reply, int status) {

            }

            @Override
            public void onSwitchDataBleIng(SwitchDataBleIng data, int status) {

            }

            @Override
            public void onSwitchDataAppStart(SwitchDataAppStartReply reply, int status) {

            }

            @Override
            public void onSwitchDataAppRestore(SwitchDataAppRestoreReply reply, int status) {

            }

            @Override
            public void onSwitchDataAppIng(SwitchDataAppIngReply reply, int status) {

            }

            @Override
            public void onSwitchDataAppEnd(SwitchDataAppEndReply reply, int status) {

            }

            @Override
            public void onSwitchDataBleEnd(SwitchDataBleEnd data, int status) {

            }

            @Override
            public void onSwitchDataAppBlePause(SwitchDataAppBlePause data, int status) {

            }

            @Override
            public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd data, int status) {

            }

            @Override
            public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore data,
                                                  int status) {

            }

            @Override
            public void onHrSensorParam(HrSensorParam param) {

            }

            @Override
            public void onLogData(byte[] data, boolean isEnd) {

            }

        });

        // One-shot check, run once each time the service is created; the two string arguments are
        // passed as given. Both callbacks are observed on the main thread, so the preference
        // writes and the notification below happen there.
        otherService.getAppVersionUrl("10003", "2")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(NotiService.this) {
                    @Override
                    public void onNext(Object s) {
                        LOG.e("getAppVersionUrl :" + s.toString());
                        try {
                            // Round-trips the response through fastjson so that whatever object
                            // type Retrofit delivered becomes a JSONObject with string keys.
                            JSONObject jsonObject = JSON.parseObject(JSON.toJSON(s).toString());
                            updateVersion = jsonObject.getString("version_name");
                            // getInteger returns an Integer; a missing version_code unboxes null
                            // and throws, and the catch below turns that into a log line with
                            // nothing saved.
                            versionCode = jsonObject.getInteger("version_code");
                            LOG.e("getAppVersionUrl updateVersion:" + updateVersion);
                            // Relative download path built from two response fields, e.g. appId A1
                            // and oS 2 give user/downloadApp/A1/2.
                            apkUrl = "user/downloadApp/" + jsonObject.getString("appId") + "/" + jsonObject.getString("oS");//apk在服务器上的路径
                            apkKey = jsonObject.getString("md5encode");
                            String remark = jsonObject.getString("remark");//更新日志
                            // Compares with the installed versionCode: server 12 against installed
                            // 11 takes the update branch, while 11 or lower takes the other one.
                            // getVersionCode can throw, which also lands in the catch.
                            if (versionCode > getVersionCode()) {
                                //有新版本
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "ifNewVersion", true, 2, true);
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "apkUrl", apkUrl, 5, true);
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "newVersion", updateVersion, 5, true);
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "VersionMsg", remark, 5, true);
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "apkKey", apkKey, 5, true);
                                notifyMsg("软件更新", "香山健康 有新版本了" + updateVersion);
                                GlobalV3.isHasNewVersion = true;

                            } else {
                                // Only the flag, version name and remark are written in this
                                // branch; apkUrl and apkKey keep whatever an earlier update branch
                                // stored.
                                GlobalV3.isHasNewVersion = false;
                                //没有新版本
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "ifNewVersion", false, 2, true);
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "newVersion", updateVersion, 5, true);
                                PreferencesUtils.saveConfig(NotiService.this, "app_update", "VersionMsg", remark, 5, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LOG.e("getAppVersionUrl  Exception:" + e.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LOG.e("getAppVersionUrl  Exception:" + e.toString());
                    }
                });
        // Guarded because EventBus throws when the same subscriber is registered twice; the guard
        // keeps the call idempotent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broastStop = true;
        // Every registration made in onCreate is undone here. The player is released last and
        // nulled, so a later lazy create starts from a fresh instance.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mGattUpdateReceiver);
        ProtocolUtils.getInstance().removeProtocalCallBack(protocalCallBack);
        if (music != null) {
            music.release();
            music = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding yields no interface.
        return null;
    }

    /**
     * 监听手机操作操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(String[] datass) {
        // EventBus delivers every posted String[] here on the main thread. Each element is a hex
        // byte string, e.g. {07, 02} asks to find the phone. A non-hex element throws
        // NumberFormatException, and the array needs a third element once the music branch is
        // reached.
        if (Integer.valueOf(datass[0], 16) == 0x07 && Integer.valueOf(datass[1], 16) == 0x02) {
            //寻找手机跟踪，断开手机监听音乐
            if ((boolean) PreferencesUtils.readConfig(NotiService.this, "member", "JeckFindPhone", true, 2)) {
                if (music == null) {
                    music = MediaPlayer.create(NotiService.this, R.raw.beep);
                }
                music.start();
            }
        } else {
            // AudioManager.dispatchMediaKeyEvent needs API 19, and this check passes only above
            // KITKAT, so media keys are sent on API 20 or newer.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                // Music control is opt-in, because JeckMusicOnOff defaults to false. The action
                // code sits in the third byte: 01 play, 02 pause, 04 previous, 05 next; any other
                // value, such as 03, does nothing.
                if ((boolean) PreferencesUtils.readConfig(this, "member", "JeckMusicOnOff", false, 2)) {
                    if (Integer.valueOf(datass[0], 16) == 0x07 && Integer.valueOf(datass[2], 16) == 0x01) {
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
                    } else if (Integer.valueOf(datass[0], 16) == 0x07 && Integer.valueOf(datass[2], 16) == 0x02) {
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
                    } else if (Integer.valueOf(datass[0], 16) == 0x07 && Integer.valueOf(datass[2], 16) == 0x04) {
                        controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    } else if (Integer.valueOf(datass[0], 16) == 0x07 && Integer.valueOf(datass[2], 16) == 0x05) {
                        controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                    }
                }
            }

        }


    }

    /**
     * 监听拒接，音乐控制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle) {
        // Bundle events carry the same hex-string layout under the key Command, but these commands
        // start with 05. A second byte of 02 finds the phone, 04 rejects the call, and 01 is a
        // music event whose code is in the fifth element.
        if (bundle.getStringArray("Command") != null) {

            String[] datass = bundle.getStringArray("Command");
            if (Integer.valueOf(datass[0], 16) == 0x05 && Integer.valueOf(datass[1], 16) == 0x02) {
                //寻找手机跟踪，断开手机监听音乐
                if ((boolean) PreferencesUtils.readConfig(NotiService.this, "member", "JeckFindPhone", true, 2)) {
                    if (music == null) {
                        music = MediaPlayer.create(NotiService.this, R.raw.beep);
                    }
                    music.start();
                }
            }
            // These checks are separate ifs, but each tests a different second byte, so at most
            // one fires per command.
            if (Integer.valueOf(datass[0], 16) == 0x05 && Integer.valueOf(datass[1], 16) == 0x04) {
                LOG.e("拒接来电", "拒接来电");
                rejectCall(NotiService.this);
            }
            if (Integer.valueOf(datass[0], 16) == 0x05 && Integer.valueOf(datass[1], 16) == 0x01) {
                //音乐事件
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    // Codes differ from the String[] handler: here 3 means previous and 4 means
                    // next. parseInt throws on a non-hex fifth element, and the array needs at
                    // least five elements for this branch.
                    switch (Integer.parseInt(datass[4], 16)) {
                        case 1:// play
                            controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
                            break;
                        case 2:// pause
                            controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
                            break;
                        case 3:// previous
                            controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                            break;
                        case 4:// next
                            controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }


    /**
     * Sends one full key press, down then up, because a player acts on a complete press.
     * changeAction copies the down event, so both halves share the key code and the timestamps,
     * e.g. two events stamped with the same uptimeMillis value.
     */
    private void controlMusic(final int keyCode) {
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0);
        dispatchMediaKeyToAudioService(downEvent);
        dispatchMediaKeyToAudioService(KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP));
    }

    @SuppressLint("NewApi")
    private void dispatchMediaKeyToAudioService(final KeyEvent event) {
        // NewApi lint is suppressed because both callers reach this only above KITKAT. A missing
        // AudioManager returns silently, and an exception from the dispatch is printed rather than
        // propagated to the EventBus handler.
        final AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (null == mAudioManager) {
            return;
        }
        try {
            mAudioManager.dispatchMediaKeyEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启刷新来电状态的广播到Ui上
     */
    public static void SendNumber(Context mContext, String number) {
        // Pushes a call alert for a number supplied by another component to every band stack that
        // is bound or connected. It also stores the number and sets times to 5 in static fields.
        LOG.i("NotiService", "刷新来电 " + number);
        phoneNumber = number;
        times = 5;
        // The name is looked up before a null number is replaced. A null number makes the lookup
        // throw inside its own try and yield an empty string, and without contacts permission it
        // is empty as well.
        String comingPhoneName = getDisplayNameByPhone(mContext, phoneNumber);
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        if (comingPhoneName == null) {
            comingPhoneName = "";
        }
        LOG.i("NotiService", "刷新来电 phoneNumber:" + phoneNumber + " comingPhoneName:" + comingPhoneName + " times" + times);
        try {
            // A failure in getIsBind or setCallEvt is only printed, so the CZJK and YC stacks
            // below still get the alert.
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setCallEvt(phoneNumber, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // CZJK receives the number with an empty second field and the value 2, passed as given.
        if (CZJKProtocolUtils.getInstance().isConnDevice()) {
            CZJKProtocolUtils.getInstance().Remind(phoneNumber, "", 2);
        }
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            int type = -1;
            // ModeId picks the message layout: the four listed ids map to types 0 to 3, and every
            // other id keeps -1 and falls to the default layout.
            switch (YCProtocolUtils.getInstance().ModeId) {
                case "1734":
                    type = 0;
                    break;
                case "1735":
                    type = 1;
                    break;
                case "1738":
                    type = 2;
                    break;
                case "1739":
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // only the last 11 digits of the number are sent
                    String phone = phoneNumber.length() > 11
                            ? phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length())
                            : phoneNumber;
                    // For 0012345678901, which has 13 characters, substring(2) keeps 12345678901.
                    // The frame is an empty name, NUL, those digits, NUL.
                    YCProtocolUtils.getInstance().Remind(1, "" + '\0' + phone + '\0');
                    break;

                case -1:
                default:
                    // Other models get name, NUL, full number, NUL; the name may be empty when the
                    // lookup found nothing.
                    YCProtocolUtils.getInstance().Remind(1, comingPhoneName + '\0' + phoneNumber + '\0');
                    break;
            }

        }
    }


    private String byteToHexStringSingle(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            if (Integer.toHexString(0xFF & data[i]).length() == 1) {
                sb.append("0").append(
                        Integer.toHexString(0xFF & data[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & data[i]));
            }
        }

        return sb.toString();
    }

    /**
     * Reads this package's installed versionCode for comparison with the server's version_code; a
     * package-manager lookup failure is thrown to the caller, whose catch logs it.
     */
    private int getVersionCode() throws Exception {
        PackageInfo pi = NotiService.this.getPackageManager()
                .getPackageInfo(getPackageName(), 0);
        String version = pi.versionName;

        return pi.versionCode;

    }

    /**
     * 发送新版本通知，点击打开版本页面
     */
    private void notifyMsg(String title, String content) {
        // Any failure while building or posting is printed and dropped, so the version-check
        // callback that calls this keeps running.
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Tapping opens VersionActivity in a new task. FLAG_CANCEL_CURRENT drops any earlier
            // PendingIntent with request code 0, so a tap always uses this freshly built intent.
            Intent intent = new Intent(this, VersionActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // Vibration pattern: wait 0 ms, vibrate 500 ms, pause 1000 ms, vibrate 1500 ms.
            long[] vibrate = {0L, 500L, 1000L, 1500L};
            // From Android O a notification must name a channel; the channel id is the package
            // name, which matches the setChannelId call below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder builder = new Notification.Builder(this)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(getApplicationInfo().icon)
                        .setVibrate(vibrate)
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setChannelId(getPackageName())
                        .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
                // Created right before posting; creating an existing channel id again leaves its
                // importance unchanged, so repeated checks keep the first settings.
                notificationManager.createNotificationChannel(new NotificationChannel(getPackageName(), "Shealthy", NotificationManager.IMPORTANCE_DEFAULT));
                // Fixed id 0, so a later update notice replaces the earlier one instead of
                // stacking beside it.
                notificationManager.notify(0, builder.build());
            } else {
                notificationManager.notify(0, new Notification.Builder(this)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(getApplicationInfo().icon)
                        .setVibrate(vibrate)
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)
                        .build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 广播接收器
     */
    private BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Only ACTION_PHONE_STATE_CHANGED is registered, so the check below matches every
            // broadcast this receiver gets. IDLE and OFFHOOK states fall through with no action.
            LOG.e("mGattUpdateReceiver:" + intent.getAction());
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                LOG.e(TAG, "==电话了");
                // 获取手机的电话服务
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The state is read from TelephonyManager when the broadcast arrives, not from the
                // intent's state extra.
                switch (tManager.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        // Call alerts are on unless SlipCall was stored as false. The Handler
                        // binds to the looper of the receiving thread, which is the main thread
                        // for a receiver registered with a context. It runs the runnable after
                        // AfterNotice seconds times 1000, e.g. the default 0 gives 0 ms and a
                        // stored 3 gives 3000 ms.
                        if ((boolean) PreferencesUtils.readConfig(NotiService.this, "member", "SlipCall", true, 2)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String number;
                                    // The number extra can be absent from the broadcast; without
                                    // it the runnable returns and nothing is sent to any band.
                                    number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                                    LOG.e("==电话了 number  :" + number);
                                    if (null == number) {
                                        return;
                                    }
                                    // Falls back to the raw number when the lookup gives null or
                                    // empty, so an unknown caller is shown by number.
                                    String phoneName = getDisplayNameByPhone(context, number);
                                    if (TextUtils.isEmpty(phoneName)) {
                                        phoneName = number;
                                    }
                                    try {
                                        // ProtocolUtils receives the number, while CZJK and YC
                                        // receive phoneName, which is the contact name when one
                                        // was found.
                                        if (BleSharedPreferences.getInstance().getIsBind()) {//已经绑定
                                            ProtocolUtils.getInstance().setCallEvt(number, "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                                        CZJKProtocolUtils.getInstance().Remind(phoneName, "", 2);
                                    }
                                    if (YCProtocolUtils.getInstance().isConnDevice()) {
                                        int type = -1;
                                        // This mapping differs from SendNumber: 1734, 1735, 1738
                                        // and 1739 become 5 to 8, five further ids become 0 to 4,
                                        // and any other id stays -1.
                                        switch (YCProtocolUtils.getInstance().ModeId) {
                                            case "1734":
                                                type = 5;
                                                break;
                                            case "1735":
                                                type = 6;
                                                break;
                                            case "1738":
                                                type = 7;
                                                break;
                                            case "1739":
                                                type = 8;
                                                break;
                                            case "1742":
                                                type = 0;
                                                break;
                                            case "1743":
                                                type = 1;
                                                break;
                                            case "1746":
                                                type = 2;
                                                break;
                                            case "1748":
                                                type = 3;
                                                break;
                                            case "1749":
                                                type = 4;
                                                break;
                                        }
                                        switch (type) {
                                            case 5:
                                            case 6:
                                            case 7:
                                            case 8:
                                                // only the last 11 characters are sent
                                                String phone = phoneName.length() > 11
                                                        ? phoneName.substring(phoneName.length() - 11, phoneName.length())
                                                        : phoneName;
                                                // Same 11-character cut as SendNumber but applied to
                                                // phoneName, so a 13-character name keeps only its
                                                // last 11 characters.
                                                YCProtocolUtils.getInstance().Remind(1, "" + '\0' + phone + '\0');
                                                break;
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                                // Types 0 to 4 use the three-argument Remind with an
                                                // empty third value; the name is followed by two NUL
                                                // characters.
                                                YCProtocolUtils.getInstance().Remind(1, phoneName + '\0' + '\0', "");
                                                break;
                                            case -1:
                                            default:
                                                YCProtocolUtils.getInstance().Remind(1, phoneName + '\0' + '\0');
                                                break;
                                        }
                                    }
                                }
                            }, ((int) PreferencesUtils.readConfig(NotiService.this, "member", "AfterNotice", 0, 1)) * 1000);//延迟提醒
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE://空
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        break;
                }
            }
        }
    };

    /**
     * 功能描述
     * 通过电话号码查询联系人名称
     *
     * @param context context
     * @param phone   传入手机号码
     * @return 返回手机含有的联系人名称
     */
    public static synchronized String getDisplayNameByPhone(Context context, String phone) {
        // Synchronized on the class, so lookups from the receiver and from SendNumber run one at a
        // time. Without READ_CONTACTS the result is an empty string, and any exception, such as
        // from a null phone, also returns empty.
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                String[] PROJECTION = {
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER};

                //判断长度
                int numberLenght = phone.length();
                String displayName = null;
                // Numbers shorter than 11 characters return null without a query, so callers see
                // null, empty or a name.
                if (numberLenght < 11) {
                    return null;
                }
                // Builds 3-4-4 grouped forms from the first 11 characters, e.g. 12345678901 gives
                // 123 4567 8901 and 123-4567-8901. Longer input still queries its raw form
                // unchanged alongside these two.
                StringBuffer spacedBuffer = new StringBuffer(phone.subSequence(0, 3));
                spacedBuffer.append(" " + phone.substring(3, 7));
                spacedBuffer.append(" " + phone.substring(7, 11));
                String spacedPhone = spacedBuffer.toString();
                StringBuffer dashedBuffer = new StringBuffer(phone.subSequence(0, 3));
                dashedBuffer.append("-" + phone.substring(3, 7));
                dashedBuffer.append("-" + phone.substring(7, 11));
                String dashedPhone = dashedBuffer.toString();

                // The IN clause compares the stored NUMBER text exactly against the three forms,
                // so a contact saved in any other format is not matched.
                Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, ContactsContract.CommonDataKinds.Phone.NUMBER + " in(?,?,?)", new String[]{phone, spacedPhone, dashedPhone}, null);

                if (cursor != null) {
                    try {
                        // Returns the first non-empty name. If every matching row has an empty
                        // name, the last one read is returned, and null when no row matched.
                        while (cursor.moveToNext()) {
                            displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            if (!TextUtils.isEmpty(displayName)) {
                                return displayName;
                            }
                        }
                    } finally {
                        // The finally closes the cursor on both the early return and the normal
                        // exit of the loop.
                        cursor.close();
                    }
                }
                return displayName;
            }
            return "";
        } catch (Exception e) {//权限控制
            return "";
        }
    }


    /**
     * 功能描述
     * 实现自动挂断
     *
     * @param context context
     */
    public static void rejectCall(Context context) {
        LOG.e("拒接来电", "拒接来电2");
        try {
            // 获取TelephonyManager的隐藏方法getITelephony
            Method method = Class.forName(TelephonyManager.class.getName()).getDeclaredMethod("getITelephony");
            method.setAccessible(true);//私有化方法也可以访问
            // 利用反射调用隐藏的方法
            ITelephony iTelephony = (ITelephony) method.invoke(context.getSystemService(Context.TELEPHONY_SERVICE));
            //挂断电话 (by reflection: the current SDK's ITelephony no longer declares endCall)
            iTelephony.getClass().getMethod("endCall").invoke(iTelephony);
            LOG.d(TAG, "endcall");
        } catch (Exception e) {
            // Any failure from the method lookup through the endCall invocation is logged at debug
            // level only, so the ringing call simply continues and the caller gets no signal.
            LOG.d(TAG, e.toString());
        }
    }

    /**
     * Builds the receiver's filter with phone state as its single action; receiving that broadcast
     * also depends on the app holding READ_PHONE_STATE.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        //监听广播
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        return intentFilter;
    }
}
