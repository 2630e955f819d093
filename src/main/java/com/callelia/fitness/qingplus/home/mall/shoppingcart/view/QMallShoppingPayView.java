/*
 * Callbacks the payment screen implements so its presenter can push order data, coupon counts and
 * selections, short messages and progress state.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.view;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;

import java.util.Map;

/**
 * 商城支付页：由 QMallShoppingPayViewPresenter 驱动
 */
public interface QMallShoppingPayView {

    /** 订单信息到达后刷新整页 */
    void updateViewData(ShoppingPayOrderInfoVO vo);

    /** 各栏位（1 优惠券，2 轻券，3 活动券）的张数与已选优惠券 */
    void updateAllCouponsView(Map<Integer, CouponsNumVO> couponsNumVOMap, Map<Integer, QMallCouponVO> chooseCouponsVOList);

    void showToast(String tip);

    /**
     * Pair each call with disProgressDialog, which dismisses the dialog.
     */
    void showProgressDialog(String tip);

    void disProgressDialog();
}
