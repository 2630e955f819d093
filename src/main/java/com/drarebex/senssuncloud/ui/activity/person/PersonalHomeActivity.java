/*
 * Personal home screen: it shows the user's name, phone and avatar, the target weight, BMI, fat
 * and steps, the weight unit, and whether a BLE scale, a WiFi scale and a smart band are bound.
 * Each resume rereads the user, target, settings and stored device records. It also registers a
 * BLE connection listener, which onPause removes, and recomputes three bind flags. A tap on a
 * device row uses its flag to open either that device's detail screen with the stored record or a
 * search or add flow; the WiFi add flow goes through a bottom popup. Scale state events also
 * switch the BLE status labels.
 */
package com.drarebex.senssuncloud.ui.activity.person;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.image.ImageLoader;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.event.ScaleStateEvent;
import com.drarebex.senssuncloud.ui.activity.BleDeviceInfoActivity;
import com.drarebex.senssuncloud.ui.activity.binddevice.SearchBleScaleActivity;
import com.drarebex.senssuncloud.ui.activity.binddevice.SearchSmartBandActivityV2;
import com.drarebex.senssuncloud.ui.activity.setting.SetWeightUnitActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForJeckInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.SmartBandHomeActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetStepActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetWeightActivity;
import com.drarebex.senssuncloud.ui.activity.webtab.WebActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.AddWifiScaleInfoActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.DevWifiScaleInfoActivity;
import com.drarebex.senssuncloud.utils.FloatUtil;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;

public class PersonalHomeActivity extends MyActivity {
    @BindView(R.id.target_weight_tv)
    TextView target_weight_tv;
    @BindView(R.id.weight_unit_tv)
    TextView weight_unit_tv;
    @BindView(R.id.target_bmi_tv)
    TextView target_bmi_tv;
    @BindView(R.id.target_fat_tv)
    TextView target_fat_tv;
    @BindView(R.id.target_step_tv)
    TextView target_step_tv;
    @BindView(R.id.scale_ble_name_tv)
    TextView scale_ble_name_tv;
    @BindView(R.id.scale_wifi_name_tv)
    TextView scale_wifi_name_tv;
    @BindView(R.id.band_smart_name_tv)
    TextView band_smart_name_tv;
    @BindView(R.id.scale_ble_bind_false_tv)
    TextView scale_ble_bind_false_tv;
    @BindView(R.id.scale_wifi_bind_false_tv)
    TextView scale_wifi_bind_false_tv;
    @BindView(R.id.band_smart_bind_false_tv)
    TextView band_smart_bind_false_tv;
    @BindView(R.id.scale_ble_bind_true_tv)
    TextView scale_ble_bind_true_tv;
    @BindView(R.id.scale_wifi_bind_true_tv)
    TextView scale_wifi_bind_true_tv;
    @BindView(R.id.band_smart_bind_true_tv)
    TextView band_smart_bind_true_tv;

    @BindView(R.id.personal_name_tv)
    TextView personal_name_tv;
    @BindView(R.id.personal_phone_tv)
    TextView personal_phone_tv;
    @BindView(R.id.personal_avatar_iv)
    CircleImageView personal_avatar_iv;

    /**
     * Current user from ApplicationEx; supplies the displayed name and phone.
     */
    private UserVo mUser;
    /**
     * Popup with the add-WiFi-scale choices. It is created once in initView and reused by every
     * wifiScaleDialog call.
     */
    BasePopUpWin popUpWin;


    private UserTarget userTarget;
    private UserSet userSet;

    /**
     * Bind flags, reset and recomputed by checkBindDevice on each resume. onViewClicked reads them
     * to choose between a device's detail screen and the search or add flow.
     */
    private boolean haveBindBleSclae = false;
    private boolean haveBindWifiSclae = false;
    private boolean haveBindSmartBand = false;
    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_home;
    }

    @Override
    protected void initView() {
        popUpWin = new BasePopUpWin(mContext);
    }

    @Override
    protected void initData() {


    }

    /**
     * Runs every time the screen comes back, so changes made in the unit, target, profile or
     * binding screens opened from here are shown. The BLE connection listener and checkBindDevice
     * both write the same two BLE status labels, and whichever writes last decides what is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        initPersonalInfo();
        initUserTarget();
        checkConnectState();
        checkBindDevice();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // 禁止SwipeBack
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once; every method below that touches views needs them set.
        ButterKnife.bind(this);
    }

    private UserModel userModel;

    /**
     * 初始化个人信息
     */
    private void initPersonalInfo() {
        // Name and phone come from mUser, the avatar URL from the separate UserModel. Both are
        // used without a null check, so a logged-in user is required here.
        mUser = ApplicationEx.getmUser(this);
        userModel = ApplicationEx.getInstance().getCurrentUser();
        ImageLoader.loadCircleImage(personal_avatar_iv,userModel.getAvatarUrl());
        personal_name_tv.setText(mUser.getName());
        personal_phone_tv.setText(mUser.getPhone());
    }




    /**
     * 初始化目标值
     */
    private void initUserTarget() {
        // Both records are looked up for the current user. userSet is read by both switches
        // without a check, so a settings row must exist. A missing target or an empty target
        // weight only skips the target labels, which keep their earlier text.
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        userSet = UserSetRepository.getUserSetForUserId(mContext);
        if (userTarget != null && !ObjectUtils.isEmpty(userTarget.getTargetWeight())) {
            // The stored target weight is a kilogram string. It is wrapped in CountWeightV2 for
            // the pound value and parsed to a Float for the other branches; a non-numeric string
            // makes Float.valueOf throw.
            CountWeightV2 targetWeight = new CountWeightV2(userTarget.getTargetWeight(), "KG", "1");
            Float kf = Float.valueOf(userTarget.getTargetWeight());

            // Codes 1 and 2 take the same branch and show the pound value. Code 3 doubles the
            // kilograms: "60" gives FloatUtil.decimalOne(120.0f) followed by the unit_g text. Code
            // 0 and any unlisted code show the kilogram value.
            switch (userSet.getWeightUnit()) {
                case 1://斤
                    target_weight_tv.setText(targetWeight.getLbWeight() + getString(R.string.unit_lb));
                    break;
                case 2://磅
                    target_weight_tv.setText(targetWeight.getLbWeight() + getString(R.string.unit_lb));
                    break;
                case 3://克
                    target_weight_tv.setText(FloatUtil.decimalOne(kf * 2) + getString(R.string.unit_g));
                    break;
                case 0://公斤
                default:
                    target_weight_tv.setText(FloatUtil.decimalOne(kf) + getString(R.string.unit_kg));
                    break;
            }
            target_bmi_tv.setText(userTarget.getTargetBmi());
            target_fat_tv.setText(userTarget.getTargetFat()+"%");
            target_step_tv.setText(userTarget.getTargetSteps());
        }
        // The unit label is set even when there is no target, using the same code-to-unit mapping
        // as above.
        switch (userSet.getWeightUnit()) {
            case 1://斤
                weight_unit_tv.setText(getString(R.string.unit_lb));
                break;
            case 2://磅
                weight_unit_tv.setText(getString(R.string.unit_lb));
                break;
            case 3://克
                weight_unit_tv.setText(getString(R.string.unit_g));
                break;
            case 0://公斤
            default:
                weight_unit_tv.setText(getString(R.string.unit_kg));
                break;
        }
    }

    /**
     * Kept in a field so onPause can remove the same instance that checkConnectState registered. A
     * new listener replaces it on every resume.
     */
    private BleCloudProtocolUtils.OnConnectState onConnectState;

    /**
     * 判断连接状态
     */
    private void checkConnectState() {
        BleCloudProtocolUtils.getInstance().setOnConnectState(onConnectState = new BleCloudProtocolUtils.OnConnectState() {
            @Override
            public void OnState(boolean isConnect) {
                // Returns without touching the views while they are not bound.
                if (scale_ble_bind_true_tv == null) return;
                if (isConnect) {
                    scale_ble_bind_true_tv.setVisibility(View.VISIBLE);
                    scale_ble_bind_false_tv.setVisibility(View.GONE);
                } else {
                    scale_ble_bind_true_tv.setVisibility(View.GONE);
                    scale_ble_bind_false_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 判断设备绑定情况
     */
    private void checkBindDevice() {
        // All three rows are first reset to placeholder names, the unbound label and false flags.
        // A device removed since the last resume therefore no longer shows as bound, and an empty
        // device list leaves this reset state.
        scale_ble_name_tv.setText("示例蓝牙体脂秤");
        scale_ble_bind_true_tv.setVisibility(View.GONE);
        scale_ble_bind_false_tv.setVisibility(View.VISIBLE);

        scale_wifi_name_tv.setText("示例WiFi体脂秤");
        scale_wifi_bind_true_tv.setVisibility(View.GONE);
        scale_wifi_bind_false_tv.setVisibility(View.VISIBLE);

        band_smart_name_tv.setText("示例智能手环");
        band_smart_bind_true_tv.setVisibility(View.GONE);
        band_smart_bind_false_tv.setVisibility(View.VISIBLE);

        haveBindBleSclae = false;
        haveBindWifiSclae = false;
        haveBindSmartBand = false;

        List<DeviceSensor> alllist = DeviceSensorRepository.getAllDeviceSensors(mContext);
        for (DeviceSensor s : alllist){
            // The device's DataType picks the row: CloudScale is the BLE scale, SportScale the
            // smart band and WiFiFatScale the WiFi scale. Other types are ignored. If two devices
            // share a type, both write the same row and the later one's name stays.
            switch (DeviceSensor.GetDevice(s.getDeviceId()).DataType){
                case CloudScale:
                    haveBindBleSclae = true;
                    scale_ble_name_tv.setText(s.getName());
                    scale_ble_bind_true_tv.setVisibility(View.VISIBLE);
                    scale_ble_bind_false_tv.setVisibility(View.GONE);
                    break;
                case SportScale:
                    haveBindSmartBand = true;
                    band_smart_name_tv.setText(s.getName());
                    band_smart_bind_true_tv.setVisibility(View.VISIBLE);
                    band_smart_bind_false_tv.setVisibility(View.GONE);
                    break;
                case WiFiFatScale:
                    haveBindWifiSclae = true;
                    scale_wifi_name_tv.setText(s.getName());
                    scale_wifi_bind_true_tv.setVisibility(View.VISIBLE);
                    scale_wifi_bind_false_tv.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @OnClick({R.id.band_smart_rl, R.id.device_help_rl, R.id.personal_info_layout, R.id.scale_ble_rl, R.id.scale_wifi_rl,
            R.id.target_bmi_layout, R.id.target_fat_layout, R.id.target_step_layout, R.id.target_weight_layout, R.id.weight_unit_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_info_layout://个人信息
                CompleteUserInfoActivity.launchActivityFromEdit(this);
                break;
            case R.id.weight_unit_rl://计量单位
                ActivityUtils.startActivity(SetWeightUnitActivity.class);
                break;
            case R.id.target_weight_layout://目标体重
                TargetWeightActivity.launchActivity("targetWeight");
                break;
            case R.id.target_bmi_layout://目标BMI
                TargetWeightActivity.launchActivity("targetBmi");
                break;
            case R.id.target_fat_layout://目标体脂率
                TargetWeightActivity.launchActivity("targetFat");
                break;
            case R.id.target_step_layout://目标步数
                ActivityUtils.startActivity(TargetStepActivity.class);
                break;
            case R.id.scale_ble_rl://蓝牙秤
                // When bound, the stored record of that type is passed as the "DeviceSensor" extra
                // to the detail screen; when not bound, the scale search screen opens.
                if (haveBindBleSclae) {
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex);
                    Intent i_first = new Intent(mContext, BleDeviceInfoActivity.class);
                    i_first.putExtra("DeviceSensor", deviceSensor);
                    startActivity(i_first);
                } else {
                    startActivity(SearchBleScaleActivity.class);
                }
                break;
            case R.id.scale_wifi_rl:
                // An unbound WiFi scale opens the bottom popup instead of a search screen.
                if (haveBindWifiSclae) {
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.WiFiFatScale.TypeIndex);
                    Intent i_first = new Intent(mContext, DevWifiScaleInfoActivity.class);
                    i_first.putExtra("DeviceSensor", deviceSensor);
                    startActivity(i_first);
                } else {
                    wifiScaleDialog();
                }
                break;
            case R.id.band_smart_rl:
                if (haveBindSmartBand) {

                    // The band screen opens only once the three-permission request reports back.
                    // The stored band model picks SmartBandHomeActivity,
                    // DevSmartBandForJeckInfoActivity or DevSmartBandInfoActivity, and a model not
                    // listed opens nothing.
                    new RxPermissions(getActivity()).request(Manifest.permission.READ_PHONE_STATE
                            , Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS).subscribe(granted -> {
                        Intent intent = new Intent();
                        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                        intent.putExtra("DeviceSensor", deviceSensor);
                        switch (deviceSensor.getDevice()) {
                            case BLE_Band_Scale:
                            case YC_BLE_Band_3:
                            case YC_BLE_Band_2:
                                intent.setClass(mContext, SmartBandHomeActivity.class);
                                startActivity(intent);
                                break;
                            case CZ_BLE_Band:
                            case YC_BLE_Band:
                                intent.setClass(mContext, DevSmartBandForJeckInfoActivity.class);
                                startActivity(intent);
                                break;
                            case IDO_BLE_Band:
                                intent.setClass(mContext, DevSmartBandInfoActivity.class);
                                startActivity(intent);
                                break;
                        }
                    });
                } else {
                    startActivity(SearchSmartBandActivityV2.class);
                }
                break;

            case R.id.device_help_rl:
                // Opens the help page in WebActivity, passing the page address and its title as
                // extras.
                Intent i_help = new Intent(mContext, WebActivity.class);
                i_help.putExtra("webUrl", "https://wechat.vendor.example/vendor/app/help.do");
                i_help.putExtra("title","帮助");
                startActivity(i_help);
                break;

        }
    }

    /**
     * 弹出框，添加wifi秤
     */
    private void wifiScaleDialog() {
        // The popup is shown before its views are looked up. Listeners are set again on each call
        // and replace those from the previous showing.
        popUpWin.setPopupGravity(Gravity.BOTTOM);
        popUpWin.showPopupWindow();

        TextView add_wifiscale_tv, add_wifiscale_tv2, qr_wifiscale_tv, cancel_tv;
        add_wifiscale_tv = (TextView) popUpWin.findViewById(R.id.add_wifiscale_tv);
        add_wifiscale_tv2 = (TextView) popUpWin.findViewById(R.id.add_wifiscale_tv2);
        qr_wifiscale_tv = (TextView) popUpWin.findViewById(R.id.qr_wifiscale_tv);
        cancel_tv = (TextView) popUpWin.findViewById(R.id.cancel_tv);

        add_wifiscale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two add options differ only in the "ScaleType" extra. isQr is passed as the
                // string "false", not as a boolean.
                Intent i_jmdns = new Intent(mContext, AddWifiScaleInfoActivity.class);
                i_jmdns.putExtra("ScaleType", "Jmdns");
                i_jmdns.putExtra("isQr", "false");
                startActivity(i_jmdns);
                // Each option dismisses the popup after starting its screen.
                popUpWin.dismiss();
            }
        });

        add_wifiscale_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_iot = new Intent(mContext, AddWifiScaleInfoActivity.class);
                i_iot.putExtra("ScaleType", "Iot");
                i_iot.putExtra("isQr", "false");
                startActivity(i_iot);
                popUpWin.dismiss();
            }
        });

        qr_wifiscale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR option sends isQr as "true" and sets no ScaleType extra.
                Intent i_qr = new Intent(mContext, AddWifiScaleInfoActivity.class);
                i_qr.putExtra("isQr", "true");
                startActivity(i_qr);
                popUpWin.dismiss();
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpWin.dismiss();
            }
        });
    }


    /**
     * EventBus handler run on the main thread. When which equals 2 the BLE connected label is
     * shown; any other value shows the unbound label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleSate(ScaleStateEvent event) {
        if (event.which == 2) {
            scale_ble_bind_true_tv.setVisibility(View.VISIBLE);
            scale_ble_bind_false_tv.setVisibility(View.GONE);
        } else {
            scale_ble_bind_true_tv.setVisibility(View.GONE);
            scale_ble_bind_false_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is registered again in onResume.
        BleCloudProtocolUtils.getInstance().RemoveOnConnectState(onConnectState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Popup whose content is inflated from dialog_wifiscale_add; wifiScaleDialog finds its four
     * text views by id. As a non-static inner class it holds a reference to this activity.
     */
    public class BasePopUpWin extends BasePopupWindow {
        public BasePopUpWin(Context context) {
            super(context);
        }

        @Override
        public View onCreateContentView() {
            return createPopupById(R.layout.dialog_wifiscale_add);
        }
    }
}
