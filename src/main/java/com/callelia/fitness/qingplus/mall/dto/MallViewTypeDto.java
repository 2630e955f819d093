/*
 * One content block of a mall tab, made of an int type, a title and a raw Gson JsonArray.
 * getData(Class) turns that array into typed objects: it writes the array out as JSON text with
 * toString and then parses that text with fastjson. The two JSON libraries therefore meet only
 * through a string.
 */
package com.callelia.fitness.qingplus.mall.dto;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;

import java.util.List;

/**
 * 商城标签页的一块内容：type（见 MallViewTypeEnums）决定 data 中元素的类型
 */
public class MallViewTypeDto {

    private int type;

    private String title;

    private JsonArray data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JsonArray getData() {
        return data;
    }

    public void setData(JsonArray data) {
        this.data = data;
    }

    /**
     * data 解析为 clazz 的列表；没有 data 或解析失败时为 null
     */
    public <T> List<T> getData(Class<T> clazz) {
        try {
            if (data == null) {
                return null;
            }
            // A caller that passes MallViewType0Dto.class gets one MallViewType0Dto per array
            // element, with the element's keys mapped onto that class's properties.
            return JSON.parseArray(data.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
