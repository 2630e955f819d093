/*
 * The data for one eating-out guide card, held as plain fields. WaimaiDto extends it, and
 * WaimaiController copies desc, pic and url into a fresh instance to reuse the card model.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 外出就餐指南卡片：标题、说明、配图和打开的页面；show 为 0 时显示。
 */
public class EatOutsideGuideDto {

    /**
     * An int flag rather than a boolean; only its getter and setter touch it here.
     */
    private int show;
    private String title;
    private String desc;
    private String pic;
    private String url;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
