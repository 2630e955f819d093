package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * The user's goals (table USER_TARGET, one row per user), as the server keeps them under the keys of TargetArray.
 */
public class UserTarget implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The server's keys of the goals, in the order they are requested. */
    public static final String[] TargetArray = {"targetWeight", "targetBmi", "targetFat", "targetStep", "targetSleep"};

    private String userId;
    private String targetWeight;
    private String targetBmi;
    private String targetFat;
    private String targetSteps;
    private String targetSleep;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getTargetBmi() {
        return targetBmi;
    }

    public void setTargetBmi(String targetBmi) {
        this.targetBmi = targetBmi;
    }

    public String getTargetFat() {
        return targetFat;
    }

    public void setTargetFat(String targetFat) {
        this.targetFat = targetFat;
    }

    public String getTargetSteps() {
        return targetSteps;
    }

    public void setTargetSteps(String targetSteps) {
        this.targetSteps = targetSteps;
    }

    public String getTargetSleep() {
        return targetSleep;
    }

    public void setTargetSleep(String targetSleep) {
        this.targetSleep = targetSleep;
    }
    public UserTarget() {
    }
}
