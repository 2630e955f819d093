/*
 * Order details for the pay page, built only through parse. The server JSON is re-read by
 * fastjson, properties are filled by name, and the customerCouponsDto key is mapped separately
 * into chooseCustomerCouponsMap. The presenter reads campType, price, isChat, the city map and
 * both coupon maps, and the view receives the whole object.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 训练营/服务包支付页的订单信息；campType 3 为配送到家，需选配送日期与收货时段（按城市）
 */
public class PayOrderInfoVO implements Serializable {

    /**
     * 1 and 3 require a receiver district; 3 also requires an open city, a date and a time slot;
     * other values require the agreement box instead.
     */
    private int campType;
    private String campTypeName;
    private String campTypePic;
    /**
     * Text; getMsevenCouons parses it with Double.valueOf.
     */
    private String price;
    private double profitNum;
    private String userName;
    private String userTel;
    private String userQq;
    private String district;
    private String address;
    private String tips;
    /**
     * 0 makes isCanBuy demand a WeChat id.
     */
    private int isChat;
    private List<String> skuSpecList;
    private List<ServicePackageItemVO> serviceItemDto;
    private List<String> deliveryDate;
    private List<String> receivingDesc;
    /**
     * Keyed by city; isCyOpenCity only tests key presence, so a city mapped to an empty list still
     * counts as open.
     */
    private Map<String, List<String>> receivingTimeByCityMap;
    private Map<String, List<String>> citysAreaMap;
    /**
     * Keyed by slot (1, 2, 3 per QMallPayView); passed with chooseCustomerCouponsMap to
     * updateAllCouponsView.
     */
    private Map<Integer, CouponsNumVO> customerCouponsNum;
    /**
     * Replaced in parse by the customerCouponsDto value, so it is null when that key is absent.
     */
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public String getCampTypeName() {
        return campTypeName;
    }

    public void setCampTypeName(String campTypeName) {
        this.campTypeName = campTypeName;
    }

    public String getCampTypePic() {
        return campTypePic;
    }

    public void setCampTypePic(String campTypePic) {
        this.campTypePic = campTypePic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getProfitNum() {
        return profitNum;
    }

    public void setProfitNum(double profitNum) {
        this.profitNum = profitNum;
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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public List<String> getSkuSpecList() {
        return skuSpecList;
    }

    public void setSkuSpecList(List<String> skuSpecList) {
        this.skuSpecList = skuSpecList;
    }

    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    public List<String> getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(List<String> deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public List<String> getReceivingDesc() {
        return receivingDesc;
    }

    public void setReceivingDesc(List<String> receivingDesc) {
        this.receivingDesc = receivingDesc;
    }

    public Map<String, List<String>> getReceivingTimeByCityMap() {
        return receivingTimeByCityMap;
    }

    public void setReceivingTimeByCityMap(Map<String, List<String>> receivingTimeByCityMap) {
        this.receivingTimeByCityMap = receivingTimeByCityMap;
    }

    public Map<String, List<String>> getCitysAreaMap() {
        return citysAreaMap;
    }

    public void setCitysAreaMap(Map<String, List<String>> citysAreaMap) {
        this.citysAreaMap = citysAreaMap;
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
     * 由服务端返回的 JSON 生成；已选优惠券在 customerCouponsDto 中，键为优惠券栏位
     */
    public static PayOrderInfoVO parse(JSONObject jsonObject) {
        // Converts the org.json object to text and re-parses it so fastjson can apply its typed
        // mapping.
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(jsonObject.toString());
        // Fills each property whose name matches a JSON key; missing keys keep the defaults (0 or
        // null).
        PayOrderInfoVO vo = json.toJavaObject(PayOrderInfoVO.class);
        // The TypeReference keeps the Integer key type, so a key "1" becomes slot 1.
        vo.setChooseCustomerCouponsMap(json.getObject("customerCouponsDto",
                new TypeReference<Map<Integer, QMallCouponVO>>() {
                }));
        return vo;
    }

}
