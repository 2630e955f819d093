/*
 * Serializable bean for one member of staff, used as the element type of CustomerServiceVO's
 * instructor list.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import java.io.Serializable;

/**
 * 一位服务人员
 */
public class ServicePersonnelVO implements Serializable {

    /**
     * Identifier kept as a string, not a number, so no numeric conversion happens here.
     */
    private String userId;
    private String name;
    private String pic;
    /**
     * Free text, stored as received.
     */
    private String typeName;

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
