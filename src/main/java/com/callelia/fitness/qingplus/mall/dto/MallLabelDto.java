/*
 * Serializable pair of an int type and a text content for one product label. MallProductDto
 * carries one as labelVo, and nothing here checks the values.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * 商品的活动标签
 */
public class MallLabelDto implements Serializable {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
