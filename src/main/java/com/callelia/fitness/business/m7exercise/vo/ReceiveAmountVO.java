/*
 * Holds one unclaimed challenge reward as a plain bean of day, order number and amount, each with
 * a getter and setter. Being Serializable, it can be put whole into an Intent or Bundle.
 */
package com.callelia.fitness.business.m7exercise.vo;

import java.io.Serializable;

/**
 * 一笔还没领的挑战奖励：第几天、订单号和金额。
 */
public class ReceiveAmountVO implements Serializable {

    private int day;
    private String orderNo;
    private double amount;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
