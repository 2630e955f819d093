package com.drarebex.dbgreendao.model;

import com.alibaba.fastjson.JSON;
import com.drarebex.dbgreendao.util.RecordControl;

import java.io.Serializable;
import java.util.List;

/**
 * One measurement (table SCALE_RECORD). Its scale type says which device family wrote it and how
 * the data keys map onto the SensorValue columns (see RecordControl): 1 body-fat scale, 2 band
 * summary, 21 steps, 22 sleep, 23 heart rate, 24 WiFi scale, 25 HRV. Types 21 to 25 are stored in
 * tables of their own, through the subclasses ScaleRecordSteps and so on.
 */
public class ScaleRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Every scale type, in the order the repositories walk them. */
    public static final int[] ScaleTypes = {1, 2, 21, 22, 23, 24, 25};

    /** Upload state kept in IsSend. A record at -1 is held back and not listed. */
    public enum IsSendType {
        /** Measured here and not sent yet. */
        UnUP(0),
        /** Being sent. */
        UpIng(1),
        /** Sent, or downloaded from the server. */
        Finish(2),
        /** Changed after it was stored, to be sent again. */
        Edit(3),
        /** A WiFi scale measurement not yet claimed by a user. */
        WifiUnClaimNew(4);

        private final int value;

        IsSendType(int value) {
            this.value = value;
        }

        public int Value() {
            return value;
        }
    }

    private Long id;
    private String userId;
    private String deviceId;
    private String batchId;
    private Long timestamp;
    private int scaleType;
    private int isSend;
    private String sensors;
    private String sensorValue_01;
    private String sensorValue_02;
    private String sensorValue_03;
    private String sensorValue_04;
    private String sensorValue_05;
    private String sensorValue_06;
    private String sensorValue_07;
    private String sensorValue_08;
    private String sensorValue_09;
    private String sensorValue_10;
    private String sensorValue_11;
    private String sensorValue_12;
    private String sensorValue_13;
    private String sensorValue_14;
    private String sensorValue_15;
    private String sensorValue_16;
    private String sensorValue_17;
    private String sensorValue_18;
    private String sensorValue_19;
    private String sensorValue_20;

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

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public String getSensors() {
        return sensors;
    }

    public void setSensors(String sensors) {
        this.sensors = sensors;
    }

    public String getSensorValue_01() {
        return sensorValue_01;
    }

    public void setSensorValue_01(String sensorValue_01) {
        this.sensorValue_01 = sensorValue_01;
    }

    public String getSensorValue_02() {
        return sensorValue_02;
    }

    public void setSensorValue_02(String sensorValue_02) {
        this.sensorValue_02 = sensorValue_02;
    }

    public String getSensorValue_03() {
        return sensorValue_03;
    }

    public void setSensorValue_03(String sensorValue_03) {
        this.sensorValue_03 = sensorValue_03;
    }

    public String getSensorValue_04() {
        return sensorValue_04;
    }

    public void setSensorValue_04(String sensorValue_04) {
        this.sensorValue_04 = sensorValue_04;
    }

    public String getSensorValue_05() {
        return sensorValue_05;
    }

    public void setSensorValue_05(String sensorValue_05) {
        this.sensorValue_05 = sensorValue_05;
    }

    public String getSensorValue_06() {
        return sensorValue_06;
    }

    public void setSensorValue_06(String sensorValue_06) {
        this.sensorValue_06 = sensorValue_06;
    }

    public String getSensorValue_07() {
        return sensorValue_07;
    }

    public void setSensorValue_07(String sensorValue_07) {
        this.sensorValue_07 = sensorValue_07;
    }

    public String getSensorValue_08() {
        return sensorValue_08;
    }

    public void setSensorValue_08(String sensorValue_08) {
        this.sensorValue_08 = sensorValue_08;
    }

    public String getSensorValue_09() {
        return sensorValue_09;
    }

    public void setSensorValue_09(String sensorValue_09) {
        this.sensorValue_09 = sensorValue_09;
    }

    public String getSensorValue_10() {
        return sensorValue_10;
    }

    public void setSensorValue_10(String sensorValue_10) {
        this.sensorValue_10 = sensorValue_10;
    }

    public String getSensorValue_11() {
        return sensorValue_11;
    }

    public void setSensorValue_11(String sensorValue_11) {
        this.sensorValue_11 = sensorValue_11;
    }

    public String getSensorValue_12() {
        return sensorValue_12;
    }

    public void setSensorValue_12(String sensorValue_12) {
        this.sensorValue_12 = sensorValue_12;
    }

    public String getSensorValue_13() {
        return sensorValue_13;
    }

    public void setSensorValue_13(String sensorValue_13) {
        this.sensorValue_13 = sensorValue_13;
    }

    public String getSensorValue_14() {
        return sensorValue_14;
    }

    public void setSensorValue_14(String sensorValue_14) {
        this.sensorValue_14 = sensorValue_14;
    }

    public String getSensorValue_15() {
        return sensorValue_15;
    }

    public void setSensorValue_15(String sensorValue_15) {
        this.sensorValue_15 = sensorValue_15;
    }

    public String getSensorValue_16() {
        return sensorValue_16;
    }

    public void setSensorValue_16(String sensorValue_16) {
        this.sensorValue_16 = sensorValue_16;
    }

    public String getSensorValue_17() {
        return sensorValue_17;
    }

    public void setSensorValue_17(String sensorValue_17) {
        this.sensorValue_17 = sensorValue_17;
    }

    public String getSensorValue_18() {
        return sensorValue_18;
    }

    public void setSensorValue_18(String sensorValue_18) {
        this.sensorValue_18 = sensorValue_18;
    }

    public String getSensorValue_19() {
        return sensorValue_19;
    }

    public void setSensorValue_19(String sensorValue_19) {
        this.sensorValue_19 = sensorValue_19;
    }

    public String getSensorValue_20() {
        return sensorValue_20;
    }

    public void setSensorValue_20(String sensorValue_20) {
        this.sensorValue_20 = sensorValue_20;
    }
    public ScaleRecord() {
    }

    public ScaleRecord(int scaleType, int isSend) {
        this.scaleType = scaleType;
        this.isSend = isSend;
    }

    /** A copy of every column of another record, for the tables of types 21 to 25. */
    public ScaleRecord(ScaleRecord other) {
        RecordControl.copy(other, this);
    }

    /** A new record of the scale type that the data key belongs to. */
    public static ScaleRecord ScaleRecordForSensor(String sensorType, int isSend) {
        return new ScaleRecord(RecordControl.getScaleType(sensorType), isSend);
    }

    /** The sensors that the JSON text in Sensors lists, or null when it holds none. */
    public List<Sensor> getSensorList() {
        if (sensors == null || sensors.isEmpty()) {
            return null;
        }
        return JSON.parseArray(sensors, Sensor.class);
    }
}
