/*
 * Shows a settings and status screen for a wristband whose DeviceSensor arrives in the launching
 * intent under "DeviceSensor". At start the screen registers for EventBus events and chooses which
 * rows to show from the device type and model. It then fills in the name and MAC and, when the
 * band is connected, asks the band for battery, firmware and raise-hand state. The band's replies
 * arrive later as Bundle events and are parsed in getBleData, while any BaseEvent refreshes the
 * screen again. Taps go to one click handler, which sends commands through YCProtocolUtils, saves
 * switch values in AppsLocalConfig, or opens a sub-settings screen.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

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
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoAlarmSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoCameraSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoDominantHandSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoLongSitSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoNightSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoNoticeSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoPhoneSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcUpdateActivity;
import com.drarebex.senssuncloud.utils.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.SnackbarUtil;
import com.util.Toast.ToastUtil;
import com.util.ZipUtil.ZipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.LongSit;

public class DevSmartBandForNewYcInfoActivity extends MyActivity {
    /**
     * Except slipLongSit, each of these switches is enabled or disabled by initViews according to
     * whether the band is connected.
     */
    @BindView(R.id.slipLongSit)
    Switch slipLongSit;

    @BindView(R.id.slipHeart)
    Switch slipHeart;

    @BindView(R.id.slipFindPhone)
    Switch slipFindPhone;

    @BindView(R.id.slipUphand)
    Switch slipUphand;

    @BindView(R.id.slipMsg)
    Switch slipMsg;

    @BindView(R.id.slipMusic)
    Switch slipMusic;

    @BindView(R.id.WechatMsg)
    Switch WechatMsg;

    @BindView(R.id.qqMsg)
    Switch qqMsg;

    /**
     * On/off summary labels for incoming calls and alarms, recomputed in onResume.
     */
    @BindView(R.id.tvCallOn)
    TextView tvCallOn;

    @BindView(R.id.tvAlarmOn)
    TextView tvAlarmOn;

    /**
     * Name and MAC come from deviceSensor; power and version are filled in only when the band's
     * replies reach getBleData.
     */
    @BindView(R.id.deviceMac)
    TextView deviceMac;

    @BindView(R.id.deviceName)
    TextView deviceName;

    @BindView(R.id.devicePower)
    TextView devicePower;

    @BindView(R.id.deviceVersion)
    TextView deviceVersion;

    /**
     * Rows whose visibility init sets from the device type and model ID.
     */
    @BindView(R.id.HandHabitLayout)
    LinearLayout HandHabitLayout;

    @BindView(R.id.FindBleLayout)
    LinearLayout FindBleLayout;

    @BindView(R.id.ResetLayout)
    LinearLayout ResetLayout;

    @BindView(R.id.FirmwareVersionLayout)
    LinearLayout FirmwareVersionLayout;

    @BindView(R.id.SlipFindPhoneLayout)
    LinearLayout SlipFindPhoneLayout;

    @BindView(R.id.SlipMusicLayout)
    LinearLayout SlipMusicLayout;

    @BindView(R.id.TakephotoLayout)
    LinearLayout TakephotoLayout;


    /**
     * Set once in init from the intent extra and read by nearly every other method, so the
     * launching intent must carry it.
     */
    private DeviceSensor deviceSensor;

    /**
     * Intent action for the system screen that grants notification-listener access, started by
     * openNotificationAccess.
     */
    private final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    /**
     * Secure-settings key whose value is a colon-separated list of flattened component names,
     * parsed by isEnabled.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_for_new_yc_info;
    }

    @Override
    protected void initView() {
        // EventBus throws if an already registered subscriber registers again, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must run before initViews, because initViews reads deviceSensor, which init
        // assigns.
        init();
        initViews();
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's answer.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler declared in this class.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These values are read again on every resume, so changes saved while this screen was
        // hidden show up when it returns.
        slipLongSit.setChecked((boolean) AppsLocalConfig.readConfig(this, "CZJK_smart", "JeckLongSit", false, 2));
        //来电
        if ((boolean) AppsLocalConfig.readConfig(this, "member", "SlipCall", true, 2)) {
            tvCallOn.setText(getResources().getString(R.string.on));
        } else {
            tvCallOn.setText(getResources().getString(R.string.off));
        }
        // The alarm label reads off both when no list is stored (null) and when the stored list is
        // empty, and reads on otherwise.
        List list = read();
        if (list == null) {
            tvAlarmOn.setText(getResources().getString(R.string.off));
        } else {
            if (list.size() == 0) {
                tvAlarmOn.setText(getResources().getString(R.string.off));
            } else {
                tvAlarmOn.setText(getResources().getString(R.string.on));
            }
        }

    }

    private void init() {
        // If the extra is missing, deviceSensor is null and the getDeviceId call below throws.
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        // YC_BLE_Band_2, YC_BLE_Band_3 and BLE_Band_Scale show the firmware, reset, hand-habit and
        // find-band rows; any other type shows only the firmware row.
        switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
            case YC_BLE_Band_2:
            case YC_BLE_Band_3:
            case BLE_Band_Scale: {
                FirmwareVersionLayout.setVisibility(View.VISIBLE);
                ResetLayout.setVisibility(View.VISIBLE);
                HandHabitLayout.setVisibility(View.VISIBLE);
                FindBleLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                FirmwareVersionLayout.setVisibility(View.VISIBLE);
                ResetLayout.setVisibility(View.GONE);
                HandHabitLayout.setVisibility(View.GONE);
                FindBleLayout.setVisibility(View.GONE);
            }
        }
        // These two model IDs hide the camera, find-phone, music and find-band rows whatever the
        // device type, so this check must come after the switch to override it.
        if (deviceSensor.getModelID().equals("1743") ||
                deviceSensor.getModelID().equals("1749")) {
            TakephotoLayout.setVisibility(View.GONE);
            SlipFindPhoneLayout.setVisibility(View.GONE);
            SlipMusicLayout.setVisibility(View.GONE);
            FindBleLayout.setVisibility(View.GONE);
        }
        // Hand-habit and reset rows are hidden afterwards for every device, so of the rows set in
        // the switch only find-band and firmware keep the switch's result.
        HandHabitLayout.setVisibility(View.GONE);
        ResetLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        deviceName.setText(deviceSensor.getName());
        deviceMac.setText("MAC:" + deviceSensor.getMAC());
        // Each of the three requests gets its answer later and asynchronously through getBleData,
        // not as a return value.
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            YCProtocolUtils.getInstance().getElectricity();
            YCProtocolUtils.getInstance().getFW();
            YCProtocolUtils.getInstance().getUPHandGesture();
            // Saved values default to true for raise-hand, find-phone, messages and heart rate,
            // and to false for WeChat, QQ and music.
            slipUphand.setChecked((boolean) AppsLocalConfig.readConfig(this, "member", "JeckUpHandGestrue", true, 2));
            slipFindPhone.setChecked((boolean) AppsLocalConfig.readConfig(this, "member", "JeckFindPhone", true, 2));
            slipMsg.setChecked((boolean) AppsLocalConfig.readConfig(this, "member", "SlipMessage", true, 2));
            WechatMsg.setChecked((boolean) AppsLocalConfig.readConfig(this, "member", "SlipWechat", false, 2));
            qqMsg.setChecked((boolean) AppsLocalConfig.readConfig(this, "member", "SlipQQ", false, 2));
            slipMusic.setChecked((boolean) AppsLocalConfig.readConfig(this, "member", "JeckMusicOnOff", false, 2));
            slipHeart.setChecked((boolean) AppsLocalConfig.readConfig(this, "CZJK_smart", "JeckHeartAuto", true, 2));

            slipUphand.setEnabled(true);
            slipFindPhone.setEnabled(true);
            slipMsg.setEnabled(true);
            slipMusic.setEnabled(true);
            WechatMsg.setEnabled(true);
            qqMsg.setEnabled(true);
            slipHeart.setEnabled(true);
        } else {
            // While disconnected, the switches keep whatever checked state they last had but
            // cannot be toggled.
            slipUphand.setEnabled(false);
            slipFindPhone.setEnabled(false);
            slipMsg.setEnabled(false);
            slipMusic.setEnabled(false);
            WechatMsg.setEnabled(false);
            qqMsg.setEnabled(false);
            slipHeart.setEnabled(false);
        }


    }

    /**
     * One handler serves every row and switch; it tells them apart by view ID.
     */
    @OnClick({R.id.HandHabitLayout, R.id.ResetLayout, R.id.LongSitLayout, R.id.FindBleLayout, R.id.unlink, R.id.FirmwareVersionLayout
            , R.id.slipUphand, R.id.slipFindPhone, R.id.slipMsg, R.id.slipMusic, R.id.slipLongSit, R.id.slipHeart
            , R.id.WechatMsg, R.id.qqMsg, R.id.AlarmLayout, R.id.SendLogLayout, R.id.CallPhoneLayout
            , R.id.NoticeLayout, R.id.NightLayout, R.id.TakephotoLayout

    })
    public void onClick(View view) {

        // The firmware row is handled before the connection check, so it opens even while the band
        // is disconnected.
        if (view.getId() == R.id.FirmwareVersionLayout) {
            Intent intent = new Intent();
            intent.putExtra("DeviceSensor", deviceSensor);
            intent.setClass(this, DevSmartBandForNewYcUpdateActivity.class);
            startActivity(intent);
            return;
        }
        // Unlinking first deletes the device on the server by deviceId. Only when that call emits
        // a result does UnBindDevice clear the band and the local records.
        if (view.getId() == R.id.unlink) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setIcon(null)
                    .setCancelable(false)
                    .setMessage(R.string.sure_unBind)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Map<String, String> map = new HashMap<>();
                            map.put("deviceId", deviceSensor.getDeviceId());
                            userService.delDeviceUrl(map)
                                    .doOnSubscribe(dialogAction)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                                        @Override
                                        public void onNext(Object o) {
                                            // Exceptions from UnBindDevice are caught and printed
                                            // here, so they do not reach the subscriber's error
                                            // path.
                                            try {
                                                UnBindDevice();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On a server error the base subscriber handles it;
                                            // the local records are kept and the screen stays
                                            // open.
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
            return;
        }

        // Every action below needs a connected band; when none is connected a toast is shown and
        // nothing is sent or saved.
        if (!YCProtocolUtils.getInstance().isConnDevice()) {
            ToastUtil.showToast(this, R.string.setError);
            return;
        }


        switch (view.getId()) {
            case R.id.HandHabitLayout:
                startActivity(new Intent(this, DevSmartBandForNewYcInfoDominantHandSett.class));
                break;
            case R.id.ResetLayout:
                YCProtocolUtils.getInstance().RESET();
                break;
            case R.id.FindBleLayout:
                YCProtocolUtils.getInstance().findBle();
                break;
            case R.id.SendLogLayout:
                try {
                    // Zips the log folder into the logOut folder; an exception during zipping
                    // shows the upload-failed toast.
                    String sst = ZipUtil.zip(LOG.ROOT + "/DrarebexTmp/log", LOG.ROOT + "/DrarebexTmp/logOut");
                    if (sst != null) {
                        toast("还没实现");

                    }
                } catch (Exception e) {
                    ToastUtil.showToast(this, "文件不存在,上传失败！！");
                }
                break;
            case R.id.CallPhoneLayout:
                // When this app is not an enabled notification listener, the access dialog is
                // shown, but the phone settings screen is started right after it regardless of the
                // user's choice.
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                startActivity(new Intent(this, DevSmartBandForNewYcInfoPhoneSett.class));
                break;
            case R.id.AlarmLayout:
                // The alarm screen also receives deviceSensor; read() looks alarms up under this
                // device's ID.
                Intent it = new Intent(this, DevSmartBandForNewYcInfoAlarmSett.class);
                it.putExtra("DeviceSensor", deviceSensor);
                startActivity(it);
                break;
            case R.id.LongSitLayout:
                startActivity(new Intent(this, DevSmartBandForNewYcInfoLongSitSett.class));
                break;
            case R.id.TakephotoLayout:
                // RxPermissions emits true only when both storage and camera are granted;
                // otherwise the camera screen is not opened.
                new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .subscribe(b -> {
                            if (b) {
                                startActivity(new Intent(this, DevSmartBandForNewYcInfoCameraSett.class));
                            } else {
                                ToastUtil.showToast(this, R.string.authorityFail);
                            }
                        });
                break;
            case R.id.NoticeLayout:
                startActivity(new Intent(this, DevSmartBandForNewYcInfoNoticeSett.class));
                break;
            case R.id.NightLayout:
                startActivity(new Intent(this, DevSmartBandForNewYcInfoNightSett.class));
                break;
            case R.id.slipLongSit:
                // Turning long-sit on sends the LongSit stored as JSON under "JeckLongSitMsg", or
                // a default LongSit when none is stored. Turning it off sends a LongSit whose
                // repeat mask is all zeros. The switch state itself is not saved here; it is saved
                // when the band's long-sit reply reaches getBleData.
                if (slipLongSit.isChecked()) {
                    String longs = (String) AppsLocalConfig.readConfig(mContext, "CZJK_smart",
                            "JeckLongSitMsg", null, 5);
                    LongSit mLs;
                    if (longs != null) {
                        mLs = JSON.parseObject(longs, LongSit.class);
                    } else {
                        mLs = new LongSit();
                    }
                    YCProtocolUtils.getInstance().setLongSit(mLs);

                } else {
                    LongSit ls = new LongSit();
                    ls.setRepeat("00000000");
                    YCProtocolUtils.getInstance().setLongSit(ls);
                }
                break;
            case R.id.slipHeart:
                // Only sent here; the saved value changes when the band's heart-rate reply arrives
                // in getBleData.
                YCProtocolUtils.getInstance().setHeartRateAuto(slipHeart.isChecked());
                break;
            case R.id.slipUphand:
                // Raise-hand is both sent to the band and saved at once, without waiting for a
                // reply.
                YCProtocolUtils.getInstance().setUPHandGesture(slipUphand.isChecked()
                );
                AppsLocalConfig.saveConfig(this, "member", "JeckUpHandGestrue",
                        slipUphand.isChecked(), 2, true);
                break;
            case R.id.slipFindPhone:
                // Find-phone and music are only saved locally; no command is sent from this
                // handler.
                AppsLocalConfig.saveConfig(this, "member", "JeckFindPhone",
                        slipFindPhone.isChecked(), 2, true);
                break;
            case R.id.slipMsg:
                // For messages, WeChat and QQ the listener dialog may appear, but the switch value
                // is saved either way.
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                AppsLocalConfig.saveConfig(this, "member", "SlipMessage",
                        slipMsg.isChecked(), 2, true);
                break;
            case R.id.slipMusic:
                AppsLocalConfig.saveConfig(this, "member", "JeckMusicOnOff",
                        slipMusic.isChecked(), 2, true);
                break;
            case R.id.WechatMsg:
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                AppsLocalConfig.saveConfig(this, "member", "SlipWechat",
                        WechatMsg.isChecked(), 2, true);
                break;
            case R.id.qqMsg:
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                AppsLocalConfig.saveConfig(this, "member", "SlipQQ",
                        qqMsg.isChecked(), 2, true);
                break;
            default:
                break;
        }
    }

    private void UnBindDevice() {
        // The unbind and disconnect commands are sent only if the band is connected; local records
        // are deleted and the screen finishes in either case.
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            YCProtocolUtils.getInstance().setUnBind();
            YCProtocolUtils.getInstance().Disconnect();
        }
        if (deviceSensor != null) {
            DeviceSensorRepository.deleteSensorStatistics(this, deviceSensor);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView; without it the bus would keep calling a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any BaseEvent reruns initViews, which updates which switches are enabled and, if connected,
     * asks the band for its data again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent baseEvent) {
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle) {
        // Command holds the reply as two-digit hex strings; s[0] and s[1] select the reply type.
        // Each branch parses its elements as base 16, so a shorter array or a non-hex element
        // throws.
        if (bundle.getStringArray("Command") != null) {
            String[] s = bundle.getStringArray("Command");
            // Battery percent is s[4] in hex, for example "5A" shows as 90%.
            if (Integer.valueOf(s[0], 16) == 0x02 && Integer.valueOf(s[1], 16) == 0x04) {
                //电量
                devicePower.setText("电量： " + Integer.valueOf(s[4], 16) + "%");
            }
            //FW
            if (Integer.valueOf(s[0], 16) == 0x02 && Integer.valueOf(s[1], 16) == 0x01) {
                // s[3]+s[2] is read low byte first: s[2]="02", s[3]="00" gives "0002", which is 2.
                // In that case the version is s[5]+s[4], for example s[4]="0A", s[5]="01" gives
                // 0x010A = 266. Otherwise the text joins the raw hex strings s[4]s[5] and s[7]s[8]
                // with the patch, which is s[6] in decimal padded to two digits: "07" becomes 07
                // and "0C" becomes 12.
                if (Integer.valueOf(s[3] + s[2], 16) == 0x02) {
                    deviceVersion.setText("版本信息:  " + Integer.valueOf(s[5] + s[4]
                            , 16));
                } else {
                    String patch;
                    if (Integer.valueOf(s[6], 16) < 10) {
                        patch = "0" + Integer.valueOf(s[6], 16);
                    } else {
                        patch = Integer.valueOf(s[6], 16) + "";
                    }
                    deviceVersion.setText("版本信息:  " +
                            s[4] + s[5] + "_" +
                            s[7] + s[8] + "_" +
                            patch);
                }
            }
            //Uphand
            if (Integer.valueOf(s[0], 16) == 0x02 && Integer.valueOf(s[1], 16) == 0x0F) {
                // s[4] equal to zero turns the switch off; any other value turns it on.
                if (Integer.parseInt(s[4], 16) == 0) {
                    slipUphand.setChecked(false);
                } else {
                    slipUphand.setChecked(true);
                }
            }
            //心率
            if (Integer.valueOf(s[0], 16) == 0x03 && Integer.valueOf(s[1], 16) == 0x06) {
                // When s[4] is 0, the switch's current state is saved; any other value leaves the
                // stored setting unchanged.
                if (Integer.parseInt(s[4], 16) == 0) {
                    if (slipHeart.isChecked()) {
                        AppsLocalConfig.saveConfig(this, "CZJK_smart", "JeckHeartAuto", true, 2, true);
                    } else {
                        AppsLocalConfig.saveConfig(this, "CZJK_smart", "JeckHeartAuto", false, 2, true);
                    }
                }
            }
            //久坐
            if (Integer.valueOf(s[0], 16) == 0x03 && Integer.valueOf(s[1], 16) == 0x05) {
                // The current long-sit switch state is saved whatever the reply's payload holds.
                AppsLocalConfig.saveConfig(
                        this,
                        "CZJK_smart",
                        "JeckLongSit",
                        slipLongSit.isChecked(),
                        2, true);
            }
        }

    }

    /**
     * 判断是否开启监听权限,默认未开启
     */
    private boolean isEnabled() {
        // Splits the setting on ':' and unflattens each entry, skipping entries that do not parse.
        // Returns true if any entry's package equals this app's; an empty or missing setting gives
        // false.
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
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
     * 判断是否开启监听权限对话框
     */
    private void showConfirmDialog() {
        // OK opens the system access screen; Cancel and back only close the dialog.
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(R.string.NotificationSettings)
                .setTitle(R.string.NotificationSet)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                openNotificationAccess();
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Do nothing
                            }
                        }).create();
        alertDialog.show();
    }

    /**
     * 打开通知监听权限
     */
    private void openNotificationAccess() {
        // If no activity handles the action, startActivity throws, and a snackbar with the same
        // instruction is shown instead.
        try {
            startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception e) {
            SnackbarUtil.showSnackbar(this, (ViewGroup) findViewById(R.id.content).getRootView(), R.color.MainMenu, R.string.NotificationSettings);
        }
    }

    private ArrayList read() {
        // Returns null when nothing is stored for this device, an empty list when the stored
        // string does not convert, and the converted list otherwise.
        String scenesString = (String) AppsLocalConfig.readConfig(this, "alarmslist", deviceSensor.getDeviceId(), null, 5);
        if (scenesString == null) {
            return null;
        } else {
            if (Utils.String2SceneList(scenesString) == null) {
                return new ArrayList();
            } else {
                return Utils.String2SceneList(scenesString);
            }
        }
    }
}
