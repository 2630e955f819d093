/*
 * Lets the user choose which fat scale model to use. Each choice stores a device key under
 * scale_device_select in appConfig, posts true on RxBus under TAG_EVENT_ONSELECTSCALEDEVICE, then
 * closes the screen. The caller learns of the choice through the bus, not through an activity
 * result.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class ScaleDeviceSelectActivity extends BaseActivity{

    /**
     * The value posted with this tag is always true and carries no device; the device is kept only
     * in appConfig.
     */
    public static final String TAG_EVENT_ONSELECTSCALEDEVICE="TAG_EVENT_ONSELECTSCALEDEVICE";

    /**
     * Starts the screen with no extras and no request code, so no result comes back through the
     * activity.
     */
    public static void launchActivity(Activity context){
        Intent intent = new Intent();
        intent.setClass(context, ScaleDeviceSelectActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("选择设备");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_device_select;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registered here and unregistered in onDestroy; no method in this class subscribes to
        // events.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.scale_device_qingjia, R.id.scale_device_b2a, R.id.scale_device_b7, R.id.scale_device_yunkangbao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scale_device_qingjia://青加体脂秤
                // Each branch stores the key first, then posts the event, and finishes the screen
                // last.
                appConfig.set("scale_device_select", "scale_device_qingjia");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
            case R.id.scale_device_yunkangbao://云康宝体脂秤
                appConfig.set("scale_device_select", "scale_device_yunkangbao");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
            // The stored values for the B2A and B7 choices add a xiangshan segment, so they differ
            // from their view id names.
            case R.id.scale_device_b2a://香山B2A体脂秤
                appConfig.set("scale_device_select", "scale_device_xiangshan_b2a");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
            case R.id.scale_device_b7://香山B7体脂秤
                appConfig.set("scale_device_select", "scale_device_xiangshan_b7");
                RxBus.getDefault().post(true, TAG_EVENT_ONSELECTSCALEDEVICE);
                finish();
                break;
        }
    }
}
