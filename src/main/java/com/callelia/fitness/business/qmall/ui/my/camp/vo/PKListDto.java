/*
 * Holds one entry of a camp PK ranking, with a user's id, name and picture and two weight-decrease
 * figures, and parses a JSON array of entries with fastjson.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 训练营 PK 排行的一项（减重 kg）
 */
public class PKListDto implements Serializable {

    private String userId;
    private String userName;
    private String userPic;
    /**
     * weekDec and campDec are doubles, so a value such as 1.25 keeps its fraction; an absent key
     * leaves 0.0.
     */
    private double weekDec;
    private double campDec;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public double getWeekDec() {
        return weekDec;
    }

    public void setWeekDec(double weekDec) {
        this.weekDec = weekDec;
    }

    public double getCampDec() {
        return campDec;
    }

    public void setCampDec(double campDec) {
        this.campDec = campDec;
    }

    /**
     * Returns parseArray's list as is and does no sorting, so the ranking order is whatever order
     * the JSON array has.
     */
    public static List<PKListDto> parse(String json) {
        return JSON.parseArray(json, PKListDto.class);
    }

}
