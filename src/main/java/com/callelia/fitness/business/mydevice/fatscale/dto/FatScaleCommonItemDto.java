/*
 * Serializable bean of four plain properties. The setters store values unchecked, so the strings
 * may be null, and jumpType reads 0 until set.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import java.io.Serializable;

/**
 * 体脂秤首页栏目里的一项：图片和点击跳转。
 */
public class FatScaleCommonItemDto implements Serializable {

    private String pic;
    private String eventId;
    private int jumpType;
    /**
     * params stays a raw string; nothing here parses it.
     */
    private String params;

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
