/*
 * Plain Serializable bean for one user entry. Each field has a getter and setter that return or
 * store the value as is, with no checks and no defaults beyond Java's zero and null.
 */
package com.callelia.fitness.business.personal.vo;

import java.io.Serializable;

/**
 * 粉丝、关注列表中的用户
 */
public class DisplayUserVO implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id; // 用户id
    private String nickname; // 昵称
    private String logourl; // 头像
    private String sex; // 性别：男、女
    /**
     * An unset tarentoType reads as 0, and an unset relation also reads as 0.
     */
    private int tarentoType; // 达人类型
    private String city; // 城市
    private String declaration; // 宣言
    private int relation; // 关系：0、1 未关注，2 已关注，3 互相关注

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getRelation() {
        return relation;
    }

    /**
     * Stores any int without a range check, so code that branches on relation needs a fallback for
     * values outside 0 to 3.
     */
    public void setRelation(int relation) {
        this.relation = relation;
    }
}
