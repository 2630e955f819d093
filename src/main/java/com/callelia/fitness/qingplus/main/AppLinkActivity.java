package com.callelia.fitness.qingplus.main;

import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.LoginActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 应用内部跳转
 *
 */
public class AppLinkActivity extends BaseActivity {
    public static final String M7_PLAN_DEEP_LINK = "/html/m7e/v6/share/recommend/index.html";
    public static final String DEEPLINK_FREE_PLAN = "/html/share/v6/free_movement_scheme/index.html";
    public static final String DEEPLINK_DIET_PLAN = "/html/share/v6/diet_plan/index.html";
    public static final String DEEPLINK_COMMENT_DETAIL = "/html/share/v6/community/index.html";
    public static final String APPLINK_H5 = "/h5";
    public static final String XGPUSH_SCHEME = "/jumppush";
    public static final String APPLINK_COMMENT_DETAIL = "/feed";
    public static final String APPLINK_DIET_PLAN = "/diet";
    public static final String APPLINK_SPORT_PLAN = "/sport";
    public static final String APPLINK_BEAUTY_CAMP = "https://applink.fitapp.example/h5?redirectUri=https%3a%2f%2fm.fitapp.example%2fhtml%2fqingmall%2f6%2findex.html%3fuserid%3d54587bdabc79598236cdbeb6%26jit%3dqh";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applink;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isLogin()) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                parseDeepLink(uri);
            } else {
                MainActivity.launchActivity(this);
                finish();
            }
        }else{
            LoginActivity.launchActivity(this);
            finish();
        }

    }

    private void parseDeepLink(Uri uri) {
        String path = uri.getPath();
        if(path.startsWith(DEEPLINK_COMMENT_DETAIL)){
            String[] list = uri.toString().split("=");
            if(list!=null&&list.length>1){
                FeedDetailActivity.launchActivity(this,list[1].split("&")[0],null);
            }
        }else if(path.startsWith(DEEPLINK_DIET_PLAN)){
            DietPlanDetailActivity.launchActivity(this,uri.getQueryParameter("id"));
        }else if(path.startsWith(DEEPLINK_FREE_PLAN)){
            SportPlanDetailActivity.launchActivity(this, uri.getQueryParameter("id"), 1);
        }else if(path.startsWith(M7_PLAN_DEEP_LINK)){

        }

        LogUtils.d("deeplink===",uri+"");
        if (path.startsWith(APPLINK_COMMENT_DETAIL)) {
            String postId = uri.getQueryParameter("postid");
            FeedDetailActivity.launchActivity(AppLinkActivity.this, postId, null);
        } else if (path.startsWith(APPLINK_DIET_PLAN)) {
            String planid = uri.getQueryParameter("planid");
            DietPlanDetailActivity.launchActivity(AppLinkActivity.this, planid);
        } else if (path.startsWith(APPLINK_SPORT_PLAN)) {
            String planid = uri.getQueryParameter("planid");
            String isFree = uri.getQueryParameter("isfree");
            if ("0".equals(isFree)) {
                SportPlanDetailActivity.launchActivity(AppLinkActivity.this, planid, 1);
            } else if ("1".equals(isFree)) {
                SportPlanDetailActivity.launchActivity(AppLinkActivity.this, planid, 2);
            }
        } else if (path.startsWith(APPLINK_BEAUTY_CAMP)) {
            uri.getQueryParameter("redirectUri");
        } else if (!path.startsWith(APPLINK_BEAUTY_CAMP) && path.startsWith(APPLINK_H5) && uri.toString().contains("redirectUri=")) {
            // keep trailing empty parts so an empty redirectUri falls through to the main screen
            String redirectUriStr = uri.toString().split("redirectUri=", -1)[1];
            LogUtils.d("redirectUri===",redirectUriStr+"");
            if (!StringUtils.isEmpty(redirectUriStr)) {
                String redirectUri = UrlParseUtils.decodeUrl(redirectUriStr);
                LogUtils.d("decodeUrl===",redirectUri+"");
                // only the app's own pages open in its web view; any other address opens the main screen
                if (redirectUri.equals("https://m.fitapp.example/html/community/V6/views/goapp.html") || !isOwnPage(redirectUri)) {
                    MainActivity.launchActivity(this);
                } else {
                    WebViewActivity.launchActivityBackToMain(this, redirectUri, true);
                }
            } else {
                MainActivity.launchActivity(this);
            }
        }

        if (path.startsWith(XGPUSH_SCHEME)) {
            int type = 100;
            String flag = "";
            String string = uri.toString();
            Map<String, String> map = UrlParseUtils.URLRequest(string);
            if (map.containsKey("type")) {
                try {
                    type = Integer.valueOf(map.get("type"));
                } catch (NumberFormatException e) {
                    LogUtils.d("deeplink===", "invalid type " + map.get("type"));
                }
            }
            if (map.containsKey("flag")) {
                String[] split = string.split("flag=");
                if (split.length > 1) {
                    flag = split[1];
                }
            }
            // a flag that is an address (type 4, or one holding http) is opened only on the app's own hosts
            if ((type == 4 || flag.contains("http")) && !isOwnPage(flag)) {
                flag = "";
            }
            if (ApplicationEx.isMainFinish || ApplicationEx.mActivityMap.get("MainActivity") == null) {
                MainActivity.launchActivity(this);
                QJPushUtils.jumpUi(AppLinkActivity.this, type, flag, false);
            } else {
                QJPushUtils.jumpUi(AppLinkActivity.this, type, flag, false);
            }
        }
        finish();
    }

    /** Whether the address is an http(s) page on the app's own hosts: the H5 host setting's or the mall's. */
    private static boolean isOwnPage(String url) {
        HttpUrl page = HttpUrl.parse(url);
        HttpUrl h5 = HttpUrl.parse(URLs.BASE_H5_HOST);
        HttpUrl mall = HttpUrl.parse(URLs.BASE_SHOP_H5_HOST);
        return page != null && ((h5 != null && page.host().equals(h5.host()))
                || (mall != null && page.host().equals(mall.host())));
    }
}
