/*
 * Carries one day of a user's training plan to the plan screen: plan id and name, current and
 * total day, stage name and target, tips text, a summary link, required equipment, the day's
 * lessons, a stage dialog and a banner. It has only getters and setters with no checks, so
 * currentDay is stored as given and nothing ties it to totalDay. It is Serializable, so Java
 * serialization of the whole object succeeds only if RequiredEquVO, TrainingPlanLessonDto,
 * TrainingPlanDialogDto and GroupEntryDto are all Serializable as well.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.training.vo.RequiredEquVO;

import java.io.Serializable;
import java.util.List;

/**
 * 用户训练计划某一天的详情。
 */
public class TrainingPlanDetailDto implements Serializable {

    private String id;
    private String name;
    private int currentDay;
    private int totalDay;
    private String stageName;
    private String stageTarget;
    private String tips;
    private String planSummaryLink;
    private List<RequiredEquVO> requiredEquDtos;
    /**
     * Holds the lessons of this day, each with its own completion status and its own
     * jumpToPlanDetail for opening its details.
     */
    private List<TrainingPlanLessonDto> courseDtos;
    private TrainingPlanDialogDto tipsDto;
    private GroupEntryDto associationBannerDto;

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

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageTarget() {
        return stageTarget;
    }

    public void setStageTarget(String stageTarget) {
        this.stageTarget = stageTarget;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPlanSummaryLink() {
        return planSummaryLink;
    }

    public void setPlanSummaryLink(String planSummaryLink) {
        this.planSummaryLink = planSummaryLink;
    }

    public List<RequiredEquVO> getRequiredEquDtos() {
        return requiredEquDtos;
    }

    public void setRequiredEquDtos(List<RequiredEquVO> requiredEquDtos) {
        this.requiredEquDtos = requiredEquDtos;
    }

    /**
     * Returns the live list, so a caller that adds or removes lessons changes this object's state.
     */
    public List<TrainingPlanLessonDto> getCourseDtos() {
        return courseDtos;
    }

    public void setCourseDtos(List<TrainingPlanLessonDto> courseDtos) {
        this.courseDtos = courseDtos;
    }

    public TrainingPlanDialogDto getTipsDto() {
        return tipsDto;
    }

    public void setTipsDto(TrainingPlanDialogDto tipsDto) {
        this.tipsDto = tipsDto;
    }

    public GroupEntryDto getAssociationBannerDto() {
        return associationBannerDto;
    }

    public void setAssociationBannerDto(GroupEntryDto associationBannerDto) {
        this.associationBannerDto = associationBannerDto;
    }
}
