/*
 * Serializable holder pairing a user id with a start and end time and an optional Long id; it
 * holds no logic.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * One outdoor activity of the user (table OUT_DOOR), from start to end time in milliseconds.
 */
public class OutDoor implements Serializable {
    /**
     * Fixed version for Java serialization; changing it breaks copies serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String userId;
    /**
     * Primitives, so unset times read as 0; nothing here requires endTime to be at or after
     * startTime.
     */
    private long startTime;
    private long endTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public OutDoor() {
    }
}
