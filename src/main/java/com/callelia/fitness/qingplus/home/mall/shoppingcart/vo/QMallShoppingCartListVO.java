/*
 * Describes one line of the shopping cart: item id, type, name, picture, attribute texts, unit
 * price, quantity, purchase status and whether it is ticked. It is a plain bean that
 * QMallShoppingCartVO.parse fills from JSON, or that callers fill through setters. No field is
 * checked or derived here.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中的一件商品；status 为 0 时可购买
 */
public class QMallShoppingCartListVO implements Serializable {

    private String itemId;
    private int itemType;
    private String itemName;
    private String itemPic;
    /**
     * Null when the source has no attributes, so callers that iterate it must check for null
     * first.
     */
    private List<String> attributes;
    private double price;
    /**
     * The quantity of this line; no line total is stored, so price times count has to be computed
     * by the caller.
     */
    private int count;
    private int status;
    /**
     * Defaults to false, so a line is unticked unless the source or a caller sets it.
     */
    private boolean isCheck;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

}
