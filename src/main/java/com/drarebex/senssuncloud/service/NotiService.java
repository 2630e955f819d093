/*
 * Runs in the background to link a paired band with the phone in both directions. onCreate
 * registers three listeners: a phone-state broadcast receiver, a protocol callback and EventBus
 * subscriptions. onDestroy removes all three and releases the beep player, so the two must always
 * run as a pair. When the phone rings, the receiver waits a configurable delay and then sends the
 * caller to each band SDK that reports a connection. Band commands arrive as hex string arrays and
 * start the find-phone beep, end the call or send media keys. The static SendNumber and
 * getDisplayNameByPhone let other code push a number without a running instance.
 */
package com.drarebex.senssuncloud.service;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.android.internal.telephony.ITelephony;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.OtherService;
import com.drarebex.senssuncloud.utils.PermissionsChecker;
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
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;

public class NotiService extends Service {
    private boolean broastStop = false;
    final static String TAG = "NotiService";


    /**
     * Written only by the static SendNumber, so the last pushed number is shared by every caller
     * in the process.
     */
    private static String phoneNumber;
    private static int times;
    /**
     * One lazily created beep player shared by the protocol callback and both EventBus handlers;
     * onDestroy releases it and sets it to null, so a later find-phone command builds a new one.
     */
    private MediaPlayer music;
    private ProtocalCallBack protocalCallBack;
    private String updateVersion;
    private String apkKey;
    private String apkUrl;
    private String imgKey;
    String version_codePic;
    private int versionCode;
    private OkHttpClient okHttpClient;
    /**
     * Progress counters for the image download, reset and updated on the OkHttp callback thread in
     * downloadFile.
     */
    private int count; // 已下载好的
    private long length;
    /**
     * Checked after each 1024-byte chunk is written, so setting it true stops the download after
     * the current buffer rather than at once.
     */
    public boolean interceptFlag = false;
    String md5encode;
    private PermissionsChecker permissionsChecker;
    /**
     * Storage permissions checked in onCreate, where the result is only logged and gates nothing.
     */
    static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
            ,

            "android.permission.READ_EXTERNAL_STORAGE"
    };

    private final String IMG_PATH = "http://api.scale-cloud.example/v1/user/downloadApp/appAdvert/4";
    /**
     * Computed once when the class loads, from the external storage directory; downloadFile writes
     * welcome.jpg into this folder.
     */
    private static final String savePath = Environment
            .getExternalStorageDirectory().getPath() + "/DrarebexTmp";
    private OtherService otherService;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        otherService = new RetrofitManager().create(OtherService.class);
        // The filter from makeGattUpdateIntentFilter carries only the phone-state action, so this
        // receiver sees nothing else; onDestroy must unregister it or the context leaks the
        // receiver.
        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        LOG.e("NotiService ");
        permissionsChecker = new PermissionsChecker(this);
        // lacksPermissions returning false means both storage permissions are held; either way the
        // code only logs and goes on.
        if (!permissionsChecker.lacksPermissions(PERMISSIONS)) {

            LOG.i("NotiServiceNotiServiceNotiService", "有读写权限");

        }
        LOG.i("NotiServiceNotiServiceNotiService");

        // Only onSysEvt acts on protocol events; the other callbacks are intentionally empty.
        // Removed again in onDestroy.
        ProtocolUtils.getInstance().setProtocalCallBack(protocalCallBack = new ProtocalCallBack() {
            @Override
            public void onSwitchDataBleStart(SwitchDataBleStart switchDataBleStart, int i) {

            }

            @Override
            public void onSwitchDataBleIng(SwitchDataBleIng switchDataBleIng, int i) {

            }

            @Override
            public void onSwitchDataBlePause(SwitchDataBlePause switchDataBlePause, int i) {

            }

            @Override
            public void onSwitchDataBleRestore(SwitchDataBleRestore switchDataBleRestore, int i) {

            }

            @Override
            public void onSwitchDataBleEnd(SwitchDataBleEnd switchDataBleEnd, int i) {

            }

            @Override
            public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd switchDataAppBleEnd, int i) {

            }

            @Override
            public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore switchDataAppBleRestore, int i) {

            }

            @Override
            public void onSwitchDataAppBlePause(SwitchDataAppBlePause switchDataAppBlePause, int i) {

            }

            @Override
            public void onSwitchDataAppEnd(SwitchDataAppEndReply switchDataAppEndReply, int i) {

            }

            @Override
            public void onSwitchDataAppRestore(SwitchDataAppRestoreReply switchDataAppRestoreReply, int i) {

            }

            @Override
            public void onSwitchDataAppPause(SwitchDataAppPauseReply switchDataAppPauseReply, int i) {

            }

            @Override
            public void onSwitchDataAppIng(SwitchDataAppIngReply switchDataAppIngReply, int i) {

            }

            @Override
            public void onSwitchDataAppStart(SwitchDataAppStartReply switchDataAppStartReply, int i) {

            }

            @Override
            public void onDeviceInfo(BasicInfos basicInfos) {

            }

            @Override
            public void onFuncTable(FunctionInfos functionInfos) {

            }

            @Override
            public void onMacAddr(byte[] macAddrs) {

            }

            @Override
            public void onActivityData(SportData sportData, int i) {

            }

            @Override
            public void onHealthSport(HealthSport healthSport, HealthSportAndItems healthSportAndItems) {

            }

            @Override
            public void onHealthHeartRate(HealthHeartRate healthHeartRate, HealthHeartRateAndItems healthHeartRateAndItems) {

            }

            @Override
            public void healthData(byte[] data) {

            }

            @Override
            public void onSleepData(healthSleep healthSleep, healthSleepAndItems healthSleepAndItems) {

            }

            @Override
            public void onLiveData(RealTimeHealthData realTimeHealthData) {

            }

            @Override
            public void onHrSensorParam(HrSensorParam hrSensorParam) {

            }

            @Override
            public void onGsensorParam(GsensorParam gsensorParam) {

            }

            @Override
            public void onWriteDataToBle(byte[] data) {

            }

            @Override
            public void onSensorData(byte[] data) {

            }

            @Override
            public void onSysEvt(int evtType, int data1, int data2, int data3) {
                // data1 carries the event index, which is compared with ProtocolEvt indexes, and
                // data2 carries its status; evtType and data3 are not read.
                LOG.i(TAG, "类型" + data1 + "状态" + data2);
                if (data1 == ProtocolEvt.SET_NOTICE_MSG_PROCESSING.toIndex()) {
                    LOG.i(TAG, "发送信息返回" + data2);
                } else if (data1 == ProtocolEvt.SET_NOTICE_CALL.toIndex()) {
                    LOG.i(TAG, "发送信息返回2" + data2);
                } else if (data1 == ProtocolEvt.BLE_TO_APP_FIND_PHONE_START.toIndex()) {
                    //手机寻环
                    if ((boolean) AppsLocalConfig.readConfig(NotiService.this, "member", "JeckFindPhone", true, 2)) {
                        if (music == null) {
                            music = MediaPlayer.create(NotiService.this, R.raw.beep);
                        }
                        music.start();
                    }
                }
            }

            @Override
            public void onLogData(byte[] data, boolean isEnd) {

            }
        });
        // The guard matters because EventBus throws when the same subscriber is registered twice,
        // which could happen if onCreate ran again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broastStop = true;
        // EventBus, the receiver and the protocol callback are all removed here so that none of
        // them calls into a destroyed service.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mGattUpdateReceiver);
        ProtocolUtils.getInstance().removeProtocalCallBack(protocalCallBack);
        if (music != null) {
            music.release();
            music = null;
        }
    }

    /**
     * EventBus delivers on the main thread. Each element is parsed as hex, so the array needs at
     * least three hex strings or parsing throws. Example: {"07","02","01"} gives 7 and 2 and takes
     * the find-phone branch, not play, because that test comes first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(String[] date) {

        if (Integer.valueOf(date[0], 16) == 7 && Integer.valueOf(date[1], 16) == 2) {
            //手机寻环
            if ((boolean) AppsLocalConfig.readConfig(NotiService.this, "member", "JeckFindPhone", true, 2)) {
                if (music == null) {
                    music = MediaPlayer.create(NotiService.this, R.raw.beep);
                }
                music.start();
            }
        } else {
            // Media keys are sent only above KITKAT and only when JeckMusicOnOff is set, which
            // defaults to false. date[2] picks the key: 1 play, 2 pause, 4 previous, 5 next; any
            // other value does nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && (boolean) AppsLocalConfig.readConfig(NotiService.this, "member", "JeckMusicOnOff", false, 2)) {
                if (Integer.valueOf(date[0], 16) == 7 && Integer.valueOf(date[2], 16) == 1) {
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
                } else if (Integer.valueOf(date[0], 16) == 7 && Integer.valueOf(date[2], 16) == 2) {
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
                } else if (Integer.valueOf(date[0], 16) == 7 && Integer.valueOf(date[2], 16) == 4) {
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                } else if (Integer.valueOf(date[0], 16) == 7 && Integer.valueOf(date[2], 16) == 5) {
                    controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                }
            }

        }


    }

    /**
     * Expects the command under the "Command" key as hex strings. The three tests are separate
     * ifs, not else-ifs, so one command may match more than one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle) {
        // Returns without action when the bundle has no "Command" array.
        if (bundle.getStringArray("Command") == null) {
            return;
        }
        String[] mData = bundle.getStringArray("Command");
        if (Integer.valueOf(mData[0], 16) == 5 && Integer.valueOf(mData[1], 16) == 2 && (boolean) AppsLocalConfig.readConfig(NotiService.this, "member", "JeckFindPhone", true, 2)) {//寻找手机
            // The shared player in the field is created lazily, so repeated find-phone commands
            // here reuse one instance.
            if (music == null) {
                music = MediaPlayer.create(this, R.raw.beep);
            }
            music.start();
        }
        // Command 5/4 ends the current call through rejectCall, with no setting to check.
        if (Integer.valueOf(mData[0], 16) == 5 && Integer.valueOf(mData[1], 16) == 4) {//挂电话
            LOG.e("拒接来电", "拒接来电");
            rejectCall(this);
        }
        // For command 5/1 the fifth element, mData[4], picks the media key: 1 play, 2 pause, 3
        // previous, 4 next. Unlisted values fall through the switch with no action.
        if (Integer.valueOf(mData[0], 16) == 5 && Integer.valueOf(mData[1], 16) == 1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            switch (Integer.parseInt(mData[4], 16)) {

                case 1:
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
                    break;
                case 2:
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
                    break;
                case 3:
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    break;
                case 4:
                    controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                    break;
            }
        }
    }

    /**
     * Builds one key press: a DOWN event, then a copy changed to UP with the same timestamps, so
     * players receive a full press and not a held key.
     */
    private void controlMusic(int event) {
        long eventtime = SystemClock.uptimeMillis();

        KeyEvent downEvent = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, event, 0);
        dispatchMediaKeyToAudioService(downEvent);
        dispatchMediaKeyToAudioService(KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP));
    }

    @SuppressLint("NewApi")
    private void dispatchMediaKeyToAudioService(KeyEvent downEvent) {
        AudioManager mAudioManager = (AudioManager) getSystemService(this.AUDIO_SERVICE);
        if (mAudioManager != null) {
            try {
                mAudioManager.dispatchMediaKeyEvent(downEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the number, sets times to 5 and looks up a contact name. The lookup runs before the
     * null check, so a null number reaches getDisplayNameByPhone and gets "" back through its
     * catch when contacts access is granted. Null number and name are then turned into "" before
     * the band calls.
     */
    public static void SendNumber(Context context, String number) {
        LOG.i(TAG, "刷新来电 " + number);
        phoneNumber = number;
        times = 5;
        String comingPhoneName = getDisplayNameByPhone(context, phoneNumber);
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        if (comingPhoneName == null) {
            comingPhoneName = "";
        }

        LOG.i(TAG, "刷新来电 phoneNumber:" + phoneNumber + " comingPhoneName:" + comingPhoneName + " times" + times);

        // The ProtocolUtils band is told only when a device is bound; its exceptions are printed
        // and do not stop the CZJK and YC notices below.
        try {
                /*通知手环来电*/
            if (BleSharedPreferences.getInstance().getIsBind()) {
                ProtocolUtils.getInstance().setCallEvt(phoneNumber, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CZJKProtocolUtils.getInstance().isConnDevice()) {
            CZJKProtocolUtils.getInstance().Remind(phoneNumber, "", 2);
        }
        // The YC ModeId must be non-null, since a switch on a null String throws
        // NullPointerException.
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            int type;
            String modeId = YCProtocolUtils.getInstance().ModeId;
            switch (modeId) {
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
                default:
                    type = -1;
                    break;
            }
            // Models 1734, 1735, 1738 and 1739 (types 0 to 3) get an empty name and at most the
            // last 11 digits. Example: "008613812345678" has 15 characters, so substring(4) sends
            // "13812345678". Every other model gets name, then number, each followed by "\0".
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                    YCProtocolUtils.getInstance().Remind(1, "" + "\0" + (phoneNumber.length() > 11 ? phoneNumber.substring(phoneNumber.length() - 11, phoneNumber.length()) : phoneNumber) + "\0");
                    break;
                default:
                    YCProtocolUtils.getInstance().Remind(1, comingPhoneName + "\0" + phoneNumber + "\0");
                    break;
            }
        }
    }


    /**
     * Builds a new OkHttpClient on each call and stores it in the field that downloadFile then
     * uses, so downloadFile must not run before this.
     */
    private void downImage() {
        okHttpClient = new OkHttpClient(); //创建OKHttpClient对象
        if (IMG_PATH != null) {
            downloadFile(IMG_PATH);
        }
    }

    /**
     * 下载图片
     *
     * @param url
     */
    private void downloadFile(String url) {
        // enqueue returns at once, and the callback runs on an OkHttp worker thread, not the main
        // thread. A failure is ignored, leaving the counters and saved config unchanged.
        Request request = new Request.Builder().url(url).get().build(); //创建请求的对象
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                // 开始下载
                try {
                    // contentLength is -1 when the server sends no length; the value is only
                    // stored.
                    length = response.body().contentLength();
                    InputStream is = response.body().byteStream();
                    File saveDir = new File(savePath);
                    if (!saveDir.exists()) {
                        saveDir.mkdir();
                    }
                    File file = new File(savePath, "welcome.jpg");
                    fos = new FileOutputStream(file);
                    count = 0;
                    byte[] buf = new byte[1024];
                    // Copies in 1024-byte chunks until read returns zero or less at end of stream,
                    // or interceptFlag is set; any earlier welcome.jpg is overwritten.
                    do {
                        int numread = is.read(buf);
                        count += numread;
                        if (numread <= 0) {
                            break;
                        }
                        // 写入到文件中
                        fos.write(buf, 0, numread);
                    } while (!interceptFlag); // interceptFlag 置位时停止下载
                    imgKey.equals(getMD5(new File(savePath, "welcome.jpg")));
                    fos.close();
                    is.close();
                    // Saves the picture version and md5encode under "app_update" only if the copy
                    // above threw no IOException.
                    AppsLocalConfig.saveConfig(NotiService.this, "app_update", "version_codePic", version_codePic, 5, true);
                    AppsLocalConfig.saveConfig(getApplicationContext(), "app_update", "imgKey", md5encode, 5, true);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the response body and closes fos again; a second
                    // close of a FileOutputStream does nothing.
                    response.body().close();
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });
    }

    //计算文件的 MD5
    private String getMD5(File file) {
        // Hashes the file in 2048-byte chunks and returns the lower-case hex MD5. Any exception,
        // such as a missing file, is printed and null is returned.
        String value = null;
        FileInputStream in = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] cache = new byte[2048];
            long st = System.currentTimeMillis();   //开始时间
            int nRead = 0;
            while ((nRead = in.read(cache)) != -1) {
                digester.update(cache, 0, nRead);
            }
            value = byteToHexStringSingle(digester.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != in)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Turns each byte into two lower-case hex digits, adding a leading zero when needed. Example:
     * 0x0A gives "0a" and 0xFF gives "ff", so a 16-byte MD5 digest becomes 32 characters.
     */
    private String byteToHexStringSingle(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }
        return sb.toString();
    }

    /**
     * 获取软件版本号
     *
     * @throws Exception
     */
    private int getVersionCode() throws Exception {
        String pkName = this.getPackageName();
        PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
                pkName, 0);

        String versionName = packageInfo.versionName;
        return packageInfo.versionCode;
    }


    /**
     * 根据号码查找姓名
     */
    public synchronized static String getDisplayNameByPhone(Context context, String incomingNumber) {
        try {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                return "";
            } else {
                String phoneName = null;
                String[] cols = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER};

                int numLenght = incomingNumber.length();
                if (numLenght < 11) {
                    return null;
                }
                // Builds two more forms of the first 11 characters so that numbers stored with
                // separators still match. Example: "13812345678" becomes "138 1234 5678" and
                // "138-1234-5678"; the raw number is the third query argument.
                StringBuffer buffer = new StringBuffer();
                buffer.append(incomingNumber.subSequence(0, 3));
                buffer.append(" ");
                buffer.append(incomingNumber.substring(3, 7));
                buffer.append(" ");
                buffer.append(incomingNumber.substring(7, 11));

                StringBuffer buffer2 = new StringBuffer();
                buffer2.append(incomingNumber.subSequence(0, 3));
                buffer2.append("-");
                buffer2.append(incomingNumber.substring(3, 7));
                buffer2.append("-");
                buffer2.append(incomingNumber.substring(7, 11));

                Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols,
                        ContactsContract.CommonDataKinds.Phone.NUMBER + " in(?,?,?)", new String[]{incomingNumber, buffer.toString(), buffer2.toString()}, null);
                if (cursor == null) {
                    return phoneName;
                }
                // Keeps the first non-empty display name among the matches; if every match has an
                // empty name, the last one read is returned.
                while (cursor.moveToNext()) {
                    phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    if (!TextUtils.isEmpty(phoneName)) {
                        break;
                    }
                }
                cursor.close();
                return phoneName;
            }

        } catch (Exception e) {
            return "";
        }

    }

    /**
     * 拒接来电
     *
     * @param mContext
     */
    public static void rejectCall(Context mContext) {
        LOG.e("拒接来电", "拒接来电2");
        try {
            // Get the boring old TelephonyManager
            TelephonyManager telephonyManager = (TelephonyManager)
                    mContext.getSystemService(Context.TELEPHONY_SERVICE);

            // Get the getITelephony() method
            Method methodGetITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony", (Class[]) null);

            // Ignore that the method is supposed to be private
            methodGetITelephony.setAccessible(true);

            // Invoke getITelephony() to get the ITelephony interface
            ITelephony telephonyInterface = (ITelephony) methodGetITelephony.invoke(telephonyManager, (Object[]) null);

            // Invoke endCall(), by reflection since the current SDK's ITelephony no longer declares it
            telephonyInterface.getClass().getMethod("endCall").invoke(telephonyInterface);
            LOG.d(TAG, "endcall");
        } catch (Exception ex) { // Many things can go wrong with reflection calls
            LOG.d(TAG, ex.toString());
        }
    }

    /**
     * A receiver registered with no Handler runs onReceive on the main thread, so the Handler made
     * here posts back to that thread.
     */
    private BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            LOG.e("mGattUpdateReceiver:" + intent.getAction());
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                LOG.e(TAG, "==电话了");
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Only the RINGING state is handled; idle and off-hook broadcasts fall through and
                // do nothing.
                switch (tm.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        // SlipCall defaults to true, so incoming calls are sent to the band unless
                        // the user turns this off.
                        if ((boolean) AppsLocalConfig.readConfig(NotiService.this, "member", "SlipCall", true, 2)) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    String extra = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                                    String displayNameByPhone = null;
                                    LOG.e("==电话了 number  :" + extra);
                                    // A broadcast without the incoming-number extra stops here, so
                                    // no band is notified for it.
                                    if (extra == null) {
                                        return;
                                    } else {
                                        displayNameByPhone = getDisplayNameByPhone(context, extra);
                                    }
                                    // When the lookup gives null or "", the number itself is
                                    // shown, so the value sent below is never null.
                                    displayNameByPhone = TextUtils.isEmpty(displayNameByPhone) ? extra : displayNameByPhone;
                                    try {
                           /*通知手环来电*/
                                        if (BleSharedPreferences.getInstance().getIsBind()) {
                                            ProtocolUtils.getInstance().setCallEvt(extra, "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                                        CZJKProtocolUtils.getInstance().Remind(displayNameByPhone, "", 2);
                                    }
                                    if (YCProtocolUtils.getInstance().isConnDevice()) {
                                        // Starting at -1 sends any ModeId not listed here to the
                                        // default branch.
                                        int type = -1;
                                        String modeId = YCProtocolUtils.getInstance().ModeId;
                                        switch (modeId) {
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
                                        // Types 0 to 4 send the name with an empty third argument.
                                        // Types 5 to 8 send at most the last 11 characters of the
                                        // shown text; this cuts a long contact name as well as a
                                        // long number. Unlisted models get the full text.
                                        switch (type) {
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                                YCProtocolUtils.getInstance().Remind(1, displayNameByPhone + "\0" + "\0", "");
                                                break;
                                            case 5:
                                            case 6:
                                            case 7:
                                            case 8:
                                                YCProtocolUtils.getInstance().Remind(1, "" + "\0" + (displayNameByPhone.length() > 11 ? (displayNameByPhone.substring(displayNameByPhone.length() - 11, displayNameByPhone.length())) : displayNameByPhone) + "\0");

                                                break;

                                            default:
                                                YCProtocolUtils.getInstance().Remind(1, displayNameByPhone + "\0" + "" + "\0");
                                                break;
                                        }
                                    }
                                }
                            }, (int) AppsLocalConfig.readConfig(NotiService.this, "member", "AfterNotice", 0, 1) * 1000);
                        }
                }
            }

        }
    };

    /**
     * Static because it depends on no instance state; adding actions here also sends them into
     * onReceive, which ignores any that are not phone-state changes.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        return intentFilter;
    }
}
