// Stand-in for OKBLE (com.a1anwang.okble is not served): scans for Bluetooth LE advertisements through
// Android's scanner and hands each one to the callback.
package com.a1anwang.okble.client.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;

public class OKBLEScanManager {
    public static final int FAILED_BLUETOOTH_OFF = 1;
    public static final int FAILED_NO_BLE = 2;
    public static final int FAILED_NO_LOCATION_PERMISSION = 3;

    private final Context context;
    private DeviceScanCallBack callBack;
    private BluetoothLeScanner scanner;
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (callBack != null) callBack.onBLEDeviceScan(new BLEScanResult(result.getDevice(), result.getScanRecord(), result.getRssi()), result.getRssi());
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanner = null;
            if (callBack != null) callBack.onFailed(FAILED_NO_BLE);
        }
    };

    public OKBLEScanManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setScanCallBack(DeviceScanCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isScanning() {
        return scanner != null;
    }

    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int failure = 0;
        if (adapter == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) failure = FAILED_NO_BLE;
        else if (!adapter.isEnabled()) failure = FAILED_BLUETOOTH_OFF;
        else if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) failure = FAILED_NO_LOCATION_PERMISSION;
        if (failure != 0) {
            if (callBack != null) callBack.onFailed(failure);
            return;
        }
        if (scanner != null) return;
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            if (callBack != null) callBack.onFailed(FAILED_BLUETOOTH_OFF);
            return;
        }
        scanner.startScan(scanCallback);
        if (callBack != null) callBack.onStartSuccess();
    }

    public void stopScan() {
        if (scanner == null) return;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) scanner.stopScan(scanCallback);
        scanner = null;
    }
}
