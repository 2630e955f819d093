/*
 * Carries one entry of the health management section as a plain serializable bean; type is the
 * numeric service code, while name and pic are strings stored and returned as given.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import java.io.Serializable;

/**
 * One health management service; type 1 yuechi, 2 the course market, and so on.
 */
public class HealthManageItemDTO implements Serializable {

    /**
     * No check limits the code; an unset field reads as 0.
     */
    private int type;
    private String name;
    private String pic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
