/*
 * Drives a checkout screen: it loads order details for the items passed in the activity's intent,
 * checks the address, chat ID and ID number the activity has put into the public fields, and
 * submits the purchase. The buy response then starts Alipay or WeChat payment, or goes straight to
 * the result screen for a zero price. The Alipay outcome comes back through mPayHandler and opens
 * the result screen with success, wait or fail. getPayOrderInfo must have completed before
 * isCanBuy, buyServicePackage or getMsevenCouons are useful, because those read payOrderInfoVO,
 * and the two request methods dereference it with no null check.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.vo.M7CounsByPhoneVO;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.view.QMallShoppingPayView;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QMallShoppingPayViewPresenter {

    private ApplicationEx applicationEx;
    private IQMallService qmallService;
    private UserModel userModel;

    private QMallShoppingPayView mView;
    private QMallShoppingPayActivity mAcvitity;

    // 聊天号
    public String weixin = "";
    public M7CounsByPhoneVO m7CounsByPhoneVO;
    public PayOrderUserInfoVO userInfoVO;
    public ShoppingPayOrderInfoVO payOrderInfoVO;
    public List<QMallCouponVO> couponsVOList = new ArrayList<>();
    public String itemIds = "";
    public int isUseProfit = 1;
    public double realPrice = 0;//实际应付款
    public double deliveryPrice = 0;
    /**
     * Only "Z" and "W" start a payment; any other value leaves a priced order with no payment step
     * after the buy response.
     */
    public String payType = "Z";//Z--支付宝 W--微信
    /**
     * Rebuilt from couponsVOList on every buyServicePackage call, mapping coupon id to coupon
     * type; if two coupons share an id, the later one's type wins.
     */
    public Map<String, Integer> customerCouponsIds = new HashMap<>();//优惠券Id

    //海关清关需要
    public String identity;
    public String selectCity;

    /**
     * Set before the buy request is sent and cleared in both mBuyHandler callbacks, so a second
     * tap while a request is in flight is ignored.
     */
    private boolean isPaying = false;
    public String orderNo;//用于原生支付宝回调中传递orderNo参数

    /**
     * Shared by the ID-number prompt and the error dialog; each click listener closes whatever
     * dialog this field holds at click time.
     */
    private TipsDialog mTipsDialog;

    /**
     * Maps read from the intent's "items" extra; each map is expected to carry an "itemId" key
     * used to build itemIds.
     */
    public List<Map<String, Object>> items;
    private boolean isFromCart = false;
    public String body;
    public String exchangeItemIds;

    /*获取订单支付信息*/
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            // The response can arrive after the screen is gone, so the handler touches no views
            // once the activity reports it is destroyed.
            if (mAcvitity.isDestroy()) {
                return;
            }

            mAcvitity.dismissProgressDialog();
            mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (result.OK()) {

                try {
                    JSONObject jsonObject = new JSONObject(result.getData());
                    // A JSONException is only printed; the empty layout has already been hidden,
                    // so the screen stays without order data.
                    payOrderInfoVO = ShoppingPayOrderInfoVO.parse(jsonObject);
                    if (payOrderInfoVO != null) {
                        mView.updateViewData(payOrderInfoVO);
                    }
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

            // These codes end the screen: the message goes back to the caller as errorMsg with
            // RESULT_OK. Any other failure shows a network-error layout whose tap retries the
            // whole load.
            if (code == 10007 || code == 30002 || code == 30003 || code == 30004) {
                Intent intent = new Intent();
                intent.putExtra("errorMsg", msg);
                mAcvitity.setResult(Activity.RESULT_OK, intent);
                mAcvitity.finish();
            } else {
                mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mAcvitity.mEmptyLayout.setOnLayoutClickListener(new
                        View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPayOrderInfo();
                            }
                        });
            }
        }

    };

    /**
     * Holds the last buy response so mPayHandler can reuse it; the Alipay callback creates a fresh
     * one if none exists yet.
     */
    private BuyServicePackageBackVO subscribeCourseBackVO;

    private ValidationHttpResponseHandler mBuyHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Cleared before anything else so the user can try again even if parsing or payment
            // launch fails below.
            isPaying = false;
            mView.disProgressDialog();
            if (result.OK()) {
                // Tells listeners on this RxBus tag to close the shopping cart as soon as the
                // order is created, before payment has happened.
                RxBus.getDefault().post(true, "TAG_EVENT_ONCLOSE_SHOPPINGCART");
                subscribeCourseBackVO = com.alibaba.fastjson.JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);
                if (subscribeCourseBackVO != null) {
                    // Kept as a fallback because the Alipay result may not carry an order number.
                    orderNo = subscribeCourseBackVO.getOrderNum();
                    ApplicationEx.campType = 1;
                    // The price arrives as a string; a value such as "0" or "0.00" skips payment
                    // and opens the result screen at once as a paid "NONE" order.
                    if (Double.valueOf(subscribeCourseBackVO.getPrice()) > 0) {
                        //点击支付宝和微信支付，跳转到h5 success页面逻辑
                        ApplicationEx.isShowPage = subscribeCourseBackVO.isShowPage();
                        if (payType.equals("Z")) {//支付宝支付
                            aliPay(subscribeCourseBackVO);
                        } else if (payType.equals("W")) {//微信支付
                            WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppVO();
                            if (wxAppVO != null) {
                                // WeChat payment does not report back through this presenter, so
                                // the order number and type "S" are stored in ApplicationEx
                                // statics before the payment is launched.
                                ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                ApplicationEx.orderType = "S";
                                PayUtils.weixinPay(wxAppVO);
                            }
                        }
                    } else {
                        subscribeCourseBackVO.setOrderType("NONE");
                        subscribeCourseBackVO.setPayResult("success");
                        subscribeCourseBackVO.setType(ApplicationEx.campType);
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    }
                }
            }

        }

        @Override
        public void onFailure(int code, String msg, String extra) {
            // For these codes the message is handed back as errorMsg with RESULT_OK and the screen
            // closes. Any other code clears isPaying and shows the message.
            if (code == 10007 || code == 30002 || code == 30003 || code == 30004) {

                isPaying = false;
                mView.disProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("errorMsg", msg);
                mAcvitity.setResult(Activity.RESULT_OK, intent);
                mAcvitity.finish();
            } else {
                isPaying = false;
                mView.disProgressDialog();
                mView.showToast(msg + "");
            }
        }
    };
    /**
     * Receives only the Alipay result, since aliPay hands this handler to PayUtils.aliPay.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayUtils.SDK_PAY_FLAG: {//阿里支付结果回调
                    AliResult aliResult = new AliResult((String) msg.obj);
                    String resultStatus = aliResult.resultStatus;
                    String orderNo = aliResult.orderNo;
                    LogUtils.d("===========", orderNo + "");
                    // "9000" is Alipay's success status; success opens the result page with
                    // showPage forced on, whatever the buy response said.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Example: if the SDK result has no order number but the buy response gave
                        // orderNum "A1", the result screen gets "A1".
                        if (StringUtils.isEmpty(orderNo)) {
                            orderNo = QMallShoppingPayViewPresenter.this.orderNo;
                        }
                        if (subscribeCourseBackVO == null) {
                            subscribeCourseBackVO = new BuyServicePackageBackVO();
                        }
                        subscribeCourseBackVO.setOrderNum(orderNo);
                        subscribeCourseBackVO.setPayResult("success");
                        subscribeCourseBackVO.setType(ApplicationEx.campType);
                        subscribeCourseBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    } else {
                        if (subscribeCourseBackVO == null) {
                            subscribeCourseBackVO = new BuyServicePackageBackVO();
                        }
                        if (TextUtils.equals(resultStatus, "8000")) {//判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果还在等待确认
                            subscribeCourseBackVO.setPayResult("wait");
                        } else {
                            // 其他值判断为支付失败
                            subscribeCourseBackVO.setPayResult("fail");
                        }
                        // Wait and fail results always use the order number stored from the buy
                        // response, not the one in the SDK result.
                        subscribeCourseBackVO.setOrderNum(QMallShoppingPayViewPresenter.this.orderNo);
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    }
                    break;
                }
                case 2: {
                    // Shows whatever object the message carries, prefixed with a Chinese label.
                    mView.showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    public QMallShoppingPayViewPresenter(QMallShoppingPayView view, QMallShoppingPayActivity acvitity, ApplicationEx app) {
        this.mView = view;
        this.mAcvitity = acvitity;
        this.applicationEx = app;
        this.isPaying = false;
        // The service and current user are captured once here; a user change after construction is
        // not seen by this presenter.
        this.qmallService = this.applicationEx.getServiceHelper().getQMallService();
        this.userModel = this.applicationEx.getCurrentUser();
    }


    /**
     * 获取支付订单信息
     */
    public void getPayOrderInfo() {
        mAcvitity.showProgressDialog();
        Intent extras = mAcvitity.getIntent();
        if (extras != null) {
            // Unchecked cast of a serializable extra; a null or empty list leaves itemIds as it
            // was before this call.
            items = (List<Map<String, Object>>) extras.getSerializableExtra("items");
            if (items != null && items.size() > 0) {
                itemIds = "";
                for (int i = 0; i < items.size(); i++) {
                    // Joins ids with commas and then strips the last comma, e.g. items with itemId
                    // 11 and 12 give "11,12".
                    itemIds += items.get(i).get("itemId") + ",";
                }
                itemIds = itemIds.substring(0, itemIds.length() - 1);
            }
            // These extras are kept in fields because buyServicePackage sends them again with the
            // purchase.
            isFromCart = extras.getBooleanExtra("isFromCart", false);
            body = extras.getStringExtra("body");
            exchangeItemIds = extras.getStringExtra("exchangeItemIds");

            // The request is sent even when items is null; the result arrives in mHandler, which
            // also dismisses the progress dialog shown above.
            qmallService.getShoppingPayOrderInfo(mAcvitity, items, userModel.getServerId(), body, exchangeItemIds, mHandler);
        }

    }

    /**
     * Returns false and tells the user why at the first failed check: order not loaded, no
     * address, district missing a comma, missing chat ID, or missing or invalid ID number.
     */
    public boolean isCanBuy() {
        if (payOrderInfoVO == null) {
            return false;
        }
        // Whatever the camp type, the check is the same: an address must have been chosen.
        if (payOrderInfoVO.getCampType() == 3 || payOrderInfoVO.getCampType() == 1) {
            if (userInfoVO == null) {
                mView.showToast("请先完善您的收货地址");
                return false;
            }
        } else {
            if (userInfoVO == null) {
                mView.showToast("请先完善您的收货地址");
                return false;
            }
        }
        // Passes only when the district is non-empty and contains a comma, e.g.
        // "Guangdong,Shenzhen" passes while "Shenzhen" or "" fails.
        if (StringUtils.isEmpty(userInfoVO.getDistrict()) || !(StringUtils.isEmpty(userInfoVO.getDistrict()) || userInfoVO.getDistrict().contains(","))) {
            mView.showToast("请先完善您的收货地址");
            return false;
        } else {
            //判断是否需要填写微信号以及身份证号码（海关清关）
            if (payOrderInfoVO.getIsChat() == 0 && StringUtils.isEmpty(weixin)) {
                ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
                return false;
            }

            // Only orders with outSeaType 1 need an ID number; an empty one opens a dialog, a
            // malformed one shows a toast.
            if (payOrderInfoVO.getOutSeaType() == 1) {//海关清关标识：1--需要填写身份证号码
                //身份为空
                if (StringUtils.isEmpty(identity)) {
                    mTipsDialog = AlertDialogUtil.getTipsDialog(mAcvitity, null, "海关清关免税时需要，请填写收货人的身份证号码", "知道了", null, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.confirm_btn) {
                                mTipsDialog.close();
                            }
                        }
                    });
                    mTipsDialog.show();
                    return false;
                } else {
                    if (!StringUtils.isEmpty(identity) && !Utils.isValidIDCardNumber(identity)) {
                        ToastUtil.show("请输入正确的身份证号");
                        return false;
                    } else {
                        // A valid ID number makes the screen call editIdn(false) on the activity
                        // before the purchase goes ahead.
                        mAcvitity.editIdn(false);
                    }
                }
            }

            return true;
        }

    }

    /**
     * 购买服务包
     */
    public void buyServicePackage() {
        // Checks less than isCanBuy: the district only has to be non-empty here, and the ID number
        // is not validated.
        if (userInfoVO == null) {
            mView.showToast("请先完善您的收货地址");
            return;
        } else {
            if (!StringUtils.isEmpty(userInfoVO.getDistrict())) {
            } else {
                mView.showToast("请先选择您的城市");
                return;
            }
        }
        // Throws if payOrderInfoVO is still null, so the order info must have loaded first.
        if (payOrderInfoVO.getIsChat() == 0 && StringUtils.isEmpty(weixin)) {
            ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
            return;
        }
        // The coupon map is rebuilt before the isPaying check, so a tap that is ignored still
        // refreshes it.
        if (couponsVOList != null) {
            customerCouponsIds.clear();
            for (QMallCouponVO couponsVOListBean : couponsVOList) {
                customerCouponsIds.put(couponsVOListBean.getId(), couponsVOListBean.getType());
            }
        }
        if (isPaying) {
            return;
        }
        isPaying = true;
        BuyShopServiceVO vo = new BuyShopServiceVO();
        vo.setUserId(userModel.getServerId());
        vo.setUserName(userInfoVO.getUserName());
        vo.setUserQq(weixin);

        vo.setUserAddress(userInfoVO.getUserAddress());
        // Coupons travel as a JSON object string of id to type, e.g. {"c1":1}.
        vo.setCustomerCouponsIds(JSON.toJSONString(customerCouponsIds));
        vo.setUserTel(userInfoVO.getUserPhone());
        vo.setPayType(payType);

        vo.setPaySystem("ANDROID");
        vo.setChannel(QJAppInfoUtils.getAppCHChannel(applicationEx));
        vo.setUserPic(userModel.getAvatarUrl());
        vo.setUserSex(userModel.getGender());
        vo.setUserCodeId(userModel.getServerCode());
        vo.setBirthday(DateUtils.formatDate(userModel.getBirthday()));

        vo.setWeight(userModel.getCurrentWeight());
        vo.setHeight(userModel.getHeight());
        vo.setNickName(userModel.getNickName());
        vo.setDistrict(userInfoVO.getDistrict());

        //使用优惠组
        vo.setIsUseProfit(isUseProfit);
        // Items, cart origin, body and exchange ids are the values getPayOrderInfo read from the
        // intent, sent back unchanged.
        vo.setShopItems(items);
        vo.setFromCart(isFromCart);
        vo.setIdentity(identity);

        vo.setBody(body);
        vo.setExchangeItemIds(exchangeItemIds);

        // mBuyHandler clears isPaying and dismisses the "支付中" dialog shown on the next line,
        // whether the request succeeds or fails.
        qmallService.buyShopItems(mAcvitity, mBuyHandler, vo);
        mView.showProgressDialog("支付中");

    }

    private void aliPay(BuyServicePackageBackVO subscribeCourseBackVO) {
        // Sets the same isShowPage flag the buy handler already set, then hands the signed pay
        // string to the Alipay SDK wrapper.
        ApplicationEx.isShowPage = subscribeCourseBackVO.isShowPage();
        PayUtils.aliPay(mAcvitity, subscribeCourseBackVO.getPayInfo(), mPayHandler);
    }

    /**
     * 获取实际支付价格
     *
     * @param realPrice
     * @param minusPrice
     * @param couponPrice
     * @param type        优惠券类型
     * @return
     */
    public double getPayPrice(double realPrice, double minusPrice, double couponPrice, int type) {
        // Type 1 is a threshold discount, type 2 a flat discount, type 3 a percentage; any other
        // type returns 0.
        double price = 0;
        if (type == 1) {
            // Example: realPrice 120, minusPrice 100, couponPrice 20 gives 100; with realPrice 80
            // the threshold is not met and 80 comes back unchanged.
            if (realPrice >= minusPrice) {
                price = DoubleUtil.sub(realPrice, couponPrice);
                return price >= 0 ? price : 0;
            }
            return realPrice;
        } else if (type == 2) {
            // Example: realPrice 30, couponPrice 50 gives -20, which is clamped to 0.
            price = DoubleUtil.sub(realPrice, couponPrice);
            if (price >= 0) {
                return price;
            }
            return 0;
        } else if (type == 3) {
            // couponPrice is a percentage of the price to pay, e.g. 85 on 100 gives 85.0 and 3 on
            // 11 gives 0.33; a couponPrice of 0 or less keeps the full price.
            price = parseTwoDecimal(couponPrice / 100.0 * realPrice);
            if (couponPrice > 0) {
                return price;
            }
            return realPrice;
        }

        return price;
    }

    /**
     * True only when a threshold (type 1, threshold met) or flat (type 2) coupon is worth more
     * than the price, i.e. when getPayPrice clamped to 0; type 3 and other types always give
     * false.
     */
    public boolean isMinusCouponPrice(double realPrice, double minusPrice, double couponPrice, int type) {
        if (type == 1) {
            if (realPrice >= minusPrice) {
                if (DoubleUtil.sub(realPrice, couponPrice) < 0) {
                    return true;
                }
            }
        } else if (type == 2) {
            if (DoubleUtil.sub(realPrice, couponPrice) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 生成优惠券
     *
     * @param qq
     */
    public void getMsevenCouons(String qq) {
        // This local handler hides the field of the same name, so coupon responses never reach the
        // order-info handling.
        NaturalHttpResponseHandler mHandler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                if (mAcvitity.isDestroy()) {
                    return;
                }

                mAcvitity.dismissProgressDialog();

                // Only a successful, parseable response updates the coupon count and chosen-coupon
                // map on the view; a parse error is only printed.
                if (result.OK()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        m7CounsByPhoneVO = M7CounsByPhoneVO.parse(jsonObject);
                        if (m7CounsByPhoneVO != null) {
                            mView.updateAllCouponsView(m7CounsByPhoneVO.getCustomerCouponsNum(), m7CounsByPhoneVO.getChooseCustomerCouponsMap());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, String extra) {
                super.onFailure(code, msg, extra);
                if (mAcvitity.isDestroy()) {
                    return;
                }
                mAcvitity.dismissProgressDialog();
                // Only code 10008 is shown to the user, through a dialog that closes the screen;
                // other failures just dismiss the progress dialog.
                if (code == 10008) {
                    showErrorDialog(msg);
                }
            }
        };
        mAcvitity.showProgressDialog();
        // The stored chat ID is sent only when non-empty; otherwise null is passed instead of an
        // empty string.
        String userQq = null;
        if (userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getUserQq())) {
            userQq = userInfoVO.getUserQq();
        }
        // Needs payOrderInfoVO loaded, because its price string is parsed here to a double, and
        // itemIds as built by getPayOrderInfo.
        qmallService.getGenerateCoupons(mHandler, 1, null, userModel.getServerId(), qq, Double.valueOf(payOrderInfoVO.getPrice()), userQq, itemIds);
    }

    /**
     * 错误提示对话框，关闭后携带错误信息返回
     */
    private void showErrorDialog(final String errorMsg) {
        // No cancel button is given; the confirm button closes the dialog and returns errorMsg and
        // jumpShop to the caller with RESULT_OK.
        mTipsDialog = AlertDialogUtil.getTipsDialog(mAcvitity, "温馨提示", errorMsg, "知道了", null, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.confirm_btn) {
                    mTipsDialog.close();
                    Intent intent = new Intent();
                    intent.putExtra("errorMsg", errorMsg);
                    intent.putExtra("jumpShop", true);
                    mAcvitity.setResult(Activity.RESULT_OK, intent);
                    mAcvitity.finish();
                }
            }
        });
        mTipsDialog.show();
        // Set after show, so dismissing the dialog in any other way still sends the same result
        // and finishes the activity.
        mTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent();
                intent.putExtra("errorMsg", errorMsg);
                intent.putExtra("jumpShop", true);
                mAcvitity.setResult(Activity.RESULT_OK, intent);
                mAcvitity.finish();
            }
        });
    }

    /**
     * Truncates toward zero rather than rounding, e.g. 12.349 -> 12.34, and -1.239 -> -1.23, once
     * the float error is rounded off (3% of 11 comes out as 0.32999999999999996 and stays 0.33).
     */
    public double parseTwoDecimal(double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so
        // 0.32999999999999996 is rounded at eight places to 0.33 before the two-place truncation.
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).setScale(2, RoundingMode.DOWN).doubleValue();
    }
}
