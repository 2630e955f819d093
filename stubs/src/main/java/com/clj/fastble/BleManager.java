// Stand-in for FastBle's BleManager (com.clj.fastble is not served). The code only asks it to
// drop its connections: it closes the GATT connections it holds, and the code opens none
// through it.
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;
import java.util.List;

public class BleManager {
    private static final BleManager instance = new BleManager();
    private final List<BluetoothGatt> connections = new ArrayList<>();

    public static BleManager getInstance() {
        return instance;
    }

    public synchronized void disconnectAllDevice() {
        for (BluetoothGatt gatt : connections) gatt.disconnect();
    }

    public synchronized void destroy() {
        for (BluetoothGatt gatt : connections) gatt.close();
        connections.clear();
    }
}
