/*
 * Serializable banner data: title, subtitle, button text, a link string and a list of users.
 * Getters return the stored references unchanged, and each field is null until set.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 训练营入口横幅。
 */
public class GroupEntryDto implements Serializable {

    private String title;
    private String subTitle;
    private String btn;
    /**
     * Plain String, not parsed or checked here.
     */
    private String link;
    /**
     * The list is kept by reference, so callers share it with this object.
     */
    private List<SimpleUserDto> users;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<SimpleUserDto> getUsers() {
        return users;
    }

    public void setUsers(List<SimpleUserDto> users) {
        this.users = users;
    }
}
