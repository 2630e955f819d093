/*
 * Plain serializable bean for the free-challenge status. Each field has a getter and setter, none
 * of which checks or converts values. targetDto holds the day-by-day TargetDto entries.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The state of the user's free challenge.
 */
public class FreeChallengeStatusDto implements Serializable {

    private String schemeId;
    private String startUrl;
    private int currentDay;
    /**
     * isFinish and lotteryType are int codes, not booleans or enums; their values come from
     * whoever fills the object.
     */
    private int isFinish;
    private int lotteryType;
    private double totalBonus;
    /**
     * The setter stores the list reference and the getter returns that same reference, so changes
     * through either side are visible to the other. The list is null until set.
     */
    private List<TargetDto> targetDto;

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public double getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(double totalBonus) {
        this.totalBonus = totalBonus;
    }

    public List<TargetDto> getTargetDto() {
        return targetDto;
    }

    public void setTargetDto(List<TargetDto> targetDto) {
        this.targetDto = targetDto;
    }
}
