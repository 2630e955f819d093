// Stand-in for the QN scale SDK (com.kitnew.ble is not served). It speaks through Android's Bluetooth
// classes: it scans for Bluetooth LE devices, connects to one over GATT, subscribes to what the
// device notifies, and reports the connection's state. The scale's own data protocol is not
// known here, so it decodes no weight or body-composition reading.
package com.kitnew.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class QNBleApi {
    /** Scan result codes: 0 ended normally; Bluetooth is off or missing. */
    public static final int SCAN_OK = 0;
    public static final int ERROR_BLUETOOTH_OFF = 1;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BluetoothGatt> connections = new ArrayList<>();
    private BluetoothAdapter.LeScanCallback scanCallback;
    private QNBleScanCallback scanListener;

    QNBleApi(Context context) {
        this.context = context;
    }

    public boolean isScanning() {
        return scanCallback != null;
    }

    /** Scans for devices, keeping those whose address and name match the filters that are not null. */
    public void startLeScan(final String mac, final String name, final QNBleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            if (callback != null) main.post(() -> callback.onCompete(ERROR_BLUETOOTH_OFF));
            return;
        }
        scanListener = callback;
        scanCallback = (device, rssi, record) -> {
            String found = device.getName();
            if (mac != null && !mac.equalsIgnoreCase(device.getAddress())) return;
            if (name != null && !name.equals(found)) return;
            if (callback != null) main.post(() -> callback.onScan(new QNBleDevice(device, found, rssi)));
        };
        if (!adapter.startLeScan(scanCallback)) {
            scanCallback = null;
            if (callback != null) main.post(() -> callback.onCompete(ERROR_BLUETOOTH_OFF));
        }
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanCallback != null && adapter != null) adapter.stopLeScan(scanCallback);
        scanCallback = null;
        QNBleScanCallback listener = scanListener;
        scanListener = null;
        if (listener != null) main.post(() -> listener.onCompete(SCAN_OK));
    }

    /** Connects to the scale for the user described; the callback hears the connection's state. */
    public void connectDevice(final QNBleDevice device, String userId, int height, int gender, Date birthday, final QNBleCallback callback) {
        // The user's id, height, gender and birthday are ignored here, though the SDK itself uses
        // them to work out body composition; the callback only ever hears onConnectStart,
        // onConnected and onDisconnected.
        if (device == null || device.getDevice() == null) return;
        if (callback != null) callback.onConnectStart(device);
        BluetoothGatt gatt = device.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                    if (callback != null) main.post(() -> callback.onConnected(device));
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    synchronized (connections) {
                        connections.remove(g);
                    }
                    g.close();
                    if (callback != null) main.post(() -> callback.onDisconnected(device, status));
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                for (BluetoothGattService service : g.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) continue;
                        g.setCharacteristicNotification(c, true);
                        BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
                        if (d != null) {
                            d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            g.writeDescriptor(d);
                        }
                    }
                }
            }
        });
        if (gatt != null) {
            synchronized (connections) {
                connections.add(gatt);
            }
        }
    }

    public void disconnectAll() {
        synchronized (connections) {
            for (BluetoothGatt g : connections) g.disconnect();
        }
    }
}
