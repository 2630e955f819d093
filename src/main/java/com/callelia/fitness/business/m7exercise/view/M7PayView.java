package com.callelia.fitness.business.m7exercise.view;

import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.util.Map;

/**
 * The challenge's pay screen as M7PayViewPresenter drives it.
 */
public interface M7PayView {

    void updateViewData(M7PayOrderInfoVO vo);

    /** How many coupons of each kind there are, and the one chosen of each kind. */
    void updateAllCouponsView(Map<Integer, CouponsNumVO> couponsNumMap, Map<Integer, QMallCouponVO> chooseCouponsMap);

    void showToast(String message);

    void showProgressDialog(String str);

    void disProgressDialog();
}
