/*
 * Hosts a Tencent X5 web view that loads one H5 page and connects it to native features: the title
 * bar, the share button, pull-to-refresh, file and image picking with upload, AMap location,
 * fullscreen video and diet recording. init reads the arguments, adds timestamp, version and user
 * query parameters to the URL, and sets title-bar visibility. It then posts a delayed message so
 * that initWebView installs the clients and loads the page. Other code reaches the fragment
 * through tagged RxBus events and ClassConcrete observer updates. Their handlers change native
 * views or reply to the page by loading javascript: URLs in the same web view.
 */
package com.callelia.fitness.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordPublishingActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampListActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.ImageFilePath;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;
import com.callelia.fitness.webview.utils.CSWebView;
import com.callelia.fitness.webview.utils.PagerDesc;
import com.callelia.fitness.webview.utils.WebSettingsUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public class WebViewFragment extends BaseFragment implements View.OnClickListener, ClassObserver,
        SwipeRefreshLayout.OnRefreshListener,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate,
        LocationSource, AMapLocationListener {

    public static final String RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW = "x5_webview_show_diet_record_popwindow";
    public static final String RXBUS_EVENT_H5_RECORD_FOOD = "h5_record_food";
    public static final String RXBUS_EVENT_H5_ENENT_GET_LOCATION = "RXBUS_EVENT_H5_ENENT_GET_LOCATION";
    public static final String RXBUS_EVENT_H5_ENENT_GET_POILOCATION = "RXBUS_EVENT_H5_ENENT_GET_POILOCATION";
    public static final String RXBUS_EVENT_H5_ENENT_SET_TITLE = "RXBUS_EVENT_H5_ENENT_SET_TITLE";
    public static final String RXBUS_REFRESH_UPDATE_SHOPPING_CART = "RXBUS_REFRESH_UPDATE_SHOPPING_CART";
    public static final String RXBUS_REFRESH_UPDATE_RECEIVE_INFO = "RXBUS_REFRESH_UPDATE_RECEIVE_INFO";

    public static final String RXBUS_REFRESH_SHOW_RIGHT_TITLE = "RXBUS_REFRESH_SHOW_RIGHT_TITLE";

    public static final String RXBUS_REFRESH_ORDER = "RXBUS_REFRESH_ORDER";

    public static final String RXBUS_UPLOAD_IMAGE = "RXBUS_UPLOAD_IMAGE";

    public static final String RXBUS_REFRESH_PROHIBIT_REFRESH = "RXBUS_REFRESH_PROHIBIT_REFRESH";

    /**
     * The single web view that every handler in this class calls into. Butterknife binds it, so it
     * is null before the view is bound, which is why many methods check for null first.
     */
    @BindView(R.id.webView1)
    CSWebView mWebView;
    /**
     * URL that initWebView loads. init sets it from the "url" argument and passes it through
     * addUrlSuffix. It stays "" when the fragment was created without arguments.
     */
    public String mHomeUrl = "";
    /**
     * When true the title bar is hidden. Later checks for back=false and for landscape mode can
     * hide it even when this is false.
     */
    public boolean isDisTitle = false;

    /**
     * Shows a fixed title from the "title" argument. It also stops onDataUpdate from applying
     * share info, so the share button does not appear on such pages.
     */
    public boolean isTextTitle = false;

    /**
     * Set when the home URL contains back=false. While true, onBackPressed does nothing,
     * swipe-back is disabled, and the title bar stays hidden after fullscreen video ends.
     */
    private boolean isUnBack = false;
    /**
     * Read from the "isLandscape" argument. It forces landscape orientation, hides the normal
     * title bar in favour of the landscape finish button, and decides which orientation
     * onHideCustomView restores.
     */
    private boolean isLandscape = false;

    /**
     * Set only by prohibitRefresh and never cleared anywhere in this class. Once true, the scroll
     * listener keeps pull-to-refresh disabled for the rest of the fragment's life.
     */
    public boolean isJsProhibitRefresh = false;
    @Inject
    DietService dietService;
    @Inject
    HomeService homeService;

    @BindView(R.id.title_share_button)
    ImageView mShareBtn;
    @BindView(R.id.title_finish_button)
    TextView mFinishBtn;
    @BindView(R.id.title_landscape_finish_button)
    ImageView mLandscapeFinishBtn;
    @BindView(R.id.title_right_camp_button)
    ImageView mCampBtn;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.progressBar1)
    ProgressBar mPageLoadingProgressBar;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;


    @BindView(R.id.title_textview)
    TextView mTitleTextView;

    @BindView(R.id.title_right_text)
    TextView mTitleRightTextView;

    /**
     * When true, closing the page through a finish button or the back key launches MainActivity
     * before finishing the host activity.
     */
    private boolean isBackToMain;
    private UserModel userModel;
    private DietRecordView dietRecordView;
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    /**
     * A boxed Boolean from the "should_set_default_mealtime" argument. showDietRecordPopwindow
     * compares it with Boolean.TRUE.equals, so null counts as false.
     */
    private Boolean shouldSetDefaultMealTime;
    private Tooltip.TooltipView mShareToolTip;
    /**
     * Latest parsed share data. When it is null the share button is hidden, and taps on it do
     * nothing.
     */
    private ShareInfoDto shareInfoVO;

    @BindView(R.id.title_right_secondkill_layout)
    RelativeLayout mKillLayout;

    @BindView(R.id.title_right_secondkill_button)
    ImageView mKillBtn;

    @BindView(R.id.title_right_secondkill_red)
    ImageView mKillRedBtn;

    /**
     * Status bar height in pixels. The ViewPager hit test adds it to the page coordinates, because
     * MotionEvent.getRawY measures from the top of the screen.
     */
    private int statusHeight = 0;

    /**
     * Records that onPause paused the web view, so onResume resumes it only after a matching
     * pause.
     */
    private boolean isOnPause = false;
    /**
     * Last vertical scroll offset reported while pull-to-refresh was not prohibited.
     */
    int scrollY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_x5webview;
    }

    /**
     * Creates a fragment with no arguments. init then skips the bundle entirely, so mHomeUrl stays
     * "" and the title bar visibility comes only from the URL checks.
     */
    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    /**
     * The only factory that sets mViewpager, which initWebView checks before installing its touch
     * listener. The pager is kept in a plain field, not in the arguments bundle.
     */
    public static WebViewFragment newInstance(String url, boolean isDisTitle, ViewPager viewpage) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.mViewpager = viewpage;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isDisTitle", isDisTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, boolean isDisTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isDisTitle", isDisTitle);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Used for pages with a fixed text title. It passes isTextTitle instead of isDisTitle, so the
     * title bar is shown with the given title and the finish button is hidden.
     */
    public static WebViewFragment newMainInstance(String url, String title, boolean isTextTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isTextTitle", isTextTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unregisters from RxBus together with the view, so bus handlers that touch bound views stop
     * firing once those views are gone. onDestroy unregisters again.
     */
    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Order matters here. Injection comes before anything can use dietService or homeService,
     * RxBus registration comes before any tagged event can arrive, and the web view is set up last
     * through a delayed message.
     */
    @Override
    public void init() {
        pullRefreshLayout.setColorSchemeColors(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);
        // userModel being non-null is used only to set currentTime here. addUrlSuffix overwrites
        // currentTime anyway.
        userModel = applicationEx.getCurrentUser();
        statusHeight = UIUtils.getStatusHeight(this.getContext());
        pullRefreshLayout.setOnRefreshListener(this);
        if (userModel != null) {
            currentTime = System.currentTimeMillis();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // A missing key gives false, so the back-to-main and landscape behaviours are
                // opt-in. The try block keeps a bad argument from stopping the rest of init.
                isBackToMain = bundle.getBoolean("isBackToMain");
                isLandscape = bundle.getBoolean("isLandscape", false);
                mHomeUrl = bundle.getString("url", "");
                // The argument is compared with an exact relative path. On a match it is replaced
                // by the absolute URL on RxService.BASE_H5_URL, and onRefresh rebuilds it the same
                // way.
                isUsefuleArticle = "/community/V6/views/field-rations.html".equals(mHomeUrl);
                if (isUsefuleArticle) { //实用好文以特殊标记过来的
                    mHomeUrl = getUsefularticleUrl();
                }
                LogUtils.d("222222222222222222=========", mHomeUrl + "");
                mHomeUrl = addUrlSuffix(mHomeUrl);
                isDisTitle = bundle.getBoolean("isDisTitle", false);// title
                // Title bar visibility is assigned several times, and the last write wins.
                // Landscape mode hides it over everything, then back=false hides it, otherwise
                // isDisTitle decides. isTextTitle forces it visible, but the later checks can
                // still hide it.
                mTitleLayout.setVisibility(isDisTitle || isLandscape ? View.GONE : View.VISIBLE);
                shouldSetDefaultMealTime = bundle.getBoolean("should_set_default_mealtime", false);
                isTextTitle = bundle.getBoolean("isTextTitle", false);// title 显示文字内容
                if (isTextTitle) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                    mFinishBtn.setVisibility(View.GONE);
                    String tempTitle = bundle.getString("title");
                    if (!StringUtils.isEmpty(tempTitle)) {
                        mTitleTextView.setText(tempTitle);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        LogUtils.d("mHomeUrl=========", mHomeUrl + "");
        // 判断当前页面是否需要显示体验营专用下单按钮
        if (!StringUtils.isEmpty(mHomeUrl) && mHomeUrl.contains("jit=qh")) {
            mCampBtn.setVisibility(View.VISIBLE);
        } else {
            mCampBtn.setVisibility(View.GONE);
        }

        // A back=false marker in the URL locks the page: back handling and swipe-back are disabled
        // and the title bar is hidden. Swipe-back is enabled again only when the host is a
        // WebViewActivity.
        if (!StringUtils.isEmpty(mHomeUrl) && mHomeUrl.contains("back=false")) {
            isUnBack = true;
            mTitleLayout.setVisibility(View.GONE);
            SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(false);
        } else {
            isUnBack = false;
            mTitleLayout.setVisibility(isDisTitle ? View.GONE : View.VISIBLE);
            if(getActivity() instanceof WebViewActivity){
                SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(true);
            }
        }

        // Landscape mode swaps the normal title for the landscape finish button and requests
        // landscape orientation from the host activity.
        if (isLandscape) { // 横屏显示
            mTitleLayout.setVisibility(View.GONE);
            mTitleTextView.setVisibility(View.GONE);
            mLandscapeFinishBtn.setVisibility(View.VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The web view is set up 10 ms later through mTestHandler instead of here, so loading
        // starts after init and super.init have returned.
        mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
        super.init();
    }

    /**
     * True when the fragment was opened with the exact field-rations path. It decides whether
     * onRefresh rebuilds the URL or just reloads.
     */
    boolean isUsefuleArticle;

    private String getUsefularticleUrl(){
        return RxService.BASE_H5_URL + "/community/V6/views/field-rations.html";
    }

    /**
     * Message code handled by mTestHandler to run initWebView.
     */
    public static final int MSG_INIT_UI = 1;

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so
     * initWebView runs on that thread. Any message code other than MSG_INIT_UI is ignored.
     */
    private Handler mTestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_UI:
                    initWebView();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 添加JS
     */
    private void addJS() {
        // The interface is removed before it is added, so calling addJS again replaces the
        // "fitness_app" bridge instead of leaving two registrations.
        mWebView.removeJavascriptInterface("fitness_app");
        mWebView.addJavascriptInterface(new CustomWebView.FitnessJs(getActivity()), "fitness_app");
    }

    /**
     * 初始化进度条
     */
    private void initProgressBar() {
        // Progress runs from 0 to 100, matching the newProgress values that onProgressChanged
        // receives.
        if (mPageLoadingProgressBar != null) {
            mPageLoadingProgressBar.setMax(100);
            mPageLoadingProgressBar.setProgressDrawable(
                    this.getContext().getResources().getDrawable(R.drawable.progressbar_webview));
        }
    }

    /**
     * Returns early if the view is not bound yet. Otherwise it installs the scroll, touch, client,
     * chrome and download handlers and applies the settings. It loads mHomeUrl last, so every hook
     * is in place before the first page event.
     */
    private void initWebView() {
        if (mWebView == null) {
            return;
        }
        initProgressBar();
        if (pullRefreshLayout != null) { // 刷新组件属性
            // The tag mirrors the enabled state as a Boolean. The scroll listener reads it so it
            // changes enabled only on a transition, not on every scroll event.
            pullRefreshLayout.setEnabled(false); // 默认不能下拉刷新
            pullRefreshLayout.setTag(false); // 默认不能下拉刷新

            //设置滚动视图监听回调
            mWebView.setScrollViewListener(
                 (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                     // While JavaScript prohibits refresh, every scroll disables pull-to-refresh
                     // again. Otherwise the refresh is enabled only at the very top of the page.
                     // For example, scrolling from 120 to 0 enables it, and scrolling on to 5
                     // disables it.
                     if (isJsProhibitRefresh && pullRefreshLayout != null) {
                         pullRefreshLayout.setEnabled(false);
                         pullRefreshLayout.setTag(false);
                     } else {
                         this.scrollY = scrollY;
                         if (pullRefreshLayout != null) {
                             if (scrollY == 0) {
                                 if (!Boolean.valueOf(pullRefreshLayout.getTag().toString())) {
                                     pullRefreshLayout.setEnabled(true);
                                     pullRefreshLayout.setTag(true);
                                 }
                             } else {
                                 if (Boolean.valueOf(pullRefreshLayout.getTag().toString())) {
                                     pullRefreshLayout.setEnabled(false);
                                     pullRefreshLayout.setTag(false);
                                 }
                             }
                         }
                     }
                 }
            );
        }


        //获取屏幕像素密度
        final DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
        // The touch listener is installed only when the page sits inside a ViewPager. Its job is
        // to stop the pager from stealing horizontal swipes that land on a swipeable area inside
        // the page.
        if (mViewpager != null) { //判断是否是在滑动的ViewPager上

            //开始触摸webview
            mWebView.setOnTouchListener((view, motionEvent) -> {//正在触摸视图
                float y = motionEvent.getRawY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: //触摸按下
                        // CustomWebView.mPagerDescMap holds the top and bottom, in dp, of each
                        // page region that swipes by itself. When the map is empty, the pager's
                        // interception is left as it was.
                        if (CustomWebView.mPagerDescMap != null && CustomWebView.mPagerDescMap.size() != 0) {
                            boolean isCurrentAllowScroll = true;
                            Set<Map.Entry<Integer, PagerDesc>> entrySet = CustomWebView.mPagerDescMap
                                    .entrySet();
                            float rawY = motionEvent.getRawY();
                            for (Map.Entry<Integer, PagerDesc> entry : entrySet) {
                                PagerDesc pagerDesc = entry.getValue();
                                if (pagerDesc == null) {
                                    continue;
                                }
                                int top = pagerDesc.top;
                                int bottom = pagerDesc.bottom;
                                int pagerHeight = bottom - top;
                                int beginPagerHeight = top;
                                int endPagerHeight = top + pagerHeight;
                                // The dp bounds are converted to pixels and shifted by the status
                                // bar and a 50 dp title bar. For example, with top 100, bottom
                                // 300, density 2 and a status bar of 50 px, the region covers raw
                                // Y from 350 to 750.
                                int top1 = (int) (beginPagerHeight * metrics.density);
                                int bottom1 = (int) (endPagerHeight * metrics.density);
                                //statusHeight   50
                                beginPagerHeight = top1 + statusHeight + UIUtils.dip2px(this.getContext(), 50f);
                                endPagerHeight = bottom1 + statusHeight + UIUtils.dip2px(this.getContext(), 50f);
                                if (rawY > beginPagerHeight && rawY < endPagerHeight) { //判断当前rawY点是否在ViewPager区域内
                                    isCurrentAllowScroll = false;
                                    break;
                                }
                            }
                            //设置是否允许左右滑动页面
                            if (isCurrentAllowScroll) {
                                mViewpager.requestDisallowInterceptTouchEvent(false);
                            } else {
                                mViewpager.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the web view, so page scrolling and clicks
                // still work.
                return false;
            });//mWebView.setOnTouchListener结束
        }

        // After each page finishes loading, window.CLIENT_ENV is injected again, because every
        // navigation starts a fresh JavaScript context.
        mWebView.setWebViewClient(new WebViewEventClient(getActivity()) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                loadClientInfo();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            private View mCustomView;                  //视频播放view
            private IX5WebChromeClient.CustomViewCallback mCustomViewCallback; //视频播放view回调

            public void onReceivedTitle(WebView view, String title) {
                // Title updates are skipped once the fragment is paused or destroyed, or before
                // the title view is bound.
                if (isDestroy || isPause || mTitleTextView == null) return;


                // The camp button follows the URL of the current page, while the back=false lock
                // below is always judged from the original home URL.
                if (StringUtils.isEmpty(view.getUrl()) || !view.getUrl().contains("jit=qh")) {
                    mCampBtn.setVisibility(View.GONE);
                } else {
                    mCampBtn.setVisibility(View.VISIBLE);
                }

                if (!StringUtils.isEmpty(mHomeUrl) && mHomeUrl.contains("back=false")) {
                    isUnBack = true;
                    mTitleLayout.setVisibility(View.GONE);
                    SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(false);
                } else {
                    isUnBack = false;
                    mTitleLayout.setVisibility(isDisTitle || isLandscape ? View.GONE : View.VISIBLE);
                    if(getActivity() instanceof  WebViewActivity){
                        SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(true);
                    }

                }

                mTitleTextView.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pullRefreshLayout != null) { // 刷新组件属性
                    pullRefreshLayout.setRefreshing(false); // 停止刷新
                    pullRefreshLayout.invalidate(); //Invalidate the whole view.
                }
                if (mPageLoadingProgressBar != null) {
                    mPageLoadingProgressBar.setProgress(newProgress);
                    // The bar stays visible for any value below 100 and hides at exactly 100. For
                    // example, 40 shows a partly filled bar and 100 hides it.
                    if (mPageLoadingProgressBar != null && newProgress != 100) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    } else if (mPageLoadingProgressBar != null) {
                        mPageLoadingProgressBar.setVisibility(View.GONE);
                    }
                }
            }

            /**
             * 应用缓存达到上限时扩大配额
             *
             * @param spaceNeeded 需要配额的大小(以字节为单位)
             * @param totalUsedQuota 已使用的配额(以字节为单位)
             * @param quotaUpdater 用于更新配额的回调对象
             */
            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // The quota is set to twice the space requested. For example, a request for 5 MB
                // grants 10 MB, whatever is already used.
                quotaUpdater.updateQuota(spaceNeeded * 2);//当内存达到上限时放大2倍
            }

            /**
             * 加载 input type=file 时调用此方法,打开图片选择
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers it with the picked Uri, or
                // with null on cancel. The picker offers openable image content only.
                mValueCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                //选择要内容的类型
                intent.setType("image/*");
                Intent chooserIntent = Intent.createChooser(intent, "choose files");
                startActivityForResult(chooserIntent, CSWebView.FILE_CHOOSER);
                return true;
            }

            /*
             * 1.onShowCustomView()方法用于播放全屏视频
             * 2.onHideCustomView()方法用于退出全屏视频
             */
            @Override
            public void onShowCustomView(View view,
                                         IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // If a fullscreen view is already showing, the new one is declined right away by
                // telling its callback it was hidden.
                super.onShowCustomView(view, customViewCallback);
                if (mCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }

                // The video view is added to mFrameLayout while the web view and title are hidden,
                // and the screen is forced to landscape.
                mCustomView = view; 				//全屏播放web视频
                mFrameLayout.addView(mCustomView); 		//全屏播放web视频
                mCustomViewCallback = customViewCallback;
                mWebView.setVisibility(View.GONE); 		//全屏播放web视频
                mTitleLayout.setVisibility(View.GONE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏的代码
            }

            @Override
            public void onHideCustomView() { 	//全屏播放web视频回调
                // Visibility is restored before the null check, so the web view comes back even if
                // no custom view is tracked.
                mTitleLayout.setVisibility(isUnBack || isDisTitle || isLandscape ? View.GONE : View.VISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                // Hide the custom view. 			//隐藏全屏
                mCustomView.setVisibility(View.GONE); 	//全屏播放web视频
                //Remove the custom view from its container. 从其容器中删除定制视图。
                mFrameLayout.removeView(mCustomView); 	//全屏播放web视频
                //视频播放退出全屏会被调用的
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                //恢复页面原有的屏幕方向
                getActivity().setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }
        });
        // Download links are not fetched in the app. The URL goes to whichever activity handles
        // ACTION_VIEW for it.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        });
        // Settings and the JavaScript bridge are applied before loadUrl, so the first page can
        // already call fitness_app.
        WebSettingsUtils.setWebSettings(getActivity(), mWebView.getSettings());
        addJS();
        mWebView.loadUrl(mHomeUrl);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:  //竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:  //横屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    @OnClick({R.id.title_finish_button, R.id.title_right_camp_button, R.id.title_share_button, R.id.title_landscape_finish_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish_button:
            case R.id.title_landscape_finish_button: {
                if (isBackToMain) {
                    MainActivity.launchActivity(getActivity());
                }
                // activity finish
                getActivity().finish();
                break;
            }
            case R.id.title_right_camp_button: { //下单体验营
                Utils.jumpUI(mActivity, MyCampListActivity.class, false, false);
                break;
            }
            case R.id.title_share_button: {
                if (shareInfoVO != null) {
                    // The analytics event is recorded only when the share data carries an event
                    // id.
                    if (!StringUtils.isEmpty(shareInfoVO.getEventId())) {
                        AppAnalytics.sharedInstance().recordEvent(shareInfoVO.getEventId());
                    }
                    QJShareUtils.socialShareWithBoard(getActivity(), shareInfoVO);
                }
                break;
            }
        }
    }

    /**
     * Expected to be called by the host activity on the back key. Web history is walked back
     * first, and the activity finishes only at the first page. When the back=false lock is on,
     * nothing happens.
     */
    public void onBackPressed() {
        if (!isUnBack) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // activity finish
                if (isBackToMain) {
                    MainActivity.launchActivity(getActivity());
                }
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Lets the page refresh itself each time the fragment becomes visible. The && guard
            // skips the call when updatePage is present but has a falsy value.
            mWebView.loadUrl("javascript:updatePage && updatePage()");
        }
        try {
            if (isOnPause) {
                if (mWebView != null) {
                    // The web view's onResume is called through reflection, and any failure is
                    // only printed. It runs only after onPause set isOnPause.
                    mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
                }
                isOnPause = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mWebView != null) {
                // Pauses the web view through reflection. isOnPause is set only if the call
                // succeeds, and exceptions are swallowed silently.
                mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
                isOnPause = true;
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before the observer, the bus and the location client are
        // released. deactivate also clears mLocationClient.
        if (mWebView != null) {
            mWebView.destroy();
        }
        ClassConcrete.getInstance().removeObserver(this);
        RxBus.getDefault().unregister(this);
        deactivate();
        super.onDestroy();
    }

    /**
     * Empty: this observer only consumes updates.
     */
    @Override
    public void postDataUpdate(Object datas) {

    }

    @Override
    public boolean onDataUpdate(Object datas) { //数据变更的回调
        boolean result = true;
        EventBean data = (EventBean) datas;
        switch (data.getType()) {
            case 273: //分享刷新信息
                Object object = data.getObj();
                if (object != null) {
                    final String info = object.toString();
                    if (!isTextTitle) {
                        // The thread only posts to the main looper, so getShareInfo itself runs on
                        // the main thread. Share info is ignored on pages with a text title.
                        new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> getShareInfo(info))).start();
                    }
                } else {
                    // A null payload clears the share data and hides the share button.
                    shareInfoVO = null;
                    mShareBtn.setVisibility(View.GONE);
                }
                break;
            case 275: //显示秒杀入口
                Object obj = data.getObj();
                if (obj != null) {
                String urlTemp = obj.toString();

                // The payload is JSON with "url" and "show" fields. For example,
                // {"url":"u","show":0} shows the entry with its red dot, and a show of 1 shows it
                // without the dot.
                JSONObject jsonObject = JSON.parseObject(urlTemp);
                final String url = jsonObject.getString("url");
                final int show = jsonObject.getIntValue("show");
                new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> {
                    if (mKillLayout != null) {
                        mKillLayout.setVisibility(View.VISIBLE);
                    }
                    if (mKillBtn != null) {

                        if (show == 0) {
                            mKillRedBtn.setVisibility(View.VISIBLE);
                        } else {
                            mKillRedBtn.setVisibility(View.GONE);
                        }
                        // Tapping the entry tells the server the reminder was seen, then opens url
                        // in a new WebViewActivity.
                        mKillBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateRemindHint();
                                WebViewActivity.launchActivity(getActivity(), url);
                            }
                        });
                    }

                })).start();
                } else {
                    // A null payload hides the whole entry.
                    mKillLayout.setVisibility(View.GONE);
                }

                break;
            default:
                result = false;
                break;
        }
        return result;

    }

    /**
     * 通知服务端更新提醒状态
     */
    private void updateRemindHint() {
        // Fire-and-forget: the result and any error are ignored. The subscription is added to
        // mRxManager.
        mRxManager.add(homeService.updateRemindHint().subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String result) {
            }


            @Override
            protected void responseOnError(int code, String message) {
            }
        }));
    }

    //更新最新分享的数据
    protected void getShareInfo(String info) {
        // An empty string clears the share state. Otherwise ShareInfoDto parses the JSON, and any
        // parse exception is printed, leaving the previous share data unchanged.
        if (StringUtils.isEmpty(info)) {
            shareInfoVO = null;
            mShareBtn.setVisibility(View.GONE);
        } else {
            try {
                shareInfoVO = ShareInfoDto.parseObject(info);
                if (shareInfoVO != null) {
                    mShareBtn.setVisibility(View.VISIBLE);

                    // The gift icon and the tooltip appear only when getShareGift is 0 and a
                    // callback URL is set. Every other case uses the plain share icon.
                    if (shareInfoVO.getShareGift() == 0) {
                        if (!StringUtils.isEmpty(shareInfoVO.getCallbackUrl())) { // 回调地址不为空表示需要显示气泡提示
                            showShareToolTip();
                            mShareBtn.setImageResource(R.mipmap.common_ic_sharegif);
                        } else {
                            mShareBtn.setImageResource(R.mipmap.common_nav_icn_share);
                        }
                    } else {
                        mShareBtn.setImageResource(R.mipmap.common_nav_icn_share);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 分享气泡提示
     */
    private void showShareToolTip() {
        // The tooltip is shown only while the "TIP_GUIDE_TYPE_SHARE_SHOP" guide is still enabled.
        // Tapping it turns the guide off for later calls.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_SHOP")) {
            if (mShareBtn.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
            } else {
                if (mShareToolTip == null) {
                    mShareToolTip = ToolTipUtils.showToolTipGuide(getContext(), mShareBtn, Tooltip.Gravity.BOTTOM, "分享就送优惠券", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_SHOP");
                            mShareToolTip.remove();
                        }
                    });
                }
                // The tooltip is built once and reused. Removing it before show keeps repeated
                // share updates from stacking copies.
                mShareToolTip.remove();
                mShareToolTip.show();
            }
        }
    }


    /**
     * 给url追加时间戳、版本和用户参数
     *
     * @param mUrl WebView.loadUrl
     * @return 追加参数后的url
     */
    private String addUrlSuffix(String mUrl) {
        // Builds the loaded URL by adding query parameters that are not already present. Each call
        // takes a new timestamp, and the result is what initWebView and onRefresh load.
        currentTime = System.currentTimeMillis();
        // Example with currentTime 1000: "a.html" becomes "a.html?t=1000&appversion=" plus the
        // version name. A signed-in user also gets userid and a URI-encoded nickname.
        if (!mUrl.contains("?")) {
            mUrl += "?t=" + currentTime;
        } else {
            if (!mUrl.contains("&t="))
                mUrl += "&t=" + currentTime;
        }
        if (!mUrl.contains("appversion"))
            mUrl += "&appversion=" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName;
        if (!mUrl.contains("userid")) {
            if (Utils.isLogin()) {
                mUrl += "&userid=" + applicationEx.getServerId();
            }
        }
        if (!mUrl.contains("nickname")) {
            if (Utils.isLogin()) {
                mUrl += "&nickname=" + Uri.encode(applicationEx.getCurrentUser().getNickName());
            }
        }
        // The existing t value is swapped for the new timestamp. For example, with currentTime
        // 1000, "a.html?id=5&t=42" keeps its single t parameter, and the 42 becomes 1000.
        Map<String, String> params = UrlParseUtils.URLRequest(mUrl);
        String oldT = null;

        if (params != null)
            oldT = params.get("t");
        String ss = mUrl;
        ss = ss.replace(oldT, currentTime + "");
        LogUtils.d("添加后缀后的loadUrl===", ss + "");
        return ss;
    }

    /**
     * 加载url时追加的时间戳
     */
    private long currentTime = 0;

    @Override
    public void onRefresh() {
        if(isUsefuleArticle){
            mHomeUrl = getUsefularticleUrl();
            mHomeUrl = addUrlSuffix(mHomeUrl);
            mWebView.loadUrl(mHomeUrl);
        } else {
            mWebView.reload();
        }
    }

    /**
     * 显示分享成功的dialog
     *
     * @param info
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String info, String tag) {
        // Tells the page a share completed, even while paused. The award dialog needs a non-empty
        // payload, a fragment that is not paused, and a giftTitle key.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:updatePage()");

        }
        if (StringUtils.isEmpty(info) || isPause) return;

        JSONObject object = JSON.parseObject(info);
        // Missing gift fields are passed as "", so only giftTitle is required for the dialog to
        // show.
        if (object.containsKey("giftTitle")) {
            ShareAwardDialog.create(
                    object.containsKey("giftTitle") ? object.getString("giftTitle") : "",
                    object.containsKey("giftDesc") ? object.getString("giftDesc") : "",
                    object.containsKey("giftEmploy") ? object.getString("giftEmploy") : "",
                    object.containsKey("giftHighlightedDesc") ? object.getString("giftHighlightedDesc") : "")
                    .show(getChildFragmentManager(), "ShareAwardDialog");
        }
    }

    /**
     * Single-Uri upload callback, answered and cleared by the first branch of onActivityResult.
     */
    ValueCallback<Uri> mUploadFile; //上传文件的回调
    /**
     * Set by onShowFileChooser and answered with the array form of the result.
     */
    ValueCallback<Uri[]> mValueCallback; //android5.0时的上传文件回调
    ViewPager mViewpager;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断请求码，都初始化为0
        if (requestCode == CSWebView.FILE_CHOOSER && mUploadFile != null) {
            if (mUploadFile == null) {
                return;
            }
            Uri requestData = null;
            String selectedPath = null;

            if(resultCode == Activity.RESULT_OK && data!=null){
                requestData = data.getData(); // 图库和文件管理器

                if(requestData!=null){
                    selectedPath = ImageFilePath.getPath(getActivity(), requestData);
                    if(!StringUtils.isEmpty(selectedPath)){
                        requestData = Uri.parse("file:///"+selectedPath);
                    }

                }

            }
            mUploadFile.onReceiveValue(requestData);
            mUploadFile = null;
        } else if (requestCode == CSWebView.FILE_CHOOSER && mValueCallback != null) {
            // Only RESULT_OK with a data string produces a one-element array. A cancel delivers
            // null.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mValueCallback.onReceiveValue(results);
            mValueCallback = null;
        }
    }

    /**
     * 加载客户端信息
     */
    public void loadClientInfo() {
        // Builds a statement that sets window.CLIENT_ENV to an object with app type, bundle id,
        // version, platform and OS release. Posting it to the web view delays it to the view's
        // message queue.
        String jsCall = "javascript:window.CLIENT_ENV = {";
        jsCall += "appType: 'qingplus',";
        jsCall += "bundleId: 'com.callelia.fitness',";
        jsCall += "appVersion: '" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName
                + "',";
        jsCall += "platform: 'Android',";
        jsCall += "sysVersion: '" + android.os.Build.VERSION.RELEASE + "'";
        jsCall += "}";

        LogUtils.d("loadClientInfo===", jsCall + "");

        final String finalJsCall = jsCall;
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl(finalJsCall);
                    }
                }
            });
        }

    }

    //更新商品信息携带订单号回调
    @RxBusReact(clazz = String.class, tag = RXBUS_REFRESH_UPDATE_RECEIVE_INFO)
    public void updateReceiveInfo(String data, String tag) {
        if (mWebView != null) {
            // JSON.toJSONString wraps and escapes the string, so it reaches updateReceiveInfo as
            // one valid JavaScript string literal.
            mWebView.loadUrl("javascript:updateReceiveInfo(" + JSON.toJSONString(data) + ")");
        }
    }


    // 更新购物车数量
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_UPDATE_SHOPPING_CART)
    public void updateShoppingCartCount(boolean isOk, String tag) {
        // Only a true event asks the page to recount its cart. False is ignored.
        if (isOk && mWebView != null) {
            mWebView.loadUrl("javascript:updateShoppingCartCount()");
        }
    }

    // 禁止下拉刷新
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_PROHIBIT_REFRESH)
    public void prohibitRefresh(boolean isRefresh, String tag) {
        // Only true has an effect. It sets the flag and disables the refresh at once, so the
        // scroll listener keeps it disabled from then on.
        if (isRefresh) {
            isJsProhibitRefresh = true;
            pullRefreshLayout.setTag(false);
            pullRefreshLayout.setEnabled(false); // 默认不能下拉刷新
        }
    }

    // 更新页面右侧title
    @RxBusReact(clazz = String.class, tag = RXBUS_REFRESH_SHOW_RIGHT_TITLE)
    public void showRightTitle(String data, String tag) {
        // The payload is JSON with title, js and show fields. The right title is shown unless show
        // equals "1", and a tap runs js as a javascript: URL.
        if (!StringUtils.isEmpty(data)) {
            JSONObject jsonObject = (JSONObject) JSONObject.parse(data);
            if (jsonObject != null) {
                mTitleRightTextView.setVisibility(View.VISIBLE);
                String title = jsonObject.getString("title");
                String js = jsonObject.getString("js");
                String show = jsonObject.getString("show");
                if (!StringUtils.isEmpty(show) && show.equals("1")) {
                    mTitleRightTextView.setVisibility(View.GONE);
                }
                mTitleRightTextView.setText(title);
                mTitleRightTextView.setOnClickListener(v -> {
                    mWebView.loadUrl("javascript:" + js);
                });
            }
        }
    }

    // 刷新体验营订单并关闭页面
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_ORDER)
    public void backAndRefreshOrder(boolean isRefresh, String tag) {
        // Tells the camp order list to refresh, then closes the host activity. False is ignored.
        if (isRefresh) {
            // 通知刷新体验营订单
            RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
            getActivity().finish();
        }
    }

    //高德地图定位服务
    private AMapLocationClient mLocationClient; // 声明AMapLocationClient类对象
    /**
     * AMap location client and options. deactivate stops and destroys the client and sets it to
     * null, so the next request creates a new one.
     */
    private AMapLocationClientOption mLocationOption; // 声明AMapLocationClientOption对象

    /**
     * The argument names the page's JavaScript callback, which later receives the location.
     * Location starts only after coarse location permission is granted. A denial shows a toast
     * instead.
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_EVENT_H5_ENENT_GET_LOCATION)
    public void getLocation(String hms, String tag) {
        jsGetLocationMethod = hms;
        new RxPermissions(getActivity())
                .request("android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(granted -> {
                    if (granted) {
                        // The client is created once and reused. Later requests just start
                        // locating again, and onLocationChanged stops it after each fix.
                        if (mLocationClient == null) {
                            //初始化定位
                            mLocationClient = LocationUtil.getAMapLocationClient(getActivity(), mLocationClient, mLocationOption, this);
                            // 开始定位
                            mLocationClient.startLocation();
                        } else {
                            mLocationClient.startLocation();
                        }
                    } else {
                        // 提示用户
                        ToastUtils.showShort(R.string.permission_access_coarse_location);
                    }
                });
    }

    /**
     * Name of the page's JavaScript function that both location handlers call.
     */
    private String jsGetLocationMethod;

    // 把选中地点的位置回传给H5
    @RxBusReact(clazz = PoiItem.class, tag = RXBUS_EVENT_H5_ENENT_GET_POILOCATION)
    public void getPOILocation(PoiItem data, String tag) {
        // Answers the page with a place chosen elsewhere. PoiItem.getDirection is passed as
        // cityName. The call is skipped if that value or the callback name is empty.
        if (data != null) {
            String cityName = data.getDirection();
            double longitude = data.getLatLonPoint().getLongitude();
            double latitude = data.getLatLonPoint().getLatitude();
            if (!StringUtils.isEmpty(cityName)
                    && !StringUtils.isEmpty(jsGetLocationMethod)
                    && mWebView != null) {
                String js = "";
                // For example, a callback "onLoc" gives
                // javascript:onLoc({cityName:"X",longitude:120.1,latitude:30.2}), with the name
                // quoted by JSON.toJSONString.
                js = "javascript:" + jsGetLocationMethod + "({";
                js += "cityName:" + JSON.toJSONString(cityName);
                js += ",longitude:" + longitude;
                js += ",latitude:" + latitude;
                js += "})";
                mWebView.loadUrl(js);
            }
        }
    }

    /*
     * 停止定位
     */
    private void stopLocate() {
        // Stops updates but keeps the client, unlike deactivate, so a later getLocation can start
        // it again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    // 定位回调的代码
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Address parts are joined with commas, except street and street number, which are joined
        // directly. Locating stops after the first fix, so each request produces one callback to
        // the page.
        if (aMapLocation == null) {
            return;
        }
        String cityName = "";
        // 通过获取到的定位信息设置地址
        cityName = aMapLocation.getCountry() + ","
                + aMapLocation.getProvince() + "," + aMapLocation.getCity() + ","
                + aMapLocation.getDistrict() + "," + aMapLocation.getStreet()
                + aMapLocation.getStreetNum();

        double longitude = aMapLocation.getLongitude();
        double latitude = aMapLocation.getLatitude();

        stopLocate();
        if (!StringUtils.isEmpty(cityName)
                && mWebView != null) {
            String js = "";
            js = "javascript:" + jsGetLocationMethod + "({";
            js += "cityName:" + JSON.toJSONString(cityName);
            js += ",longitude:" + longitude;
            js += ",latitude:" + latitude;
            js += "})";
            mWebView.loadUrl(js);
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // LocationSource entry point. It creates and starts a high-accuracy client that requests
        // address data, but only when no client exists yet.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and always clears the field. It is safe to call when no
        // client exists and is called from onDestroy.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * The payload sets the image limit, for example {"count":3} allows three pictures. Selected
     * images are compressed, uploaded, and their URLs are returned to the page through
     * upLoadImage.
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_UPLOAD_IMAGE)
    public void uploadImage(String data, String tag) {
        // {"count":3}
        if (!StringUtils.isEmpty(data)) {
            JSONObject jsonObject = (JSONObject) JSONObject.parse(data);
            if (jsonObject != null) {
                picMaxCount = jsonObject.getInteger("count");
                showImageSelector();
            }
        }

    }

    @RxBusReact(clazz = String.class, tag = RXBUS_EVENT_H5_ENENT_SET_TITLE)
    public void uploadTitle(String title, String tag) {
        // An empty title is ignored, so the current title stays.
        if (!StringUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        }
    }

    private void showImageSelector() {
        // Opens the multi-image selector with picMaxCount as the limit and this fragment as its
        // delegate. Edited results return through onTuEditTurnAndCutFragmentEditedUrlList.
        int picCount = picMaxCount;
        ImageSelectorTypeVO imageSelectorType = new ImageSelectorTypeVO();
        imageSelectorType.setMaxSize(picCount);
        imageSelectorType.setWaterType(3);
        DefineCameraUtils.showMultiImageSelector(getActivity(), this, imageSelectorType);
    }

    private void commpressBitmaps(ArrayList<String> urlList) {
        // Every path is decoded to a Bitmap in order before PhotoUtils saves compressed copies.
        // The saved paths are uploaded on success, and a failure is only logged.
        Bitmap[] mBitmaps = new Bitmap[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            mBitmaps[i] = BitmapFactory.decodeFile(urlList.get(i));
        }
        PhotoUtils.saveCommpressBitmaps(Arrays.asList(mBitmaps), new PhotoUtils.SaveBitmapsListener() {
            @Override
            public void onSuccess(List<String> urls) {
                postPicsToOSS(urls);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d(TAG, "存储图片失败 msg: " + msg);
            }
        });
    }

    /**
     * Comma-joined uploaded URLs last sent to the page.
     */
    String pics = "";
    /**
     * Upper limit for the image selector, set by uploadImage.
     */
    int picMaxCount = 1;

    private void postPicsToOSS(List<String> urls) {
        // An empty upload result sends nothing to the page. An upload error only shows a toast.
        UploadService.uploadFile(urls)
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> list) {

                        if (Utils.isListEmpty(list)) return;
                        pics = "";
                        for (int i = 0; i < list.size(); i++) {
                            pics += list.get(i) + ",";
                        }
                        // Drops the trailing comma. For example, ["a","b"] becomes "a,b", which is
                        // passed as one JSON string to upLoadImage.
                        pics = pics.substring(0, pics.length() - 1);
                        mWebView.loadUrl("javascript:upLoadImage(" + JSON.toJSONString(pics) + ")");
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        ToastUtil.show("服务器异常，请稍后再试");
                    }
                });
    }

    /**
     * 图片选择编辑完成回调
     *
     * @param component 调用对象
     * @param urlList   编辑后的图片路径集合
     */
    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment component,
                                                        ArrayList<String> urlList) {
        // Ignored after the fragment is destroyed. Unless the component shows its own result
        // preview it is closed right away, and a null list stops before compression.
        if (isDestroy) return;

        if (!component.isShowResultPreview()) {
            component.hubDismissRightNow();
            component.dismissActivityWithAnim();
        }
        if (urlList == null) {
            return;
        }

        commpressBitmaps(urlList);
    }

    /**
     * 组件发生错误
     *
     * @param component TuSDK 组件视图
     * @param result    返回参数
     * @param error     错误
     */
    @Override
    public void onComponentError(TuFragment component,
                                 final TuSdkResult result, Error error) {
    }

    /**
     * 显示记录饮食弹窗
     *
     * @param event
     */

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW)
    public void showDietRecordPopwindow(FitNutrientV4VO event, String tag) {
        //隐藏输入法
        KeyboardUtils.hideSoftInput(getActivity());
        //显示饮食记录popwindow
        if (commonBottomUpPopwindow == null) {
            // The popup and its view are built once, on first use, and reused. Later events only
            // bind new data. The meal time is 0 when the argument asks for the default or no
            // config exists; otherwise the config value is parsed as an integer.
            dietRecordView = new DietRecordView(getActivity());
            int mealTimeSetting;
            String mealTimeCurrent = ApplicationEx.getInstance().getAppConfig("config_h5_meal_time");
            if (Boolean.TRUE.equals(shouldSetDefaultMealTime) || StringUtils.isEmpty(mealTimeCurrent)) {
                //使用默认餐次
                mealTimeSetting = 0;
            } else {
                //使用配置的餐次
                mealTimeSetting = Integer.valueOf(mealTimeCurrent);
            }
            dietRecordView.initMealTime(mealTimeSetting);
            dietRecordView.setIsFromH5View();

            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(getActivity(), dietRecordView);
        }
        // Each event rebinds the food data, and the popup is centred over the refresh layout.
        dietRecordView.bindData(event);
        commonBottomUpPopwindow.showAtLocation(pullRefreshLayout, Gravity.CENTER, 0, 0);
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_H5_RECORD_FOOD)
    public void addFood(FitNutrientV4VO event, String tag) {
        // A null event records nothing. Otherwise one meal item is built from the chosen unit and
        // sent to the server.
        if (event == null) return;
        //记录饮食
        AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b47");
        final List<FitNutrientV4VO> foods = new ArrayList<FitNutrientV4VO>();
        foods.add(event);
        List<MealItemDto> mealItemList = new ArrayList<MealItemDto>();
        FoodUnitDto unit = event.getCheckedUint();
        float uphill = event.getCurrentValue();
        // Calories scale the unit's calories by the chosen amount. For example, 150 with a unit of
        // 100 at 50 calories gives 150 / 100 * 50 = 75, cast to int.
        int foodcalory = (int) (uphill / unit.getAmount() * unit.getCalory());
        // The amount text is the float joined to the unit name, for example 150.0 and "g" give
        // "150.0g".
        MealItemDto mealItemDto = new MealItemDto(uphill + unit.getUnit(),
                foodcalory,
                event.getFoodname(),
                event.getMealTime());
        mealItemList.add(mealItemDto);
        mRxManager.add(dietService.recordDietOnly(mealItemList)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        // On success the publishing screen opens, three bus events tell the diet
                        // screens to refresh, and the host activity finishes. On failure a network
                        // toast is shown and the page stays open.
                        dismissProgressDialog();
                        DietRecordPublishingActivity.launchActivity(getActivity(), foods, true);
                        //发布广播刷新饮食页面数据
                        RxBus.getDefault().post(true, "diet_record_delete_success");
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        getActivity().finish();
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        dismissProgressDialog();
                        ToastUtils.showLong(R.string.toast_network_fail);
                    }
                }));
    }
}
