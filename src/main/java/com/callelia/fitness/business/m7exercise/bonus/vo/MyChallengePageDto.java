/*
 * Wraps the my-challenge page response: one nested MyChallengerDto plus an int flag. parse fills
 * both from a JSON object text through fastjson.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

/**
 * 我的挑战页：当前的挑战（没有时为空），和有无历史（0 有）。
 */
public class MyChallengePageDto {

    private MyChallengerDto myChallengListDto;
    /**
     * If the key is missing, the int keeps Java's default of 0, which under the meaning given
     * above reads as having history.
     */
    private int hasHistory;

    public MyChallengerDto getMyChallengListDto() {
        return myChallengListDto;
    }

    public void setMyChallengListDto(MyChallengerDto myChallengListDto) {
        this.myChallengListDto = myChallengListDto;
    }

    public int getHasHistory() {
        return hasHistory;
    }

    public void setHasHistory(int hasHistory) {
        this.hasHistory = hasHistory;
    }

    public static MyChallengePageDto parse(String data) {
        return JSON.parseObject(data, MyChallengePageDto.class);
    }
}
