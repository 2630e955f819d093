package drarebex.blelib.device.smartband;

import android.bluetooth.BluetoothProfile;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

import drarebex.blelib.device.GattLink;
import drarebex.blelib.model.BaseEvent;

/**
 * What the two band protocols share: one GATT link to the bound band, a BaseEvent on EventBus each
 * time it comes up or goes down, and frames sent in chunks of at most 20 bytes.
 */
public abstract class BandLink {

    static final int MAX_CHUNK = 20;

    private final GattLink link;

    protected BandLink() {
        link = new GattLink(new GattLink.Callback() {
            @Override
            public void onConnected(String mac) {
                onLinkUp();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.STATE_CONNECTED));
            }

            @Override
            public void onDisconnected(String mac, int reason) {
                onLinkDown();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.EventType.STATE_DISCONNECTED));
            }

            @Override
            public void onReceived(String mac, String uuid, byte[] value) {
                onFrame(value);
            }
        });
    }

    /**
     * One notification from the band.
     */
    protected abstract void onFrame(byte[] value);

    protected void onLinkUp() {
    }

    protected void onLinkDown() {
    }

    protected void connectLink(String mac) {
        if (isConnDevice() && mac.equals(link.getMac())) {
            return;
        }
        link.connect(mac);
    }

    public boolean isConnDevice() {
        return link.getState() == BluetoothProfile.STATE_CONNECTED;
    }

    public void Disconnect() {
        link.disconnect();
    }

    protected void send(byte[] frame) {
        for (int i = 0; i < frame.length; i += MAX_CHUNK) {
            link.write(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + MAX_CHUNK)));
        }
    }

    /**
     * Each byte as two uppercase hex digits, the form the screens read.
     */
    protected static String[] hexArray(byte[] bytes, int from, int to) {
        String[] out = new String[to - from];
        for (int i = from; i < to; i++) {
            out[i - from] = String.format("%02X", bytes[i] & 0xff);
        }
        return out;
    }
}
