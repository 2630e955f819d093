/*
 * Adds nothing to QJScaleBluetoothHelper: it runs the same init, scan and connect flow and posts
 * results to the given handler.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.os.Handler;

/**
 * GB 体脂秤页用的蓝牙帮助类：连接与结果消息同 QJScaleBluetoothHelper。
 */
public class GBScaleBluetoothHelper extends QJScaleBluetoothHelper {

    public GBScaleBluetoothHelper(Context context, Handler handler) {
        super(context, handler);
    }
}
