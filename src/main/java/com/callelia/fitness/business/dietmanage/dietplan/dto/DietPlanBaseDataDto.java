/*
 * A bean holding the diet plan's summary for its page. It has ids and links as strings, the two
 * intake figures as whole numbers and the effect text, with no checks or logic.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 饮食计划的概要：计划、当前阶段、每日建议摄入和今天已摄入的热量、预期效果。
 */
public class DietPlanBaseDataDto {

    private String planId;
    private String planName;
    private String planUrl;
    private String stageName;
    /**
     * An int, so any fractional kilocalories the sender has are lost on conversion.
     */
    private int inTake;
    private int totalInTake;
    /**
     * Free text shown as given; nothing here limits its length or content.
     */
    private String effect;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getInTake() {
        return inTake;
    }

    public void setInTake(int inTake) {
        this.inTake = inTake;
    }

    public int getTotalInTake() {
        return totalInTake;
    }

    public void setTotalInTake(int totalInTake) {
        this.totalInTake = totalInTake;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }
}
