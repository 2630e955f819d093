/*
 * Carries the figures and details shown for an order awaiting payment, and builds itself from a
 * server JSON object. parse copies the flat fields first. It then turns two nested JSON objects
 * into maps keyed by integer, one of coupon counts and one of chosen coupons, and sets type and
 * playMethod last. One try block wraps every step, so a JSON error stops filling at the failing
 * step but the object is still returned. getMinusDepositPrice derives the payable amount from
 * price and depositNum.
 */
package com.callelia.fitness.business.m7exercise.vo;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class M7PayOrderInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private double profitNum; //立减金额

    private double price; //待支付金额

    private String itemName; //课程名称

    private String itemPic; //Banner图片

    private double depositNum; //电子券抵扣

    /**
     * Keys are the nested object's keys read with Integer.valueOf, and each value holds a name and
     * a count. The field stays null until parse reaches this step.
     */
    private Map<Integer, CouponsNumVO> customerCouponsNum; //该商城优惠券总数

    /**
     * Filled by parse from the customerCouponsDto field, not from a field of this name, with the
     * same integer keying as customerCouponsNum.
     */
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap; //选择的优惠券

    private String skuSpec; //规格

    private int type; //课程类型

    private String userQq; //导师QQ

    private String userTel; //导师电话

    /**
     * Set by parse only when the JSON carries playMethod, so an absent key leaves it 0.
     */
    private int playMethod;

    public double getProfitNum() {
        return profitNum;
    }

    public void setProfitNum(double profitNum) {
        this.profitNum = profitNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public String getSkuSpec() {
        return skuSpec;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public double getDepositNum() {
        return depositNum;
    }

    public void setDepositNum(double depositNum) {
        this.depositNum = depositNum;
    }

    public int getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(int playMethod) {
        this.playMethod = playMethod;
    }

    /**
     * Never returns null: on a JSONException the stack trace is printed and the partly filled
     * object comes back, with later fields at their defaults. A NumberFormatException from a
     * non-numeric coupon key is not caught here and reaches the caller.
     */
    public static M7PayOrderInfoVO parse(JSONObject jsonObject) {
        M7PayOrderInfoVO m7PayOrderInfoVO = new M7PayOrderInfoVO();
        try {
            m7PayOrderInfoVO.setItemName(jsonObject.optString("itemName"));
            // optDouble gives NaN when price or profitNum is missing or not a number, while
            // optString gives an empty string for missing text fields.
            m7PayOrderInfoVO.setPrice(jsonObject.optDouble("price"));
            m7PayOrderInfoVO.setProfitNum(jsonObject.optDouble("profitNum"));
            m7PayOrderInfoVO.setSkuSpec(jsonObject.optString("skuSpec"));
            m7PayOrderInfoVO.setItemPic(jsonObject.optString("itemPic"));
            m7PayOrderInfoVO.setUserQq(jsonObject.optString("userQq"));
            m7PayOrderInfoVO.setUserTel(jsonObject.optString("userTel"));
            // Checked with has so that an absent depositNum keeps 0. Without the check it would
            // become NaN, and getMinusDepositPrice would then return NaN as well.
            if (jsonObject.has("depositNum")) {
                m7PayOrderInfoVO.setDepositNum(jsonObject.optDouble("depositNum"));
            }
            // An absent field reads as no coupons. If it is not JSON object text, the constructor
            // throws. Both coupon maps then stay null, and type and playMethod stay 0.
            JSONObject jsonObject2 = new JSONObject(jsonObject.optString("customerCouponsNum", "{}"));
            // optString also returns the text of a nested object, so the field may arrive either
            // as an object or as a string holding one. Each parse builds a fresh map.
            Map<Integer, CouponsNumVO> toCustomerCouponsNum = new HashMap<Integer, CouponsNumVO>();
            Iterator iterator = jsonObject2.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // An entry that is not an object throws here as well, with the same outcome as a
                // field that cannot be parsed.
                JSONObject object = jsonObject2.getJSONObject(key);
                String name = object.optString("name");
                int count = object.optInt("count");
                CouponsNumVO couponsNumVO = new CouponsNumVO(name, count);
                // Keys "3" and "03" would both become 3, and one would overwrite the other.
                toCustomerCouponsNum.put(Integer.valueOf(key), couponsNumVO);
            }
            m7PayOrderInfoVO.setCustomerCouponsNum(toCustomerCouponsNum);

            // Read the same way as customerCouponsNum, so an absent customerCouponsDto yields an
            // empty map rather than null.
            JSONObject jsonObject3 = new JSONObject(jsonObject.optString("customerCouponsDto", "{}"));
            Map<Integer, QMallCouponVO> chooseCustomerCouponsMap = new HashMap<Integer, QMallCouponVO>();
            Iterator inerIterator = jsonObject3.keys();
            while (inerIterator.hasNext()) {
                String key = (String) inerIterator.next();
                JSONObject object = jsonObject3.getJSONObject(key);
                String id = object.optString("id");
                String typeId = object.optString("typeId");
                String userId = object.optString("userId");
                int codeId = object.optInt("codeId");
                int type = object.optInt("type");
                int useType = object.optInt("useType");
                double condition = object.optDouble("condition");
                double value = object.optDouble("value");
                int isUse = object.optInt("isUse");
                String effectiveStartDate = object.optString("effectiveStartDate");
                String effectiveEndDate = object.optString("effectiveEndDate");
                String inviteCodeId = object.optString("inviteCodeId");
                String inviteName = object.optString("inviteName");
                String couponsName = object.optString("couponsName");
                String isOverdue = object.optString("isOverdue");
                String useMall = object.optString("useMall");
                String pic = object.optString("pic");
                // optInt and optDouble give 0 and NaN for missing coupon fields, so condition or
                // value may be NaN on incomplete entries.
                QMallCouponVO qMallCouponVO = new QMallCouponVO(id, typeId, userId, codeId,
                        type, useType, condition, value, isUse, effectiveStartDate, effectiveEndDate,
                        inviteCodeId, inviteName, couponsName, isOverdue, useMall, pic);
                chooseCustomerCouponsMap.put(Integer.valueOf(key), qMallCouponVO);
            }
            m7PayOrderInfoVO.setChooseCustomerCouponsMap(chooseCustomerCouponsMap);
            // type and playMethod are set last, so any JSON error above leaves both at 0 even when
            // the keys exist.
            if (jsonObject.has("type")) {
                m7PayOrderInfoVO.setType(jsonObject.optInt("type"));
            }
            if (jsonObject.has("playMethod")) {
                m7PayOrderInfoVO.setPlayMethod(jsonObject.optInt("playMethod"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return m7PayOrderInfoVO;
    }

    /**
     * Clamps at zero: price 30 with depositNum 10 gives 20, while depositNum 50 gives 0 instead of
     * -20. Equal values give 0 through the subtraction.
     */
    public double getMinusDepositPrice() {
        if (depositNum > price) {
            return 0;
        } else {
            return price - depositNum;
        }
    }
}
