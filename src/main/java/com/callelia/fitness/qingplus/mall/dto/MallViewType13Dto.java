/*
 * Serializable header for a group of items: a title, a subtitle, the more link and an int linkType
 * that goes with that link. Accessors store and return values unchanged, and any field that was
 * never set stays null or 0.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 分组标题，more 为“更多”的链接
 */
public class MallViewType13Dto implements Serializable {

    private String title;
    private String subTitle;
    private String more;
    private int linkType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

}
