/*
 * One serializable point of the calorie curve, set and read through plain accessors.
 */
package com.callelia.fitness.business.datacenter.linechart.vo;

import java.io.Serializable;

/**
 * 饮食或运动曲线上的一个点：日期（yyyy-MM-dd 开头）、千卡、周或月的序号。
 */
public class LineChartModel implements Serializable {

    /**
     * Kept as a string; no date parsing or check happens here.
     */
    private String dateCode;
    private double kcal;
    private int index;

    public String getDateCode() {
        return dateCode;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
