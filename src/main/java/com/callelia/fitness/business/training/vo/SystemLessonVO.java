/*
 * Is the result of the course detail request, which TrainingService.getLessonDetail delivers
 * already unwrapped from StCoreResponse. It is a plain bean with only getters and setters. It is
 * not Parcelable, so passing it through an Intent needs its parts taken out first.
 */
package com.callelia.fitness.business.training.vo;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.util.List;

/**
 * 系统课程：各节、介绍、进度（第几节）、是否已添加（0 已添加）、分享信息和训练后的广告。
 */
public class SystemLessonVO {

    private String name;
    private String subName;
    private String pic;
    /**
     * Holds the sections in the order given. Each section's actions can be expanded per group with
     * TrainingActionVO.expandData.
     */
    private List<SingleLessonVO> videoItems;
    private LessonIntroduceVO introduce;
    private int progress;
    private int subscribed;
    private ShareInfoDto shareInfoDto;
    /**
     * This is the same type that TrainingParamVO keeps as popupAdInfo, where it is parcelled but
     * left out of the submitted JSON.
     */
    private FDAdvertVO popupAdInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<SingleLessonVO> getVideoItems() {
        return videoItems;
    }

    public void setVideoItems(List<SingleLessonVO> videoItems) {
        this.videoItems = videoItems;
    }

    public LessonIntroduceVO getIntroduce() {
        return introduce;
    }

    public void setIntroduce(LessonIntroduceVO introduce) {
        this.introduce = introduce;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public FDAdvertVO getPopupAdInfo() {
        return popupAdInfo;
    }

    public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
        this.popupAdInfo = popupAdInfo;
    }
}
