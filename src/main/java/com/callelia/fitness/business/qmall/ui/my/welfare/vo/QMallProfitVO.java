/*
 * Carries one dividend record as MyProfitFragment.parseData builds it with fastjson. It holds a
 * user id, name and picture, an amount, int type and payout codes, a purchase time and a list of
 * ProfitLogVO steps. It has no logic beyond its accessors.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一笔分红
 */
public class QMallProfitVO implements Serializable {

    private String userId;
    private String name;
    private String pic;
    /**
     * Unlike the order types, the amount is a double, so the JSON number becomes binary floating
     * point and values such as 0.1 are not stored exactly.
     */
    private double price;
    private int type;
    private String buyTime;
    /**
     * Reads 0 when absent; this class does not interpret the codes.
     */
    private int giveStatus;
    /**
     * Null, not empty, when the key is missing.
     */
    private List<ProfitLogVO> profitLogList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public int getGiveStatus() {
        return giveStatus;
    }

    public void setGiveStatus(int giveStatus) {
        this.giveStatus = giveStatus;
    }

    public List<ProfitLogVO> getProfitLogList() {
        return profitLogList;
    }

    public void setProfitLogList(List<ProfitLogVO> profitLogList) {
        this.profitLogList = profitLogList;
    }

}
