package drarebex.blelib.device.scale.cloudblelib;

/**
 * What the cloud scale's GATT link reports: the link going up or down and every notification
 * chunk it receives.
 */
public interface BleDeviceListener {
    void onConnected(String mac);

    void onDisconnected(String mac, int reason);

    void onReceivedValue(String address, String uuid, byte[] value);
}
