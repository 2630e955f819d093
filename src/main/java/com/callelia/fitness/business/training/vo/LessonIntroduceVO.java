/*
 * Holds the text of a course introduction: three titles with their bodies (introduction, parts and
 * course data, where the data body is a list of lines) plus one announcements string.
 * SystemLessonVO carries it as introduce. It is a plain bean, neither Parcelable nor Serializable,
 * so it cannot be put into an Intent or Bundle as it stands.
 */
package com.callelia.fitness.business.training.vo;

import java.util.List;

/**
 * 课程介绍弹窗的内容。
 */
public class LessonIntroduceVO {

    private String introduceTitle;
    private String introduceText;
    private String partsTitle;
    private String partsText;
    private String courseDataTitle;
    private List<String> courseDataTexts;
    private String announcements;

    public String getIntroduceTitle() {
        return introduceTitle;
    }

    public void setIntroduceTitle(String introduceTitle) {
        this.introduceTitle = introduceTitle;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public void setIntroduceText(String introduceText) {
        this.introduceText = introduceText;
    }

    public String getPartsTitle() {
        return partsTitle;
    }

    public void setPartsTitle(String partsTitle) {
        this.partsTitle = partsTitle;
    }

    public String getPartsText() {
        return partsText;
    }

    public void setPartsText(String partsText) {
        this.partsText = partsText;
    }

    public String getCourseDataTitle() {
        return courseDataTitle;
    }

    public void setCourseDataTitle(String courseDataTitle) {
        this.courseDataTitle = courseDataTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. It is null until set.
     */
    public List<String> getCourseDataTexts() {
        return courseDataTexts;
    }

    public void setCourseDataTexts(List<String> courseDataTexts) {
        this.courseDataTexts = courseDataTexts;
    }

    public String getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(String announcements) {
        this.announcements = announcements;
    }
}
