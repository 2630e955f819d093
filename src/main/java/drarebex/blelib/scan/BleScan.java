package drarebex.blelib.scan;

import android.content.Context;

import drarebex.blelib.model.BleDevice;

/**
 * A scan started from a screen: it runs BleScan2 and hands results, permission troubles and
 * failures to the screen's listeners.
 */
public class BleScan {

    /**
     * Results and permission troubles of a scan. onPermission gets 1 when location permission was
     * denied and 2 when location services must be switched on.
     */
    public static abstract class OnBleScanListener {
        protected final Context context;

        public OnBleScanListener(Context context) {
            this.context = context;
        }

        public abstract void onPermission(int errorType);

        public abstract void onScanResult(BleDevice bleDevice);
    }

    /**
     * A scan that could not run, with BleScan2's code (3: Bluetooth off).
     */
    public interface OnScanStatus {
        void OnStatus(int type);
    }

    private static final int DEFAULT_SCAN_TIME = 10 * 1000;

    private final Context context;
    private OnBleScanListener listener;
    private OnScanStatus onScanStatus;
    private BleScan2 scan;

    private BleScan(Context context) {
        this.context = context;
    }

    public static BleScan newInstance(Context context) {
        return new BleScan(context);
    }

    public BleScan setListener(OnBleScanListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnScanStatus(OnScanStatus onScanStatus) {
        this.onScanStatus = onScanStatus;
    }

    public void scanStartDevice() {
        scanStartDevice(DEFAULT_SCAN_TIME);
    }

    public void scanStartDevice(int ms) {
        if (scan == null) {
            scan = BleScan2.getInstance(new SSBleScanCallback() {
                @Override
                public void onScanResult(BleDevice device) {
                    if (listener != null) {
                        listener.onScanResult(device);
                    }
                }

                @Override
                public void onScanFail(int errorCode) {
                    if (errorCode == 1 || errorCode == 2) {
                        if (listener != null) {
                            listener.onPermission(errorCode == 1 ? 2 : 1);
                        }
                    } else if (onScanStatus != null) {
                        onScanStatus.OnStatus(errorCode);
                    }
                }
            });
        }
        scan.startScan(ms);
    }

    public void scanStopDevice() {
        if (scan != null) {
            scan.realStopScan();
        }
    }

    /**
     * Stops the scan and lets go of the listeners.
     */
    public void destroy() {
        scanStopDevice();
        scan = null;
        listener = null;
        onScanStatus = null;
    }
}
