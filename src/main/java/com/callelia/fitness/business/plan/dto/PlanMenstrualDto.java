/*
 * Carries period status as a string state and a list of PlanDto cards. Because state is a string,
 * the check for "0" must use string equality. Each recommended course can open its own detail
 * screen through PlanDto.jumpToPlanDetail.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 经期状态：state 为 "0" 时处于经期，courses 是经期推荐课程。
 */
public class PlanMenstrualDto implements Serializable {

    private String id;
    private String name;
    private String state;
    private List<PlanDto> courses;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<PlanDto> getCourses() {
        return courses;
    }

    public void setCourses(List<PlanDto> courses) {
        this.courses = courses;
    }
}
