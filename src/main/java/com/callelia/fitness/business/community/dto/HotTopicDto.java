/*
 * Serializable holder for a hot topic: an id, a name, two image fields and a participant count,
 * with plain accessors and no validation.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 热门话题
 */
public class HotTopicDto implements Serializable {

    /**
     * Pinned to 1, so compatible field changes keep older serialized data readable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String pic; // 背景图
    private String picUrl; // 封面图
    /**
     * Defaults to 0 when never set, and setCount stores negative values as given.
     */
    private int count; // 参与人数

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
