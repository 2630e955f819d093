// Stand-in for OKBLE (com.a1anwang.okble is not served).
package com.a1anwang.okble.client.scan;

public interface DeviceScanCallBack {
    void onBLEDeviceScan(BLEScanResult result, int rssi);

    /** 1 Bluetooth is off, 2 the device has no Bluetooth LE, 3 no location permission. */
    void onFailed(int code);

    void onStartSuccess();
}
