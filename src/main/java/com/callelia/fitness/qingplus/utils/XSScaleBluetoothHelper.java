/*
 * Finds the scale by its LE scan name, connects over GATT, turns on notifications and forwards
 * each notified value to the caller's Handler as hex. startScanAndConnect begins the flow. A
 * matching scan result is moved onto the handler's thread, where it stops the scan and connects.
 * Service discovery queues descriptor writes, which run one after another. The gatt field is the
 * shared state: while it is set, scan results are ignored, and close() clears it so that a later
 * scan can connect again.
 */
package com.callelia.fitness.qingplus.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;

/**
 * XS 体脂秤（广播名 XS_IF_B2A）的扫描、连接与数据接收。结果以消息发给 handler：
 * 5 正在搜索、3 找到秤、1 已连接、4 数据（Bundle 里 "data" 为小写十六进制、"deviceName" 为秤名）、
 * 2 断开、6 超时。收到阻抗包（FUNC_CODE_0382）后测量结束，连接随即断开。
 */
public class XSScaleBluetoothHelper {

    public static final String XS_IF_B2A = "IF_B2A";
    /** 体重包 */
    public static final String FUNC_CODE_0380 = "0380";
    /** 阻抗包（测量结束） */
    public static final String FUNC_CODE_0382 = "0382";

    private static final int MSG_CONNECTED = 1;
    private static final int MSG_DISCONNECTED = 2;
    private static final int MSG_FOUND = 3;
    private static final int MSG_DATA = 4;
    private static final int MSG_SEARCHING = 5;
    private static final int MSG_TIMEOUT = 6;

    private static final long SCAN_PERIOD = 30000;
    /**
     * For each notifying characteristic, the enable-notification value is written to the
     * descriptor with this UUID.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler handler;
    private final Runnable timeout;
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    /**
     * Holds descriptor writes waiting their turn; it is filled in onServicesDiscovered and drained
     * one write per onDescriptorWrite callback.
     */
    private final Queue<BluetoothGattDescriptor> pendingDescriptors = new ArrayDeque<>();

    public XSScaleBluetoothHelper(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // This only reports a timeout if it is still pending after SCAN_PERIOD ms; stopScan
        // removes it, so finding the scale cancels it.
        this.timeout = () -> {
            stopScan();
            handler.sendEmptyMessage(MSG_TIMEOUT);
        };
    }

    /** Android 6.0 起扫描蓝牙需要打开定位 */
    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either the GPS or the network location provider counts as open; a missing location
        // service reads as closed.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 开始扫描，30 秒内没找到秤时发超时消息 */
    public void startScanAndConnect() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        // A missing adapter or Bluetooth being off is reported with the same timeout message as a
        // failed search, and no scan is started.
        if (adapter == null || !adapter.isEnabled()) {
            handler.sendEmptyMessage(MSG_TIMEOUT);
            return;
        }
        // Any earlier connection is dropped first; otherwise gatt would stay set and every scan
        // result would be ignored.
        close();
        handler.sendEmptyMessage(MSG_SEARCHING);
        adapter.startLeScan(scanCallback);
        handler.postDelayed(timeout, SCAN_PERIOD);
    }

    private void stopScan() {
        // The timer is cancelled before the scan stops, so a found scale is not also reported as a
        // timeout.
        handler.removeCallbacks(timeout);
        if (adapter != null) {
            adapter.stopLeScan(scanCallback);
        }
    }

    private void writeNextDescriptor(BluetoothGatt g) {
        BluetoothGattDescriptor descriptor;
        // A write the stack refuses (returns false) is skipped and the next one is tried. A write
        // that starts returns here and waits for onDescriptorWrite, so only one write is in flight
        // at a time. An empty queue ends the chain.
        while ((descriptor = pendingDescriptors.poll()) != null) {
            if (g.writeDescriptor(descriptor)) {
                return;
            }
        }
    }

    private void close() {
        // Disconnects, then closes and clears the field; with gatt already null this does nothing,
        // so it can be called again.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // The name match is exact and case-sensitive, and devices with no name fail it.
            if (!XS_IF_B2A.equals(device.getName())) {
                return;
            }
            // The check and the connect run on the handler's thread, so only the first of the
            // repeated results for the scale connects; later ones find gatt already set.
            handler.post(() -> {
                if (gatt != null) {
                    return;
                }
                stopScan();
                handler.sendEmptyMessage(MSG_FOUND);
                // Passing false for autoConnect asks for a direct connection to this device now.
                gatt = device.connectGatt(context, false, gattCallback);
            });
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                handler.sendEmptyMessage(MSG_CONNECTED);
                // Services must be discovered before any characteristic can be subscribed; the
                // results arrive in onServicesDiscovered.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                handler.sendEmptyMessage(MSG_DISCONNECTED);
                handler.post(() -> {
                    // Only the current connection is closed, so a late disconnect from an older
                    // gatt does not close a newer one.
                    if (gatt == g) {
                        close();
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Descriptors left over from an earlier discovery are dropped before this one's are
            // queued.
            pendingDescriptors.clear();
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        // Notification is enabled locally for every characteristic with the notify
                        // property; only those that have the client-config descriptor also get the
                        // remote write.
                        g.setCharacteristicNotification(characteristic, true);
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            pendingDescriptors.add(descriptor);
                        }
                    }
                }
            }
            // Starts the write chain; the remaining writes are started from onDescriptorWrite.
            writeNextDescriptor(g);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The next write follows whatever the status, so a failed write does not stall the
            // rest.
            writeNextDescriptor(g);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            String data = toHex(characteristic.getValue());
            Message message = handler.obtainMessage(MSG_DATA);
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putString("deviceName", XS_IF_B2A);
            message.setData(bundle);
            handler.sendMessage(message);
            // Characters 10 to 13 of the hex text are bytes 5 and 6, so a packet needs at least 7
            // bytes to be checked. The data message is queued before close is posted, so the
            // caller receives that last packet first.
            if (data.length() >= 14 && FUNC_CODE_0382.equals(data.substring(10, 14))) {
                handler.post(XSScaleBluetoothHelper.this::close);
            }
        }
    };

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // Masking with 0xff stops sign extension, so byte -1 prints as ff and {0x0A, 0x1F}
                // becomes 0a1f. Locale.US keeps the digits ASCII.
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
        }
        return sb.toString();
    }
}
