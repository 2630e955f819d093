package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 变瘦服务入口
 */
public class MallThinServiceDto implements Serializable {

    private String imgUrl;
    private String mobileUrl;
    private String eventId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

}
