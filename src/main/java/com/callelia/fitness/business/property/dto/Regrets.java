/*
 * Data holder for one banner entry of the assets page: title, subtitle, picture address and the
 * address it leads to. All four are plain Strings and stay null until set.
 */
package com.callelia.fitness.business.property.dto;

/**
 * 资产页轮播
 */
public class Regrets {

    private String title; // 标题
    private String subTitle; // 副标题
    private String pic; // 图片
    private String regretUrl; // 跳转地址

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRegretUrl() {
        return regretUrl;
    }

    public void setRegretUrl(String regretUrl) {
        this.regretUrl = regretUrl;
    }
}
