/*
 * One device bound to the user, as an element of SyncDataDto.userDeviceDtos, with plain accessors
 * for its five fields.
 */
package com.callelia.fitness.business.auth.remote.dto;

/**
 * 用户绑定的设备
 */
public class UserDeviceDto {

    private String userid; // 用户id
    private String deviceid; // 设备id
    private String deviceName; // 设备名称
    /**
     * An int that reads 0 when never set, the same value the field comment gives for a scale, so
     * an unset type is read as a scale.
     */
    private int deviceType; // 设备类型：0 秤
    /**
     * Kept as text, so versions are not compared numerically here.
     */
    private String deviceVersion; // 设备版本

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
