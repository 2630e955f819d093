/*
 * Models one camp order in the order list, parsed from a JSON array by fastjson, which maps each
 * JSON key onto the property with the matching setter. Prices and dates stay strings, so no
 * numeric formatting or arithmetic happens here. itemNum and campType are ints and canEvaluate and
 * share are booleans, so they default to 0 or false when a key is missing; expressList is built
 * from ExpressVO elements.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 训练营订单（列表项）
 */
public class QMallOrderCampVO implements Serializable {

    private String orderNo;
    /**
     * status, statusInfo and statusColor are three separate strings, and nothing here checks that
     * they agree.
     */
    private String status;
    private String statusInfo;
    private String statusColor;
    private String buyDate;
    private String itemName;
    private String itemPic;
    /**
     * itemPrice, amonutPrice and rebate are strings, so any sum or comparison needs explicit
     * parsing by the caller.
     */
    private String itemPrice;
    private int itemNum;
    /**
     * The name amonutPrice, spelled this way in the getter and setter too, is the JSON property
     * fastjson binds; renaming it only here would leave the field unset.
     */
    private String amonutPrice;
    private String rebate;
    /**
     * Both default to false when the JSON omits them; their getters use the is prefix,
     * isCanEvaluate and isShare, the JavaBean form for booleans.
     */
    private boolean canEvaluate;
    private boolean share;
    private String menuUrl;
    /**
     * redirectUri ends in Uri while the other link fields end in Url, and that exact spelling is
     * what binds to the JSON key.
     */
    private String redirectUri;
    /**
     * campEvaluateId and campEvaluateUrl sit beside canEvaluate, but nothing here requires them to
     * be set when it is true.
     */
    private String campEvaluateId;
    private String campEvaluateUrl;
    private int campType;
    /**
     * campTypeId is a string while campType is an int, so the two are stored and read separately.
     */
    private String campTypeId;
    private String slimCampId;
    private String recruitName;
    private String recruitCycle;
    /**
     * Null when the JSON has no express array; otherwise a fastjson-built list of ExpressVO, kept
     * by reference.
     */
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

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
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

    public String getCampEvaluateId() {
        return campEvaluateId;
    }

    public void setCampEvaluateId(String campEvaluateId) {
        this.campEvaluateId = campEvaluateId;
    }

    public String getCampEvaluateUrl() {
        return campEvaluateUrl;
    }

    public void setCampEvaluateUrl(String campEvaluateUrl) {
        this.campEvaluateUrl = campEvaluateUrl;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public String getCampTypeId() {
        return campTypeId;
    }

    public void setCampTypeId(String campTypeId) {
        this.campTypeId = campTypeId;
    }

    public String getSlimCampId() {
        return slimCampId;
    }

    public void setSlimCampId(String slimCampId) {
        this.slimCampId = slimCampId;
    }

    public String getRecruitName() {
        return recruitName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public String getRecruitCycle() {
        return recruitCycle;
    }

    public void setRecruitCycle(String recruitCycle) {
        this.recruitCycle = recruitCycle;
    }

    public List<ExpressVO> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<ExpressVO> expressList) {
        this.expressList = expressList;
    }

    /**
     * Named parseArray rather than parse like the camp types, and returns fastjson's list
     * directly, so a null result reaches the caller unchanged.
     */
    public static List<QMallOrderCampVO> parseArray(String json) {
        return JSON.parseArray(json, QMallOrderCampVO.class);
    }

}
