/*
 * Serializable bag of five optional dialog message strings for the plan detail screen. It holds no
 * logic: each getter returns the stored reference, which stays null until a setter assigns it.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 方案详情的各种弹窗文案；为空表示不弹。
 */
public class DialogTextDto implements Serializable {

    // 挑战暂停：马上充值 / 放弃挑战
    private String challengeSuspend;
    /**
     * Plain string with no default; it stays null until setChallengeRecover is called.
     */
    private String challengeRecover;
    // 开启挑战说明
    private String challengeExplain;
    // 不可购买提示
    private String cannotBuy;
    // 续费提示
    private String subRenew;

    /**
     * Returns the raw string; any null or empty check is left to the caller.
     */
    public String getChallengeSuspend() {
        return challengeSuspend;
    }

    public void setChallengeSuspend(String challengeSuspend) {
        this.challengeSuspend = challengeSuspend;
    }

    public String getChallengeRecover() {
        return challengeRecover;
    }

    public void setChallengeRecover(String challengeRecover) {
        this.challengeRecover = challengeRecover;
    }

    public String getChallengeExplain() {
        return challengeExplain;
    }

    public void setChallengeExplain(String challengeExplain) {
        this.challengeExplain = challengeExplain;
    }

    public String getCannotBuy() {
        return cannotBuy;
    }

    public void setCannotBuy(String cannotBuy) {
        this.cannotBuy = cannotBuy;
    }

    public String getSubRenew() {
        return subRenew;
    }

    public void setSubRenew(String subRenew) {
        this.subRenew = subRenew;
    }
}
