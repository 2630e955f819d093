/*
 * Describes one section of a system course as listed in SystemLessonVO.videoItems: an id, a name,
 * a play count, a point object, its actions and a list of related entries. It is a plain bean with
 * no parcel support.
 */
package com.callelia.fitness.business.training.vo;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.List;

/**
 * 课程的一节：名称、要点、动作和相关推荐。
 */
public class SingleLessonVO {

    private String itemId;
    private String name;
    private int playNumber;
    private LessonMainPointVO point;
    /**
     * Each action appears here once with its group count. TrainingActionVO.expandData turns this
     * list into one entry per group.
     */
    private List<TrainingActionVO> items;
    private List<CommonListDto> thinList;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }

    public LessonMainPointVO getPoint() {
        return point;
    }

    public void setPoint(LessonMainPointVO point) {
        this.point = point;
    }

    public List<TrainingActionVO> getItems() {
        return items;
    }

    public void setItems(List<TrainingActionVO> items) {
        this.items = items;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }
}
