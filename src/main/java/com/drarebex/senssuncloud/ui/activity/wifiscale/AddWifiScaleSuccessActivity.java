/*
 * Shows the new scale's name and id, posts a refresh event for the scale screens, and closes on
 * next.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;

/**
 * Tells that the Wi-Fi scale sent under "DeviceSensor" is bound; finishing tells the scale screens
 * to reload.
 */
public class AddWifiScaleSuccessActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wifi_scale_success;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        DeviceSensor deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        TextView name = (TextView) findViewById(R.id.deviceName);
        // A missing extra leaves the name empty.
        name.setText(deviceSensor == null ? "" : deviceSensor.getName() + "  ID:" + deviceSensor.getDeviceId());
        findViewById(R.id.tv_next).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Posted from initData rather than from the next button, so the reload event does not wait
        // for the user to tap next.
        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
    }
}
