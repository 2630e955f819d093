/*
 * Keeps at most one Android GATT connection and walks it from connection through service discovery
 * to a ready link before any frame may be sent. connect opens the link and gattCallback drives the
 * rest: on connection it asks for services, onServicesDiscovered picks a service and turns on
 * notifications, and linkUp marks the link ready and tells the Callback. write queues frames while
 * ready; next sends one and onCharacteristicWrite releases the next, so only one write is
 * outstanding. The gatt, queue, busy flag and chosen characteristic are shared between caller
 * threads and Android's callback thread under this object's lock.
 */
package drarebex.blelib.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.LinkedList;
import java.util.UUID;

import drarebex.blelib.utils.Utils;

/**
 * One GATT link to a scale or band, shared by the device protocols. After the services are found
 * it takes the device's own (non-standard) service that has a notifying and a writable
 * characteristic, switches notifications on and then reports the link as connected. Writes are
 * queued and sent one at a time.
 */
public class GattLink {

    /**
     * What a protocol hears from the link.
     */
    public interface Callback {
        void onConnected(String mac);

        void onDisconnected(String mac, int reason);

        void onReceived(String mac, String uuid, byte[] value);
    }

    /**
     * The standard Client Characteristic Configuration descriptor (0x2902), written to make the
     * peripheral send notifications or indications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String STANDARD_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    private final Callback callback;
    private final LinkedList<byte[]> writes = new LinkedList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private String mac;
    /**
     * Volatile because getState reads it without the lock; it moves to CONNECTING in connect,
     * CONNECTED in linkUp, DISCONNECTING in disconnect and back to DISCONNECTED on close or a
     * disconnect event.
     */
    private volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * True while Android has accepted a write and onCharacteristicWrite has not yet come back;
     * next sends nothing while it is set.
     */
    private boolean writing;

    public GattLink(Callback callback) {
        this.callback = callback;
    }

    /**
     * BluetoothProfile.STATE_CONNECTED only once notifications are on.
     */
    public int getState() {
        return state;
    }

    public String getMac() {
        return mac;
    }

    /**
     * The Android link, null while there is none.
     */
    public BluetoothGatt getGatt() {
        return gatt;
    }

    public synchronized void connect(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bad input or a missing or disabled adapter is reported at once, on the caller's thread,
        // as a disconnect with GATT_FAILURE, and no field changes.
        if (adapter == null || !adapter.isEnabled() || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onDisconnected(mac, BluetoothGatt.GATT_FAILURE);
            return;
        }
        if (gatt != null && mac.equals(this.mac) && state != BluetoothProfile.STATE_DISCONNECTED) {
            // Already linking or linked to this device; a second attempt would only restart it.
            return;
        }
        // An older link to another device, or a dead one to this device, is closed first; its late
        // disconnect event then finds gatt != g and is dropped.
        if (gatt != null) {
            gatt.close();
        }
        this.mac = mac;
        state = BluetoothProfile.STATE_CONNECTING;
        Context context = Utils.getApp();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // autoConnect false asks for a direct connection attempt; every event arrives at
        // gattCallback.
        gatt = device.connectGatt(context, false, gattCallback);
    }

    /**
     * A link that is up is taken down and reported; an attempt still under way is dropped.
     */
    public synchronized void disconnect() {
        // Only a ready link waits for the device, whose disconnect event then resets the fields
        // and calls onDisconnected.
        if (gatt != null && state == BluetoothProfile.STATE_CONNECTED) {
            state = BluetoothProfile.STATE_DISCONNECTING;
            gatt.disconnect();
        } else {
            close();
        }
    }

    /**
     * Drops the link without waiting for the device.
     */
    public synchronized void close() {
        // Nulling gatt before any disconnect event arrives makes gattCallback ignore that event,
        // so close never reports onDisconnected.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        writes.clear();
        writing = false;
        writeCharacteristic = null;
        state = BluetoothProfile.STATE_DISCONNECTED;
    }

    /**
     * Queues one frame; nothing is sent while the link is down.
     */
    public synchronized boolean write(byte[] value) {
        if (state != BluetoothProfile.STATE_CONNECTED || writeCharacteristic == null) {
            return false;
        }
        writes.add(value);
        next();
        return true;
    }

    private synchronized void next() {
        if (writing || writes.isEmpty() || gatt == null || writeCharacteristic == null) {
            return;
        }
        // When Android refuses the write it returns false, the polled frame is not retried and the
        // next queued frame is tried at once; for example with queue [A, B] and A refused, B goes
        // out in the same call.
        writeCharacteristic.setValue(writes.poll());
        writing = gatt.writeCharacteristic(writeCharacteristic);
        if (!writing && !writes.isEmpty()) {
            next();
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Android's g is always closed, but the shared fields are reset only while it is
                // still the current link, so an event from a replaced link cannot wipe a newer
                // one.
                synchronized (GattLink.this) {
                    g.close();
                    if (gatt != g) {
                        // A link already closed or replaced by a newer attempt.
                        return;
                    }
                    gatt = null;
                    writes.clear();
                    writing = false;
                    writeCharacteristic = null;
                    state = BluetoothProfile.STATE_DISCONNECTED;
                }
                callback.onDisconnected(mac, status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattCharacteristic notify = null;
            for (BluetoothGattService service : g.getServices()) {
                // Skips services in the 0x18xx short-UUID range of the Bluetooth base UUID, where
                // the standard SIG services sit, so only a vendor service is chosen.
                if (service.getUuid().toString().endsWith(STANDARD_SUFFIX)
                        && service.getUuid().toString().startsWith("000018")) {
                    continue;
                }
                BluetoothGattCharacteristic n = null;
                BluetoothGattCharacteristic w = null;
                // Within one service the first characteristic that can notify or indicate and the
                // first writable one are taken; one characteristic with both kinds of property
                // serves as both.
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    if (n == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        n = c;
                    }
                    if (w == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        w = c;
                    }
                }
                // The first service, in Android's order, that has both wins.
                if (n != null && w != null) {
                    notify = n;
                    writeCharacteristic = w;
                    break;
                }
            }
            // Without a usable service the disconnect leads to the disconnect event, which reports
            // onDisconnected.
            if (notify == null) {
                g.disconnect();
                return;
            }
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
            // Without a config descriptor the link is declared ready at once; the same happens
            // when Android refuses the descriptor write.
            if (descriptor == null) {
                linkUp();
                return;
            }
            // Indication is chosen only when the characteristic cannot notify; one with both
            // NOTIFY and INDICATE gets notifications.
            boolean indicate = (notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
            descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!g.writeDescriptor(descriptor)) {
                linkUp();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The status is not checked, so any completed descriptor write makes the link ready.
            linkUp();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (GattLink.this) {
                // Cleared whatever the status, so the queue moves on after each write callback.
                writing = false;
                next();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            callback.onReceived(mac, characteristic.getUuid().toString(), characteristic.getValue());
        }
    };

    private void linkUp() {
        // Set before the callback so onConnected can already send frames through write.
        state = BluetoothProfile.STATE_CONNECTED;
        callback.onConnected(mac);
    }
}
