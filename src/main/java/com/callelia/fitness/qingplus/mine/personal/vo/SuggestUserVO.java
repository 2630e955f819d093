/*
 * Serializable bean for one suggested account, holding display fields plus the follow relation
 * between that account and the current user; it stores values without validating them.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import java.io.Serializable;

/**
 * 推荐关注的用户；relation 0 未关注，1 对方关注我，2 我关注对方，3 互相关注
 */
public class SuggestUserVO implements Serializable {

    private String userid;
    private String nickname;
    private String userPic;
    private String sex;
    /**
     * An int kind code whose values this class does not define.
     */
    private int tarentoType;
    private String tag;
    /**
     * The documented codes act as two flags: 1 and 2 each mark one direction, and 3 equals 1 plus
     * 2, meaning both; an unset field stays 0, the not-followed code.
     */
    private int relation;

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

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
