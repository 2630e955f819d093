/*
 * Wraps a single FatScaleBodyDataDto, which stays null until setBodyData is called.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

/**
 * 体脂秤首页的最近一次测量。
 */
public class MetricalDataDto {

    private FatScaleBodyDataDto bodyData;

    public FatScaleBodyDataDto getBodyData() {
        return bodyData;
    }

    public void setBodyData(FatScaleBodyDataDto bodyData) {
        this.bodyData = bodyData;
    }
}
