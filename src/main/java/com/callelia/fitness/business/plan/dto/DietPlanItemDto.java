/*
 * Serializable holder for one dish of a diet plan: name, picture, calorie text and a redirect
 * target, all strings. There is no logic beyond the getters and setters.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 饮食方案里的一份菜谱。
 */
public class DietPlanItemDto implements Serializable {

    private String name;
    private String pic;
    /**
     * A String, so no numeric conversion happens here.
     */
    private String calorie;
    private String redirectUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
