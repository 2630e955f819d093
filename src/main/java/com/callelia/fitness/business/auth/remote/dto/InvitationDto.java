/*
 * Holds the invitation id from the sync payload behind one getter and setter; it is null until
 * set.
 */
package com.callelia.fitness.business.auth.remote.dto;

/**
 * 同步数据中的机构邀请信息
 */
public class InvitationDto {

    private String invitationId; // 邀请id

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }
}
