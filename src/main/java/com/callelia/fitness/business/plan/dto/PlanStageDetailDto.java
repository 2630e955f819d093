/*
 * Describes one stage of a generated plan with display strings and a status code. A new object has
 * status 0, which under the class rule already reads as completed.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 生成的计划的一个阶段。status：0 已完成，1 进行中，2 未开启。
 */
public class PlanStageDetailDto implements Serializable {

    private String stage;
    private String cycle;
    private String target;
    /**
     * The spelling traningTime is also the property name of the getter and setter and of any
     * name-based JSON mapping, so renaming it changes the mapped key.
     */
    private String traningTime;
    private int status;

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTraningTime() {
        return traningTime;
    }

    public void setTraningTime(String traningTime) {
        this.traningTime = traningTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
