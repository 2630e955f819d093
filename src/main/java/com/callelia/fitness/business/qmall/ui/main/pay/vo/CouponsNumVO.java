/*
 * Name and available count of one coupon slot, stored as the values of
 * PayOrderInfoVO.customerCouponsNum keyed by slot number.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * 某类优惠券的名称与可用张数
 */
public class CouponsNumVO implements Serializable {

    private String name;
    /**
     * 0 until set.
     */
    private int count;

    public CouponsNumVO() {
    }

    public CouponsNumVO(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
