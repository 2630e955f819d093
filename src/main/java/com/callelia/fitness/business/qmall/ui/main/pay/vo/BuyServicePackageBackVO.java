/*
 * Holds the buy reply, which fastjson fills by property name, and is then reused as the
 * Serializable argument of the result page. The presenter adds payResult, orderType, type and
 * showPage depending on the payment outcome, so the same object carries both the server data and
 * the client-side result.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * 下单返回：订单号与支付参数（支付宝 payInfo 或微信 wxAppVO），也作为支付结果页的参数
 */
public class BuyServicePackageBackVO implements Serializable {

    private String orderNum;
    /**
     * Set to NONE by the presenter for a free order.
     */
    private String orderType;
    private String orderFlag;
    /**
     * Kept as text; the presenter parses it with Double.valueOf and treats a value above 0 as a
     * paid order.
     */
    private String price;
    /**
     * Passed unchanged to the Alipay SDK.
     */
    private String payInfo;
    private WXAppVO wxAppVO;
    private String payType;
    /**
     * The presenter writes success, wait or fail here.
     */
    private String payResult;
    /**
     * Carries the camp type copied from ApplicationEx.campType.
     */
    private int type;
    /**
     * Copied to ApplicationEx.isShowPage before a paid order starts, and set true on Alipay
     * success.
     */
    private boolean showPage;
    private String isFromDetail;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public WXAppVO getWxAppVO() {
        return wxAppVO;
    }

    public void setWxAppVO(WXAppVO wxAppVO) {
        this.wxAppVO = wxAppVO;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowPage() {
        return showPage;
    }

    public void setShowPage(boolean showPage) {
        this.showPage = showPage;
    }

    public String getIsFromDetail() {
        return isFromDetail;
    }

    public void setIsFromDetail(String isFromDetail) {
        this.isFromDetail = isFromDetail;
    }

    /**
     * 微信支付参数可用：有预支付单号
     */
    public boolean isValidWXAppVO() {
        // Example: a null wxAppVO, a null prepayid or an empty one all give false.
        return wxAppVO != null && !StringUtils.isEmpty(wxAppVO.getPrepayid());
    }

}
