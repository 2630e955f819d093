/*
 * Serializable result of a generated slimming plan. It holds text fields for name, brief,
 * background picture, remark and tips, four int figures, a double weight-loss figure and the list
 * of stage details. It performs no computation: every getter returns what was last set, and
 * numbers never set read as 0 or 0.0.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 按问卷生成的瘦身计划。
 */
public class GeneratedPlanDetailDto implements Serializable {

    private String name;
    private String brief;
    private String backgroundPic;
    private int trainingDay;
    /**
     * Kept separate from trainingDay; nothing here relates the two values.
     */
    private int cycle;
    private int intake;
    private int consume;
    /**
     * The only floating-point figure; the other figures are whole ints, so they cannot store
     * fractions.
     */
    private double weightloss;
    private String remark;
    private String tips;
    /**
     * Each entry is a PlanStageDetailDto, and the list reference is stored as given.
     */
    private List<PlanStageDetailDto> sportPlanDtos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public int getTrainingDay() {
        return trainingDay;
    }

    public void setTrainingDay(int trainingDay) {
        this.trainingDay = trainingDay;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getIntake() {
        return intake;
    }

    public void setIntake(int intake) {
        this.intake = intake;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public double getWeightloss() {
        return weightloss;
    }

    public void setWeightloss(double weightloss) {
        this.weightloss = weightloss;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<PlanStageDetailDto> getSportPlanDtos() {
        return sportPlanDtos;
    }

    /**
     * Stores the caller's list itself, so later changes to it are visible through the getter.
     */
    public void setSportPlanDtos(List<PlanStageDetailDto> sportPlanDtos) {
        this.sportPlanDtos = sportPlanDtos;
    }
}
