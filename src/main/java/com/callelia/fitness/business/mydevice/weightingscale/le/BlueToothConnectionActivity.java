/*
 * Runs the screen that finds and connects a Bluetooth body-fat scale and then passes its reading
 * on. One second after the screen opens, connectBle checks location permission and that Bluetooth
 * is on. On Android 6.0 and later it also checks that location is on, and then asks the scale
 * helper to scan and connect. Progress arrives as integer message codes at BleHandler, which
 * updates the status text and layouts on the main thread. Code 4 carries the reading into
 * displayData, which either returns the weight to the caller or opens the body data screen, and
 * pausing or destroying the screen disconnects every device.
 */
package com.callelia.fitness.business.mydevice.weightingscale.le;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ConnectingView;
import com.callelia.fitness.webview.WebViewActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

// 连接脂肪秤的界面
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BlueToothConnectionActivity extends BaseActivity {

    /**
     * Request code for the system location settings screen; onActivityResult retries the
     * connection when that screen returns.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;    // 打开定位设置的请求码

    // 1. 由@BindView注解进行标注的一些组件 --- 连接失败的布局, 底部的提示(购买体脂秤)
    @BindView(R.id.contect_error_layout)
    RelativeLayout mContectingErrorLayout;   // 连接失败的布局

    @BindView(R.id.contecting_layout)
    RelativeLayout mContectingLayout;       // 连接中的布局

    @BindView(R.id.connecting_view)
    ConnectingView mConnectingView;         // 连接中的动态雷达图

    @BindView(R.id.go_buy_scale_text)       // 连接失败时底部的购买体脂秤
    TextView goBuyScaleText;

    @BindView(R.id.bluetooth_contect_state)  // 顶部的连接状态提示
    TextView bandHintText;

    // 1.1 除此之外的一些
    private QJScaleBluetoothHelper mQJScaleBluetoothHelper;     // 蓝牙秤扫描与连接的工具类
    /**
     * Built on the main looper, so the messages it handles run on the UI thread, where the views
     * may be changed.
     */
    private BleHandler mBleHandler;      // 自定义的一个handler, 注意内置的持有是一个弱引用WeakReference

    // 2. 初始化
    @Override
    protected void init(Bundle savedInstanceState) {
        // The handler and helper are built before initView, whose delayed connectBle call uses
        // them.
        super.init(savedInstanceState);
        initBleManager();
        initView();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("连接脂肪秤");
    }

    private void initView() {
        // Underlines the purchase text so it reads as a link.
        goBuyScaleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        goBuyScaleText.getPaint().setAntiAlias(true);
        // 1. 连接中的动态圆雷达
        mConnectingView = (ConnectingView) findViewById(R.id.connecting_view);

        mConnectingView.setDuration(4000);
        mConnectingView.setSpeed(1000);
        mConnectingView.setStyle(Paint.Style.FILL);
        mConnectingView.setColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        // The radar grows from 15 dp to 140 dp, converted to pixels for this screen's density.
        mConnectingView.setInitialRadius(DisplayUtils.dip2px(this, 15));
        mConnectingView.setMaxRadius(DisplayUtils.dip2px(this, 140));
        // The animation starts at once and the connection attempt follows one second later, posted
        // on the view so it runs on the UI thread.
        mConnectingView.start();
        // 2. 延迟1秒后开始连接
        mConnectingView.postDelayed(() -> connectBle(), 1000);
    }

    private void initBleManager() {
        mBleHandler = new BleHandler(getMainLooper(), this);
        mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getApplication(), mBleHandler);
    }

    // 处理 "前往购买" + "重试" 的按钮事件
    @OnClick({R.id.go_buy_scale_text, R.id.relink})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.go_buy_scale_text:
                forwardBindDevice();
                break;
            case R.id.relink:
                // Retry calls the helper directly rather than connectBle, then swaps the failure
                // layout back for the animated connecting layout.
                mQJScaleBluetoothHelper.startScanAndConnect();
                mContectingLayout.setVisibility(View.VISIBLE);
                mConnectingView.start();
                mContectingErrorLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Drops any existing connections, then requests both location permissions; RxPermissions emits
     * true only when every requested permission is granted.
     */
    public void connectBle() {
        BleManager.getInstance().disconnectAllDevice();

        // 1. 核心代码
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)    // 需要定位权限
                .subscribe(granted -> {
                    if (granted) {
                        // Recreated if absent, so the checks below never use a null handler or
                        // helper.
                        if (mBleHandler == null) {
                            mBleHandler = new BleHandler(getMainLooper(), this);
                        }

                        if (mQJScaleBluetoothHelper == null) {
                            mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getApplication(), mBleHandler);
                        }

                        // 1.1 若没开蓝牙, 则显示失败布局并提示开启蓝牙
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            // Code 6 stops the radar and shows the failure layout through
                            // BleHandler, so this attempt ends without scanning while Bluetooth is
                            // off.
                            mBleHandler.sendEmptyMessage(6);
                            Toast.makeText(this, "请先开启蓝牙", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Bluetooth scanning on Android 6.0 and later needs location turned on, so
                        // the dialog offers either the settings screen or leaving this screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !QJScaleBluetoothHelper.checkGPSIsOpen(this)) { // android6.0以下不用检查GPS定位是否开启
                            // 友情提醒用户需要开启GPS
                            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                                    .setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Cancel closes the whole screen, since no scan can
                                                    // run without location.
                                                    BlueToothConnectionActivity.this.finish();
                                                }
                                            });

                            builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Whatever the user does in settings, onActivityResult calls
                                    // connectBle again, so the dialog reappears if location is
                                    // still off.
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                }
                            });

                            // Not cancelable, so back or a tap outside cannot dismiss it without a
                            // choice.
                            builder.setCancelable(false);
                            builder.show();
                        } else
                            mQJScaleBluetoothHelper.startScanAndConnect();
                    } else {
                        // 提示没有获取定位权限
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location settings request is handled; the result code is ignored and the whole
        // chain of checks runs again.
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                connectBle();
                break;
        }
    }

    // A. 数据接收成功, 携带数据跳转
    private void displayData(Message msg) {
        // The reading travels in the message bundle under the keys data and deviceName.
        if (msg == null || msg.getData() == null) {
            return;
        }

        String s = msg.getData().getString("data");        // 根据key获取秤的数据
        String scaleType = msg.getData().getString("deviceName");

        // 记录设备日志并保存绑定状态
        mQJScaleBluetoothHelper.updataDeviceLog(BlueToothConnectionActivity.this, 0);
        mQJScaleBluetoothHelper.saveBindingState(BlueToothConnectionActivity.this, QJScaleBluetoothHelper.esWeightName, 0);

        // B. 来自减脂中心时, 将体重返回给调用方
        if (getIntent().getStringExtra("fromSlim") != null && getIntent().getStringExtra("fromSlim").equals("true")) {
            // The helper's value for the range 6 to 10 of the reading is divided by ten; for
            // example 653 becomes 65.3.
            float newWeight = mQJScaleBluetoothHelper.subStringData(s, 6, 10) / 10.0f;

            // Locale.US keeps a dot as the decimal separator, so parseFloat can read the formatted
            // text. The value is rounded to one decimal, so 65.27 gives 65.3, and it is stored as
            // a double widened from that float.
            double mWeight = Float.parseFloat(String.format(Locale.US, "%.1f", newWeight).trim());

            Intent intent = new Intent();
            // The raw reading and the rounded weight go back under readMessage and mWeight.
            intent.putExtra("readMessage", s);
            intent.putExtra("mWeight", mWeight);

            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // C. 跳转至目标Activity: BodyPhysiologyActivity
            Intent intent = new Intent(this, BodyPhysiologyActivity.class);
            // The raw reading and scale name are passed on under ReciveData and deviceName, and
            // this screen closes so that back does not return to it.
            intent.putExtra("ReciveData", s);
            intent.putExtra("deviceName", scaleType);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero for both animations turns off the transition effect.
        overridePendingTransition(0, 0);    // 俩都是0
        // Connections and pending handler messages are dropped whenever the screen leaves the
        // foreground, so no status update reaches it while it is paused.
        BleManager.getInstance().disconnectAllDevice();
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BleManager.getInstance().disconnectAllDevice();
        // Destroys the shared BleManager as well as disconnecting.
        BleManager.getInstance().destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_contection;
    }

    // . 静态内部类 + 弱引用 -> 都是基本的自定义handler的处理
    static class BleHandler extends Handler {
        /**
         * Only a weak reference is kept, so queued messages do not keep a finished activity in
         * memory.
         */
        private WeakReference<BlueToothConnectionActivity> mActivity;

        public BleHandler(Looper looper, BlueToothConnectionActivity activity) {
            super(looper);
            mActivity = new WeakReference<BlueToothConnectionActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the activity has been collected or destroyed, because its
            // views may no longer be usable.
            if (mActivity == null || mActivity.get() == null)
                return;
            if (mActivity.get().isDestroyed())
                return;
            // Codes 2 and 6 both show the failure layout, but only 6 stops the radar and only 2
            // changes the status text; any code not listed is ignored.
            switch (msg.what) {
                case 3:    // 连接中
                    mActivity.get().bandHintText.setText("连接中，请光脚站上秤哦~~");
                    break;
                case 2:    // 连接断开
                    mActivity.get().bandHintText.setText("连接已断开，请重试~");
                    mActivity.get().mContectingLayout.setVisibility(View.GONE);
                    mActivity.get().mContectingErrorLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:    // 连接成功
                    mActivity.get().bandHintText.setText("连接成功，正在传输数据~~");
                    break;
                case 4:    // 数据接收完成
                    mActivity.get().bandHintText.setText("数据上传成功~~");
                    // displayData runs before BleManager is torn down and finishes the activity,
                    // so no further scan follows a completed reading.
                    mActivity.get().displayData(msg);
                    BleManager.getInstance().disconnectAllDevice();
                    BleManager.getInstance().destroy();
                    break;
                case 5:    // 正在扫描
                    mActivity.get().bandHintText.setText("正在搜索设备，请唤醒脂肪秤~~");
                    break;
                case 6:    // 停止连接, 显示失败布局
                    mActivity.get().mConnectingView.stop();
                    mActivity.get().mContectingLayout.setVisibility(View.GONE);
                    mActivity.get().mContectingErrorLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the device list to find a purchase link, with a progress dialog shown while the
     * request runs.
     */
    private void forwardBindDevice() {
        showProgressDialog();
        // The stored device_version and the server id are sent with the request.
        applicationEx.getServiceHelper().getFindService().getDeviceList(this, new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) throws Exception {
                super.onSuccess(statusCode, response);
                if (Result.parse(response).OK()) {
                    try {
                        BlueToothConnectionActivity.this.dismissProgressDialog();
                        // optJSONObject returns null when data is missing; the has call then
                        // throws, and the failure toast below is shown.
                        JSONObject dataObject = new JSONObject(response).optJSONObject("data");
                        if (dataObject.has("deviceDetails")) {
                            // 查找购买链接并打开网页
                            DeviceDetailsVO deviceDetailsVO = DeviceDetailsVO.parse(response);
                            List<DeviceDetailsVO> mDeviceDetailsDtos = deviceDetailsVO.getmDeviceDetailsDtos();
                            // The parsed list is cached and its version saved, so later requests
                            // send the new device_version.
                            applicationEx.saveObject(deviceDetailsVO, "http_mall-ws_callelia_com_ws_fit_device_getdevice");
                            applicationEx.setAppConfig("device_version", deviceDetailsVO.getVertion());

                            String buyUrl = "";

                            // Takes the buy link of the first entry whose device id is iBandG1.
                            for (DeviceDetailsVO deviceDetail : mDeviceDetailsDtos) {
                                if ("iBandG1".equals(deviceDetail.getDeviceid())) {
                                    buyUrl = deviceDetail.getBuyUrl();
                                    break;
                                }
                            }
                            // An empty or missing link falls back to the fixed URLs.V4_TB_IBAND
                            // address.
                            buyUrl = StringUtils.isEmpty(buyUrl) ? URLs.V4_TB_IBAND : buyUrl;

                            WebViewActivity.launchActivity(BlueToothConnectionActivity.this, buyUrl);

                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("获取购买链接失败");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, String responseString) {
                super.onFailure(statusCode, error_msg, responseString);
                // On failure the dialog is closed and the server's message shown; the
                // concatenation turns a null message into the text null.
                BlueToothConnectionActivity.this.dismissProgressDialog();
                ToastUtils.showShort(error_msg + "");

            }
        }, applicationEx.getAppConfig("device_version"), applicationEx.getServerId());

    }
}
