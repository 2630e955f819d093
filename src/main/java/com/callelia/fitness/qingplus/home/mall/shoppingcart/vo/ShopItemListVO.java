/*
 * Describes one item of an order awaiting payment, as listed in
 * ShoppingPayOrderInfoVO.shopItemList. It holds the name, icon, price, count, item type and
 * attribute texts. It is a plain bean with no logic, filled when the order info is mapped from
 * JSON.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 待支付订单中的一件商品；itemType 0 商品，1 服务，2 赠品
 */
public class ShopItemListVO implements Serializable {

    private String itemName;
    private String iconUrl;
    /**
     * The price stays the server's string and is never parsed here, so any formatting it carries
     * is shown as it is.
     */
    private String price;
    private int count;
    /**
     * Any other number is stored without a check.
     */
    private int itemType;
    /**
     * Null when the source omits it.
     */
    private List<String> attributes;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

}
