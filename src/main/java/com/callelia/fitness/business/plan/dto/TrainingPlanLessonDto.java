/*
 * One lesson of a plan day as shown in a list, with name, picture, type, duration text, tags and a
 * completion flag. Besides the getters and setters, jumpToPlanDetail hands the lesson's type and
 * id to PlanDto.jumpToPlanDetail, leaving the navigation to that method.
 */
package com.callelia.fitness.business.plan.dto;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

/**
 * 训练计划中当天的一节课。
 */
public class TrainingPlanLessonDto implements Serializable {

    private String id;
    private String name;
    private String pic;
    private int type;
    private String trainingTime;
    private List<String> tags;
    // 0 未完成，1 已完成
    private int status;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Passes type and id exactly as stored, so a lesson whose fields were never set sends 0 and
     * null.
     */
    public void jumpToPlanDetail(Context context) {
        PlanDto.jumpToPlanDetail(context, type, id);
    }
}
