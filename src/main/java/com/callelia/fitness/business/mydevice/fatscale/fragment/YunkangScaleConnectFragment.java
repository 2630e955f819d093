/*
 * Runs one weighing session with a Bluetooth body-fat scale. One second after the screen opens, it
 * checks location permission, Bluetooth and, on Android 6.0 and later, location services, then
 * scans and connects to the first device it finds. The scale's reading fills a body-data DTO,
 * which is sent through MyDeviceService to be completed by the server. The returned DTO is
 * displayed, then saved, and the save is announced with RxBus events. mFatScaleBodyDataDto is the
 * shared state: startScanAndConnect creates it, creatQNuser and onReceiveScaleData fill it, and
 * the server response replaces it. setBleStatus reads its isUpdate flag to choose between the
 * result view and the retry view, and the lifecycle methods stop scanning and disconnect when the
 * screen is left.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.kitnew.ble.QNApiManager;
import com.kitnew.ble.QNBleApi;
import com.kitnew.ble.QNBleCallback;
import com.kitnew.ble.QNBleDevice;
import com.kitnew.ble.QNBleScanCallback;
import com.kitnew.ble.QNData;
import com.kitnew.ble.QNItemData;
import com.kitnew.ble.QNUser;
import com.kitnew.ble.utils.QNLog;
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
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import jaygoo.widget.wlv.WaveLineView;

/**
 * @description: 连接体脂秤设备
 */
public class YunkangScaleConnectFragment extends BaseFragment {
    @BindView(R.id.fatscale_connect_info_tv)
    TextView fatscale_connect_info_tv;
    @BindView(R.id.fatscale_connect_waveLineView)
    WaveLineView fatscale_connect_waveLineView;

    /**
     * Loaded from assets in init and applied only to the large weight text.
     */
    private Typeface fontFace;
    @BindView(R.id.fatscale_current_bodytype_btn)
    Button fatscale_current_bodytype_btn;
    @BindView(R.id.fatscale_connect_weight_tv)
    TextView fatscale_connect_weight_tv;
    @BindView(R.id.fatscale_connect_bmi_data_layout)
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;
    @BindView(R.id.fatscale_connect_fat_data_layout)
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;
    @BindView(R.id.fatscale_connect_muscle_data_layout)
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;
    @BindView(R.id.fatscale_connect_result_layout)
    LinearLayout fatscale_connect_result_layout;
    @BindView(R.id.fatscale_connect_see_btn)
    TextView fatscale_connect_see_btn;
    @BindView(R.id.fatscale_connect_retry_btn)
    TextView fatscale_connect_retry_btn;
    @BindView(R.id.fatscale_connect_success_layout)
    LinearLayout fatscale_connect_success_layout;
    @BindView(R.id.fatscale_connect_ing_layout)
    LinearLayout fatscale_connect_ing_layout;
    @BindView(R.id.fatscale_connect_result_info_layout)
    LinearLayout fatscale_connect_result_info_layout;
    /**
     * Filled by the inject call in init and used for both the server fetch and the save, so
     * neither may run before init.
     */
    @Inject
    MyDeviceService myDeviceService;
    // 用户数据
    private UserModel userModel;
    /**
     * Shared by the Bluetooth-settings and location-settings dialogs. onActivityResult reruns
     * startScanAndConnect for this code whatever the result code is, so every check runs again
     * when the user comes back.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Scanning begins one second after the wave animation starts. Both onPause and onDestroyView
     * remove this runnable, so a scan still pending does not start after the user has left the
     * screen; onResume posts it again if it has not run.
     */
    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before scanning starts so onResume never queues this runnable a second time.
            mWaveScanPending = false;
            startScanAndConnect();
        }
    };
    /**
     * True from init until waveRunnable runs; onResume uses it to repost only the first scan, and
     * only if it has not started yet.
     */
    private boolean mWaveScanPending = false;
    /**
     * The measurement record for one attempt. It is created fresh in startScanAndConnect, filled
     * with profile data and scale readings, then replaced by the server's response; the see button
     * hands this object to the results screen.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;
    private QNBleDevice mBleDevice;
    /**
     * Set when a scan starts and cleared by the first onScan report, so each scan connects to only
     * one discovered device.
     */
    private boolean isScanning;
    private boolean mIsConnected;
    /**
     * Stays null when init takes the pre-KitKat branch, which is why stopScan, onPause and
     * onDestroyView check for null.
     */
    private QNBleApi mQNBleApi;

    public static YunkangScaleConnectFragment newInstance() {
        return new YunkangScaleConnectFragment();
    }

    @Override
    public void init() {
        // Injection comes first because later steps reach myDeviceService; the RxBus registration
        // below is undone in onDestroyView.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
        userModel = applicationEx.getCurrentUser();

        // Below KitKat only a toast appears: no API is created, no animation starts and no scan is
        // ever scheduled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ToastUtils.showShort("您的手机系统版本过低，不支持蓝牙4.0");
        } else {
            initQNBle();
            fatscale_connect_waveLineView.setLineColor(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
            fatscale_connect_waveLineView.startAnim();
            // The flag is set before posting, so an onResume that arrives before the delay ends
            // reposts the scan instead of losing it.
            mWaveScanPending = true;
            fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fatscale_connect_waveLineView.onResume();
        if (mWaveScanPending) {
            // Removing before reposting keeps the runnable queued only once, even if the first
            // post is still waiting.
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
            fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopScan();
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.onPause();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }

        // Leaving the screen stops the scan and drops any scale connection. onResume starts only a
        // first scan that had not run yet, not one that was stopped here.
        if (mQNBleApi != null) {
            mQNBleApi.disconnectAll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init.
        RxBus.getDefault().unregister(this);
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.release();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }

        if (mQNBleApi != null) {
            mQNBleApi.disconnectAll();
        }
    }

    @OnClick({R.id.fatscale_connect_see_btn, R.id.fatscale_connect_again_btn, R.id.fatscale_connect_retry_btn})
    public void onClick(View view) {
        int id = view.getId();
        // The again button also hides the success and result layouts because it is pressed from
        // the result view; retry only hides its own button because it appears on the error view.
        // Both restart the full path of checks, scan and connect.
        if (id == R.id.fatscale_connect_again_btn) {
            fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
            fatscale_connect_waveLineView.startAnim();
            fatscale_connect_retry_btn.setVisibility(View.GONE);
            fatscale_connect_success_layout.setVisibility(View.GONE);
            fatscale_connect_result_layout.setVisibility(View.GONE);
            startScanAndConnect();
        } else if (id == R.id.fatscale_connect_see_btn) {
            // Passes the DTO as the server response last set it, or the fresh per-attempt DTO if
            // no reading has been processed yet.
            FatScaleResultsActivity.launchActivity(getActivity(), mFatScaleBodyDataDto);
        } else if (id == R.id.fatscale_connect_retry_btn) {
            fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
            fatscale_connect_waveLineView.startAnim();
            fatscale_connect_retry_btn.setVisibility(View.GONE);
            startScanAndConnect();
        }
    }

    private void initQNBle() {
        mQNBleApi = QNApiManager.getApi(getActivity());
    }

    /**
     * 解析秤传来的数据并获取体脂信息
     */
    private void onReceiveScaleData(QNData qnData) {
        // Each item has a numeric type and a value, and each type is matched to one DTO setter.
        // Type 8 and any unlisted type are ignored, and a later item of the same type overwrites
        // an earlier one.
        List<QNItemData> datas = qnData.getAll();
        for (QNItemData itemData : datas) {
            int type = itemData.type;
            double value = itemData.value;

            if (type == 2) {
                // 体重
                mFatScaleBodyDataDto.setWeight(value);
            } else if (type == 3) {
                mFatScaleBodyDataDto.setBMI(value);
            } else if (type == 4) {
                // 体脂率
                mFatScaleBodyDataDto.setBodyfatPercentage(value);
            } else if (type == 6) {
                mFatScaleBodyDataDto.setVFAL(value);
            } else if (type == 7) {
                // 水分率
                mFatScaleBodyDataDto.setWaterPercentage(value);
            } else if (type == 8) {
                // 不处理
            } else if (type == 9) {
                // 肌肉率换算为肌肉量
                double weight = mFatScaleBodyDataDto.getWeight();

                // Muscle rate arrives as a percentage and is converted with the weight already in
                // the DTO: weight 60.0 and value 40 give 60.0 × 40 / 100 = 24.0. If the type 2
                // item comes later in the same list, this uses whatever weight the DTO held
                // before.
                double musleKg = DoubleUtil.div(weight * value, 100.0, 1);
                mFatScaleBodyDataDto.setMuscle(musleKg);
            } else if (type == 10) {
                // 骨量
                mFatScaleBodyDataDto.setBoneKg(value);
            } else if (type == 11) {
                // 蛋白质
                mFatScaleBodyDataDto.setProteinPercentage(value);
            } else if (type == 12) {
                // 基础代谢
                mFatScaleBodyDataDto.setBMR(value);
            }
        }

        // Called once per received reading, after every item has been stored, so the request
        // carries the whole local record.
        getUserBodyfatData();
    }

    // 获取体脂数据
    private void getUserBodyfatData() {
        // The subscription is added to mRxManager along with this screen's other requests.
        mRxManager.add(myDeviceService.getUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {
                    @Override
                    protected void responseOnNext(FatScaleBodyDataDto response) {
                        // The response replaces the local DTO, so the user id and the update flag
                        // are set again on the new object before it is shown and saved. Setting
                        // isUpdate to 1 here is what lets a later disconnect keep the result view.
                        mFatScaleBodyDataDto = response;
                        mFatScaleBodyDataDto.setUserid(userModel.getServerId());
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        displayBodyData();
                        submitBodyData();

                        // If the server returns exactly 0.0 body fat, status 7 runs; it keeps the
                        // result view and also shows the result-info layout.
                        if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0.0) {
                            setBleStatus(7);
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        // A failed fetch is handled like a disconnect and follows the rules of
                        // status 2.
                        setBleStatus(2);
                    }
                }));
    }

    /**
     * 显示用户身体数据信息
     */
    private void displayBodyData() {
        // 体重
        fatscale_connect_weight_tv.setText("" + DoubleUtil.round(mFatScaleBodyDataDto.getWeight(), 1));

        // The body-type button that startScanAndConnect hid is shown again once a result exists.
        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);
        double BMI = mFatScaleBodyDataDto.getBMI();
        // 判断BMI是不是在正常区间
        FatScaleIndicatorEnums indicatorEnums = QJFatScaleUtils.checkBMI(BMI, mFatScaleBodyDataDto.getBMIRatingList());
        int textColor = 0;
        Drawable btnBackgroud_drawable = null;
        // A BMI of 0 or less draws the button in the gray disabled style instead of the primary
        // style; the label text still comes from checkBMI in both cases.
        if (BMI > 0) {
            textColor = getResources().getColor(com.alveren.stcore.R.color.colorPrimary);
            btnBackgroud_drawable = getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            textColor = getResources().getColor(com.alveren.stcore.R.color.text_disable);
            btnBackgroud_drawable = getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }
        fatscale_current_bodytype_btn.setText("" + indicatorEnums.getName());
        fatscale_current_bodytype_btn.setTextColor(textColor);
        fatscale_current_bodytype_btn.setBackground(btnBackgroud_drawable);

        // bmi信息
        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        // 体脂率
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        // 肌肉率
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);

        // Once a result is shown, the scan is stopped and the scale is disconnected. The wave and
        // connecting views are then swapped for the success and result layouts, and retry stays
        // hidden.
        stopScan();

        mQNBleApi.disconnectAll();

        fatscale_connect_waveLineView.stopAnim();
        fatscale_connect_waveLineView.setVisibility(View.GONE);
        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 提交用户数据到后台
     */
    private void submitBodyData() {
        // A successful save marks the DTO as updated and posts three RxBus events. These refresh
        // the fat-scale list, refresh the body file, and pass on the new weight. A failed save
        // clears the updated mark and shows a toast.
        mRxManager.add(myDeviceService.saveUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        // 更新完身体数据
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        // 通知身体档案列表刷新
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHFATSCALEDATA");

                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                        // The weight posted here comes from the DTO the server returned, not the
                        // raw scale value.
                        RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(), "RXBUS_TODAY_WEIGHT");
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        mFatScaleBodyDataDto.setIsUpdate(0);
                        ToastUtils.showShort("保存身体数据失败，请重试");
                    }
                }));
    }

    private void setBleStatus(int status) {
        // Each case sets the visibility of the retry button and of the connecting, success, result
        // and result-info layouts, and most cases also set the info text. Callers in this class
        // pass 1 when data arrives, 2 on a disconnect, a failed fetch or a declined dialog, 3
        // while connecting, and 7 for a result without body fat.
        switch (status) {
            // 连接成功,正在传输数据
            case 1:
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);

                fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                break;
            //连接已断开，请重试
            case 2:
                // A disconnect after a successful fetch (isUpdate 1) keeps the results on screen
                // instead of the retry prompt. A failed save resets isUpdate to 0, so a disconnect
                // after that shows retry.
                if (mFatScaleBodyDataDto.getIsUpdate() == 1) {
                    fatscale_connect_waveLineView.stopAnim();
                    fatscale_connect_retry_btn.setVisibility(View.GONE);
                    fatscale_connect_ing_layout.setVisibility(View.GONE);
                    fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                    fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                    fatscale_connect_result_info_layout.setVisibility(View.GONE);
                } else {
                    fatscale_connect_waveLineView.stopAnim();
                    fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    fatscale_connect_success_layout.setVisibility(View.GONE);
                    fatscale_connect_result_layout.setVisibility(View.GONE);
                    fatscale_connect_result_info_layout.setVisibility(View.GONE);

                    fatscale_connect_info_tv.setText("连接已断开，请重试~");
                }
                break;
            case 3:
                fatscale_connect_info_tv.setText("连接中，请光脚站上秤哦~~");
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);
                break;
            case 4:
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);

                fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                break;
            // 正在搜索设备，请唤醒脂肪秤
            case 5:
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);

                fatscale_connect_info_tv.setText("正在搜索设备，请唤醒脂肪秤~~");
                break;
            // 连接超时，请重试~~
            case 6:
                fatscale_connect_waveLineView.stopAnim();
                fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);

                fatscale_connect_info_tv.setText("连接超时，请重试~~");
                break;
            // 连接成功，但是没拿到数据
            case 7:
                // Like displayBodyData, this case also hides the wave view entirely.
                fatscale_connect_waveLineView.stopAnim();
                fatscale_connect_waveLineView.setVisibility(View.GONE);
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.GONE);
                fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                fatscale_connect_result_layout.setVisibility(View.VISIBLE);

                fatscale_connect_result_info_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                // Runs for any result code, so if the user returns from settings without turning
                // anything on, the same dialog appears again.
                startScanAndConnect();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale_connect;
    }

    private void startScanAndConnect() {
        if (mIsConnected) {
            mQNBleApi.disconnectAll();
        }

        // Stays hidden until displayBodyData shows a new result.
        fatscale_current_bodytype_btn.setVisibility(View.GONE);

        // A new DTO for each attempt keeps values from an earlier weighing out of this one.
        mFatScaleBodyDataDto = new FatScaleBodyDataDto();
        mFatScaleBodyDataDto.setDevice("scale_device_yunkangbao");

        // If permission is denied, only a toast appears, and the current view is left as it is.
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        // 1.判断蓝牙开关是否开启
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            // If Bluetooth is off, the flow stops here. The positive button opens
                            // Bluetooth settings and comes back through onActivityResult; the
                            // negative button shows the status 2 view.
                            final CommonTipsDialog mOpenBlueDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(),
                                    "提示", "请先开启蓝牙。", "前往设置", "取消");
                            mOpenBlueDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 隐藏dialog
                                    mOpenBlueDialog.dismiss();
                                    setBleStatus(2);
                                }
                            });
                            mOpenBlueDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 隐藏dialog
                                    mOpenBlueDialog.dismiss();

                                    Intent BTIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivityForResult(BTIntent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            mOpenBlueDialog.show();
                            return;
                        }
                        // 2.判断GPS定位开关
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !QJScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                            // On Android 6.0 and later, location services must also be on. The
                            // same two-button pattern applies here, and scanning starts only when
                            // both checks pass.
                            final CommonTipsDialog mOpenGpsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(),
                                    "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                            mOpenGpsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 隐藏dialog
                                    mOpenGpsDialog.dismiss();

                                    setBleStatus(2);
                                }
                            });
                            mOpenGpsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 隐藏dialog
                                    mOpenGpsDialog.dismiss();

                                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(locationIntent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            mOpenGpsDialog.show();
                        } else {
                            // 启动扫描设备任务
                            startScan();
                        }
                    } else {
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                    }
                });
    }

    private void startScan() {
        // Returns early if the API already reports a scan, so a repeated call neither starts a
        // second scan nor resets isScanning.
        if (mQNBleApi.isScanning()) return;
        isScanning = true;

        mQNBleApi.startLeScan(null, null, new QNBleScanCallback() {
            @Override
            public void onCompete(int errorCode) {
                // 扫描结束
                LogUtils.i("hdr-ble", "执行结果:" + errorCode);
            }

            @Override
            public void onScan(QNBleDevice qnBleDevice) {
                // 扫描到的设备
                QNLog.log("hdr-ble", "name:" + qnBleDevice.getDeviceName() + " mac:" + qnBleDevice.getMac() + " model:" + qnBleDevice.getModel() + ""
                        + " 是否开机:" + qnBleDevice.getDeviceState());

                LogUtils.i("onDeviceDiscover", "扫描发现设备：" + qnBleDevice.getDeviceName());
                // No device is filtered out here. The first discovered device becomes mBleDevice
                // and starts a connection; scanning stops and later reports are ignored.
                if (!isScanning) return;
                isScanning = false;
                stopScan();
                mBleDevice = qnBleDevice;
                setBleStatus(3);
                connectQnDevice(mBleDevice);
            }
        });
    }

    private void stopScan() {
        // Returns quietly when the API was never created or is not scanning, so onPause and
        // displayBodyData can call it without checking first.
        if (mQNBleApi == null || !mQNBleApi.isScanning()) return;
        mQNBleApi.stopScan();
    }

    /**
     * 创建当前使用者用户
     */
    private QNUser creatQNuser() {
        // Reads the current user again so that profile edits made since init are used. It copies
        // id, age, height and gender into the DTO before any reading arrives.
        userModel = applicationEx.getCurrentUser();

        String userId = userModel.getServerId();
        int height = userModel.getHeight();
        // Gender maps to 1 only when it is exactly "男"; any other value, including null, gives 0.
        int sex = "男".equals(userModel.getGender()) ? 1 : 0;
        Date birthDay = userModel.getBirthday();

        mFatScaleBodyDataDto.setUserid(userId);
        mFatScaleBodyDataDto.setAge(userModel.getAge());
        mFatScaleBodyDataDto.setHeight(height);
        mFatScaleBodyDataDto.setSex(userModel.getGender());

        return new QNUser(userId, height, sex, birthDay);
    }

    private void connectQnDevice(QNBleDevice userbleDevice) {
        QNUser user = creatQNuser();
        // These callbacks drive the screen. Connect start and connected both show status 3, and a
        // disconnect shows status 2. Unsteady weights update the large number as they change, and
        // a final reading starts parsing and the server round trip.
        mQNBleApi.connectDevice(userbleDevice, user.getId(), user.getHeight(), user.getGender(), user.getBirthday(), new QNBleCallback() {
            @Override
            public void onConnectStart(QNBleDevice qnBleDevice) {
                setBleStatus(3);
            }

            @Override
            public void onConnected(QNBleDevice qnBleDevice) {
                // 已连接
                setBleStatus(3);
            }

            @Override
            public void onDisconnected(QNBleDevice qnBleDevice, int i) {
                // 连接断开
                setBleStatus(2);
            }

            @Override
            public void onUnsteadyWeight(QNBleDevice qnBleDevice, float v) {
                // 体重未稳定数据
                LogUtils.i("setDataListener", "体重是:" + v);
                // This value changes while the weight is still unsteady; displayBodyData later
                // overwrites it with the final weight.
                fatscale_connect_weight_tv.setText("" + DoubleUtil.round((double) v, 1));
            }

            @Override
            public void onReceivedData(QNBleDevice qnBleDevice, QNData qnData) {
                // Status 1 is set before parsing, so the info text says data is being transferred
                // while the server request runs.
                setBleStatus(1);
                onReceiveScaleData(qnData);
            }

            @Override
            public void onReceivedStoreData(QNBleDevice qnBleDevice, List<QNData> list) {
                // 存储数据只记录日志
                LogUtils.i("setDataListener", "收到存储数据");
            }

            @Override
            public void onCompete(int i) {

            }

            @Override
            public void onLowPower() {

            }

            @Override
            public void onDeviceModelUpdate(QNBleDevice qnBleDevice) {

            }
        });
    }

}
