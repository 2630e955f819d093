// Stand-in for the QN scale SDK (com.kitnew.ble is not served): a scale found by a scan.
package com.kitnew.ble;

import android.bluetooth.BluetoothDevice;

public class QNBleDevice {
    /** The device state while it advertises: switched on. */
    public static final int DEVICE_STATE_ON = 1;
    private final BluetoothDevice device;
    private final String name;
    private final int rssi;

    public QNBleDevice(BluetoothDevice device, String name, int rssi) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getDeviceName() {
        return name;
    }

    public String getMac() {
        return device.getAddress();
    }

    /** The model is what the scale calls itself: its advertised name. */
    public String getModel() {
        return name;
    }

    /** A scale is only seen while it advertises, that is while it is on. */
    public int getDeviceState() {
        return DEVICE_STATE_ON;
    }

    public int getRssi() {
        return rssi;
    }
}
