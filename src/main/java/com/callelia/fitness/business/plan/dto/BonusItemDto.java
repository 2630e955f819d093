/*
 * Plain serializable holder for one bonus entry of a plan's detail: display title and price
 * strings, two integer flags and optional share data. It has no logic; each getter returns exactly
 * what its setter stored.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.io.Serializable;

/**
 * 方案详情里的奖励项。
 */
public class BonusItemDto implements Serializable {

    private String title;
    /**
     * Stored as a String, so no numeric formatting or arithmetic happens here.
     */
    private String price;
    // 0 可点击开启挑战，1 奖励未开启
    private int status;
    // 1 不可点击
    private int click;
    /**
     * Stays null until set, so callers should check it before use.
     */
    private ShareInfoDto shareInfoDto;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }
}
