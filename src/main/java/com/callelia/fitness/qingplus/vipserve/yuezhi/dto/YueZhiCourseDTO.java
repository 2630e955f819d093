/*
 * A plain Serializable holder for one course: id, title, short description, an integer lock flag
 * and an index. No method computes anything; each getter returns what its setter stored, and both
 * ints stay 0 until a caller sets them.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;

/**
 * A course of the yuezhi service; index is its place, set by the list.
 */
public class YueZhiCourseDTO implements Serializable {

    private String id;
    private String title;
    private String sortDesc;
    /**
     * An int rather than a boolean; nothing in this class gives its values a meaning.
     */
    private int isLocked;
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public void setSortDesc(String sortDesc) {
        this.sortDesc = sortDesc;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
