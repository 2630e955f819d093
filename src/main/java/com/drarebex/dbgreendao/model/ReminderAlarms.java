/*
 * Serializable holder tying an alarm's Long id to a device id, a serial and a clock id, all of
 * them text except the id.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * One alarm set on a band (table REMINDER_ALARMS), by device id and the alarm's serial on the device.
 */
public class ReminderAlarms implements Serializable {
    /**
     * Fixed version for Java serialization; changing it breaks copies serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so the id can stay null until one is assigned.
     */
    private Long alarmId;
    private String deviceId;
    private String serial;
    private String clockId;

    public Long getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(Long alarmId) {
        this.alarmId = alarmId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getClockId() {
        return clockId;
    }

    public void setClockId(String clockId) {
        this.clockId = clockId;
    }
    public ReminderAlarms() {
    }
}
