/*
 * A plain serializable bean for one user who liked a feed: ids, display name, avatar url, sex,
 * tarentoType and declaration. Each field has only a getter and a setter, and there is no other
 * logic.
 */
package com.callelia.fitness.business.feed.vo;

import java.io.Serializable;

/**
 * 给动态点赞的用户
 */
public class PraiseUserVO implements Serializable {

    /**
     * The version id is fixed at 1. Otherwise Java would compute one from the class's members, and
     * any change to them would break reading data that was stored earlier.
     */
    private static final long serialVersionUID = 1L;

    private String userid;
    private String feedid;
    private String name;
    private String url; // 头像
    private String sex;
    private int tarentoType;
    private String declaration;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }
}
