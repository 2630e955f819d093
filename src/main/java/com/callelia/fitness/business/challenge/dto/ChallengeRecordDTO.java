/*
 * One entry of the challenge history list: the project and achievement ids, name, icon, time span
 * and outcome state, all with plain accessors and no checks.
 */
package com.callelia.fitness.business.challenge.dto;

/**
 * 一条挑战记录。challengeState 0 为挑战成功。
 */
public class ChallengeRecordDTO {

    /**
     * The same pair of ids that BeingChallengeDTO carries for an in-progress challenge.
     */
    private String projectId;
    private String achievementId;
    private String projectName;
    private String icon;
    /**
     * Held as one string; nothing here splits it into a start and an end.
     */
    private String timeInterval;
    /**
     * Any nonzero value reads as not successful; when unset it is 0 and so reads as a success.
     */
    private int challengeState;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getChallengeState() {
        return challengeState;
    }

    public void setChallengeState(int challengeState) {
        this.challengeState = challengeState;
    }
}
