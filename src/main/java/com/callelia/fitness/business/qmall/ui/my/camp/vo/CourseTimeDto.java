/*
 * Carries one time slot as start and end strings plus a full flag; CourseTimeMapDto extends it, so
 * these three fields also appear on that type.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 可预约的一个上课时段；full 为已约满
 */
public class CourseTimeDto implements Serializable {

    private String startTime;
    private String endTime;
    /**
     * A primitive boolean, so it reads false until setFull(true) is called.
     */
    private boolean full;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

}
