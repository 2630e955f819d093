/*
 * Describes one class row of a course list; MyCourseListHolder reads it to fill and open a row.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 课程列表的一节课：courseStatus 0 已预约，1 待预约，2 授课完成
 */
public class CourseDetailStatusDto implements Serializable {

    private String teachingId;
    /**
     * Taken from the reply, 0 when omitted, and passed on as the "part" extra.
     */
    private int part;
    /**
     * Compared as text. bind shows any other value, null included, as "去预约", while open sends only
     * "1" to booking and everything else to the detail page.
     */
    private String courseStatus;
    private String courseDate;
    private String courseTime;
    private String coachName;

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

}
