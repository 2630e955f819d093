/*
 * Serializable entry for a service tile: an image address, a mobile address, an event id, and a
 * type that chooses productId or pageUrl as the destination. Both destination fields can be set at
 * once, and nothing here clears the one the type does not select. A fresh instance has type 0, so
 * it points at productId.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 变瘦服务入口
 */
public class MallThinServiceDto implements Serializable {

    private String imgUrl;
    private String mobileUrl;
    private String eventId;
    /** 0 opens the product {@link #productId} in the mall; any other value opens {@link #pageUrl} */
    private int type;
    private String productId;
    private String pageUrl;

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

    public int getType() {
        return type;
    }

    /**
     * Any nonzero value, for example 1, switches the destination to pageUrl even when productId is
     * also set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
