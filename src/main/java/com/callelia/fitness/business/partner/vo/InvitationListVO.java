/*
 * Holds no logic. count is a separate field, not derived from the size of partnerApplList.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 收到的拍档申请：总数、交流群地址和这一页的申请
 */
public class InvitationListVO implements Serializable {

    private int count;
    private String groupUrl;
    /**
     * Stays null until a setter or a parser fills it.
     */
    private List<InvitationVO> partnerApplList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public List<InvitationVO> getPartnerApplList() {
        return partnerApplList;
    }

    public void setPartnerApplList(List<InvitationVO> partnerApplList) {
        this.partnerApplList = partnerApplList;
    }
}
