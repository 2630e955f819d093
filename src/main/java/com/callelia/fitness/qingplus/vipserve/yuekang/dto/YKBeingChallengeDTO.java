/*
 * Serializable holder for one running challenge; every accessor just stores or returns a field, so
 * none of the counts are checked or related to each other here.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import java.io.Serializable;

/**
 * A challenge the user is in: its day, clock-ins, missed clock-ins and whether today is clocked (0) or not (1).
 */
public class YKBeingChallengeDTO implements Serializable {

    private String id;
    private String projectName;
    private String picUrl;
    /**
     * dayNo, clocks and lackClocks are independent ints: nothing here ties them together or keeps
     * them non-negative.
     */
    private int dayNo;
    private int clocks;
    private int lackClocks;
    /**
     * With the encoding in the class comment, a new object reads 0 here, the clocked value, until
     * a setter or deserialization changes it.
     */
    private int isClock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getDayNo() {
        return dayNo;
    }

    public void setDayNo(int dayNo) {
        this.dayNo = dayNo;
    }

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public int getLackClocks() {
        return lackClocks;
    }

    public void setLackClocks(int lackClocks) {
        this.lackClocks = lackClocks;
    }

    public int getIsClock() {
        return isClock;
    }

    public void setIsClock(int isClock) {
        this.isClock = isClock;
    }
}
