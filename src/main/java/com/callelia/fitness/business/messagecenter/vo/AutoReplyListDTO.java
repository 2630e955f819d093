/*
 * Wraps the list of auto-reply entries for JSON transport and for Java serialization.
 */
package com.callelia.fitness.business.messagecenter.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 自动回复设置
 */
public class AutoReplyListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<AutoReplyVO> replyList; // 自动回复

    public List<AutoReplyVO> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<AutoReplyVO> replyList) {
        this.replyList = replyList;
    }

    /**
     * fastjson fills replyList through its setter from the matching JSON key; when the key is
     * missing, the list stays null.
     */
    public static AutoReplyListDTO parseData(String data) {
        return JSON.parseObject(data, AutoReplyListDTO.class);
    }
}
