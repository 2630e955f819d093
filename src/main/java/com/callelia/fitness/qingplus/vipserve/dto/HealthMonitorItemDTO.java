/*
 * Serializable bean for one row of the health monitor section, holding its done status, name and
 * picture.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import java.io.Serializable;

/**
 * One monitored item; status 0 not done.
 */
public class HealthMonitorItemDTO implements Serializable {

    /**
     * An int field starts at 0, so a status never set reads as not done.
     */
    private int status;
    private String name;
    private String pic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
