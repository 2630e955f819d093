/*
 * Plain Serializable bean for one log line, with accessors only. The class checks no values, so
 * any sportType, including one outside the documented cases, is stored as given.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;

/**
 * 拍档的一条运动日志；sportType 5 勋章，6 升级，其余为消耗
 */
public class PartnerSportLogVO implements Serializable {

    private String userid;
    private String date;
    private int sportType;
    private String sportname;
    /**
     * An int, so it defaults to 0 when unset, while the String fields default to null.
     */
    private int calorie;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getSportname() {
        return sportname;
    }

    public void setSportname(String sportname) {
        this.sportname = sportname;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }
}
