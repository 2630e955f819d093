/*
 * Models one camp in the user's camp list and parses a JSON array of camps with fastjson. fastjson
 * fills each property through its setter, including the nested InstructorListDto list, so renaming
 * a setter changes which JSON key binds to it. Ints and booleans keep their defaults, 0 and false,
 * when a key is absent.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 我的训练营
 */
public class MyCampListDto implements Serializable {

    private String id;
    private String name;
    private String orderNo;
    /**
     * type, campType and courseType are separate int codes; this class neither checks nor relates
     * them.
     */
    private int type;
    private int campType;
    private int courseType;
    private String phase;
    private int weekNum;
    private boolean fillIn;
    /**
     * Left null when the JSON has no instructor array, so readers should check before iterating.
     */
    private List<InstructorListDto> instructorListDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public boolean isFillIn() {
        return fillIn;
    }

    public void setFillIn(boolean fillIn) {
        this.fillIn = fillIn;
    }

    public List<InstructorListDto> getInstructorListDto() {
        return instructorListDto;
    }

    public void setInstructorListDto(List<InstructorListDto> instructorListDto) {
        this.instructorListDto = instructorListDto;
    }

    /**
     * Passes parseArray's result through unchanged, whereas CourseReportVO.parse swaps a null
     * result for an empty list.
     */
    public static List<MyCampListDto> parse(String json) {
        return JSON.parseArray(json, MyCampListDto.class);
    }

}
