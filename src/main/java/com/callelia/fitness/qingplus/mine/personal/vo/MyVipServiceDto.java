/*
 * Serializable bean for one purchased service entry, listed without paging by
 * MineApi.getMyVipService; it only stores values.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import java.io.Serializable;

/**
 * 一项已购的加速服务：图片、名称、购买日期和服务页地址
 */
public class MyVipServiceDto implements Serializable {

    private String itemPic;
    private String itemName;
    /**
     * A plain string; no date parsing or formatting happens in this class.
     */
    private String buyDate;
    /**
     * Null until set; the class never supplies a default address.
     */
    private String serviceUrl;

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
