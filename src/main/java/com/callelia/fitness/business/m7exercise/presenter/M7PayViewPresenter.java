/*
 * Runs the challenge checkout. getPayOrderInfo must succeed first: it stores payOrderInfoVO, and
 * the coupon, validation and buy methods all return early without it. buyServicePackage posts the
 * order with the chosen coupons, and pay then branches to free, Alipay or WeChat. The Alipay
 * result comes back through mPayHandler, while WeChat hands its state to static ApplicationEx
 * fields. The static fields isFromDetail and challengeBuyMode outlive this presenter and are read
 * by other screens.
 */
package com.callelia.fitness.business.m7exercise.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.m7exercise.remote.M7PayApi;
import com.callelia.fitness.business.m7exercise.view.M7PayView;
import com.callelia.fitness.business.m7exercise.vo.M7CounsByPhoneVO;
import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.EmptyLayout;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The challenge's pay screen: loads the order (item, price, deposit, profit, coupons), fetches the
 * coupons made for the phone number typed in, and places the order, paid with Alipay or WeChat.
 * A zero price counts as paid at once.
 */
public class M7PayViewPresenter {

    /** The launcher's isFromDetail ("0" from the plan's detail), read where the payment ends. */
    public static String isFromDetail;
    /** The last loaded order's type: 0 deposit challenge, 1 bought; M7OrderProcessActivity routes by it. */
    public static int challengeBuyMode = -1;

    private final M7PayView mView;
    private final M7PayActivity mAcvitity;
    /**
     * The mall service and the current user are both fixed when the presenter is built, so a user
     * change afterwards is not seen here.
     */
    private final IQMallService qmallService;
    private final UserModel userModel;

    /**
     * Sent to the server unchanged in buyServicePackage; the view may change it before buying.
     */
    public int isUseProfit = 1;
    public PayOrderUserInfoVO userInfoVO;
    public M7PayOrderInfoVO payOrderInfoVO;
    /**
     * Each coupon becomes an id-to-type entry when an order is placed; two coupons with the same
     * id collapse to one, and the later type wins.
     */
    public List<QMallCouponVO> couponsVOList = new ArrayList<>();
    public String itemId = "";
    public String orderNo;
    public String payType = "Z";//Z--支付宝 W--微信

    private String productId;
    private String orderFlag;
    private boolean isClockIn;
    /**
     * Blocks a second order while one is in flight; both the success and error callbacks clear it.
     */
    private boolean isPaying;
    /**
     * Set by pay so the Alipay handler can add the result to the order it placed; if it is still
     * null, the handler builds an empty one.
     */
    private BuyServicePackageBackVO backVO;

    /** PayUtils.aliPay posts the Alipay result here as what == 1. */
    private final Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the Alipay flag is handled; other messages on this handler are ignored.
            if (msg.what != PayUtils.SDK_PAY_FLAG) {
                return;
            }
            AliResult aliResult = new AliResult((String) msg.obj);
            if (backVO == null) {
                backVO = new BuyServicePackageBackVO();
            }
            // If the SDK result has no order number, the one saved by pay is used instead.
            backVO.setOrderNum(StringUtils.isEmpty(aliResult.orderNo) ? orderNo : aliResult.orderNo);
            backVO.setOrderFlag(orderFlag);
            backVO.setIsFromDetail(isFromDetail);
            // Only "9000" counts as success and "8000" as pending; any other status, including
            // empty, is shown as failed.
            if (TextUtils.equals(aliResult.resultStatus, "9000")) {
                backVO.setPayResult("success");
            } else if (TextUtils.equals(aliResult.resultStatus, "8000")) {
                backVO.setPayResult("wait");
            } else {
                backVO.setPayResult("fail");
            }
            QMallPayResultActivity.launchActivity(mAcvitity, backVO);
        }
    };

    public M7PayViewPresenter(M7PayView view, M7PayActivity activity, ApplicationEx app) {
        this.mView = view;
        this.mAcvitity = activity;
        this.qmallService = app.getServiceHelper().getQMallService();
        this.userModel = app.getCurrentUser();
    }

    public String getIsFromDetail() {
        return isFromDetail;
    }

    /**
     * 获取支付订单信息, for the item the screen was opened with.
     */
    public void getPayOrderInfo() {
        // The extras are read again on every call, including the retry from the error layout, and
        // the static isFromDetail is overwritten, so the most recent pay screen wins.
        Intent intent = mAcvitity.getIntent();
        itemId = intent.getStringExtra("itemId");
        productId = intent.getStringExtra("productId");
        orderFlag = intent.getStringExtra("orderFlag");
        isFromDetail = intent.getStringExtra("isFromDetail");
        isClockIn = intent.getBooleanExtra("isClockIn", false);
        mAcvitity.showProgressDialog();
        RxService.createApi(M7PayApi.class)
                .getPayOrderInfo(userModel.getServerId(), itemId, productId, orderFlag)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.<JsonObject>handleResult())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {
                        // A reply that arrives after the activity is gone is dropped without
                        // touching the dialog or the view.
                        if (mAcvitity.isDestroy()) {
                            return;
                        }
                        mAcvitity.dismissProgressDialog();
                        try {
                            // Gson's JsonObject is turned into text and parsed again with
                            // org.json, because M7PayOrderInfoVO.parse takes an org.json object.
                            payOrderInfoVO = M7PayOrderInfoVO.parse(new JSONObject(String.valueOf(data)));
                        } catch (JSONException e) {
                            mView.showToast("订单信息有误");
                            return;
                        }
                        // Set only after a successful parse; a malformed order leaves the previous
                        // mode in place.
                        challengeBuyMode = payOrderInfoVO.getType();
                        mView.updateViewData(payOrderInfoVO);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        if (mAcvitity.isDestroy()) {
                            return;
                        }
                        mAcvitity.dismissProgressDialog();
                        mView.showToast(msg + "");
                        mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        // Tapping the error layout runs the whole load again, intent extras
                        // included.
                        mAcvitity.mEmptyLayout.setOnLayoutClickListener(v -> getPayOrderInfo());
                    }
                });
    }

    /**
     * The order can be placed once it is loaded, a valid phone number is typed in and the
     * agreement is accepted.
     */
    public boolean isCanBuy() {
        if (payOrderInfoVO == null) {
            return false;
        }
        // Spaces around the number are trimmed before checking, and the same trimmed text is sent
        // with the order.
        String phone = mAcvitity.mUserPhoneEt.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || !Utils.isPhone(phone)) {
            mView.showToast("请输入正确的手机号码");
            return false;
        }
        if (!mAcvitity.mCheckBox.isChecked()) {
            mView.showToast("请先阅读并同意用户协议");
            return false;
        }
        return true;
    }

    /**
     * 下单并支付
     */
    public void buyServicePackage() {
        if (payOrderInfoVO == null || isPaying) {
            return;
        }
        Map<String, Integer> couponIds = new HashMap<>();
        for (QMallCouponVO coupon : couponsVOList) {
            couponIds.put(coupon.getId(), coupon.getType());
        }
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("userId", userModel.getServerId());
        json.put("itemId", itemId);
        json.put("productId", productId);
        json.put("orderFlag", orderFlag);
        json.put("userTel", mAcvitity.mUserPhoneEt.getText().toString().trim());
        json.put("userQq", mAcvitity.mUserQqEt.getText().toString().trim());
        // The coupon map is sent as a JSON string nested inside the body, for example a single
        // coupon 12 of type 1 gives {"12":1}.
        json.put("customerCouponsIds", JSON.toJSONString(couponIds));
        json.put("isUseProfit", isUseProfit);
        json.put("isClockIn", isClockIn);
        json.put("payType", payType);
        json.put("paySystem", "ANDROID");
        json.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        // The flag is raised only after the body is built, just before the request goes out.
        isPaying = true;
        mView.showProgressDialog("支付中");
        RxService.createApi(M7PayApi.class)
                .buy(RxService.toRequestBody(new JSONObject(json)))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.<BuyServicePackageBackVO>handleResult())
                .subscribe(new ResponseSubscriber<BuyServicePackageBackVO>() {
                    @Override
                    protected void responseOnNext(BuyServicePackageBackVO vo) {
                        isPaying = false;
                        mView.disProgressDialog();
                        if (vo != null) {
                            // A null reply ends quietly: the dialog is closed and no payment
                            // starts.
                            pay(vo);
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        isPaying = false;
                        mView.disProgressDialog();
                        mView.showToast(msg + "");
                    }
                });
    }

    private void pay(BuyServicePackageBackVO vo) {
        backVO = vo;
        // Kept so mPayHandler can still name the order if the Alipay result has no order number.
        orderNo = vo.getOrderNum();
        vo.setOrderFlag(orderFlag);
        vo.setIsFromDetail(isFromDetail);
        ApplicationEx.isShowPage = vo.isShowPage();
        // An empty or non-positive price skips payment entirely and opens the result screen as a
        // paid order of type NONE.
        if (StringUtils.isEmpty(vo.getPrice()) || Double.valueOf(vo.getPrice()) <= 0) {
            vo.setOrderType("NONE");
            vo.setPayResult("success");
            QMallPayResultActivity.launchActivity(mAcvitity, vo);
        } else if ("Z".equals(payType)) {
            // The Alipay SDK reports back by posting to mPayHandler, which then opens the result
            // screen.
            PayUtils.aliPay(mAcvitity, vo.getPayInfo(), mPayHandler);
        } else if ("W".equals(payType)) {
            WXAppVO wxAppVO = vo.getWxAppVO();
            if (wxAppVO != null) {
                // The WeChat result comes to WXPayEntryActivity, which reads these.
                ApplicationEx.coach_order_no = vo.getOrderNum();
                // These statics must be set before weixinPay, because the WeChat callback reads
                // them rather than anything on this presenter.
                ApplicationEx.orderFlag = orderFlag;
                ApplicationEx.isWeixinPaying = true;
                PayUtils.weixinPay(wxAppVO);
            }
        }
    }

    /**
     * 获取实际支付价格: type 1 takes couponPrice off once realPrice reaches minusPrice, type 2
     * always takes it off, type 3 is a discount in percent; a price never goes below 0.
     */
    public double getPayPrice(double realPrice, double minusPrice, double couponPrice, int type) {
        // Example: real 100, threshold 99, coupon 20 of type 1 gives 80; with real 50 the
        // threshold is not met and 50 is returned. Type 3 with 85 on 59.9 gives 0.85 × 59.9 =
        // 50.915, which truncates to 50.91.
        double price;
        if (type == 1) {
            if (realPrice >= minusPrice) {
                price = DoubleUtil.sub(realPrice, couponPrice);
                if (price >= 0) {
                    return price;
                }
                return 0;
            }
            return realPrice;
        } else if (type == 2) {
            price = DoubleUtil.sub(realPrice, couponPrice);
            return price >= 0 ? price : 0;
        } else if (type == 3) {
            // A type-3 rate of zero or less leaves the price unchanged instead of making it free.
            return couponPrice > 0 ? parseTwoDecimal(couponPrice / 100.0 * realPrice) : realPrice;
        }
        // Any type other than 1, 2 or 3 yields 0.
        return 0;
    }

    /**
     * 生成优惠券 for the phone number typed in.
     */
    public void getMsevenCouons(String phone) {
        if (payOrderInfoVO == null) {
            return;
        }
        // The dialog is closed in both callbacks, unless the activity has already been destroyed.
        mAcvitity.showProgressDialog();
        qmallService.getGenerateCoupons(new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (mAcvitity.isDestroy()) {
                    return;
                }
                mAcvitity.dismissProgressDialog();
                if (result.OK()) {
                    try {
                        M7CounsByPhoneVO vo = M7CounsByPhoneVO.parse(new JSONObject(result.getData()));
                        // The view gets the coupon count and the chosen-coupon map; a malformed
                        // reply is only logged, and the view keeps its old coupons.
                        mView.updateAllCouponsView(vo.getCustomerCouponsNum(), vo.getChooseCustomerCouponsMap());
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
        }, 1, null, userModel.getServerId(), phone, payOrderInfoVO.getPrice(),
                mAcvitity.mUserQqEt.getText().toString().trim(), itemId);
    }

    /**
     * Truncates toward zero, e.g. 12.349 gives 12.34, once the float error is rounded off (3% of 11
     * comes out as 0.32999999999999996 and stays 0.33).
     */
    public double parseTwoDecimal(double value) {
        // BigDecimal.valueOf goes through the double's shortest text form. Rounding half-up to 8
        // places first removes binary noise, so rounding down to 2 places then cuts only real
        // digits.
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).setScale(2, RoundingMode.DOWN).doubleValue();
    }
}
