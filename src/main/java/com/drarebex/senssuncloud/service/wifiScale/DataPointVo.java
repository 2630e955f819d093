package com.drarebex.senssuncloud.service.wifiScale;

/**
 * One value of a measurement as the server lists it: the device, the data-point type and the value.
 */
public class DataPointVo {
    private String batchId;
    private String deviceId;
    private String dataPointType;
    private String value;

    public DataPointVo() {
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDataPointType() {
        return dataPointType;
    }

    public void setDataPointType(String dataPointType) {
        this.dataPointType = dataPointType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
