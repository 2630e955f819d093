/*
 * Serializable holder for one hot activity entry: an id, a name, a picture, a page URL and a state
 * code, each with a plain getter and setter.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 近期热门活动
 */
public class HotActivitesDto implements Serializable {

    /**
     * Fixed at 1, so compatible field changes don't break deserializing older instances.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String pic;
    private String url; // 活动页面
    /**
     * An unset state reads as 0, which is not the in-progress code.
     */
    private int activityState; // 1-进行中 其他-已结束

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }
}
