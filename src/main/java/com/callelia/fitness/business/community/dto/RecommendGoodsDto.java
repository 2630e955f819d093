/*
 * Serializable holder for one recommended product: its name, picture, price and product page URL.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 社区推荐的商品
 */
public class RecommendGoodsDto implements Serializable {

    /**
     * Pinned to 1 so serialized instances stay compatible across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String pic;
    /**
     * Held as a string, so the text is kept exactly as received and no arithmetic happens here.
     */
    private String price; // 价格（元）
    private String url; // 商品页面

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
