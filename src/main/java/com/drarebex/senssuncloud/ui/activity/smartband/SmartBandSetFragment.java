/*
 * Shows the settings screen for one paired smart band and forwards the user's choices to the band
 * through the YCProtocolUtils singleton. It also mirrors those choices into local config. initView
 * chooses which rows are visible from the device type and model, then fills the switches. It asks
 * the band for battery, firmware and raise-gesture state when connected. Band replies come back as
 * EventBus Bundle events, which getBleData decodes into the views or into saved flags. Unbinding
 * deletes the device on the server first and only then disconnects the band locally, removes its
 * data and closes the screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyLazyFragment;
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

public class SmartBandSetFragment extends MyLazyFragment {

    /**
     * The action string is used as a raw literal rather than a framework constant;
     * openNotificationAccess starts it and falls back to a snackbar if no activity handles it.
     */
    private final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * Settings.Secure key whose value lists the enabled notification listeners as colon-separated
     * flattened component names; isEnabled parses it.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields below are only
     * valid between those two calls.
     */
    Unbinder mUnBind;

    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceMac)
    TextView deviceMac;

    /**
     * These row layouts are shown or hidden per device type and model in init; the switches below
     * are enabled only while a band is connected.
     */
    @BindView(R.id.FirmwareVersionLayout)
    LinearLayout FirmwareVersionLayout;
    @BindView(R.id.TakephotoLayout)
    LinearLayout TakephotoLayout;
    @BindView(R.id.SlipMusicLayout)
    LinearLayout SlipMusicLayout;
    @BindView(R.id.SlipFindPhoneLayout)
    LinearLayout SlipFindPhoneLayout;
    @BindView(R.id.ResetLayout)
    LinearLayout ResetLayout;
    @BindView(R.id.HandHabitLayout)
    LinearLayout HandHabitLayout;
    @BindView(R.id.FindBleLayout)
    LinearLayout FindBleLayout;
    @BindView(R.id.deviceVersion)
    TextView deviceVersion;
    @BindView(R.id.devicePower)
    TextView devicePower;
    @BindView(R.id.slipUphand)
    Switch slipUphand;
    @BindView(R.id.slipFindPhone)
    Switch slipFindPhone;
    @BindView(R.id.slipMsg)
    Switch slipMsg;
    @BindView(R.id.WechatMsg)
    Switch WechatMsg;
    @BindView(R.id.qqMsg)
    Switch qqMsg;
    @BindView(R.id.slipMusic)
    Switch slipMusic;
    @BindView(R.id.slipHeart)
    Switch slipHeart;
    @BindView(R.id.tvCallOn)
    TextView tvCallOn;
    @BindView(R.id.tvAlarmOn)
    TextView tvAlarmOn;
    @BindView(R.id.slipLongSit)
    Switch slipLongSit;

    /**
     * Set only by newInstance and never read back from fragment arguments, so an instance built
     * any other way keeps it null and initView skips all view setup.
     */
    private DeviceSensor deviceSensor;

    /**
     * Stores the device straight on the field instead of in a Bundle; callers must create the
     * fragment through this method for the screen to be populated.
     */
    public static SmartBandSetFragment newInstance(DeviceSensor deviceSensor) {
        SmartBandSetFragment smartBandSetFragment = new SmartBandSetFragment();
        smartBandSetFragment.deviceSensor = deviceSensor;
        return smartBandSetFragment;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class default, so this fragment flips whatever status
        // bar handling MyLazyFragment applies.
        return !super.isStatusBarEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, before initView runs, so the @BindView fields are non-null by the
        // time init and initViews touch them.
        mUnBind = ButterKnife.bind(this, mRootView);
        // Registers for BLE connection and data events; initView checks isRegistered first because
        // EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return mRootView;
    }

    @Override
    public void onResume() {
        // Refreshes the three summary values on every return to the screen, so changes made in the
        // call, alarm and long-sit sub-screens show up without reloading.
        super.onResume();
        //长坐的开关
        slipLongSit.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "CZJK_smart", "JeckLongSit", false, 2));
        //来电提醒
        boolean call = (boolean) AppsLocalConfig.readConfig(getActivity(), "member", "SlipCall", true, 2);
        // The incoming-call setting defaults to on when nothing has been saved, while long-sit
        // defaults to off.
        String s = call ? getResources().getString(R.string.on) : getResources().getString(R.string.off);
        tvCallOn.setText(s);

        //闹钟开关状态
        List list = read();
        String onoff;
        // read returns null when there is no device or no stored alarm string, and an empty list
        // when parsing yields null; both cases show "off". Any saved alarm shows "on", whatever
        // its own enabled state.
        if (list == null) {
            onoff = getResources().getString(R.string.off);
        } else if (list.size() == 0) {
            onoff = getResources().getString(R.string.off);
        } else {
            onoff = getResources().getString(R.string.on);
        }

        tvAlarmOn.setText(onoff);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_band_set;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // Guards against the registration already made in onCreateView; without the check a second
        // register call would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A null device leaves every row at its layout default and every switch unset.
        if (deviceSensor != null) {
            init();
            initViews();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }
    }

    private void init() {
        // Band 2, Band 3 and the band scale get the full set of rows; every other device type
        // keeps only the firmware row.
        switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
            case YC_BLE_Band_2:
            case YC_BLE_Band_3:
            case BLE_Band_Scale:
                FirmwareVersionLayout.setVisibility(View.VISIBLE);
                ResetLayout.setVisibility(View.VISIBLE);
                HandHabitLayout.setVisibility(View.VISIBLE);
                FindBleLayout.setVisibility(View.VISIBLE);
                break;
            default:
                FirmwareVersionLayout.setVisibility(View.VISIBLE);
                ResetLayout.setVisibility(View.GONE);
                HandHabitLayout.setVisibility(View.GONE);
                FindBleLayout.setVisibility(View.GONE);
                break;

        }
        // 这两个型号隐藏拍照、找手机、音乐和查找手环
        if (deviceSensor.getModelID().equals("1743") || deviceSensor.getModelID().equals("1749"))
        {
            TakephotoLayout.setVisibility(View.GONE);
            SlipFindPhoneLayout.setVisibility(View.GONE);
            SlipMusicLayout.setVisibility(View.GONE);
            FindBleLayout.setVisibility(View.GONE);
        }

        // These two lines run after the switch for every device, so the hand-habit and reset rows
        // end up hidden whatever the type or model.
        HandHabitLayout.setVisibility(View.GONE);
        ResetLayout.setVisibility(View.GONE);

    }

    private void initViews() {
        deviceName.setText(deviceSensor.getName());
        deviceMac.setText("MAC:" + deviceSensor.getMAC());
        // The three get calls only send requests; their answers arrive later through getBleData,
        // which updates the battery text, version text and raise-gesture switch.
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            YCProtocolUtils.getInstance().getElectricity();
            YCProtocolUtils.getInstance().getFW();
            YCProtocolUtils.getInstance().getUPHandGesture();
            // Each switch is restored from local config with its own default: raise gesture, find
            // phone, SMS and heart auto default to on; WeChat, QQ and music default to off.
            slipUphand.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "member", "JeckUpHandGestrue", true, 2));
            slipFindPhone.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "member", "JeckFindPhone", true, 2));
            slipMsg.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "member", "SlipMessage", true, 2));
            WechatMsg.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "member", "SlipWechat", false, 2));
            qqMsg.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "member", "SlipQQ", false, 2));
            slipMusic.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "member", "JeckMusicOnOff", false, 2));
            slipHeart.setChecked((Boolean) AppsLocalConfig.readConfig(getActivity(), "CZJK_smart", "JeckHeartAuto", true, 2));
            slipUphand.setEnabled(true);
            slipFindPhone.setEnabled(true);
            slipMsg.setEnabled(true);
            slipMusic.setEnabled(true);
            WechatMsg.setEnabled(true);
            qqMsg.setEnabled(true);
            slipHeart.setEnabled(true);
        } else {
            // When no band is connected every switch is disabled, and its checked state is left as
            // it was, so the user cannot send commands that would fail.
            slipUphand.setEnabled(false);
            slipFindPhone.setEnabled(false);
            slipMsg.setEnabled(false);
            slipMusic.setEnabled(false);
            WechatMsg.setEnabled(false);
            qqMsg.setEnabled(false);
            slipHeart.setEnabled(false);
        }
    }

    @OnClick({
            R.id.FirmwareVersionLayout, R.id.AlarmLayout, R.id.SendLogLayout, R.id.HandHabitLayout,
            R.id.FindBleLayout, R.id.LongSitLayout, R.id.NoticeLayout, R.id.slipUphand, R.id.slipFindPhone,
            R.id.slipMsg, R.id.ResetLayout, R.id.slipMusic, R.id.unlink, R.id.TakephotoLayout, R.id.CallPhoneLayout,
            R.id.WechatMsg, R.id.qqMsg, R.id.slipHeart, R.id.NightLayout, R.id.slipLongSit, R.id.HeartLayout})
    public void onClick(View v) {
        Intent intent;
        // The first switch handles the firmware row and unbind, which work without a live
        // connection; every other click goes through the connection check below.
        switch (v.getId()) {

            case R.id.FirmwareVersionLayout:
                intent = new Intent();
                intent.putExtra("DeviceSensor", deviceSensor);
                intent.setClass(getActivity(), DevSmartBandForNewYcUpdateActivity.class);
                startActivity(intent);
                return;
            case R.id.unlink:
                // Unbind asks for confirmation, then deletes the device on the server; local
                // unbinding runs only from onNext, so a failed request leaves the band bound and
                // the screen open.
                new AlertDialog.Builder(getActivity()).setTitle("")
                        .setIcon(null).setCancelable(false)
                        .setMessage(getResources().getString(R.string.sure_unBind))
                        .setPositiveButton(getResources().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("deviceId", deviceSensor.getDeviceId());
                                        userService.delDeviceUrl(map)
                                                .doOnSubscribe(dialogAction)
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                                                    @Override
                                                    public void onNext(Object o) {
                                                        try {
                                                            // Exceptions from the local unbind steps are caught
                                                            // and printed so they do not reach the subscriber's
                                                            // error path after the server delete has already
                                                            // succeeded.
                                                            UnBindDevice();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Delegates to CustomSubscriber, which receives
                                                        // dialogAction and the context and handles the error
                                                        // reporting.
                                                        super.onError(e);
                                                    }
                                                });

                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                return;
        }

        // Every setting below needs a connected band; otherwise a toast is shown and nothing is
        // sent or saved.
        if (!YCProtocolUtils.getInstance().isConnDevice()) {
            ToastUtil.showToast(getActivity(), R.string.setError);
            return;
        }
        switch (v.getId()) {
            case R.id.slipUphand:
                // A Switch toggles itself before its click listener runs, so isChecked here is
                // already the new state the user picked; the same holds for the other switch
                // cases.
                YCProtocolUtils.getInstance().setUPHandGesture(slipUphand.isChecked());
                AppsLocalConfig.saveConfig(getActivity(), "member", "JeckUpHandGestrue", slipUphand.isChecked(), 2, true);
                break;
            case R.id.HandHabitLayout:
                intent = new Intent(getActivity(), DevSmartBandForNewYcInfoDominantHandSett.class);
                startActivity(intent);
                break;
            case R.id.NightLayout:
                intent = new Intent(getActivity(), DevSmartBandForNewYcInfoNightSett.class);
                startActivity(intent);
                break;
            case R.id.NoticeLayout:
                intent = new Intent(getActivity(), DevSmartBandForNewYcInfoNoticeSett.class);
                startActivity(intent);
                break;
            case R.id.FindBleLayout:
                YCProtocolUtils.getInstance().findBle();
                break;
            case R.id.slipFindPhone:
                // Find-phone and music only change local config; no command is sent to the band
                // for them here.
                AppsLocalConfig.saveConfig(getActivity(), "member", "JeckFindPhone", slipFindPhone.isChecked(), 2, true);
                break;
            case R.id.slipHeart:
                // Nothing is saved here; the heart-auto flag is stored only when the band
                // acknowledges, in the matching branch of getBleData.
                YCProtocolUtils.getInstance().setHeartRateAuto(slipHeart.isChecked());
                break;
            case R.id.AlarmLayout:
                intent = new Intent(getActivity(), DevSmartBandForNewYcInfoAlarmSett.class);
                intent.putExtra("DeviceSensor", deviceSensor);
                startActivity(intent);
                break;
            case R.id.CallPhoneLayout:
                // The notification-access prompt is only shown, not awaited, so the phone settings
                // screen opens whether or not access is granted.
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                startActivity(new Intent(getActivity(), DevSmartBandForNewYcInfoPhoneSett.class));
                break;
            case R.id.LongSitLayout:
                intent = new Intent(getActivity(), DevSmartBandForNewYcInfoLongSitSett.class);
                startActivity(intent);
                break;
            case R.id.slipMsg:
                // SMS, WeChat and QQ reminders share the same notification-access check before
                // their switch state is saved.
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                AppsLocalConfig.saveConfig(getActivity(), "member", "SlipMessage", slipMsg.isChecked(), 2, true);
                break;
            case R.id.ResetLayout:
                YCProtocolUtils.getInstance().RESET();
                break;
            case R.id.WechatMsg:
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                AppsLocalConfig.saveConfig(getActivity(), "member", "SlipWechat", WechatMsg.isChecked(), 2, true);
                break;
            case R.id.qqMsg:
                if (!isEnabled()) {
                    showConfirmDialog();
                }
                AppsLocalConfig.saveConfig(getActivity(), "member", "SlipQQ", qqMsg.isChecked(), 2, true);
                break;
            case R.id.slipMusic:
                AppsLocalConfig.saveConfig(getActivity(), "member", "JeckMusicOnOff", slipMusic.isChecked(), 2, true);
                break;
            case R.id.TakephotoLayout:
                new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(new Intent(getActivity(), DevSmartBandForNewYcInfoCameraSett.class));
                    } else {
                        ToastUtil.showToast(getActivity(), R.string.authorityFail);
                    }
                });
                break;
            case R.id.SendLogLayout:
                try {
                    // Zips the log folder under LOG.ROOT into a sibling output folder; any
                    // exception, such as a missing folder, shows the failure toast instead.
                    String ss = ZipUtil.zip(LOG.ROOT + "/DrarebexTmp/log", LOG.ROOT + "/DrarebexTmp/logOut");
                    if (ss != null) {
                        toast("还没实现");
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(getActivity(), "文件不存在,上传失败！！");
                }
                break;
            case R.id.slipLongSit:
                // Turning long-sit on sends the saved long-sit settings parsed from JSON, or a
                // default LongSit when none are stored.
                if (slipLongSit.isChecked()) {
                    String objectSting = (String) AppsLocalConfig.readConfig(mContext, "CZJK_smart", "JeckLongSitMsg", null, 5);
                    LongSit userinfo;
                    if (objectSting != null) {
                        userinfo = JSON.parseObject(objectSting, LongSit.class);
                    } else {
                        userinfo = new LongSit();
                    }
                    YCProtocolUtils.getInstance().setLongSit(userinfo);
                } else {
                    // Turning it off sends a fresh LongSit whose repeat string is eight zeros. The
                    // switch state itself is saved only when the band answers, in getBleData.
                    LongSit userinfo = new LongSit();
                    userinfo.setRepeat("00000000");
                    YCProtocolUtils.getInstance().setLongSit(userinfo);
                }
                break;
        }
    }

    private void UnBindDevice() {
        // The band is unbound and disconnected only when currently connected; the local statistics
        // are deleted and the screen closes either way.
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            YCProtocolUtils.getInstance().setUnBind();
            YCProtocolUtils.getInstance().Disconnect();
        }
        if (deviceSensor != null) {
            DeviceSensorRepository.deleteSensorStatistics(getActivity(), deviceSensor);
        }

        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent mBaseEvent) {
        if (deviceSensor != null) {
            initViews();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleData(Bundle bundle) {
        if (bundle.getStringArray("Command") != null) {
            String text[] = bundle.getStringArray("Command");
            if (Integer.valueOf(text[0], 16) == 0x02 && Integer.valueOf(text[1], 16) == 0x04) {
                // Battery level is the byte at index 4; for example "5A" parses to 90 and is shown
                // as 90%.
                devicePower.setText("电量： " + Integer.valueOf(text[4], 16) + "%");
            }
            if (Integer.valueOf(text[0], 16) == 0x02 && Integer.valueOf(text[1], 16) == 0x01) {
                // Indices 3 and 2 are joined high byte first into a 16-bit value. For "02","00"
                // this gives "0002", which is 2, so the version comes from indices 5 and 4. For
                // "0A" at 4 and "01" at 5, "010A" shows as 266.
                if ((Integer.valueOf(text[3] + text[2], 16) == 2)) {
                    deviceVersion.setText("版本信息:  " + Integer.valueOf(text[5] + text[4], 16));
                } else {
                    // Otherwise the version is built from raw hex strings at indices 4, 5, 7 and
                    // 8, plus index 6 as a two-digit decimal; "05" becomes "05" and "1A" becomes
                    // "26". This path needs at least nine entries.
                    String date = (Integer.valueOf(text[6], 16)) < 10 ? ("0" + (Integer.valueOf(text[6], 16)) + "") : (Integer.valueOf(text[6], 16)) + "";
                    deviceVersion.setText("版本信息:  " +
                            text[4] + text[5] + "_" + text[7] + text[8] + "_" + date);
                }
            }
            if (Integer.valueOf(text[0], 16) == 0x02 && Integer.valueOf(text[1], 16) == 0x0F) {
                // Raise-gesture state: a zero byte at index 4 turns the switch off, and any other
                // value turns it on.
                if (Integer.parseInt(text[4], 16) == 0) {
                    slipUphand.setChecked(false);
                } else {
                    slipUphand.setChecked(true);
                }
            }
            //用于设置自动心率后，做标记
            if (Integer.valueOf(text[0], 16) == 0x03 && Integer.valueOf(text[1], 16) == 0x06) {
                // A zero status byte confirms the heart-auto command, and only then is the current
                // switch state saved; a non-zero status leaves the stored flag unchanged.
                if (Integer.parseInt(text[4], 16) == 0) {
                    if (slipHeart.isChecked()) {
                        AppsLocalConfig.saveConfig(getActivity(), "CZJK_smart", "JeckHeartAuto", true, 2, true);
                    } else {
                        AppsLocalConfig.saveConfig(getActivity(), "CZJK_smart", "JeckHeartAuto", false, 2, true);
                    }
                }
            }

            if (Integer.valueOf(text[0], 16) == 0x03 && Integer.valueOf(text[1], 16) == 0x05) {
                // Any long-sit reply saves the switch as it now stands, with no status byte check.
                AppsLocalConfig.saveConfig(getActivity(), "CZJK_smart", "JeckLongSit",
                        slipLongSit.isChecked(), 2, true);
            }


        }
    }

    private boolean isEnabled() {
        // Returns true when any listener entry in the secure setting belongs to this app's
        // package. For "com.a/.X:com.b/.Y" with package com.b, the second entry matches.
        String pkgName = getActivity().getPackageName();
        final String flat = Settings.Secure.getString(getActivity().getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        // An empty or missing setting means no listeners are enabled, so false is returned.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Entries that fail to parse as component names come back null and are skipped
                // rather than ending the loop.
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

    private void showConfirmDialog() {
        // Explains why notification access is needed. OK opens the system listener settings,
        // Cancel just closes the dialog, and the caller's action has already run either way.
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage(R.string.NotificationSettings)
                .setTitle(R.string.NotificationSet)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int i) {
                        openNotificationAccess();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface di, int i) {
                    }
                })
                .create()
                .show();
    }

    private void openNotificationAccess() {
        try {
            // Some devices have no activity for this action; in that case the exception is caught
            // and a snackbar repeats the notification-settings text instead.
            startActivity(new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception e) {
            // Looks up R.id.content and climbs to the root view so the snackbar has a parent to
            // attach to.
            ViewGroup vg = (ViewGroup) findViewById(R.id.content).getRootView();
            SnackbarUtil.showSnackbar(getActivity(), vg, R.color.MainMenu, R.string.NotificationSettings);
        }
    }


    /**
     * 读取本设备保存的闹钟列表
     */
    private ArrayList read() {
        // Alarms are stored per device ID under the "alarmslist" config file, so nothing can be
        // read without a device.
        if (deviceSensor == null) {
            return null;
        }
        String id = deviceSensor.getDeviceId();
        String alarmslist = (String) AppsLocalConfig.readConfig(getActivity(), "alarmslist", id, null, 5);
        if (alarmslist == null) {
            return null;
        } else {
            // A stored string that String2SceneList cannot turn into a list yields an empty list
            // rather than null, so callers can tell "saved but unreadable" from "never saved".
            if (Utils.String2SceneList(alarmslist) == null)
                return new ArrayList();
            else {
                return Utils.String2SceneList(alarmslist);
            }
        }
    }
}
