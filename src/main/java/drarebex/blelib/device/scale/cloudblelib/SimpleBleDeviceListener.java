package drarebex.blelib.device.scale.cloudblelib;

/**
 * A BleDeviceListener that ignores every report, so a listener overrides only what it needs.
 */
public class SimpleBleDeviceListener implements BleDeviceListener {
    @Override
    public void onConnected(String mac) {
    }

    @Override
    public void onDisconnected(String mac, int reason) {
    }

    @Override
    public void onReceivedValue(String address, String uuid, byte[] value) {
    }
}
