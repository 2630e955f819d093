package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 附近的轻食外卖：分区标题，和一张卡片的说明、配图和外卖页面（拿不到位置时为空）；show 为 0 时显示。
 */
public class WaimaiDto {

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
