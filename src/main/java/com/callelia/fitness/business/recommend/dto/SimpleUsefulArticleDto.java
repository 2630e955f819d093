/*
 * Carries a short article summary as plain fields with accessors and no logic. The fixed
 * serialVersionUID keeps the same Java serialization version id when fields are added or removed.
 */
package com.callelia.fitness.business.recommend.dto;

import java.io.Serializable;

/**
 * 干货文章（简版）
 */
public class SimpleUsefulArticleDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id; // 文章id
    private String name; // 标题
    private String pic; // 封面
    /**
     * An int, so an unset count is 0 rather than null.
     */
    private int readCount; // 阅读数
    private String themeName; // 所属主题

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

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
