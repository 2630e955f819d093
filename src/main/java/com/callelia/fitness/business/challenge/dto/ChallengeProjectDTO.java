/*
 * A challenge project the user can join, with its id, type, names, background picture and
 * participant count behind plain accessors.
 */
package com.callelia.fitness.business.challenge.dto;

/**
 * 可参加的挑战项目。type 2 为奖金挑战。
 */
public class ChallengeProjectDTO {

    private String id;
    /**
     * Kept as a raw int; values other than the one named in the class comment are stored without a
     * check.
     */
    private int type;
    private String projectName;
    private String projectTitle;
    private String backgroundPic;
    /**
     * A string rather than an int, so it can be displayed as sent but must be parsed before being
     * compared or summed.
     */
    private String partakeNum;//参与人数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getPartakeNum() {
        return partakeNum;
    }

    public void setPartakeNum(String partakeNum) {
        this.partakeNum = partakeNum;
    }
}
