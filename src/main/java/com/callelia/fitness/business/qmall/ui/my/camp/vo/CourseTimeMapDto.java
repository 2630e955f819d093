/*
 * Adds a per-day map of slot groups to the inherited single-slot fields, so one object carries
 * both one slot and a grouped schedule.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * 按日期（键为 日期&星期&状态 等以 & 连接）分组的上课时段
 */
public class CourseTimeMapDto extends CourseTimeDto implements Serializable {

    /**
     * Each value holds the slots of the day its key names; the setter stores the caller's map by
     * reference.
     */
    private Map<String, CourseOneDayTimesGroupDto> subscribeTimeMapDto;

    public Map<String, CourseOneDayTimesGroupDto> getSubscribeTimeMapDto() {
        return subscribeTimeMapDto;
    }

    public void setSubscribeTimeMapDto(Map<String, CourseOneDayTimesGroupDto> subscribeTimeMapDto) {
        this.subscribeTimeMapDto = subscribeTimeMapDto;
    }

}
