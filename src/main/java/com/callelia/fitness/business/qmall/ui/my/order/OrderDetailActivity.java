/*
 * Shows one mall order's detail screen and lets the user pay, cancel or confirm receipt of that
 * order. init reads the order number and type from the launch extras, every onResume reloads the
 * order through the endpoint for that type, and the handler stores the parsed detail in detailVO
 * before bindBaseData fills the shared fields and hands off to the shop or camp binder. Successful
 * cancel and confirm calls reload the order and post an RxBus refresh event named after the order
 * type. Payment asks the server for pay data, then starts either the weixinPay or the aliPay path.
 * The aliPay result comes back through mPayHandler, which opens the pay result screen.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderDetailVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Holds the confirm-receipt subscription created in confirmOrder.
     */
    private RxManager mRxManager = new RxManager();

    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.createtime_text)
    TextView createtimeText;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.qq_text)
    TextView qqText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.order_item_layout)
    LinearLayout orderItemContainer;
    @BindView(R.id.delivery_money_text)
    TextView deliverMoneyText;
    @BindView(R.id.delivery_money_hint_text)
    TextView deliverMoneyHintText;
    @BindView(R.id.express_text)
    TextView expressText;
    @BindView(R.id.amount_price_text)
    TextView amountPriceText;
    @BindView(R.id.paytime_text)
    TextView payTimeText;
    @BindView(R.id.menu_text)
    TextView menuText;
    @BindView(R.id.close_time_text)
    TextView closeTimeText;
    @BindView(R.id.amount_price_sales_text)
    TextView amoutPriceSalesText;
    @BindView(R.id.order_status_imageview)
    ImageView orderStatusImageView;
    @BindView(R.id.order_pay_type_text)
    TextView orderPayTypeText;
    @BindView(R.id.delivery_text)
    TextView deliveryText;
    @BindView(R.id.receiving_text)
    TextView receivingText;
    @BindView(R.id.consultation_text)
    TextView consultationText;
    @BindView(R.id.timeInfo_text)
    TextView timeInfoText;

    @BindView(R.id.identity_text)
    TextView identityText;
    @BindView(R.id.confirm_order_text)
    TextView confirmOrderText;

    @Inject
    QMallService qmallService;

    @BindView(R.id.consultationInfo_layout)
    RelativeLayout consultationInfoLayout;
    @BindView(R.id.delivery_layout)
    RelativeLayout deliveryLayout;

    @BindView(R.id.pay_layout)
    LinearLayout payLayout;

    /**
     * Null until the first successful load. The click handlers check it before reading it, and
     * every bind method returns early while it is null.
     */
    QMallOrderDetailVO detailVO;


    private String orderNo;
    private int orderType;

    /**
     * The two order types pick the detail endpoint, the binder and the RxBus refresh event. The
     * switches elsewhere use the literals 0 and 1, which match these values.
     */
    public static final int ORDER_TYPE_SHOP = 0; //商品订单
    public static final int ORDER_TYPE_CAMP = 1;


    /**
     * Shared by the shop and camp detail requests in loadOrderInfo. Only a result whose OK() is
     * true replaces detailVO and rebinds. Any other result, or a failure, only closes the progress
     * dialog, so the screen keeps what it last showed.
     */
    private ValidationHttpResponseHandler loadOrderInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(com.callelia.fitness.api.Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                detailVO = QMallOrderDetailVO.parseObject(result.getData());
                bindBaseData();
            }

        }

        @Override
        public void onFailure(int statusCode, String content, String errorResponse) {
            super.onFailure(statusCode, content, errorResponse);
            dismissProgressDialog();
        }
    };

    /**
     * One handler and runnable pair serves both the payment countdown in bindBaseData and the
     * group countdown in groupBuyingView. Whichever starts later cancels the other, so at most one
     * countdown ticks at a time.
     */
    Handler countDownHandler;
    Runnable countDownRunnable;
    /**
     * Seconds left to pay. It is set from the order's closing time and decremented once per tick
     * by countDownRunnable.
     */
    int leftSeconds = 0;



    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单详情");
        mTitleBar.setRightText("联系客服");
        // The "联系客服" title action opens the customer service dialog through feedback().
        mTitleBar.setOnRightTextClickListener(clickedView -> {
            feedback();
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen here because confirmOrder uses the injected qmallService.
        getActivityComponent().inject(this);

        // If there are no extras, or a key is absent, orderType stays 0, which selects the shop
        // endpoint. In that case orderNo is null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderType = bundle.getInt("orderType");
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, not only the first time. This way the status is
        // fresh after coming back from the pay result or logistics screens.
        loadOrderInfo(orderNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_order_detail;
    }

    /**
     * One listener handles the payment, menu, logistics, group, confirm-receipt and cancel-order
     * views declared in the annotation.
     */
    @OnClick({R.id.payment_text, R.id.menu_text, R.id.express_text, R.id.group_text, R.id.confirm_order_text, R.id.cancle_order_text})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.group_text:
                // The group and menu links work only after a load has filled detailVO and the
                // order carries a non-empty URL. Otherwise the tap does nothing.
                if (detailVO != null && !StringUtils.isEmpty(detailVO.getGroupUrl())) {
                    WebViewActivity.launchActivity(this, detailVO.getGroupUrl());
                }
                break;
            case R.id.menu_text:
                if (detailVO != null && !StringUtils.isEmpty(detailVO.getMenuUrl())) {
                    WebViewActivity.launchActivity(this, detailVO.getMenuUrl());
                }
                break;
            case R.id.express_text:
                if (detailVO != null) {
                    // A missing or empty express list ends the click here. It matches
                    // bindBaseData, which hides this view in the same case.
                    if (detailVO.getExpressList() == null || detailVO.getExpressList().size() == 0) {
                        return;
                    } else {
                        MyOrderLogisticsInfoListActivity.launchActivity(view.getContext(), detailVO.getExpressList(), detailVO.getBuyDate());
                    }
                }
                break;
            case R.id.payment_text:
                payment();
                break;
            case R.id.confirm_order_text:
                confirmOrder(orderNo);
                break;
            case R.id.cancle_order_text:
                // Closes the order through the application's service helper rather than the
                // injected service. On success the screen reloads, so the pay layout and countdown
                // rebind from the new status.
                ApplicationEx.getInstance().getServiceHelper().getQMallService().closeOrder(orderNo, new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(com.callelia.fitness.api.Result result) {
                        super.onComplete(result);
                        if (result.OK()) {
                            loadOrderInfo(orderNo);
                            // The event name tells the matching order list page to refresh: the
                            // shop list for 0 and the camp list for 1.
                            switch (orderType){
                                case 0:
                                    RxBus.getDefault().post(true,"RXBUS_REFRESH_ORDER_FRAGMENT");
                                    break;

                                case 1:
                                    RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content, String errorResponse) {
                        super.onFailure(statusCode, content, errorResponse);
                        ToastUtil.show("" + content);
                    }
                });
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name, and every caller here passes that field.
     * Any orderType other than 0 or 1 sends no request.
     */
    public void loadOrderInfo(String orderNo) {
        showProgressDialog();
        switch (orderType) {
            case ORDER_TYPE_SHOP:
                applicationEx.getServiceHelper().getQMallService().getOrderShopDetailInfo(orderNo, loadOrderInfoHandler);
                break;
            case ORDER_TYPE_CAMP:
                applicationEx.getServiceHelper().getQMallService().getOrderCampDetailInfo(orderNo, loadOrderInfoHandler);
                break;
        }

    }

    /**
     * Fills the fields common to both order types, sets the visibility of the pay, confirm,
     * express and identity views from the loaded detail, and restarts the payment countdown. It
     * ends by dispatching to the binder for the order type. It is a no-op when nothing is loaded
     * or the activity is destroyed.
     */
    private void bindBaseData() {
        if (detailVO == null || isDestroy()) {
            return;
        }
        orderNoText.setText("订单编号：" + detailVO.getOrderNo());
        createtimeText.setText("下单时间：" + detailVO.getBuyDate());

        // The name, WeChat and address rows are hidden when their values are empty. This branch
        // does not set them back to visible.
        if (StringUtils.isEmpty(detailVO.getUserName())) {
            usernameText.setVisibility(View.GONE);
        } else {
            usernameText.setText("姓名：" + detailVO.getUserName());
        }
        phoneText.setText("电话：" + detailVO.getUserTel());

        orderStatusImageView.setBackgroundResource(detailVO.getStatusIcon());

        if (StringUtils.isEmpty(detailVO.getUserQq())) {
            qqText.setVisibility(View.GONE);
        } else {
            qqText.setText("微信：" + detailVO.getUserQq());
        }
        // The address row shows when either the district or the address is present. The two are
        // joined with no separator.
        if (StringUtils.isEmpty(detailVO.getDistrict()) && StringUtils.isEmpty(detailVO.getAddress())) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText("地址：" + detailVO.getDistrict() + detailVO.getAddress());
        }


        amoutPriceSalesText.setText("实付款:(已优惠" + detailVO.getRebate() + "元)");
        // Enlarges the whole-number part of the paid amount. For example, "128.50" splits into
        // "128" and "50" and becomes "<big>128</big>.50". A value with no dot, or more than one
        // dot, is shown unchanged.
        String paid = detailVO.getPaid() + "";
        if (paid.contains(".")) {
            String[] paids = paid.split("\\.");
            if (paids.length == 2) {
                paid = "<big>" + paids[0] + "</big>." + paids[1];
            }
        }
        amountPriceText.setText(Html.fromHtml("￥" + paid));


        if (StringUtils.isEmpty(detailVO.getPayTime())) {
            payTimeText.setVisibility(View.GONE);
        } else {
            payTimeText.setVisibility(View.VISIBLE);
            payTimeText.setText("成交时间：" + detailVO.getPayTime());
        }

        if (detailVO.getExpressList() != null && detailVO.getExpressList().size() > 0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }
        // The raw pay type code is mapped to display text by QMallContants.getPayInfo.
        if (!StringUtils.isEmpty(detailVO.getPayType())) {
            orderPayTypeText.setVisibility(View.VISIBLE);
            orderPayTypeText.setText("支付方式：" + QMallContants.getPayInfo(detailVO.getPayType()));
        } else {
            orderPayTypeText.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(detailVO.getIdentity())) {
            identityText.setVisibility(View.VISIBLE);
            identityText.setText("身份证号：" + detailVO.getIdentity());
        } else {
            identityText.setVisibility(View.GONE);
        }

        // The confirm-receipt button shows only when the status is "H".
        if (detailVO.getStatus().equals("H")) {
            confirmOrderText.setVisibility(View.VISIBLE);
        } else {
            confirmOrderText.setVisibility(View.GONE);
        }

        orderStatusText.setText("订单状态：" + detailVO.getStatusInfo());

        // The pay layout shows only when the status is "A". The countdown below is tied to the
        // same status.
        if (detailVO.getStatus().equals("A")) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }


        // bindBaseData runs after every reload (onResume, cancel, confirm). Without clearing
        // pending ticks here, an earlier runnable would keep running next to the new one and the
        // time would drop two seconds per second.
        if (countDownHandler != null)
            countDownHandler.removeCallbacksAndMessages(null);
        if (detailVO.getStatus().equals("A")) {
            // The closing time is read as a number of seconds. The close-time view is shown even
            // when that number is zero or less.
            leftSeconds = detailVO.getClosingTime();
            closeTimeText.setVisibility(View.VISIBLE);
            if (leftSeconds > 0) {
                if (countDownHandler != null && countDownRunnable != null) {
                    countDownHandler.removeCallbacks(countDownRunnable);
                }
                if (countDownHandler != null)
                    countDownHandler.removeCallbacksAndMessages(null);
                // A fresh handler and runnable replace the old pair. Only the new runnable is ever
                // posted.
                countDownHandler = new Handler();
                countDownRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The runnable decrements before it displays, so a closing time of 90
                        // first shows "01:29". After it shows "00:00" it posts once more, and on
                        // that run leftSeconds is 0, so the else branch closes the order.
                        if (leftSeconds > 0) {
                            --leftSeconds;
                            // If the status view is gone, the runnable returns without reposting,
                            // which ends the loop.
                            if (orderStatusText == null) {
                                return;
                            }
                            closeTimeText.setText("剩余支付时间：" + formatSeconds(leftSeconds));
                            countDownHandler.postDelayed(this, 1000);
                        } else {
                            // When time runs out, the order is shown as closed locally and the pay
                            // views are hidden. The list page refresh is posted without reloading
                            // this screen.
                            orderStatusText.setText("订单状态：" + "已关闭");
                            countDownHandler.removeCallbacks(this);
                            payLayout.setVisibility(View.GONE);
                            closeTimeText.setVisibility(View.GONE);

                            switch (orderType){
                                case 0:
                                    RxBus.getDefault().post(true,"RXBUS_REFRESH_ORDER_FRAGMENT");
                                    break;

                                case 1:
                                    RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                    break;
                            }
                        }
                    }
                };
                // The first tick runs right away rather than after a second, so the countdown text
                // appears at once.
                countDownHandler.post(countDownRunnable);
            } else {
                orderStatusText.setText("订单状态：" + detailVO.getStatusInfo());
            }
        } else {
            closeTimeText.setVisibility(View.GONE);
            orderStatusText.setText("订单状态：" + detailVO.getStatusInfo());
        }

        // Item rows and type-specific sections come last, after the shared status and countdown
        // state is set.
        switch (orderType) {
            case ORDER_TYPE_SHOP:
                bindOrderShopData();
                break;
            case ORDER_TYPE_CAMP:
                bindOrderCampData();
                break;
        }
    }

    /**
     * Seconds left for the group countdown. It is set from detailVO.getGroupTime() and decremented
     * per tick.
     */
    int groupTime = 0;


    @BindView(R.id.group_text)
    TextView groupText;
    @BindView(R.id.group_layout)
    LinearLayout groupLayout;


    @BindView(R.id.ungroup_schedule_imageview)
    ImageView ungroupScheduleImageView;

    @BindView(R.id.undeliver_schedule_imageview)
    ImageView undeliverScheduleImageView;

    @BindView(R.id.deliver_schedule_imageview)
    ImageView deliverScheduleImageView;

    @BindView(R.id.complete_schedule_imageview)
    ImageView completeScheduleImageView;

    @BindView(R.id.ungroup_schedule_text)
    TextView ungroupScheduleText;

    @BindView(R.id.undeliver_schedule_text)
    TextView undeliverScheduleText;

    @BindView(R.id.deliver_schedule_text)
    TextView deliverScheduleText;

    @BindView(R.id.complete_schedule_text)
    TextView completeScheduleText;

    /**
     * Each pair of line views is the connector between two neighbouring progress steps: 11 and 12
     * before the second step, 21 and 22 before the third, 31 and 32 before the last.
     */
    @BindView(R.id.group_schedule_line11)
    View groupScheduleLine11;
    @BindView(R.id.group_schedule_line12)
    View groupScheduleLine12;

    @BindView(R.id.group_schedule_line21)
    View groupScheduleLine21;


    @BindView(R.id.group_schedule_line22)
    View groupScheduleLine22;

    @BindView(R.id.group_schedule_line31)
    View groupScheduleLine31;
    @BindView(R.id.group_schedule_line32)
    View groupScheduleLine32;


    /**
     * Called only from bindOrderShopData, when the order is in the group schedule. It overwrites
     * the status text and icon with the group status. It starts the group countdown only for group
     * status 2 with time left, which replaces any payment countdown started in bindBaseData. It
     * then paints the four-step progress bar for the current group status.
     */
    private void groupBuyingView() {

        groupTime = detailVO.getGroupTime();
        orderStatusText.setText("订单状态：" + detailVO.getGroupStatusInfo());
        orderStatusImageView.setBackgroundResource(R.mipmap.shop_ic_send);
        // Other group statuses keep the status text and icon set above and do not start a
        // countdown.
        if (groupTime > 0 && detailVO.getGroupOrderStatus() == 2) {


            closeTimeText.setVisibility(View.VISIBLE);

            // Cancels whatever the shared handler holds, including a payment countdown started
            // moments earlier in bindBaseData.
            if (countDownHandler != null && countDownRunnable != null) {
                countDownHandler.removeCallbacks(countDownRunnable);
            }
            if (countDownHandler != null)
                countDownHandler.removeCallbacksAndMessages(null);
            countDownHandler = new Handler();
            countDownRunnable = new Runnable() {
                @Override
                public void run() {

                    if (groupTime > 0) {
                        --groupTime;
                        if (orderStatusText == null) {
                            return;
                        }
                        // Hours are included here. With 3725 seconds left after the decrement, the
                        // text embeds "01:02:05" and the group count from the order.
                        closeTimeText.setText("拼团订单需在" + formatSecondsWithHour(groupTime) + "内邀请" + detailVO.getGroupCount() + "位好友参团");
                        countDownHandler.postDelayed(this, 1000);
                    } else {
                        // At zero the group order is shown as closed, and the pay and group views
                        // are hidden. As with the payment countdown, only the list page is told to
                        // refresh.
                        orderStatusText.setText("订单状态：" + "已关闭");
                        orderStatusImageView.setBackgroundResource(R.mipmap.shop_ic_closed);
                        countDownHandler.removeCallbacks(this);
                        payLayout.setVisibility(View.GONE);
                        closeTimeText.setVisibility(View.GONE);
                        groupLayout.setVisibility(View.GONE);
                        groupText.setVisibility(View.GONE);
                        switch (orderType){
                            case 0:
                                RxBus.getDefault().post(true,"RXBUS_REFRESH_ORDER_FRAGMENT");
                                break;

                            case 1:
                                RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                break;
                        }
                    }

                }
            };
            countDownHandler.post(countDownRunnable);


        }
        switch (detailVO.getGroupOrderStatus()) {
            case 6://拼团成功
                orderStatusImageView.setBackgroundResource(R.mipmap.shop_ic_success);
                ungroupScheduleText.setTextColor(Color.parseColor("#333333"));
                undeliverScheduleText.setTextColor(Color.parseColor("#333333"));
                deliverScheduleText.setTextColor(Color.parseColor("#333333"));
                completeScheduleText.setTextColor(Color.parseColor("#ff508a"));
                completeScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                completeScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);
                ungroupScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                undeliverScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                deliverScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                completeScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);
                groupScheduleLine11.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine12.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine21.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine22.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine31.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine32.setBackgroundResource(R.color.colorPrimary);

                break;
            case 5://待收货
                ungroupScheduleText.setTextColor(Color.parseColor("#333333"));
                undeliverScheduleText.setTextColor(Color.parseColor("#333333"));
                deliverScheduleText.setTextColor(Color.parseColor("#ff508a"));
                completeScheduleText.setTextColor(Color.parseColor("#999999"));
                deliverScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                deliverScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);
                ungroupScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                undeliverScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                deliverScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);
                completeScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                groupScheduleLine11.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine12.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine21.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine22.setBackgroundResource(R.color.colorPrimary);
                break;
            case 4://待发货
                ungroupScheduleText.setTextColor(Color.parseColor("#333333"));
                undeliverScheduleText.setTextColor(Color.parseColor("#ff508a"));
                deliverScheduleText.setTextColor(Color.parseColor("#999999"));
                completeScheduleText.setTextColor(Color.parseColor("#999999"));
                undeliverScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                undeliverScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);
                ungroupScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                undeliverScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);
                deliverScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                completeScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                groupScheduleLine11.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine12.setBackgroundResource(R.color.colorPrimary);
                break;
            // Group status 2 is the first step. No connector is colored, since no earlier step is
            // done.
            case 2:
                ungroupScheduleText.setTextColor(Color.parseColor("#ff508a"));
                undeliverScheduleText.setTextColor(Color.parseColor("#999999"));
                deliverScheduleText.setTextColor(Color.parseColor("#999999"));
                completeScheduleText.setTextColor(Color.parseColor("#999999"));
                ungroupScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                ungroupScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);
                ungroupScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);
                undeliverScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                deliverScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                completeScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                break;

        }
    }

    /**
     * Camp orders have one line, built from the order's own fields rather than an item list. The
     * quantity is therefore fixed at "x1" and the delivery money rows are hidden. The menu link
     * shows only when the order has a menu URL.
     */
    private void bindOrderCampData() {
        if (detailVO == null || isDestroy()) {
            return;
        }
        deliverMoneyText.setVisibility(View.GONE);
        deliverMoneyHintText.setVisibility(View.GONE);
        orderItemContainer.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.qm_order_item_info, null, false);
        ImageView viewImg = view.findViewById(R.id.view_img);
        TextView goodsNameText = view.findViewById(R.id.goods_name_text);
        TextView goodsNumText = view.findViewById(R.id.goods_num_text);
        TextView goodsPriceText = view.findViewById(R.id.goods_price_text);
        TextView goodsRemarkText = view.findViewById(R.id.goods_remark_text);
        View bottomLineView = view.findViewById(R.id.bottom_line_view);
        StImageUtils.loadDefault(this, detailVO.getItemPic(), viewImg);
        goodsNameText.setText(detailVO.getItemName());
        goodsNumText.setText("x1");
        goodsPriceText.setText("￥" + detailVO.getPrice());
        // The remark lists each service item as name, "x", count. For example, two entries (A, 2)
        // and (B, 1) build "Ax2、Bx1、", and the trailing separator is cut below. An empty or
        // missing list clears the remark.
        if (detailVO.getServiceItemDto() != null && detailVO.getServiceItemDto().size() != 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < detailVO.getServiceItemDto().size(); i++) {
                sb.append(detailVO.getServiceItemDto().get(i).getItemName() + "x" + detailVO.getServiceItemDto().get(i).getCount() + "、");
            }
            // "、" is a single character, so dropping the last character removes exactly the final
            // separator.
            goodsRemarkText.setText(StringUtils.isEmpty(sb.toString()) ? "" : sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            goodsRemarkText.setText(null);
        }

        bottomLineView.setVisibility(View.GONE);
        // The lambda reads detailVO when tapped, not when bound. A later reload therefore changes
        // where the tap goes.
        view.setOnClickListener(clickedView -> {
            if (!StringUtils.isEmpty(detailVO.getRedirectUri())) {
                WebViewActivity.launchActivity(clickedView.getContext(), detailVO.getRedirectUri());
            }

        });
        orderItemContainer.addView(view);

        if (!StringUtils.isEmpty(detailVO.getMenuUrl())) {
            menuText.setVisibility(View.VISIBLE);
        } else {
            menuText.setVisibility(View.GONE);
        }
    }

    /**
     * Binds shop orders: delivery price, optional delivery and consultation rows, one row per
     * item, then the group section. The group section requires both isGroup equal to 0 and the
     * schedule status flag.
     */
    private void bindOrderShopData() {

        if (detailVO == null || isDestroy()) {
            return;
        }
        deliverMoneyText.setText(String.valueOf("￥" + detailVO.getDeliveryPrice()));
        // Camp type 3 reveals the delivery and consultation rows. Appending "" turns each value
        // into text, so a null shows as "null".
        if (detailVO.getCampType() == 3) {
            deliveryLayout.setVisibility(View.VISIBLE);
            consultationInfoLayout.setVisibility(View.VISIBLE);
            deliveryText.setText(detailVO.getDeliveryDate() + "");
            receivingText.setText(detailVO.getReceivingTime() + "");
            consultationText.setText(detailVO.getConsultationInfo() + "");
            timeInfoText.setText(detailVO.getTimeInfo() + "");
        }
        if (detailVO.getCampType() == 3) {
            deliveryLayout.setVisibility(View.VISIBLE);
            consultationInfoLayout.setVisibility(View.VISIBLE);
            deliveryText.setText(detailVO.getDeliveryDate() + "");
            receivingText.setText(detailVO.getReceivingTime() + "");
            consultationText.setText(detailVO.getConsultationInfo() + "");
            timeInfoText.setText(detailVO.getTimeInfo() + "");
        }

        // An empty or missing item list ends binding here, so neither the item rows nor the group
        // section are touched.
        if (Utils.isListEmpty(detailVO.getItems())) {
            return;
        }
        orderItemContainer.removeAllViews();
        // The container is cleared first, so a reload replaces the rows instead of appending a
        // second set.
        for (int i = 0; i < detailVO.getItems().size(); i++) {
            QmallOrderItemVO vo = detailVO.getItems().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.qm_order_item_info, null, false);
            ImageView viewImg = view.findViewById(R.id.view_img);
            TextView goodsNameText = view.findViewById(R.id.goods_name_text);
            TextView goodsTypeText = view.findViewById(R.id.goods_type_tv);
            TextView goodsNumText = view.findViewById(R.id.goods_num_text);
            TextView goodsPriceText = view.findViewById(R.id.goods_price_text);
            TextView goodsRemarkText = view.findViewById(R.id.goods_remark_text);
            TextView expressText = view.findViewById(R.id.express_text);
            TextView itemStatusText = (TextView) view.findViewById(R.id.item_status_text);
            View bottomLineView = view.findViewById(R.id.bottom_line_view);
            StImageUtils.loadDefault(this, vo.getItemPic(), viewImg);
            goodsNameText.setText(vo.getItemName());
            // The goods type label is hidden only for item type 0 and shown for any other type.
            if (vo.getItemType() == 0) {
                goodsTypeText.setVisibility(View.GONE);
            } else {
                goodsTypeText.setVisibility(View.VISIBLE);
            }
            goodsNumText.setText("x" + vo.getItemNum());
            goodsPriceText.setText("￥" + vo.getItemPrice());
            StringBuffer sb = new StringBuffer();
            // Attributes are joined with "、" in the same way as the camp remark. For example,
            // "Red", "L" becomes "Red、L".
            for (String s : vo.getAttributes()) {
                sb.append(s + "、");
            }
            goodsRemarkText.setText(StringUtils.isEmpty(sb.toString()) ? "" : sb.toString().substring(0, sb.toString().length() - 1));
            // The per-item status label shows only for item status "C". An empty status hides it.
            if (!StringUtils.isEmpty(vo.getItemStatus())) {
                if ("C".equals(vo.getItemStatus())) {
                    itemStatusText.setVisibility(View.VISIBLE);
                } else {
                    itemStatusText.setVisibility(View.GONE);
                }
            } else {
                itemStatusText.setVisibility(View.GONE);
            }
            // Only the last row loses its separator line, so rows stack without a trailing
            // divider.
            if (i == detailVO.getItems().size() - 1) {  //最后一项隐藏分隔线
                bottomLineView.setVisibility(View.GONE);
            }
            // vo is a fresh local on each pass, so each row opens its own item's redirect URI.
            view.setOnClickListener(clickedView -> {
                if (!StringUtils.isEmpty(vo.getRedirectUri())) {
                    WebViewActivity.launchActivity(clickedView.getContext(), vo.getRedirectUri());
                }

            });
            orderItemContainer.addView(view);
        }

        if (detailVO.getIsGroup() == 0 && detailVO.isScheduleStatus()) {
            groupLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(detailVO.getGroupUrl())) {
                groupText.setVisibility(View.VISIBLE);
            } else {
                groupText.setVisibility(View.GONE);
            }

            groupBuyingView();
        } else {
            groupLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Removing every pending callback stops either countdown from ticking into views after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Set when the confirm-receipt dialog is built and cleared to null when either button is
     * pressed.
     */
    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Handles the pay data request. It does not check result.OK() before parsing. The weixinPay
     * data is tried first, so when both kinds are present the aliPay string is ignored. When
     * neither is present the order is treated as timed out and reloaded, which rebinds its current
     * status.
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(com.callelia.fitness.api.Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            buyServicePackageBackVO = JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);
            if (buyServicePackageBackVO.isValidWXAppVO()) {
                // The order number is stored on the application before the weixinPay call, since
                // that result does not come back through this screen's handlers.
                ApplicationEx.coach_order_no = orderNo;
                PayUtils.weixinPay(buyServicePackageBackVO.getWxAppVO());

            } else if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                aliPay(buyServicePackageBackVO.getPayInfo());

            } else if (!buyServicePackageBackVO.isValidWXAppVO() && StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                ToastUtil.show("订单超时，无法获取支付信息！");
                loadOrderInfo(orderNo);
            }
        }

        @Override
        public void onFailure(int statusCode, String content, String errorResponse) {
            super.onFailure(statusCode, content, errorResponse);
            dismissProgressDialog();
            // A failure with no error body closes the dialog silently. Otherwise the server
            // message is shown, unless the activity is already destroyed.
            if (StringUtils.isEmpty(errorResponse)) {
                return;
            }
            Result result = Result.parse(errorResponse);
            if (isDestroy()) {
                return;
            }
            ToastUtil.show(result.getMsg());
        }
    };

    /**
     * Filled by the pay data response and reused by mPayHandler for the result screen. It is
     * created on demand when an aliPay result arrives and this field is still null.
     */
    private BuyServicePackageBackVO buyServicePackageBackVO;

    /**
     * Without an order number no request is made and no progress dialog is shown.
     */
    private void payment() {
        if (StringUtils.isEmpty(orderNo)) return;
        showProgressDialog();
        applicationEx.getServiceHelper().getQMallService().orderShopRePayment(orderNo, getPaymentInfoHandler);
    }

    /**
     * The aliPay result is delivered back to mPayHandler.
     */
    private void aliPay(String payInfo) {
        PayUtils.aliPay(this, payInfo, mPayHandler);
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity.
     * The pay callbacks therefore run there.
     */
    private Handler mPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            String resultStatus;
            String orderNum;
            switch (msg.what) {
                case PayUtils.SDK_PAY_FLAG:
                    AliResult payResult = new AliResult((String) msg.obj);
                    resultStatus = payResult.resultStatus;
                    orderNum = payResult.orderNo;
                    LogUtils.d("===========", "" + orderNum);
                    // resultStatus 为9000代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Falls back to this screen's order number when the pay result carries
                        // none.
                        if (StringUtils.isEmpty(orderNum)) {
                            orderNum = orderNo;
                        }
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        buyServicePackageBackVO.setOrderNum(orderNum);
                        buyServicePackageBackVO.setPayResult("success");
                        // The type comes from ApplicationEx.campType, not from this screen's
                        // orderType.
                        buyServicePackageBackVO.setType(ApplicationEx.campType);
                        buyServicePackageBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(OrderDetailActivity.this, buyServicePackageBackVO);
                    } else {
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        // Status "8000" is reported as "wait", and every other non-success status
                        // as "fail". Unlike the success branch, the order number here is always
                        // this screen's orderNo.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            buyServicePackageBackVO.setPayResult("wait");
                        } else {
                            buyServicePackageBackVO.setPayResult("fail");
                        }
                        buyServicePackageBackVO.setOrderNum(orderNo);
                        QMallPayResultActivity.launchActivity(OrderDetailActivity.this, buyServicePackageBackVO);
                    }
                    break;
                // Message code 2 only shows its payload as a toast.
                case 2:
                    ToastUtil.show("检查结果为：" + msg.obj);
                    break;
            }

        }
    };

    /**
     * Asks for confirmation first, and only the confirm button sends the request. On success the
     * screen reloads, so the confirm button disappears once the status is no longer "H", and the
     * list page for the order type is told to refresh.
     */
    private void confirmOrder(final String orderno) {
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, "确认已收到商品吗？", "确认收货", "未收货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancle_btn:
                        mCommonTipsDialog.dismiss();
                        mCommonTipsDialog = null;
                        break;
                    case R.id.confirm_btn:
                        mCommonTipsDialog.close();
                        mCommonTipsDialog = null;
                        // The call goes through the injected qmallService with the current server
                        // id. The subscription is kept in mRxManager.
                        mRxManager.add(qmallService.confirmOrder(orderno, ApplicationEx.getInstance().getServerId())
                                .subscribe(new ResponseSubscriber<String>() {

                                    @Override
                                    protected void responseOnNext(String response) {
                                        loadOrderInfo(orderNo);
                                        switch (orderType){
                                            case 0:
                                                RxBus.getDefault().post(true,"RXBUS_REFRESH_ORDER_FRAGMENT");
                                                break;

                                            case 1:
                                                RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                                break;
                                        }
                                    }

                                    @Override
                                    protected void responseOnError(int code, String message) {
                                        ToastUtil.show("" + message);
                                    }
                                }));
                        break;

                }
            }
        });
        mCommonTipsDialog.show();
    }

    /**
     * Formats seconds as minutes:seconds with no hour part. For example, 125 gives "02:05", 59
     * gives "00:59", and 4500 gives "75:00", since minutes do not wrap.
     */
    private String formatSeconds(int second) {
        int minute = second / 60;
        int secondRemainder = second % 60;
        return (minute < 10 ? (minute < 1 ? "00" : ("0" + minute)) : minute) +
                ":" +
                (secondRemainder < 10 ? ("0" + secondRemainder) : secondRemainder);
    }

    /**
     * Formats seconds as hours:minutes:seconds, each padded to two digits. For example, 3725 gives
     * hour 1, minute 125/60 = 2 and second 5, so "01:02:05". Hours above 99 print in full.
     */
    private String formatSecondsWithHour(int second) {

        StringBuffer stringBuffer = new StringBuffer();
        int hour = second / (3600);
        stringBuffer.append((hour < 10 ? "0" : "") + hour + ":");


        int minute = (second % (3600)) / (60);
        stringBuffer.append((minute < 10 ? "0" : "") + (minute + ":"));

        int seconds = second % (60);
        stringBuffer.append((seconds < 10 ? "0" : "") + seconds);

        return stringBuffer.toString();
    }


    private void feedback() {
        CustomServiceDialog dialog = new CustomServiceDialog(this);
        dialog.show();
    }


    /**
     * The extras keys here must match the ones init reads. orderType should be ORDER_TYPE_SHOP or
     * ORDER_TYPE_CAMP.
     */
    public static void launchActivity(Context context, String orderNo, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putInt("orderType", orderType);
        Utils.jumpUI(context, OrderDetailActivity.class, bundle);

    }
}
