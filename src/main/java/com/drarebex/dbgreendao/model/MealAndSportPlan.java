/*
 * Serializable holder for one diary entry of a user on a date: the item's category and name, its
 * energy, amount and macronutrients, and a timestamp with start and end times. itemType is meant
 * to carry one of the three constants below, though nothing here checks it. All values go in and
 * out through the accessors.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * One planned or eaten food item or sport item of a day (table MEAL_AND_SPORT_PLAN); ItemType is MEALS, SPORT or OTHER.
 */
public class MealAndSportPlan implements Serializable {
    /**
     * Fixed version for Java serialization; changing it breaks copies serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Values for itemType. A new object has itemType 0, which matches none of them until
     * setItemType is called.
     */
    public static final int MEALS = 1;
    public static final int SPORT = 2;
    public static final int OTHER = 3;

    private Long id;
    private String userId;
    /**
     * The date is kept as text, apart from the numeric timeStamp, startTime and endTime.
     */
    private String date;
    private int itemType;
    private String classifyName;
    private String itemName;
    /**
     * Amount and nutrient fields are primitive floats, so an unset value reads as 0 rather than
     * null.
     */
    private float kcal;
    private float count;
    private float carbohydrate;
    private float protein;
    private float fat;
    private long timeStamp;
    private long startTime;
    private long endTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public float getProtein() {
        return protein;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public MealAndSportPlan() {
    }
}
