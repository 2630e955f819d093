/*
 * Lets the user record a weight, either by dragging a ruler from 20 to 220 or by reading it from a
 * Bluetooth LE scale, and hands it back to the caller as the "weight" result. init seeds the ruler
 * from the "weight" intent extra or the user's stored weight, and the ruler listener keeps mWeight
 * and the label in step. Tapping the scale link opens the device-binding flow when no type-0
 * device is bound; otherwise it requests location permission and starts QJScaleBluetoothHelper,
 * whose status messages arrive on BleHandler. A manual tap, or a reading from either recognized
 * scale, ends in recordWeight, which may also upload the value and then finishes the screen.
 */
package com.callelia.fitness.business.weightmanage;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;
import com.callelia.fitness.util.bluetooth.BluetoothHelper;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.scaleruler.DecimalScaleRulerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TargetApi(18) tells lint to accept the Bluetooth LE calls made by this screen, which belong to
 * API level 18.
 */
@TargetApi(18)
public class SaveWeightActivity extends BaseActivity {

    @BindView(R.id.current_weight_hint_text)
    public TextView iTitleText;
    @BindView(R.id.record_by_iband_text)
    public TextView ibandText;
    @BindView(R.id.select_weight_text)
    TextView selectWeightText;
    @BindView(R.id.ruler_weight)
    DecimalScaleRulerView mWeightRulerView;
    @BindView(R.id.band_hint_text)
    TextView bandHintText;
    Tooltip.TooltipView mTooltipView;
    BleHandler mBleHandler;
    QJScaleBluetoothHelper mQJScaleBluetoothHelper;
    /**
     * Weight shown on the ruler and sent by the record button; the 60 is only a placeholder,
     * because init always overwrites it.
     */
    private float mWeight = 60f;
    private UserModel currentUser;
    /**
     * The true default never takes effect, because init reads the extra with a default of false.
     */
    private boolean isShowIband = true;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_record_weight_window;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // 下划线
        ibandText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ibandText.getPaint().setAntiAlias(true);

        //DecimalScaleRulerView 三个圆圈尺寸 背景线条粗细 标尺间隔 间隔格数 间隔线高度 数值离刻度线高
        mWeightRulerView.setParam(dip2px(8), dip2px(32), dip2px(24), dip2px(14), dip2px(9), dip2px(20));

        currentUser = applicationEx.getCurrentUser();

        // An extra that is absent or exactly 0 counts as not passed, so the user's stored current
        // weight is used instead.
        if (getIntent().getDoubleExtra("weight", 0) != 0) { //传入
            mWeight = (float) getIntent().getDoubleExtra("weight", 0);
        } else {
            mWeight = (float) currentUser.getCurrentWeight();
        }

        // The flag switches the screen between recording today's weight and choosing a target
        // weight; only the first mode offers the scale link.
        isShowIband = getIntent().getBooleanExtra("isShowIband", false);
        if (isShowIband) {
            iTitleText.setText("当前体重");
        } else {
            iTitleText.setText("目标体重");
        }

        selectWeightText.setText(mWeight + "");
        // The ruler starts at mWeight within the range 20 to 220.
        mWeightRulerView.initViewParam(mWeight, 20, 220, 1);
        mWeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                selectWeightText.setText(value + "");
                // The record button reads this field, so it always sends the last value the ruler
                // reported.
                mWeight = value;
            }
        });

        // On a device without BLE support this whole block is skipped, so the link keeps the
        // visibility set in the layout and no tooltip appears.
        if (Utils.isSupportBluetoothLe(SaveWeightActivity.this)) { //支持低功耗蓝牙
            if (isShowIband) {
                ibandText.setVisibility(View.VISIBLE);
                //提示光脚上秤，快速查询体脂率
                if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_WEIGHT_IBAND")) {
                    // The tooltip is built once. Its click stores the opt-out flag so that later
                    // visits skip it, then removes the view.
                    if (mTooltipView == null) {
                        mTooltipView = ToolTipUtils.showToolTipGuide(SaveWeightActivity.this, ibandText, Tooltip.Gravity.BOTTOM, "光脚上秤，快速查询体脂率", v -> {
                            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_WEIGHT_IBAND");
                            mTooltipView.remove();
                        });
                    }
                    mTooltipView.show();
                }
                // The "(已绑定)" or "(未绑定)" suffix uses the same type-0 binding check that onClick
                // uses to choose between scanning and binding.
                if (hasBindDevice()) {
                    ibandText.append("(已绑定)");
                } else {
                    ibandText.append("(未绑定)");
                }
            } else {
                ibandText.setVisibility(View.GONE);
            }
        }

    }

    private int dip2px(int dip) {
        return DisplayUtils.dip2px(SaveWeightActivity.this, dip);
    }

    /**
     * Location permission must be granted and Bluetooth must already be on. Otherwise a toast is
     * shown and nothing else runs. The handler and the helper are created lazily on the first
     * successful tap and reused afterwards, so a repeated tap restarts scanning on the same
     * helper.
     */
    public void connectBle() {
        RxPermissions rxPermission = new RxPermissions(SaveWeightActivity.this);
        rxPermission
                .request(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        //判断是否打开了蓝牙
                        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
                        if (!blueadapter.isEnabled()) {//没有开启蓝牙
                            Toast.makeText(SaveWeightActivity.this, "请先开启蓝牙", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (mBleHandler == null) {
                            // Inside the lambda, this refers to the activity, so the handler holds
                            // the screen itself on the main looper.
                            mBleHandler = new BleHandler(getMainLooper(), this);
                        }
                        if (mQJScaleBluetoothHelper == null) {
                            mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getApplication(), mBleHandler);
                        }

                        mQJScaleBluetoothHelper.startScanAndConnect();
                    } else { // permission denied
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                    }
                });

    }

    /**
     * Turns QJScaleBluetoothHelper status codes into hint text on the main looper. It holds the
     * activity weakly and drops every message once the activity is gone or destroyed. Unknown
     * codes are ignored, and only MSG_DATA goes beyond updating text, by passing the message on to
     * saveWeight.
     */
    static class BleHandler extends Handler {
        private WeakReference<SaveWeightActivity> mActivity;

        public BleHandler(Looper myLooper, SaveWeightActivity activity) {
            super(myLooper);
            mActivity = new WeakReference<SaveWeightActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SaveWeightActivity activity = mActivity.get();
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case BluetoothHelper.MSG_CONNECTED_TRANSFER:
                    mActivity.get().bandHintText.setText("连接成功，正在传输数据~~");
                    break;
                case BluetoothHelper.MSG_DISCONNECTED:
                    mActivity.get().bandHintText.setText("连接已断开");
                    break;
                case BluetoothHelper.MSG_FIND_DEVICE:
                    mActivity.get().bandHintText.setText("连接中，请光脚站上秤哦~~");
                    break;
                case BluetoothHelper.MSG_DATA:
                    mActivity.get().bandHintText.setText("数据上传成功~~");
                    mActivity.get().saveWeight(msg);
                    break;
                case BluetoothHelper.MSG_SEARCH_DEVICE:
                    mActivity.get().bandHintText.setText("正在搜索设备，请唤醒脂肪秤~~");
                    break;
                case BluetoothHelper.MSG_CONNECT_OVERTIME:
                    mActivity.get().bandHintText.setText("未发现设备，请重试~~");
                    break;

            }
        }
    }

    /**
     * Expects a Bundle with "data" (the raw reading as a string) and "deviceName". The device log
     * and the type-0 binding are saved before the name check, so a scale with an unrecognized name
     * is recorded as bound but produces no weight.
     */
    private void saveWeight(Message msg) {
        if (msg != null && msg.getData() != null) {

            String data = msg.getData().getString("data"); // bluetooth info msg

            String deviceId = msg.getData().getString("deviceName"); // bluetooth info msg

            mQJScaleBluetoothHelper.updataDeviceLog(SaveWeightActivity.this, 0);

            mQJScaleBluetoothHelper.saveBindingState(SaveWeightActivity.this, deviceId, 0);

            if (QJScaleBluetoothHelper.esWeightName.equals(deviceId)) {

                // The helper reads characters 6 to 10 as the weight in tenths. For example, a
                // value of 652 divided by 10 gives 65.2. Formatting to one decimal with Locale.US
                // removes float noise and guarantees a '.' separator, so parseFloat succeeds under
                // any device locale.
                float weight = mQJScaleBluetoothHelper.subStringData(data, 6, 10);

                float weightFinal = weight / 10f;

                weightFinal = Float.parseFloat((String.format(Locale.US, "%.1f", weightFinal).trim()));


                //提交称重记录
                recordWeight(DoubleUtil.decimalOne(weightFinal));

            } else if (QJScaleBluetoothHelper.AliWeightName.equals(deviceId)) {

                LogUtils.e("weightlog", "save Weight data : " + data);

                // The weight is a little-endian 16-bit hex value in hundredths. The low byte
                // (characters 22 to 24) and the high byte (characters 24 to 26) are swapped into
                // high-low order before conversion. For example, low "4C" and high "19" give
                // "194C" = 6476, and 6476 × 0.01 = 64.76, which then goes through decimalOne.
                double weightFinal = 0.01 * BlueStringUtils.hexToTen(data.substring(24, 26) + data.substring(22, 24));

                recordWeight(DoubleUtil.decimalOne(weightFinal));

                LogUtils.e("weightlog", "weight = " + weightFinal);

            }

        }
    }

    /**
     * Handles the three views wired in SaveWeightActivity_ViewBinding: record, close and the scale
     * link.
     */
    @OnClick({R.id.record_weight_button, R.id.close_img, R.id.record_by_iband_text})
    public void onClick(View view) {
        switch (view.getId()) {
            //记录体重按钮
            case R.id.record_weight_button:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e0");
                // Going through the float's string keeps the decimal that was shown. For example,
                // 65.3f becomes 65.3 instead of the widened 65.30000305….
                recordWeight(new BigDecimal(String.valueOf(mWeight)).doubleValue());
                break;
            case R.id.close_img:
                finish();
                break;
            case R.id.record_by_iband_text:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e1");
                // 判断是否绑定蓝牙设备
                if (!hasBindDevice()) {
                    forwardBindDevice();
                } else {
                    connectBle();
                }
                break;
        }

    }

    /**
     * Fetches the device list, sending the cached "device_version". It caches the response object
     * and its version, then opens WeightingScaleGuideActivity with the buy link of the "iBandG1"
     * entry, or "" when there is none, and closes this screen.
     */
    private void forwardBindDevice() {
        showProgressDialog();
        applicationEx.getServiceHelper().getFindService().getDeviceList(SaveWeightActivity.this, new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) throws Exception {
                super.onSuccess(statusCode, content);

                if (Result.parse(content).OK()) {
                    try {
                        SaveWeightActivity.this.dismissProgressDialog();

                        JSONObject jsonObject = new JSONObject(content);
                        // A successful response without deviceDetails stops here without
                        // navigating.
                        if (!jsonObject.optJSONObject("data").has("deviceDetails"))
                            return;

                        DeviceDetailsVO devices = DeviceDetailsVO.parse(content);

                        List deviceDetailsDtos = devices.getmDeviceDetailsDtos();
                        applicationEx.saveObject(devices, "http_mall-ws_callelia_com_ws_fit_device_getdevice");
                        applicationEx.setAppConfig("device_version", devices.getVertion());

                        String buyUrl = "";
                        for (DeviceDetailsVO deviceDetail : (List<DeviceDetailsVO>) deviceDetailsDtos) {
                            if ("iBandG1".equals(deviceDetail.getDeviceid())) {
                                buyUrl = deviceDetail.getBuyUrl();
                                break;
                            }
                        }

                        //进入绑定者壳指引页面
                        Intent intent = new Intent(SaveWeightActivity.this, WeightingScaleGuideActivity.class);
                        intent.putExtra("buyUrl", buyUrl);
                        startActivity(intent);
                        finish();

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, String errorMessage) {
                super.onFailure(statusCode, content, errorMessage);

                SaveWeightActivity.this.dismissProgressDialog();

                ToastUtils.showShort("" + content);
            }
        }, applicationEx.getAppConfig("device_version"), applicationEx.getServerId());
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭界面切换动画
        overridePendingTransition(0, 0);
        // Drops status messages already queued when the screen goes to the background. Messages
        // posted after this point are still handled on return.
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects every BLE device and tears down the shared BleManager when the screen goes
        // away.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * 是否绑定了iband。
     */
    private boolean hasBindDevice() {
        // Type 0 is the same value saveWeight passes to saveBindingState, so a scale reading turns
        // this check true on later visits.
        return ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByType(0).size() > 0;
    }

    /**
     * 记录体重
     */
    private void recordWeight(final double weight) {
        UserWeightHistoryModel model = new UserWeightHistoryModel();
        model.setUserId(currentUser.getServerId());
        model.setWeight(weight);
        model.setWeightTime(DateUtils.getCurrentLong());
        model.setWeightDate(DateUtils.getCurrentDate());

        //只有用户绑定腾讯qq健康时,执行腾讯qq健康的数据上传
        if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) &&
                !applicationEx.getAppConfig("accesstoken").equals("0") &&
                !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) &&
                !applicationEx.getAppConfig("openid").equals("0")) {

            // The upload runs only when the stored access token and openid are both non-empty and
            // not "0". Only weight and BMI are known, so the body-composition fields are sent as
            // zero.
            double bmi = 0;
            String today = DateUtils.getCurrentDate("yyyy-MM-dd");
            long dayLong = DateUtils.date2long(today, "yyyy-MM-dd");
            //创建一个时间对象,存放体重,bmi
            BlueToothWeightingModel data = new BlueToothWeightingModel();
            data.setUserId(currentUser.getServerId());
            data.setAge(currentUser.getAge());
            data.setHeigh(currentUser.getHeight());
            data.setSex(currentUser.getGender());
            data.setIsUpdate(0);
            data.setRecordDate(dayLong);                                    //当天的记录时间
            data.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));    //当天的记录时间(年月日形式)

            bmi = caculateBMI(weight, currentUser.getHeight());
            data.setRbmi(bmi);
            data.setRweight(weight);
            data.setRbodyfat(0.0);
            data.setRbodywater(0.0);
            data.setRbone(0.0);
            data.setRmuscle(0.0);
            data.setRvisceralfat(0.0);
            data.setRbmr(0);

            //上传称重记录到腾讯qq健康
            UpdateToQqHealthHelper updateToQqHealthHelper = new UpdateToQqHealthHelper(SaveWeightActivity.this);
            // UpdateToQqHealthHelper receives the model together with applicationEx.
            updateToQqHealthHelper.createWeightDataToQQHeath(data, applicationEx);

        }

        // Both the manual path and the scale path return the weight as the double extra "weight"
        // with RESULT_OK, and this screen closes right after.
        Intent intent = new Intent();
        intent.putExtra("weight", weight);
        setResult(Activity.RESULT_OK, intent);
        finish();

        ValidationHttpResponseHandler responseHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String content, String errorMessage) {
                super.onFailure(statusCode, content, errorMessage);
                ToastUtils.showShort("记录失败，请重新记录");
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                SaveWeightActivity.this.dismissProgressDialog();
                result.OK();
            }
        };
    }

    /**
     * Sends the weight and user id to the personal-info service. Only an OK result updates the
     * in-memory user and the local DB, so a failed call leaves the stored weight unchanged. A
     * JSONException while building params is printed, and the request is still sent.
     */
    private void updateUserModelCurrentWeight(final double todayWeight) {
        JSONObject params = new JSONObject();
        try {
            params.put("weight", todayWeight);
            params.put("userid", applicationEx.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final UserModel user = applicationEx.getCurrentUser();

        ValidationHttpResponseHandler responseHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                if (result.OK()) {
                    user.setCurrentWeight(todayWeight);
                    applicationEx.getDBService().updateUser(user);
                }
                super.onComplete(result);
            }
        };
        applicationEx.getServiceHelper().getMyService().setPersonalInfo(SaveWeightActivity.this, responseHandler, params);
    }

    /**
     * Height is in centimetres, so weight × 10000 / height² gives a BMI for a weight in kilograms.
     * For example, 65 and 170 give 650000 / 28900 = 22.49…, which formats to 22.5. A height of 0
     * or below leaves 0, which formats as ".0" and parses back to 0.0. The US symbols keep a '.'
     * separator so that parseDouble succeeds.
     */
    private double caculateBMI(double weight, int heigh) {
        double bmi = 0.0f;
        DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        if (heigh > 0) {
            bmi = weight * 10000 / (heigh * heigh);
        }
        bmi = Double.parseDouble(df.format(bmi));
        return bmi;
    }
}
