/*
 * Serializable holder of unread counts and a new-message flag, filled and read through plain
 * getters and setters. All fields are primitives, so anything unset reads as 0 or false.
 */
package com.callelia.fitness.business.messagecenter.vo;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class MessageCountVO implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;

    private int noReadCount; // 消息中心未读数
    private int qsUnreadCount; // 客服未读数
    private int accSerUnreadCount; // 账户服务未读数
    private int partnerapply; // 机构申请数
    private boolean hasNewMsg; // 是否有新消息

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public int getQsUnreadCount() {
        return qsUnreadCount;
    }

    public void setQsUnreadCount(int qsUnreadCount) {
        this.qsUnreadCount = qsUnreadCount;
    }

    public int getAccSerUnreadCount() {
        return accSerUnreadCount;
    }

    public void setAccSerUnreadCount(int accSerUnreadCount) {
        this.accSerUnreadCount = accSerUnreadCount;
    }

    public int getPartnerapply() {
        return partnerapply;
    }

    public void setPartnerapply(int partnerapply) {
        this.partnerapply = partnerapply;
    }

    /**
     * JavaBean naming turns isHasNewMsg into the property hasNewMsg, which matches the field for
     * bean-based JSON mapping.
     */
    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }
}
