/*
 * Plain serializable bean holding the result of one draw: a lottery type code and the price,
 * greeting, result and explanation texts. Each has an unchecked getter and setter.
 */
package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * The reward a shake draws.
 */
public class RollRewardDto implements Serializable {

    private int lotteryType;
    /**
     * price is a String, so it keeps whatever format it arrives in; lotteryType stays 0 until set.
     */
    private String price;
    private String greeting;
    private String result;
    private String explain;

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
