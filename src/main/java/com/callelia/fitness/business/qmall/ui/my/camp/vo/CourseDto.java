/*
 * Holds the coach and bookable times for a class still to be booked.
 * SelectCourseClassViewPresenter.parseCourse builds it field by field rather than through fastjson
 * binding.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 待预约的课程：教练与可选时段
 */
public class CourseDto implements Serializable {

    private String coachName;
    private String coachPic;
    private String profile;
    /**
     * As built there, it is never null and holds at most one times entry.
     */
    private CourseOneDayTimesGroupDto timesGroupDto;

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public void setCoachPic(String coachPic) {
        this.coachPic = coachPic;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public CourseOneDayTimesGroupDto getTimesGroupDto() {
        return timesGroupDto;
    }

    public void setTimesGroupDto(CourseOneDayTimesGroupDto timesGroupDto) {
        this.timesGroupDto = timesGroupDto;
    }

}
