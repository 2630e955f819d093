package drarebex.blelib.model;

import android.bluetooth.BluetoothDevice;

import java.util.Arrays;

/**
 * One advertising device seen by a scan: the Android device, its raw advertisement, its signal
 * strength and what the scan and the screens learn about it (manufacturer data, the scale kind,
 * the server's sensor record in {@code object}).
 */
public class BleDevice {

    /**
     * The kinds of device the app knows. TypeIndex is the value stored in DeviceSensor's device
     * type column; BroadCasterName lists the advertised names of the kind, separated by commas.
     */
    public enum DeviceType {
        NullScale(0, ""),
        BroadWeightScale(1, "broadcast weight scale"),
        BroadFatScaleAC(2, "broadcast fat scale ac"),
        BroadBodyScale(3, "broadcast body scale"),
        BroadFatScaleDC(4, "broadcast fat scale dc"),
        BleWeightScale(5, "ble weight scale"),
        BleFatScaleAC(6, "ble fat scale ac"),
        BleFatScaleDC(7, "ble fat scale dc"),
        BleFatSuperScale(8, "ble fat super scale"),
        BleFatHeartScale(9, "ble fat heart scale"),
        BleFatSuperScale2(10, "ble fat super scale2"),
        CloudScale(11, "cloud scale"),
        WiFiFatScale(12, "wifi fat scale"),
        SportScale(13, "smart band");

        public final int TypeIndex;
        public final String BroadCasterName;

        DeviceType(int typeIndex, String broadCasterName) {
            TypeIndex = typeIndex;
            BroadCasterName = broadCasterName;
        }
    }

    /**
     * Strongest signal first.
     */
    public static final java.util.Comparator<BleDevice> Comparator = new java.util.Comparator<BleDevice>() {
        @Override
        public int compare(BleDevice a, BleDevice b) {
            return b.rssi - a.rssi;
        }
    };

    private final BluetoothDevice bluetoothDevice;
    private final byte[] broadCast;
    private int rssi;
    private String[] manuData;
    private DeviceType deviceType = DeviceType.NullScale;
    private TaoBaoBean taoBaoBean;
    private Object object;
    private boolean selected;

    public BleDevice(BluetoothDevice bluetoothDevice, byte[] broadCast, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.broadCast = broadCast;
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getDeviceName() {
        return bluetoothDevice.getName();
    }

    public byte[] getBroadCast() {
        return broadCast;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * The manufacturer data as hex text; [0] is the device id the scale advertises.
     */
    public String[] getManuData() {
        return manuData;
    }

    public void setManuData(String... manuData) {
        this.manuData = manuData;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public TaoBaoBean getTaoBaoBean() {
        return taoBaoBean;
    }

    public void setTaoBaoBean(TaoBaoBean taoBaoBean) {
        this.taoBaoBean = taoBaoBean;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The same device is the same Bluetooth address, so a repeated sighting is found in a list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BleDevice)) return false;
        return bluetoothDevice.getAddress().equals(((BleDevice) o).bluetoothDevice.getAddress());
    }

    @Override
    public int hashCode() {
        return bluetoothDevice.getAddress().hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{" + bluetoothDevice.getAddress() + ", rssi=" + rssi + ", manuData=" + Arrays.toString(manuData) + '}';
    }
}
