package com.callelia.fitness.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.community.EditorRecommendHistoryActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitBindSuccessActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitHelper;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.business.qmall.common.webview.QMallPhotoActivity;
import com.callelia.fitness.business.qmall.ui.SuccessfulCaseActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.business.thin.FreeChallengeActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJQiyuUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.vipserve.CustomServeActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class WebViewEventClient extends WebViewClient {

    /**
     * Route keys below are matched with String.contains against the decoded custom URL, so a key
     * found anywhere in the path or query selects its branch, and the branch order in event
     * decides which key wins when several occur.
     */
    public static final String Goto_Show_Page="gotoshowpage?flag=";

    public static final String ORDERLIST="orderlist";

    //H5页面商城客服入口路径
    public static final String MallKEFU="jumpService";

    //下单单据，跳转页面
    public static final String MEISHIBAOCONFIRM = "meiShiBaoPayConfirm";
    public static final String USER_ZONG = "userZone";

    public static final String ALL_CAMP="allcamp";

    public static final String ALL_CAMP_SHARE = "campShare";

    //按类型显示案例
    public static final String ALL_EXAMPLE = "allExample";

    //自由挑战
    public static final String FREE_CHALLENGE = "freeChallenge";

    //购买营地
    public static final String CAMP_BUY="campBuy";
    public static final String FREE_CHALLENGE_START = "freeChallengeStart";

    public static final String OPEN_CHALLENGE = "openChallenge";

    public static final String FILL_CAMP_INFO_WRITE="fillcampinfo";

    public static final String FILL_CAMP_INFO_COMPETE="fillCampInfoComplete";

    public static final String FILL_CAMP_CONSULT = "campConsult";

    public static final String FILL_CAMP_GET_NOTE_BY_ID = "getnoteandcommbyid";

    public static final String FILL_FINISH_QM_INFO = "finishFillQMInfo";

    public static final String FILL_SHOW_SHOPPING_CART = "shoppingCart";

    public static final String FILL_SHOW_QYX = "qingYouXuan";

    private final static String COPY_CLICK = "copy?coupon=";

    public static final String JUMP_WALKING = "walking";
    public static final String JUMP_RUNNING = "running";

    public static final String ADD_TEACHER = "addTeacher";
    public static final String SEE_TEACHER = "seeTeacher";

    public static final String TEL = "tel";

    //抽奖信息
    public final static String LOTTERY_INFO = "lotteryinfo";

    /**
     * 分享营地邀请码跳转url
     */
    public static final String SHARE_CAMP_INVITE_SINA = "camp_invite_share_sina";

    public static final String SHARE_CAMP_INVITE_WEIXIN = "camp_invite_share_weixin";

    public static final String SHARE_CAMP_INVITE_CIRCLE = "camp_invite_share_circle";

    public static final String SHARE_CAMP_INVITE_QQ = "camp_invite_share_qq";

    public static final String SHARE_CAMP_INVITE_QZONE = "camp_invite_share_qzone";

    /**
     * 渠道上的精英案例
     */
    public static final String SUCCESSFUL_CASE_TYPE = "showfeaturedcases";

    /**
     * 商城返回首页
     */
    public static final String Mall = "mall";

    /**
     * 帮助界面返回时回到商城主页
     */
    public static final String HELP_BACK = "help_back";

    /**
     * Hosting screen used for every launch, dialog, toast and finish; event and the handlers use
     * it without a null check, so it must be set before navigation starts.
     */
    private Activity activity;

    /**
     * Written only when an http(s) link passes Alipay interception, yet read at the end of every
     * shouldOverrideUrlLoading call, so a result left by an earlier navigation can decide how a
     * later, unrelated URL is treated.
     */
    WebView.HitTestResult hitTestResult;

    public WebViewEventClient(Activity activity) {
        this.activity = activity;
    }

    public String event(View view, String url) {
        LogUtils.i(" WebViewEventClient url=============>",url);

        if(url.contains("fitness://")) {

            //分享参数从原始url中解析
            String rawUrl = url;

            url = url.replace("fitness://", "");

            //解码
            url = UrlParseUtils.decodeUrl(url);


            // When parsing yields no map the login gate is skipped; with islogin=0 and no
            // logged-in user, event returns "" before any route runs, so the link is swallowed.
            Map<String,String> params = UrlParseUtils.URLRequest(url);
            if(params != null) {
                //需要登陆时走此段代码
                if(params.containsKey("islogin")) {
                    //0:未登陆跳登陆 1.不作处理
                    if(String.valueOf(0).equals(params.get("islogin"))) {
                        if (!Utils.isLogin(activity)) {
                            return "";
                        }
                    }
                }
            }

            // First matching branch wins; campBuy is tested before allcamp, and
            // fillCampInfoComplete before fillcampinfo, so the longer or more specific keys take
            // priority.
            if(url.contains(Goto_Show_Page)){
                parseGotoUrl(activity,url);
            }else if(url.contains(CAMP_BUY)){
                // Without a logged-in user nothing happens here, but event still returns "" so the
                // WebView does not load the link.
                if(Utils.isLogin(activity)) {
                    //调用商城接口支付营地费用
                    buyCamp(activity, url);
                }
            }else if(url.contains(ALL_CAMP)){
                //查看全部营地
                showAllCampByTag(url);
            }else if(url.contains(ALL_EXAMPLE)){
                //根据类型显示
                showCaseByType(url);
            }else if(url.contains(SUCCESSFUL_CASE_TYPE)){
                //渠道和企业精英案例
                showSuccessfulCaseByType(url);
            }else if(url.contains(ALL_CAMP_SHARE)){
                //跳转到营地分享好友赠券分享页面
                Utils.jumpUI(activity,QMallShareActivity.class,false,false);
            }else if (url.contains(SHARE_CAMP_INVITE_SINA)){
                //分享营地邀请码
                showShareCampInvite(rawUrl,SHARE_MEDIA.SINA);
            }else if (url.contains(SHARE_CAMP_INVITE_WEIXIN)){
                showShareCampInvite(rawUrl,SHARE_MEDIA.WEIXIN);
            }else if (url.contains(SHARE_CAMP_INVITE_CIRCLE)){
                showShareCampInvite(rawUrl,SHARE_MEDIA.WEIXIN_CIRCLE);
            }else if (url.contains(SHARE_CAMP_INVITE_QQ)){
                showShareCampInvite(rawUrl,SHARE_MEDIA.QQ);
            }else if (url.contains(SHARE_CAMP_INVITE_QZONE)){
                showShareCampInvite(rawUrl,SHARE_MEDIA.QZONE);
            }else if(url.contains(FILL_CAMP_INFO_COMPETE)){
                //点击获取拍摄环境完成图片
                completeInfo(activity,url);
            }else if(url.contains(FILL_CAMP_INFO_WRITE)) {
                //点击去填写相关信息（初复诊信息等）
                writeCampInfo(activity, url);
            }else if(url.contains(FILL_CAMP_CONSULT)) {
                // The consult route only closes the current page and opens nothing.
                activity.finish();
            }else if(url.contains(FILL_CAMP_GET_NOTE_BY_ID)) {
                showNoteById(activity, url);
            } else if(url.contains(FILL_SHOW_SHOPPING_CART)){
                if(Utils.isLogin(activity)){
                    // The shared flag is set before the jump so it is already true when the
                    // shopping-cart screen starts.
                    QMallContants.isShoppingCartFromH5 = true;
                    Utils.jumpUI(activity,QMallShoppingCartActivity.class,false,false);
                }
            }else if(url.contains(FILL_SHOW_QYX)){
                // If a live mall main screen is registered in the shared map, finishing this page
                // returns to it; otherwise a mall H5 URL is built from the current user's server
                // id, code and nickname and opened in a new WebViewActivity, or a warning toast is
                // shown when nobody is logged in.
                if((QMallContants.mQMallMainActmap != null)&&(QMallContants.mQMallMainActmap.get(QMallContants.mQMallMainActStr)!=null)&&
                        (!QMallContants.mQMallMainActmap.get(QMallContants.mQMallMainActStr).isFinishing())) {
                    activity.finish();
                }else{
                    if(Utils.isLogin()) {
                        String webViewUrl = ApplicationEx.getInstance().getServiceHelper().getQMallService().getQmallShoppingH5(
                                ApplicationEx.getInstance().getCurrentUser().getServerId(),
                                ApplicationEx.getInstance().getCurrentUser().getServerCode(),
                                ApplicationEx.getInstance().getCurrentUser().getNickName());
                        WebViewActivity.launchActivity(activity, webViewUrl);
                    }else{
                        ToastUtil.showWarningToast("请先登录！");
                    }
                }
            }else if (url.contains("taobao")) {
                // 淘宝链接改为返回固定url
                return URLs.V4_TB_IBAND;

            }else if(url.contains(COPY_CLICK)){
                copyCoupon(url,activity);

            }else if (url.contains("misfit?token=")) {
                LogUtils.i("url=============>","EventWebViewClient");
                // Token is everything after the first '=' in the decoded URL;
                // "misfit?token=abc123" gives "abc123", which is saved before the bind-success
                // screen opens and this page closes.
                String token = url.substring(url.indexOf("=") + 1, url.length());
                MisfitHelper.saveToken(activity, token);
                Utils.jumpUI(activity, MisfitBindSuccessActivity.class);
                ToastUtil.show("绑定成功");
                activity.finish();

            }else if (url.contains(HELP_BACK)){
                activity.finish();

            } else if (url.contains(FREE_CHALLENGE) && !url.contains(FREE_CHALLENGE_START)){
                //自由挑战
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be65a");
                FreeChallengeActivity.launchActivity(activity);
                activity.finish();

            } else if (url.contains(FREE_CHALLENGE_START)){
                //开始自由挑战
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be65a");
                startFreeChallenge(activity,url);

            } else if (url.contains(USER_ZONG)){
                //点击用户头像进入用户个人中心页面
                jumpPersonalHome(activity,url);

            }else if (url.contains(OPEN_CHALLENGE)){
                //开通自由挑战
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be657");
                openChallenge(activity,url);

            }else if (url.contains(FILL_FINISH_QM_INFO)){
                MySecretaryActivity.launchActivity(activity,true);//回到我的秘书界面
                activity.finish();
            }else if(url.contains(LOTTERY_INFO)){
                QJRouter.launch("/plan/MyPrizeChallengeActivity");
                activity.finish();
            }else if(url.contains(ORDERLIST)){
               jumpToOrderList(activity,url);

            }else if(url.contains(MallKEFU)){//H5页面商城客服入口进行 跳转
                jumpToKeFu(activity,url);
            }else if(url.contains(MEISHIBAOCONFIRM)){
                jumpToMeiShiBaoConfirm(activity,url);
            }else if(url.contains(JUMP_WALKING)){
                // Walking and running open the same step screen and differ only in the mode string
                // passed.
                StepMainActivity.launchActivity(activity,"step");
            }else if(url.contains(JUMP_RUNNING)){
                StepMainActivity.launchActivity(activity,"run");
            }else if(url.contains(ADD_TEACHER)){//打开测评小程序
                openYanxuanCePing();
            }else if(url.contains(SEE_TEACHER)) {//跳转定制服务列表
                ActivityUtils.startActivity(CustomServeActivity.class);
            } else if (url.contains(Mall)){
                activity.finish();
            }else {
                LogUtils.e("event other=============>","fitness://其他");
            }
        }else if (url.startsWith(TEL + ":")){
            // 如果是跳转拨号的电话，则要单独处理，否则报错
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            activity.startActivity(intent);
        }else{
            // Passing the URL back unchanged tells shouldOverrideUrlLoading to continue with its
            // own payment and hit-test rules.
            return url;
        }
        return "";
    }

    /**
     * Built on first need and reused, so its two listeners are attached only once and later calls
     * just show it again.
     */
    private CommonTipsDialog mCePingTipsDialog;
    //打开测评小程序
    private void openYanxuanCePing() {
        // Parses the stored account-binding JSON into login-way entries; any entry equal to
        // "byweixin" opens the mini program, otherwise the bind prompt is shown.
        boolean isBindWX = false;
        String status= AppConfig.getAccountBindStatus(ApplicationEx.getInstance());
        LogUtils.i(status);
        List<LoginWayVO> mList = JSON.parseArray(status,LoginWayVO.class);
        for(LoginWayVO vo :mList){
            if (vo.getLoginway().equals("byweixin")){
                //已经绑定微信账号
                isBindWX = true;
            }
        }
        if (isBindWX){
            //已绑定微信则打开小程序，否则提示绑定微信
            String path = "pages/my/pages/diagnosis/main?slefUserId="+ApplicationEx.getInstance().getAuthUserId();
            QJShareUtils.shareYanXiaoChengXu(activity,"在线专业诊断",
                    path,"file:///android_asset/qbuy_report_pic_share.png");
        }else{
            if(mCePingTipsDialog==null) {
                mCePingTipsDialog = AlertDialogUtil.getCommonTipsDialog(activity,
                        "", "打开小程序需要您绑定微信账号，是否绑定微信？", "绑定微信", "取消");
                // 取消
                mCePingTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCePingTipsDialog.dismiss();
                    }
                });

                // 跳转账号绑定页面
                mCePingTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCePingTipsDialog.dismiss();
                        // Dismisses first, then opens the account-binding screen, so the prompt is
                        // gone when the user returns.
                        AccountBindingActivity.launchActivity(activity);
                    }
                });
            }
            mCePingTipsDialog.show();
        }
    }

    /**
     * Asks the user through a dialog on the hosting activity; the handler is resolved only inside
     * the button callbacks, not when this method returns.
     */
    public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("网页证书不安全，是否继续信任");
        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslErrorHandler.cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslErrorHandler.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Returning true means the app handled the URL and the WebView must not load it; false lets
     * the WebView load it. A null view is reported as handled.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (view == null) {
            return true;
        }

        // 有网络且event返回不为空时，继续处理该url
        String eventUrl = NetworkUtils.isConnected() ? event(view, url) : "";
        if (!TextUtils.isEmpty(eventUrl)) {

            // event返回了替换的url时，加载该url
            if (!eventUrl.equals(url)) {
                view.loadUrl(eventUrl);
                return true;
            }

            //javascript链接交给WebView处理
            if(url.startsWith("javascript")) return false;

            if(!StringUtils.isEmpty(url) && activity != null) {
                // 支付宝h5支付
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // PayTask checks whether the URL is an Alipay H5 payment page and, if so,
                    // takes it over natively; the result is reported through the callback, whose
                    // return URL is loaded via runOnUiThread because the WebView must be touched
                    // on the UI thread.
                    boolean isIntercepted = new PayTask(activity).payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // 支付结果返回
                            LogUtils.d("result:",""+result.getResultCode());
                            final String returnUrl = result.getReturnUrl();
                            if (!TextUtils.isEmpty(returnUrl)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(returnUrl);
                                    }
                                });
                            }else{
                                // With no return URL, only the result code compared against "6001"
                                // produces a toast; every other code is just logged.
                                if (result.getResultCode().equals("6001")) {
                                    ToastUtil.show("您取消了支付");
                                }
                            }
                        }
                    });

                    // 已被支付宝拦截处理
                    if (isIntercepted) {
                        return true;
                    }

                    // A non-null extra is taken as a user tap on a link; redirects and script
                    // navigations give a null extra and fall through to the closing check.
                    hitTestResult = view.getHitTestResult();
                    Map<String, String> params = UrlParseUtils.URLRequest(url);
                    // Tapped links marked isLocal load in this same view; other tapped links open
                    // a new WebViewActivity, leaving this page where it was.
                    if (params.containsKey("isLocal")) {
                        if (hitTestResult != null && hitTestResult.getExtra() != null) {
                            view.loadUrl(url);
                            return true;
                        }
                    } else {
                        if (hitTestResult != null && hitTestResult.getExtra() != null) {
                            WebViewActivity.launchActivity(activity, url);
                            return true;
                        }
                    }
                }else if(url.startsWith("weixin://wap/pay?")){
                    // WeChat payment links are handed to the system as a VIEW intent; if no app
                    // can take them, a toast asks for the latest WeChat and the method falls
                    // through to the closing check.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.show("请安装微信最新版");
                    }
                }
            }
        }

        // Only a recorded hit test with a null extra defers to the default behaviour; a null field
        // returns true. Example: an https redirect with no tap records a null extra and reaches
        // super, while a URL seen before any http hit test returns true.
        if (hitTestResult != null && hitTestResult.getExtra() == null) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return true;
        }

    }

    /**
     * A missing flag counts as 0, and a non-numeric flag makes Integer.valueOf throw; only flag 8
     * shows the success toast and closes the page, and every other value does nothing.
     */
    public static void parseGotoUrl(Activity activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String flag = params.get("flag");
        int f= flag!=null?Integer.valueOf(flag):0;
        if(f==8){
        Toast.makeText(activity, "评价成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }


    /**
     * Copies order number and front and side image values into a Bundle, storing null for absent
     * keys, opens the photo screen, then closes this page.
     */
    public static void completeInfo(Activity activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String orderno=params.get("orderno")!=null?params.get("orderno"):null;
        String frontImage=params.get("frontimage")!=null?params.get("frontimage"):null;
        String sideimage=params.get("sideimage")!=null?params.get("sideimage"):null;
        Bundle bundle=new Bundle();
        bundle.putString("orderno",orderno);
        bundle.putString("frontimage",frontImage);
        bundle.putString("sideimage",sideimage);
        Utils.jumpUI(activity, QMallPhotoActivity.class,bundle);
        activity.finish();
    }

    /**
     * type falls back to orderno, so "fillcampinfo?orderno=77" requests the data-input H5 page
     * with type "77"; the result opens in a new web view and this page stays open.
     */
    public static void writeCampInfo(Activity activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String orderno = params.get("orderno")!=null?params.get("orderno"):null;//没有type时用orderno代替
        String type = params.get("type")!=null?params.get("type"):orderno;

        String str = ApplicationEx.getInstance().getServiceHelper().getQMallService()
                .getDataInputFormH5(ApplicationEx.getInstance().getServerId(), type,"0");
        WebViewActivity.launchActivity(activity,str);
    }

    /**
     * A missing userid is passed on as null.
     */
    public static void jumpPersonalHome(Activity activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String userId = params.get("userid")!=null?params.get("userid"):null;
        PersonalInfoActivity.launchActivity(activity,userId);
    }

    /**
     * type "0" opens camp orders and any other value opens product orders; without a type nothing
     * is launched.
     */
    public static void jumpToOrderList(Activity activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String type = params.get("type");
        if (type != null) {
            if (type.equals("0")) {
                MyOrderListActivity.launchActivity(activity, MyOrderListActivity.TYPE_ORDER_CAMP);
            } else {
                MyOrderListActivity.launchActivity(activity, MyOrderListActivity.TYPE_ORDER_PRODUCT);
            }
        }
    }
    /**
     * User info is handed to the customer-service SDK before the session opens, so the
     * conversation is tied to the current user.
     */
    public static void jumpToKeFu(Activity activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        QJQiyuUtils.setQiyuUserInfo(ApplicationEx.getInstance().getCurrentUser());
        QJAnalyticsUtils.recordEvent(activity, "7001");
        ConsultSource source
                = new ConsultSource("http://www.fitness-app.example/", "轻加App", "custom information string");
        source.groupId = 264017418;

        // Each product field is set only when its parameter is present; the card is always shown
        // and always sent when the consult window opens.
        ProductDetail.Builder builder = new ProductDetail.Builder();
        if(params.get("name")!=null){
            builder.setTitle(params.get("name"));
        }
        if(params.get("introduce")!=null){
            builder.setDesc(params.get("introduce"));
        }
        if(params.get("showPrice")!=null){
            builder.setNote(params.get("showPrice"));
        }
        if(params.get("showPic")!=null){
            builder.setPicture(params.get("showPic"));
        }
        if(params.get("url")!=null){
            // The product link travels base64-encoded in the query and is decoded here to bytes,
            // then turned into a String with the platform default charset.
            builder.setUrl(new String(EncodeUtils.base64Decode(params.get("url"))));
        }
        builder.setShow(1);
        builder.setAlwaysSend(true);
        //绑定【商品】类型消息
        source.productDetail = builder.build();

        Unicorn.openServiceActivity(activity, "商城客服咨询", source);
    }

    /**
     * Builds a one-item order for the pay screen. Example: itemId=42&count=2&price=9.9 gives the
     * map {itemId:"42", count:2, price:"9.9"} and itemIds ["42"]. Nothing launches when count is
     * missing or not above zero, and a non-numeric count makes parseInt throw.
     */
    public static void jumpToMeiShiBaoConfirm(Activity activity,String url){
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String itemIds="";
        JSONArray itemIdsArr= new JSONArray();
        int itemCount=0;

        List<Map<String,Object>> mapList = new ArrayList<>();
        HashMap<String,Object> itemMap=new HashMap<>();
        if(params.get("itemId")!=null){
            itemMap.put("itemId",params.get("itemId"));
            itemIdsArr.put(params.get("itemId"));
            itemIds=itemIdsArr.toString();
        }
        if(params.get("count")!=null){
            itemCount=Integer.parseInt(params.get("count"));
            itemMap.put("count",itemCount);
        }
        if(params.get("price")!=null){
            itemMap.put("price",params.get("price") );
        }
        if(params.get("itemType")!=null){
            itemMap.put("itemType",params.get("itemType"));
        }
        mapList.add(itemMap);

        if(itemCount>0) {
            QMallShoppingPayActivity.launchActivity(activity, mapList,
                    "",itemIds);
        }
    }

    /**
     * @Title: showNoteById
     * @Description: 根据noteid跳转动态详情页面
     * @param activity
     * @param url
     */
    public static void showNoteById(Activity activity, String url) {
        // A missing noteid is passed on as null; the third argument of the feed detail launch is
        // always null here.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String noteId = params.get("noteid") != null ? params.get("noteid") : null;
        FeedDetailActivity.launchActivity(activity, noteId, null);
    }



    /**
     * @Title: buyCamp
     * @Description: 调用商城接口支付营地费用
     * @param url
     */
    private void buyCamp(Activity activity,String url){
        // Missing keys fall back to type "0", count "1", price "0" and empty body, winner code and
        // product id, then the values are converted with valueOf before the pay screen is chosen.
        // Example: camptypeid=5&price=199 gives type 0, count 1, price 199.0. isMe depends only on
        // the key being present, so isMe=0 still counts as true. The page closes afterwards.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
            //营地ID
            String campTypeId = params.containsKey("camptypeid") ? params.get("camptypeid") : null;
            //营地招募ID（集合ID）
            String campRecruitId = params.containsKey("camprecruitid") ? params.get("camprecruitid") : null;

        String type = params.containsKey("type") ? params.get("type").toString() : "0";

        String body = params.containsKey("body") ? params.get("body") : "";

        String count = params.containsKey("count") ? params.get("count").toString() : "1";
        String price = params.containsKey("price") ? params.get("price").toString() : "0";
        String winnerCodeId = params.containsKey("winnerCodeId") ? params.get("winnerCodeId").toString() : "";
        String varId = params.containsKey("productId") ? params.get("productId").toString() : "";

        boolean isMe = params.containsKey("isMe");

        int itemType = params.containsKey("itemType") ? Integer.parseInt(params.get("itemType")) : 0;

        QMallContants.distributePayActivityClass(activity,campTypeId,campRecruitId,body,Integer.valueOf(type),Integer.valueOf(count),Double.valueOf(price),varId,winnerCodeId,isMe,itemType);

        activity.finish();
    }

    /**
     * Launches with the field activity but finishes the argument; from event both are the same
     * object. A missing schemeid becomes an empty string.
     */
    private void startFreeChallenge(Activity activity,String url){

        Map<String, String> params = UrlParseUtils.URLRequest(url);

        String schemeId = params.containsKey("schemeid") ? params.get("schemeid").toString() : "";

        FreeChallengeActivity.launchActivity(this.activity,true,schemeId);

        activity.finish();

    }

    /**
     * @Title: openChallenge
     * @Description: 开通自由挑战
     * @param url
     */
    private void openChallenge(Activity activity,String url){
        // Missing itemid becomes null, while missing productid, body and isFromDetail become empty
        // strings; the final false and the finish after launch are the same for every call.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String itemId = params.containsKey("itemid") ? params.get("itemid") : null;

        String body = params.containsKey("body") ? params.get("body").toString() : "";

        M7PayActivity.launchActivity(activity,itemId,
                params.containsKey("productid") ? params.get("productid") : "",body,params.containsKey("isFromDetail") ?
                        params.get("isFromDetail") : "",false);

        activity.finish();
    }

    /**
     * @Title: showAllCampByTag
     * @Description: 跳转话题详情页面
     * @param url
     */
    private void showAllCampByTag(String url) {
        // Opens the topic detail screen for the tagId value, passing null when the key is absent.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        String tagId = params.get("tagId") != null ? params.get("tagId") : null;
        TopicDetailActivity.launchActivity(activity, tagId);

    }


    /**
     * @Title: showShareCampInvite
     * @Description: 主页分享营地邀请码功能
     * @param url
     */
    private void showShareCampInvite(String url,SHARE_MEDIA share_MEDIA) {
        // Parses the raw, undecoded URL and decodes each share value on its own; the decoded share
        // link S becomes S + "?userid=" + the current user's server id before being shared to the
        // chosen platform with the decoded image.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        //分享的URL
        String shareUrl = params.get("shareUrl")!=null?params.get("shareUrl"):null;
        shareUrl = UrlParseUtils.decodeUrl(shareUrl) + "?userid=" + ApplicationEx.getInstance().getCurrentUser().getServerId();
        //分享的标题
        String title = params.get("shareTitle")!=null?params.get("shareTitle"):null;
        title = UrlParseUtils.decodeUrl(title);
        //分享的内容
        String text = params.get("shareContent") != null ? params.get("shareContent") : null;
        text = UrlParseUtils.decodeUrl(text);
        //分享的图片
        String image = params.get("shareImage") != null ? params.get("shareImage") : null;
        image = UrlParseUtils.decodeUrl(image);

        UMImage umImage = new UMImage(activity,image);

        QJShareUtils.socialShare(activity,shareUrl,title,text,umImage,share_MEDIA);
    }

    /**
     * @Title: showCaseByType
     * @Description: 显示渠道或者机构客户的精英案例
     * @param url
     */
    private void showCaseByType(String url) {
        // A missing or empty type defaults to 1; a non-numeric type makes Integer.valueOf throw.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        int type = !StringUtils.isEmpty(params.get("type")) ? Integer.valueOf(params.get("type")) : 1;
        EditorRecommendHistoryActivity.launchActivity(activity, type);
    }

    /**
     * 方法说明：显示渠道或机构客户的精英案例
     * @param url
     */
    private void showSuccessfulCaseByType(String url) {
        // Same type rule as showCaseByType, defaulting to 1, but opens the successful-case screen
        // instead.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        int type = !StringUtils.isEmpty(params.get("type")) ? Integer.valueOf(params.get("type")) : 1;
        SuccessfulCaseActivity.launchActivity(activity, type);
    }

    /**
     * @Title: copyCoupon
     * @Description: 复制优惠券的券号码
     * @param url
     */
    private void copyCoupon(String url, Context context) {
        // Copies only when the coupon key exists; an empty value is still copied as given.
        Map<String, String> params = UrlParseUtils.URLRequest(url);
        if (params.containsKey("coupon")) {
            Utils.copyMsgToClipboard(context, params.get("coupon"));
        }
    }

    /**
     * Returns early for a null view so the default error handling never receives one.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
        if (view == null) {
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
