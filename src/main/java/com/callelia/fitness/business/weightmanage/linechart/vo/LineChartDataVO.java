/*
 * Holds one page of weight-curve data as a plain mutable bean; nothing is validated.
 */
package com.callelia.fitness.business.weightmanage.linechart.vo;

import java.util.List;

/**
 * 体重曲线的一页：每天的体重，以及目标、初始和当前体重。
 */
public class LineChartDataVO {

    /**
     * Null until set; the list is stored and returned as the same reference, so changes made
     * through either side are shared.
     */
    private List<LineChartModel> weightDtoList;
    /**
     * The three weights are primitives and read as 0.0 when never set, which cannot be told apart
     * from a real zero.
     */
    private double targetWeight;
    private double initWeight;
    private double currentWeight;

    public List<LineChartModel> getWeightDtoList() {
        return weightDtoList;
    }

    public void setWeightDtoList(List<LineChartModel> weightDtoList) {
        this.weightDtoList = weightDtoList;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getInitWeight() {
        return initWeight;
    }

    public void setInitWeight(double initWeight) {
        this.initWeight = initWeight;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }
}
