/*
 * Shows the smart band's data tab. When the view is set up it builds or refreshes a HomeSmartBand
 * helper over the fragment's root view, and it hides the blood pressure and score tiles for two
 * device models. Tapping a tile opens its detail screen. The helper is created in setSmartBandData
 * and released in onDestroyView, so each new view gets a fresh helper. Views are bound in
 * onCreateView and unbound after the helper is released. A delayed refresh task picks one of three
 * sync paths from the stored SportScale device record.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyLazyFragment;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BleDevice;

public class SmartBandDataFragment extends MyLazyFragment {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.cl_blood_pressure)
    ConstraintLayout clBloodPressure;
    @BindView(R.id.cl_score)
    ConstraintLayout clScore;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * throws if it is called a second time.
     */
    Unbinder mUnBind;

    /**
     * Built on the first setSmartBandData call for each view and reused for that view. Later calls
     * for the same view only refresh it.
     */
    private HomeSmartBand homeSmartBand;

    public static SmartBandDataFragment newInstance() {
        return new SmartBandDataFragment();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class setting, so this fragment always reports the opposite of the
        // default.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_band_data;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // setSmartBandData runs first, so homeSmartBand is set before the refresh listener that
        // reads it is registered.
        setSmartBandData();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after makes the annotated fields
        // non-null until onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing and nulling the helper makes the next setSmartBandData build a new one over
        // the new view instead of refreshing one tied to the destroyed view.
        if (homeSmartBand != null) {
            homeSmartBand.onUnbind();
            homeSmartBand = null;
        }
        // Unbinding nulls swipeRefreshLayout and the tiles, which is why the delayed refresh task
        // checks swipeRefreshLayout for null before using it.
        mUnBind.unbind();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initListener() {

        // Disabling the layout blocks the pull-down gesture, so a user pull does not start this
        // refresh while it stays disabled.
        swipeRefreshLayout.setEnabled(false);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread that runs onRefresh, so the task runs on
                // that thread about 1000 ms later, possibly after the view was destroyed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Only the device stored under the SportScale type index is consulted;
                        // when none is stored the switch is skipped and the spinner is just
                        // stopped.
                        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);

                        if (deviceSensor != null) {
                            // Each branch returns right after starting a sync, which leaves the
                            // spinner running; if the protocol is not connected or the helper is
                            // null, break falls through to stopping it. For example, a
                            // YC_BLE_Band_2 device with YCProtocolUtils disconnected reaches
                            // setRefreshing(false).
                            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                                case YC_BLE_Band:
                                case CZ_BLE_Band: {
                                    if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                                        if (homeSmartBand != null) {
                                            homeSmartBand.JeckSyncData(false);
                                            return;
                                        }
                                    }
                                }
                                break;

                                case BLE_Band_Scale:
                                case YC_BLE_Band_2:
                                case YC_BLE_Band_3: {
                                    if (YCProtocolUtils.getInstance().isConnDevice()) {
                                        if (homeSmartBand != null) {
                                            homeSmartBand.NewYcSyncData();
                                            return;
                                        }
                                    }
                                }
                                break;

                                default: {
                                    // Any other device kind syncs only when a band is recorded as
                                    // bound and the native protocol reports SUCCESS.
                                    if (BleSharedPreferences.getInstance().getIsBind()) {
                                        if (homeSmartBand != null && ProtocolUtils.getInstance().isAvailable() == ProtocolUtils.SUCCESS) {
                                            homeSmartBand.SyncHealthData();
                                            return;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                //添加一个stopRefresh
                        if (null != swipeRefreshLayout) {
                            // Reached only when no sync was started, so the spinner is stopped
                            // here rather than by a sync callback.
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }, 1000);

            }
        });

    }

    private void setSmartBandData() {

        if (homeSmartBand == null) {
            // The cast requires the fragment to be hosted by SmartBandHomeActivity; any other host
            // makes it throw ClassCastException.
            homeSmartBand = new HomeSmartBand(mContext, myFragmentView, (SmartBandHomeActivity) getActivity());
        } else {
            homeSmartBand.refresh();
        }


        // Both tiles are made visible before the model check, so hiding depends only on the
        // current device. A model id of "1749" hides both tiles, while "1750" or no stored device
        // leaves them shown.
        clBloodPressure.setVisibility(View.VISIBLE);
        clScore.setVisibility(View.VISIBLE);

        //型号1743和1749不显示血压与健康状态
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (null != deviceSensor) {
            if (deviceSensor.getModelID().equals("1743")
                    || deviceSensor.getModelID().equals("1749")) {
                clBloodPressure.setVisibility(View.GONE);
                clScore.setVisibility(View.GONE);
            }
        }
    }



    @OnClick({R.id.cl_blood_pressure, R.id.cl_score, R.id.cl_sport, R.id.cl_heart_rate, R.id.cl_sleep})
    public void onViewClicked(View view) {
        // Each tile opens its detail screen only when the helper's matching flag is true, and taps
        // on cl_score are ignored. The handler reads homeSmartBand without a null check and relies
        // on initView having built it.
        switch (view.getId()) {
            case R.id.cl_blood_pressure:
                if (homeSmartBand.isBloodPressureFlag()) {
                    startActivity(BloodPressureActivity.class);
                }
                break;
            case R.id.cl_score:
                break;
            case R.id.cl_sport:
                if (homeSmartBand.isStepFlag()) {
                    startActivity(SportActivity.class);
                }

                break;
            case R.id.cl_heart_rate:
                if (homeSmartBand.isHeartRateFlag()) {
                    startActivity(HeartRateActivity.class);
                }
                break;
            case R.id.cl_sleep:
                if (homeSmartBand.isSleepFlag()) {
                    startActivity(SleepActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
