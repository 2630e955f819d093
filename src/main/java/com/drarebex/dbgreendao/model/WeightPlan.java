/*
 * Carries one weight plan as plain fields: ids, owner, title, three times and three weights, read
 * and written through getters and setters. Nothing here checks a value or derives one from
 * another, so callers must order startTime against endTime and parse the weights themselves.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * A weight-loss plan of the user (table WEIGHT_PLAN) as the server sends it; times are in milliseconds, weights in kilograms.
 */
public class WeightPlan implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * _id and planId are two separate fields; nothing here keeps them in step.
     */
    private String _id;
    private String planId;
    private String userId;
    private String title;
    /**
     * The times are primitive longs, so an unset one reads 0, not null.
     */
    private long createTime;
    private long startTime;
    private long endTime;
    /**
     * Weights stay text, so a missing one is null and any arithmetic needs a parse that copes with
     * null or non-numeric values.
     */
    private String weight;
    private String finalWeight;
    private String targetWeight;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFinalWeight() {
        return finalWeight;
    }

    public void setFinalWeight(String finalWeight) {
        this.finalWeight = finalWeight;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }
    public WeightPlan() {
    }
}
