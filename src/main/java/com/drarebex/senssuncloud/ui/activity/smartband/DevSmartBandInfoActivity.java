/*
 * Shows a bound smart band's name, MAC, battery level and firmware version, lets the user toggle
 * anti-lost, find-phone, message and music switches, and opens per-feature settings screens.
 * initView fills name and MAC from the "DeviceSensor" intent extra. Only when BleSharedPreferences
 * reports a bind does it go on to initViews and initListener. initViews hides rows the band's
 * function table lacks, shows battery and version, and seeds the switches. initListener sends
 * switch changes through ProtocolUtils. The device callbacks onFuncTable and onDeviceInfo repeat
 * the row hiding and the info display when the band answers. DeviceIsUsed gates every action
 * except unbinding. Unbinding deletes on the server first, then clears local data and the band's
 * bind, then closes the screen.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.BaseBleActivity;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoAlarmSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoCameraSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoHeartSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoLongSitSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoNightSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoNoticeSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.ido.DevSmartBandInfoPhoneSett;
import com.drarebex.senssuncloudv3.activity.smartband.setting.ido.DevSmartBandScreenSett;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.Toast.ToastUtil;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class DevSmartBandInfoActivity extends BaseBleActivity {

    /**
     * These bound widgets are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, so they must not be touched outside that window.
     */
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceMac)
    TextView deviceMac;
    @BindView(R.id.deviceVersion)
    TextView deviceVersion;
    @BindView(R.id.devicePower)
    TextView devicePower;
    @BindView(R.id.slipLost)
    Switch slipLost;
    @BindView(R.id.slipFindPhone)
    Switch slipFindPhone;
    @BindView(R.id.slipMsg)
    Switch slipMsg;
    @BindView(R.id.slipMusic)
    Switch slipMusic;
    /**
     * The device record passed in by the caller. It is forwarded to most child settings screens
     * and supplies the deviceId and local data used when unbinding.
     */
    private DeviceSensor deviceSensor;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Precondition: the starting intent must carry a DeviceSensor under the key
        // "DeviceSensor", because the next line dereferences it directly.
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        deviceName.setText(deviceSensor.getName());
        String mac = "MAC:"+deviceSensor.getMAC();
        deviceMac.setText(mac);

        // If reading the bind flag throws, both initViews and initListener are skipped. All rows
        // then stay visible, the switches keep their layout defaults, and no switch listener is
        // attached.
        try {
            if (BleSharedPreferences.getInstance().getIsBind()) {
                initViews();
                initListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // The function table is taken from the stored copy first. When none is stored, it is
        // requested from the band and the reply arrives through onFuncTable, which does the row
        // hiding then.
        FunctionInfos functionInfos = ProtocolUtils.getInstance().getFunctionInfosByDb();
        if (functionInfos == null) {
            ProtocolUtils.getInstance().getFunctionInfos();
        } else {
            FuncTableVisible(functionInfos);
        }

        // With a live link, fresh device info is requested and shown later by onDeviceInfo.
        // Otherwise the stored copy is shown at once, e.g. energe 85 gives a battery label ending
        // "85%" and the version label is "Version:V" followed by the firmware version. If nothing
        // is stored, the labels keep their layout text.
        if (ProtocolUtils.getInstance().isAvailable() == ProtocolUtils.SUCCESS) {
            ProtocolUtils.getInstance().getDeviceInfo();
        } else {
            if (ProtocolUtils.getInstance().getDeviceByDb() != null) {
                BasicInfos BasicInfo = ProtocolUtils.getInstance().getDeviceByDb();
                if (BasicInfo != null) {
                    String energe = "手环电量： " + BasicInfo.getEnerge() + "%";
                    devicePower.setText(energe);
                    String version = "Version:V" + BasicInfo.getFirmwareVersion();
                    deviceVersion.setText(version);
                } else {
                    devicePower.setText("");
                    deviceVersion.setText("");
                }
            }
        }

        // Switch states are read from the band only over a live link. Without one, the switches
        // keep their layout defaults.
        if (ProtocolUtils.getInstance().isAvailable() != ProtocolUtils.SUCCESS) {
            return;
        }
        // The message switch is not read from the band. It comes from local config under
        // "member"/"SlipMessage", defaulting to true, and the slipMsg listener writes the same
        // key.
        boolean isSlipMsg = (boolean) AppsLocalConfig.readConfig(this, "member", "SlipMessage", true, 2);
        if (isSlipMsg)
            slipMsg.setChecked(true);
        else
            slipMsg.setChecked(false);

        // Anti-lost mode 0 shows as off and any other mode shows as on. The listener writes 2 for
        // on, so a band reporting 1 also shows on.
        if (ProtocolUtils.getInstance().getAntilostInfos().getMode() == 0) {
            slipLost.setChecked(false);
        } else {
            slipLost.setChecked(true);
        }

        if (ProtocolUtils.getInstance().getFindPhone().getOnOff()) {
            slipFindPhone.setChecked(true);
        } else {
            slipFindPhone.setChecked(false);
        }
        if (ProtocolUtils.getInstance().getMusicOnoff()) {
            slipMusic.setChecked(true);
        } else {
            slipMusic.setChecked(false);
        }
    }

    private void initListener() {
        // When the device is unusable at setup time, no switch listener is attached. Later taps
        // then only flip the switch on screen and send nothing.
        if (!DeviceIsUsed())
            return;
        slipLost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Switch toggles itself before its click listener runs, so isChecked() is
                // already the state the user asked for.
                boolean state = ((Switch) v).isChecked();
                // On failure the switch is forced to unchecked, not restored to its previous
                // value, and DeviceIsUsed has already shown the reason as a toast.
                if (!DeviceIsUsed()) {
                    slipLost.setChecked(false);
                    return;
                }
                if (state) {
                    // On maps to anti-lost mode 2 and off to mode 0, matching how initViews reads
                    // the mode back.
                    ProtocolUtils.getInstance().setAntilost(2);
                } else {
                    ProtocolUtils.getInstance().setAntilost(0);
                }
            }
        });
        slipFindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state = ((Switch) v).isChecked();
                if (!DeviceIsUsed()) {
                    slipFindPhone.setChecked(false);
                    return;
                }
                if (state)
                    ProtocolUtils.getInstance().setFindPhone(true);
                else
                    ProtocolUtils.getInstance().setFindPhone(false);

            }
        });
        slipMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state = ((Switch) v).isChecked();
                if (!DeviceIsUsed()) {
                    slipMsg.setChecked(false);
                    return;
                }
                // Only the local config flag is written here. Nothing is sent to the band for this
                // switch.
                AppsLocalConfig.saveConfig(DevSmartBandInfoActivity.this, "member", "SlipMessage", state, 2, true);
            }
        });
        slipMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state = ((Switch) v).isChecked();
                if (!DeviceIsUsed()) {
                    slipMusic.setChecked(false);
                    return;
                }
                if (state)
                    ProtocolUtils.getInstance().setMusicOnoff(true);
                else
                    ProtocolUtils.getInstance().setMusicOnoff(false);
            }
        });
    }

    /**
     * The BasicInfo argument is not used. The labels are refreshed from ProtocolUtils' stored
     * device info, and if none is stored they stay as they were.
     */
    @Override
    public void onDeviceInfo(BasicInfos BasicInfo) {
        BasicInfos InfoBasic = ProtocolUtils.getInstance().getDeviceByDb();
        if (InfoBasic != null) {
            String version = "手环电量： " + InfoBasic.getEnerge() + "%";
            devicePower.setText(version);
            String energe = "Version:V" + InfoBasic.getFirmwareVersion();
            deviceVersion.setText(energe);
        }
    }

    @Override
    public void onFuncTable(FunctionInfos functionget) {
        super.onFuncTable(functionget);
        FuncTableVisible(functionget);

    }

    /**
     * Only a reboot reply with result 0 is reported, as a success toast. Other results and other
     * events produce no message here.
     */
    @Override
    public void onSysEvt(int evt, int msg1, int msg2, int msg3) {
        super.onSysEvt(evt, msg1, msg2, msg3);
        if (msg1 == ProtocolEvt.REBOOT_CMD.toIndex()) {
            if (msg2 == 0) {
                ToastUtil.showToast(getContext(), R.string.RestartSuc);
            }
        }
    }

    /**
     * Rows are only ever hidden, never shown again, so a row hidden by one table stays hidden for
     * this screen's lifetime even if a later table reports support. Only the values tested below
     * change the layout.
     */
    private void FuncTableVisible(FunctionInfos functionget) {
        /******************计步************************/
        boolean stepCalc = functionget.getStepCalculation();
        /******************睡眠************************/
        boolean sleepCalc = functionget.getSleepMonitor();
        /******************单项运动*********************/
        boolean Calc2 = functionget.getSingleSport();
        /******************实时  **********************/
        boolean Calc3 = functionget.getRealtimeData();
        //固件升级
        boolean Calc4 = functionget.getDeviceUpdate();
        if (!Calc4) {
            View viewOnClick = findViewById(R.id.FirmwareVersionLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //    **************************************心率*************************
        boolean Calc5 = functionget.getHeartRate();
        if (!Calc5) {
            View viewOnClick = findViewById(R.id.HeartLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        boolean Calc6 = functionget.getAncs();
        //    ***************************************闹钟****************************
        int Calc7 = functionget.getAlarmCount();
        // The alarm row is hidden only when the band reports zero alarms. Any positive count keeps
        // it.
        if (Calc7 == 0) {
            View viewOnClick = findViewById(R.id.AlarmLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //***************************************各闹钟表*******************
        boolean Calc8 = functionget.getAlarmWakeUp();
        boolean Calc9 = functionget.getAlarmSleep();
        boolean Calc10 = functionget.getAlarmSport();
        boolean Calc11 = functionget.getAlarmMedicine();
        boolean Calc12 = functionget.getAlarmDating();
        boolean Calc13 = functionget.getAlarmParty();
        boolean Calc14 = functionget.getAlarmMetting();
        boolean Calc15 = functionget.getAlarmCustom();
        //    ***************************************蓝牙拍照**************
        boolean Calc16 = functionget.getBleControlTakePhoto();
        if (!Calc16) {
            View viewOnClick = findViewById(R.id.TakephotoLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //    ***************************************控制音乐*******************
        boolean Calc17 = functionget.getBleControlMusic();
        if (!Calc17) {
            View viewOnClick = findViewById(R.id.SlipMusicLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //    ***************************************来电提醒***************
        boolean Calc18 = functionget.getCalling();
        if (!Calc18) {
            View viewOnClick = findViewById(R.id.CallPhoneLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        boolean Calc19 = functionget.getCallingContact();
        boolean Calc20 = functionget.getCallingNum();
        //    *****************************************消息通知************************
        boolean Calc21 = functionget.getNoticeMessage();
        if (!Calc21) {
            View viewOnClick = findViewById(R.id.SlipMsgLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        boolean Calc22 = functionget.getNoticeEmail();
        boolean Calc23 = functionget.getNoticeQQ();
        boolean Calc24 = functionget.getNoticeWeixin();
        boolean Calc25 = functionget.getNoticeSinaWeibo();
        boolean Calc26 = functionget.getNoticeFacebook();
        boolean Calc27 = functionget.getNoticeTwitter();
        boolean Calc28 = functionget.getWhatsapp();
        boolean Calc29 = functionget.getMessengre();
        boolean Calc30 = functionget.getInstagram();
        boolean Calc31 = functionget.getLinked_in();
        //    ***************************************久坐提醒**********************
        boolean Calc32 = functionget.getSedentariness();
        if (!Calc32) {
            View viewOnClick = findViewById(R.id.LongSitLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        // Calc33 is reused for anti-lost, find phone, do-not-disturb and display mode. Each
        // assignment overwrites it right before its own visibility check, so the checks do not
        // affect one another.
        boolean Calc33 = true;
        //    ***************************************防丢器*******************
        Calc33 = functionget.getAntilost();
        if (!Calc33) {
            View viewOnClick = findViewById(R.id.SlipLostLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //         ***************************************一键拨号*************
        boolean Calc34 = functionget.getOnetouchCalling();
        //    ***************************************Find Phone***************
        Calc33 = functionget.getFindPhone();
        if (!Calc33) {
            View viewOnClick = findViewById(R.id.SlipFindPhoneLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //         ***************************************找手环*****************
        boolean Calc35 = functionget.getFindDevice();
        //         ***************************************RESTORE********************
        boolean Calc36 = functionget.getDefaultConfig();
        boolean Calc37 = functionget.getStaticHR();
        //         ***************************************免打扰 *********************
        Calc33 = functionget.getDoNotDisturb();
        if (!Calc33) {
            View viewOnClick = findViewById(R.id.NightLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //         ***************************************背光*******************
        Calc33 = functionget.getDisplayMode();
        if (!Calc33) {
            View viewOnClick = findViewById(R.id.ScreenLayout);
            viewOnClick.setVisibility(View.GONE);
        }
        //         ***************************************信息号码，联系人，信息内容 ***************
        boolean Calc38 = functionget.getTipInfoContact();
        boolean Calc39 = functionget.getTipInfoNum();
        boolean Calc40 = functionget.getTipInfoContent();
    }

    @OnClick({R.id.unlink, R.id.restartDevice, R.id.CallPhoneLayout, R.id.LongSitLayout, R.id.AlarmLayout, R.id.NoticeLayout, R.id.TakephotoLayout, R.id.HeartLayout, R.id.NightLayout, R.id.ScreenLayout, R.id.FirmwareVersionLayout})
    public void onClick(View view) {
        // Unlinking is exempt from the bind and link check, so a band that is unbound or out of
        // reach can still be removed.
        if (view.getId() != R.id.unlink) {                //未绑定或设备不可用时禁止操作
            if (!DeviceIsUsed())
                return;
        }
        switch (view.getId()) {
//            设备模块
            case R.id.unlink:    //解绑
                // Unbinding needs two confirmations. The first dialog cannot be cancelled by back
                // or an outside tap, and only the second dialog's confirm starts the server
                // request.
                new AlertDialog.Builder(this).setTitle("")
                        .setIcon(null).setCancelable(false)
                        .setMessage(R.string.sure_unBind)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                new AlertDialog.Builder(DevSmartBandInfoActivity.this).setTitle("")
                                        .setIcon(null).setCancelable(true)
                                        .setMessage(getString(R.string.smartBandUnBind))
                                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The server delete is keyed by the sensor's
                                                // deviceId. Local cleanup and the band unbind run
                                                // only in onNext, so a server error leaves the band
                                                // and local data as they were.
                                                Map<String, String> data = new HashMap<>();
                                                data.put("deviceId", deviceSensor.getDeviceId());
                                                userService.delDeviceUrl(data)
                                                        .doOnSubscribe(dialogAction)
                                                        .subscribeOn(AndroidSchedulers.mainThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                                                            @Override
                                                            public void onNext(Object o) {
                                                                try {
                                                                    // An exception thrown while unbinding is swallowed
                                                                    // here, which also skips the delayed finish
                                                                    // scheduled at its end.
                                                                    UnBindDevice();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                // Error handling, including the progress dialog tied
                                                                // to dialogAction, is left entirely to
                                                                // CustomSubscriber.
                                                                super.onError(e);
                                                            }
                                                        });
                                            }

                                        })
                                        .create().show();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

                break;

//            设备模块
            case R.id.restartDevice:    //重启手环
                new AlertDialog.Builder(this).setTitle("")
                        .setIcon(null).setCancelable(false)
                        .setMessage(getString(R.string.RestartDevice))
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The band's answer to this reboot command comes back through
                                // onSysEvt.
                                ProtocolUtils.getInstance().reStartDevice();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;

            case R.id.FirmwareVersionLayout:
//                固件升级

                break;
//            消息通知模块
            case R.id.CallPhoneLayout:    //来电提醒
                Intent phoneIntent = new Intent(this, DevSmartBandInfoPhoneSett.class);
                phoneIntent.putExtra("DeviceSensor", deviceSensor);
                startActivity(phoneIntent);
                break;

            case R.id.NoticeLayout:    //消息通知
                Intent noticeIntent = new Intent(this, DevSmartBandInfoNoticeSett.class);
                noticeIntent.putExtra("DeviceSensor", deviceSensor);
                startActivity(noticeIntent);
                break;

//            行为习惯模块
            case R.id.LongSitLayout:    //久坐提醒
                Intent sitIntent = new Intent(this, DevSmartBandInfoLongSitSett.class);
                sitIntent.putExtra("DeviceSensor", deviceSensor);
                startActivity(sitIntent);
                break;

            case R.id.AlarmLayout:    //闹钟
                Intent alarmIntent = new Intent(this, DevSmartBandInfoAlarmSett.class);
                // Unlike the other settings screens, the alarm screen is started without the
                // DeviceSensor extra.
                startActivity(alarmIntent);
                break;

            case R.id.TakephotoLayout:    //蓝牙拍照
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits one Boolean for a multi-permission request, true only when
                // both storage-write and camera are granted. The camera screen therefore opens
                // only when both permissions are given.
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (granted) {
                                Intent cameraIntent = new Intent(this, DevSmartBandInfoCameraSett.class);
                                startActivity(cameraIntent);
                            } else {
                                ToastUtil.showToast(this, R.string.authorityFail);
                            }
                        });
                break;

//            生命体征模块
            case R.id.HeartLayout:    //心率
                Intent heartIntent = new Intent(this, DevSmartBandInfoHeartSett.class);
                heartIntent.putExtra("DeviceSensor", deviceSensor);
                startActivity(heartIntent);
                break;

//            工具模块
            case R.id.NightLayout:    //夜间模式
                Intent nightIntent = new Intent(this, DevSmartBandInfoNightSett.class);
                nightIntent.putExtra("DeviceSensor", deviceSensor);
                startActivity(nightIntent);
                break;

            case R.id.ScreenLayout:    //屏幕设置
                Intent screenIntent = new Intent(this, DevSmartBandScreenSett.class);
                screenIntent.putExtra("DeviceSensor", deviceSensor);
                startActivity(screenIntent);
                break;
            default://其他
                break;
        }
    }


    /**
     * Returns whether band actions may proceed. The bind flag is checked first, then link
     * availability, and each failure shows its own toast. If reading the bind flag throws, the
     * method returns false with no toast.
     */
    private boolean DeviceIsUsed() {
        try {
            if (!BleSharedPreferences.getInstance().getIsBind()) {
                toast("设备还没有进行绑定初始化");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (ProtocolUtils.getInstance().isAvailable() != ProtocolUtils.SUCCESS) {
            toast(R.string.setError);
            return false;
        }
        return true;

    }


    /**
     * Runs after the server has accepted the delete. Local sensor statistics are removed first.
     * The band bind is cleared with setUnBind over a live link, or with enforceUnBind and the
     * current time when there is no link, and bind mode is set to 0 in both cases.
     */
    private void UnBindDevice() {
        //1.从本地删除设备感应器数据
        if (deviceSensor != null) {
            DeviceSensorRepository.deleteSensorStatistics(this, deviceSensor);
        }
        //2 设备工具包解绑操作
        if (BleSharedPreferences.getInstance().getIsBind()) {
            if (ProtocolUtils.getInstance().isAvailable() == ProtocolUtils.SUCCESS) {
                ProtocolUtils.getInstance().setBindMode(0);
                ProtocolUtils.getInstance().setUnBind();
            } else {
                ProtocolUtils.getInstance().setBindMode(0);
                ProtocolUtils.getInstance().enforceUnBind(new Date());
            }
        }
        //3 关闭当前界面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);

    }


    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the ViewBinding class and every id looked up
        // in FuncTableVisible.
        return R.layout.activity_dev_smart_band_info;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base class reports, so this screen always takes the opposite
        // swipe-back setting.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate has set the content view. ButterKnife then searches
        // the window's decor view for the bound ids.
        ButterKnife.bind(this);
    }
}
