/*
 * Plain data holder for one notification the push service showed. Every field is read and written
 * only through its getter and setter, and the class has no logic of its own.
 */
package com.callelia.fitness.push;

/**
 * A notification the push service showed: its message id, texts, action and when it was shown.
 */
public class XGNotification {

    /**
     * Message id as a long, taken as the push service gives it.
     */
    private long msg_id;
    private String title;
    private String content;
    private int notificationActionType;
    private String activity;
    /**
     * The shown time is kept as text rather than a date type, so any parsing or ordering is left
     * to the code that reads it.
     */
    private String update_time;

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
