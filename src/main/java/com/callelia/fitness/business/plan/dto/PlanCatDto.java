/*
 * Represents a category option as a string id and a display name, with no checks. It has no equals
 * override, so two options are the same only when compared by id.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 方案分类（时长或重点）。
 */
public class PlanCatDto implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
