/*
 * Runs a body-fat scale measurement screen. After a one-second delay it checks the location
 * permissions, Bluetooth and the location service, then starts a BLE scan for a device named
 * "IF_B7" and reads weight and impedance from that device's manufacturer-specific advertising
 * data. The scan, dialog and network callbacks report progress by sending numbered messages to a
 * main-looper BleHandler, and the handler switches between the searching, retry and result
 * layouts. When a reading is flagged stable, the scan stops and the record goes to MyDeviceService
 * to compute body data, which is shown, saved, and announced on RxBus. mFatScaleBodyDataDto is the
 * shared record: connectBle replaces it, the scan callback fills it, and the service responses
 * replace or flag it.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.a1anwang.okble.common.OKBLEDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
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
import com.callelia.fitness.qingplus.utils.GBScaleBluetoothHelper;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.qingplus.utils.XSScaleBluetoothHelper;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import jaygoo.widget.wlv.WaveLineView;
import rx.functions.Action1;

/**
 * The handler, the scan manager and the wave animation are created in init, cancelled in onPause
 * and released in onDestroyView.
 */
public class GBScaleConnectFragment extends BaseFragment {

    @BindView(R.id.fatscale_connect_waveLineView)
    WaveLineView fatscale_connect_waveLineView;
    @BindView(R.id.fatscale_connect_retry_btn)
    TextView fatscale_connect_retry_btn;
    @BindView(R.id.fatscale_connect_see_btn)
    TextView fatscale_connect_see_btn;
    @BindView(R.id.fatscale_connect_ing_layout)
    LinearLayout fatscale_connect_ing_layout; //正在连接类
    @BindView(R.id.fatscale_connect_info_tv)
    TextView fatscale_connect_info_tv;
    @BindView(R.id.fatscale_connect_success_layout)
    LinearLayout fatscale_connect_success_layout; //连接成功类,包括结果及label
    @BindView(R.id.fatscale_connect_weight_tv)
    TextView fatscale_connect_weight_tv;
    @BindView(R.id.fatscale_current_bodytype_btn)
    Button fatscale_current_bodytype_btn;
    @BindView(R.id.fatscale_connect_bmi_data_layout)
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;
    @BindView(R.id.fatscale_connect_fat_data_layout)
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;
    @BindView(R.id.fatscale_connect_muscle_data_layout)
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;
    @BindView(R.id.fatscale_connect_result_layout)
    LinearLayout fatscale_connect_result_layout; //结果集布局
    @BindView(R.id.fatscale_connect_result_info_layout)
    LinearLayout fatscale_connect_result_info_layout; //结果统计布局
    /**
     * Stays null until init calls getActivityComponent().inject(this), so no network call may run
     * before init.
     */
    @Inject
    MyDeviceService myDeviceService;
    /**
     * Main-looper handler that turns message codes 1 to 7 into layout states. It is created in
     * initBleManager and again in connectBle if it is null.
     */
    private BleHandler mBleHandler;
    private Typeface fontFace;
    /**
     * Current measurement record. connectBle replaces it with an empty one, the scan callback
     * fills it, and getUserBodyfatData replaces it with the server's copy. Its isUpdate flag
     * chooses the branch of message 2.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;
    private UserModel user;
    /**
     * Starts as the user's stored weight rounded to one decimal. A stable scale reading overwrites
     * it, and a value of exactly 0 stops the server request.
     */
    private double mWeight = 0;
    /**
     * Height from the user profile, copied into each record as its height.
     */
    private int mHeight = 0;

    /**
     * Created on the first granted permission request and given mBleHandler, so it can post to the
     * same handler.
     */
    private GBScaleBluetoothHelper mGBScaleBluetoothHelper;

    /**
     * Built in initBleManager with scanCallBack. It is started at the end of connectBle and
     * stopped on a stable reading, in onPause and in onDestroyView.
     */
    private OKBLEScanManager mOKBLEScanManager;//扫描管理器
    public static GBScaleConnectFragment newInstance() {
        return new GBScaleConnectFragment();
    }

    /**
     * True from the moment initBleManager posts the delayed first connect until waveRunnable runs.
     * onResume uses it to post again the runnable that onPause removed, so the first scan is not
     * lost if the fragment pauses within that second.
     */
    private boolean mWaveScanPending = false;

    /**
     * Clears the pending flag before connecting, so a later onResume does not start a second first
     * connect.
     */
    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            mWaveScanPending = false;
            connectBle();
        }
    };
    @Override
    protected int getLayoutId() {

        return R.layout.fragment_fatscale_connect;
    }

    @Override
    public void init() {
        // Injection must come before any use of myDeviceService. The RxBus registration is undone
        // in onDestroyView.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        // initBleManager only posts the first connect one second later, so user and mHeight set
        // below are ready before the scan callback reads them.
        initBleManager();

        user = applicationEx.getCurrentUser();
        mHeight = user.getHeight();
        mWeight = DoubleUtil.round(user.getCurrentWeight(), 1);

        // Loads a custom font from assets for the large weight figure; the same view shows the
        // live and the final weight.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
    }

    @Override
    public void onResume() {
        super.onResume();

        fatscale_connect_waveLineView.onResume();
        // Removing the runnable first keeps at most one delayed connect queued, even after
        // repeated resumes.
        if (mWaveScanPending) {
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
            fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
        }
    }

    @Override
    public void onPause() {
        // Pending work is cancelled here: the delayed first connect, the queued handler messages
        // and the scan. onResume posts the first connect again if it has not run; anything else
        // needs a button or a settings return.
        BleManager.getInstance().disconnectAllDevice();
        if (null != fatscale_connect_waveLineView) {
            fatscale_connect_waveLineView.onPause();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }

        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }

        // The scan is not restarted on resume; it needs the first-connect runnable, a button or a
        // settings return.
        mOKBLEScanManager.stopScan();
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        RxBus.getDefault().unregister(this);

        if (null != fatscale_connect_waveLineView) {
            fatscale_connect_waveLineView.release();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }

        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }

        // Stops the scan again here for the case where the view is torn down while a scan started
        // after onPause is still running.
        mOKBLEScanManager.stopScan();
        super.onDestroyView();
    }

    private void initBleManager() {
        mOKBLEScanManager = new OKBLEScanManager(getActivity());
        mOKBLEScanManager.setScanCallBack(scanCallBack);


        // The handler uses the main looper so handleMessage can change views even when scan or
        // dialog callbacks send the messages.
        mBleHandler = new BleHandler(getActivity().getMainLooper(), this);

        fatscale_connect_waveLineView.setLineColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        // The wave animation runs while searching. Messages 2, 6 and 7 and displayBodyData stop
        // it.
        fatscale_connect_waveLineView.startAnim();

        //1秒后开始连接
        mWaveScanPending = true;
        // Sets the flag before posting, so onResume can tell that the delayed connect has not run
        // yet.
        fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
    }

    //不会闪退的Handler
    static class BleHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the fragment alive; despite its name, the
         * field holds the fragment.
         */
        private WeakReference<GBScaleConnectFragment> mActivity;

        public BleHandler(Looper looper, GBScaleConnectFragment activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Drops messages once the fragment has been collected or its inherited isDestroy flag
            // is set, so no view is touched after teardown.
            if (mActivity == null || mActivity.get() == null) return;
            if (mActivity.get().isDestroy) return;
            // Codes 1 and 4 give the same "transferring data" state. 3 asks the user to step on
            // the scale, 5 shows searching, 2 and 6 offer a retry, and 7 shows the results with
            // statistics.
            switch (msg.what) {
                case 1:
                    //连接成功，正在传输数据~~
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;

                // In this file, code 2 is sent only when a stable reading has weight 0, just after
                // isUpdate was reset to 0, so that path always takes the retry branch.
                case 2:
                    //连接断开，请重试
                    if (mActivity.get().mFatScaleBodyDataDto.getIsUpdate() == 1) {
                        //说明已经提交成功了，所以让前台显示
                        mActivity.get().fatscale_connect_waveLineView.stopAnim();
                        mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_ing_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    } else {
                        //不知道啥情况，那就重连~~
                        mActivity.get().fatscale_connect_waveLineView.stopAnim();
                        mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_info_tv.setText("连接已断开，请重试~");
                    }
                    break;

                case 3:
                    //设备连接成功，请光脚站上秤测量
                    mActivity.get().fatscale_connect_info_tv.setText("设备连接成功，请光脚站上秤测量");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;

                case 4:
                    //连接成功，正在传输数据~~
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;
                // Sent by connectBle just before the scan starts.
                case 5:
                    //正在搜索设备
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("正在搜索设备，请耐心等待~~");
                    break;
                // Sent when the user cancels the Bluetooth or location dialog; it stops the
                // animation and shows the retry button.
                case 6:
                    //连接超时，请重试
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接超时，请重试~~");
                    break;
                // Sent only from getUserBodyfatData when the body-fat percentage is 0. It also
                // shows the statistics layout, which displayBodyData leaves untouched.
                case 7:
                    //展示结果及结果统计布局
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_waveLineView.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The again button also makes the wave view visible, because displayBodyData and message 7
     * hide it. The retry button only restarts the animation, since the wave view stays visible in
     * the retry states.
     */
    @OnClick({R.id.fatscale_connect_again_btn, R.id.fatscale_connect_retry_btn, R.id.fatscale_connect_see_btn})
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
            case R.id.fatscale_connect_retry_btn:
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                connectBle();
                break;
            case R.id.fatscale_connect_see_btn:
                // Passes the current record, which is still the empty one from connectBle if no
                // measurement has arrived since.
                FatScaleResultsActivity.launchActivity(getActivity(), mFatScaleBodyDataDto);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts a measurement. It hides the BMI button, drops FastBle connections and makes a fresh
     * record, then asks for location permissions. Once they are granted, it checks Bluetooth and,
     * on API 23 and above, the location service, each with a dialog and an early return. Only when
     * both pass does it send code 5 and start scanning. It is called from waveRunnable, both retry
     * buttons and onActivityResult.
     */
    public void connectBle() {
        fatscale_current_bodytype_btn.setVisibility(View.GONE);

        BleManager.getInstance().disconnectAllDevice();

        // A fresh record keeps values from a previous measurement out of the next one.
        mFatScaleBodyDataDto = new FatScaleBodyDataDto();

        RxPermissions mRxPermissions = new RxPermissions(getActivity());
        mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // RxPermissions passes true here only when every requested permission was granted.
                if (aBoolean) {

                    // The handler normally exists from initBleManager; this recreates it if it is
                    // missing.
                    if (mBleHandler == null) {
                        mBleHandler = new BleHandler(getActivity().getMainLooper(), GBScaleConnectFragment.this);
                    }
                    if (mGBScaleBluetoothHelper == null) {
                        mGBScaleBluetoothHelper = new GBScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);
                    }

                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        //提示
                        final CommonTipsDialog mOpenBlueDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "请先开启蓝牙。", "前往设置", "取消");
                        mOpenBlueDialog.setOnNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOpenBlueDialog.dismiss();
                                // Cancelling sends code 6, which leaves the screen in the retry
                                // state.
                                mBleHandler.sendEmptyMessage(6);
                            }
                        });
                        mOpenBlueDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOpenBlueDialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                // Request code 1 equals REQUEST_CODE_OPEN_GPS, so returning from
                                // Bluetooth settings also reruns connectBle and repeats these
                                // checks.
                                startActivityForResult(intent, 1);
                            }
                        });
                        mOpenBlueDialog.show();
                        return;
                    }

                    //判断定位服务是否开启
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!XSScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                            final CommonTipsDialog mOpenGpsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                            mOpenGpsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOpenGpsDialog.dismiss();
                                    mBleHandler.sendEmptyMessage(6);
                                }
                            });
                            mOpenGpsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOpenGpsDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            mOpenGpsDialog.show();
                            return;
                        }
                    }

                    // The "searching" text is set before the scan starts, so scan callbacks that
                    // arrive quickly can overwrite it.
                    mBleHandler.sendEmptyMessage(5);
                    //开始搜索
                    mOKBLEScanManager.startScan();
                } else {
                    // No handler message is sent on denial, so the layouts and animation stay as
                    // they were and only the toast appears.
                    ToastUtils.showShort(R.string.permission_bluetooth_scan);
                }
            }
        });


    }


    /**
     * 获取用户体脂数据
     */
    private void getUserBodyfatData() {
        // Sends the filled record to the service and gets computed body data back. On success the
        // server copy replaces the local record, and its userid and isUpdate are set before it is
        // shown and saved.
        mRxManager.add(myDeviceService.
                getUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {
                    @Override
                    protected void responseOnNext(FatScaleBodyDataDto data) {

                        mFatScaleBodyDataDto = data;
                        mFatScaleBodyDataDto.setUserid(user.getServerId());
                        mFatScaleBodyDataDto.setIsUpdate(1);

                        displayBodyData();
                        // Runs after displayBodyData, so it saves the server copy and not the raw
                        // scale record.
                        submitBodyData();


                        // With a body-fat percentage of 0, message 7 also hides the wave view and
                        // shows the statistics layout. Otherwise only the layouts set by
                        // displayBodyData are visible.
                        if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0) {
                            mBleHandler.sendEmptyMessage(7);
                        }

                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // Sets the same retry state as the else branch of message 2, but directly,
                        // and leaves the statistics layout as it was.
                        fatscale_connect_waveLineView.stopAnim();
                        fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                        fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                        fatscale_connect_success_layout.setVisibility(View.GONE);
                        fatscale_connect_result_layout.setVisibility(View.GONE);
                        fatscale_connect_info_tv.setText("连接已断开，请重试~");
                    }
                }));
    }

    /**
     * 显示身体数据
     */
    private void displayBodyData() {

        // Replaces the live weight from the scan callback with the server weight, rounded to one
        // decimal.
        fatscale_connect_weight_tv.setText(DoubleUtil.round(mFatScaleBodyDataDto.getWeight(), 1) + "");

        //先展示
        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);
        int resTextColor = 0, resBg = 0;
        double bmiValue = mFatScaleBodyDataDto.getBMI();
        // The indicator comes from the BMI and the record's own rating list, and its name labels
        // the button. A BMI of 0 or below gets the gray disabled style instead of the primary
        // colour.
        FatScaleIndicatorEnums fatScaleEnumBMI = QJFatScaleUtils.checkBMI(bmiValue, mFatScaleBodyDataDto.getBMIRatingList());
        if (bmiValue > 0) {
            resTextColor = getResources().getColor(com.alveren.stcore.R.color.colorPrimary);
            resBg = R.drawable.button_red_border_circle_selector;
        } else {
            resTextColor = getResources().getColor(com.alveren.stcore.R.color.text_disable);
            resBg = R.drawable.button_gray_border_circle_selector;
        }
        fatscale_current_bodytype_btn.setText(fatScaleEnumBMI.getName() + "");
        fatscale_current_bodytype_btn.setTextColor(resTextColor);
        fatscale_current_bodytype_btn.setBackground(getResources().getDrawable(resBg));

        // Each layout gets the whole record; the data type picks which value it shows.
        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);

        fatscale_connect_waveLineView.stopAnim();
        fatscale_connect_waveLineView.setVisibility(View.GONE);
        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);

    }


    /**
     * Saves the record. On success it keeps isUpdate at 1 and posts four RxBus events, so other
     * screens refresh and receive today's weight. On failure it sets isUpdate to 0 and shows the
     * server's message.
     */
    private void submitBodyData() {
        mRxManager.add(myDeviceService.
                saveUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {
                        mFatScaleBodyDataDto.setIsUpdate(1);

                        RxBus.getDefault().post(0, "TAG_EVENT_ONMAINTABRESELECTED");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHFATSCALEDATA");
                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                        RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(), "RXBUS_TODAY_WEIGHT");
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // With isUpdate at 0, a later message 2 shows the retry state instead of
                        // the results.
                        mFatScaleBodyDataDto.setIsUpdate(0);
                        ToastUtils.showShort(errorMsg);
                    }
                }));

    }

    /**
     * 去掉"cf"前缀后截取指定区间，按十六进制解析
     * @param scaleString
     * @param padding
     * @param length
     * @return
     */
    private int subStringData(String scaleString, int padding, int length) {
        // Strips a "cf" prefix, then treats the second argument as an end index, not a length. For
        // example, "cf0a1b" with 0 and 2 gives "0a", which is 10. Input without the prefix returns
        // 0; non-hex text makes Integer.valueOf throw.
        int result = 0;
        if (scaleString.startsWith("cf")) {
            String contentString = scaleString.substring(2);
            contentString = contentString.substring(padding, length);
            result = Integer.valueOf(contentString, 16);
        }
        return result;
    }


    /**
     * The value 1 is shared with the Bluetooth settings request, so both returns go through the
     * same case.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 1 reruns connectBle whatever the resultCode, so it checks again
        // whether the user turned Bluetooth or location on.
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                connectBle();
                break;
        }
    }

    private void updateQQHealth(FatScaleBodyDataDto fatScaleBodyDataDto) {
    }


    /**
     * Scan callback set on mOKBLEScanManager in initBleManager. It reads each advertisement and
     * drives the record and the handler messages.
     */
    DeviceScanCallBack scanCallBack = new DeviceScanCallBack() {
        @Override
        public void onStartSuccess() {

        }

        @Override
        public void onFailed(int code) {
            // Only shows toasts; no handler message is sent, so the searching text and animation
            // remain.
            switch (code) {
                case 1:
                    //未打开蓝牙
                    Toast.makeText(getActivity(), "请打开手机蓝牙", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    //不支持蓝牙
                    Toast.makeText(getActivity(), "该设备不支持BLE", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    //没有定位权限
                    Toast.makeText(getActivity(), "请授予位置权限以扫描周围的蓝牙设备", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    //禁止了定位权限
                    Toast.makeText(getActivity(), "位置权限被您永久拒绝,请在设置里授予位置权限以扫描周围的蓝牙设备", Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onBLEDeviceScan(BLEScanResult bleScanResult, int errorCode) {
            BluetoothDevice device = bleScanResult.getBluetoothDevice();
            // Each advertisement from a device named "IF_B7" sends code 3 and then, if
            // manufacturer data is present, code 1. So the text changes on every packet until a
            // stable reading arrives.
            if (!ObjectUtils.isEmpty(device) && !ObjectUtils.isEmpty(device.getName()) && device.getName().equals("IF_B7")) {
                mBleHandler.sendEmptyMessage(3);

                byte[] aData = bleScanResult.getAdvertisingData();
                LogUtils.i(" IF_B7 AdvertisingData: "+ OKBLEDataUtils.BytesToHexString(aData));

                SparseArray<byte[]> data = bleScanResult.getManufacturerSpecificData();

                if (!ObjectUtils.isEmpty(data)) {
                    mBleHandler.sendEmptyMessage(1);
                    // Uses the first manufacturer-specific entry as the scale payload.
                    byte[] newData = data.valueAt(0);
                    String scaleString = OKBLEDataUtils.BytesToHexString(newData);
                    LogUtils.i(" IF_B7 data:" + scaleString);
                    // The hex string is sliced by character: 20 to 23 hold the weight, 24 to 27
                    // the impedance, 28 the stable flag and 29 the unit. It must be at least 30
                    // characters long or substring throws. For example, if hexToTen returns 6543
                    // for the weight field, the weight is 65.43 and is shown as 65.4.
                    String weight = scaleString.substring(20, 24);
                    double we = BlueStringUtils.hexToTen(weight)*0.01 ;
                    LogUtils.i("IF_B7 weight = "+ we);
                    fatscale_connect_weight_tv.setText(DoubleUtil.round(we,1)+"");
                    String impedance = scaleString.substring(24, 28);
                    String statusStable = scaleString.substring(28, 29);
                    String statusUnit = scaleString.substring(29, 30);
                    LogUtils.i(" IF_B7 weight:" + weight + "--impedance:" + impedance + "--statusStable:" + statusStable + "--statusUnit:" + statusUnit);
                    // Only a stable flag equal to uppercase "A" builds the record. This depends on
                    // BytesToHexString producing uppercase digits.
                    if (statusStable.equals("A")) {
                        mBleHandler.sendEmptyMessage(4);
                        mFatScaleBodyDataDto.setDevice(device.getName());
                        mFatScaleBodyDataDto.setUserid(user.getServerId());
                        mFatScaleBodyDataDto.setAge(user.getAge());
                        mFatScaleBodyDataDto.setHeight(mHeight);
                        mFatScaleBodyDataDto.setSex(user.getGender());
                        // isUpdate is set to 1 before any save; the zero-weight branch below sets
                        // it back to 0.
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        mFatScaleBodyDataDto.setRealRecordDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        // Stored unrounded. For example, 6543 from hexToTen becomes 65.43 in the
                        // record, while only the text view shows one decimal.
                        mWeight = BlueStringUtils.hexToTen(weight)*0.01 ;
                        mFatScaleBodyDataDto.setWeight(mWeight);
                        int zTwoLegs = BlueStringUtils.hexToTen(impedance);
                        mFatScaleBodyDataDto.setZTwoLegs(zTwoLegs);

                        // Stops scanning before the request, so later packets from the same scale
                        // do not start another getUserBodyfatData.
                        mOKBLEScanManager.stopScan();
                        //当获取的体重为0时，不发送请求
                        if (mWeight == 0) {
                            mFatScaleBodyDataDto.setIsUpdate(0);
                            mBleHandler.sendEmptyMessage(2);
                        } else {
                            getUserBodyfatData();
                        }

                    }
                }

            }
        }
    };
}
