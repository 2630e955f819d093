/*
 * Represents one row of the order list. parseArray turns a JSON array into one instance per
 * element through fastjson, binding each key to the setter of the same property name. Besides the
 * order number, status and date shared with the detail type, a row carries a display colour, an
 * item count, a total, a rebate and flags for evaluating and sharing. It also holds the same
 * QmallOrderItemVO and ExpressVO lists that the detail type uses. There is no logic beyond the
 * accessors and the parser.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单（列表项）
 */
public class QMallOrderShopVO implements Serializable {

    private String orderNo;
    private String status;
    private String statusInfo;
    /**
     * The colour arrives as text and is not parsed here, so its format is whatever the server
     * sends.
     */
    private String statusColor;
    private String buyDate;
    /**
     * Reads 0 when the key is absent.
     */
    private int count;
    /**
     * The setter name fixes the bound JSON key as amonutPrice, spelled exactly this way.
     */
    private String amonutPrice;
    private String rebate;
    /**
     * Both flags read false when their keys are absent.
     */
    private boolean canEvaluate;
    private boolean share;
    private String campEvaluateId;
    private int isGroup;
    private int groupOrderStatus;
    private String groupUrl;
    /**
     * The items and expressList lists are null, not empty, when the keys are missing.
     */
    private List<QmallOrderItemVO> items;
    private List<ExpressVO> expressList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAmonutPrice() {
        return amonutPrice;
    }

    public void setAmonutPrice(String amonutPrice) {
        this.amonutPrice = amonutPrice;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public boolean isCanEvaluate() {
        return canEvaluate;
    }

    public void setCanEvaluate(boolean canEvaluate) {
        this.canEvaluate = canEvaluate;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getCampEvaluateId() {
        return campEvaluateId;
    }

    public void setCampEvaluateId(String campEvaluateId) {
        this.campEvaluateId = campEvaluateId;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public int getGroupOrderStatus() {
        return groupOrderStatus;
    }

    public void setGroupOrderStatus(int groupOrderStatus) {
        this.groupOrderStatus = groupOrderStatus;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public List<QmallOrderItemVO> getItems() {
        return items;
    }

    public void setItems(List<QmallOrderItemVO> items) {
        this.items = items;
    }

    public List<ExpressVO> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<ExpressVO> expressList) {
        this.expressList = expressList;
    }

    /**
     * Expects a JSON array with one element per order row; an empty array gives an empty list.
     */
    public static List<QMallOrderShopVO> parseArray(String json) {
        return JSON.parseArray(json, QMallOrderShopVO.class);
    }

}
