/*
 * Binds one camp order (QMallOrderCampVO) into a list row and handles the row's actions. initData
 * fills the texts, the image and the formatted total, then updateButtonStatus shows or hides each
 * action from the order's flags, lists and status code. onClick routes button taps to other
 * screens, closes or confirms the order on the server, or starts a repayment. A repayment runs
 * through payment(), then getPaymentInfoHandler, which picks the weixinPay path or the aliPay
 * path, then mPayHandler, which turns the aliPay outcome into a result screen. Server changes post
 * "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT" on RxBus, and buyServicePackageBackVO carries data from the
 * repayment response into the pay result.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.callelia.fitness.business.qmall.ui.my.order.CampOrderCommentActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderLogisticsInfoListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Locale;

import javax.inject.Inject;

/**
 * 训练营订单
 */
public class MyOrderCampViewHolder extends BaseRecyclerViewHolder<QMallOrderCampVO> {

    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.goods_name_text)
    TextView goodsNameText;
    @BindView(R.id.goods_price_text)
    TextView goodsPriceText;
    @BindView(R.id.goods_num_text)
    TextView goodsNumText;
    @BindView(R.id.createtime_text)
    TextView createTimeText;
    @BindView(R.id.pay_info_text)
    TextView payInfoText;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.express_text)
    TextView expressText;
    @BindView(R.id.comment_text)
    TextView commentText;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.payment_text)
    TextView paymentText;
    @BindView(R.id.confirm_order_text)
    TextView confirmOrderText;
    @BindView(R.id.menu_text)
    TextView menuText;


    /**
     * Created lazily by showProgressDialog on the first repayment, then reused for every later
     * one.
     */
    protected LogoLoadingView logoLoadingView;

    /**
     * Filled by the injection in the constructor and used only by confirmOrder; closeOrder and
     * repayment go through ApplicationEx's service helper instead.
     */
    @Inject
    QMallService qmallService;

    private Activity activity;

    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Collects the confirm-order subscription made in confirmOrder.
     */
    private RxManager mRxManager = new RxManager();

    /**
     * The activity must be a BaseActivity, or the cast below throws ClassCastException; injection
     * must run here so qmallService is ready before any click.
     */
    public MyOrderCampViewHolder(View itemView,Activity activity) {
        super(itemView);
        this.activity=activity;
        ((BaseActivity)this.activity).getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        orderNoText.setText(String.format("订单号：%s", item.getOrderNo()));
        orderStatusText.setText(item.getStatusInfo());
        // getStatusColor must be a string that Color.parseColor accepts, such as "#RRGGBB";
        // anything else makes it throw while binding.
        orderStatusText.setTextColor(Color.parseColor(item.getStatusColor()));
        StImageUtils.loadDefault(getContext(), item.getItemPic(), viewImg);
        // Tapping the image opens redirectUri in the web view only when it is non-empty; otherwise
        // the tap does nothing.
        viewImg.setOnClickListener(v->{
           if(!StringUtils.isEmpty(item.getRedirectUri())){
               WebViewActivity.launchActivity(v.getContext(),item.getRedirectUri());
           }
        });
        goodsNameText.setText(item.getItemName());
        goodsPriceText.setText(String.format("￥%s", item.getItemPrice()));
        createTimeText.setText(item.getRecruitCycle());

        // Enlarges the integer part of the total: "199.5" splits on the regex-escaped dot into
        // ["199","5"] and becomes "<big>199</big>.5"; a value with no dot, or with more than one,
        // is left as it is.
        String amonutPrice = "" + item.getAmonutPrice();
        if(amonutPrice.contains(".")){
            String[] splitArr = amonutPrice.split("\\.");
            if(splitArr.length==2){
                amonutPrice = "<big>"+splitArr[0] +"</big>."+splitArr[1];
            }
        }
        // Html.fromHtml is what turns the <big> tag into larger text; %d requires getItemNum to be
        // an integer type, or String.format throws.
        payInfoText.setText(Html.fromHtml(String.format(Locale.CHINA, "共%d件商品 合计：￥%s（已优惠%s元）", item.getItemNum(),amonutPrice, item.getRebate())));
        
        // Rows are recycled, so each branch below sets VISIBLE and GONE explicitly and no state
        // from a previous order carries over.
        updateButtonStatus();
    }


    private void updateButtonStatus() {

        // canEvaluate takes priority over an existing evaluation id; with neither, the comment
        // button is hidden.
        if (item.isCanEvaluate()) {
            commentText.setText("去评论");
            commentText.setVisibility(View.VISIBLE);
        } else {
            if(!StringUtils.isEmpty(item.getCampEvaluateId())){
                commentText.setText("查看评论");
                commentText.setVisibility(View.VISIBLE);
            }else{
                commentText.setVisibility(View.GONE);
            }

        }

        if (item.isShare()) {
            shareText.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
        }

        if(item.getExpressList()!=null&&item.getExpressList().size()>0){
            expressText.setVisibility(View.VISIBLE);
        }else{
            expressText.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(v -> {
            OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), OrderDetailActivity.ORDER_TYPE_CAMP);
        });

        payLayout.setVisibility(View.GONE);
        if(item.getStatus().equals("A")){
            payLayout.setVisibility(View.VISIBLE);
        }

        if(item.getStatus().equals("H")){
            confirmOrderText.setVisibility(View.VISIBLE);
        }else{
            confirmOrderText.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(item.getMenuUrl())){
            menuText.setVisibility(View.VISIBLE);
        }else{
            menuText.setVisibility(View.GONE);
        }
    }

    /**
     * 继续支付
     */
    private void payment() {
        // Without an order number no spinner is shown and no request is sent.
        if (StringUtils.isEmpty(item.getOrderNo())) {
            return;
        }
        // The spinner stays up until one of getPaymentInfoHandler's callbacks dismisses it.
        showProgressDialog();
        ApplicationEx.getInstance().getServiceHelper().getQMallService().orderShopRePayment(item.getOrderNo(), getPaymentInfoHandler);
    }

    /**
     * Parses the repayment data and stores it in buyServicePackageBackVO so that mPayHandler can
     * reuse it. A valid WXAppVO takes the weixinPay path, but only if the app is installed.
     * Otherwise a non-empty payInfo takes the aliPay path, and if neither is present a timeout
     * toast is shown.
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {

        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            // The spinner is dismissed before this check, so it closes even when the activity is
            // finishing and the result is dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            buyServicePackageBackVO = JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);


            WXAppVO wxAppVO = buyServicePackageBackVO.getWxAppVO();
            buyServicePackageBackVO.setWxAppVO(wxAppVO);
            if (buyServicePackageBackVO.isValidWXAppVO()) {
                if (PayUtils.isWeixinInstalled(activity)) {//用户安装了微信
                    // The order number is stored in a static field of ApplicationEx because
                    // weixinPay receives only the WXAppVO.
                    ApplicationEx.coach_order_no = item.getOrderNo();
                    PayUtils.weixinPay(buyServicePackageBackVO.getWxAppVO());
                }
            } else {
                if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                    aliPay(buyServicePackageBackVO.getPayInfo());
                } else {
                    if (!buyServicePackageBackVO.isValidWXAppVO() && StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                        ToastUtil.show("订单超时，无法获取支付信息！");
                    }
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, String errorResponse) {
            super.onFailure(errorCode, errorMsg, errorResponse);
            dismissProgressDialog();
            // An empty error body ends here with no refresh and no toast; otherwise the list
            // refresh is posted and the message parsed from the body is shown.
            if(StringUtils.isEmpty(errorResponse))return;
            RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
            ToastUtil.show(Result.parse(errorResponse).getMsg());
        }
    };

    //支付宝部分
    private BuyServicePackageBackVO buyServicePackageBackVO;

    /**
     * PayUtils returns the outcome as a message with what == SDK_PAY_FLAG, which mPayHandler
     * receives.
     */
    private void aliPay(String orderInfo) {
        PayUtils.aliPay(activity, orderInfo, mPayHandler);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the holder. msg.obj
     * holds the raw result string that AliResult parses.
     */
    private Handler mPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayUtils.SDK_PAY_FLAG:
                    AliResult result = new AliResult((String) msg.obj);
                    String resultStatus = result.resultStatus;
                    String orderNo = result.orderNo;
                    LogUtils.d("===========", orderNo + "");
                    // On success the order number comes from the result when present and falls
                    // back to this row's order; the type is set to campType and showPage to true
                    // before the result screen opens.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付宝支付成功
                        if (StringUtils.isEmpty(orderNo)) {
                            orderNo = item.getOrderNo();
                        }
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        buyServicePackageBackVO.setOrderNum(orderNo);
                        buyServicePackageBackVO.setPayResult("success");
                        buyServicePackageBackVO.setType(ApplicationEx.campType);
                        buyServicePackageBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);
                    } else {
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        // "9000"交易成功  "8000"等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            //等待支付结果
                            buyServicePackageBackVO.setPayResult("wait");
                        } else {
                            //支付失败
                            buyServicePackageBackVO.setPayResult("fail");
                        }
                        // The non-success path always uses this row's order number and does not
                        // set a type or showPage.
                        buyServicePackageBackVO.setOrderNum(item.getOrderNo());
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);
                    }
                    break;
                // Any other what value is ignored.
                case 2:
                    ToastUtil.show("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Any exception is printed and swallowed, so a dialog failure does not stop the request that
     * payment() sends next; the isShowing check prevents a second show.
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
     * Does nothing when no view was ever created or it is already hidden.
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


    @OnClick({R.id.cancle_order_text,R.id.menu_text,
            R.id.share_text, R.id.express_text, R.id.payment_text, R.id.comment_text, R.id.confirm_order_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_order_text:
                // A successful close posts the refresh event; a failure shows errorMsg and still
                // posts the refresh, so listeners reload either way.
                ApplicationEx.getInstance().getServiceHelper().getQMallService().closeOrder(item.getOrderNo(), new ValidationHttpResponseHandler() {

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if(result.OK()){
                            RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, String errorResponse) {
                        super.onFailure(errorCode, errorMsg, errorResponse);
                        // The concatenation shows the text "null" when errorMsg is null instead of
                        // passing null to the toast.
                        ToastUtil.show(""+errorMsg);
                        RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                    }
                });
                break;
            case R.id.menu_text:
                if(!StringUtils.isEmpty(item.getMenuUrl())){
                    WebViewActivity.launchActivity(getContext(),item.getMenuUrl());
                }
                break;
            case R.id.payment_text:
                payment();
                break;
            case R.id.share_text:
                QMallShareActivity.launchActivity(getContext());
                break;
            case R.id.express_text:
                MyOrderLogisticsInfoListActivity.launchActivity(view.getContext(),item.getExpressList(),item.getBuyDate());
                break;
            case R.id.comment_text:
                // A comment URL from the server is preferred and gets the user fields appended;
                // without one, the comment screen opens with the whole item.
                if(!StringUtils.isEmpty(item.getCampEvaluateUrl())){
                    WebViewActivity.launchActivity(getContext(),addUrlSuffix(item.getCampEvaluateUrl()));
                }else{
                    CampOrderCommentActivity.launchActivity(getContext(), item);
                }
                break;
            case R.id.confirm_order_text:
                confirmOrder(item.getOrderNo());
                break;
        }
    }

    /**
     * 添加url后缀
     */
    private String addUrlSuffix(String url) {
        // Each parameter is prefixed with &, so the url must already carry a query. For example,
        // p?id=1 becomes p?id=1&nickname=..&customerId=..&sex=..&pic=.. with values taken as
        // UserModel returns them, each URL-encoded.
        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        // getCurrentUser must not return null. String.valueOf turns a null field into the text
        // "null" before it is encoded.
        String loadUrl = url + "&nickname=" + Uri.encode(String.valueOf(userModel.getNickName()));
        loadUrl = loadUrl + "&customerId=" + Uri.encode(String.valueOf(userModel.getServerId()));
        loadUrl = loadUrl + "&sex=" + Uri.encode(String.valueOf(userModel.getGender()));
        loadUrl = loadUrl + "&pic=" + Uri.encode(String.valueOf(userModel.getAvatarUrl()));
        LogUtils.d("添加后缀后的loadUrl===",loadUrl+"");
        return loadUrl;
    }

    /**
     * 确认收货
     */
    private void confirmOrder(String orderno){
        // The dialog is kept in a field so its own listener can close it. Both buttons null the
        // field, so a later confirmOrder builds a fresh dialog.
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(activity, null, "确认已收到商品吗？", "确认收货", "未收货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn://确认收货点击事件
                        mCommonTipsDialog.close();
                        mCommonTipsDialog=null;
                        // The request sends the order number and the current server id; its
                        // subscription goes into mRxManager. Success posts the list refresh, and
                        // an error only shows a toast.
                        mRxManager.add(qmallService.confirmOrder(orderno, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
                            @Override
                            protected void responseOnNext(String s) {
                                RxBus.getDefault().post(true,"RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                            }

                            @Override
                            protected void responseOnError(int code, String msg) {
                               ToastUtil.show(""+msg);
                            }
                        }));
                        break;
                    case R.id.cancle_btn://未收货点击事件
                        mCommonTipsDialog.dismiss();
                        mCommonTipsDialog=null;
                        break;
                }
            }});
        mCommonTipsDialog.show();
    }
}
