/*
 * Result of one check-in: isClock is an int flag and clocks the updated count as a string,
 * matching the two fields of the same names on BeingChallengeDTO.
 */
package com.callelia.fitness.business.challenge.dto;

/**
 * 挑战打卡的结果。
 */
public class ChallengeClockResultDTO {

    private int isClock;
    private String clocks;

    public int getIsClock() {
        return isClock;
    }

    public void setIsClock(int isClock) {
        this.isClock = isClock;
    }

    public String getClocks() {
        return clocks;
    }

    public void setClocks(String clocks) {
        this.clocks = clocks;
    }
}
