/*
 * Plain bean for the leading user, filled by fastjson as the winnerInfoDto field inside
 * MyChallengerDto. It has no parse method of its own.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

/**
 * 挑战中领先的用户。
 */
public class WinnerInfoDto {

    private String userId;
    private String userPic;
    private String userSex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
