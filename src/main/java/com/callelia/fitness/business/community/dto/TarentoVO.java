/*
 * Serializable holder for one recommended user: an id, a nickname, a picture, sex, a description
 * and a follow relation, with plain accessors.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * 推荐达人
 */
public class TarentoVO implements Serializable {

    /**
     * Fixed at 1, so compatible field changes keep older serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    private String userid;
    private String nickname;
    private String pic; // 头像
    private String sex;
    private String tarentoDesc; // 达人简介
    /**
     * An unset relation reads as 0, the first listed code, and setRelation accepts any int.
     */
    private int relation; // 0-未关注 1-已关注 2-相互关注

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

    /**
     * sex is a free string, and this class defines no allowed values for it.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTarentoDesc() {
        return tarentoDesc;
    }

    public void setTarentoDesc(String tarentoDesc) {
        this.tarentoDesc = tarentoDesc;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
