/*
 * Reduces a user to an id and a picture string, both plain properties with no checks, for places
 * that only show an avatar.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 只带头像的用户。
 */
public class SimpleUserDto implements Serializable {

    private String userId;
    private String userPic;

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
}
