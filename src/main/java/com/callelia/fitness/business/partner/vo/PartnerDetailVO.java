/*
 * Plain Serializable bean for one side of a partner pair, with no logic; PartnerHeroDetailVO holds
 * two of them. Weights are Strings while the calorie values are ints, so any arithmetic on the
 * weights needs parsing first.
 */
package com.callelia.fitness.business.partner.vo;

import java.io.Serializable;

/**
 * 拍档详情里的一方：资料、体重、总消耗和最近七天每天的消耗
 */
public class PartnerDetailVO implements Serializable {

    private String userid;
    private String name;
    private String sex;
    private String logo;
    private String currentweight;
    private String targetweight;
    /**
     * Defaults to 0 when not set.
     */
    private int sumCalorie;
    /**
     * The getter and setter hand over the same array reference without copying, so changing the
     * returned array changes this object; it is null until set.
     */
    private int[] weekCalorie;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCurrentweight() {
        return currentweight;
    }

    public void setCurrentweight(String currentweight) {
        this.currentweight = currentweight;
    }

    public String getTargetweight() {
        return targetweight;
    }

    public void setTargetweight(String targetweight) {
        this.targetweight = targetweight;
    }

    public int getSumCalorie() {
        return sumCalorie;
    }

    public void setSumCalorie(int sumCalorie) {
        this.sumCalorie = sumCalorie;
    }

    public int[] getWeekCalorie() {
        return weekCalorie;
    }

    public void setWeekCalorie(int[] weekCalorie) {
        this.weekCalorie = weekCalorie;
    }
}
