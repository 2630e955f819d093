/*
 * A banner click target parsed from JSON by fastjson; jumpType is compared against the four TYPE_
 * constants to choose where clickUrl leads.
 */
package com.callelia.fitness.business.qmall.ui.main.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 商城页面里点击的横幅：jumpType 决定 clickUrl 的去向（商城、H5 页、话题、动态）
 */
public class QMallBannerVO implements Serializable {

    private int jumpType;
    private String clickUrl;

    /**
     * The class does not check jumpType against these, so any other number is stored as-is.
     */
    public static final int TYPE_QMALL = 1;
    public static final int TYPE_H5 = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_FEED = 4;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public static QMallBannerVO parseObject(String json) {
        return JSON.parseObject(json, QMallBannerVO.class);
    }

}
