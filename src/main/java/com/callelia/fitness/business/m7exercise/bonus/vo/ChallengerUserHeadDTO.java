/*
 * Carries one fellow challenger as four plain strings filled by fastjson through the bean
 * accessors. parse reads a JSON array text into a list, the same way the sibling classes'
 * parseArray does.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 一同挑战的用户：头像、昵称和性别。
 */
public class ChallengerUserHeadDTO {

    private String userId;
    private String nickName;
    private String userPic;
    /**
     * The sex stays as the raw string from JSON; nothing here maps it to a value.
     */
    private String userSex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public static List<ChallengerUserHeadDTO> parse(String data) {
        return JSON.parseArray(data, ChallengerUserHeadDTO.class);
    }
}
