/*
 * Data holder for one challenge project row: name, completion flag, withdrawable amount, challenge
 * type, rules address and winner flag. Unset fields read null or 0.
 */
package com.callelia.fitness.business.property.dto;

/**
 * 挑战项目
 */
public class ChallengeProject {

    private String name; // 名称
    private int isExercise; // 是否已完成：1 是
    /**
     * Stored as a double, so it prints with Java's double formatting. For example, 10 shows as
     * "10.0元" in ChallengeItemModel.bindProject.
     */
    private double withdrawalsMoney; // 可提现金额
    /**
     * PropertyThinModel passes this value to M7MyChallengeActivity when its row is clicked.
     */
    private int exerciseType; // 挑战类型
    private String winnerRulesUrl; // 擂主规则地址
    /**
     * ChallengeItemModel forwards this value unchanged to M7MyArenaActivity.
     */
    private int hasWinner; // 是否有擂主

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

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public String getWinnerRulesUrl() {
        return winnerRulesUrl;
    }

    public void setWinnerRulesUrl(String winnerRulesUrl) {
        this.winnerRulesUrl = winnerRulesUrl;
    }

    public int getHasWinner() {
        return hasWinner;
    }

    public void setHasWinner(int hasWinner) {
        this.hasWinner = hasWinner;
    }
}
