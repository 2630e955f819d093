/*
 * Runs the device hub screen, with three rows: a BLE scale, a Wi-Fi scale and a smart band. Each
 * row opens the bound device's detail screen or starts adding one, and a shop link opens
 * WebActivity. On every resume, checkBindDevice resets the three rows to their unbound text and
 * visibility. It then walks every stored DeviceSensor, marks the row for its data type as bound
 * and sets the matching haveBind flag. onViewClicked reads those flags to choose between a detail
 * activity, which gets the DeviceSensor as an extra, and a search screen or the Wi-Fi add popup.
 * Both title bar buttons start MainActivity and finish this screen.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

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

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.ui.activity.BleDeviceInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForJeckInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.SmartBandHomeActivity;
import com.drarebex.senssuncloud.ui.activity.webtab.WebActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.AddWifiScaleInfoActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.DevWifiScaleInfoActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import razerdp.basepopup.BasePopupWindow;

import drarebex.blelib.model.BleDevice;

public class SelectBindDeviceActivity extends MyActivity {

    /**
     * Each device row has a name label and a bind_true/bind_false pair, and checkBindDevice keeps
     * exactly one of each pair visible.
     */
    @BindView(R.id.scale_ble_name_tv)
    TextView scale_ble_name_tv;

    @BindView(R.id.scale_ble_bind_true_tv)
    TextView scale_ble_bind_true_tv;

    @BindView(R.id.scale_ble_bind_false_tv)
    TextView scale_ble_bind_false_tv;

    @BindView(R.id.scale_wifi_name_tv)
    TextView scale_wifi_name_tv;

    @BindView(R.id.scale_wifi_bind_true_tv)
    TextView scale_wifi_bind_true_tv;

    @BindView(R.id.scale_wifi_bind_false_tv)
    TextView scale_wifi_bind_false_tv;

    @BindView(R.id.band_smart_name_tv)
    TextView band_smart_name_tv;

    @BindView(R.id.band_smart_bind_true_tv)
    TextView band_smart_bind_true_tv;

    @BindView(R.id.band_smart_bind_false_tv)
    TextView band_smart_bind_false_tv;


    /**
     * Set by checkBindDevice from the stored sensors and read by onViewClicked. false sends the
     * row to the add flow instead of a detail screen.
     */
    private boolean haveBindBleSclae = false;
    private boolean haveBindWifiSclae = false;
    private boolean haveBindSmartBand = false;

    /**
     * Created once in initData and reused by every wifiScaleDialog call.
     */
    private BasePopUpWin popUpWin;
    /**
     * The "where" intent extra. 0, which is also the default when the extra is absent, shows the
     * title bar's right view; any other value hides it.
     */
    private int where;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bind_device3;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        userService = new RetrofitManager().create(UserService.class);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            where = getIntent().getIntExtra("where", 0);
        }

        if (where != 0) {
            getTitleBar().getRightView().setVisibility(View.GONE);
        } else {
            getTitleBar().getRightView().setVisibility(View.VISIBLE);
        }

        popUpWin = new BasePopUpWin(mContext);

    }

    @Override
    public void onResume() {
        // On a return to this screen, checkBindDevice runs twice: once from the system's onRestart
        // and once through this call. That is harmless because the check resets everything before
        // applying the stored state.
        super.onResume();
        //刷新UI
        onRestart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //每次重新回到该页面都要从新检查下当前绑定设备
        checkBindDevice();
    }

    /**
     * Rebuilds the rows from scratch: defaults first, so a device removed since the last visit
     * shows as unbound again.
     */
    private void checkBindDevice() {
        scale_ble_name_tv.setText("Acme蓝牙体脂秤");
        scale_ble_bind_true_tv.setVisibility(View.GONE);
        scale_ble_bind_false_tv.setVisibility(View.VISIBLE);
        scale_wifi_name_tv.setText("AcmeWiFi体脂秤");
        scale_wifi_bind_true_tv.setVisibility(View.GONE);
        scale_wifi_bind_false_tv.setVisibility(View.VISIBLE);
        band_smart_name_tv.setText("Acme智能手环");
        band_smart_bind_true_tv.setVisibility(View.GONE);
        band_smart_bind_false_tv.setVisibility(View.VISIBLE);

        // The flags are reset along with the labels so that a stale true never survives a removed
        // device.
        haveBindBleSclae = false;
        haveBindWifiSclae = false;
        haveBindSmartBand = false;

        // If several sensors share a data type, the last one in the repository's order sets the
        // row's name. Data types other than these three cases change nothing.
        for (DeviceSensor deviceSensor : DeviceSensorRepository.getAllDeviceSensors(mContext)) {
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId()).DataType) {
                case CloudScale:
                    haveBindBleSclae = true;
                    scale_ble_name_tv.setText(deviceSensor.getName());
                    scale_ble_bind_true_tv.setVisibility(View.VISIBLE);
                    scale_ble_bind_false_tv.setVisibility(View.GONE);
                    break;
                case WiFiFatScale:
                    haveBindWifiSclae = true;
                    scale_wifi_name_tv.setText(deviceSensor.getName());
                    scale_wifi_bind_true_tv.setVisibility(View.VISIBLE);
                    scale_wifi_bind_false_tv.setVisibility(View.GONE);
                    break;
                case SportScale:
                    haveBindSmartBand = true;
                    band_smart_name_tv.setText(deviceSensor.getName());
                    band_smart_bind_true_tv.setVisibility(View.VISIBLE);
                    band_smart_bind_false_tv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves four views, and each device branch acts on the haveBind flag as
     * checkBindDevice last set it.
     */
    @OnClick({R.id.band_smart_rl, R.id.scale_ble_rl, R.id.scale_wifi_rl, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.band_smart_rl:
                if (haveBindSmartBand) {
                    // The band detail screens are opened from the subscriber of the phone-state,
                    // call-log and contacts permission request. Nothing opens until that request
                    // emits.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
                            .subscribe(granted -> {
                                Intent intent = new Intent();
                                // Looks up the SportScale sensor by its TypeIndex, the same type
                                // that set haveBindSmartBand in checkBindDevice.
                                DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                                intent.putExtra("DeviceSensor", deviceSensor);

                                // Three groups of band models map to three detail screens, and a
                                // device value not listed here starts nothing.
                                switch (deviceSensor.getDevice()) {
                                    case IDO_BLE_Band:
                                        intent.setClass(mContext, DevSmartBandInfoActivity.class);
                                        startActivity(intent);
                                        break;
                                    case YC_BLE_Band:
                                    case CZ_BLE_Band:
                                        intent.setClass(mContext, DevSmartBandForJeckInfoActivity.class);
                                        startActivity(intent);
                                        break;
                                    case YC_BLE_Band_2:
                                    case YC_BLE_Band_3:
                                    case BLE_Band_Scale:
                                        intent.setClass(mContext, SmartBandHomeActivity.class);
                                        startActivity(intent);
                                        break;
                                }

                            });
                } else {
                    // No band is bound, so open the band search screen.
                    startActivity(SearchSmartBandActivityV2.class);
                }
                break;
            case R.id.scale_ble_rl:
                if (haveBindBleSclae) {
                    // CloudScale is the type that set haveBindBleSclae, so this fetches a sensor
                    // of the kind the row showed as bound.
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex);
                    Intent intent = new Intent(mContext, BleDeviceInfoActivity.class);
                    intent.putExtra("DeviceSensor", deviceSensor);
                    startActivity(intent);
                } else {
                    startActivity(SearchBleScaleActivity.class);
                }
                break;
            case R.id.scale_wifi_rl:
                if (haveBindWifiSclae) {
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.WiFiFatScale.TypeIndex);
                    Intent intent = new Intent(mContext, DevWifiScaleInfoActivity.class);
                    intent.putExtra("DeviceSensor", deviceSensor);
                    startActivity(intent);
                } else {
                    // No Wi-Fi scale is bound, so offer the add options in a bottom popup instead
                    // of a search screen.
                    wifiScaleDialog();
                }
                break;
            case R.id.tv_shop:
                // WebActivity receives the page address and its title as string extras.
                Intent webIntent = new Intent(mContext, WebActivity.class);
                webIntent.putExtra("webUrl","https://shop.example/?shopId=0000000000");
                webIntent.putExtra("title","Acme商城");
                startActivity(webIntent);
                break;

        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Reached through the right title view, which initData shows only when where is 0.
        startActivityFinish(MainActivity.class);
    }

    /**
     * Shows the reused popup, then looks up its four labels and sets their listeners. Because the
     * popup is reused, each call replaces the listeners set on the previous showing.
     */
    private void wifiScaleDialog() {
        popUpWin.setPopupGravity(Gravity.BOTTOM);
        popUpWin.showPopupWindow();

        TextView addWifiScaleTv = (TextView) popUpWin.findViewById(R.id.add_wifiscale_tv);
        TextView addWifiScaleTv2 = (TextView) popUpWin.findViewById(R.id.add_wifiscale_tv2);
        TextView qrWifiScaleTv = (TextView) popUpWin.findViewById(R.id.qr_wifiscale_tv);
        TextView cancelTv = (TextView) popUpWin.findViewById(R.id.cancel_tv);

        addWifiScaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                // The two add options differ only in ScaleType, "Jmdns" or "Iot". Both pass isQr
                // as the string "false", not a boolean.
                intent.putExtra("ScaleType","Jmdns");
                intent.putExtra("isQr", "false");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });

        addWifiScaleTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                intent.putExtra("ScaleType","Iot");
                intent.putExtra("isQr", "false");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });

        qrWifiScaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                // The QR option sends no ScaleType extra, only isQr as the string "true".
                intent.putExtra("isQr", "true");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpWin.dismiss();
            }
        });

    }

    @Override
    public void onLeftClick(View view) {
        // Title bar back goes straight to MainActivity and finishes this screen; unlike
        // onRightClick, it does not call the super method.
        startActivityFinish(MainActivity.class);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the activity. Its content is
     * the dialog_wifiscale_add layout, whose four labels wifiScaleDialog looks up.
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
