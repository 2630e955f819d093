/*
 * Plain holder with no logic; each field has its own getter and setter.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.dto;

/**
 * 一条运动记录：运动名称、分钟数和消耗的热量。
 */
public class SportRecordItemDto {

    private String name;
    /**
     * A whole number of minutes, while kcal keeps a fraction; both stay 0 when never set.
     */
    private int time;
    private double kcal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }
}
