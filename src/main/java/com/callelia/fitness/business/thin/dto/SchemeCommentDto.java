/*
 * Plain serializable bean for one plan comment. CommentModel reads it to show the sender, time,
 * content and praise count, and prefixes the content with the receiver's name when receivename is
 * non-empty. On a praise tap, CommentModel writes isPraise as "Y" and raises praiseAmount by one
 * on this same object.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * A comment on a plan (scheme), possibly a reply to another user; isPraise is "Y" once the user praised it.
 */
public class SchemeCommentDto implements Serializable {

    private String id;
    private String content;
    /**
     * createtime is shown exactly as stored; no parsing happens here.
     */
    private String createtime;
    private String senderid;
    private String sendernickname;
    private String senderpic;
    private String receiveid;
    /**
     * An empty or null receivename makes the comment display as a plain comment rather than a
     * reply.
     */
    private String receivename;
    private int tarentoType;
    /**
     * Compared against exactly "Y"; null or any other value counts as not praised.
     */
    private String isPraise;
    /**
     * Starts at 0 and changes only through the setter; CommentModel adds one per accepted praise
     * tap.
     */
    private int praiseAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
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
}
