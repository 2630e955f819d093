/*
 * Binds one shop order into a list row and handles the row's action buttons. initData fills in the
 * order number, status, product images and the totals line, then calls updateButtonStatus, which
 * shows or hides each button from the order's flags and status. Button clicks either open another
 * screen or call the mall service. Cancelling, confirming receipt and some failed repayments post
 * "RXBUS_REFRESH_ORDER_FRAGMENT" on RxBus so the list can reload. Repayment fetches payment info
 * and goes through weixinPay or aliPay; the aliPay result comes back on mPayHandler. The activity,
 * the last payment response, the dialog and the loading view are held in fields so the async
 * callbacks can share them.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderLogisticsInfoListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 订单item
 */
public class MyOrderViewHolder extends BaseRecyclerViewHolder<QMallOrderShopVO> {

    @BindView(R.id.goods_name_text)
    TextView goodsNameText;
    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;


    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.product_single_image_layout)
    RelativeLayout singleImageLayout;
    @BindView(R.id.product_image_container)
    LinearLayout imageContainer;
    @BindView(R.id.product_multi_image_layout)
    HorizontalScrollView multiImageLayout;
    @BindView(R.id.createtime_text)
    TextView createTimeText;
    @BindView(R.id.goods_price_text)
    TextView goodsPriceText;
    @BindView(R.id.goods_num_text)
    TextView goodsNumText;
    @BindView(R.id.pay_info_text)
    TextView payInfoText;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.payment_text)
    TextView paymentText;
    @BindView(R.id.confirm_order_text)
    TextView confirmOrderText;
    @BindView(R.id.express_text)
    TextView expressText;
    @BindView(R.id.group_text)
    TextView groupText;
    @BindView(R.id.group_sign_text)
    TextView groupSignText;
    @BindView(R.id.comment_text)
    TextView commentText;
    @BindView(R.id.share_text)
    TextView shareText;


    /**
     * Used to show dialogs, to launch screens, and by the repayment callback to skip work once the
     * activity is finishing.
     */
    private Activity activity;

    /**
     * Injected in the constructor and used only by confirmOrder; cancel and repayment go through
     * ApplicationEx's service helper instead.
     */
    @Inject
    QMallService qmallService;
    /**
     * Holds the confirm-receipt subscription created in confirmOrder.
     */
    private RxManager mRxManager = new RxManager();

    /**
     * Filled from the repayment response, then reused (or created) by mPayHandler to carry the
     * order number and result to QMallPayResultActivity.
     */
    private BuyServicePackageBackVO buyServicePackageBackVO;

    /**
     * Assigned in confirmOrder and set back to null by either dialog button.
     */
    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Created on the first showProgressDialog call and reused for every later request from this
     * holder.
     */
    protected LogoLoadingView logoLoadingView;

    /**
     * The activity must be a BaseActivity, because it is cast to one so its component can inject
     * qmallService; any other Activity throws ClassCastException here.
     */
    public MyOrderViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        ((BaseActivity) activity).getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // item is the order bound by the base class. Every view is written on each bind, because
        // recycled rows otherwise keep the previous order's content.
        orderNoText.setText(String.format("订单号：%s", item.getOrderNo()));
        orderStatusText.setText(item.getStatusInfo());
        // getStatusColor() must be a color string that Color.parseColor accepts, such as
        // "#666666"; null or malformed text throws.
        orderStatusText.setTextColor(Color.parseColor(item.getStatusColor()));
        List<QmallOrderItemVO> qmallOrderItemVOList = item.getItems();
        // Only a list of two or more items uses the scroll strip. A null, empty or one-item list
        // takes the single-product branch.
        if (qmallOrderItemVOList != null && item.getItems().size() > 1) {//多商品时
            singleImageLayout.setVisibility(View.GONE);
            multiImageLayout.setVisibility(View.VISIBLE);
            // Removes the thumbnails added when this recycled row showed an earlier order;
            // otherwise they would pile up.
            imageContainer.removeAllViews();
            // Each thumbnail is 60dp square, with 6dp left and right margins and 12dp top and
            // bottom margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 60), DisplayUtils.dip2px(getContext(), 60));
            layoutParams.setMargins(DisplayUtils.dip2px(getContext(), 6),
                    DisplayUtils.dip2px(getContext(), 12),
                    DisplayUtils.dip2px(getContext(), 6),
                    DisplayUtils.dip2px(getContext(), 12));
            for (QmallOrderItemVO qmallOrderItemVO : qmallOrderItemVOList) {
                ImageView imageView = new ImageView(getContext());
                StImageUtils.loadDefault(getContext(), qmallOrderItemVO.getItemPic(), imageView);
                // The lambda reads the holder's item field when clicked, so it always opens the
                // order currently bound to the row.
                imageView.setOnClickListener(v -> OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), OrderDetailActivity.ORDER_TYPE_SHOP));
                imageContainer.addView(imageView, layoutParams);
            }
        } else {//单商品时
            singleImageLayout.setVisibility(View.VISIBLE);
            multiImageLayout.setVisibility(View.GONE);
            if (!Utils.isListEmpty(qmallOrderItemVOList)) {
                QmallOrderItemVO vmallOrderItemVO = qmallOrderItemVOList.get(0);
                if (vmallOrderItemVO != null) {
                    StImageUtils.loadDefault(getContext(), vmallOrderItemVO.getItemPic(), viewImg);
                    goodsNameText.setText(vmallOrderItemVO.getItemName());
                    goodsPriceText.setText(String.format("￥%s", vmallOrderItemVO.getItemPrice()));
                    goodsNumText.setText(String.format(Locale.CHINA, "x%d", vmallOrderItemVO.getItemNum()));
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the attributes with "、" and a trailing separator, e.g. ["红","XL"]
                    // becomes "红、XL、".
                    for (String attribute : vmallOrderItemVO.getAttributes()) {
                        stringBuilder.append(attribute + "、");
                    }
                    // The view named for a creation time shows the joined attribute list here;
                    // substring drops the final "、", giving "红、XL", and an empty list gives "".
                    createTimeText.setText(StringUtils.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                    viewImg.setOnClickListener(v -> OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), OrderDetailActivity.ORDER_TYPE_SHOP));
                }
            } else {
                // With no items, the single-product views are blanked so a recycled row shows
                // nothing from its previous order.
                viewImg.setImageDrawable(null);
                goodsNameText.setText("");
                goodsPriceText.setText("");
                goodsNumText.setText("");
                createTimeText.setText("");
            }
        }
        // Enlarges the integer part of the total through HTML, e.g. "128.5" splits into
        // ["128","5"] and becomes "<big>128</big>.5". A value without exactly one dot stays plain.
        String amount = item.getAmonutPrice() + "";
        if (amount.contains(".")) {
            String[] splits = amount.split("\\.");
            if (splits.length == 2) {
                amount = "<big>" + splits[0] + "</big>." + splits[1];
            }
        }
        // Html.fromHtml turns the <big> tag into styled text; the template fills in the item
        // count, the total and the rebate.
        payInfoText.setText(Html.fromHtml(String.format(Locale.CHINA,
                "共%d件商品 合计：￥%s（已优惠%s元）", item.getCount(), amount, item.getRebate())));

        if (item.getExpressList() != null && item.getExpressList().size() > 0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }

        updateButtonStatus();
    }

    /**
     * Each button gets an explicit visibility on every bind, because recycled views keep whatever
     * state the last order left.
     */
    private void updateButtonStatus() {
        //评论按钮的优先级为： 去评论>查看评论
        //展示去评论的逻辑
        if (item.isCanEvaluate()) {
            commentText.setText("去评论");
            commentText.setBackgroundResource(R.drawable.button_red_stroke);
            commentText.setTextColor(Color.parseColor("#ff508a"));
            commentText.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(item.getCampEvaluateId())) { //展示查看评论的逻辑
            commentText.setText("查看评论");
            commentText.setTextColor(Color.parseColor("#666666"));
            commentText.setBackgroundResource(R.drawable.button_white_selector);
            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.GONE);
        }

        //显示分享按钮的逻辑
        if (item.isShare()) {
            shareText.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
        }

        //显示查看物流的逻辑
        if (item.getExpressList() != null && item.getExpressList().size() > 0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }

        // Clicking the whole row opens the order detail for the item bound at click time.
        itemView.setOnClickListener(v -> OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), OrderDetailActivity.ORDER_TYPE_SHOP));

        // Reset first, so that only status "A" shows the pay layout; a row reused from an unpaid
        // order would otherwise keep it. getStatus() must be non-null, since equals is called on
        // it.
        payLayout.setVisibility(View.GONE);
        //未支付状态显示 取消订单，马上支付
        if (item.getStatus().equals("A")) {
            payLayout.setVisibility(View.VISIBLE);
        }

        //等待收货状态显示 确认订单
        if (item.getStatus().equals("H")) {
            confirmOrderText.setVisibility(View.VISIBLE);
        } else {
            confirmOrderText.setVisibility(View.GONE);
        }

        //判断是否是拼团商品逻辑
        if (item.getIsGroup() == 0) {
            // When getIsGroup() is 0 the group tag always shows; the group button is added only
            // when getGroupOrderStatus() is 2.
            groupSignText.setVisibility(View.VISIBLE);
            if (item.getGroupOrderStatus() == 2) {
                groupText.setVisibility(View.VISIBLE);
            } else {
                groupText.setVisibility(View.GONE);
            }
        } else {
            groupSignText.setVisibility(View.GONE);
            groupText.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife sends clicks from these seven view ids here, and v.getId() picks the action.
     */
    @OnClick({R.id.cancle_order_text, R.id.group_text,
            R.id.payment_text, R.id.confirm_order_text, R.id.express_text, R.id.comment_text, R.id.share_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_order_text:
                // The cancel request posts the refresh event on success and also on failure, after
                // toasting the error text, so the list reloads either way.
                ApplicationEx.getInstance().getServiceHelper().getQMallService().closeOrder(item.getOrderNo(), new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {
                            RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                        }
                    }

                    @Override
                    public void onFailure(int code, String throwable, String msg) {
                        super.onFailure(code, throwable, msg);
                        ToastUtil.show("" + throwable);
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                    }
                });
                break;

            case R.id.confirm_order_text:
                confirmOrder(item.getOrderNo());
                break;

            case R.id.payment_text:
                payment();
                break;

            case R.id.group_text:
                // Opens the group page in a web view only when a group URL exists; otherwise the
                // click does nothing.
                if (item != null && !StringUtils.isEmpty(item.getGroupUrl())) {
                    WebViewActivity.launchActivity(v.getContext(), item.getGroupUrl());
                }
                break;

            case R.id.express_text:
                // Passes the express list and purchase date on to the logistics screen.
                MyOrderLogisticsInfoListActivity.launchActivity(v.getContext(), item.getExpressList(), item.getBuyDate());
                break;

            case R.id.comment_text:
                // The click checks isCanEvaluate() first and then for an existing evaluation.
                // This matches the label order in updateButtonStatus.
                if (item.isCanEvaluate()) {
                    MallOrderCommentActivity.launchActivity(activity, item);
                } else if (!StringUtils.isEmpty(item.getCampEvaluateId())) {
                    OrderCommentShowActivity.launchActivity(activity, item.getOrderNo());
                }
                break;

            case R.id.share_text:
                QMallShareActivity.launchActivity(getContext());
                break;
        }
    }

    /**
     * Both dialog buttons share one listener, which switches on the clicked id. The request goes
     * out only from the confirm button.
     */
    private void confirmOrder(String orderno) {
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(activity, null,
                "确认已收到商品吗？", "确认收货", "未收货", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.cancle_btn:
                                mCommonTipsDialog.dismiss();
                                mCommonTipsDialog = null;
                                break;
                            case R.id.confirm_btn: {
                                // The dialog is closed and its field cleared before the request,
                                // so a slow response cannot act on the dialog.
                                mCommonTipsDialog.close();
                                mCommonTipsDialog = null;
                                // On success the list refresh is posted. On error only a toast is
                                // shown, with no refresh.
                                mRxManager.add(qmallService
                                        .confirmOrder(orderno,
                                                ApplicationEx.getInstance().getServerId())
                                        .subscribe(new ResponseSubscriber<String>() {
                                            @Override
                                            protected void responseOnNext(String string) {
                                                RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                                            }

                                            @Override
                                            protected void responseOnError(int code, String error) {
                                                ToastUtil.show("" + error);
                                            }
                                        }));
                            }
                        }
                    }
                });
        mCommonTipsDialog.show();
    }

    /**
     * 支付
     */
    private void payment() {
        // Returns before the loading view is shown, so an order without a number never leaves a
        // spinner open.
        if (StringUtils.isEmpty(item.getOrderNo())) {
            return;
        }

        showProgressDialog();
        // The same handler instance serves every repayment from this holder; it reads the current
        // item when the response arrives.
        ApplicationEx.getInstance().getServiceHelper().getQMallService().orderShopRePayment(item.getOrderNo(), getPaymentInfoHandler);
    }

    /**
     * Both callbacks dismiss the loading view first, so it closes whether or not the activity is
     * still alive.
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // result.getData() is parsed into the response object kept in the field, which
            // mPayHandler later reuses.
            buyServicePackageBackVO = JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);
            WXAppVO wxAppVO = buyServicePackageBackVO.getWxAppVO();
            buyServicePackageBackVO.setWxAppVO(wxAppVO);
            // A valid Weixin object goes to weixinPay only if Weixin is installed. If it is not
            // installed, this branch ends without paying and does not fall back to aliPay.
            if (buyServicePackageBackVO.isValidWXAppVO()) {
                if (PayUtils.isWeixinInstalled(activity)) {
                    // The order number is stored in a static on ApplicationEx before weixinPay;
                    // this class does not receive the Weixin result.
                    ApplicationEx.coach_order_no = item.getOrderNo();
                    PayUtils.weixinPay(buyServicePackageBackVO.getWxAppVO());
                }
            } else {
                // Without a valid Weixin object, a non-empty payInfo string goes to aliPay; with
                // neither, a timeout toast is shown.
                if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                    aliPay(buyServicePackageBackVO.getPayInfo());
                } else {
                    ToastUtil.show("订单超时，无法获取支付信息！");
                }
            }
        }

        @Override
        public void onFailure(int code, String throwable, String msg) {
            super.onFailure(code, throwable, msg);
            dismissProgressDialog();
            // An empty msg ends silently, with no refresh. Otherwise the list is refreshed and msg
            // is parsed as a Result so its message can be toasted.
            if (StringUtils.isEmpty(msg)) {
                return;
            }

            RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
            Result result = Result.parse(msg);
            ToastUtil.show(result.getMsg());
        }
    };

    private void aliPay(String aliPayInfo) {
        // PayUtils.aliPay is given mPayHandler; its outcome arrives as a message whose what is
        // SDK_PAY_FLAG and whose obj is the raw result string.
        PayUtils.aliPay(activity, aliPayInfo, mPayHandler);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * holder, so handleMessage runs on that thread.
     */
    private Handler mPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayUtils.SDK_PAY_FLAG: {
                    // AliResult splits the raw string into resultStatus and orderNo, which decide
                    // the branch and the order shown.
                    AliResult aliResult = new AliResult((String) msg.obj);
                    String resultStatus = aliResult.resultStatus;
                    String order_no = aliResult.orderNo;
                    LogUtils.d("===========", order_no + "");
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 跳转付款完成页面
                        order_no = StringUtils.isEmpty(order_no) ? item.getOrderNo() : order_no;
                        // The response field is null if no repayment response has been parsed yet;
                        // it is then created so the result screen still gets an object.
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        buyServicePackageBackVO.setOrderNum(order_no);
                        buyServicePackageBackVO.setPayResult("success");
                        // Only the success path sets the type from ApplicationEx.campType and sets
                        // showPage to true.
                        buyServicePackageBackVO.setType(ApplicationEx.campType);
                        buyServicePackageBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        if (TextUtils.equals(resultStatus, "8000")) {
                            buyServicePackageBackVO.setPayResult("wait");
                        } else {
                            buyServicePackageBackVO.setPayResult("fail");
                        }
                        // Failure and pending results always use the bound item's order number,
                        // not the one returned in the result string.
                        buyServicePackageBackVO.setOrderNum(item.getOrderNo());
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);
                    }
                    break;
                }

                case 2: {
                    ToastUtil.show("检查结果为：" + msg.obj);
                    break;
                }


            }
        }
    };


    /**
     * Shows the loading view only if it is not already showing, so repeated calls do not stack it.
     * Exceptions are printed and swallowed, so a display failure does not stop the repayment
     * request.
     */
    public void showProgressDialog() {
        try {
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(getContext());
            }
            if (!logoLoadingView.isShowing()) {
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a view that exists and is showing, so it is harmless to call before
     * showProgressDialog or twice.
     */
    public void dismissProgressDialog() {
        try {
            if (logoLoadingView != null && logoLoadingView.isShowing()) {
                logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
