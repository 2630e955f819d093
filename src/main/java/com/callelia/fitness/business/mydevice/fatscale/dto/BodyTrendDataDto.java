/*
 * One chart point, made of a day label string and a double. Nothing is checked, and an unset value
 * stays 0.0.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

/**
 * 身体趋势的一个数据点，value 为 0 表示当天无记录。
 */
public class BodyTrendDataDto {

    private String dateStr;//yyyy年MM月dd日
    private double value;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
