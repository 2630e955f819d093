/*
 * Serializable holder for one recommended-article category: an id, a name, a picture, a type code,
 * an event id and an update flag, all with plain accessors.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 推荐文章的分类
 */
public class RecommendArticleCategoryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String pic;
    /**
     * An unset type reads as 0 and so falls in the non-1 group.
     */
    private int type; // 1-故事 其他-饮食运动
    private String eventId;
    /**
     * An unset flag also reads as 0, the value that marks an update, so a category built without
     * it appears updated.
     */
    private int isUpdate; // 0-有更新，点开后置 1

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
}
