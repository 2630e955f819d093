/*
 * Maps one GPSTRACKMETA row through ORMLite, holding a run's summary figures and the name of the
 * database that holds its points. Only fields with @DatabaseField become columns, so pathDataUrl
 * and pathImageUrl exist only in memory, in Java serialization and in fastjson output, and they
 * are null on any object read back from the table. Every accessor is a plain get/set pair;
 * getDBName also fixes its JSON key.
 */
package com.callelia.fitness.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 一次 GPS 跑步的汇总：起止时间、用时（秒）、距离（米）、消耗、平均配速，allPace 为逗号分隔的每公里配速。
 * DBName 是它的轨迹库；上传时带上轨迹库和地图截图在存储上的地址（pathDataUrl、pathImageUrl）。
 */
@DatabaseTable(tableName = "GPSTRACKMETA")
public class GpsTrackMetaModel implements Serializable {

    /**
     * Fixed serial version, so instances serialized by one build still deserialize after
     * compatible changes to the field list instead of failing on a computed-UID mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ORMLite assigns this on insert; until the summary has been created in the table the field
     * reads 0.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "STARTTIME")
    private String startTime;
    @DatabaseField(columnName = "ENDTIME")
    private String endTime;
    @DatabaseField(columnName = "RUNTIME")
    private long runTime;
    /**
     * length and avgPace are both stored as given; nothing here derives avgPace from length and
     * runTime, so whoever sets them has to keep the three consistent.
     */
    @DatabaseField(columnName = "LENGTH")
    private double length;
    @DatabaseField(columnName = "CALORIES")
    private double calories;
    @DatabaseField(columnName = "AVGPACE")
    private double avgPace;
    @DatabaseField(columnName = "ALLPACE")
    private String allPace;
    @DatabaseField(columnName = "DBNAME")
    private String DBName;
    private String pathDataUrl;
    private String pathImageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public double getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(double avgPace) {
        this.avgPace = avgPace;
    }

    public String getAllPace() {
        return allPace;
    }

    public void setAllPace(String allPace) {
        this.allPace = allPace;
    }

    /**
     * Pins the fastjson key to DBName rather than the name fastjson would derive from the getter,
     * so the key matches the field as spelled.
     */
    @JSONField(name = "DBName")
    public String getDBName() {
        return DBName;
    }

    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    public String getPathDataUrl() {
        return pathDataUrl;
    }

    public void setPathDataUrl(String pathDataUrl) {
        this.pathDataUrl = pathDataUrl;
    }

    public String getPathImageUrl() {
        return pathImageUrl;
    }

    public void setPathImageUrl(String pathImageUrl) {
        this.pathImageUrl = pathImageUrl;
    }
}
