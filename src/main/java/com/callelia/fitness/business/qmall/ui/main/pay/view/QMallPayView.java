/*
 * Callbacks QMallPayViewPresenter uses to refresh the pay page, show toasts and dialogs, and read
 * the agreement checkbox.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.view;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.util.Map;

/**
 * 训练营/服务包支付页：由 QMallPayViewPresenter 驱动
 */
public interface QMallPayView {

    /** 订单信息到达后刷新整页 */
    void updateViewData(PayOrderInfoVO payOrderInfoVO);

    /** 各栏位（1 优惠券，2 轻券，3 活动券）的张数与已选优惠券 */
    void updateAllCouponsView(Map<Integer, CouponsNumVO> couponsNumVOMap, Map<Integer, QMallCouponVO> mallCouponVOMap);

    void showToast(String message);

    /**
     * Shown with the text 支付中 when a buy request goes out; disProgressDialog closes it when the
     * reply arrives.
     */
    void showProgressDialog(String message);

    void disProgressDialog();

    /** 是否勾选了用户协议 */
    boolean isAgreementCheck();
}
