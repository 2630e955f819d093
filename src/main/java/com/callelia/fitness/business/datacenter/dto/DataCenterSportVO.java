/*
 * Groups one period's detail rows under their totals. The class and each row are Serializable, and
 * detailDataList is declared as ArrayList, which is serializable too, so the whole object can go
 * through Java serialization.
 */
package com.callelia.fitness.business.datacenter.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 某天（或某周、某月）的运动或饮食明细和汇总：时长、千卡、次数。
 */
public class DataCenterSportVO implements Serializable {

    private String dateCode;
    /**
     * Nothing here recomputes time, kcal or number from detailDataList, so the totals can differ
     * from the rows' sum.
     */
    private int time;
    private double kcal;
    private int number;
    private ArrayList<DCDetailDataListItemModel> detailDataList;

    public String getDateCode() {
        return dateCode;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public ArrayList<DCDetailDataListItemModel> getDetailDataList() {
        return detailDataList;
    }

    public void setDetailDataList(ArrayList<DCDetailDataListItemModel> detailDataList) {
        this.detailDataList = detailDataList;
    }
}
