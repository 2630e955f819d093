/*
 * Holds a shopping cart as the server returns it: a body string and the list of cart lines, built
 * from JSON text by parse.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车
 */
public class QMallShoppingCartVO implements Serializable {

    private String body;
    private List<QMallShoppingCartListVO> items;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<QMallShoppingCartListVO> getItems() {
        return items;
    }

    public void setItems(List<QMallShoppingCartListVO> items) {
        this.items = items;
    }

    /**
     * Fastjson maps keys onto the setters. Malformed JSON makes fastjson throw, and missing keys
     * leave body or items null.
     */
    public static QMallShoppingCartVO parse(String json) {
        return JSON.parseObject(json, QMallShoppingCartVO.class);
    }

}
