/*
 * Holds one comment or reply on a feed as plain bean fields, with replies nested as a list of the
 * same type, so a thread can go more than one level deep. It is Java-serializable, and parse
 * builds an instance from an org.json object by turning it into text and letting fastjson map each
 * key onto the property of the same name.
 */
package com.callelia.fitness.business.feed.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 动态的评论与回复
 */
public class CommentVO implements Serializable {

    /**
     * The version id is fixed at 1. Otherwise Java would compute one from the class's shape, and
     * that value changes whenever members change.
     */
    private static final long serialVersionUID = 1L;

    private String id; // 评论id
    private String forumid; // 动态id
    private String commentid; // 所回复的评论id
    private String content;
    private String createtime;
    private String senderid;
    private String sendernickname;
    private String senderpic;
    private String senderSex;
    private int tarentoType;
    private String receiveid;
    private String receivename;
    private String isPraise; // Y-已赞
    /**
     * The counts are ints, so they read 0 when the JSON leaves them out.
     */
    private int praiseAmount; // 点赞数
    private int comm; // 回复数
    /**
     * This is null, not empty, when the source has no reply list.
     */
    private List<CommentVO> commentList; // 回复列表
    private int flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForumid() {
        return forumid;
    }

    public void setForumid(String forumid) {
        this.forumid = forumid;
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getSendernickname() {
        return sendernickname;
    }

    public void setSendernickname(String sendernickname) {
        this.sendernickname = sendernickname;
    }

    public String getSenderpic() {
        return senderpic;
    }

    public void setSenderpic(String senderpic) {
        this.senderpic = senderpic;
    }

    public String getSenderSex() {
        return senderSex;
    }

    public void setSenderSex(String senderSex) {
        this.senderSex = senderSex;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public String getReceiveid() {
        return receiveid;
    }

    public void setReceiveid(String receiveid) {
        this.receiveid = receiveid;
    }

    public String getReceivename() {
        return receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public List<CommentVO> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentVO> commentList) {
        this.commentList = commentList;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 由 H5 传来的评论 JSON 构建（键名与字段名相同）
     */
    public static CommentVO parse(org.json.JSONObject json) {
        // Keys that match no property are skipped under fastjson's default settings. Missing keys
        // leave fields at null or 0. A null json throws NullPointerException at toString.
        return JSON.parseObject(json.toString(), CommentVO.class);
    }
}
