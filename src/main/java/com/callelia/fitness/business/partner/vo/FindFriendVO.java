/*
 * Plain bean for one search result, with a getter and setter for each of its seven fields and no
 * other logic. Being Serializable, it can be passed whole through an Intent or Bundle.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;

/**
 * 搜索到的用户
 */
public class FindFriendVO implements Serializable {

    private String userid;
    private String nickname;
    private String pic;
    private String sex;
    private int tarentoType;
    /**
     * tarentoType is an int and defaults to 0 when never set, while the String fields default to
     * null.
     */
    private String city;
    private String declaration;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
}
