/*
 * Serializable bean for one auto-reply entry. The setters store values unchecked, and an unset
 * type reads as 0, the preset-question kind.
 */
package com.callelia.fitness.business.messagecenter.vo;

import java.io.Serializable;

/**
 * 一条自动回复
 */
public class AutoReplyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type; // 类型：0 预设问题，1 自定义内容
    private String content; // 内容

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
