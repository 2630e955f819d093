/*
 * Shows a bound Wi-Fi scale's name and id and passes the same DeviceSensor on to the users and
 * share screens. Unbinding asks for confirmation, then asks the server to delete the device. Only
 * in onNext are the local records removed, the scale screens told to reload and this screen
 * closed.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The bound Wi-Fi scale sent under "DeviceSensor": its name and id, its users, sharing it by QR
 * code, and unbinding it.
 */
public class DevWifiScaleInfoActivity extends MyActivity {

    private DeviceSensor deviceSensor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_wifi_scale_info;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // The extra is required, because the lines below read it without a null check.
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        ((TextView) findViewById(R.id.deviceName)).setText(deviceSensor.getName());
        ((TextView) findViewById(R.id.deviceMac)).setText("ID:" + deviceSensor.getDeviceId());
        findViewById(R.id.scale_user_rl).setOnClickListener(v -> open(UsersWifiScaleActivity.class));
        findViewById(R.id.scale_share_rl).setOnClickListener(v -> open(ShareWifiScaleActivity.class));
        // The dialog is not cancelable, so only its two buttons close it.
        findViewById(R.id.unlink).setOnClickListener(v -> new AlertDialog.Builder(this).setCancelable(false)
                .setMessage(R.string.sure_unBind)
                .setPositiveButton(R.string.confirm, (dialog, which) -> delDevice())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show());
    }

    @Override
    protected void initData() {
    }

    /**
     * Each opened screen gets the same DeviceSensor under the same extra name.
     */
    private void open(Class<? extends MyActivity> screen) {
        Intent intent = new Intent(mContext, screen);
        intent.putExtra("DeviceSensor", deviceSensor);
        startActivity(intent);
    }

    private void delDevice() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceSensor.getDeviceId());
        // dialogAction runs when the request is subscribed and is also handed to the subscriber.
        userService.delDeviceUrl(map).doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object response) {
                        // This runs only in onNext, after the server accepts the delete, so a
                        // failed request leaves the local records in place.
                        DeviceSensorRepository.deleteSensorStatistics(mContext, deviceSensor);
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHSCALEDATA");
                        finish();
                    }
                });
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of what MyActivity answers.
        return !super.isSupportSwipeBack();
    }
}
