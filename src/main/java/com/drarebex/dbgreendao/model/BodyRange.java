package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * One girth measurement (table BODY_RANGE) in centimetres, keyed by the server's girth id.
 */
public class BodyRange implements Serializable {
    private static final long serialVersionUID = 1L;

    private String girthId;
    private String userId;
    private long recordDate;
    private float waist;
    private float hip;
    private float bust;
    private float thigh;
    private float arm;
    private float calf;

    public String getGirthId() {
        return girthId;
    }

    public void setGirthId(String girthId) {
        this.girthId = girthId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public float getWaist() {
        return waist;
    }

    public void setWaist(float waist) {
        this.waist = waist;
    }

    public float getHip() {
        return hip;
    }

    public void setHip(float hip) {
        this.hip = hip;
    }

    public float getBust() {
        return bust;
    }

    public void setBust(float bust) {
        this.bust = bust;
    }

    public float getThigh() {
        return thigh;
    }

    public void setThigh(float thigh) {
        this.thigh = thigh;
    }

    public float getArm() {
        return arm;
    }

    public void setArm(float arm) {
        this.arm = arm;
    }

    public float getCalf() {
        return calf;
    }

    public void setCalf(float calf) {
        this.calf = calf;
    }
    public BodyRange() {
    }
}
