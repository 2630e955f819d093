/*
 * Keeps one day of the curve as raw values, with no parsing or checks.
 */
package com.callelia.fitness.business.weightmanage.linechart.vo;

/**
 * 体重曲线上的一天：日期（yyyy-MM-dd HH:mm:ss）、体重（文本，可空）和有无记录（1 有）。
 */
public class LineChartModel {

    private String date;
    /**
     * Text rather than a number, so an absent weight stays null instead of becoming 0.
     */
    private String weight;
    /**
     * Reads 0 until set.
     */
    private int hasRecord;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }
}
