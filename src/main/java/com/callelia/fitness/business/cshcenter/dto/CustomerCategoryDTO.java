/*
 * Plain holder for one customer-service entry. CshCenterTitleModel shows its name as the entry
 * text and passes jumpType and params to QJPushUtils.jumpUi on a tap.
 */
package com.callelia.fitness.business.cshcenter.dto;

/**
 * 帮助中心顶部的一种客服方式：名称、图标和点击跳转。
 */
public class CustomerCategoryDTO {

    private String name;
    private String icon;
    /**
     * Stays 0 when never set.
     */
    private int jumpType;
    private String params;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
