/*
 * Maps one logged device action to a row. Nothing is unique apart from the generated id, so one
 * device can have many log rows.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 设备绑定/解绑日志。deviceActor "1" 解绑、"2" 绑定；syncStatus "N" 表示还未同步到服务器。
 */
@DatabaseTable(tableName = "DEVICELOG")
public class DeviceLogModel implements Serializable {

    /**
     * Keep unchanged so earlier serialized objects still read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert; 0 before saving.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    /**
     * The user id is stored in every row, so the table itself can hold entries of more than one
     * user.
     */
    @DatabaseField(columnName = "USERID")
    private String userId;
    @DatabaseField(columnName = "DEVICEID")
    private String deviceId;
    /**
     * Stored in the PRIVATEDEVICENAME column, named separately from DEVICENAME in
     * DeviceBindingModel.
     */
    @DatabaseField(columnName = "PRIVATEDEVICENAME")
    private String privatedeviceName;
    @DatabaseField(columnName = "DEVICETYPE")
    private int deviceType;
    /**
     * Held as text, so the codes are the strings "1" and "2"; null until set.
     */
    @DatabaseField(columnName = "DEVICEACTOR")
    private String deviceActor;
    @DatabaseField(columnName = "APPVERSION")
    private String appVersion;
    /**
     * The numeric time and its text form are two columns set independently.
     */
    @DatabaseField(columnName = "LOGTIME")
    private long logTime;
    @DatabaseField(columnName = "LOGTIMESTRING")
    private String logTimeString;
    /**
     * Null until set; a row carries "N" only if the caller sets it.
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

    public String getPrivatedeviceName() {
        return privatedeviceName;
    }

    public void setPrivatedeviceName(String privatedeviceName) {
        this.privatedeviceName = privatedeviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceActor() {
        return deviceActor;
    }

    public void setDeviceActor(String deviceActor) {
        this.deviceActor = deviceActor;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getLogTimeString() {
        return logTimeString;
    }

    public void setLogTimeString(String logTimeString) {
        this.logTimeString = logTimeString;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
