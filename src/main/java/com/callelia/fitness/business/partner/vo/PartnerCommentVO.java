/*
 * Plain bean for one comment, with six String fields and their accessors. parseArray builds a list
 * from a JSON array. The field names serve as the JSON keys, so renaming a field together with its
 * getter and setter stops that key from being read.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 英雄榜拍档的一条评论（comm* 是评论人）
 */
public class PartnerCommentVO implements Serializable {

    private String commuseid;
    private String commname;
    private String commsex;
    private String commlogo;
    private String content;
    private String date;

    public String getCommuseid() {
        return commuseid;
    }

    public void setCommuseid(String commuseid) {
        this.commuseid = commuseid;
    }

    public String getCommname() {
        return commname;
    }

    public void setCommname(String commname) {
        this.commname = commname;
    }

    public String getCommsex() {
        return commsex;
    }

    public void setCommsex(String commsex) {
        this.commsex = commsex;
    }

    public String getCommlogo() {
        return commlogo;
    }

    public void setCommlogo(String commlogo) {
        this.commlogo = commlogo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static List<PartnerCommentVO> parseArray(String json) {
        // Returns one PartnerCommentVO per array element, in the array's order.
        return JSON.parseArray(json, PartnerCommentVO.class);
    }
}
