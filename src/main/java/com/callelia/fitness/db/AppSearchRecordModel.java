/*
 * Maps one row of the search history table; MyDaoImpl matches rows on TYPE and CONTENT and sorts
 * them by DATE.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * 一条搜索记录。type 区分搜索入口（1 全站、2 食物、3 课程、4 运动、5 商城），mealTime 为食物搜索的餐次。
 */
@DatabaseTable(tableName = "APPSEARCHRECORD")
public class AppSearchRecordModel implements Serializable {

    /**
     * Changing it breaks reading objects serialized with the current value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Zero until the row is inserted; saveSearchRecord copies a stored id here so it updates
     * instead of inserting.
     */
    @DatabaseField(generatedId = true, columnName = "ID")
    private int id;
    @DatabaseField(columnName = "TYPE")
    private int type;
    /**
     * Compared together with TYPE to find a repeated search; null is allowed.
     */
    @DatabaseField(columnName = "CONTENT")
    private String content;
    @DatabaseField(columnName = "FOODNAME")
    private String foodname;
    @DatabaseField(columnName = "MEALTIME")
    private int mealTime;
    /**
     * Sort key for the history, newest first when read back.
     */
    @DatabaseField(columnName = "DATE")
    private long date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public int getMealTime() {
        return mealTime;
    }

    public void setMealTime(int mealTime) {
        this.mealTime = mealTime;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
