/*
 * Describes one challenge as fastjson fills it, including a nested WinnerInfoDto read from the
 * object of the same name. ChallengeProgressBar reads only the current and total day counts.
 * parseArray turns a JSON array text into a list of these.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 我的一次挑战：名称、开始时间、第几天/共几天、可领的金额、缺席扣款、状态（2 已结束）和领先的用户。
 */
public class MyChallengerDto {

    private String name;
    private long startDate;
    /**
     * May arrive outside 0..totalDay; ChallengeProgressBar clamps it into range itself rather than
     * relying on this class.
     */
    private int currentDay;
    /**
     * A missing or zero total makes ChallengeProgressBar draw one empty track.
     */
    private int totalDay;
    /**
     * Money is kept as binary doubles, so sums or differences of these values can carry tiny
     * rounding errors.
     */
    private double receiveAmount;
    private double deductMoney;
    private int status;
    /**
     * Left null when the JSON has no winner object, so readers must check before using it.
     */
    private WinnerInfoDto winnerInfoDto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WinnerInfoDto getWinnerInfoDto() {
        return winnerInfoDto;
    }

    public void setWinnerInfoDto(WinnerInfoDto winnerInfoDto) {
        this.winnerInfoDto = winnerInfoDto;
    }

    public static List<MyChallengerDto> parseArray(String jsonString) {
        return JSON.parseArray(jsonString, MyChallengerDto.class);
    }
}
