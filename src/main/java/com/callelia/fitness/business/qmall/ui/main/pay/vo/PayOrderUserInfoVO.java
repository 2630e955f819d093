/*
 * Receiver data that the presenter copies into the buy request as userName, userTel, district and
 * userAddress.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * 收货人信息：姓名、电话、地区（省,市,区 以逗号分隔）、地址、微信
 */
public class PayOrderUserInfoVO implements Serializable {

    private String userName;
    private String userPhone;
    /**
     * isCanBuy only checks that a comma is present, so "a,b" passes.
     */
    private String district;
    private String userAddress;
    /**
     * Sent as userQq in the coupon request when not empty.
     */
    private String userQq;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

}
