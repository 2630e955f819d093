/*
 * Serializable holder of a catalogue item's Long id, text sport id, name and creation time, filled
 * through its setters.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * A food or sport item of the server's catalogue (table MEALS_SPORT_BEAN_INFO), cached for the search.
 */
public class MealsSportBeanInfo implements Serializable {
    /**
     * Fixed version for Java serialization; changing it breaks copies serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String sportId;
    private String name;
    /**
     * Boxed Long, so an unknown creation time stays null instead of 0.
     */
    private Long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    public MealsSportBeanInfo() {
    }
}
