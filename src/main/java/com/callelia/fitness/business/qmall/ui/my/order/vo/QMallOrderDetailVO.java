/*
 * Holds one order's full detail as the server sends it. parseObject turns a JSON object into an
 * instance through fastjson, which fills each field through the setter whose property name matches
 * a key; keys that are absent leave Java defaults. Prices and dates stay as the server's strings.
 * Three nested lists carry the ordered items, the service package entries and the shipments.
 * getStatusIcon is the only logic here: it picks an icon resource from the status code.
 * Implementing Serializable lets an instance be put into a Bundle or an Intent extra.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.drarebex.senssuncloud.R;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情（商城与训练营）
 */
public class QMallOrderDetailVO implements Serializable {

    private String orderNo;
    /**
     * Status code that getStatusIcon compares against "A", "H" and "C"; any other value, null
     * included, counts as completed there.
     */
    private String status;
    private String statusInfo;
    private String buyDate;
    private String payTime;
    private String payType;
    /**
     * The four money values are kept as text, so this class does no arithmetic or rounding on
     * them, and a missing key leaves null rather than zero.
     */
    private String price;
    private String paid;
    private String rebate;
    private String deliveryPrice;
    private String userName;
    private String userTel;
    private String userQq;
    private String identity;
    private String district;
    private String address;
    private String itemName;
    private String itemPic;
    /**
     * Int fields such as this one read 0 when the JSON lacks the key, so an absent value and a
     * real zero cannot be told apart.
     */
    private int campType;
    private int closingTime;
    private String consultationInfo;
    private String deliveryDate;
    private String receivingTime;
    private String timeInfo;
    private String menuUrl;
    private String redirectUri;
    /**
     * Bound through setScheduleStatus to the key scheduleStatus; reads false when the key is
     * absent.
     */
    private boolean scheduleStatus;
    /**
     * Bound through setIsGroup to the key isGroup, with 0 when absent; the code here does not
     * interpret its values.
     */
    private int isGroup;
    private int groupOrderStatus;
    private String groupStatusInfo;
    private int groupTime;
    private int groupCount;
    private String groupUrl;
    /**
     * These three lists stay null, not empty, when their keys are missing, so code that iterates
     * them needs a null check.
     */
    private List<QmallOrderItemVO> items;
    private List<ServicePackageItemVO> serviceItemDto;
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

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public int getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(int closingTime) {
        this.closingTime = closingTime;
    }

    public String getConsultationInfo() {
        return consultationInfo;
    }

    public void setConsultationInfo(String consultationInfo) {
        this.consultationInfo = consultationInfo;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public boolean isScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(boolean scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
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

    public String getGroupStatusInfo() {
        return groupStatusInfo;
    }

    public void setGroupStatusInfo(String groupStatusInfo) {
        this.groupStatusInfo = groupStatusInfo;
    }

    public int getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(int groupTime) {
        this.groupTime = groupTime;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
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

    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    public List<ExpressVO> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<ExpressVO> expressList) {
        this.expressList = expressList;
    }

    /**
     * Expects a single JSON object, not an array; list responses go through
     * QMallOrderShopVO.parseArray instead. Fields missing from the text keep their defaults.
     */
    public static QMallOrderDetailVO parseObject(String json) {
        return JSON.parseObject(json, QMallOrderDetailVO.class);
    }

    /**
     * 订单状态图标：A 待付款，H 已发货，C 已关闭，其余为已完成
     */
    public int getStatusIcon() {
        // Putting the constant first in equals lets a null status fall through to the completed
        // icon without a NullPointerException. Example: "H" returns shop_ic_send, while "X" or
        // null returns shop_ic_success.
        if ("A".equals(status)) {
            return R.mipmap.shop_ic_goods;
        } else if ("H".equals(status)) {
            return R.mipmap.shop_ic_send;
        } else if ("C".equals(status)) {
            return R.mipmap.shop_ic_closed;
        }
        return R.mipmap.shop_ic_success;
    }

}
