/*
 * Builds a profile page showing the cached user's name, sex and age, avatar, weight and step
 * targets, a consecutive clock-in count, and the bound scale and band with their connection state.
 * Each resume reloads the user, redraws targets from local repositories, asks the service for the
 * clock-in streak, and rebuilds the device rows from stored sensors. That rebuild also sets the
 * three bound flags that the click handler reads. Becoming visible fetches targets from the
 * server, merges and stores them, and redraws through the same update path. Connection text is
 * also pushed in by a scale-protocol callback registered in initData, which is removed in
 * onDestroy, and by EventBus events, registered in onCreateView and unregistered in onDestroyView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.image.ImageLoader;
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
import com.drarebex.senssuncloud.service.BleSmartBand;
import com.drarebex.senssuncloud.ui.activity.BleDeviceInfoActivity;
import com.drarebex.senssuncloud.ui.activity.binddevice.SearchBleScaleActivity;
import com.drarebex.senssuncloud.ui.activity.binddevice.SearchSmartBandActivityV2;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForJeckInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForNewYcInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandInfoActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetStepActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetWeightActivity;
import com.drarebex.senssuncloud.ui.activity.webtab.WebActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.AddWifiScaleInfoActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.DevWifiScaleInfoActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;

public class MineFragment extends MyLazyFragment {
    /**
     * Creates the fragment with no arguments; everything it displays is loaded later from
     * repositories and the service.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * These views are filled by ButterKnife in onCreateView and released through unbinder in
     * onDestroyView, so they are null before binding and after unbinding; the delayed step
     * runnable and the connection callback check for that.
     */
    @BindView(R.id.tv_weight_target)
    TextView tvWeightTarget;
    @BindView(R.id.tv_step_target)
    TextView tvStepTarget;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_sex_age)
    TextView tvSexAge;
    @BindView(R.id.tv_ble_scale)
    TextView tvBleScale;
    @BindView(R.id.tv_ble_scale_status)
    TextView tvBleScaleStatus;
    @BindView(R.id.tv_wifi_scale)
    TextView tvWifiScale;
    @BindView(R.id.tv_wifi_scale_status)
    TextView tvWifiScaleStatus;
    @BindView(R.id.tv_smart_band)
    TextView tvSmartBand;
    @BindView(R.id.tv_smart_band_status)
    TextView tvSmartBandStatus;
    @BindView(R.id.ll_mine_collection)
    LinearLayout llMineCollection;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_clock_in)
    LinearLayout llClockIn;
    @BindView(R.id.tv_clock_in)
    TextView tvClockIn;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_weight_target)
    LinearLayout llWeightTarget;
    @BindView(R.id.ll_step_target)
    LinearLayout llStepTarget;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_xs;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the inherited setting, so this fragment reverses whatever the
        // base class enables by default.
        return !super.isStatusBarEnabled();
    }

    /**
     * update replaces userSet and userTarget from the repositories, and onRestart replaces mUser
     * from the application cache, so each may be null until those run.
     */
    private UserSet userSet;
    private UserTarget userTarget;
    private UserVo mUser;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, and the EventBus registration pairs
        // with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Routes every resume through onRestart, so the profile, targets, streak and device rows
        // are redrawn whenever the fragment returns to the foreground.
        onRestart();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only this visibility hook asks the server for targets; the reply is stored and then
        // drawn by update.
        getUserTarget();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        mUser = ApplicationEx.getmUser(mContext);
        if (null != mUser) {
            tvUserName.setText(mUser.getName());
            // Sex codes 1 and 2 pick the localized word, and any other value clears the text. The
            // age suffix below is appended either way: for sex 2 and age 28 the text becomes the
            // female string, a comma, 28 and the year character.
            switch (mUser.getSex()) {
                case 1:
                    tvSexAge.setText(R.string.male);
                    break;
                case 2:
                    tvSexAge.setText(R.string.female);
                    break;
                default:
                    tvSexAge.setText("");
                    break;
            }
            tvSexAge.setText(tvSexAge.getText() + "," + mUser.getDistanceAge() + "岁");
            // The avatar URL is a fixed file endpoint with the user's stored image name appended
            // as the fileName query value.
            String imgUrl = "http://www.cloud-scale.example/file/getFile.htm?fileName=" + mUser.getImageName();
            ImageLoader.loadCircleImage(ivHead, imgUrl);
        }
        // These run even when no user is cached, so targets, streak and devices still refresh.
        update();
        getContinuousClockInData();
        checkBindDevice();
    }

    private void update() {
        // Reads the current user's targets and settings from local storage on each call;
        // getUserTarget calls this again after saving server values.
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        userSet = UserSetRepository.getUserSetForUserId(mContext);
        if (userTarget != null) {
            // A target weight stored as the exact text "0" means unset and blanks the field; any
            // other text is formatted below.
            if (userTarget.getTargetWeight().equals("0")) {
                tvWeightTarget.setText("");
            } else {
                // Wraps the stored kilogram value; its kg string feeds the unit 0 and unit 3
                // branches.
                CountWeightV2 t = new CountWeightV2(userTarget.getTargetWeight(), "KG", null);
                // The weight unit picks the display. Units 1 and 2 both convert the kilogram
                // target to pounds with one decimal. Unit 3 shows the kg value doubled with the
                // gram-unit label. Unit 0, or any other value, shows kilograms. For example, a
                // target of "60" with unit 3 shows 120.0 followed by the unit text.
                switch (userSet.getWeightUnit()) {
                    case 1:
                        tvWeightTarget.setText(CountWeightV2.getLbWeight("%.1f", new BigDecimal(userTarget.getTargetWeight()).floatValue()) + getString(R.string.unit_lb));
                        break;
                    case 2:
                        tvWeightTarget.setText(CountWeightV2.getLbWeight("%.1f", new BigDecimal(userTarget.getTargetWeight()).floatValue()) + getString(R.string.unit_lb));
                        break;
                    case 3:
                        tvWeightTarget.setText(Float.valueOf(t.getKgWeight()) * 2 + getString(R.string.unit_g));
                        break;
                    case 0:
                    default:
                        tvWeightTarget.setText(t.getKgWeight() + getString(R.string.unit_kg));
                        break;
                }
            }
            // The Handler binds to the calling thread's looper, which is the main thread on both
            // the lifecycle and subscriber paths here; the step target appears 600 ms later.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may have been unbound by the time the delay elapses, so the
                    // runnable returns instead of touching a null view.
                    if (null == tvStepTarget) {
                        return;
                    }
                    // Reads the userTarget field when the runnable runs, so a newer update within
                    // the 600 ms shows the newer value. The same "0" means unset rule applies;
                    // otherwise the step-unit character is appended.
                    if (userTarget.getTargetSteps().equals("0")) {
                        tvStepTarget.setText("");
                    } else {
                        tvStepTarget.setText(userTarget.getTargetSteps() + "步");
                    }
                }
            }, 600);
        }
    }

    @Override
    protected void initView() {
        // Created once here and reused by every wifiScaleDialog call.
        popUpWin = new BasePopUpWin(mContext);
    }

    /**
     * Kept so onDestroy can pass the same listener instance to RemoveOnConnectState.
     */
    private BleCloudProtocolUtils.OnConnectState onConnectState;

    @Override
    protected void initData() {
        // 体重秤连接状态回调
        BleCloudProtocolUtils.getInstance().setOnConnectState(onConnectState = new BleCloudProtocolUtils.OnConnectState() {
            @Override
            public void OnState(boolean b) {
                // The null check covers callbacks that arrive after unbinding; the boolean maps
                // straight to connected or not-connected text.
                if (null == tvBleScaleStatus) return;
                if (b) {
                    tvBleScaleStatus.setText("已连接");
                } else {
                    tvBleScaleStatus.setText("未连接");
                }
            }
        });
    }


    /**
     * Resets all three rows to their bind prompts and clears the flags first, so a device no
     * longer in storage stops showing as bound. If several stored sensors share a type, the later
     * one overwrites the earlier one's name and status.
     */
    private void checkBindDevice() {
        tvBleScale.setText("点击绑定悦衡蓝牙秤");
        tvBleScaleStatus.setText("");
        tvWifiScale.setText("点击绑定悦衡Wifi秤");
        tvWifiScaleStatus.setText("");
        tvSmartBand.setText("点击绑定悦衡智能手环");
        tvSmartBandStatus.setText("");

        haveBindBleSclae = false;
        haveBindWifiSclae = false;
        haveBindSmartBand = false;

        for (DeviceSensor deviceSensor : DeviceSensorRepository.getAllDeviceSensors(mContext)) {
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId()).DataType) {
                case CloudScale:
                    tvBleScale.setText(deviceSensor.getName());
                    haveBindBleSclae = true;
                    // The scale counts as connected when either the connection-based or the
                    // broadcast protocol reports state 2; any other state shows not connected.
                    if (BleCloudProtocolUtils.getInstance().isConnect() == 2 || BroadCastCloudProtocolUtils.getInstance().isConnect() == 2) {
                        tvBleScaleStatus.setText("已连接");
                    } else {
                        tvBleScaleStatus.setText("未连接");
                    }
                    break;
                // Wi-Fi scales get only their name; their status text stays empty.
                case WiFiFatScale:
                    tvWifiScale.setText(deviceSensor.getName());
                    haveBindWifiSclae = true;
                    break;
                // The SportScale type fills the band row, with its status taken from the band
                // service's boolean.
                case SportScale:
                    if (BleSmartBand.getInstance().isConnect()) {
                        tvSmartBandStatus.setText("已连接");
                    } else {
                        tvSmartBandStatus.setText("未连接");
                    }
                    tvSmartBand.setText(deviceSensor.getName());
                    haveBindSmartBand = true;
                    break;
            }
        }
    }

    private void getContinuousClockInData() {
        // Subscription and delivery both run on the main thread, so onNext can set the label
        // directly.
        userService.getContinuousClockInData().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object jsonData) {
                        try {
                            // The reply is round-tripped through JSON text so its integer data
                            // field, the streak in days, can be read. Null or 0 clears the label,
                            // and 5 shows a five-day message. A parse failure is printed and
                            // leaves the previous text.
                            JSONObject object = JSON.parseObject(JSON.toJSON(jsonData).toString());
                            Integer days = object.getInteger("data");
                            if (days == null || days == 0) {
                                tvClockIn.setText("");
                            } else {
                                tvClockIn.setText("已连续打卡" + object.getInteger("data") + "天");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to CustomSubscriber, and the label keeps its old
                        // text.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; the views are unbound right after, so later
        // events must not reach them.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Only checkBindDevice sets these flags. onViewClicked reads them to choose between opening a
     * bound device's info screen and starting a bind flow.
     */
    private boolean haveBindBleSclae = false;
    private boolean haveBindWifiSclae = false;
    private boolean haveBindSmartBand = false;

    /**
     * The annotation lists view ids, some as numbers and some as R constants. The switch handles
     * only the ids it names, so a click on any other listed view does nothing.
     */
    @OnClick({2131298104, 2131298265, R.id.tv_user_name, 2131300589, 2131298305, 2131298298, 2131298285, 2131298269,
            2131298295, 2131298293, 2131298264, 2131298306, 2131298297})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wifi_scale:
                // A bound Wi-Fi scale opens its info screen with the stored sensor passed as an
                // extra; otherwise the add-scale popup appears.
                if (haveBindWifiSclae) {
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.WiFiFatScale.TypeIndex);
                    Intent mIntent = new Intent(mContext, DevWifiScaleInfoActivity.class);
                    mIntent.putExtra("DeviceSensor", deviceSensor);
                    startActivity(mIntent);
                } else {
                    wifiScaleDialog();
                }
                break;
            case R.id.ll_shop:
                // Opens the in-app web view on a fixed shop page with a fixed title.
                Intent intent = new Intent(mContext, WebActivity.class);
                String xhShop = "https://shop.m.jd.com/?shopId=1000002887";
                intent.putExtra("webUrl", xhShop);
                intent.putExtra("title", "悦衡商城");
                startActivity(intent);
                break;
            case R.id.ll_weight_target:
                startActivity(TargetWeightActivity.class);
                break;
            case R.id.ll_step_target:
                startActivity(TargetStepActivity.class);
                break;
            case R.id.ll_ble_scale:
                // The Bluetooth scale uses the same bound or unbound split, looking its sensor up
                // by the CloudScale type index.
                if (haveBindBleSclae) {
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex);
                    Intent mIntent = new Intent(mContext, BleDeviceInfoActivity.class);
                    mIntent.putExtra("DeviceSensor", deviceSensor);
                    startActivity(mIntent);
                } else {
                    startActivity(SearchBleScaleActivity.class);
                }
                break;
            case R.id.ll_smart_band:
                if (haveBindSmartBand) {
                    // Requests phone-state, call-log and contact access, and picks the band screen
                    // in the result handler.
                    new RxPermissions(getActivity())
                            .request(
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.READ_CALL_LOG,
                                    Manifest.permission.READ_CONTACTS
                            )
                            .subscribe(granted -> {
                                Intent mIntent = new Intent();
                                DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                                mIntent.putExtra("DeviceSensor", deviceSensor);
                                // The stored band model picks the screen: two models share one
                                // screen, one model has its own, and three others share a third.
                                // Any other model starts nothing.
                                switch (deviceSensor.getDevice()) {
                                    case YC_BLE_Band:
                                    case CZ_BLE_Band:
                                        mIntent.setClass(mContext, DevSmartBandForJeckInfoActivity.class);
                                        startActivity(mIntent);
                                        break;
                                    case IDO_BLE_Band:
                                        mIntent.setClass(mContext, DevSmartBandInfoActivity.class);
                                        startActivity(mIntent);
                                        break;
                                    case BLE_Band_Scale:
                                    case YC_BLE_Band_2:
                                    case YC_BLE_Band_3:
                                        mIntent.setClass(mContext, DevSmartBandForNewYcInfoActivity.class);
                                        startActivity(mIntent);
                                        break;
                                }
                            });
                } else {
                    startActivity(SearchSmartBandActivityV2.class);
                }
                break;
        }
    }

    /**
     * Created in initView and shared by every wifiScaleDialog call.
     */
    BasePopUpWin popUpWin;

    /**
     * Popup whose content is the Wi-Fi scale add dialog layout, inflated through createPopupById.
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

    private void wifiScaleDialog() {
        // All four listeners are set again each time the dialog is shown, and each new listener
        // replaces the previous one on the same view.
        popUpWin.setPopupGravity(Gravity.BOTTOM);
        popUpWin.showPopupWindow();

        TextView addWifiscaleTv = popUpWin.findViewById(R.id.add_wifiscale_tv);
        TextView addWifiscaleTv2 = popUpWin.findViewById(R.id.add_wifiscale_tv2);
        TextView qrWifiscaleTv = popUpWin.findViewById(R.id.qr_wifiscale_tv);
        TextView cancelTv = popUpWin.findViewById(R.id.cancel_tv);

        // The three add options differ only in their extras. The two typed options name a scale
        // type and pass isQr "false", while the QR option passes only isQr "true". Each one
        // dismisses the popup after starting the activity.
        addWifiscaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                intent.putExtra("ScaleType", "Jmdns");
                intent.putExtra("isQr", "false");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });

        addWifiscaleTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                intent.putExtra("ScaleType", "Iot");
                intent.putExtra("isQr", "false");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });

        qrWifiscaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddWifiScaleInfoActivity.class);
                intent.putExtra("isQr", "true");
                startActivity(intent);
                popUpWin.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpWin.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleSate(ScaleStateEvent scaleState) {
        if (scaleState.which == 2) {
            tvBleScaleStatus.setText("已连接");
        } else {
            tvBleScaleStatus.setText("未连接");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance that initData registered, so the protocol singleton
        // stops calling back into this fragment.
        BleCloudProtocolUtils.getInstance().RemoveOnConnectState(onConnectState);
    }

    /**
     * Builds a request listing every known target key, each wrapped in an object holding only
     * targetKey, and sends it as a JSON string under data. For keys A and B that value is
     * [{"targetKey":"A"},{"targetKey":"B"}].
     */
    private void getUserTarget() {
        JSONArray array = new JSONArray();
        String[] temp = UserTarget.TargetArray;
        for (int i = 0; i < temp.length; i++) {
            JSONObject object = new JSONObject();
            object.put("targetKey", temp[i]);
            array.add(object);
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", array.toString());

        userService
                .getUserTargetsUrl(params)
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object jsonData) {
                        try {
                            // This local array and userTarget shadow the outer array and the
                            // field; the field is refreshed later by update.
                            JSONArray array = JSON.parseArray(JSON.toJSON(jsonData).toString());
                            int n = array.size();
                            // Existing local targets are loaded, or a new UserTarget is used when
                            // none exists, and only keys present in the reply are overwritten.
                            // Unknown keys are skipped, and a null targetKey throws in the switch
                            // and lands in the catch, so nothing is saved.
                            UserTarget userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
                            if (userTarget == null) userTarget = new UserTarget();
                            for (int i = 0; i < n; ++i) {
                                JSONObject object = array.getJSONObject(i);
                                switch (object.getString("targetKey")) {
                                    case "targetWeight":
                                        userTarget.setTargetWeight(object.getString("targetValue"));
                                        break;
                                    case "targetBmi":
                                        userTarget.setTargetBmi(object.getString("targetValue"));

                                        break;
                                    case "targetFat":
                                        userTarget.setTargetFat(object.getString("targetValue"));

                                        break;
                                    case "targetStep":
                                        userTarget.setTargetSteps(object.getString("targetValue"));
                                        break;
                                    case "targetSleep":
                                        userTarget.setTargetSleep(object.getString("targetValue"));
                                        break;
                                }
                            }
                            // Saving before update lets update read the merged values back from
                            // the repository.
                            UserTargetRepository.insertOrUpdate(mContext, userTarget);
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
}
