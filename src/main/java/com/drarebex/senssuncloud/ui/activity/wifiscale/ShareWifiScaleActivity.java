/*
 * Shows a QR code holding the device ID of the DeviceSensor passed as the "DeviceSensor" intent
 * extra, the same kind of text QrWifiScaleCaptureActivity reads as a device ID.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.utils.QR;

public class ShareWifiScaleActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_wifi_scale;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        ImageView qrCodeImg = (ImageView) findViewById(R.id.QR_code_img);
        // The extra must be present; its ID is read without a null check.
        DeviceSensor deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        // 生成设备ID的二维码
        Bitmap bitmap = QR.createQRImage(this, deviceSensor.getDeviceId());
        // If generation returns null, the image view keeps whatever the layout gave it.
        if (bitmap != null) {
            qrCodeImg.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // 不使用代码设置的状态
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
