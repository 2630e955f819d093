/*
 * Holds one product recommended on the shopping cart page: a name, an introduction, a square
 * picture, two prices and a link with its type. It has no logic. Every field is read and written
 * only through its getter and setter, and fields stay at Java defaults (null, 0, 0.0) until set.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;

/**
 * 购物车页推荐的商品
 */
public class QMallRecommendVO implements Serializable {

    private String name;
    private String introduce;
    private String squarePic;
    /**
     * Both prices are doubles and are 0.0 when never set, so a missing price looks the same as a
     * free one.
     */
    private double showPrice;
    private double presentPrice;
    private String linkUrl;
    /**
     * Stored as given; nothing here checks its range.
     */
    private int linkType;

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

}
