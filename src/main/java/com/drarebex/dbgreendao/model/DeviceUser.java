/*
 * Serializable holder linking a user id and a device id to a PIN, with an optional Long id. It has
 * no logic, and all state is set through the setters after the empty constructor.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * A user slot on a device (table DEVICE_USER): the PIN under which the device keeps this user.
 */
public class DeviceUser implements Serializable {
    /**
     * Fixed version for Java serialization; changing it makes copies serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String userId;
    private String deviceId;
    private String pin;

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

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
    public DeviceUser() {
    }
}
