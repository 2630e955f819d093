/*
 * Public, mutable point data that KcalGraphView reads for heights (kcal) and labels (date or
 * index).
 */
package com.callelia.fitness.business.datacenter.linechart;

/**
 * 千卡曲线上的一个点：日期（yyyy-MM-dd）、千卡、周或月的序号。
 */
public class KcalGraphItem {

    public String date;
    public double kcal;
    public int index;

    public KcalGraphItem(String date, double kcal, int index) {
        this.date = date;
        this.kcal = kcal;
        this.index = index;
    }
}
