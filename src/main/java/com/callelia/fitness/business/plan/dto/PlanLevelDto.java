/*
 * Describes one stage entry of a sport plan: its code, its name and an open flag. Unlike a
 * boolean, the flag uses 0 for the open state.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 运动方案的一个阶段；stageCode 从 1 开始。
 */
public class PlanLevelDto implements Serializable {

    /**
     * A new object has stageCode 0, which is below the first valid code of 1.
     */
    private int stageCode;
    private String name;
    // 0 已开启，1 未开启
    private int isOpen;

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
