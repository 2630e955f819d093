/*
 * Four string properties with plain getters and setters. The values are already text, so nothing
 * here parses or computes them, and an unset one reads as null.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

/**
 * 身体趋势的统计：天数、变化量、最高值、最低值（已格式化的文字）。
 */
public class BodyTrendStatisticsDto {

    private String day;
    /**
     * Kept as text, so any sign or unit is whatever was set.
     */
    private String change;
    private String maxVal;
    private String minVal;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public String getMinVal() {
        return minVal;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }
}
