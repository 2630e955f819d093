/*
 * Three independent int counters for the history summary. Nothing enforces that partakes equals
 * successTimes plus failTimes, so the values 5, 2 and 1 are stored as given.
 */
package com.callelia.fitness.business.challenge.dto;

/**
 * 挑战历史的统计：参与、成功、失败次数。
 */
public class HistoricalDataDTO {

    private int partakes;
    private int successTimes;
    private int failTimes;

    public int getPartakes() {
        return partakes;
    }

    public void setPartakes(int partakes) {
        this.partakes = partakes;
    }

    public int getSuccessTimes() {
        return successTimes;
    }

    public void setSuccessTimes(int successTimes) {
        this.successTimes = successTimes;
    }

    public int getFailTimes() {
        return failTimes;
    }

    public void setFailTimes(int failTimes) {
        this.failTimes = failTimes;
    }
}
