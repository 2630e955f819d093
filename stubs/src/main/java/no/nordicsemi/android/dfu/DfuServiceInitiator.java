// Stand-in for Nordic's DFU library (no.nordicsemi.android.dfu is not served): the settings of an update, handed to the
// update service when it is started.
package no.nordicsemi.android.dfu;

import android.content.Context;
import android.content.Intent;

public class DfuServiceInitiator {
    static final String EXTRA_DEVICE_ADDRESS = "no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS";
    static final String EXTRA_FILE_PATH = "no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH";
    static final String EXTRA_DISABLE_NOTIFICATION = "no.nordicsemi.android.dfu.extra.EXTRA_DISABLE_NOTIFICATION";
    private final String deviceAddress;
    private String filePath;
    private boolean disableNotification;

    public DfuServiceInitiator(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public DfuServiceInitiator setDisableNotification(boolean disable) {
        disableNotification = disable;
        return this;
    }

    /** The firmware package, a zip file at this path. */
    public DfuServiceInitiator setZip(String path) {
        filePath = path;
        return this;
    }

    public void start(Context context, Class<? extends DfuBaseService> service) {
        context.startService(new Intent(context, service).putExtra(EXTRA_DEVICE_ADDRESS, deviceAddress)
                .putExtra(EXTRA_FILE_PATH, filePath).putExtra(EXTRA_DISABLE_NOTIFICATION, disableNotification));
    }
}
