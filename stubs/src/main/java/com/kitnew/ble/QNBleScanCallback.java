// Stand-in for the QN scale SDK (com.kitnew.ble is not served).
package com.kitnew.ble;

public interface QNBleScanCallback {
    void onScan(QNBleDevice device);

    /** The scan has ended (0) or could not start (an error code). */
    void onCompete(int errorCode);
}
