package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.content.Intent;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;

/**
 * The first step of adding a Wi-Fi scale: tells how to get the scale ready, then goes on to the
 * chosen way of adding it. The callers send "isQr" as the string "true" or "false": "true" scans
 * the QR code of a scale another account shares; otherwise "ScaleType" ("Jmdns" or "Iot") names
 * the scale, which is paired by sending it the Wi-Fi network.
 */
public class AddWifiScaleInfoActivity extends MyActivity {

    private boolean isQr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wifi_scale_info;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        isQr = "true".equals(getIntent().getStringExtra("isQr"));
        String scaleType = getIntent().getStringExtra("ScaleType");
        TextView info = (TextView) findViewById(R.id.tv_info);
        if (isQr) {
            info.setText("请打开已绑定该秤的手机上的设备分享二维码，点击下一步扫描二维码添加设备。");
        } else if ("Iot".equals(scaleType)) {
            info.setText("请确认手机已连接 2.4G Wi-Fi，给秤装好电池，长按秤底部按键直到屏幕闪烁，进入配网模式后点击下一步。");
        } else {
            info.setText("请确认手机已连接 2.4G Wi-Fi，给秤装好电池，轻踩秤面亮屏后按秤底部配网键，屏幕闪烁时点击下一步。");
        }
        findViewById(R.id.tv_next).setOnClickListener(v -> startActivityFinish(new Intent(mContext,
                isQr ? QrWifiScaleCaptureActivity.class : JmdnsPairingScaleActivity.class)));
    }

    @Override
    protected void initData() {
    }
}
