/*
 * Wraps a WebView in a RelativeLayout that it fills, sets it up for JavaScript pages, and exposes
 * a JavaScript bridge under APP_JSNAME so page scripts can open app screens, post RxBus messages,
 * share and show a loading indicator. The host calls setActivity, which installs a FitnessJs
 * bridge holding that Activity weakly, and then loadUrl, which appends platform and version query
 * parameters and loads the page once. Links clicked in the page never navigate in place; http and
 * https links open in WebViewActivity. The bridge writes page-reported pager bounds into the
 * static mPagerDescMap, which every instance shares.
 */
package com.callelia.fitness.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.community.CommunityCommentActivity;
import com.callelia.fitness.business.community.FeedPariseUserActivity;
import com.callelia.fitness.business.community.PoiSearchActivity;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.ui.main.vo.QMallBannerVO;
import com.callelia.fitness.business.setting.apprecommend.AppRecommendActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.utils.PagerDesc;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Callers must call setActivity before anything in the page needs the host activity, because the
 * web client and the bridge both read it.
 */
public class CustomWebView extends RelativeLayout {

    /**
     * Created in initView and added as this layout's only child, so every public method acts on
     * it.
     */
    ArticleWebView webview;

    Context context;
    /**
     * Holds the loaded address with the app parameters appended; once it is non-empty, loadUrl
     * treats the view as already loaded.
     */
    String url;
    /**
     * Null until setActivity runs; the web client uses it to launch WebViewActivity and to build
     * the SSL prompt.
     */
    Activity activity;

    public static final String APP_JSNAME = "fitness_app";

    //key为group id
    public static Map<Integer, PagerDesc> mPagerDescMap = new HashMap<>();

    /**
     * All three constructors keep the context and build the web view in initView, so the view is
     * ready right after inflation or direct creation.
     */
    public CustomWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Configures the inner web view, installs the web and chrome clients, and attaches it full
     * size; it runs once per instance from the constructors.
     */
    private void initView() {

        webview = new ArticleWebView(getContext());

        WebSettings webSettings = webview.getSettings();

        // The client keeps every link out of this view: a return of true means the WebView does
        // not load the URL itself.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An http or https link such as a link to a news page opens a new WebViewActivity
                // on the host activity; any other scheme returns true without opening anything.
                if ((url.startsWith("http:") || url
                        .startsWith("https:"))) {
                    WebViewActivity.launchActivity(activity, url);
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears focus ability after each page load so the embedded page does not keep
                // focus inside the parent layout.
                view.setFocusable(false);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler handler, SslError error) {

                // The prompt is built on the activity passed to setActivity, so an SSL error
                // before that call has no activity to show on.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("网页证书不安全，是否继续信任");
                builder.setPositiveButton("继续",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                handler.cancel();
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                handler.cancel();
                            }
                        });
                builder.create().show();
            }
        });

        // JavaScript must be on for the FitnessJs bridge to be reachable from page scripts.
        webSettings.setJavaScriptEnabled(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // A wide viewport with overview mode lays the page out at its declared width and then
        // zooms out so it fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 设置可以保存表单数据
        webSettings.setSaveFormData(true);

        // 设置可以保存密码
        webSettings.setSavePassword(true);

        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pins text zoom at 100 percent so page text is drawn at the page's own size.
        webSettings.setTextZoom(100);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Plugin state is set only on API levels above Froyo, where the setting exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings
                    .setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        webSettings.setSupportMultipleWindows(true);

        // 优化
        webview.setLongClickable(true);
        webview.setScrollbarFadingEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setDrawingCacheEnabled(true);
        // App cache, database and DOM storage let page scripts keep data in local storage between
        // loads.
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Match-parent params make the web view fill this RelativeLayout.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        addView(webview);

        // The chrome client only passes progress on to the default handling.
        webview.setWebChromeClient(new ProgressWebClient());

    }

    /**
     * Installs a fresh bridge bound to the current activity under APP_JSNAME.
     */
    @SuppressLint("JavascriptInterface")
    private void addJS() {

        // Removing the old interface first means a second setActivity call replaces the bridge
        // instead of leaving one tied to an older activity.
        webview.removeJavascriptInterface(APP_JSNAME);
        webview.addJavascriptInterface(new FitnessJs(activity), APP_JSNAME);

    }

    /**
     * Loads a page at most once per instance: a second call is ignored once a URL is stored, and
     * an empty URL stores nothing and loads nothing.
     */
    public void loadUrl(String url) {

        if (!StringUtils.isEmpty(this.url)) {
            return;
        }

        this.url = url;
        if (StringUtils.isEmpty(this.url)) {
            return;
        }

        // The app version name loses its dots, so version 3.2.1 becomes 321.
        String strAppVer =
                QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName.replace(".", "");
        String appParam = "platform=Android&version=" + strAppVer;

        if (this.url.contains("?")) {
            this.url = this.url + "&" + appParam;
        } else {
            this.url = this.url + "?" + appParam;
        }

        webview.loadUrl(this.url);
    }

    /**
     * Stores the activity for the web client and rebuilds the bridge around it; the WebView
     * exposes an added interface to pages loaded after the call, so this should run before
     * loadUrl.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        this.addJS();
    }

    /**
     * Receives calls from page JavaScript and turns them into navigation, RxBus posts, shares and
     * loading-indicator changes. JavaScript interface methods run on a WebView background thread,
     * so work that touches views is posted to the main looper or run with runOnUiThread.
     */
    public static class FitnessJs {

        /**
         * The loading view and its handler are created lazily on the first show request and reused
         * afterwards.
         */
        LogoLoadingView logoLoadingView;
        Handler loadingHandler;
        /**
         * A weak reference so the bridge does not keep a finished activity alive; every entry
         * point returns early when it has been cleared.
         */
        WeakReference<Activity> activityWeakReference;

        public FitnessJs(Activity activity) {
            this.activityWeakReference = new WeakReference<Activity>(activity);
        }

        /**
         * String codes that page scripts pass as the type argument of onEvent(type, urlValue); the
         * switch there compares against these values exactly.
         */
        public static class JSEventType {

            // 图片浏览页面
            public static final String FEED_H5_ENENT_TYPE_PIC = "1";
            // 话题详情页
            public static final String FEED_H5_ENENT_TYPE_LABLE = "2";

            // 第三方H5页面
            public static final String FEED_H5_ENENT_TYPE_H5 = "3";

            // 单个动态
            public static final String FEED_H5_ENENT_TYPE_FEED = "4";

            // 美丽详情
            public static final String FEED_H5_ENENT_TYPE_BEAUTY = "5";
            // app推荐页
            public static final String FEED_H5_ENENT_TYPE_APP = "6";
            // 训练动态详情
            public static final String FEED_H5_ENENT_TYPE_TRAINING = "7";
            // 个人主页
            public static final String FEED_H5_ENENT_TYPE_PERSONALHOME = "8";
            //视频播放页
            public static final String FEED_H5_ENENT_TYPE_VIDEO = "9";

            //获取分享上增加的信息
            public static final String FEED_H5_ENENT_TYPE_GETSHAREINFO = "10";

            //外卖下单
            public static final String M7_H5_ENENT_TYPE_BUY = "12";

            //m7 胜利者页面分享
            public static final String M7_H5_ENENT_TYPE_WINNER_SHARE = "13";
            //m7跳转到计划详情
            public static final String M7_H5_ENENT_TYPE_JUMP_TO_PLANDETAIL = "15";
            //m7跳转到奖励列表
            public static final String M7_H5_ENENT_TYPE_JUMP_TO_M7BONUS = "14";

            //h5跳转到绑定手机号
            public static final String H5_ENENT_TYPE_JUMP_TO_MOBILEBIND = "16";

            //h5跳转到完善信息
            public static final String H5_ENENT_TYPE_JUMP_TO_UPDATE_RECEIVE_INFO = "17";

            /**
             * h5跳转到首页，并选中首部
             */
            public static final String H5_ENENT_TYPE_JUMP_TO_MAIN_THIN = "18";

            //h5禁止刷新数据
            public static final String H5_ENENT_TYPE_PROHIBIT_REFRESH = "19";

            //处理H5显示loading开关
            public static final String H5_ENENT_TYPE_SHOW_LOADING = "20";
            //处理H5显示菜单右侧title
            public static final String H5_ENENT_TYPE_RIGHT_TITLE = "21";

            //上传图片
            public static final String H5_ENENT_UPLOAD_IMAGE = "22";
            //刷新订单列表
            public static final String H5_ENENT_REFRESH_ORDER = "23";
            //刷新首页营养数据
            public static final String H5_ENENT_REFRESH_DIET = "24";
            //设置标题
            public static final String H5_ENENT_SET_TITLE = "25";
            //记录饮食行为
            public static final String H5_ENENT_RECORD_DIET = "26";
            //跳转到商城首页
            public static final String H5_ENENT_JUMP_SHOPPING_INDEX = "27";
            //跳转到体脂秤
            public static final String H5_ENENT_JUMP_BODY_PHY = "28";
            //发布动态
            public static final String FEED_H5_ENENT_FEED_EDIT = "30";

            public static final String ACTIVITIES_H5_ENENT_REFRESH_INDEX = "31";
            public static final String ACTIVITIES_H5_ENENT_FEEDBACK = "32";
            public static final String H5_ENENT_GETLOCATION = "33";

            public static final String H5_EVENT_ARTICLE_PARSE = "34";
            public static final String H5_EVENT_ARTICLE_COMMENTS = "35";
            public static final String H5_ENENT_COMMENTS_COMMENTS = "36";

            public static final String H5_ENENT_GETPOILOCATION = "37";
            public static final String H5_ENENT_SECONDSKILL = "38";
            public static final String H5_ENENT_SEERECORDFOOD = "39";



        }

        /**
         * Takes a banner described as JSON text, parses it into QMallBannerVO and routes on its
         * jump type; empty text, a cleared activity or a null parse result ends the call.
         */
        @JavascriptInterface
        public void bannerOnclick(String msg) {

            if (StringUtils.isEmpty(msg)) {
                return;
            }
            LogUtils.e("bannerOnclick", msg);

            if (activityWeakReference == null) {
                return;
            }

            Activity act = activityWeakReference.get();
            if (act == null) {
                return;
            }

            QMallBannerVO bannerVO = QMallBannerVO.parseObject(msg);
            if (bannerVO == null) {
                return;
            }

            // An H5 banner opens its click URL in WebViewActivity and a feed banner uses the click
            // URL as the feed id for FeedDetailActivity.
            int type = bannerVO.getJumpType();
            if (QMallBannerVO.TYPE_QMALL == type) {

            } else if (QMallBannerVO.TYPE_H5 == type) {
                WebViewActivity.launchActivity(act, bannerVO.getClickUrl());
            } else if (QMallBannerVO.TYPE_TOPIC == type) {

            } else if (QMallBannerVO.TYPE_FEED == type) {
                FeedDetailActivity.launchActivity(act, bannerVO.getClickUrl(), null);
            }
        }

        /**
         * One-argument overload from page scripts that only records an analytics event with the
         * given id on the host activity.
         */
        @JavascriptInterface
        public void onEvent(String eventId) {
            if (activityWeakReference == null) {
                return;
            }

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }

            CustomEventUtil.onEvent(activity, eventId);
        }

        /**
         * webview中所有的跳转
         *
         * @param type
         * @param urlValue 参数
         */
        @JavascriptInterface
        public void onEvent(String type, String urlValue) {
            // Dispatches one page request: type picks the action and urlValue carries its data,
            // either as URL-style parameters read through the parsed map or as raw text or JSON;
            // an empty type ends the call before anything is parsed.
            if (StringUtils.isEmpty(type)) {
                return;
            }

            LogUtils.e("onEvent", "type=" + type + "\n" + "params=" + (urlValue == null ? "null" : urlValue));

            int index;
            // The parameter map is built before the activity check, so it exists for every branch,
            // including those that ignore it.
            final Map<String, String> map = UrlParseUtils.urlParamParse(urlValue);

            if (activityWeakReference == null) {
                return;
            }

            final Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // Unknown type codes fall through the switch and do nothing.
            switch (type) {
                case JSEventType.FEED_H5_ENENT_TYPE_PIC:
                    // Pictures arrive as one comma-separated list; an index parameter picks the
                    // starting page, so pics=a.jpg,b.jpg with index=1 opens the pager on b.jpg,
                    // and with no index it starts at 0.
                    String picsString = UrlParseUtils.getValueFormMap(map, "pics");
                    String[] pics = picsString.split(",");
                    index = 0;
                    if (!StringUtils.isEmpty(UrlParseUtils.getValueFormMap(map, "index"))) {
                        // A non-numeric index makes Integer.valueOf throw out of this method.
                        index = Integer.valueOf(UrlParseUtils.getValueFormMap(map, "index"));
                    }
                    ImagePagerActivity.launchActivity(activity, index, pics);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_LABLE:
                    TopicDetailActivity.launchActivity(activity, UrlParseUtils.getValueFormMap(map, "labelid"));
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_FEED:
                    FeedDetailActivity.launchActivity(activity, UrlParseUtils.getValueFormMap(map, "feedid"), null);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_H5:
                    String url = urlValue;
                    if (url.contains("*split*")) {
                        url = url.replace("*split*", ",");
                        url = url.substring(0, url.indexOf(","));
                        String as[] = urlValue.replace("*split*", ",").substring(urlValue.replace("*split*", ",").indexOf(",") + 1).split("=");
                        if (as.length > 1) {
                            if (as[1].equals("0")) {
                                if (url.contains("?")) {
                                    url = url + "&userid=" + ApplicationEx.getInstance().getCurrentUser().getServerId();
                                } else {
                                    url = url + "?userid=" + ApplicationEx.getInstance().getCurrentUser().getServerId();
                                }
                            }
                        }
                    }
                    WebViewActivity.launchActivity(activity, url);
                    break;
                // The raw value is used as the page URL with no parameter parsing.
                case JSEventType.FEED_H5_ENENT_TYPE_BEAUTY:
                    WebViewActivity.launchActivity(activity, urlValue);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_APP:
                    AppRecommendActivity.launchActivity(activity);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_TRAINING:
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_PERSONALHOME:
                    PersonalInfoActivity.launchActivity(activity, UrlParseUtils.getValueFormMap(map, "userid"));
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_VIDEO:
                    PLVideoViewActivity.launchActivity(activity, urlValue);
                    break;
                // Passes the raw share text to the ClassConcrete observer as an EventBean so
                // whoever listens can fetch and share it.
                case JSEventType.FEED_H5_ENENT_TYPE_GETSHAREINFO:
                    // 获取H5分享信息，然后分享
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(273, 0, urlValue));
                    break;
                // The raw value is JSON share data handled by umengShare.
                case JSEventType.M7_H5_ENENT_TYPE_WINNER_SHARE:
                    umengShare(urlValue);
                    break;
                case JSEventType.M7_H5_ENENT_TYPE_JUMP_TO_M7BONUS:
                    // The type parameter picks the PropertyActivity page; an empty value defaults
                    // to 1, and a non-numeric value makes Integer.valueOf throw.
                    String levelID = UrlParseUtils.getValueFormMap(map, "type");
                    int propertyIndex = StringUtils.isEmpty(levelID) ? 1 : Integer.valueOf(levelID);
                    PropertyActivity.launchActivity(activity, propertyIndex);
                    break;
                case JSEventType.M7_H5_ENENT_TYPE_JUMP_TO_PLANDETAIL:
                    jumpToPlanDetail(map, activity);
                    break;
                case JSEventType.H5_ENENT_TYPE_JUMP_TO_MOBILEBIND:
                    // Both flags passed to the binding screen are false.
                    MobileBindingActivity.launchActivity(activity, false, false);
                    break;
                case JSEventType.H5_ENENT_TYPE_JUMP_TO_UPDATE_RECEIVE_INFO:
                    AddressListManageActivity.launchActivity(activity, 2);
                    break;
                case JSEventType.H5_ENENT_TYPE_JUMP_TO_MAIN_THIN:
                    MainActivity.launchActivity(activity, 0);
                    break;
                // The RxBus post runs on the main looper so subscribers that touch views receive
                // it on the UI thread.
                case JSEventType.H5_ENENT_TYPE_PROHIBIT_REFRESH:
                    // 提示外面可以禁止刷新
                    new Handler(Looper.getMainLooper()).post(() -> {
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_PROHIBIT_REFRESH");
                    });
                    break;
                case JSEventType.H5_ENENT_TYPE_SHOW_LOADING:
                    // A value of exactly "0" schedules the loading view; any other value,
                    // including null or empty, dismisses it and cancels a pending show.
                    if (!StringUtils.isEmpty(urlValue) && urlValue.equals("0")) {
                        new Handler(Looper.getMainLooper()).post(() -> showProgressDialog());
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> dismissProgressDialog());
                    }
                    break;
                case JSEventType.H5_ENENT_TYPE_RIGHT_TITLE:
                    // The raw value is forwarded on RxBus for the host screen to show as its
                    // right-side title.
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(urlValue, "RXBUS_REFRESH_SHOW_RIGHT_TITLE"));
                    break;
                case JSEventType.H5_ENENT_UPLOAD_IMAGE:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(urlValue, "RXBUS_UPLOAD_IMAGE"));
                    break;
                case JSEventType.H5_ENENT_REFRESH_ORDER:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER"));
                    break;
                // One diet refresh request fans out to three RxBus tags so each diet list
                // refreshes.
                case JSEventType.H5_ENENT_REFRESH_DIET:
                    new Handler(Looper.getMainLooper()).post(() -> {
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET");
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_MY_TOTAL_DIET");
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_USERLIKEFOOD_LIST");
                    });
                    break;
                case JSEventType.H5_ENENT_SET_TITLE:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(urlValue, "RXBUS_EVENT_H5_ENENT_SET_TITLE"));
                    break;
                // Parses the JSON value into a food record on the main thread, with defaults for
                // missing keys: empty picture and name, 0 calories and weight 100. For
                // {"foodname":"rice","calories":116} the record has weight 100 and calories 116.
                case JSEventType.H5_ENENT_RECORD_DIET:
                    new Handler(Looper.getMainLooper()).post(() -> {
                        JSONObject jsonObject = JSONObject.parseObject(urlValue);
                        String pic = "";
                        String foodName = "";
                        double calories = 0;
                        int weight = 100;
                        if (jsonObject.containsKey("pic")) {
                            pic = jsonObject.getString("pic");
                        }
                        if (jsonObject.containsKey("foodname")) {
                            foodName = jsonObject.getString("foodname");
                        }
                        if (jsonObject.containsKey("calories")) {
                            calories = jsonObject.getDouble("calories");
                        }
                        if (jsonObject.containsKey("weight")) {
                            weight = jsonObject.getInteger("weight");
                        }

                        FitNutrientV4VO fitNutrientV4VO = new FitNutrientV4VO();
                        fitNutrientV4VO.setPic(pic);
                        fitNutrientV4VO.setFoodname(foodName);
                        fitNutrientV4VO.setCalories(calories);
                        fitNutrientV4VO.setWeight(weight);
                        RxBus.getDefault().post(fitNutrientV4VO, "x5_webview_show_diet_record_popwindow");
                    });
                    break;
                case JSEventType.H5_ENENT_JUMP_SHOPPING_INDEX:
                    // This post is sent directly from the bridge thread, unlike most RxBus posts
                    // here.
                    RxBus.getDefault().post(true, "TAG_EVENT_ONMALLTABSWITCH");
                    break;
                case JSEventType.H5_ENENT_JUMP_BODY_PHY:
                    FatScaleMainActivity.launchActivity(activity);
                    break;
                // Feedback needs no native action, so the code is accepted and ignored.
                case JSEventType.ACTIVITIES_H5_ENENT_FEEDBACK:
                    // 什么都不用做
                    break;
                // Builds a draft post preselecting one topic from the JSON keys lableId and name,
                // each empty when missing, and opens the post editor with it.
                case JSEventType.FEED_H5_ENENT_FEED_EDIT:
                    JSONObject jsonObjectFeedEdit = JSONObject.parseObject(urlValue);
                    String lableId = "";
                    String lableName = "";

                    if (jsonObjectFeedEdit.containsKey("lableId")) {
                        lableId = jsonObjectFeedEdit.getString("lableId");
                    }

                    if (jsonObjectFeedEdit.containsKey("name")) {
                        lableName = jsonObjectFeedEdit.getString("name");
                    }

                    LabelVO labelVO = new LabelVO();
                    labelVO.setId(lableId);
                    labelVO.setName(lableName);

                    List<LabelVO> labelVOS = new ArrayList<>();
                    if (labelVO != null) {
                        labelVOS.add(labelVO);
                    }

                    //动态编辑
                    FeedSendVO feedSendVO = new FeedSendVO();
                    // 话题
                    feedSendVO.setChooseSameLableList(labelVOS);
                    // 同时设置选择的话题
                    feedSendVO.setChooseLableList(labelVOS);

                    FeedEditActivity.launchActivity(activity, feedSendVO);
                    break;
                case JSEventType.H5_ENENT_GETLOCATION:
                    // The raw value goes out on RxBus from the main thread for a listener to
                    // answer the location request.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        RxBus.getDefault().post(urlValue, "RXBUS_EVENT_H5_ENENT_GET_LOCATION");
                    });

                    break;
                // The raw value is handed to the like-users screen unchanged.
                case JSEventType.H5_EVENT_ARTICLE_PARSE:
                    FeedPariseUserActivity.launchActivity(activity, urlValue);
                    break;
                case JSEventType.H5_EVENT_ARTICLE_COMMENTS:
                    // Reads feedid, showkeyboard and comm directly from the parsed map, so absent
                    // keys are passed on as whatever the map returns for them.
                    CommunityCommentActivity.launchActivity(activity, map.get("feedid"), map.get("showkeyboard"), map.get("comm"));
                    break;
                case JSEventType.H5_ENENT_COMMENTS_COMMENTS:
                    // The value must be a JSON comment object; malformed JSON is printed and no
                    // screen opens.
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(urlValue);
                        ReplyCommentActivity.launchActivity(activity, CommentVO.parse(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case JSEventType.H5_ENENT_GETPOILOCATION:
                    // Opens the place search screen with a null argument.
                    PoiSearchActivity.launchActivity(activity, null);
                    break;
                case JSEventType.H5_ENENT_SECONDSKILL:
                    /**
                     * H5_ENENT_SECONDSKILL = "38"
                     * 秒杀页面跳转
                     */
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(275, 0, urlValue));
                    break;
                case JSEventType.H5_ENENT_SEERECORDFOOD:
                    // Opens the diet record screen by router path rather than by class.
                    QJRouter.launch("/diet/DietRecordMainActivity");
                    break;
            }
        }

        /**
         * Only logs that the page reported a successful add to cart.
         */
        @JavascriptInterface
        public void addToCartSuccess() {
            LogUtils.d("addToCartSuccess==>", "addToCartSuccess");
        }

        /**
         * Records a pager region reported by the page in the shared static map keyed by groupID,
         * so a later report for the same group replaces the earlier one; the values are stored as
         * the PagerDesc constructor receives them.
         */
        @JavascriptInterface
        public void getH5ViewPagerInfo(int X, int Y, int Width, int groupID) {
            LogUtils.d("getH5ViewPagerInfo==>", "==" + X + "==" + Y + "==" + Width + "==" + groupID);
            PagerDesc pagerDesc = new PagerDesc(Y, X, X + Width, Y + groupID);
            mPagerDescMap.put(groupID, pagerDesc);
        }

        /**
         * Reads planId, planType and isFromDetail from the parsed parameters and opens the
         * matching plan screen.
         */
        private void jumpToPlanDetail(Map<String, String> map, Activity context) {
            String planId = UrlParseUtils.getValueFormMap(map, "planId");
            String type = UrlParseUtils.getValueFormMap(map, "planType");
            String isFromDetail = UrlParseUtils.getValueFormMap(map, "isFromDetail");

            try {
                // A missing or non-numeric planType throws here and is caught below, so nothing
                // opens.
                int jumpPlanType = Integer.valueOf(type).intValue();
                // Plan type 0 opens the diet plan detail directly.
                if (jumpPlanType == 0) {
                    DietPlanDetailActivity.launchActivity(context, planId);
                } else {
                    // For other plan types, isFromDetail equal to "0" means the page was opened
                    // from a plan detail, so an analytics event is logged and the current activity
                    // finishes instead of opening another detail.
                    if (!StringUtils.isEmpty(isFromDetail) && isFromDetail.equals("0")) {
                        CustomEventUtil.onEvent(context, "方案详情_付费推荐_立即加入6_0");
                        context.finish();
                        return;
                    }

                    // Any other case leaves the choice of screen to PlanDto.jumpToPlanDetail with
                    // the numeric type and the plan id.
                    PlanDto.jumpToPlanDetail(context,
                            jumpPlanType,
                            planId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Parses the JSON share text with fastjson into ShareInfoDto and shows the share board;
         * empty text or a cleared activity ends the call.
         */
        private void umengShare(String shareInfo) {
            if (activityWeakReference == null) {
                return;
            }
            if (StringUtils.isEmpty(shareInfo)) {
                return;
            }

            ShareInfoDto shareInfoDto = JSON.parseObject(shareInfo, ShareInfoDto.class);

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }

            // The share board is shown on the UI thread, and only when parsing produced an object.
            activity.runOnUiThread(()->{
                if (shareInfoDto != null) {
                    QJShareUtils.socialShareWithBoard(activity, shareInfoDto);
                }
            });
        }

        /**
         * Runs on the main looper when posted from onEvent, so the Handler created here is bound
         * to the main thread.
         */
        private void showProgressDialog() {
            Activity activity = activityWeakReference.get();
            try {
                // A finishing activity gets no loading view, since showing a dialog-style view on
                // it could fail.
                if (activity.isFinishing()) {
                    return;
                } else {
                    if (loadingHandler == null) {
                        loadingHandler = new Handler();
                    }
                    if (logoLoadingView == null) {
                        logoLoadingView = new LogoLoadingView(activity);
                    }

                    // Shows the loading view only after a one-second delay, and clearing pending
                    // callbacks first means repeated requests keep only the newest delayed show; a
                    // dismiss within that second cancels it, so fast responses never flash the
                    // indicator.
                    if (!logoLoadingView.isShowing()) {
                        loadingHandler.removeCallbacksAndMessages(null);
                        loadingHandler.postDelayed(() -> {
                            logoLoadingView.show();
                        }, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Cancels any delayed show before hiding the view, so a dismiss always wins over an
         * earlier show request that has not fired yet.
         */
        private void dismissProgressDialog() {
            try {
                if (loadingHandler != null) {
                    loadingHandler.removeCallbacksAndMessages(null);
                }

                if (logoLoadingView != null && logoLoadingView.isShowing()) {
                    logoLoadingView.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Lets the page open the share board with a title, text, link and image; the image goes
         * through QJShareUtils.checkShare first, and the board is shown on the UI thread.
         */
        @JavascriptInterface
        public void sharePage(String shareTitle, String shareContent, String shareUrl, String shareImage) {
            if (activityWeakReference == null) {
                return;
            }

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    QJShareUtils.socialShareWithBoard(activity, shareUrl, shareTitle, shareContent,
                            QJShareUtils.checkShare(activity, shareImage), null);
                }
            });
        }

    }

    /**
     * Chrome client that leaves progress handling to the default implementation.
     */
    public class ProgressWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

}
