/*
 * Plain holder with no logic: the record list and the link's two strings are each read and written
 * only through their getter and setter.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.dto;

import java.util.List;

/**
 * 今天的运动记录，和列表底部的链接。
 */
public class SportRecordIndexDto {

    /**
     * Stays null until set; nothing here swaps in an empty list.
     */
    private List<SportRecordItemDto> otherSport;
    private String urlName;
    private String url;

    public List<SportRecordItemDto> getOtherSport() {
        return otherSport;
    }

    public void setOtherSport(List<SportRecordItemDto> otherSport) {
        this.otherSport = otherSport;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
