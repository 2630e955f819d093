/*
 * Serializable group-buy section: a title, a subtitle, a link address and a link type for the
 * section itself, plus the MallSpellGroupDto items it shows. The list is held by reference, so any
 * change made to it after setMallSpellGroupDtoList is also seen through the getter.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团分组
 */
public class MallViewType19Dto implements Serializable {

    private String title;
    private String subTitle;
    private String linkUrl;
    private int linkType;
    /**
     * Null until set, and this class treats null and an empty list as two different states.
     */
    private List<MallSpellGroupDto> mallSpellGroupDtoList;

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

    public List<MallSpellGroupDto> getMallSpellGroupDtoList() {
        return mallSpellGroupDtoList;
    }

    public void setMallSpellGroupDtoList(List<MallSpellGroupDto> mallSpellGroupDtoList) {
        this.mallSpellGroupDtoList = mallSpellGroupDtoList;
    }

}
