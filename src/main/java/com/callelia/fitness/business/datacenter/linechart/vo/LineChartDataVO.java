/*
 * A plain serializable bean for one page of the diet or exercise curve. It holds the point list
 * and the summary numbers through getters and setters, with no checks and no values worked out
 * from others.
 */
package com.callelia.fitness.business.datacenter.linechart.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 饮食或运动曲线的一页：曲线点和统计（天数、日均千卡、总千卡、总时长）。
 */
public class LineChartDataVO implements Serializable {

    private int totalDay;
    /**
     * Stored as given and not computed here, so it matches totalKcal divided by totalDay only if
     * the sender made it so.
     */
    private double perKcal;
    private double totalKcal;
    private int totalTime;
    /**
     * Null until set; the setter keeps the caller's list itself, so later edits to that list show
     * through the getter.
     */
    private List<LineChartModel> curveDataList;

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public double getPerKcal() {
        return perKcal;
    }

    public void setPerKcal(double perKcal) {
        this.perKcal = perKcal;
    }

    public double getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(double totalKcal) {
        this.totalKcal = totalKcal;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public List<LineChartModel> getCurveDataList() {
        return curveDataList;
    }

    public void setCurveDataList(List<LineChartModel> curveDataList) {
        this.curveDataList = curveDataList;
    }
}
