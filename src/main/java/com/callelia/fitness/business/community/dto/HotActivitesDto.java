package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 近期热门活动
 */
public class HotActivitesDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String pic;
    private String url; // 活动页面
    private String activityState; // 活动状态的文字，如“进行中”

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

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }
}
