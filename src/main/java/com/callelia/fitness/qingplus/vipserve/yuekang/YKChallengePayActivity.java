/*
 * Screen for paying a deposit on one item, identified by the itemId and body extras that
 * lauchActivity passes in. On init it asks the server for that item's order info and fills in the
 * icon, name, price, phone and WeChat fields. Tapping join checks the form and opens a pay-method
 * popup. The popup's choice comes back through onDataUpdate, which sets payType and calls
 * buyServicePackage to place the order. A positive price then goes to Alipay (with results sent to
 * mPayHandler) or to WeChat Pay, while any other price opens the result screen at once; orderNo,
 * subscribeCourseBackVO and isPaying carry state between these steps, and several static
 * ApplicationEx fields are also set.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements ClassObserver so that onDataUpdate receives the pay-method events; it registers in
 * init and is removed in onDestroy.
 */
public class YKChallengePayActivity extends BaseActivity implements ClassObserver {

    @BindView(R.id.yk_challenge_pay_item_icon_iv)
    ImageView yk_challenge_pay_item_icon_iv;
    @BindView(R.id.yk_challenge_pay_item_name_tv)
    TextView yk_challenge_pay_item_name_tv;
    @BindView(R.id.yk_challenge_pay_item_price_tv)
    TextView yk_challenge_pay_item_price_tv;
    @BindView(R.id.yk_challenge_pay_phone_et)
    EditText yk_challenge_pay_phone_et;
    @BindView(R.id.yk_challenge_pay_wexin_et)
    EditText yk_challenge_pay_wexin_et;
    @BindView(R.id.yk_challenge_pay_checkbox_accept)
    CheckBox yk_challenge_pay_checkbox_accept;
    @BindView(R.id.yk_challenge_pay_checkbox_accept_tv)
    TextView yk_challenge_pay_checkbox_accept_tv;
    @BindView(R.id.yk_challenge_pay_rule_tv)
    TextView yk_challenge_pay_rule_tv;
    @BindView(R.id.yk_challenge_pay_join_btn)
    Button yk_challenge_pay_join_btn;

    @Inject
    VipServeService vipServeService;

    private ShoppingPayOrderInfoVO mPayOrderInfoVO;

    private UserModel userModel;

    /**
     * Payment method code sent to the server: "Z" takes the Alipay path and "W" the WeChat path.
     * It starts as "Z", so buy passes 1 to the popup until a WeChat choice switches it to "W".
     */
    public String payType = "Z";

    /**
     * Order number from the last successful payBuyItems response; mPayHandler falls back to it
     * when the Alipay result carries no order number.
     */
    public String orderNo;

    /**
     * Last order response, reused by mPayHandler to build the result screen, or created fresh
     * there if it is still null.
     */
    private BuyServicePackageBackVO subscribeCourseBackVO;

    /**
     * Stops buyServicePackage from sending a second order while one request is in flight; both the
     * success branch and the error branch clear it.
     */
    private boolean isPaying = false;

    private PayOrderUserInfoVO userInfoVO;

    private String itemId;

    private String body;

    /**
     * Single-entry item list built in initPayInfo and sent both to getPayOrderInfo and, as shop
     * items, to payBuyItems; it stays null until init finds extras.
     */
    private List<Map<String, Object>> items;


    /**
     * Starts the screen with the item id and body as extras under the same keys that init reads
     * back; without extras no order info is loaded.
     */
    public static void lauchActivity(String itemId, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("body", body);
        ActivityUtils.startActivity(bundle, YKChallengePayActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("支付押金");

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // RxBus and ClassConcrete registration is undone in onDestroy. Injection must run before
        // initPayInfo, because that method uses vipServeService.
        super.init(savedInstanceState);

        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);

        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("itemId");
            body = bundle.getString("body");

            // userModel is set only when extras are present, and buyServicePackage dereferences
            // it.
            userModel = applicationEx.getCurrentUser();

            initPayInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yk_challenge_pay;
    }

    @OnClick({R.id.yk_challenge_pay_checkbox_accept_tv, R.id.yk_challenge_pay_rule_tv, R.id.yk_challenge_pay_join_btn})
    public void onClick(View view) {
        // Routes the three bound views: the agreement text opens a web page, the rule text opens
        // YueKangRuleActivity, and the join button starts buy.
        switch (view.getId()) {
            case R.id.yk_challenge_pay_checkbox_accept_tv:
                WebViewActivity.launchActivity(YKChallengePayActivity.this, "https://m.fitnessvendor.example/html/activity/V6/views/light-protocol.html");
                break;
            case R.id.yk_challenge_pay_rule_tv:
                ActivityUtils.startActivity(YueKangRuleActivity.class);
                break;
            case R.id.yk_challenge_pay_join_btn:
                buy();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters from both event sources before super.onDestroy and resets the static WeChat
        // paying flag.
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);

        ApplicationEx.isWeixinPaying = false;

        // The map entry under mQMallPayActivityStr is cleared only while the activity stored there
        // is not finishing.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) != null && !ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr).isFinishing()) {
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
        }
        super.onDestroy();
    }

    @Override
    public void postDataUpdate(Object event) {

    }

    @Override
    public boolean onDataUpdate(Object event) {
        // Only the two pay-method event types are handled; other types are ignored and false is
        // always returned. If PayUtils reports that WeChat is not installed, nothing happens and
        // payType keeps its old value.
        switch (((EventBean) event).getType()) {
            // Alipay selected in the pay popup
            case 264:
                payType = "Z";
                buyServicePackage();
                break;
            // WeChat Pay selected in the pay popup
            case 265:
                if (PayUtils.isWeixinInstalled(YKChallengePayActivity.this)) {
                    payType = "W";
                    buyServicePackage();
                }
                break;
        }
        return false;
    }

    /**
     * 初始化支付信息
     */
    private void initPayInfo() {
        // Builds one item entry (count 1, itemType 0) for the passed itemId and requests its order
        // info; on error nothing happens and the fields stay empty.
        items = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("count", 1);
        map.put("itemType", 0);
        items.add(map);
        mRxManager.add(vipServeService.getPayOrderInfo(items, applicationEx.getAuthUserId(), body).subscribe(new ResponseSubscriber<ShoppingPayOrderInfoVO>() {
            @Override
            protected void responseOnNext(ShoppingPayOrderInfoVO shoppingPayOrderInfoVO) {
                mPayOrderInfoVO = shoppingPayOrderInfoVO;
                initPayView();
            }

            @Override
            protected void responseOnError(int code, String error) {

            }
        }));
    }

    /**
     * Only the first shop item is shown. An empty list returns early and leaves the price and
     * contact fields unset, and the name is the first attribute if there is one.
     */
    private void initPayView() {
        LogUtils.i(mPayOrderInfoVO);
        List<ShopItemListVO> shopItemListVOS = mPayOrderInfoVO.getShopItemList();
        LogUtils.i(shopItemListVOS);

        if (ObjectUtils.isEmpty(shopItemListVOS)) {
            return;
        }

        ShopItemListVO shopItemListVO = shopItemListVOS.get(0);
        StImageUtils.loadDefault(this, shopItemListVO.getIconUrl(), yk_challenge_pay_item_icon_iv);

        List<String> attributes = shopItemListVO.getAttributes();
        if (!ObjectUtils.isEmpty(attributes)) {
            yk_challenge_pay_item_name_tv.setText(attributes.get(0));
        }

        // Price is shown as received with a yuan prefix, e.g. a price of 9.9 displays as "¥ 9.9".
        yk_challenge_pay_item_price_tv.setText("¥ " + mPayOrderInfoVO.getPrice());

        yk_challenge_pay_phone_et.setText(mPayOrderInfoVO.getUserTel());
        yk_challenge_pay_wexin_et.setText(mPayOrderInfoVO.getUserQq());
    }


    private void buy() {
        if (!isCanBuy()) {
            return;
        }
        // After validation the popup gets 1 when payType is "Z" and 2 when it is "W"; the chosen
        // method comes back through onDataUpdate.
        if (payType.equals("Z")) {
            PaySelectPopWindow.showPayPopWindow(this, yk_challenge_pay_join_btn, 1);

        } else if (payType.equals("W")) {
            PaySelectPopWindow.showPayPopWindow(this, yk_challenge_pay_join_btn, 2);
        }

    }

    public boolean isCanBuy() {

        // Checks run in this order: agreement ticked, phone not empty, phone passes Utils.isPhone,
        // WeChat id free of Chinese, WeChat id at most 20 characters. The first failure shows a
        // toast and returns false.
        if (!yk_challenge_pay_checkbox_accept.isChecked()) {
            ToastUtils.showShort("《轻加悦轻习惯打卡用户协议》");
            return false;
        }
        String phone = yk_challenge_pay_phone_et.getText().toString().trim();
        String weChat = yk_challenge_pay_wexin_et.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请先填写您的手机号码");
            return false;
        }
        if (!Utils.isPhone(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        if (!StringUtils.isEmpty(weChat)) {
            if (Utils.isContainChinese(weChat)) {
                ToastUtils.showShort("微信号不能包含中文，请重新输入");
                return false;
            }
        }
        // An empty WeChat id passes here because its length is 0.
        if (weChat.length() > 20) {
            ToastUtils.showShort("微信号过长，请重新输入");
            return false;
        }
        return true;
    }




    public void buyServicePackage() {

        // userInfoVO is rebuilt on every call, before the isPaying check, with only the phone and
        // a non-empty WeChat id taken from the form.
        userInfoVO = new PayOrderUserInfoVO();

        userInfoVO.setUserPhone(yk_challenge_pay_phone_et.getText().toString().trim());
        // The WeChat id is stored in the QQ field, and only when it is not empty.
        if (!StringUtils.isEmpty(yk_challenge_pay_wexin_et.getText().toString().trim()))
            userInfoVO.setUserQq(yk_challenge_pay_wexin_et.getText().toString().trim());

        if (isPaying) {
            return;
        }
        isPaying = true;

        BuyShopServiceVO buyShopServiceVO = new BuyShopServiceVO();
        // The remaining user fields come from userModel, which init sets only when extras were
        // present.
        buyShopServiceVO.setUserId(userModel.getServerId());
        buyShopServiceVO.setUserName(userInfoVO.getUserName());
        buyShopServiceVO.setUserQq(userInfoVO.getUserQq());
        buyShopServiceVO.setUserAddress(userInfoVO.getUserAddress());
        buyShopServiceVO.setUserTel(userInfoVO.getUserPhone());
        buyShopServiceVO.setPayType(payType);
        buyShopServiceVO.setPaySystem("ANDROID");
        buyShopServiceVO.setChannel(QJAppInfoUtils.getAppCHChannel(applicationEx));
        buyShopServiceVO.setUserPic(userModel.getAvatarUrl());
        buyShopServiceVO.setUserSex(userModel.getGender());
        buyShopServiceVO.setUserCodeId(userModel.getServerCode());
        buyShopServiceVO.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
        buyShopServiceVO.setWeight(userModel.getCurrentWeight());
        buyShopServiceVO.setHeight(userModel.getHeight());
        buyShopServiceVO.setNickName(userModel.getNickName());
        buyShopServiceVO.setDistrict(userInfoVO.getDistrict());
        buyShopServiceVO.setShopItems(items);
        buyShopServiceVO.setBody(body);


        // Both response branches dismiss this dialog and clear isPaying.
        showProgressDialog();

        mRxManager.add(vipServeService.payBuyItems(buyShopServiceVO).subscribe(new ResponseSubscriber<BuyServicePackageBackVO>() {
            @Override
            protected void responseOnNext(BuyServicePackageBackVO vo) {
                YKChallengePayActivity.this.dismissProgressDialog();

                isPaying = false;

                subscribeCourseBackVO = vo;
                orderNo = subscribeCourseBackVO.getOrderNum();

                ApplicationEx.campType = 1;
                // The price is converted to Double. Above zero it goes to the chosen payment SDK,
                // e.g. 0.01; at 0 or below, payment is skipped and the order is marked successful
                // with order type NONE.
                if (Double.valueOf(subscribeCourseBackVO.getPrice()) > 0) {
                    ApplicationEx.isShowPage = subscribeCourseBackVO.isShowPage();
                    if (payType.equals("Z")) {
                        aliPay(subscribeCourseBackVO);
                    } else if (payType.equals("W")) {
                        // WeChat payment goes ahead only if the response carries a WXAppVO;
                        // otherwise nothing more happens on this screen. The order number and
                        // order type "S" are stored on ApplicationEx before weixinPay is called.
                        WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppVO();
                        if (wxAppVO != null) {
                            ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                            ApplicationEx.orderType = "S";
                            ApplicationEx.isShowPage = false;
                            PayUtils.weixinPay(wxAppVO);
                        }
                    }
                } else {
                    subscribeCourseBackVO.setOrderType("NONE");
                    subscribeCourseBackVO.setPayResult("success");
                    subscribeCourseBackVO.setType(ApplicationEx.campType);
                    QMallPayResultActivity.launchActivity(YKChallengePayActivity.this, subscribeCourseBackVO);
                }

            }

            @Override
            protected void responseOnError(int status, String message) {
                isPaying = false;
                dismissProgressDialog();

            }
        }));

    }


    /**
     * Hands the server's pay info and mPayHandler to PayUtils.aliPay, so the Alipay result arrives
     * as a message on that handler.
     */
    private void aliPay(final BuyServicePackageBackVO shopOrderVO) {
        ApplicationEx.isShowPage = shopOrderVO.isShowPage();

        PayUtils.aliPay(YKChallengePayActivity.this, shopOrderVO.getPayInfo(), mPayHandler);
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Alipay SDK pay result
                case 1:
                    // Parses the raw result string. Only status "9000" opens the result screen as
                    // a success, using the returned order number, or orderNo if that is empty; any
                    // other status shows a failure toast.
                    AliResult result = new AliResult((String) msg.obj);

                    String payStatus = result.resultStatus;
                    String outTradeNo = result.orderNo;
                    LogUtils.d("===========", outTradeNo + "");

                    if (TextUtils.equals(payStatus, "9000")) {
                        if (StringUtils.isEmpty(outTradeNo))
                            outTradeNo = orderNo;

                        if (subscribeCourseBackVO == null)
                            subscribeCourseBackVO = new BuyServicePackageBackVO();

                        subscribeCourseBackVO.setOrderNum(outTradeNo);
                        subscribeCourseBackVO.setPayResult("success");
                        QMallPayResultActivity.launchActivity(YKChallengePayActivity.this, subscribeCourseBackVO);
                    } else {
                        ToastUtils.showShort("支付失败，请重新支付");
                    }
                    break;
                // Alipay SDK check result
                case 2:
                    // Message type 2 shows the check result text as a toast.
                    ToastUtils.showShort("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }

    };
}
