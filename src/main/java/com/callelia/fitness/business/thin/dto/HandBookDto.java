/*
 * Plain serializable bean with unchecked getters and setters for the handbook's picture, time
 * text, session count and calories.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * The user's handbook: its picture and the totals of sport time, sessions and calories.
 */
public class HandBookDto implements Serializable {

    private String pic;
    /**
     * time is kept as a String, while count and calorie are ints that stay 0 until set.
     */
    private String time;
    private int count;
    private int calorie;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }
}
