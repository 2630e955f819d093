/*
 * One recipe from the liked list as a bean with a food id, name, picture, numeric calories, unit
 * and weight, free-text desc, recipe link and an int type. No field is checked or worked out from
 * another.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

/**
 * 一道菜谱：热量、份量和做法页；type 为 0 时 desc 是热量值。
 */
public class MenuItemDto {

    private String foodId;
    private String foodname;
    private String pic;
    /**
     * A double, while desc is a String; nothing here keeps the two in step.
     */
    private double calories;
    private String unit;
    /**
     * A float, so weights are kept only to float precision.
     */
    private float weight;
    private String desc;
    private String dietUrl;
    /**
     * Read by callers to choose how desc is shown; no value is enforced here.
     */
    private int type;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDietUrl() {
        return dietUrl;
    }

    public void setDietUrl(String dietUrl) {
        this.dietUrl = dietUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
