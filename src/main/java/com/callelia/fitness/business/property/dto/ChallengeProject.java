package com.callelia.fitness.business.property.dto;

/**
 * 挑战项目
 */
public class ChallengeProject {

    private String name; // 名称
    private int isExercise; // 是否已完成：1 是
    private double withdrawalsMoney; // 可提现金额

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsExercise() {
        return isExercise;
    }

    public void setIsExercise(int isExercise) {
        this.isExercise = isExercise;
    }

    public double getWithdrawalsMoney() {
        return withdrawalsMoney;
    }

    public void setWithdrawalsMoney(double withdrawalsMoney) {
        this.withdrawalsMoney = withdrawalsMoney;
    }
}
