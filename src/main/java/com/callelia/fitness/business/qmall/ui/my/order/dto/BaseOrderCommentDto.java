/*
 * Carries a user's review of one item, an item id, an int star rating, text and a list of picture
 * strings, as a Serializable bean.
 */
package com.callelia.fitness.business.qmall.ui.my.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 用户对一件商品的评价
 */
public class BaseOrderCommentDto implements Serializable {

    private String itemId;
    /**
     * No range check is made, so any int, including the default 0, can be stored as the rating.
     */
    private int star;
    private String content;
    private List<String> pics;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

}
