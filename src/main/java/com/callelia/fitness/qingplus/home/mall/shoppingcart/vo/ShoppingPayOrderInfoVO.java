/*
 * Holds the order shown on the mall payment page: totals, delivery fee, buyer contact and address,
 * the items being paid for, and coupon data per coupon slot. It is built through parse. That
 * method turns the org.json object back into text and lets fastjson read it into this class. It
 * then reads the selected coupons from a key whose name differs from the field's. Apart from
 * parse, the class is a plain bean with no checks.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商城支付页的订单信息
 */
public class ShoppingPayOrderInfoVO implements Serializable {

    /**
     * The total is the server's string, while deliveryPrice and profitNum are doubles that default
     * to 0.0 when absent.
     */
    private String price;
    private double deliveryPrice;
    private String deliveryPriceDesc;
    private double profitNum;
    private int campType;
    private int isChat;
    private int outSeaType;
    private String identity;
    /**
     * The receiver's contact and address fields are copied as sent and stay null when the response
     * omits them.
     */
    private String userName;
    private String userTel;
    private String userQq;
    private String district;
    private String address;
    private List<String> receivingDesc;
    /**
     * Filled element by element with ShopItemListVO during the fastjson mapping in parse.
     */
    private List<ShopItemListVO> shopItemList;
    /**
     * Fastjson fills it from the JSON key of the same name and turns the object's keys into
     * Integer slot numbers.
     */
    private Map<Integer, CouponsNumVO> customerCouponsNum;
    /**
     * Parse overwrites this after the bean mapping, using the key customerCouponsDto. So a
     * chooseCustomerCouponsMap key in the JSON never survives, and the map is null when
     * customerCouponsDto is absent.
     */
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDeliveryPriceDesc() {
        return deliveryPriceDesc;
    }

    public void setDeliveryPriceDesc(String deliveryPriceDesc) {
        this.deliveryPriceDesc = deliveryPriceDesc;
    }

    public double getProfitNum() {
        return profitNum;
    }

    public void setProfitNum(double profitNum) {
        this.profitNum = profitNum;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public int getOutSeaType() {
        return outSeaType;
    }

    public void setOutSeaType(int outSeaType) {
        this.outSeaType = outSeaType;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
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

    public List<String> getReceivingDesc() {
        return receivingDesc;
    }

    public void setReceivingDesc(List<String> receivingDesc) {
        this.receivingDesc = receivingDesc;
    }

    public List<ShopItemListVO> getShopItemList() {
        return shopItemList;
    }

    public void setShopItemList(List<ShopItemListVO> shopItemList) {
        this.shopItemList = shopItemList;
    }

    public Map<Integer, CouponsNumVO> getCustomerCouponsNum() {
        return customerCouponsNum;
    }

    public void setCustomerCouponsNum(Map<Integer, CouponsNumVO> customerCouponsNum) {
        this.customerCouponsNum = customerCouponsNum;
    }

    public Map<Integer, QMallCouponVO> getChooseCustomerCouponsMap() {
        return chooseCustomerCouponsMap;
    }

    public void setChooseCustomerCouponsMap(Map<Integer, QMallCouponVO> chooseCustomerCouponsMap) {
        this.chooseCustomerCouponsMap = chooseCustomerCouponsMap;
    }

    /**
     * 由服务端返回的 JSON 生成；customerCouponsNum 与 customerCouponsDto 的键为优惠券栏位（1 优惠券，2 轻券，3 活动券）
     */
    public static ShoppingPayOrderInfoVO parse(JSONObject jsonObject) {
        // Going through text links org.json to fastjson. A null jsonObject fails here with a
        // NullPointerException.
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(jsonObject.toString());
        // Maps keys onto setters by name, including the nested item list and the Integer-keyed
        // coupon counts. Keys with no matching property are ignored.
        ShoppingPayOrderInfoVO vo = json.toJavaObject(ShoppingPayOrderInfoVO.class);
        // The TypeReference keeps the generic types, so keys become Integer and values
        // QMallCouponVO. For example, a JSON key "2" is read as the Integer 2.
        vo.setChooseCustomerCouponsMap(json.getObject("customerCouponsDto",
                new TypeReference<Map<Integer, QMallCouponVO>>() {
                }));
        return vo;
    }

}
