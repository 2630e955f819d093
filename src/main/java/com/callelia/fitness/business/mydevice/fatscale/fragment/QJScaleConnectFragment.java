/*
 * Drives one body-fat-scale measurement on this screen: it scans for and connects to the scale,
 * parses the reading, gets the body-composition figures from the server, shows them, and saves
 * them. QJScaleBluetoothHelper reports progress as numbered messages to BleHandler, which switches
 * the layouts on the main thread. Message 4 carries the raw reading into AnalysisBodyData.
 * AnalysisBodyData fills mFatScaleBodyDataDto and calls getUserBodyfatData, which hands off to
 * displayBodyData and submitBodyData. connectBle must run before any reading arrives, because it
 * creates the DTO that the parser and the handler read. The wave animation and a delayed runnable
 * start the first scan, and the lifecycle callbacks cancel or repost it.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import jaygoo.widget.wlv.WaveLineView;

/**
 * 智能体脂秤连接
 */
public class QJScaleConnectFragment extends BaseFragment {

    /**
     * ButterKnife binds these views from the layout returned by getLayoutId, so they are usable
     * from init onward; the handler and callbacks below toggle their visibility to move the screen
     * between searching, retry and result states.
     */
    @BindView(R.id.fatscale_connect_waveLineView)
    WaveLineView fatscale_connect_waveLineView;
    @BindView(R.id.fatscale_connect_info_tv)
    TextView fatscale_connect_info_tv;
    @BindView(R.id.fatscale_connect_see_btn)
    TextView fatscale_connect_see_btn;
    @BindView(R.id.fatscale_connect_retry_btn)
    TextView fatscale_connect_retry_btn;
    @BindView(R.id.fatscale_connect_weight_tv)
    TextView fatscale_connect_weight_tv;

    @BindView(R.id.fatscale_connect_ing_layout)
    LinearLayout fatscale_connect_ing_layout;
    @BindView(R.id.fatscale_connect_success_layout)
    LinearLayout fatscale_connect_success_layout;
    @BindView(R.id.fatscale_connect_result_layout)
    LinearLayout fatscale_connect_result_layout;
    @BindView(R.id.fatscale_current_bodytype_btn)
    Button fatscale_current_bodytype_btn;
    @BindView(R.id.fatscale_connect_result_info_layout)
    LinearLayout fatscale_connect_result_info_layout;


    @BindView(R.id.fatscale_connect_bmi_data_layout)
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;
    @BindView(R.id.fatscale_connect_fat_data_layout)
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;
    @BindView(R.id.fatscale_connect_muscle_data_layout)
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;


    /**
     * Used both for the Bluetooth settings screen and the location settings screen, so returning
     * from either one reruns connectBle in onActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;


    /**
     * Filled by getActivityComponent().inject in init; it is null before that call.
     */
    @Inject
    MyDeviceService myDeviceService;

    public static QJScaleConnectFragment newInstance() {
        return new QJScaleConnectFragment();
    }

    /**
     * Custom digit font loaded in init and applied to the weight text.
     */
    private Typeface fontFace;
    /**
     * Current measurement. connectBle replaces it with an empty DTO, AnalysisBodyData fills it,
     * and a successful server lookup replaces it again with the server's copy.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;
    private UserModel user;
    /**
     * Seeded from the profile weight rounded to one decimal, then overwritten by each parsed
     * reading; AnalysisBodyData treats 0 as no valid reading.
     */
    private double mWeight = 0;
    /**
     * Profile height, copied into the DTO and used for the BMI of the ES scale readings.
     */
    private int mHeight = 0;
    private BleHandler mBleHandler;
    private QJScaleBluetoothHelper mQJScaleBluetoothHelper;
    /**
     * True from initBleManager until waveRunnable runs, so onResume knows the first scan is still
     * owed after a pause removed the runnable.
     */
    private boolean mWaveScanPending = false;

    /**
     * Clears the pending flag before scanning, so a later onResume does not start a second scan.
     */
    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            mWaveScanPending = false;
            connectBle();
        }
    };

    /**
     * Injection must come first because getUserBodyfatData and submitBodyData use myDeviceService.
     * initBleManager needs the bound wave view, and the user must be loaded before any reading is
     * parsed.
     */
    @Override
    public void init() {
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        initBleManager();

        user = applicationEx.getCurrentUser();
        mHeight = user.getHeight();
        // With a stored weight of 72.46, DoubleUtil.round(…, 1) gives 72.5, the value mWeight
        // holds until a scale reading replaces it.
        mWeight = DoubleUtil.round(user.getCurrentWeight(), 1);
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
    }

    /**
     * Reposts the first scan only if a pause cancelled it before it ran. A scan that already
     * started is not restarted, because onPause disconnected the devices.
     */
    @Override
    public void onResume() {
        super.onResume();
        fatscale_connect_waveLineView.onResume();
        if (mWaveScanPending) {
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
            fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
        }
    }

    /**
     * Disconnects the scale and drops queued handler messages and the delayed scan, so no view
     * updates arrive while the fragment is in the background.
     */
    @Override
    public void onPause() {
        BleManager.getInstance().disconnectAllDevice();
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.onPause();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    /**
     * Unregisters from RxBus and tears down the wave view, the handler queue and BleManager. Any
     * later scan needs connectBle to rebuild its helpers.
     */
    @Override
    public void onDestroyView() {

        RxBus.getDefault().unregister(this);

        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.release();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        super.onDestroyView();
    }


    /**
     * Creates the handler on the main looper so every helper callback updates views on the UI
     * thread, and gives the helper the application context.
     */
    private void initBleManager() {
        mBleHandler = new BleHandler(getActivity().getMainLooper(), this);
        mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);

        fatscale_connect_waveLineView.setLineColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        fatscale_connect_waveLineView.startAnim();
        // The first scan starts one second after init. onPause and onDestroyView remove this
        // runnable, and onResume posts it again if it has not run.
        mWaveScanPending = true;
        fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
    }

    /**
     * Holds the fragment through a WeakReference so messages still queued do not keep the fragment
     * reachable after it is gone.
     */
    static class BleHandler extends Handler {

        private WeakReference<QJScaleConnectFragment> mActivity;

        public BleHandler(Looper looper, QJScaleConnectFragment activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when the fragment has been collected or BaseFragment marks it
            // destroyed, since the views may no longer exist.
            if (mActivity == null || mActivity.get() == null) {
                return;
            }
            if (mActivity.get().isDestroy) {
                return;
            }
            // The codes are the ones sent by QJScaleBluetoothHelper and by this fragment (2, 6 and
            // 7). Each case sets the whole group of layouts, so the screen state does not depend
            // on which message came before.
            switch (msg.what) {
                case 5: //开始搜索设备
                    mActivity.get().fatscale_connect_info_tv.setText("正在搜索设备，请唤醒脂肪秤~~");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;
                case 6: // 连接超时
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接超时，请重试~~");
                    break;
                case 3: // 连接中
                    mActivity.get().fatscale_connect_info_tv.setText("连接中，请光脚站上秤哦~~");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;

                case 4:   //开始传输数据
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    //收到数据后开始解析
                    mActivity.get().AnalysisBodyData(msg);
                    break;

                case 2: // 传输结束
                    // Reads the DTO created in connectBle. The success layouts appear only when
                    // isUpdate is 1. AnalysisBodyData sends code 2 when the parsed weight is 0,
                    // and that shows the disconnected text with the retry button.
                    if (mActivity.get().mFatScaleBodyDataDto.getIsUpdate() == 1) {
                        mActivity.get().fatscale_connect_waveLineView.stopAnim();
                        mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_ing_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    } else {
                        mActivity.get().fatscale_connect_waveLineView.stopAnim();
                        mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_info_tv.setText("连接已断开，请重试~");
                    }
                    break;

                // Shows the same text as code 4 but parses nothing; only code 4 carries the
                // reading bundle.
                case 1: // 连接成功
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;

                // Sent when the server reports a body-fat percentage of 0. It keeps the result
                // layouts and also reveals the result info layout, which the other cases hide.
                case 7: //显示结果及提示信息
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_waveLineView.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    /**
     * "Again" also makes the wave view visible again (code 7 and displayBodyData hide it) and
     * clears the result layouts. "Retry" only restarts the animation, because the retry states
     * never hid the wave.
     */
    @OnClick({R.id.fatscale_connect_again_btn, R.id.fatscale_connect_see_btn, R.id.fatscale_connect_retry_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fatscale_connect_again_btn:
                fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                connectBle();
                break;
            case R.id.fatscale_connect_see_btn:
                FatScaleResultsActivity.launchActivity(getActivity(), mFatScaleBodyDataDto);
                break;
            case R.id.fatscale_connect_retry_btn:
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                connectBle();
                break;
        }
    }

    /**
     * 连接并搜索体脂秤设备
     */
    public void connectBle() {
        // Hides the body-type button from the previous result and drops any existing connection
        // before starting over.
        fatscale_current_bodytype_btn.setVisibility(View.GONE);
        BleManager.getInstance().disconnectAllDevice();

        // A fresh DTO for every attempt, so values from an earlier reading never leak into the new
        // one.
        mFatScaleBodyDataDto = new FatScaleBodyDataDto();
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Location permission is requested first; if it is denied, a toast is shown and the
        // Bluetooth and location checks are skipped.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGrant -> {
            if (isGrant) {
                // Rebuilds the handler and helper when they are missing, so a scan can start even
                // if initBleManager did not create them.
                if (mBleHandler == null) {
                    mBleHandler = new BleHandler(getActivity().getMainLooper(), this);
                }
                if (mQJScaleBluetoothHelper == null) {
                    mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);
                }
                //先判断蓝牙是否打开
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    // Bluetooth off: cancel moves the screen to the timeout state with a retry
                    // button (code 6). Settings opens the system Bluetooth screen, and on return
                    // connectBle runs again from the top.
                    CommonTipsDialog mOpenBlueDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "请先开启蓝牙。", "前往设置", "取消");
                    mOpenBlueDialog.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOpenBlueDialog.dismiss();
                            mBleHandler.sendEmptyMessage(6);
                        }
                    });
                    mOpenBlueDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOpenBlueDialog.dismiss();

                            //跳转到系统的蓝牙设置
                            Intent enableBtIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivityForResult(enableBtIntent, REQUEST_CODE_OPEN_GPS);
                        }
                    });
                    mOpenBlueDialog.show();
                    return;
                }
                // On API 23 and later the location check is made too, with the same cancel and
                // settings handling; the scan starts only when both checks pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !QJScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                    CommonTipsDialog mOpenGpsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                    mOpenGpsDialog.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOpenGpsDialog.dismiss();
                            mBleHandler.sendEmptyMessage(6);
                        }
                    });
                    mOpenGpsDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOpenGpsDialog.dismiss();

                            //跳转到系统的GPS设置
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                        }
                    });
                    mOpenGpsDialog.show();
                } else {
                    //开始搜索并连接设备
                    mQJScaleBluetoothHelper.startScanAndConnect();
                }

            } else {
                ToastUtils.showShort(R.string.permission_bluetooth_scan);
            }
        });

    }

    /**
     * 解析并显示体脂秤数据
     */
    private void AnalysisBodyData(Message msg) {
        // The reading arrives as a Bundle with the keys "data" and "deviceName"; without a bundle
        // nothing is parsed.
        if (msg == null || msg.getData() == null) {
            return;
        }
        String readMessage = msg.getData().getString("data");
        String deviceName = msg.getData().getString("deviceName");
        LogUtils.i("AnalysisBodyData : readMessage=", readMessage);
        LogUtils.i("AnalysisBodyData : deviceName=", deviceName);
        // User and measurement fields are set before the model check, so they are present
        // whichever scale sent the data.
        mFatScaleBodyDataDto.setDevice(deviceName);
        mFatScaleBodyDataDto.setUserid(user.getServerId());
        mFatScaleBodyDataDto.setAge(user.getAge());
        mFatScaleBodyDataDto.setHeight(mHeight);
        mFatScaleBodyDataDto.setSex(user.getGender());
        mFatScaleBodyDataDto.setRealRecordDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

        // Two scale models are parsed. Any other device name leaves weight and impedance unset and
        // reaches the weight check with the current mWeight.
        if (QJScaleBluetoothHelper.AliWeightName.equals(deviceName)) {
            if (StringUtils.isEmpty(readMessage)) {
                return;
            }
            // Stays 0 for a 22-character frame whose lock flag is neither "00" nor "01", and for
            // frames of any other length.
            double impedance = 0d;
            // A 22-character frame holds weight at characters 6 to 10, impedance at 10 to 16 and
            // the lock flag at 18 to 20. A 40-character frame has the same fields at 22 to 26 and
            // 30 to 36.
            if (readMessage.length() == 22) {
                String lockData = readMessage.substring(18, 20);//锁定数据
                LogUtils.i("AnalysisBodyData : lockData = " + lockData);
                String weightData = readMessage.substring(6, 10);//重量
                LogUtils.i("AnalysisBodyData : weightData = " + weightData);
                // The two-character groups are reversed before conversion: "4c1d" at characters 6
                // to 10 becomes "1d4c", which is 7500 in hexadecimal, and times 0.01 that gives
                // 75.0.
                mWeight = BlueStringUtils.hexToTen(readMessage.substring(8, 10) + readMessage.substring(6, 8)) * 0.01;
                LogUtils.i("AnalysisBodyData : weight = " + mWeight);
                fatscale_connect_weight_tv.setText(DoubleUtil.round(mWeight, 1) + "");
                // With lock "01" the return skips the disconnect and the upload. Only the live
                // weight is shown, and the connection stays open for a later frame.
                if (lockData.equals("01")) {
                    //锁定状态为01时只显示重量
                    return;
                } else if (lockData.equals("00")) {
                    //阻抗
                    impedance = BlueStringUtils.hexToTen(readMessage.substring(14, 16) + readMessage.substring(12, 14) + readMessage.substring(10, 12));
                    LogUtils.i("AnalysisBodyData : impedanceData = " + readMessage.substring(10, 16));
                    LogUtils.i("AnalysisBodyData : impedance = " + impedance);
                }
            } else if (readMessage.length() == 40) {
                // Same order as the short frame: later groups come first, with three groups for
                // impedance and two for weight.
                mWeight = BlueStringUtils.hexToTen(readMessage.substring(24, 26) + readMessage.substring(22, 24)) * 0.01;
                impedance = BlueStringUtils.hexToTen(readMessage.substring(34, 36) + readMessage.substring(32, 34) + readMessage.substring(30, 32));
                LogUtils.i("AnalysisBodyData : impedanceData = " + readMessage.substring(34, 36) + readMessage.substring(32, 34) + readMessage.substring(30, 32));
                LogUtils.i("AnalysisBodyData : impedance = " + impedance);
            }
            // The impedance is stored as the two-leg value; the server lookup later computes the
            // body-composition figures from it.
            mFatScaleBodyDataDto.setWeight(mWeight);
            mFatScaleBodyDataDto.setZTwoLegs(impedance);

        } else if (QJScaleBluetoothHelper.esWeightName.equals(deviceName)) {
            //重量，保留一位小数
            mWeight = Float.parseFloat(String.format(Locale.US, "%.1f", subStringData(readMessage, 6, 10) / 10f).trim());
            //骨量
            double bone = subStringData(readMessage, 14, 16) / 10.0;

            // The ES weight is taken from characters 6 to 10 after the "cf" prefix. For example,
            // "02bc" is 700, /10 gives 70.0, "%.1f" formats it as "70.0", and that is parsed back
            // as 70.0. A frame without "cf" gives weight 0, which sends code 2.
            mFatScaleBodyDataDto.setBMI(BodyDataUtil.caculateBMI(mHeight, mWeight));
            mFatScaleBodyDataDto.setWeight(mWeight);
            //脂肪率百分比
            mFatScaleBodyDataDto.setBodyfatPercentage(subStringData(readMessage, 10, 14) / 10.0);
            //水份百分比
            mFatScaleBodyDataDto.setWaterPercentage(subStringData(readMessage, 22, 26) / 10.0);
            mFatScaleBodyDataDto.setBoneKg(bone);
            //肌肉
            mFatScaleBodyDataDto.setMuscle(subStringData(readMessage, 16, 20) / 10.0);
            //内脏脂肪等级
            mFatScaleBodyDataDto.setVFAL(subStringData(readMessage, 20, 22));
            //基础代谢
            mFatScaleBodyDataDto.setBMR(subStringData(readMessage, 26, 30));
        }
        // A complete reading ends the connection here, before the server call; measuring again
        // goes through connectBle.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // Zero weight means nothing usable was parsed, so the screen shows the disconnected retry
        // state and no server request is made.
        if (mWeight == 0) {
            mBleHandler.sendEmptyMessage(2);
            return;
        }
        // Marks the DTO as a valid measurement before the server lookup.
        mFatScaleBodyDataDto.setIsUpdate(1);
        //解析完成后计算体脂数据
        getUserBodyfatData();

    }

    /**
     * 根据传入的参数获取体脂数据
     */
    private void getUserBodyfatData() {

        // The subscription is added to mRxManager, presumably so BaseFragment can dispose of it
        // with the fragment.
        mRxManager.add(myDeviceService.getUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {
                    @Override
                    protected void responseOnNext(FatScaleBodyDataDto fatScaleBodyDataDto) {
                        // The server's DTO replaces the local one. userid and isUpdate are set
                        // again on it, so the save and the handler's code 2 check see the right
                        // values.
                        mFatScaleBodyDataDto = fatScaleBodyDataDto;
                        mFatScaleBodyDataDto.setUserid(user.getServerId());
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        displayBodyData();
                        submitBodyData();
                        // A body-fat percentage of 0 from the server still gets displayed and
                        // saved. In addition, code 7 reveals the extra result info layout.
                        if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0) {
                            mBleHandler.sendEmptyMessage(7);
                        }
                    }

                    @Override
                    protected void responseOnError(int error, String message) {
                        // Lookup failure shows the same disconnected state as handler code 2, with
                        // a retry button.
                        fatscale_connect_waveLineView.stopAnim();
                        fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                        fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                        fatscale_connect_success_layout.setVisibility(View.GONE);
                        fatscale_connect_result_layout.setVisibility(View.GONE);
                        fatscale_connect_info_tv.setText("连接已断开，请重试~");
                    }
                })
        );
    }

    /**
     * 显示体脂秤数据
     */
    private void displayBodyData() {
        // The weight is shown from the server DTO, rounded to one decimal, replacing the live
        // value set during parsing.
        fatscale_connect_weight_tv.setText(DoubleUtil.round(mFatScaleBodyDataDto.getWeight(), 1) + "");
        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);

        //BMI
        double BMI = mFatScaleBodyDataDto.getBMI();
        // The body-type label comes from the server's BMI rating list. A BMI of 0 or less gets the
        // disabled colour and the grey border instead of the primary colour and the red border.
        FatScaleIndicatorEnums bmiEnum = QJFatScaleUtils.checkBMI(BMI, mFatScaleBodyDataDto.getBMIRatingList());
        int bodyTypeTextColor = 0;
        Drawable buttonBackground = null;
        if (BMI > 0) {
            bodyTypeTextColor = getResources().getColor(com.alveren.stcore.R.color.colorPrimary);
            buttonBackground = getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            bodyTypeTextColor = getResources().getColor(com.alveren.stcore.R.color.text_disable);
            buttonBackground = getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }
        fatscale_current_bodytype_btn.setText(bmiEnum.getName() + "");
        fatscale_current_bodytype_btn.setTextColor(bodyTypeTextColor);
        fatscale_current_bodytype_btn.setBackground(buttonBackground);


        // Each summary view reads its own field from the same DTO, picked by the data-type enum.
        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);


        // Switches to the final result state, the same layouts as handler code 2 on success, with
        // the wave view also hidden.
        fatscale_connect_waveLineView.stopAnim();
        fatscale_connect_waveLineView.setVisibility(View.GONE);
        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 提交体脂数据到服务器
     */
    private void submitBodyData() {
        // Saves the measurement the server lookup returned. The success path posts on RxBus so
        // other screens that listen for these tags can refresh.
        mRxManager.add(myDeviceService.saveUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        RxBus.getDefault().post(0, "TAG_EVENT_ONMAINTABRESELECTED");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHFATSCALEDATA");
                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                        // The new weight is posted so listeners of this tag receive today's value.
                        RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(), "RXBUS_TODAY_WEIGHT");

                    }

                    @Override
                    protected void responseOnError(int error, String message) {
                        // A failed save resets isUpdate to 0. A later handler code 2 would then
                        // show the disconnected retry state instead of the results.
                        mFatScaleBodyDataDto.setIsUpdate(0);
                        ToastUtils.showShort(message);
                    }
                })
        );
    }

    private void updateQQHealth(FatScaleBodyDataDto fatScaleBodyDataDto) {
    }

    /**
     * 数据以"cf"开头时，去掉"cf"后截取[start, end)并按十六进制解析，否则返回0
     */
    private int subStringData(String mData, int start, int end) {
        // Only data starting with "cf" is parsed. start and end count from just after that prefix,
        // so substring(2) is taken first. Other data gives 0.
        if (mData.startsWith("cf")) {
            // Integer.valueOf throws NumberFormatException on non-hex characters, and substring
            // throws when the data is shorter than end plus two.
            return Integer.valueOf(mData.substring(2).substring(start, end), 16);
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on return from either settings screen, whatever the result code, and rechecks the
        // permission, Bluetooth and location before scanning.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {

            connectBle();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale_connect;
    }
}
