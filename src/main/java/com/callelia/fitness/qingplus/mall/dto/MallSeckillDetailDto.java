/*
 * Serializable record of one flash-sale item: a name, a subtitle, a picture, the current and
 * source prices, the sold and total counts, and a link address. MallViewType22Dto keeps a list of
 * these, and each accessor copies one field straight through.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 秒杀商品
 */
public class MallSeckillDetailDto implements Serializable {

    private String name;
    private String subTitle;
    private String showPic;
    private double price;
    private double sourcePrice;
    /**
     * salesCount and totalCount are separate ints and nothing here keeps salesCount at or below
     * totalCount. A caller that derives a sold ratio, for example 30 of 100 giving 0.3, has to
     * guard a total of 0 itself.
     */
    private int salesCount;
    private int totalCount;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSourcePrice() {
        return sourcePrice;
    }

    public void setSourcePrice(double sourcePrice) {
        this.sourcePrice = sourcePrice;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
