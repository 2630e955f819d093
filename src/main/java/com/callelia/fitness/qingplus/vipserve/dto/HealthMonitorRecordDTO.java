/*
 * Serializable bean that VipServeService.updateHealthMonitor writes as the JSON body of the health
 * monitor update; it names the user and carries three service flags.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import java.io.Serializable;

/**
 * The health monitor services a user takes (1) or not (0).
 */
public class HealthMonitorRecordDTO implements Serializable {

    private String userId;
    /**
     * Each flag is 1 when taken and 0 when not; because an int field starts at 0, a flag left
     * unset is sent as not taken.
     */
    private int healthEval;
    private int customizeProject;
    private int dataMonitor;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getHealthEval() {
        return healthEval;
    }

    public void setHealthEval(int healthEval) {
        this.healthEval = healthEval;
    }

    public int getCustomizeProject() {
        return customizeProject;
    }

    public void setCustomizeProject(int customizeProject) {
        this.customizeProject = customizeProject;
    }

    public int getDataMonitor() {
        return dataMonitor;
    }

    public void setDataMonitor(int dataMonitor) {
        this.dataMonitor = dataMonitor;
    }
}
