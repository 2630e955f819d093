package drarebex.blelib.scan;

import drarebex.blelib.model.BleDevice;

/**
 * What BleScan2 reports. Only results must be handled; the other reports may be left alone.
 */
public abstract class SSBleScanCallback {

    public abstract void onScanResult(BleDevice device);

    /**
     * 1: location services off, 2: location permission denied, 3: Bluetooth off.
     */
    public void onScanFail(int errorCode) {
    }

    public void onScanStartPrepare() {
    }

    public void onScanStop() {
    }
}
