/*
 * Serializable data for one large-picture product block: a name, an introduction, a picture, a
 * link address and an int link type. MallViewType0Model binds it: the picture goes into the
 * background image, the name and introduction fill two text views, and a tap passes linkUrl and
 * linkType on.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 大图商品
 */
public class MallViewType0Dto implements Serializable {

    private String name;
    private String introduce;
    private String squarePic;
    private String linkUrl;
    private int linkType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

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
