/*
 * Holds one feed label with an id, a name, a type and child labels of the same class, so labels
 * form a tree. parseArray turns a JSON array string into a list of them through fastjson, matching
 * keys to property names.
 */
package com.callelia.fitness.business.feed.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 动态标签（话题），一级标签带子标签
 */
public class LabelVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String type; // P-一级标签
    private List<LabelVO> childList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<LabelVO> getChildList() {
        return childList;
    }

    public void setChildList(List<LabelVO> childList) {
        this.childList = childList;
    }

    /**
     * Each element of the array becomes one LabelVO, and any nested childList arrays become nested
     * lists.
     */
    public static List<LabelVO> parseArray(String jsonString) {
        return JSON.parseArray(jsonString, LabelVO.class);
    }
}
