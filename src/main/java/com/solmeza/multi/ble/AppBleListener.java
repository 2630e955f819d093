/*
 * Callbacks for the link's life cycle: connecting, connected and service discovery through
 * BluetoothGatt, disconnect, timeouts and error codes.
 */
package com.solmeza.multi.ble;

import android.bluetooth.BluetoothGatt;

/**
 * The IDO band's link as ProtocolUtils reports it.
 */
public interface AppBleListener {
    void onBlueToothError(int errorCode);

    void onBLEConnecting(String address);

    void onBLEConnected(BluetoothGatt gatt);

    void onServiceDiscover(BluetoothGatt gatt, int status);

    void onBLEDisConnected(String address);

    void onBLEConnectTimeOut();

    void onDataSendTimeOut(byte[] data);
}
