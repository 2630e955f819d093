/*
 * Serializable aggregate for the yuekang screen that nests lists of YKBeingChallengeDTO and
 * YKChallengeProjectDTO; it holds values only and computes no derived fields.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The yuekang service: clock-ins, full-attendance rate, running challenges and projects.
 */
public class YKBonusChallengeDTO implements Serializable {

    private int clocks;
    /**
     * A double with no scale stated here: nothing says whether 0.5 means half or half a percent,
     * so check the consumer before formatting it.
     */
    private double fullTimeRate;
    /**
     * Both lists are returned as stored, not copied, and are null until set.
     */
    private List<YKBeingChallengeDTO> beingChallenges;
    private List<YKChallengeProjectDTO> challengeProjects;

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public double getFullTimeRate() {
        return fullTimeRate;
    }

    public void setFullTimeRate(double fullTimeRate) {
        this.fullTimeRate = fullTimeRate;
    }

    public List<YKBeingChallengeDTO> getBeingChallenges() {
        return beingChallenges;
    }

    public void setBeingChallenges(List<YKBeingChallengeDTO> beingChallenges) {
        this.beingChallenges = beingChallenges;
    }

    public List<YKChallengeProjectDTO> getChallengeProjects() {
        return challengeProjects;
    }

    public void setChallengeProjects(List<YKChallengeProjectDTO> challengeProjects) {
        this.challengeProjects = challengeProjects;
    }
}
