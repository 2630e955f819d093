/*
 * Serializable bean carrying a user's exclusive-service state, the type
 * MineApi.getCustomerServiceInfo delivers inside StCoreResponse; it holds data only and does no
 * checks of its own.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的专属服务：是否已购（isBuy 0 已购）、服务页地址和服务人员
 */
public class CustomerServiceVO implements Serializable {

    /**
     * An int code rather than a boolean, so callers compare it with 0 instead of testing it as
     * true or false.
     */
    private int isBuy;
    private String url;
    private List<ServicePersonnelVO> instructorList;

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ServicePersonnelVO> getInstructorList() {
        return instructorList;
    }

    public void setInstructorList(List<ServicePersonnelVO> instructorList) {
        this.instructorList = instructorList;
    }
}
