/*
 * Serializable holder for one mall advert: a picture address, a link address and an int link type.
 * Accessors store and return values with no checks, and MallViewType12Dto keeps a list of these.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 商城弹框广告
 */
public class MallAdvertDto implements Serializable {

    private String squarePic;
    private String linkUrl;
    private int linkType;

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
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
