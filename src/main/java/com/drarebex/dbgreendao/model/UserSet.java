/*
 * Keeps one user's unit choices as integer codes beside the userId, with plain getters and setters
 * and no other logic.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * The user's units (table USER_SET, one row per user): weight 0 kg, 1 lb, 2 st; distance 0 km, 1 mile; liquid 0 ml.
 */
public class UserSet implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    /**
     * The three codes start at 0, so a new object already reads as kilograms, kilometres and
     * millilitres; the setters take any Integer, including null or a code outside the listed ones,
     * without checks, and only userId starts null.
     */
    private Integer weightUnit = 0;
    private Integer distanceUnit = 0;
    private Integer liquidUnit = 0;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(Integer weightUnit) {
        this.weightUnit = weightUnit;
    }

    public Integer getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(Integer distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public Integer getLiquidUnit() {
        return liquidUnit;
    }

    public void setLiquidUnit(Integer liquidUnit) {
        this.liquidUnit = liquidUnit;
    }
    public UserSet() {
    }
}
