/*
 * WeChat App-pay parameters from the buy reply; PayUtils.weixinPay copies every field one to one
 * into a PayReq.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 微信 App 支付参数（服务端下单后返回），PayUtils 据此调起微信支付
 */
public class WXAppVO implements Serializable {

    private String appid;
    private String partnerid;
    /**
     * isValidWXAppVO treats a null or empty value as unusable.
     */
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text and sent as-is in the PayReq.
     */
    private String timestamp;
    /**
     * The JSON key is package, a Java keyword, so the annotation maps it onto packageValue.
     */
    @JSONField(name = "package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
