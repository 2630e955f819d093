/*
 * Serializable holder for one project offer; all five fields are Strings, and the accessors store
 * and return them unchanged.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import java.io.Serializable;

/**
 * A challenge project the user can buy into.
 */
public class YKChallengeProjectDTO implements Serializable {

    /**
     * The only field here named as an identifier; the other four carry names, text and a picture
     * reference.
     */
    private String productItemId;
    private String projectName;
    private String projectTitle;
    private String backgroundPic;
    /**
     * Held as a String, not a number, and never parsed here, so any arithmetic on it needs a parse
     * that can fail on non-numeric text.
     */
    private String partakeNum;

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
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
