/*
 * Serializable top-tab entry holding an item id, a name and an int type. Accessors do no checks,
 * and a type that was never set reads as 0 rather than 3.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 商城顶部标签；type 3 为全部商品
 */
public class MallTabDto implements Serializable {

    private String itemId;
    private String name;
    private int type;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
