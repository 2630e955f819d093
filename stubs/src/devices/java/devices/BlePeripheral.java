// Stand-in for a Bluetooth LE device the app talks to (a scale, a band), played through
// Robolectric's Bluetooth shadows: it switches the phone's Bluetooth on, advertises its name and
// manufacturer data to the app's scans, accepts the app's GATT link with one service of a notifying
// and a writable characteristic, hears each frame the app writes and answers with notifications.
// Callbacks reach the app on the main looper, as a phone's Bluetooth stack delivers them from its
// own thread. A device is not rebuilt: each subclass speaks only the app's own protocol.
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public abstract class BlePeripheral {

    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int MAX_NOTIFICATION = 20;

    public final String name;
    public final String mac;
    private final byte[] manufacturerData;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notifyCharacteristic;
    private final Handler air = new Handler(Looper.getMainLooper());
    private final List<byte[]> written = new ArrayList<>();
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    /**
     * manufacturerData is advertised as it is (the app reads it as hex, company id included); the
     * service holds a notifying and a writable characteristic under the three UUIDs.
     */
    protected BlePeripheral(String name, String mac, byte[] manufacturerData, UUID service, UUID notify, UUID write) {
        this.name = name;
        this.mac = mac;
        this.manufacturerData = manufacturerData;
        this.service = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyCharacteristic = new BluetoothGattCharacteristic(notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic writeCharacteristic = new BluetoothGattCharacteristic(write,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        this.service.addCharacteristic(notifyCharacteristic);
        this.service.addCharacteristic(writeCharacteristic);
    }

    /**
     * Switches the phone's Bluetooth on and puts the device in range: scans started from now on
     * find it, and so do those already running.
     */
    public <T extends BlePeripheral> T switchOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::linked);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50,
                SystemClock.elapsedRealtimeNanos());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        advertise();
        @SuppressWarnings("unchecked")
        T self = (T) this;
        return self;
    }

    /**
     * Advertises once to every scan running now (those started later find the device by themselves).
     */
    public void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50,
                SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(device, -50, advertisement());
        }
    }

    /** The raw advertisement: flags, the complete name, the manufacturer-specific data. */
    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        out.write(manufacturerData.length + 1);
        out.write(0xFF);
        out.write(manufacturerData, 0, manufacturerData.length);
        return out.toByteArray();
    }

    /** True while the app holds a link to the device. */
    public boolean isLinked() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** Every frame the app has written to the device, oldest first. */
    public List<byte[]> written() {
        return written;
    }

    /** The device drops the link, as when it goes out of range. */
    public void dropLink() {
        if (gatt != null) {
            final BluetoothGatt g = gatt;
            air.post(() -> shadowOf(g).notifyDisconnection(mac));
        }
    }

    /**
     * The app opened a link: the device offers its service and accepts the link a moment later.
     */
    private void linked(BluetoothGatt g) {
        gatt = g;
        final ShadowBluetoothGatt shadow = shadowOf(g);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notifyCharacteristic);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Relay(app));
        air.post(() -> shadow.notifyConnection(mac));
    }

    /** One frame written by the app. */
    protected abstract void onWrite(byte[] value);

    /** Sends a frame to the app, in notifications of at most 20 bytes. */
    protected void notifyApp(byte[] frame) {
        notifyApp(frame, 0);
    }

    /** Sends a frame to the app after the delay (on the main looper's clock). */
    protected void notifyApp(byte[] frame, long delayMillis) {
        for (int i = 0; i < frame.length; i += MAX_NOTIFICATION) {
            final byte[] chunk = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + MAX_NOTIFICATION));
            final BluetoothGatt g = gatt;
            air.postDelayed(() -> {
                if (g == null || shadowOf(g).isClosed() || !shadowOf(g).isConnected()) {
                    return;
                }
                notifyCharacteristic.setValue(chunk);
                app.onCharacteristicChanged(g, notifyCharacteristic);
            }, delayMillis);
        }
    }

    /** Hands the shadow's callbacks on to the app's a moment later, and the app's writes to the device. */
    private class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback to;

        Relay(BluetoothGattCallback to) {
            this.to = to;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            air.post(() -> to.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            air.post(() -> to.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            air.post(() -> to.onDescriptorWrite(g, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            final byte[] value = characteristic.getValue().clone();
            air.post(() -> {
                to.onCharacteristicWrite(g, characteristic, status);
                written.add(value);
                onWrite(value);
            });
        }
    }
}
