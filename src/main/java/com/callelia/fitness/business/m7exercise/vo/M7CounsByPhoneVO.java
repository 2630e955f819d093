package com.callelia.fitness.business.m7exercise.vo;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import org.json.JSONObject;

import java.util.Map;

/**
 * The coupons made for a phone number: how many of each kind, and the one chosen of each kind.
 * They come in the same fields as the order info's coupons.
 */
public class M7CounsByPhoneVO {

    private Map<Integer, CouponsNumVO> customerCouponsNum;
    private Map<Integer, QMallCouponVO> chooseCustomerCouponsMap;

    public Map<Integer, CouponsNumVO> getCustomerCouponsNum() {
        return customerCouponsNum;
    }

    public Map<Integer, QMallCouponVO> getChooseCustomerCouponsMap() {
        return chooseCustomerCouponsMap;
    }

    /**
     * Reads customerCouponsNum and customerCouponsDto as M7PayOrderInfoVO.parse does; a map that
     * can't be read stays null.
     */
    public static M7CounsByPhoneVO parse(JSONObject jsonObject) {
        M7PayOrderInfoVO info = M7PayOrderInfoVO.parse(jsonObject);
        M7CounsByPhoneVO vo = new M7CounsByPhoneVO();
        vo.customerCouponsNum = info.getCustomerCouponsNum();
        vo.chooseCustomerCouponsMap = info.getChooseCustomerCouponsMap();
        return vo;
    }
}
