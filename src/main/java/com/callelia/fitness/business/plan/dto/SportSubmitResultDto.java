/*
 * Holds the reply to a workout submission as plain getters and setters with no logic: the plan
 * day, two int flags that gate the reward and lottery prompts, share data and a tag map. It is
 * Serializable, so it can be put into Intent extras or Bundles, and Java serialization of it
 * succeeds only if the referenced ShareInfoDto is Serializable too.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.io.Serializable;
import java.util.Map;

/**
 * 提交运动数据的结果。
 */
public class SportSubmitResultDto implements Serializable {

    private int day;
    // 0 可以领奖
    private int isReceive;
    // 0 去抽奖
    private int goLottery;
    private ShareInfoDto shareInfoDto;
    // 标签 id 与名称
    private Map<String, String> lables;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public int getGoLottery() {
        return goLottery;
    }

    public void setGoLottery(int goLottery) {
        this.goLottery = goLottery;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller's changes show up here; it
     * stays null until setLables is called.
     */
    public Map<String, String> getLables() {
        return lables;
    }

    public void setLables(Map<String, String> lables) {
        this.lables = lables;
    }
}
