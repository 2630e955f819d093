package com.callelia.fitness.util.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙的共享状态。
 */
public class BluetoolUtil {

    /** 最近一次扫描到并去连接的秤 */
    public static BluetoothDevice lastDevice;
}
