/*
 * Serializable holder for one user entry with profile fields, a tarentoType code and description,
 * a follow relation code, and a list of FeedPicVO pictures.
 */
package com.callelia.fitness.business.community.dto;

import com.callelia.fitness.business.personal.vo.FeedPicVO;

import java.io.Serializable;
import java.util.List;

/**
 * 更多达人：达人信息与最近的动态图片
 */
public class TarentoMoreVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Spelled userId and userpic here, while TarentoVO uses userid and pic, so copying between the
     * two classes must map those fields by hand.
     */
    private String userId;
    private String nickname;
    private String userpic;
    private String sex;
    /**
     * A plain int with no listed codes here; when unset it reads as 0.
     */
    private int tarentoType;
    private String tarentoDesc;
    /**
     * When unset, relation reads as 0, the first of the listed codes.
     */
    private int relation; // 0-未关注 1-已关注 2-相互关注
    private List<FeedPicVO> picList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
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

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<FeedPicVO> getPicList() {
        return picList;
    }

    public void setPicList(List<FeedPicVO> picList) {
        this.picList = picList;
    }
}
