/*
 * Describes a plan's author for display: identity, avatar, sex, descriptive text, tags, a detail
 * link and a follow-state code. Every field is a plain property with no checks. The int codes
 * start at 0 on a new object, and for followed that value reads as not following.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 方案作者。followed：0 未关注，1 对方关注了我，2 已关注，3 互相关注。
 */
public class PlanAuthorInfoDto implements Serializable {

    private String id;
    private String name;
    private String pic;
    private String sex;
    private int tarentoType;
    private String desc;
    private String recDesc;
    /**
     * Stored as given, with no copy, so changing the passed list later also changes what this
     * object holds.
     */
    private List<String> tags;
    private String detailUrl;
    /**
     * Of the codes in the class comment, 1 and 3 both mean the author follows the current user, so
     * a check for that has to accept both values.
     */
    private int followed;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRecDesc() {
        return recDesc;
    }

    public void setRecDesc(String recDesc) {
        this.recDesc = recDesc;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }
}
