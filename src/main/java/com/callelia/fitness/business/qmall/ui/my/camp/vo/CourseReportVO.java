/*
 * Holds one coach report as three plain strings, an id, a date and a time, and turns a JSON array
 * into a list of these reports through fastjson. With no serialVersionUID declared, Java derives
 * one from the class shape, so adding or removing a field changes it.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一份教练报告
 */
public class CourseReportVO implements Serializable {

    private String reportId;
    private String courseDate;
    private String courseTime;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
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

    /**
     * Returns a new ArrayList in both branches: a null result from parseArray becomes an empty
     * list, and otherwise the parsed items are copied, so callers can add or remove entries
     * freely.
     */
    public static ArrayList<CourseReportVO> parse(String json) {
        List<CourseReportVO> list = JSON.parseArray(json, CourseReportVO.class);
        return list == null ? new ArrayList<CourseReportVO>() : new ArrayList<>(list);
    }

}
