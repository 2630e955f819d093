/*
 * Runs a body-fat scale measurement screen: it scans for and connects to a scale over Bluetooth,
 * parses the scale's hex packets into a weight and an impedance, sends them to a server for
 * body-fat analysis, shows the result and then saves it. A handler on the main looper receives
 * numbered status messages and switches between the searching, connected, retry and result
 * layouts. The measurement object is created fresh for each connection attempt and filled by the
 * packet parser. It is then replaced by the server response, and the display and save steps both
 * read it. Lifecycle callbacks cancel the delayed first scan and the pending handler messages, and
 * they disconnect the BLE devices so no callbacks reach a paused or destroyed view.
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

public class XSScaleConnectFragment extends BaseFragment {

    /**
     * One request code is used for both the Bluetooth settings screen and the location settings
     * screen. onActivityResult retries the connection on either, whatever the result code.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    @BindView(R.id.fatscale_connect_waveLineView)
    WaveLineView fatscale_connect_waveLineView;
    @BindView(R.id.fatscale_connect_retry_btn)
    TextView fatscale_connect_retry_btn;
    @BindView(R.id.fatscale_connect_weight_tv)
    TextView fatscale_connect_weight_tv;
    @BindView(R.id.fatscale_connect_info_tv)
    TextView fatscale_connect_info_tv;

    @BindView(R.id.fatscale_connect_bmi_data_layout)
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;
    @BindView(R.id.fatscale_connect_fat_data_layout)
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;
    @BindView(R.id.fatscale_connect_muscle_data_layout)
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;

    @BindView(R.id.fatscale_connect_ing_layout)
    LinearLayout fatscale_connect_ing_layout;
    @BindView(R.id.fatscale_connect_success_layout)
    LinearLayout fatscale_connect_success_layout;
    @BindView(R.id.fatscale_connect_result_layout)
    LinearLayout fatscale_connect_result_layout;

    @BindView(R.id.fatscale_connect_result_info_layout)
    LinearLayout fatscale_connect_result_info_layout;

    @BindView(R.id.fatscale_connect_see_btn)
    TextView fatscale_connect_see_btn;
    @BindView(R.id.fatscale_current_bodytype_btn)
    Button fatscale_current_bodytype_btn;
    /**
     * Filled by the activity component in init. The server analysis and save calls depend on it,
     * so the injection must happen before any measurement completes.
     */
    @Inject
    MyDeviceService myDeviceService;
    private UserModel user;
    private XSScaleBluetoothHelper mXSScaleBluetoothHelper;
    private BleHandler mBleHandler;
    private Typeface fontFace;
    /**
     * Seeded in init from the stored user's current weight, rounded to one decimal. It is
     * overwritten only by a weight packet whose state field passes the check in AnalysisBodyData.
     */
    private double mWeight = 0;
    private int mHeight = 0;
    /**
     * Starts null and is created by connectBle. The parser fills it, the server response replaces
     * it, and the see-results button reads it. Handler status 2 reads its update flag, so
     * connectBle must have run before that message arrives.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;
    private boolean mWaveScanPending = false;


    public static XSScaleConnectFragment newInstance() {
        return new XSScaleConnectFragment();
    }

    /**
     * Injection comes first so that myDeviceService exists. initBleManager then starts the wave
     * animation and schedules the first scan before the user fields are read.
     */
    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        initBleManager();
        user = applicationEx.getCurrentUser();
        mHeight = user.getHeight();
        // Rounded to one decimal, the same precision as the weights shown on screen.
        mWeight = DoubleUtil.round(user.getCurrentWeight(), 1);
        // The custom font is applied to the large weight readout only.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale_connect;
    }

    @Override
    public void onResume() {
        super.onResume();
        fatscale_connect_waveLineView.onResume();
        // A scan that was scheduled but cancelled by onPause before it ran is rescheduled here
        // with the same 1000 ms delay. Removing the callback first keeps a second copy from being
        // queued.
        if (mWaveScanPending) {
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
            fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
        }
    }

    @Override
    public void onPause() {
        // Dropping every BLE connection on pause means no device data is parsed while the screen
        // is hidden. The user restarts with retry or again.
        BleManager.getInstance().disconnectAllDevice();
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.onPause();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        if (mBleHandler != null) {
            // Passing null removes every pending message and callback, so no status update changes
            // the views after the pause.
            mBleHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    /**
     * Unlike onPause, this also releases the wave view and destroys the BLE manager, ending the
     * whole Bluetooth session for this screen.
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
     * Creates the handler before the helper, because the helper is given the handler and reports
     * its status through it.
     */
    private void initBleManager() {
        // Bound to the activity's main looper, so every status message is handled on the UI thread
        // and may touch views directly.
        mBleHandler = new BleHandler(getActivity().getMainLooper(), this);
        mXSScaleBluetoothHelper = new XSScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);
        fatscale_connect_waveLineView.setLineColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        fatscale_connect_waveLineView.startAnim();
        // The first scan starts 1000 ms after setup, once the wave animation is running. onPause
        // and onDestroyView remove this runnable, and onResume posts it again if it has not run.
        mWaveScanPending = true;
        fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
    }

    /**
     * The three buttons differ in how much of the screen they reset before calling connectBle.
     */
    @OnClick({R.id.fatscale_connect_again_btn, R.id.fatscale_connect_see_btn, R.id.fatscale_connect_retry_btn})
    public void onClick(View view) {

        switch (view.getId()) {

            // After a finished measurement, displayBodyData hides the wave view, so this button
            // makes it visible again and hides the result layouts before scanning anew.
            case R.id.fatscale_connect_again_btn:
                fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                connectBle();
                break;

            // Retry is shown only while the wave view is still visible, so restarting the
            // animation is enough here.
            case R.id.fatscale_connect_retry_btn:
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                connectBle();
                break;

            // Opens the detailed results with the measurement last returned by the server.
            case R.id.fatscale_connect_see_btn:
                FatScaleResultsActivity.launchActivity(getActivity(), mFatScaleBodyDataDto);
                break;
        }
    }


    /**
     * Posted once from initBleManager and possibly again from onResume. The first scan therefore
     * runs about one second after the view is set up or resumed.
     */
    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag before connecting keeps onResume from scheduling a second scan
            // after this one has started.
            mWaveScanPending = false;
            connectBle();
        }
    };

    /**
     * Each attempt drops any current connection and starts a new empty measurement. It then
     * requests location permission, checks that Bluetooth is on and, on Android M and later, that
     * location is on, before the helper starts scanning.
     */
    public void connectBle() {
        fatscale_current_bodytype_btn.setVisibility(View.GONE);
        BleManager.getInstance().disconnectAllDevice();
        // A fresh object means the fields and update flag of a previous measurement do not leak
        // into this attempt.
        mFatScaleBodyDataDto = new FatScaleBodyDataDto();


        // Bluetooth scanning needs location permission. If either permission is refused, the user
        // only sees a toast and no scan starts.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe( granted -> {
                    if (granted) {
                        // The handler or helper is rebuilt here if it is missing, so the scan
                        // always has somewhere to report its status.
                        if (mBleHandler == null) {
                            mBleHandler = new BleHandler(getActivity().getMainLooper(), this);
                        }
                        if (mXSScaleBluetoothHelper == null) {
                            mXSScaleBluetoothHelper = new XSScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);
                        }
                        // If Bluetooth is off, the user is offered the Bluetooth settings.
                        // Cancelling sends status 6, which stops the animation and shows the retry
                        // button.
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            final CommonTipsDialog mOpenBlueDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "请先开启蓝牙。", "前往设置", "取消");
                            mOpenBlueDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOpenBlueDialog.dismiss();
                                    // Status 6 moves the screen into its retry state, so a
                                    // cancelled dialog does not leave the search animation
                                    // running.
                                    mBleHandler.sendEmptyMessage(6);
                                }
                            });
                            mOpenBlueDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOpenBlueDialog.dismiss();
                                    Intent enableBtIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    // When the user returns from settings, onActivityResult calls
                                    // connectBle again, and the checks run once more.
                                    startActivityForResult(enableBtIntent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            mOpenBlueDialog.show();
                        } else {
                            // From Android M onward, BLE scan results also need location services
                            // to be on, so the check runs only on those versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (XSScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                                    mXSScaleBluetoothHelper.startScanAndConnect();
                                } else {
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
                                            Intent enableBtIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(enableBtIntent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    });
                                    mOpenGpsDialog.show();
                                }
                            } else {
                                // Below Android M no location check is needed, so scanning starts
                                // as soon as Bluetooth is on.
                                mXSScaleBluetoothHelper.startScanAndConnect();
                            }
                        }
                    } else {
                        // Permission refusal only shows a toast. The wave animation keeps running
                        // and the retry button stays as it was.
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                    }
                });

    }

    /**
     * Static, with only a weak reference to the fragment, so queued messages do not keep a
     * finished fragment alive. It maps numbered status codes to screen states.
     */
    static class BleHandler extends Handler {

        private WeakReference<XSScaleConnectFragment> mActivity;

        public BleHandler(Looper looper, XSScaleConnectFragment activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment has been collected are dropped.
            if (mActivity == null || mActivity.get() == null) {
                return;
            }
            // This also drops messages once the base fragment marks itself destroyed, even when
            // the object is still reachable.
            if(mActivity.get().isDestroy){
                return;
            }
            switch (msg.what) {
                // A connected state: the progress layout stays visible and every other layout is
                // hidden.
                case 1:
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;
                // A disconnect. It ends in either the result state or the retry state, depending
                // on whether a measurement was completed.
                case 2:
                    // The update flag is set to 1 only by a parsed impedance packet or a server
                    // response. A disconnect with any other value counts as a failed attempt, and
                    // the retry button is shown.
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
                // A ready state: the info text changes and the layouts match status 1.
                case 3:
                    mActivity.get().fatscale_connect_info_tv.setText("设备连接成功，请光脚站上秤测量");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;
                // A data packet. The layouts are set as for status 1, and the message's bundle is
                // passed to the parser.
                case 4:
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    mActivity.get().AnalysisBodyData(msg);
                    break;
                // A searching state: only the info text differs from status 1.
                case 5:
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("正在搜索设备，请耐心等待~~");
                    break;
                // A timeout or cancel state. It is sent both by the helper and by the settings
                // dialogs' cancel buttons, and it stops the animation and shows retry.
                case 6:
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接超时，请重试~~");
                    break;
                // Unlike status 2 in its success branch, this also shows the result info layout.
                // It is sent after a server result whose body-fat percentage is 0.
                case 7:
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
     * 解析数据
     *
     * @param message
     */
    private void AnalysisBodyData(Message message) {
        // The message bundle carries the raw packet as a hex string under "data" and the device
        // name under "deviceName". Only packets from the device named by XS_IF_B2A are parsed.
        // Fields are read by character position, so the four characters at 10–13 select the packet
        // type.
        if (message == null || message.getData() == null) {
            return;
        }
        String readMessage = message.getData().getString("data");
        String mDeviceName = message.getData().getString("deviceName");
        LogUtils.i("AnalysisBodyData : readMessage=", readMessage);
        LogUtils.i("AnalysisBodyData : deviceName=", mDeviceName);


        mFatScaleBodyDataDto.setDevice(mDeviceName);
        mFatScaleBodyDataDto.setDevice("Health Scale");

        mFatScaleBodyDataDto.setUserid(user.getServerId());
        mFatScaleBodyDataDto.setAge(user.getAge());
        mFatScaleBodyDataDto.setHeight(mHeight);
        mFatScaleBodyDataDto.setSex(user.getGender());
        mFatScaleBodyDataDto.setRealRecordDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));


        if (XSScaleBluetoothHelper.XS_IF_B2A.equals(mDeviceName)) {

            if (StringUtils.isEmpty(readMessage)) return;

            // The packet must be at least 14 characters long, or substring throws. The weight
            // branch needs 26 characters and the impedance branch needs 32.
            String funcCode = readMessage.substring(10, 14);
            LogUtils.i("funcCode:  ", funcCode);

            if (funcCode.equals(XSScaleBluetoothHelper.FUNC_CODE_0380)) {

                String weightString = readMessage.substring(14, 18);
                LogUtils.i("weightString:  ", weightString);
                //体重0.1kg
                double weight = BlueStringUtils.hexToTen(weightString) * 0.1;
                LogUtils.i("AnalysisBodyData : weight = " + weight);
                // Every weight packet updates the readout, including readings that are not yet
                // stored.
                fatscale_connect_weight_tv.setText(DoubleUtil.round(weight, 1) + "");
                String stateString = readMessage.substring(24, 26);
                // Only a packet with "aa" in characters 24–25 stores the weight in the field and
                // in the measurement sent to the server. A packet with any other value is only
                // displayed.
                if (stateString.equals("aa")) {
                    mWeight = weight;
                    mFatScaleBodyDataDto.setWeight(mWeight);
                }

            } else if (funcCode.equals(XSScaleBluetoothHelper.FUNC_CODE_0382)) {

                // Characters 28–31 hold the impedance, which is taken as a whole number with no
                // scaling.
                String impedanceData = readMessage.substring(28, 32);
                double impedance = BlueStringUtils.hexToTen(impedanceData);
                LogUtils.i("AnalysisBodyData : impedanceData = " + impedanceData);
                LogUtils.i("AnalysisBodyData : impedance = " + impedance);


                mFatScaleBodyDataDto.setZTwoLegs(impedance);
                // isUpdate is set to 1 once the impedance packet is parsed. A later disconnect
                // (what 2) then shows the result layouts instead of the retry state.
                mFatScaleBodyDataDto.setIsUpdate(1);
                // Once the impedance arrives the measurement is complete, so the BLE session is
                // closed before the server request starts.
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
                getUserBodyfatData();
            }

        }

    }


    /**
     * Sends the measurement, with its weight, impedance and user profile, to the server for
     * analysis. On success the returned object replaces the local one, is displayed and then
     * saved. On error the screen goes back to the retry state.
     */
    private void getUserBodyfatData() {

        mRxManager.add(myDeviceService.getUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {
                    @Override
                    protected void responseOnNext(FatScaleBodyDataDto fatScaleBodyDataDto) {
                        mFatScaleBodyDataDto = fatScaleBodyDataDto;
                        // The user id and update flag are set again on the returned object, which
                        // replaces the local one and takes the place of the values set before the
                        // request.
                        mFatScaleBodyDataDto.setUserid(user.getServerId());
                        mFatScaleBodyDataDto.setIsUpdate(1);

                        displayBodyData();
                        submitBodyData();

                        // A body-fat percentage of 0 sends status 7, which shows the extra result
                        // info layout on top of the result state set by displayBodyData.
                        if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0) {
                            mBleHandler.sendEmptyMessage(7);
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String response) {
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
     * Fills the body-type button and the three summary layouts from the server result, then moves
     * the screen into its result state. A BMI of 0 or less gets the disabled colour and the gray
     * border, and any positive BMI gets the primary colour and the red border.
     */
    private void displayBodyData() {
        fatscale_connect_weight_tv.setText(DoubleUtil.round(mFatScaleBodyDataDto.getWeight(), 1) + "");
        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);
        double BMI = mFatScaleBodyDataDto.getBMI();

        // The label comes from the BMI and the rating list returned with the measurement. It is
        // set even when the BMI is not positive.
        FatScaleIndicatorEnums fatScaleIndicatorEnums = QJFatScaleUtils.checkBMI(BMI, mFatScaleBodyDataDto.getBMIRatingList());

        int color;
        Drawable background;


        if (BMI > 0) {
            color = getResources().getColor(com.alveren.stcore.R.color.colorPrimary);
            background = getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            color = getResources().getColor(com.alveren.stcore.R.color.text_disable);
            background = getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }

        fatscale_current_bodytype_btn.setText(fatScaleIndicatorEnums.getName() + "");
        fatscale_current_bodytype_btn.setTextColor(color);
        fatscale_current_bodytype_btn.setBackground(background);


        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);


        // The wave view is hidden here, which is why the again button makes it visible before
        // scanning.
        fatscale_connect_waveLineView.stopAnim();
        fatscale_connect_waveLineView.setVisibility(View.GONE);
        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 上传数据到服务器
     */
    private void submitBodyData() {

        // Runs after displayBodyData, so the result is already on screen whether or not the save
        // succeeds.
        mRxManager.add(myDeviceService.saveUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<JsonObject>() {

                    @Override
                    protected void responseOnNext(JsonObject object) {
                        // The bus events tell other screens to refresh their weight and body-fat
                        // data. Upload errors are reported with a toast, and the result stays on screen.
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        RxBus.getDefault().post(0, "TAG_EVENT_ONMAINTABRESELECTED");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHFATSCALEDATA");
                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                        RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(),"RXBUS_TODAY_WEIGHT");
                    }

                    @Override
                    protected void responseOnError(int code, String response) {
                        ToastUtils.showShort("数据保存失败，请稍后重试");
                    }
                }));
    }

    /**
     * Parses the hex digits [start, end) that follow a leading "cf"; returns 0 without that prefix.
     */
    private int subStringData(String value, int start, int end) {
        // The prefix is stripped before indexing, so start and end count from the first character
        // after "cf". For example, for "cf0a1b" with start 0 and end 2, the hex digits "0a" give
        // 10. A non-hex substring makes Integer.valueOf throw.
        if (value.startsWith("cf")) {
            String localDate = value.substring(2);
            String substring = localDate.substring(start, end);
            return Integer.valueOf(substring, 16);
        }
        return 0;
    }



    /**
     * Both settings screens return here with the same request code. The whole check-and-scan
     * sequence then runs again, even if the user changed nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            connectBle();
        }
    }

    private void updateQQHealth(FatScaleBodyDataDto mFatScaleBodyDataDto) {
    }
}
