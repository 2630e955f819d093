/*
 * Serializable record of one group-buy item: a name, a picture, a price, an int count and a link
 * address. MallViewType19Dto keeps a list of these, and each accessor reads or writes one field.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 拼团商品
 */
public class MallSpellGroupDto implements Serializable {

    private String name;
    private String pic;
    private double price;
    /**
     * Primitive int, so a count that was never set reads as 0.
     */
    private int count;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
