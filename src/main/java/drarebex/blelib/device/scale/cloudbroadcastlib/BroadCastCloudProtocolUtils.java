/*
 * Treats a scale that only advertises as if it could be connected. Connect stores the target MAC
 * and secret and starts one repeating scanner, whose results go through handle. handle drops other
 * devices, decodes the advertisement with read on the scanner's thread, then posts to the main
 * thread, where it checks the target again, restarts the lost timer, reports the connected state
 * and delivers a reading only when it differs from the last one. The lost runnable and Close
 * report the scale gone, and setState tells listeners only of changes.
 */
package drarebex.blelib.device.scale.cloudbroadcastlib;

import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.TaoBaoBean;
import drarebex.blelib.scan.BleScan2;
import drarebex.blelib.scan.SSBleScanCallback;

/**
 * The broadcast cloud scale: it never links, it advertises each reading. "Connecting" scans for the
 * bound scale's advertisements, opens them with the device secret and hands each new reading on as
 * a JSONObject (IfStable, Weight, ZuKang, unit, division). The scale counts as connected while its
 * advertisements keep arriving.
 */
public class BroadCastCloudProtocolUtils {

    public interface OnConnectState {
        void OnState(boolean state);
    }

    public interface OnDisplayDATA {
        void OnDATA(JSONObject jsonObject);
    }

    /**
     * Without an advertisement for this long the scale counts as gone.
     */
    static final long LOST_AFTER_MS = 5000;
    /**
     * The window handed to the scanner, which is also set to repeat.
     */
    static final int SCAN_WINDOW_MS = 10 * 1000;

    private static BroadCastCloudProtocolUtils instance;

    private final List<OnConnectState> onConnectStates = new CopyOnWriteArrayList<>();
    private final List<OnDisplayDATA> onDisplayDATAs = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BleScan2 scan;
    private volatile String mac;
    private volatile String secret;
    /**
     * Volatile because isConnect may read it from any thread while Close and main-thread posts
     * write it.
     */
    private volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    private String lastReading;

    private BroadCastCloudProtocolUtils() {
    }

    public static synchronized BroadCastCloudProtocolUtils getInstance() {
        if (instance == null) {
            instance = new BroadCastCloudProtocolUtils();
        }
        return instance;
    }

    public int isConnect() {
        return state;
    }

    /**
     * Starts listening for the scale with this MAC; secret opens a sealed advertisement.
     */
    public synchronized void Connect(String mac, String secret) {
        this.mac = mac;
        this.secret = secret;
        // The scanner is made only once; later calls just swap mac and secret, which handle and
        // read pick up on the next advertisement.
        if (scan == null) {
            scan = BleScan2.getInstance(new SSBleScanCallback() {
                @Override
                public void onScanResult(BleDevice device) {
                    handle(device);
                }
            });
            scan.setRepeat(true);
            scan.startScan(SCAN_WINDOW_MS);
        }
    }

    /**
     * Stops listening and reports the scale gone.
     */
    public synchronized void Close() {
        if (scan != null) {
            scan.setRepeat(false);
            scan.realStopScan();
            scan = null;
        }
        mac = null;
        lastReading = null;
        // Cancels a pending lost timer; with mac now null, any reading still queued on the main
        // thread returns without reporting.
        mainHandler.removeCallbacks(lost);
        setState(BluetoothProfile.STATE_DISCONNECTED);
    }

    public void setOnConnectState(OnConnectState l) {
        // Replaces any earlier listener instead of adding one, unlike setOnDisplayDATA.
        onConnectStates.clear();
        onConnectStates.add(l);
    }

    public void setOnDisplayDATA(OnDisplayDATA l) {
        if (!onDisplayDATAs.contains(l)) {
            onDisplayDATAs.add(l);
        }
    }

    public void RemoveOnDisplayDATA(OnDisplayDATA l) {
        onDisplayDATAs.remove(l);
    }

    private void handle(BleDevice device) {
        // Snapshot of the target, compared again on the main thread so a result for a scale that
        // Close or a new Connect has since dropped is ignored.
        final String wanted = mac;
        if (wanted == null || !wanted.equalsIgnoreCase(device.getBluetoothDevice().getAddress())) {
            return;
        }
        final JSONObject reading = read(device);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String current = mac;
                if (current == null || !current.equalsIgnoreCase(wanted)) {
                    return;
                }
                // Each matching advertisement pushes the timeout back; for example advertisements
                // at 0 ms and 3000 ms make lost run at 8000 ms unless another arrives first.
                mainHandler.removeCallbacks(lost);
                mainHandler.postDelayed(lost, LOST_AFTER_MS);
                setState(BluetoothProfile.STATE_CONNECTED);
                // The scale counts as present even when no reading could be made from the
                // advertisement; identical readings in a row, compared by their JSON text, are
                // delivered only once.
                if (reading == null || reading.toJSONString().equals(lastReading)) {
                    return;
                }
                lastReading = reading.toJSONString();
                for (OnDisplayDATA l : onDisplayDATAs) {
                    l.OnDATA(reading);
                }
            }
        });
    }

    /**
     * The reading of one advertisement, or null when it cannot be opened with the secret.
     */
    private JSONObject read(BleDevice device) {
        TaoBaoBean bean = device.getTaoBaoBean();
        if (bean == null || secret == null || secret.isEmpty()) {
            return null;
        }
        bean.setSecret(secret);
        // A weight of zero or less gives no reading, though handle still refreshes the scale's
        // presence.
        if (bean.getWeight() <= 0) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("IfStable", bean.getIfStateble() == 1);
        json.put("Weight", bean.getWeight());
        json.put("ZuKang", bean.getImpedance());
        json.put("unit", bean.getUnit());
        json.put("division", bean.getDivision() + 1);
        return json;
    }

    private final Runnable lost = new Runnable() {
        @Override
        public void run() {
            // Cleared so the same reading after the scale comes back is delivered again.
            lastReading = null;
            setState(BluetoothProfile.STATE_DISCONNECTED);
        }
    };

    private void setState(int newState) {
        // Listeners hear only changes, so a steady stream of advertisements reports connected just
        // once.
        if (state == newState) {
            return;
        }
        state = newState;
        for (OnConnectState l : onConnectStates) {
            l.OnState(newState == BluetoothProfile.STATE_CONNECTED);
        }
    }
}
