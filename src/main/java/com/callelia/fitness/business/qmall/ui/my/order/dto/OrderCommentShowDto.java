/*
 * Holds a submitted review ready for display, with the item's name, picture, attribute strings and
 * redirect URL next to the star rating, text and pictures. It repeats BaseOrderCommentDto's star,
 * content and pics fields without extending that class, so the two types change independently.
 */
package com.callelia.fitness.business.qmall.ui.my.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 已提交的商品评价
 */
public class OrderCommentShowDto implements Serializable {

    private String itemName;
    private String itemPic;
    /**
     * Lists and strings stay null until set, and the setters keep the caller's lists by reference.
     */
    private List<String> attributes;
    private String redirectUrl;
    /**
     * The same int rating as in BaseOrderCommentDto, so a value copied between the two types needs
     * no conversion.
     */
    private int star;
    private String content;
    private List<String> pics;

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

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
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
