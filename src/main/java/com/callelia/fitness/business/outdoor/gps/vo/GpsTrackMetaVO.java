/*
 * Holds one outdoor run record as received from the server: where the track data and image live,
 * its local database name, and totals for distance, time, pace and calories. The getters and
 * setters are plain. parseArray turns a JSON array into a list of these with fastjson, matching
 * properties by name. Being Serializable lets it travel in an Intent or Bundle.
 */
package com.callelia.fitness.business.outdoor.gps.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器上的一次户外跑记录。recordType 0 为手机记录，其它为手表记录；pathDataUrl 是轨迹库文件，DBName 是它在本地的库名。
 */
public class GpsTrackMetaVO implements Serializable {

    private String DBName;
    private int recordType;
    private String endTime;//yyyy-MM-dd HH:mm:ss
    private double length;//米
    private int runTime;//秒
    /**
     * Whole seconds per kilometre, e.g. 330 for a 5'30'' pace.
     */
    private int avgPace;//秒/公里
    private int calories;//千卡
    private String pathDataUrl;
    private String pathImageUrl;

    public String getDBName() {
        return DBName;
    }

    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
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

    /**
     * Returns the fastjson result directly; the JSON must be an array of objects whose keys match
     * these properties.
     */
    public static List<GpsTrackMetaVO> parseArray(String jsonString) {
        return JSON.parseArray(jsonString, GpsTrackMetaVO.class);
    }
}
