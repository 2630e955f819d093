/*
 * Maps one MESSAGECENTER row through ORMLite: a message's type, title, content and time, the note
 * and picture it refers to, details of its sender, and the reader's read and accept state. The
 * read and accept states, TARENTOTYPE and RELATION are ints rather than booleans or enums, so what
 * their values mean is set by the code that writes them. Every member is a field with a plain
 * get/set pair.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 消息中心的一条消息
 */
@DatabaseTable(tableName = "MESSAGECENTER")
public class MessageCenterModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated on insert; a message built in memory reads 0 until it has been stored.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "MSGTYPE")
    private int msgType;
    @DatabaseField(columnName = "MSGTITLE")
    private String msgTitle;
    @DatabaseField(columnName = "MSGCONTENT")
    private String msgContent;
    /**
     * msgTime is a long, wide enough for a millisecond timestamp.
     */
    @DatabaseField(columnName = "MSGTIME")
    private long msgTime;
    @DatabaseField(columnName = "NOTEID")
    private String noteId;
    @DatabaseField(columnName = "FEEDPIC")
    private String feedPic;
    /**
     * Sender details are kept in each message row, so a stored row shows whatever sender id,
     * nickname, logo and sex were set when it was saved.
     */
    @DatabaseField(columnName = "SENDERUSERID")
    private String senderUserId;
    @DatabaseField(columnName = "SENDERNICKNAME")
    private String senderNickname;
    @DatabaseField(columnName = "SENDERLOGO")
    private String senderLogo;
    @DatabaseField(columnName = "SENDERSEX")
    private String senderSex;
    @DatabaseField(columnName = "TARENTOTYPE")
    private int tarentoType;
    @DatabaseField(columnName = "RELATION")
    private int relation;
    /**
     * ISREAD is an int, so callers compare it against their own values; a field that was never set
     * reads 0.
     */
    @DatabaseField(columnName = "ISREAD")
    private int isRead;
    /**
     * Both the field and the column are spelled ISACCPET, so raw queries have to use exactly that
     * column name.
     */
    @DatabaseField(columnName = "ISACCPET")
    private int isAccpet;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getFeedPic() {
        return feedPic;
    }

    public void setFeedPic(String feedPic) {
        this.feedPic = feedPic;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getSenderLogo() {
        return senderLogo;
    }

    public void setSenderLogo(String senderLogo) {
        this.senderLogo = senderLogo;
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

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsAccpet() {
        return isAccpet;
    }

    public void setIsAccpet(int isAccpet) {
        this.isAccpet = isAccpet;
    }
}
