/*
 * Holds one detail row of sport or diet data as serializable fields; what type means depends on
 * which list holds the row.
 */
package com.callelia.fitness.business.datacenter.dto;

import java.io.Serializable;

/**
 * 运动或饮食明细的一条。type：运动里 1 为计步、其它为运动；饮食里 1 早餐、2 午餐、3 晚餐、4 加餐。
 */
public class DCDetailDataListItemModel implements Serializable {

    private String name;
    private int type;
    /**
     * Kept as a double so fractional kilocalories are not lost.
     */
    private double kcal;
    private String dateCode;//yyyy-MM-dd
    /**
     * Carries only hour and minute; the day comes from dateCode.
     */
    private String time;//HH:mm

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public String getDateCode() {
        return dateCode;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
