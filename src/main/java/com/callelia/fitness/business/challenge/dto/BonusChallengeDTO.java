/*
 * Response for the challenge home page, with plain accessors and no checks: three int summary
 * figures plus the lists of in-progress challenges and available projects, both null until set.
 */
package com.callelia.fitness.business.challenge.dto;

import java.util.List;

/**
 * 挑战首页：累计打卡、全勤率、进行中的挑战和挑战项目。isHistory 为 0 时有历史记录。
 */
public class BonusChallengeDTO {

    private int clocks;
    /**
     * An int, so the rate is a whole number; fractions cannot be held.
     */
    private int fullTimeRate;
    private int isHistory;
    /**
     * Elements are Parcelable BeingChallengeDTO objects, so a single entry can be put in a Bundle
     * for another screen.
     */
    private List<BeingChallengeDTO> beingChallenges;
    private List<ChallengeProjectDTO> challengeProjects;

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public int getFullTimeRate() {
        return fullTimeRate;
    }

    public void setFullTimeRate(int fullTimeRate) {
        this.fullTimeRate = fullTimeRate;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public List<BeingChallengeDTO> getBeingChallenges() {
        return beingChallenges;
    }

    public void setBeingChallenges(List<BeingChallengeDTO> beingChallenges) {
        this.beingChallenges = beingChallenges;
    }

    public List<ChallengeProjectDTO> getChallengeProjects() {
        return challengeProjects;
    }

    public void setChallengeProjects(List<ChallengeProjectDTO> challengeProjects) {
        this.challengeProjects = challengeProjects;
    }
}
