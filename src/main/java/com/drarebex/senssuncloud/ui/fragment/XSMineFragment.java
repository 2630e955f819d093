/*
 * Shows the user's weight and step targets and whether a Bluetooth scale, a WiFi scale and a smart
 * band are bound, and opens the matching screen when a row is tapped. Each resume reloads the
 * user, redraws the targets from local repositories through update, and rebuilds the bind flags
 * from the stored DeviceSensor rows in checkBindDevice. Each time the fragment becomes visible,
 * getUserTarget fetches targets from the server, saves them locally and calls update again. The
 * Bluetooth scale row's connected state is also changed by a BleCloudProtocolUtils listener
 * registered in initData and by EventBus ScaleStateEvent posts. EventBus registration is tied to
 * view creation and destruction, while the listener is removed in onDestroy.
 */
package com.drarebex.senssuncloud.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.common.MyLazyFragment;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.event.ScaleStateEvent;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.ui.activity.BleDeviceInfoActivity;
import com.drarebex.senssuncloud.ui.activity.binddevice.SearchBleScaleActivity3;
import com.drarebex.senssuncloud.ui.activity.binddevice.SearchSmartBandActivityV2;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForJeckInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForNewYcInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandInfoActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.AddWifiScaleInfoActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.DevWifiScaleInfoActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;

public class XSMineFragment extends MyLazyFragment {

    public static XSMineFragment newInstance() {
        return new XSMineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xsmine;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    /**
     * Returns the inverse of the base class's setting, so this fragment turns the status bar off
     * where the base turns it on, and the reverse.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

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
    @BindView(R.id.weight_target_tv)
    TextView weight_target_tv;
    @BindView(R.id.weight_unit_tv)
    TextView weight_unit_tv;
    @BindView(R.id.step_num_tv)
    TextView step_num_tv;
    /**
     * Both are cached by update; the delayed step runnable reads userTarget when it runs, not when
     * it was posted.
     */
    private UserTarget userTarget;
    private UserSet userSet;
    /**
     * 实体对象
     */
    private UserVo mUser;

    @Override
    public void onResume() {
        super.onResume();
        // Calls onRestart directly, so every resume refreshes the user, the targets and the device
        // rows.
        onRestart();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs a server fetch on every visibility change; a successful reply ends in another
        // update call.
        getUserTarget();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mUser = ApplicationEx.getmUser(mContext);
        update();
        checkBindDevice();
    }

    //身体目标
    private void update() {
        // userSet is read without a null check whenever a target weight other than "0" exists, so
        // a UserSet row must exist in that case.
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        userSet=UserSetRepository.getUserSetForUserId(mContext);
        if (userTarget != null) {
            // The string "0" means no target and shows a blank; the comparison is textual, so a
            // value such as "0.0" is formatted as a weight. getTargetWeight must not be null here.
            if (userTarget.getTargetWeight().equals("0")){
                weight_target_tv.setText("");
            }else {
                // _temp holds the stored value interpreted as kilograms and is used by the gram
                // and default kilogram branches.
                CountWeightV2 _temp= new CountWeightV2(userTarget.getTargetWeight(),"KG",null);

                // Unit codes 1 and 2 both show pounds with one decimal, code 3 doubles the
                // kilogram value and appends the unit_g string, and any other code shows
                // kilograms. For example, if getKgWeight returns "60.0", code 3 shows 120.0
                // followed by unit_g.
                switch (userSet.getWeightUnit()){
                    case 1:
                        // new BigDecimal throws NumberFormatException if the stored target is not
                        // numeric text.
                        weight_target_tv.setText(CountWeightV2.getLbWeight("%.1f",
                                new BigDecimal(userTarget.getTargetWeight()).floatValue())+getString(R.string.unit_lb));
                        break;
                    case 2:
                        weight_target_tv.setText(CountWeightV2.getLbWeight("%.1f",
                                new BigDecimal(userTarget.getTargetWeight()).floatValue())+getString(R.string.unit_lb));
                        break;
                    case 3:
                        weight_target_tv.setText((Float.valueOf(_temp.getKgWeight())*2)+
                                getString(R.string.unit_g));
                        break;
                    default://kg
                        weight_target_tv.setText(_temp.getKgWeight() + getString(R.string.unit_kg));
                        break;
                }
            }
            // The Handler is bound to the calling thread's looper, so the step text is set on the
            // main thread 600 ms later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                  // Returns early if the view was unbound in the meantime, because unbind sets
                  // step_num_tv to null.
                  if (step_num_tv==null){
                        return;
                    }
                    // As with weight, "0" means no step target; otherwise the value is shown with
                    // the steps suffix appended.
                    if (userTarget.getTargetSteps().equals("0")){
                        step_num_tv.setText("");
                    }else{
                        step_num_tv.setText(userTarget.getTargetSteps() + "步");
                    }
                }
            }, 600);
        }
    }

    /**
     * Created once in initView and reused every time the add-WiFi-scale dialog is shown.
     */
    BasePopUpWin popUpWin;

    @Override
    protected void initView() {
        popUpWin=new BasePopUpWin(mContext);
    }

    /**
     * Kept so that onDestroy can remove the exact instance registered with the singleton.
     */
    private BleCloudProtocolUtils.OnConnectState onConnectState;

    @Override
    protected void initData() {
        BleCloudProtocolUtils.getInstance().setOnConnectState(onConnectState = new BleCloudProtocolUtils.OnConnectState() {
            @Override
            public void OnState(boolean isconnect) {
                // The callback can arrive after onDestroyView has nulled the views but before
                // onDestroy removes the listener, so a null view means there is nothing to update.
                if (scale_ble_bind_true_tv==null)return;
                if (isconnect) {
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
     * These flags are set only by checkBindDevice and read by onViewClicked, so they stay as of
     * the last resume.
     */
    private boolean haveBindBleSclae = false;
    private boolean haveBindWifiSclae = false;
    private boolean haveBindSmartBand = false;

    /**
     * Every row is reset to its fixed default name and the unbound state before the scan, so a
     * device removed since the last resume no longer shows as bound.
     */
    private void checkBindDevice() {
        scale_ble_name_tv.setText("香山蓝牙体脂秤");
        scale_ble_bind_true_tv.setVisibility(View.GONE);
        scale_ble_bind_false_tv.setVisibility(View.VISIBLE);

        scale_wifi_name_tv.setText("香山WiFi体脂秤");
        scale_wifi_bind_true_tv.setVisibility(View.GONE);
        scale_wifi_bind_false_tv.setVisibility(View.VISIBLE);

        band_smart_name_tv.setText("香山智能手环");
        band_smart_bind_true_tv.setVisibility(View.GONE);
        band_smart_bind_false_tv.setVisibility(View.VISIBLE);

        haveBindBleSclae = false;
        haveBindWifiSclae = false;
        haveBindSmartBand = false;

        List<DeviceSensor> sensors = DeviceSensorRepository.getAllDeviceSensors(mContext);
        // If several stored sensors map to the same type, the last one in the list sets that row's
        // name.
        for (DeviceSensor sensor : sensors) {
            // The type comes from the device looked up by deviceId. Types other than these three
            // are ignored. SportScale drives the smart band row.
            switch (DeviceSensor.GetDevice(sensor.getDeviceId()).DataType) {
                case CloudScale:
                    haveBindBleSclae = true;
                    scale_ble_name_tv.setText(sensor.getName());
                    scale_ble_bind_true_tv.setVisibility(View.VISIBLE);
                    scale_ble_bind_false_tv.setVisibility(View.GONE);
                    break;
                case WiFiFatScale:
                    haveBindWifiSclae = true;
                    scale_wifi_name_tv.setText(sensor.getName());
                    scale_wifi_bind_true_tv.setVisibility(View.VISIBLE);
                    scale_wifi_bind_false_tv.setVisibility(View.GONE);
                    break;
                case SportScale:
                    haveBindSmartBand = true;
                    band_smart_name_tv.setText(sensor.getName());
                    band_smart_bind_true_tv.setVisibility(View.VISIBLE);
                    band_smart_bind_false_tv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * EventBus is unregistered before unbind nulls the fields, so onScaleSate, which has no null
     * checks, can no longer be called with nulled views. unbind throws if called twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    Unbinder unbinder;
    /**
     * The view is inflated by the base class and then bound. EventBus rejects registering the same
     * subscriber twice, so each call here must be paired with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * For each row, a bound device opens its info screen with the stored DeviceSensor under the
     * "DeviceSensor" extra; otherwise the binding flow starts.
     */
    @OnClick({R.id.scale_ble_rl, R.id.scale_wifi_rl, R.id.band_smart_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scale_ble_rl:
                if (haveBindBleSclae) {
                    // The sensor is looked up again by type index rather than reused from
                    // checkBindDevice.
                    DeviceSensor sensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex);
                    Intent intent = new Intent(mContext, BleDeviceInfoActivity.class);
                    intent.putExtra("DeviceSensor", sensor);
                    startActivity(intent);
                } else {
                    startActivity(SearchBleScaleActivity3.class);
                }
                break;
            case R.id.scale_wifi_rl:
                if (haveBindWifiSclae) {
                    DeviceSensor sensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.WiFiFatScale.TypeIndex);
                    Intent intent = new Intent(mContext, DevWifiScaleInfoActivity.class);
                    intent.putExtra("DeviceSensor", sensor);
                    startActivity(intent);
                } else {
                    wifiScaleDialog();
                }
                break;
            case R.id.band_smart_rl:
                if (haveBindSmartBand) {
                    // The subscriber ignores the granted value, so the band screen opens whether
                    // or not the permissions were granted.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions
                            .request(Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.READ_CALL_LOG,
                                    Manifest.permission.READ_CONTACTS)
                            .subscribe(granted -> {
                                Intent intent = new Intent();
                                DeviceSensor sensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                                intent.putExtra("DeviceSensor", sensor);
                                // The screen is chosen by band model: IDO opens
                                // DevSmartBandInfoActivity, YC and CZ open the Jeck screen, and
                                // YC_2, YC_3 and BLE_Band_Scale open the NewYc screen. Any other
                                // model opens nothing. The sensor must be non-null here.
                                switch (sensor.getDevice()) {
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
                                        intent.setClass(mContext, DevSmartBandForNewYcInfoActivity.class);
                                        startActivity(intent);
                                        break;
                                }
                            });

                } else {
                    startActivity(SearchSmartBandActivityV2.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The popup is shown before its buttons are looked up. Every call sets the listeners again,
     * which replaces the earlier ones, so repeated opens do not stack handlers.
     */
    private void wifiScaleDialog() {
        popUpWin.setPopupGravity(Gravity.BOTTOM);
        popUpWin.showPopupWindow();

        TextView dialog_jmdns = (TextView) popUpWin.findViewById(R.id.add_wifiscale_tv);
        TextView dialog_iot= (TextView) popUpWin.findViewById(R.id.add_wifiscale_tv2);
        TextView dialog_qr = (TextView) popUpWin.findViewById(R.id.qr_wifiscale_tv);
        TextView dialog_cancle = (TextView) popUpWin.findViewById(R.id.cancel_tv);
        dialog_jmdns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                // ScaleType selects the pairing path, "Jmdns" here and "Iot" below. isQr is passed
                // as a string, not a boolean.
                intent.putExtra("ScaleType", "Jmdns");
                intent.putExtra("isQr", "false");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });
        dialog_iot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                intent.putExtra("ScaleType", "Iot");
                intent.putExtra("isQr", "false");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });
        dialog_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                // The QR path sets only isQr "true" and no ScaleType.
                intent.putExtra("isQr", "true");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpWin.dismiss();
            }
        });
    }


    /**
     * Delivered on the main thread. A which value of 2 shows connected, and any other value shows
     * disconnected. It writes the same two views as the BLE listener, so whichever fires last
     * decides the display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleSate(final ScaleStateEvent event) {
        if (event.which == 2) {
            scale_ble_bind_true_tv.setVisibility(View.VISIBLE);
            scale_ble_bind_false_tv.setVisibility(View.GONE);
        } else {
            scale_ble_bind_true_tv.setVisibility(View.GONE);
            scale_ble_bind_false_tv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener from the singleton; without this it would keep a reference to the
        // destroyed fragment.
        BleCloudProtocolUtils.getInstance().RemoveOnConnectState(onConnectState);
    }





    /**
     * Builds a request body that is a JSON array with one {"targetKey": key} object for each
     * UserTarget.TargetArray entry, sent as the "data" form field. For example, two keys k1 and k2
     * give [{"targetKey":"k1"},{"targetKey":"k2"}].
     */
    private void getUserTarget() {
        final JSONArray array = new JSONArray();
        String data = "";
        for (int i = 0; i < UserTarget.TargetArray.length; i++) {
            JSONObject object = new JSONObject();
            object.put("targetKey", UserTarget.TargetArray[i]);
            array.add(object);
        }
        data = array.toString();
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        userService.getUserTargetsUrl(map)
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            // The reply is turned back into JSON text and parsed as an array of
                            // objects carrying targetKey and targetValue.
                            String data = JSONArray.toJSON(o).toString();
                            JSONArray array = JSON.parseArray(data);
                            int count = array.size();
                            UserTarget target = UserTargetRepository.getUserTargetForUserId(mContext);
                            // The existing local row is updated in place, so targets missing from
                            // the reply keep their previous values, and unknown keys are ignored.
                            if (target == null)
                                target = new UserTarget();
                            for (int i = 0; i < count; i++) {
                                JSONObject object = array.getJSONObject(i);
                                switch (object.getString("targetKey")) {
                                    case "targetWeight":
                                        target.setTargetWeight(object.getString("targetValue"));
                                        break;
                                    case "targetBmi":
                                        target.setTargetBmi(object.getString("targetValue"));
                                        break;
                                    case "targetFat":
                                        target.setTargetFat(object.getString("targetValue"));
                                        break;
                                    case "targetStep":
                                        // The server key "targetStep" maps to the steps field that
                                        // update reads.
                                        target.setTargetSteps(object.getString("targetValue"));
                                        break;
                                    case "targetSleep":
                                        target.setTargetSleep(object.getString("targetValue"));
                                        break;
                                }
                            }
                            // The merged target is saved and then redrawn. Any exception is
                            // printed and dropped.
                            UserTargetRepository.insertOrUpdate(mContext, target);
                            update();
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


    /**
     * Inflates dialog_wifiscale_add, which must contain the four ids that wifiScaleDialog looks
     * up; a missing id would make a findViewById result null.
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
