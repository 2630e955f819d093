/*
 * Holds one row of the T_MALL_BEAN table as a serializable object: a boxed id, the productMac and
 * deviceSecret texts and a createTime, each reached through its getter and setter with no checks
 * on any value.
 */
package com.drarebex.dbgreendao.model;

import java.io.Serializable;

/**
 * The TMall cloud credentials of a scale (table T_MALL_BEAN), keyed by its Bluetooth address.
 */
public class TMallBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it can be null; createTime is a primitive long and reads 0 until set.
     */
    private Long id;
    private String productMac;
    private String deviceSecret;
    private long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductMac() {
        return productMac;
    }

    public void setProductMac(String productMac) {
        this.productMac = productMac;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public TMallBean() {
    }
}
