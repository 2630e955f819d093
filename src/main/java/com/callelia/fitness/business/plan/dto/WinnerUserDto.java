/*
 * Holds one winner for display, with user id, name, picture and prize as strings. It has plain
 * getters and setters and no checks, so any field may be null until set. It is Serializable, so it
 * can go into Intent extras or Bundles as is.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 获奖用户。
 */
public class WinnerUserDto implements Serializable {

    private String userId;
    private String userName;
    private String userPic;
    private String prize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }
}
