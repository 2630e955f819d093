/*
 * Serializable bean for one picture of a post: its id, full and thumbnail addresses and source
 * tag, each set and read as is through its getter and setter.
 */
package com.callelia.fitness.business.personal.vo;

import java.io.Serializable;

/**
 * 动态中的一张图片
 */
public class FeedPicVO implements Serializable {

    /**
     * A fixed version id, so serialized copies stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String id; // 动态id
    private String url; // 原图地址
    private String thumbnail; // 缩略图地址
    private String from; // 来源：diet、sport ...

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
