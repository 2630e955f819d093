/*
 * Holds one bonus-detail row as read by fastjson, which matches JSON keys to these getter and
 * setter names. parseArray turns a JSON array text into a list of rows.
 */
package com.callelia.fitness.business.m7exercise.bonus.vo;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 奖金明细的一条：名称、金额（正为收入）和时间。
 */
public class BonusDetailDto {

    private String name;
    private double amount;
    /**
     * The time stays as a raw long exactly as sent; no unit or conversion is applied here.
     */
    private long createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public static List<BonusDetailDto> parseArray(String jsonString) {
        return JSON.parseArray(jsonString, BonusDetailDto.class);
    }
}
