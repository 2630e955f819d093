/*
 * Shows and edits the settings of a smart band, taking the DeviceSensor passed in the intent. On
 * creation it binds views and registers on EventBus; if the CZJKProtocolUtils singleton reports a
 * connection, it asks the band for battery, firmware, raise-hand and heart-rate mode, and fills
 * the switches from AppsLocalConfig. The band's replies arrive later as hex string arrays in
 * getBleData, which updates labels and switches. Clicks either send a command and store the choice
 * locally or open a sub-settings screen. onResume refreshes the long-sit, call and alarm summaries
 * whenever a sub-screen returns.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckInfoAlarmSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckInfoCameraSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckInfoLongSitSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckInfoNightSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckInfoNoticeSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckInfoPhoneSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckUpdateActivity;
import com.drarebex.senssuncloud.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;
import com.util.Toast.ToastUtil;
import com.util.ZipUtil.ZipUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.LongSit;

public class DevSmartBandForJeckInfoActivity extends MyActivity {

    @BindView(R.id.FirmwareVersionLayout)
    LinearLayout FirmwareVersionLayout;
    @BindView(R.id.WechatMsg)
    Switch WechatMsg;
    @BindView(R.id.deviceMac)
    TextView deviceMac;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.devicePower)
    TextView devicePower;
    @BindView(R.id.deviceVersion)
    TextView deviceVersion;
    @BindView(R.id.qqMsg)
    Switch qqMsg;
    @BindView(R.id.slipFindPhone)
    Switch slipFindPhone;
    @BindView(R.id.slipHeart)
    Switch slipHeart;
    @BindView(R.id.slipLongSit)
    Switch slipLongSit;
    @BindView(R.id.slipMsg)
    Switch slipMsg;
    @BindView(R.id.slipMusic)
    Switch slipMusic;
    @BindView(R.id.slipUphand)
    Switch slipUphand;
    @BindView(R.id.tvCallOn)
    TextView tvCallOn;
    @BindView(R.id.tvAlarmOn)
    TextView tvAlarmOn;

    /**
     * Read from the intent by init and used without a null check by initViews, the click handlers
     * and read(), so the activity needs that extra to start.
     */
    private DeviceSensor deviceSensor;

    /**
     * Secure-settings key whose value lists enabled notification listeners as flattened component
     * names joined by colons; isEnabled parses it.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Settings action that openNotificationAccess starts so the user can grant notification access
     * to this app.
     */
    private final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_jeck_info;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // userService is declared outside this class; it is created here so the unbind request in
        // onClick has a Retrofit client.
        userService = new RetrofitManager().create(UserService.class);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init and initViews, which both touch bound views.
        ButterKnife.bind(this);
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must run before initViews because initViews reads deviceSensor, which init sets.
        init();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //long sit readConfig
        slipLongSit.setChecked((Boolean) AppsLocalConfig.readConfig(this, "CZJK_smart", "isSit", false, 2));
        //call
        boolean slipCall = (boolean) AppsLocalConfig.readConfig(this, "member", "SlipCall", true, 2);
        // Defaults differ per key: a missing call value shows on, while a missing long-sit value
        // leaves that switch off.
        String callString = (slipCall) ? getResources().getString(R.string.on) : getResources().getString(R.string.off);
        tvCallOn.setText(callString);
        //alarm
        List alarm_models = read();
        // Both a null list (nothing stored) and an empty list show off; one or more stored alarms
        // show on.
        String alarmString = (alarm_models == null) ? getResources().getString(R.string.off) : (alarm_models.size() == 0) ? getResources().getString(R.string.off) : getResources().getString(R.string.on);
        tvAlarmOn.setText(alarmString);
    }

    private void init() {
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        // Only the CZ and YC band types show the firmware row that opens the update screen; every
        // other device type hides it.
        switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
            case CZ_BLE_Band:
            case YC_BLE_Band:
                FirmwareVersionLayout.setVisibility(View.VISIBLE);
                break;
            default:
                FirmwareVersionLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void initViews() {
        deviceName.setText(deviceSensor.getName());
        deviceMac.setText("MAC:" + deviceSensor.getMAC());
        // These calls only send requests; the replies come back through getBleData, which sets the
        // battery and version labels and the raise-hand and heart switches.
        if (CZJKProtocolUtils.getInstance().isConnDevice()) {
            CZJKProtocolUtils.getInstance().getElectricity();
            CZJKProtocolUtils.getInstance().getFW();
            CZJKProtocolUtils.getInstance().getUPHandGesture();
            CZJKProtocolUtils.getInstance().getHeartRateMode();

            // Switch states come from local config rather than from the band: raise-hand,
            // find-phone and message default to true, music, WeChat and QQ to false.
            slipUphand.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "JeckUpHandGestrue", true, 2));
            slipFindPhone.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "JeckFindPhone", true, 2));
            slipMsg.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipMessage", true, 2));
            slipMusic.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "JeckMusicOnOff", false, 2));
            WechatMsg.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipWechat", false, 2));
            qqMsg.setChecked((Boolean) AppsLocalConfig.readConfig(this, "member", "SlipQQ", false, 2));

            slipUphand.setEnabled(true);
            slipFindPhone.setEnabled(true);
            slipMsg.setEnabled(true);
            slipMusic.setEnabled(true);
        } else {
            // While disconnected, these switches are greyed out; bleConnect reruns initViews after
            // an event to re-enable them once connected.
            slipUphand.setEnabled(false);
            slipFindPhone.setEnabled(false);
            slipMsg.setEnabled(false);
            slipMusic.setEnabled(false);
        }
    }

    @OnClick({R.id.unlink, 2131299884, 2131299883, 2131299878, 2131299881, 2131296333, 2131299409, 2131299877,
            2131299889, R.id.CallPhoneLayout, R.id.LongSitLayout, R.id.AlarmLayout, R.id.NoticeLayout,
            2131296287, R.id.TakephotoLayout, R.id.HeartLayout, R.id.NightLayout,
            2131296282, 2131296318, R.id.FirmwareVersionLayout})
    public void onClick(View v) {
        if (v.getId() == R.id.FirmwareVersionLayout) {
            Intent intent = new Intent();
            intent.putExtra("DeviceSensor", deviceSensor);
            intent.setClass(this, DevSmartBandForJeckUpdateActivity.class);
            startActivity(intent);
            return;
        } else if (v.getId() == R.id.unlink) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setIcon(null)
                    .setCancelable(false)
                    .setMessage(R.string.sure_unBind)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The server delete runs first and the local unbind only in onNext, so
                            // a failed request leaves the band bound and the stored data in place.
                            final Map<String, String> params = new HashMap<>();
                            params.put("deviceId", deviceSensor.getDeviceId());
                            userService.delDeviceUrl(params).doOnSubscribe(dialogAction).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                                @Override
                                public void onNext(Object o) {
                                    try {
                                        // Exceptions from the local unbind are caught and printed
                                        // here rather than reaching onError.
                                        UnBindDevice();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                        }

                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else if (!CZJKProtocolUtils.getInstance().isConnDevice()) {
            toast(R.string.setError);
        } else {
            switch (v.getId()) {
                case R.id.slipUphand:
                    // The switch has already toggled when the click arrives, so isChecked is the
                    // new state; it is sent to the band and saved for the next initViews.
                    CZJKProtocolUtils.getInstance().setUPHandGesture(slipUphand.isChecked());
                    AppsLocalConfig.saveConfig(this, "member", "JeckUpHandGestrue", slipUphand.isChecked(), 2, true);
                    break;
                case R.id.slipHeart:
                    CZJKProtocolUtils.getInstance().setHeartRateAuto(slipHeart.isChecked());
                    break;
                case R.id.slipLongSit:
                    // Turning on sends the LongSit last saved as JSON under JeckLongSitMsg, or a
                    // default LongSit if none is stored; turning off sends one with a repeat
                    // string of eight zeros. The isSit flag is saved later, in getBleData, when
                    // the band answers.
                    if (slipLongSit.isChecked()) {
                        //set longsit data
                        String longSitdata = (String) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckLongSitMsg", null, 5);
                        LongSit longSit;
                        if (longSitdata != null) {
                            longSit = JSON.parseObject(longSitdata, LongSit.class);
                        } else {
                            longSit = new LongSit();
                        }
                        CZJKProtocolUtils.getInstance().setLongSit(longSit);
                    } else {
                        LongSit longSit = new LongSit();
                        longSit.setRepeat("00000000");
                        CZJKProtocolUtils.getInstance().setLongSit(longSit);
                    }
                    break;
                case R.id.slipMsg:
                    // Without notification access a dialog offers the settings screen, but the
                    // switch state is saved whether or not access is granted.
                    if (!isEnabled()) {
                        showConfirmDialog();
                    }
                    AppsLocalConfig.saveConfig(this, "member", "SlipMessage", slipMsg.isChecked(), 2, true);
                    break;
                case R.id.WechatMsg:
                    if (!isEnabled()) {
                        showConfirmDialog();
                    }
                    AppsLocalConfig.saveConfig(this, "member", "SlipWechat", WechatMsg.isChecked(), 2, true);
                    break;
                case R.id.qqMsg:
                    if (!isEnabled()) {
                        showConfirmDialog();
                    }
                    AppsLocalConfig.saveConfig(this, "member", "SlipQQ", qqMsg.isChecked(), 2, true);
                    break;
                case R.id.slipFindPhone:
                    AppsLocalConfig.saveConfig(this, "member", "JeckFindPhone", slipFindPhone.isChecked(), 2, true);
                    break;
                case R.id.NoticeLayout: {
                    Intent intent = new Intent(this, DevSmartBandForJeckInfoNoticeSett.class);
                    startActivity(intent);
                    break;
                }
                case R.id.AlarmLayout: {
                    Intent intent = new Intent(this, DevSmartBandForJeckInfoAlarmSett.class);
                    intent.putExtra("DeviceSensor", deviceSensor);
                    startActivity(intent);
                    break;
                }
                case R.id.CallPhoneLayout: {
                    // Call settings also check notification access; the sub-screen opens
                    // regardless of the dialog's outcome.
                    if (!isEnabled()) {
                        showConfirmDialog();
                    }
                    Intent intent = new Intent(this, DevSmartBandForJeckInfoPhoneSett.class);
                    startActivity(intent);
                    break;
                }

                case R.id.LongSitLayout: {
                    Intent intent = new Intent(this, DevSmartBandForJeckInfoLongSitSett.class);
                    startActivity(intent);
                    break;
                }
                case R.id.TakephotoLayout: {
                    // The camera screen opens only when both storage and camera permissions are
                    // granted; the request completes asynchronously, so the break runs before the
                    // result.
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(this, DevSmartBandForJeckInfoCameraSett.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(this, R.string.authorityFail);
                        }
                    });
                    break;
                }
                case R.id.NightLayout: {
                    Intent intent = new Intent(this, DevSmartBandForJeckInfoNightSett.class);
                    startActivity(intent);
                    break;
                }
                case R.id.FindBleLayout: {
                    CZJKProtocolUtils.getInstance().findBle();
                    break;
                }

                case R.id.slipMusic:
                    AppsLocalConfig.saveConfig(this, "member", "JeckMusicOnOff", slipMusic.isChecked(), 2, true);
                    break;
                case R.id.SendLogLayout:
                    try {
                        if (ZipUtil.zip(LOG.ROOT + "/DrarebexTmp/log", LOG.ROOT + "/DrarebexTmp/logOut") != null) {
                            toast("还没实现");
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(this, "文件不存在,上传失败！！");
                    }
            }
        }

    }

    /**
     * A connected band is told to unbind and is then disconnected; local statistics for the device
     * are deleted and the screen closes in either case.
     */
    private void UnBindDevice() {
        if (CZJKProtocolUtils.getInstance().isConnDevice()) {
            CZJKProtocolUtils.getInstance().setBind();
            CZJKProtocolUtils.getInstance().Disconnect();
        }
        if (deviceSensor != null) {
            DeviceSensorRepository.deleteSensorStatistics(this, deviceSensor);
        }
        finish();
    }

    /**
     * Every BaseEvent reruns initViews, so switch enablement and the data requests follow the
     * current link state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent event) {
        initViews();
    }

    /**
     * Each reply is an array of hex byte strings: fields 0 and 1 pick the reply type and later
     * fields carry the value. For example, fields 02, 05 with 5A at index 5 parse to 90 and show
     * 90%.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(String[] data) {
        if (Integer.valueOf(data[0], 16) == 0x02 && Integer.valueOf(data[1], 16) == 0x05) {
            int power = Integer.valueOf(data[5], 16);
            devicePower.setText("手环电量： " + power + "%");
        }
        // The version reply holds up to eight ASCII bytes in fields 2 to 9; missing fields stay
        // zero, and trim strips zero bytes and spaces from both ends.
        if (Integer.valueOf(data[0], 16) == 0x02 && Integer.valueOf(data[1], 16) == 0x01) {
            byte[] b = new byte[8];
            for (int i = 2; i < 10; i++) {
                if (data.length > i) {
                    b[i - 2] = (byte) Integer.parseInt(data[i], 16);
                }
            }
            String message = null;
            try {
                message = new String(b, "ASCII");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            deviceVersion.setText("Version:  " + message.trim());
        }

        // Raise-hand: only 01 in field 2 checks the switch; the heart-mode reply below instead
        // treats any non-zero value as on.
        if (Integer.valueOf(data[0], 16) == 0x02 && Integer.valueOf(data[1], 16) == 0x17) {
            if (Integer.valueOf(data[2], 16) == 0x01) {
                slipUphand.setChecked(true);
            } else {
                slipUphand.setChecked(false);
            }
        }
        if (Integer.valueOf(data[0], 16) == 0x02 && Integer.valueOf(data[1], 16) == 0x16) {
            if (Integer.valueOf(data[2], 16) == 0x00) {
                slipHeart.setChecked(false);
            } else {
                slipHeart.setChecked(true);
            }
        }
        //Longsit
        if (Integer.valueOf(data[0], 16) == 0x03 && Integer.valueOf(data[1], 16) == 0x20) {
            AppsLocalConfig.saveConfig(this, "CZJK_smart", "isSit", slipLongSit.isChecked(), 2, true);
        }
    }

    /**
     * Searches the colon-separated component names in the secure setting for this app's package; a
     * missing or empty setting, or only unparsable entries, yield false.
     */
    private boolean isEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(this.getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * OK opens the notification-access settings; cancel and a tap outside only close the dialog.
     */
    private void showConfirmDialog() {
        new android.support.v7.app.AlertDialog.Builder(this).setMessage(R.string.NotificationSettings).setTitle(R.string.NotificationSet).setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(true)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                openNotificationAccess();
                            }
                        }
                )
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }
                )
                .create()
                .show();
    }

    /**
     * If no activity handles the settings action, a snackbar repeats the notification-settings
     * message instead.
     */
    private void openNotificationAccess() {
        try {
            startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception e) {
            SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(R.id.content).getRootView(), R.color.MainMenu, R.string.NotificationSettings);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber methods registered in onCreate so band replies stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the parent's answer for swipe-back.
        return !super.isSupportSwipeBack();
    }


    /**
     * Reads the alarm list stored under this device's id in alarmslist; nothing stored gives null,
     * and a string that does not convert gives an empty list, so onResume shows off for both.
     */
    private ArrayList read() {
        String alarmslist = (String) AppsLocalConfig.readConfig(this, "alarmslist", deviceSensor.getDeviceId(), null, 5);
        if (alarmslist == null)
            return null;
        if (Utils.String2SceneList(alarmslist) == null)
            return new ArrayList<>();
        return Utils.String2SceneList(alarmslist);
    }
}
