/*
 * Wraps one day's list of CourseTimeDto slots in a Serializable bean; the setter keeps the
 * caller's list itself and the getter hands that same list back, with no copying.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一天内的上课时段
 */
public class CourseOneDayTimesGroupDto implements Serializable {

    private List<CourseTimeDto> times;

    public List<CourseTimeDto> getTimes() {
        return times;
    }

    public void setTimes(List<CourseTimeDto> times) {
        this.times = times;
    }

}
