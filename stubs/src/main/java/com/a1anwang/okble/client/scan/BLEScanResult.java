// Stand-in for OKBLE (com.a1anwang.okble is not served): one advertisement seen by a scan.
package com.a1anwang.okble.client.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.util.SparseArray;

public class BLEScanResult {
    private final BluetoothDevice device;
    private final ScanRecord record;
    private final int rssi;

    public BLEScanResult(BluetoothDevice device, ScanRecord record, int rssi) {
        this.device = device;
        this.record = record;
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    public byte[] getAdvertisingData() {
        return record == null ? null : record.getBytes();
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return record == null ? null : record.getManufacturerSpecificData();
    }

    public int getRssi() {
        return rssi;
    }
}
