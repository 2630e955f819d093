/*
 * A plain serializable holder for one girth record: the girth id, the owning user, the record date
 * as a long, and six girth values. All state goes in and out through getters and setters, and the
 * no-argument constructor leaves every field at its default.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * One girth measurement (table BODY_RANGE) in centimetres, keyed by the server's girth id.
 */
public class BodyRange implements Serializable {
    /**
     * Fixed version for Java serialization; changing it makes copies serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String girthId;
    private String userId;
    private long recordDate;
    /**
     * The girths are boxed Float so an unmeasured value can stay null; recordDate is a primitive
     * and defaults to 0.
     */
    private Float waist;
    private Float hip;
    private Float bust;
    private Float thigh;
    private Float arm;
    private Float calf;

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

    public Float getWaist() {
        return waist;
    }

    public void setWaist(Float waist) {
        this.waist = waist;
    }

    public Float getHip() {
        return hip;
    }

    public void setHip(Float hip) {
        this.hip = hip;
    }

    public Float getBust() {
        return bust;
    }

    public void setBust(Float bust) {
        this.bust = bust;
    }

    public Float getThigh() {
        return thigh;
    }

    public void setThigh(Float thigh) {
        this.thigh = thigh;
    }

    public Float getArm() {
        return arm;
    }

    public void setArm(Float arm) {
        this.arm = arm;
    }

    public Float getCalf() {
        return calf;
    }

    public void setCalf(Float calf) {
        this.calf = calf;
    }
    public BodyRange() {
    }
}
