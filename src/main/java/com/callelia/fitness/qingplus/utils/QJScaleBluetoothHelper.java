/*
 * Extends BluetoothHelper with a one-step start, in which init must succeed before scanning
 * begins, and exposes a GPS check by delegating to XSScaleBluetoothHelper.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.os.Handler;

import com.callelia.fitness.util.bluetooth.BluetoothHelper;

/**
 * 体重秤（Electronic Scale / Health Scale）的连接：BluetoothHelper 的扫描、连接与数据，
 * 加上一步完成的初始化并扫描。结果照样以 MSG_ 消息发给 handler。
 */
public class QJScaleBluetoothHelper extends BluetoothHelper {

    public QJScaleBluetoothHelper(Context context, Handler handler) {
        super(context, handler);
    }

    /** 初始化蓝牙后开始扫描，找到秤就连接；初始化失败时返回 false */
    public boolean startScanAndConnect() {
        // The short-circuit keeps startScan from running when init fails; otherwise the result of
        // startScan is returned.
        return init() && startScan();
    }

    /** Android 6.0 起扫描蓝牙需要打开定位 */
    public static boolean checkGPSIsOpen(Context context) {
        // Delegates to XSScaleBluetoothHelper, so both scale helpers use the same check.
        return XSScaleBluetoothHelper.checkGPSIsOpen(context);
    }
}
