/*
 * Manages a single GATT connection to one BLE device and turns its callbacks into calls on three
 * optional listeners. initialize must succeed before connect, because connect refuses to run
 * without an adapter. Once the link is up, the callback starts service discovery by itself. A
 * successful discovery reaches OnServiceDiscoverListener, where the caller can write
 * characteristics and enable notifications; their results come back through
 * OnDataAvailableListener. mBluetoothGatt and mBluetoothDeviceAddress are the shared connection
 * state: disconnect keeps both for a later reconnect, while close drops both.
 */
package com.callelia.fitness.util.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.util.UUID;

/**
 * 对一台 BLE 设备的 GATT 连接：连接、发现服务、读写特征值和开关通知，结果经三个监听回调。
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothLeClass {

    private static final String TAG = "BluetoothLeClass";
    /** 特征值的客户端配置描述符，写入它来开关通知或指示 */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Called only after discovery succeeds, so the gatt passed in already has its services
     * available for lookup.
     */
    public interface OnServiceDiscoverListener {
        void onServiceDiscover(BluetoothGatt gatt);
    }

    /**
     * The gatt is not closed before this call; close must still be called to release it.
     */
    public interface OnDisconnectListener {
        void onDisconnect(BluetoothGatt gatt);
    }

    /**
     * Receives write results, read results, and the values of notifications or indications sent by
     * the device.
     */
    public interface OnDataAvailableListener {
        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
    }

    private final Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Null until connect succeeds and again after close; every GATT operation in this class checks
     * it first.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * The address the current gatt was opened for; connect uses it to tell a reconnect apart from
     * a new device.
     */
    private String mBluetoothDeviceAddress;

    /**
     * Each callback checks its listener for null, so the events of a listener that is not set are
     * dropped.
     */
    private OnServiceDiscoverListener mOnServiceDiscoverListener;
    private OnDisconnectListener mOnDisconnectListener;
    private OnDataAvailableListener mOnDataAvailableListener;

    public BluetoothLeClass(Context context) {
        mContext = context;
    }

    public void setOnServiceDiscoverListener(OnServiceDiscoverListener listener) {
        mOnServiceDiscoverListener = listener;
    }

    public void setOnDisconnectListener(OnDisconnectListener listener) {
        mOnDisconnectListener = listener;
    }

    public void setOnDataAvailableListener(OnDataAvailableListener listener) {
        mOnDataAvailableListener = listener;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The status argument is not checked; only the new state decides. Characteristics can
            // be found only after services are discovered, so discovery starts at once.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                LogUtils.i(TAG, "connected, discovering services");
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i(TAG, "disconnected");
                if (mOnDisconnectListener != null) {
                    mOnDisconnectListener.onDisconnect(gatt);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A discovery that fails does not reach the listener.
            if (status == BluetoothGatt.GATT_SUCCESS && mOnServiceDiscoverListener != null) {
                mOnServiceDiscoverListener.onServiceDiscover(gatt);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicChanged(gatt, characteristic);
            }
        }
    };

    /**
     * 取得蓝牙适配器，没有时返回 false。
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return false;
        }
        mBluetoothAdapter = manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * 连接指定地址的设备；已连过的同一地址直接重连。
     */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // With the same address and a gatt still held, the existing gatt is reused through connect
        // instead of opening a second one.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            return mBluetoothGatt.connect();
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        // Any gatt held for another address is closed first. This must happen before the address
        // is assigned, because close clears mBluetoothDeviceAddress.
        close();
        // autoConnect false asks for a direct connection now. Returning true only means the
        // attempt started; the outcome arrives in onConnectionStateChange.
        mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        return true;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            // Drops the link but keeps the gatt and the address, so a later connect with the same
            // address reconnects through that gatt.
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            // After this, connect opens a fresh gatt even for the same address.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            mBluetoothDeviceAddress = null;
        }
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null && characteristic != null) {
            // Sends whatever value is already set on the characteristic; the outcome arrives in
            // onCharacteristicWrite.
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    /**
     * 开关特征值的通知。
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        writeConfig(characteristic, enabled, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /**
     * 开关特征值的指示（需要对端确认的通知）。
     */
    public void setCharacteristicIndaicate(BluetoothGattCharacteristic characteristic, boolean enabled) {
        writeConfig(characteristic, enabled, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    private void writeConfig(BluetoothGattCharacteristic characteristic, boolean enabled, byte[] enableValue) {
        if (mBluetoothGatt == null || characteristic == null) {
            return;
        }
        // This only enables local delivery of changes; the device starts sending them once the
        // 0x2902 descriptor has been written.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // A characteristic without that descriptor gets only the local setting.
        if (descriptor != null) {
            // Turning either kind off writes the same disable value.
            descriptor.setValue(enabled ? enableValue : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }
}
