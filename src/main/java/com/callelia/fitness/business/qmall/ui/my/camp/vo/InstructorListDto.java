/*
 * Holds one camp instructor, with a user id, a name, a picture string and an int type; fastjson
 * fills it through its setters as an element of MyCampListDto's instructor list.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 训练营的教练（type 1）或督导（type 2）
 */
public class InstructorListDto implements Serializable {

    private String userId;
    private String name;
    private String pic;
    /**
     * Stays 0 when the JSON has no type key, which is neither of the two values listed above.
     */
    private int type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
