package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 训练营/服务包支付页的订单信息
 */
public class PayOrderInfoVO implements Serializable {

    private int campType;
    private String campTypeName;
    private String campTypePic;
    private String price;
    private String userName;
    private String userTel;
    private String userQq;
    private String district;
    private String address;
    private String tips;
    private int isChat;
    private List<String> skuSpecList;
    private List<ServicePackageItemVO> serviceItemDto;
    private Map<Integer, CouponsNumVO> customerCouponsNum;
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

}
