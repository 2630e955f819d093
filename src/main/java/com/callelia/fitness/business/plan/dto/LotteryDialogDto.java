/*
 * Bundles the three strings one lottery dialog needs: a title, a body and a button label.
 * MyPrizeChallengeDto holds it as a field, so it has to stay Serializable for that holder to
 * serialize.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 抽奖弹窗文案。
 */
public class LotteryDialogDto implements Serializable {

    private String title;
    private String content;
    private String btnName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
