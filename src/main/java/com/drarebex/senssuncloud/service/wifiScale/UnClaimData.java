/*
 * A plain holder of five text fields, each with a getter and setter and no checks, for a
 * measurement waiting to be claimed.
 */
package com.drarebex.senssuncloud.service.wifiScale;

/**
 * A Wi-Fi scale measurement no user has claimed yet: device, sensor, batch, time ("yyyy-MM-dd HH:mm:ss")
 * and weight.
 */
public class UnClaimData {
    private String batchId;
    private String deviceId;
    private String sensorId;
    /**
     * Parse this with the class comment's pattern before comparing times. Plain string order
     * matches time order only while every value keeps that exact zero-padded pattern.
     */
    private String timestamp;
    private String value;

    public UnClaimData() {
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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
