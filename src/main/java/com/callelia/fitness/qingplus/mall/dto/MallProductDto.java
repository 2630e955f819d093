/*
 * Serializable record of one mall product card: a name, an introduction, a picture, two prices, a
 * link address with its int link type, and an optional MallLabelDto. Each accessor reads or writes
 * exactly one field, with no checks or conversion.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 商城商品
 */
public class MallProductDto implements Serializable {

    private String name;
    private String introduce;
    private String squarePic;
    /**
     * Both prices are doubles, so an amount such as 0.1 is held in binary floating point; no
     * rounding or currency handling happens in this class.
     */
    private double showPrice;
    private double presentPrice;
    private String linkUrl;
    private int linkType;
    /**
     * Stays null until setLabelVo is called, so readers must check for null before reading its
     * type or content.
     */
    private MallLabelDto labelVo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public MallLabelDto getLabelVo() {
        return labelVo;
    }

    public void setLabelVo(MallLabelDto labelVo) {
        this.labelVo = labelVo;
    }

}
