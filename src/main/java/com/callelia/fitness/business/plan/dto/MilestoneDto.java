/*
 * Carries the text of a milestone dialog and one int that picks the stage to enter. Even
 * money-like values are kept as display strings. SportPlanDetailDto moves it through a Parcel with
 * writeSerializable, so it has to remain Serializable.
 */
package com.callelia.fitness.business.plan.dto;

import java.io.Serializable;

/**
 * 里程碑弹窗；goNextStage 为要进入的阶段，0 表示不进入。
 */
public class MilestoneDto implements Serializable {

    private String title;
    private String complete;
    private String price;
    private String bonus;
    private String desc;
    /**
     * A new object, or a JSON reply without this key, leaves it at 0, which under the class rule
     * means no stage change.
     */
    private int goNextStage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGoNextStage() {
        return goNextStage;
    }

    public void setGoNextStage(int goNextStage) {
        this.goNextStage = goNextStage;
    }
}
