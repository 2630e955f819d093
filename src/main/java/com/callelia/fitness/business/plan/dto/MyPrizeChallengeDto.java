/*
 * Groups the header of the prize challenge page with an optional lottery dialog and a list of
 * CommonListDto rows. The header holds money amounts already formatted as strings, plus the
 * awarded user's name and picture. Callers fill it through setters or a JSON mapper and read it
 * through getters. Nothing is checked or derived here.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.io.Serializable;
import java.util.List;

/**
 * 我的奖金挑战：头部金额与各组方案。
 */
public class MyPrizeChallengeDto implements Serializable {

    /**
     * Kept as text, so these amounts reach the screen exactly as sent, with no rounding or
     * formatting applied here.
     */
    private String redPacket;
    private String cashPledge;
    private String totalMoney;
    private String awardUser;
    private String awardUserPic;
    /**
     * Nothing here sets a default, so this stays null until set, and readers must allow for a page
     * without a lottery dialog.
     */
    private LotteryDialogDto lotteryDialog;
    private List<CommonListDto> thinList;

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public String getCashPledge() {
        return cashPledge;
    }

    public void setCashPledge(String cashPledge) {
        this.cashPledge = cashPledge;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getAwardUser() {
        return awardUser;
    }

    public void setAwardUser(String awardUser) {
        this.awardUser = awardUser;
    }

    public String getAwardUserPic() {
        return awardUserPic;
    }

    public void setAwardUserPic(String awardUserPic) {
        this.awardUserPic = awardUserPic;
    }

    public LotteryDialogDto getLotteryDialog() {
        return lotteryDialog;
    }

    public void setLotteryDialog(LotteryDialogDto lotteryDialog) {
        this.lotteryDialog = lotteryDialog;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }
}
