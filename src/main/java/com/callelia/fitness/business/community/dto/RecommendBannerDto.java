/*
 * Serializable holder for one community banner: an image, a tracking event id, and a jump type
 * with its parameter string.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 社区推荐 banner
 */
public class RecommendBannerDto implements Serializable {

    /**
     * Fixed at 1 to keep the serialized form compatible.
     */
    private static final long serialVersionUID = 1L;

    private String pic;
    private String eventId; // 统计事件id
    private int jumpType; // 跳转类型
    /**
     * Kept as raw text; this class neither parses it nor checks it against jumpType.
     */
    private String params; // 跳转参数

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
