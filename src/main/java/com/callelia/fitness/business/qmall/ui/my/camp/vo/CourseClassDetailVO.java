/*
 * Holds one booked or finished class as returned by the detail request;
 * CourseClassDetailViewPresenter fills it with fastjson and hands it to the view. It is
 * Serializable, so it can travel in an Intent or Bundle extra.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * 一节课的详情
 */
public class CourseClassDetailVO implements Serializable {

    /**
     * fastjson matches the reply's keys against these property names, so renaming a getter or
     * setter changes which key fills it.
     */
    private String teachingId;
    private String coachName;
    private String coachPic;
    private String profile;
    private String courseDate;
    private String courseTime;
    /**
     * Left null when the reply has no such key.
     */
    private String evaluateId;
    /**
     * Defaults to false when the reply omits it.
     */
    private boolean canCancel;

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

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

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

}
