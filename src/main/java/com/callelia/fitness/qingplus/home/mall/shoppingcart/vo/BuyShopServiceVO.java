/*
 * Serializable holder for the parameters of a shop order: buyer profile, chosen items, exchange
 * and coupon choices, payment settings and delivery address. Every getter and setter is plain,
 * with no checks or defaults beyond Java's. To serialize, each value it holds, including the
 * Object values inside shopItems, must itself be Serializable.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商城下单参数
 */
public class BuyShopServiceVO implements Serializable {

    /**
     * All String fields read null until set.
     */
    private String userId;
    private String userCodeId;
    private String nickName;
    private String userPic;
    private String userSex;
    private String birthday;
    /**
     * Height is a whole int and weight a double. If never set, they read 0 and 0.0.
     */
    private int height;
    private double weight;
    private String userQq;
    private String identity;
    private String body;
    /**
     * Each item is an untyped key-value map, so its keys and value types are whatever the code
     * filling it puts in.
     */
    private List<Map<String, Object>> shopItems;
    /**
     * The exchange item ids and the customer coupon ids are each held in a single String, not a
     * list.
     */
    private String exchangeItemIds;
    private String customerCouponsIds;
    /**
     * An int flag rather than a boolean; it reads 0 when never set.
     */
    private int isUseProfit;
    /**
     * Reads false unless set.
     */
    private boolean fromCart;
    private String payType;
    private String paySystem;
    private String channel;
    private String userName;
    private String userTel;
    private String district;
    private String userAddress;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCodeId() {
        return userCodeId;
    }

    public void setUserCodeId(String userCodeId) {
        this.userCodeId = userCodeId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<Map<String, Object>> getShopItems() {
        return shopItems;
    }

    /**
     * Stores the given list itself, so later changes to that list show through this object.
     */
    public void setShopItems(List<Map<String, Object>> shopItems) {
        this.shopItems = shopItems;
    }

    public String getExchangeItemIds() {
        return exchangeItemIds;
    }

    public void setExchangeItemIds(String exchangeItemIds) {
        this.exchangeItemIds = exchangeItemIds;
    }

    public String getCustomerCouponsIds() {
        return customerCouponsIds;
    }

    public void setCustomerCouponsIds(String customerCouponsIds) {
        this.customerCouponsIds = customerCouponsIds;
    }

    public int getIsUseProfit() {
        return isUseProfit;
    }

    public void setIsUseProfit(int isUseProfit) {
        this.isUseProfit = isUseProfit;
    }

    public boolean isFromCart() {
        return fromCart;
    }

    public void setFromCart(boolean fromCart) {
        this.fromCart = fromCart;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaySystem() {
        return paySystem;
    }

    public void setPaySystem(String paySystem) {
        this.paySystem = paySystem;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

}
