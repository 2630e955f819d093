// Stand-in for the QN scale SDK (com.kitnew.ble is not served).
package com.kitnew.ble;

import java.util.List;

public interface QNBleCallback {
    void onConnectStart(QNBleDevice device);

    void onConnected(QNBleDevice device);

    void onDisconnected(QNBleDevice device, int status);

    void onUnsteadyWeight(QNBleDevice device, float weight);

    void onReceivedData(QNBleDevice device, QNData data);

    void onReceivedStoreData(QNBleDevice device, List<QNData> data);

    void onCompete(int errorCode);

    void onLowPower();

    void onDeviceModelUpdate(QNBleDevice device);
}
