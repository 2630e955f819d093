/*
 * Serializable data for an image popup: the image address, a link address and an int link type.
 * Accessors are plain and do no checks.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 商城图片弹层
 */
public class MallViewType16Dto implements Serializable {

    private String popupImg;
    private String linkUrl;
    private int linkType;

    public String getPopupImg() {
        return popupImg;
    }

    public void setPopupImg(String popupImg) {
        this.popupImg = popupImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

}
