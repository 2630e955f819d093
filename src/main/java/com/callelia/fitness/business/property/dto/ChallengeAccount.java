/*
 * Data holder for the challenge money account shown on the assets screen, read and written only
 * through getters and setters. It combines account totals, binding and abnormal-state prompts,
 * share data, and two lists: per-project rows in items and banner entries in regrets. Any field
 * that is never set stays null, or 0 for the int fields. Nothing in this class checks that the
 * values agree with one another.
 */
package com.callelia.fitness.business.property.dto;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.util.List;

/**
 * 我的资产：挑战金账户
 */
public class ChallengeAccount {

    /**
     * The money totals are Strings, unlike the double in ChallengeProject, so this class does no
     * arithmetic or rounding on them; they stay as they were set.
     */
    private String totalMoney; // 总金额
    private String totalBonus; // 收益余额
    private String totalDeposit; // 押金余额
    /**
     * withdrawals counts the withdrawable projects, while withdrawalsMoney is a separate amount.
     * They are set independently, so a count of 0 next to a non-empty amount is not prevented
     * here.
     */
    private int withdrawals; // 可提现项数
    private String withdrawalsMoney; // 可提现金额
    private String withdrawalRulesUrl; // 提现规则地址
    /**
     * The flags are ints, not booleans. If their setter is never called they read 0, the same as
     * an explicit "no".
     */
    private int isAssets; // 是否有资产：0 无
    private int isBindingWeiXin; // 是否还需绑定微信：1 未绑定（CashBackFragment 此时提示先绑定）
    private int isBindingPhone; // 是否还需绑定手机：1 未绑定
    private String bindingMsg; // 绑定提示
    private String htmlUrl; // 分享地址
    /**
     * This is a share data type from the exercise package, held by reference.
     */
    private ShareInfoDto shareInfoDto; // 分享信息
    private String authorizedWechat; // 微信授权提示
    private String accountAbnormal; // 账户异常提示
    private List<ChallengeProject> items; // 挑战项目
    private List<Regrets> regrets; // 轮播

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(String totalBonus) {
        this.totalBonus = totalBonus;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(String totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public int getWithdrawals() {
        return withdrawals;
    }

    public void setWithdrawals(int withdrawals) {
        this.withdrawals = withdrawals;
    }

    public String getWithdrawalsMoney() {
        return withdrawalsMoney;
    }

    public void setWithdrawalsMoney(String withdrawalsMoney) {
        this.withdrawalsMoney = withdrawalsMoney;
    }

    public String getWithdrawalRulesUrl() {
        return withdrawalRulesUrl;
    }

    public void setWithdrawalRulesUrl(String withdrawalRulesUrl) {
        this.withdrawalRulesUrl = withdrawalRulesUrl;
    }

    public int getIsAssets() {
        return isAssets;
    }

    public void setIsAssets(int isAssets) {
        this.isAssets = isAssets;
    }

    public int getIsBindingWeiXin() {
        return isBindingWeiXin;
    }

    public void setIsBindingWeiXin(int isBindingWeiXin) {
        this.isBindingWeiXin = isBindingWeiXin;
    }

    public int getIsBindingPhone() {
        return isBindingPhone;
    }

    public void setIsBindingPhone(int isBindingPhone) {
        this.isBindingPhone = isBindingPhone;
    }

    public String getBindingMsg() {
        return bindingMsg;
    }

    public void setBindingMsg(String bindingMsg) {
        this.bindingMsg = bindingMsg;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public String getAuthorizedWechat() {
        return authorizedWechat;
    }

    public void setAuthorizedWechat(String authorizedWechat) {
        this.authorizedWechat = authorizedWechat;
    }

    public String getAccountAbnormal() {
        return accountAbnormal;
    }

    public void setAccountAbnormal(String accountAbnormal) {
        this.accountAbnormal = accountAbnormal;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are visible
     * here too. It is null until setItems is called.
     */
    public List<ChallengeProject> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through this
     * account.
     */
    public void setItems(List<ChallengeProject> items) {
        this.items = items;
    }

    public List<Regrets> getRegrets() {
        return regrets;
    }

    public void setRegrets(List<Regrets> regrets) {
        this.regrets = regrets;
    }
}
