package com.drarebex.dbgreendao.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import drarebex.blelib.model.BleDevice;

/**
 * A device bound to the user (table DEVICE_SENSOR), as the server lists it: its device id, name,
 * Bluetooth address, model, PIN and the JSON text of its sensors. A device id starts with the
 * four-character factory code (see Constant.FactoryCode) followed by the four-digit model id;
 * DeviceTypeMode tells the device family from the model id.
 */
public class DeviceSensor implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The device families, each with the kind of device it is and the model ids it covers. */
    public enum DeviceTypeMode {
        // The band services switch on the ordinal: 0 is the IDO band, 3 to 5 are the YC bands.
        IDO_BLE_Band(BleDevice.DeviceType.SportScale, "1744", "1745", "1747"),
        CZ_BLE_Band(BleDevice.DeviceType.SportScale, "1740", "1741"),
        BLE_Band_Scale(BleDevice.DeviceType.SportScale, "1730", "1731", "1732", "1733"),
        YC_BLE_Band(BleDevice.DeviceType.SportScale, "1734", "1735"),
        YC_BLE_Band_2(BleDevice.DeviceType.SportScale, "1736", "1737", "1738", "1739"),
        YC_BLE_Band_3(BleDevice.DeviceType.SportScale, "1742", "1743", "1746", "1748", "1749"),
        SS_BroadCast_Scale_AC(BleDevice.DeviceType.CloudScale, "1001"),
        SS_BroadCast_Scale_DC(BleDevice.DeviceType.CloudScale, "1002"),
        SS_BroadCast_Scale_NO_Fat(BleDevice.DeviceType.CloudScale, "1003"),
        SS_BLE_Scale(BleDevice.DeviceType.CloudScale, "1101"),
        SS_BLE_Scale_AC(BleDevice.DeviceType.CloudScale, "1102"),
        SS_BLE_Scale_DC(BleDevice.DeviceType.CloudScale, "1103"),
        SS_BLE_Scale_AC_XH(BleDevice.DeviceType.CloudScale, "1104"),
        SS_BLE_Scale_AC_JHW(BleDevice.DeviceType.CloudScale, "1105"),
        SS_BLE_Super_fat_Scale2(BleDevice.DeviceType.CloudScale, "1106"),
        SS_BLE_Super_fat_Scale3(BleDevice.DeviceType.CloudScale, "1107"),
        SS_WiFi_Fat_Scale(BleDevice.DeviceType.WiFiFatScale, "1201"),
        /** A model id that no family lists. */
        Unknown(BleDevice.DeviceType.NullScale);

        public final BleDevice.DeviceType DataType;
        private final String[] models;

        DeviceTypeMode(BleDevice.DeviceType dataType, String... models) {
            this.DataType = dataType;
            this.models = models;
        }
    }

    /** The family of the device with this id (or manufacturer data, which starts the same way). */
    public static DeviceTypeMode GetDevice(String deviceId) {
        String model = modelOf(deviceId);
        for (DeviceTypeMode mode : DeviceTypeMode.values()) {
            for (String m : mode.models) {
                if (m.equals(model)) {
                    return mode;
                }
            }
        }
        return DeviceTypeMode.Unknown;
    }

    private static String modelOf(String deviceId) {
        return deviceId == null || deviceId.length() < 8 ? "" : deviceId.substring(4, 8).toUpperCase();
    }

    private Long id;
    private String userId;
    private String deviceId;
    private int deviceType;
    private String name;
    private String MAC;
    private String modelID;
    private String pin;
    private String sensors;
    private int isUsed;
    private int maxCount;
    private long createTimeStamp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSensors() {
        return sensors;
    }

    public void setSensors(String sensors) {
        this.sensors = sensors;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }
    public DeviceSensor() {
    }

    /** The model id as the server gave it, else the one inside the device id. */
    public String getModelID() {
        return modelID != null ? modelID : modelOf(deviceId);
    }

    public DeviceTypeMode getDevice() {
        return GetDevice(deviceId);
    }

    /** The Bluetooth address without separators, for example 0C:AE:7D:01:02:03 as 0CAE7D010203. */
    public String getMacStr() {
        return MAC == null ? null : MAC.replace(":", "");
    }

    /** The sensors that the JSON text in Sensors lists, or null when it holds none. */
    public List<Sensor> getSensorList() {
        if (sensors == null || sensors.isEmpty()) {
            return null;
        }
        return JSON.parseArray(sensors, Sensor.class);
    }

    /** The sensor with this id, or null. */
    public Sensor getSensorForSensorId(String sensorId) {
        List<Sensor> list = getSensorList();
        if (list != null) {
            for (Sensor sensor : list) {
                if (sensor.getSensorId() != null && sensor.getSensorId().equals(sensorId)) {
                    return sensor;
                }
            }
        }
        return null;
    }
}
