/*
 * Plain Serializable bean for one feed entry of the secretary, holding its display fields and its
 * target. It has only getters and setters, so any choice made on type happens in the code that
 * reads it.
 */
package com.callelia.fitness.business.secretary.dto;

import java.io.Serializable;

/**
 * 小秘书的一条动态
 */
public class SecretaryFeedDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * type is a String, so callers compare text such as "0" or "2", not numbers.
     */
    private String type; // 类型：0 动态，2 网页
    private String value; // 动态id
    private String redirectUri; // 网页地址
    private String title; // 标题
    private String pic; // 背景图
    private String iconUrl; // 类型图标
    private String iconName; // 类型名称
    /**
     * time is kept as text exactly as received; nothing here parses or formats it.
     */
    private String time; // 时间

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
