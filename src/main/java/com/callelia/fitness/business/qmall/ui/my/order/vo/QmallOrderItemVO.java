/*
 * Plain data for one purchased item. fastjson fills it as an element of the items array when a
 * response is parsed into QMallOrderDetailVO or QMallOrderShopVO. It has no logic: the price stays
 * text, and the attribute list holds strings ready to show.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的一件商品
 */
public class QmallOrderItemVO implements Serializable {

    private String itemId;
    private String itemName;
    private String itemPic;
    /**
     * Price kept as the server's text, like the order-level amounts.
     */
    private String itemPrice;
    /**
     * itemNum and itemType read 0 when their keys are absent.
     */
    private int itemNum;
    private int itemType;
    private String itemStatus;
    /**
     * Null when the key is missing, so code that iterates the attributes needs a null check.
     */
    private List<String> attributes;
    private String redirectUri;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

}
