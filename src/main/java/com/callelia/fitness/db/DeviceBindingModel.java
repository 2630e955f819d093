/*
 * Maps one device binding of a user to a row, with a numeric binding time, its text form and a
 * sync marker.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 用户绑定的设备。deviceType 0 为体重秤；syncStatus "N" 表示还未同步到服务器。
 */
@DatabaseTable(tableName = "DEVICEBINDING")
public class DeviceBindingModel implements Serializable {

    /**
     * Keep stable so earlier serialized objects still read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert; a binding not yet saved has 0.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "USERID")
    private String userId;
    /**
     * No uniqueness is declared, so the same device id may appear in several rows.
     */
    @DatabaseField(columnName = "DEVICEID")
    private String deviceId;
    @DatabaseField(columnName = "DEVICENAME")
    private String deviceName;
    /**
     * A plain int that reads 0 when never set, which equals the scale value, so an unset type
     * reads as a scale.
     */
    @DatabaseField(columnName = "DEVICETYPE")
    private int deviceType;
    @DatabaseField(columnName = "APPVERSION")
    private String appVersion;
    /**
     * The numeric time and its text form are separate columns; nothing here keeps them in step.
     */
    @DatabaseField(columnName = "BINDINGDATE")
    private long bindingDate;
    @DatabaseField(columnName = "BINDINGDATESTRING")
    private String bindingDateString;
    /**
     * Free text; this class does not restrict it to "N" or any other value, and it is null until
     * set.
     */
    @DatabaseField(columnName = "SYNCSTATUS")
    private String syncStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public long getBindingDate() {
        return bindingDate;
    }

    public void setBindingDate(long bindingDate) {
        this.bindingDate = bindingDate;
    }

    public String getBindingDateString() {
        return bindingDateString;
    }

    public void setBindingDateString(String bindingDateString) {
        this.bindingDateString = bindingDateString;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
