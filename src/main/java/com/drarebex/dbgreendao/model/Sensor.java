package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * One sensor of a device, as listed in the JSON text of DeviceSensor.Sensors: the server's id for
 * it and the data key (such as "02" for weight) that its values are stored under.
 */
public class Sensor implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sensorId;
    private String sensorType;

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }
}
