/*
 * One recommended dish as a bean. It does not override equals or hashCode, so two instances with
 * the same fields are still different objects in any map or list comparison.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 推荐的一道餐：名称、热量、图片和做法页。
 */
public class DietPlanItemDto {

    private String name;
    /**
     * A whole number of kilocalories.
     */
    private int calorie;
    private String pic;
    private String dietUrl;
    /**
     * Kept apart from dietUrl; this class gives no rule about which one a tap uses.
     */
    private String redirectUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDietUrl() {
        return dietUrl;
    }

    public void setDietUrl(String dietUrl) {
        this.dietUrl = dietUrl;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
