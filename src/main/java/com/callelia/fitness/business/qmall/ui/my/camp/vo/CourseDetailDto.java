/*
 * Carries a customer's course summary counts and its per-class rows, both read from one JSON reply
 * by parse.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 课程概况与课程列表
 */
public class CourseDetailDto implements Serializable {

    private String customerCourseId;
    /**
     * Number fields stay 0 when the reply omits them, so a missing total reads as zero hours.
     */
    private int totalClassHour;
    private int finishClassHour;
    private int validityPeriod;
    private int reportCount;
    /**
     * False unless the reply sets it.
     */
    private boolean showMsg;
    /**
     * Left null, not empty, when the reply has no list, so callers must check before iterating.
     */
    private List<CourseDetailStatusDto> courseStatusDto;

    public String getCustomerCourseId() {
        return customerCourseId;
    }

    public void setCustomerCourseId(String customerCourseId) {
        this.customerCourseId = customerCourseId;
    }

    public int getTotalClassHour() {
        return totalClassHour;
    }

    public void setTotalClassHour(int totalClassHour) {
        this.totalClassHour = totalClassHour;
    }

    public int getFinishClassHour() {
        return finishClassHour;
    }

    public void setFinishClassHour(int finishClassHour) {
        this.finishClassHour = finishClassHour;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public List<CourseDetailStatusDto> getCourseStatusDto() {
        return courseStatusDto;
    }

    public void setCourseStatusDto(List<CourseDetailStatusDto> courseStatusDto) {
        this.courseStatusDto = courseStatusDto;
    }

    /**
     * Maps the whole JSON text onto this class through fastjson; list entries become
     * CourseDetailStatusDto items by the setter's generic type.
     */
    public static CourseDetailDto parse(String json) {
        return JSON.parseObject(json, CourseDetailDto.class);
    }

}
