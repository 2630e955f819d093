/*
 * Serializable bean for one recommended app: id, name, icon, description, download address,
 * package name and whether the app is installed on this device. parse builds the beans in bulk
 * from JSON array text with fastjson, which matches JSON keys to the bean's properties.
 */
package com.callelia.fitness.business.setting.apprecommend.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 应用推荐
 */
public class AppRecommendVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appId; // 应用id
    private String appName; // 名称
    private String appPic; // 图标
    private String description; // 介绍
    private String appAddr; // 下载地址
    private String appPackageName; // 包名
    /**
     * installed is a primitive boolean, so it reads false until something sets it.
     */
    private boolean installed; // 本机是否已安装

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPic() {
        return appPic;
    }

    public void setAppPic(String appPic) {
        this.appPic = appPic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppAddr() {
        return appAddr;
    }

    public void setAppAddr(String appAddr) {
        this.appAddr = appAddr;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setIsInstalled(boolean installed) {
        this.installed = installed;
    }

    /**
     * Expects the text of a JSON array, for example [{"appName":"A"},{"appName":"B"}], and returns
     * one AppRecommendVO per element in array order.
     */
    public static List<AppRecommendVO> parse(String data) {
        return JSON.parseArray(data, AppRecommendVO.class);
    }
}
