// Stand-in for Nordic's DFU library (no.nordicsemi.android.dfu is not served). The update service checks the firmware
// package, connects to the device through Android's Bluetooth classes and looks for a DFU service
// on it, reporting each step to the listeners. The DFU transfer protocol itself is not part of
// the stand-in, so after those steps it reports an error and sends no firmware.
package no.nordicsemi.android.dfu;

import android.app.Activity;
import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

public abstract class DfuBaseService extends IntentService {
    public static final int ERROR_FILE_INVALID = 4098;
    public static final int ERROR_DEVICE_DISCONNECTED = 4096;
    public static final int ERROR_SERVICE_NOT_FOUND = 4102;
    public static final int ERROR_TYPE_OTHER = 0;
    public static final int ERROR_TYPE_COMMUNICATION_STATE = 1;

    public DfuBaseService() {
        super("DfuBaseService");
    }

    /** The activity a progress notification opens. */
    protected abstract Class<? extends Activity> getNotificationTarget();

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        final String address = intent.getStringExtra(DfuServiceInitiator.EXTRA_DEVICE_ADDRESS);
        DfuServiceListenerHelper.post(l -> l.onDfuProcessStarting(address));
        if (!validZip(intent.getStringExtra(DfuServiceInitiator.EXTRA_FILE_PATH))) {
            error(address, ERROR_FILE_INVALID, ERROR_TYPE_OTHER, "firmware package is not a readable zip file");
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            error(address, ERROR_DEVICE_DISCONNECTED, ERROR_TYPE_COMMUNICATION_STATE, "Bluetooth is off or the address is invalid");
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        DfuServiceListenerHelper.post(l -> l.onDeviceConnecting(address));
        final CountDownLatch discovered = new CountDownLatch(1);
        final boolean[] connected = {false};
        // Connects with no transport argument, whereas Nordic's service asks for a Bluetooth LE
        // connection on newer Android versions.
        BluetoothGatt gatt = device.connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    connected[0] = true;
                    DfuServiceListenerHelper.post(l -> l.onDeviceConnected(address));
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    discovered.countDown();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                discovered.countDown();
            }
        });
        try {
            discovered.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (gatt != null) {
            DfuServiceListenerHelper.post(l -> l.onDeviceDisconnecting(address));
            gatt.disconnect();
            gatt.close();
            DfuServiceListenerHelper.post(l -> l.onDeviceDisconnected(address));
        }
        if (!connected[0]) {
            error(address, ERROR_DEVICE_DISCONNECTED, ERROR_TYPE_COMMUNICATION_STATE, "could not connect to the device");
        } else {
            error(address, ERROR_SERVICE_NOT_FOUND, ERROR_TYPE_OTHER, "the DFU transfer is not available");
        }
    }

    private static boolean validZip(String path) {
        if (path == null) return false;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            // This stub checks only that the zip has a first entry; Nordic's service reads the
            // firmware and init packet out of the archive before it uses it.
            return zip.getNextEntry() != null;
        } catch (IOException e) {
            return false;
        }
    }

    private static void error(final String address, final int error, final int type, final String message) {
        DfuServiceListenerHelper.post(l -> l.onError(address, error, type, message));
    }
}
