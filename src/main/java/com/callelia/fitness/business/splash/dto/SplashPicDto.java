/*
 * Carries the splash screen's picture, video and tap-target data as plain fields, each with a
 * getter and setter that store and return values without checks or conversion.
 */
package com.callelia.fitness.business.splash.dto;

/**
 * 启动页图片与视频
 */
public class SplashPicDto {

    /**
     * Being an int, it reads 0 until set, so a zero cannot be told apart from a value that was
     * never given.
     */
    private int type; // 点击跳转类型
    private String flag; // 跳转参数
    private String title; // 标题
    private String loadingpic; // 启动图片地址
    /**
     * The video name and its address are separate fields, and nothing here requires both to be set
     * together.
     */
    private String openScreenVideoName; // 开机视频名称
    private String openScreenVideoUrl; // 开机视频地址
    /**
     * Each String field stays null until its setter is called; no empty-string default is applied.
     */
    private String wandroidpic; // 女性运动插图
    private String mandroidpic; // 男性运动插图
    private String msgurl; // 运动插图数据源

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLoadingpic() {
        return loadingpic;
    }

    public void setLoadingpic(String loadingpic) {
        this.loadingpic = loadingpic;
    }

    public String getOpenScreenVideoName() {
        return openScreenVideoName;
    }

    public void setOpenScreenVideoName(String openScreenVideoName) {
        this.openScreenVideoName = openScreenVideoName;
    }

    public String getOpenScreenVideoUrl() {
        return openScreenVideoUrl;
    }

    public void setOpenScreenVideoUrl(String openScreenVideoUrl) {
        this.openScreenVideoUrl = openScreenVideoUrl;
    }

    public String getWandroidpic() {
        return wandroidpic;
    }

    public void setWandroidpic(String wandroidpic) {
        this.wandroidpic = wandroidpic;
    }

    public String getMandroidpic() {
        return mandroidpic;
    }

    public void setMandroidpic(String mandroidpic) {
        this.mandroidpic = mandroidpic;
    }

    public String getMsgurl() {
        return msgurl;
    }

    public void setMsgurl(String msgurl) {
        this.msgurl = msgurl;
    }
}
