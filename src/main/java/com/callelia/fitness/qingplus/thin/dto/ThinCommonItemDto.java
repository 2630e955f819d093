/*
 * Serializable bean for one entry in a thin-index section; it only stores values through getters
 * and setters and gives none of them defaults beyond Java's nulls and zero.
 */
package com.callelia.fitness.qingplus.thin.dto;

import java.io.Serializable;

/**
 * One item of a thin index section (a plan, a course or a service).
 */
public class ThinCommonItemDto implements Serializable {

    private String id;
    /**
     * An int code for the item kind; no values are defined in this class.
     */
    private int type;
    private String name;
    private String subName;
    /**
     * Extra subtitle lines as an array that may be null.
     */
    private String[] extSubNames;
    private String pic;
    /**
     * progress and trainingTime are strings, not numbers; no formatting or parsing is done here.
     */
    private String progress;
    private String trainingTime;
    private String redirectUri;
    private String eventId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this object.
     */
    public String[] getExtSubNames() {
        return extSubNames;
    }

    /**
     * Stores the given array reference; later changes to the caller's array show through here.
     */
    public void setExtSubNames(String[] extSubNames) {
        this.extSubNames = extSubNames;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
