/*
 * Runs the pay page for a camp or service package. The constructor reads the page extras,
 * getPayOrderInfo loads the order into payOrderInfoVO through mHandler, and the activity fills the
 * public fields (receiver, coupons, WeChat id, pay type, city, delivery date and time) as the user
 * edits. buyServicePackage validates them with isCanBuy and posts the order. mBuyHandler then
 * starts Alipay, whose result returns through mPayHandler, or starts WeChat Pay, or opens the
 * result page at once for a free order. payOrderInfoVO must be loaded before buying, isPaying
 * blocks a second request until the first answers, and server codes accepted by isOrderError close
 * the page with an errorMsg extra.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.view.QMallPayView;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.EmptyLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 训练营/服务包支付：读取订单信息、校验、下单并调起支付宝或微信支付。
 * 页面参数："camptypeid"、"camprecruitid"、"body"、"isMe"、"itemType"。
 */
public class QMallPayViewPresenter {

    /** campType 3：配送到家，需要配送日期、收货时段与已开通配送的城市 */
    private static final int CAMP_TYPE_DELIVERY = 3;

    /**
     * Only read when building the buy request, to look up the app channel.
     */
    private final ApplicationEx applicationEx;
    /**
     * Taken from the app at construction; every server call here goes through it with the current
     * user's server id from userModel.
     */
    private final IQMallService qmallService;
    private final UserModel userModel;
    private final QMallPayView mView;
    /**
     * Host activity: owns the progress dialog and empty layout used by mHandler, is passed to the
     * Alipay call and the result page launch, and is finished on order errors.
     */
    private final QMallPayActivity mAcvitity;

    // 聊天号
    public String weixin = "";
    /**
     * Receiver details sent with the order; isCanBuy requires its district to contain a comma for
     * camp types 1 and 3, and getMsevenCouons reads its userQq. When null, the user fields are
     * left out of the buy request.
     */
    public PayOrderUserInfoVO userInfoVO;
    /**
     * Null until mHandler parses a successful reply; while null, isCanBuy returns false and
     * isCyOpenCity returns true.
     */
    public PayOrderInfoVO payOrderInfoVO;
    /**
     * Each coupon becomes one id-to-type entry in the buy request; two coupons with the same id
     * collapse to one entry holding the later type.
     */
    public List<QMallCouponVO> couponsVOList = new ArrayList<>();
    /**
     * Sent unchanged as isUseProfit in the buy request.
     */
    public int isUseProfit = 1;
    public double realPrice = 0;//实际应付款
    /**
     * mBuyHandler branches on this value; only Z and W start a payment SDK.
     */
    public String payType = "Z";//Z--支付宝 W--微信
    /**
     * Set from each buy reply; mPayHandler falls back to it when the Alipay result carries no
     * order number.
     */
    public String orderNo;//用于原生支付宝回调中传递orderNo参数

    /**
     * These five come from the intent extras in the constructor and go into both the order-info
     * request and the buy request.
     */
    public String camptypeid;
    public String camprecruitid;
    public String body;
    public boolean isMe;
    public int itemType;

    /**
     * Matched against the keys of receivingTimeByCityMap by isCyOpenCity.
     */
    public String selectCity;
    /**
     * Required by isCanBuy only for camp type 3, but sent in every buy request, possibly as null.
     */
    public String deliveryDate;
    public String receivingTime;

    /** Set while a buy request is in flight, to block duplicate submissions. */
    private boolean isPaying = false;
    /**
     * Last buy reply; mPayHandler writes the payment outcome onto it and hands it to the result
     * page.
     */
    private BuyServicePackageBackVO buyServicePackageBackVO;

    /*获取订单支付信息*/
    private final ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // The reply can arrive after the page is gone; the dialog and layout are then left
            // untouched.
            if (mAcvitity.isDestroy()) {
                return;
            }
            mAcvitity.dismissProgressDialog();
            // Hidden on every completion, even when the result is not OK and nothing gets shown.
            mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (result.OK()) {
                try {
                    // A JSONException is only printed, so a malformed body leaves the previous
                    // payOrderInfoVO and the view unchanged.
                    payOrderInfoVO = PayOrderInfoVO.parse(new JSONObject(result.getData()));
                    mView.updateViewData(payOrderInfoVO);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int code, String msg, String extra) {
            if (mAcvitity.isDestroy()) {
                return;
            }
            mAcvitity.dismissProgressDialog();
            mView.showToast(msg + "");
            // Order-level errors end the page; any other failure shows the network-error layout,
            // and tapping it retries getPayOrderInfo, which shows the dialog again.
            if (isOrderError(code)) {
                finishWithError(msg);
            } else {
                mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mAcvitity.mEmptyLayout.setOnLayoutClickListener(v -> getPayOrderInfo());
            }
        }
    };

    private final ValidationHttpResponseHandler mBuyHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Cleared before anything else, so the user can submit again whatever the reply holds.
            isPaying = false;
            mView.disProgressDialog();
            if (!result.OK()) {
                return;
            }
            buyServicePackageBackVO = JSON.parseObject(result.getData(), BuyServicePackageBackVO.class);
            // A null parse result ends here with the dialog already closed and no payment started.
            if (buyServicePackageBackVO == null) {
                return;
            }
            orderNo = buyServicePackageBackVO.getOrderNum();
            // Stored globally before payment so the Alipay and WeChat result paths can read the
            // camp type; this needs payOrderInfoVO to be loaded.
            ApplicationEx.campType = payOrderInfoVO.getCampType();
            // A positive price goes through Alipay or WeChat; a free order is paid at once.
            if (Double.valueOf(buyServicePackageBackVO.getPrice()) > 0) {
                ApplicationEx.isShowPage = buyServicePackageBackVO.isShowPage();
                if (payType.equals("Z")) {
                    // The SDK runs on a worker thread; the outcome comes back later as a message
                    // to mPayHandler.
                    PayUtils.aliPay(mAcvitity, buyServicePackageBackVO.getPayInfo(), mPayHandler);
                } else if (payType.equals("W")) {
                    WXAppVO wxAppVO = buyServicePackageBackVO.getWxAppVO();
                    // Without WeChat parameters nothing is launched and the page stays as it is.
                    if (wxAppVO != null) {
                        // The WeChat result arrives in WXPayEntryActivity, which reads the order here.
                        ApplicationEx.coach_order_no = orderNo;
                        PayUtils.weixinPay(wxAppVO);
                    }
                }
            } else {
                // The free order is reported as a successful payment with order type NONE and the
                // stored camp type.
                buyServicePackageBackVO.setOrderType("NONE");
                buyServicePackageBackVO.setPayResult("success");
                buyServicePackageBackVO.setType(ApplicationEx.campType);
                QMallPayResultActivity.launchActivity(mAcvitity, buyServicePackageBackVO);
            }
        }

        @Override
        public void onFailure(int code, String msg, String extra) {
            // Cleared so a retry is possible; order errors also end the page, as in mHandler.
            isPaying = false;
            mView.disProgressDialog();
            mView.showToast(msg + "");
            if (isOrderError(code)) {
                finishWithError(msg);
            }
        }
    };

    /** PayUtils.aliPay posts the Alipay result here as what == PayUtils.SDK_PAY_FLAG. */
    private final Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Built with the no-argument Handler constructor, this runs on the looper of the
            // thread that created the presenter, not on the Alipay worker thread; other message
            // kinds are ignored.
            if (msg.what != PayUtils.SDK_PAY_FLAG) {
                return;
            }
            AliResult aliResult = new AliResult((String) msg.obj);
            // With no buy reply held, a fresh object is made so the result page still receives
            // one.
            if (buyServicePackageBackVO == null) {
                buyServicePackageBackVO = new BuyServicePackageBackVO();
            }
            // Status 9000 takes the success branch; the Alipay order number wins, and an empty one
            // falls back to orderNo.
            if (TextUtils.equals(aliResult.resultStatus, "9000")) {
                buyServicePackageBackVO.setOrderNum(StringUtils.isEmpty(aliResult.orderNo) ? orderNo : aliResult.orderNo);
                buyServicePackageBackVO.setPayResult("success");
                buyServicePackageBackVO.setType(ApplicationEx.campType);
                buyServicePackageBackVO.setShowPage(true);
            } else {
                // “8000”代表支付结果还在等待确认，其他值判断为支付失败
                buyServicePackageBackVO.setPayResult(TextUtils.equals(aliResult.resultStatus, "8000") ? "wait" : "fail");
                // Only the outcome and order number are set here; type and showPage keep whatever
                // the buy reply carried.
                buyServicePackageBackVO.setOrderNum(orderNo);
            }
            // Opened for success, wait and fail alike.
            QMallPayResultActivity.launchActivity(mAcvitity, buyServicePackageBackVO);
        }
    };

    /**
     * Without extras the five page fields stay null, false and 0; a missing key yields the same
     * defaults from Bundle.
     */
    public QMallPayViewPresenter(QMallPayView view, QMallPayActivity acvitity, ApplicationEx app) {
        this.mView = view;
        this.mAcvitity = acvitity;
        this.applicationEx = app;
        this.qmallService = app.getServiceHelper().getQMallService();
        this.userModel = app.getCurrentUser();
        Bundle extras = acvitity.getIntent().getExtras();
        if (extras != null) {
            camptypeid = extras.getString("camptypeid");
            camprecruitid = extras.getString("camprecruitid");
            body = extras.getString("body");
            isMe = extras.getBoolean("isMe");
            itemType = extras.getInt("itemType");
        }
    }

    /**
     * Codes meaning the order can no longer be placed; both response handlers end the page through
     * finishWithError for them.
     */
    private static boolean isOrderError(int code) {
        return code == QMallContants.QMallPayErrorCodeContants.ERROR_UNUSERFUL_SHOP
                || code == QMallContants.QMallPayErrorCodeContants.ERROR_CONFIRM_ACTIVITY_OVERDUE
                || code == QMallContants.QMallPayErrorCodeContants.ERROR_CONFIRM_ACTIVITY_MISMATCH
                || code == QMallContants.QMallPayErrorCodeContants.ERROR_CONFIRM_ACTIVITY_FAIL;
    }

    /** The order can no longer be placed: the message goes back to the caller as errorMsg. */
    private void finishWithError(String msg) {
        Intent intent = new Intent();
        intent.putExtra("errorMsg", msg);
        // Reported as RESULT_OK, so the caller tells this case apart by the errorMsg extra.
        mAcvitity.setResult(Activity.RESULT_OK, intent);
        mAcvitity.finish();
    }

    /**
     * 获取支付订单信息
     */
    public void getPayOrderInfo() {
        // mHandler dismisses this dialog on both completion and failure.
        mAcvitity.showProgressDialog();
        qmallService.getCampPayOrderInfo(userModel.getServerId(), camptypeid, camprecruitid, body, itemType, mHandler);
    }

    /**
     * 配送到家只在已开通的城市（有收货时段的城市）可买；其他类型不限城市
     */
    public boolean isCyOpenCity() {
        // Other camp types, or no order info yet, always pass. Example: for type 3 with selectCity
        // "A", the result is true only when the city map has key "A"; an empty city or a missing
        // map gives false.
        if (payOrderInfoVO == null || payOrderInfoVO.getCampType() != CAMP_TYPE_DELIVERY) {
            return true;
        }
        Map<String, List<String>> timesByCity = payOrderInfoVO.getReceivingTimeByCityMap();
        return !StringUtils.isEmpty(selectCity) && timesByCity != null && timesByCity.containsKey(selectCity);
    }

    /**
     * Checks run in the order agreement, address, city, date, time, WeChat id, and stop at the
     * first failure with its own toast. Example: camp type 2 with the box unchecked stops at the
     * agreement toast, while camp type 1 skips that check but needs a district such as "a,b,c".
     */
    public boolean isCanBuy() {
        if (payOrderInfoVO == null) {
            return false;
        }
        int campType = payOrderInfoVO.getCampType();
        // 营类型 1、3 不显示协议
        if (campType != 1 && campType != CAMP_TYPE_DELIVERY && !mView.isAgreementCheck()) {
            mView.showToast("请先阅读并同意用户协议");
            return false;
        }
        if (campType == 1 || campType == CAMP_TYPE_DELIVERY) {
            if (userInfoVO == null || StringUtils.isEmpty(userInfoVO.getDistrict()) || !userInfoVO.getDistrict().contains(",")) {
                mView.showToast("请先完善您的收货地址");
                return false;
            }
        }
        if (campType == CAMP_TYPE_DELIVERY) {
            if (!isCyOpenCity()) {
                mView.showToast("您所在的城市暂未开通配送");
                return false;
            }
            if (StringUtils.isEmpty(deliveryDate)) {
                mView.showToast("请选择配送日期");
                return false;
            }
            if (StringUtils.isEmpty(receivingTime)) {
                mView.showToast("请选择收货时段");
                return false;
            }
        }
        // isChat 0 means a WeChat id must be typed before buying; any other value skips the check.
        if (payOrderInfoVO.getIsChat() == 0 && StringUtils.isEmpty(weixin)) {
            mView.showToast("为保证服务人员准确联系，请输入您的微信号");
            return false;
        }
        return true;
    }

    /**
     * 购买服务包
     */
    public void buyServicePackage() {
        // isPaying is tested first, so a tap during a pending request returns silently without
        // re-running the checks and their toasts.
        if (isPaying || !isCanBuy()) {
            return;
        }
        // Set before the request goes out; only mBuyHandler's completion or failure clears it.
        isPaying = true;
        // 优惠券 id -> 优惠券类型
        Map<String, Integer> customerCouponsIds = new HashMap<>();
        for (QMallCouponVO coupon : couponsVOList) {
            customerCouponsIds.put(coupon.getId(), coupon.getType());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("userId", userModel.getServerId());
        data.put("campTypeId", camptypeid);
        data.put("campRecruitId", camprecruitid);
        data.put("body", body);
        data.put("itemType", itemType);
        data.put("userQq", weixin);
        if (userInfoVO != null) {
            data.put("userName", userInfoVO.getUserName());
            data.put("userTel", userInfoVO.getUserPhone());
            data.put("district", userInfoVO.getDistrict());
            data.put("userAddress", userInfoVO.getUserAddress());
        }
        data.put("deliveryDate", deliveryDate);
        data.put("receivingTime", receivingTime);
        // Sent as a JSON string, e.g. {"c1":1} for one coupon with id c1 and type 1; an empty list
        // gives {}.
        data.put("customerCouponsIds", JSON.toJSONString(customerCouponsIds));
        data.put("isUseProfit", isUseProfit);
        data.put("payType", payType);
        data.put("paySystem", "ANDROID");
        data.put("channel", QJAppInfoUtils.getAppCHChannel(applicationEx));
        qmallService.buyServicePackage(data, mBuyHandler);
        // Dismissed by mBuyHandler through disProgressDialog.
        mView.showProgressDialog("支付中");
    }

    /**
     * 获取实际支付价格
     *
     * @param realPrice   原价
     * @param minusPrice  满减门槛
     * @param couponPrice 优惠券面值（折扣券为折扣，如 85 为 85 折）
     * @param type        优惠券类型：1 满减，2 直减，3 折扣
     */
    public double getPayPrice(double realPrice, double minusPrice, double couponPrice, int type) {
        double price;
        // Threshold coupon: realPrice 100, threshold 99 and face 20 give 80; realPrice 50 stays 50
        // because 50 < 99.
        if (type == 1) {
            if (realPrice >= minusPrice) {
                price = DoubleUtil.sub(realPrice, couponPrice);
                // Clamped at zero, e.g. a face of 120 on 100 gives 0 rather than -20.
                return price >= 0 ? price : 0;
            }
            return realPrice;
        } else if (type == 2) {
            // Direct coupon: minusPrice is ignored.
            price = DoubleUtil.sub(realPrice, couponPrice);
            return price >= 0 ? price : 0;
        } else if (type == 3) {
            if (couponPrice > 0) {
                // Discount: couponPrice 85 on 99.99 gives 0.85 × 99.99 = 84.9915, rounded half-up
                // to 8 places, then cut to 84.99. The first rounding turns a double such as
                // 9.0899999999 into 9.09000000, so cutting to 2 places does not lose a cent; the
                // final step only truncates.
                return BigDecimal.valueOf(couponPrice / 100.0 * realPrice).setScale(8, RoundingMode.HALF_UP).setScale(2, RoundingMode.DOWN).doubleValue();
            }
            // A zero or negative discount leaves the price unchanged.
            return realPrice;
        }
        // Any other coupon type yields 0.
        return 0;
    }

    /**
     * 生成优惠券：按手机号领取后刷新各栏位的优惠券
     */
    public void getMsevenCouons(String phone) {
        // A new handler per call; on success only the coupon slots are refreshed, not the whole
        // page.
        NaturalHttpResponseHandler handler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (mAcvitity.isDestroy()) {
                    return;
                }
                mAcvitity.dismissProgressDialog();
                if (result.OK()) {
                    try {
                        PayOrderInfoVO coupons = PayOrderInfoVO.parse(new JSONObject(result.getData()));
                        mView.updateAllCouponsView(coupons.getCustomerCouponsNum(), coupons.getChooseCustomerCouponsMap());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, String extra) {
                super.onFailure(code, msg, extra);
                if (!mAcvitity.isDestroy()) {
                    mAcvitity.dismissProgressDialog();
                }
            }
        };
        mAcvitity.showProgressDialog();
        // Null, not an empty string, when there is no receiver or its userQq is empty.
        String userQq = userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getUserQq()) ? userInfoVO.getUserQq() : null;
        // Reads the price from payOrderInfoVO, so the order info must be loaded first and its
        // price must parse as a number.
        qmallService.getGenerateCoupons(handler, QMallContants.QMallPayContants.PAY_STABDARD, null,
                userModel.getServerId(), phone, Double.valueOf(payOrderInfoVO.getPrice()), userQq, camptypeid);
    }
}
