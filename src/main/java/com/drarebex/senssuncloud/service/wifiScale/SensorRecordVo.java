/*
 * A plain holder of one sensor reading: batch, device and sensor ids, a Date timestamp and the
 * value as text, each with a getter and setter and no other logic.
 */
package com.drarebex.senssuncloud.service.wifiScale;

import java.util.Date;

/**
 * One value of one sensor as the server's data-point history lists it; values of one measurement share
 * a batch id.
 */
public class SensorRecordVo {
    private String batchId;
    private String deviceId;
    private String sensorId;
    /**
     * Unlike UnClaimData, which keeps its time as formatted text, this keeps a Date. It is null
     * until set.
     */
    private Date timestamp;
    /**
     * The value stays text, so parse it where a number is needed.
     */
    private String value;

    public SensorRecordVo() {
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

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
