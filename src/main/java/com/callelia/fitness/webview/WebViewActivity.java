/*
 * Hosts a single WebViewFragment and offers static entry points that open it. Each launcher packs
 * a "url" string plus optional flags into a Bundle and starts the activity through Utils.jumpUI.
 * init hands that same Bundle to the fragment as its arguments, so the flags reach the fragment
 * unchanged, and keeps only isBackToMain for itself. launchQMallActivity maps a numeric type
 * either to a mall page address, built through qmallJump, or to a feed screen. Back presses go to
 * the fragment when one exists.
 */
package com.callelia.fitness.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.callelia.fitness.util.Utils;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra set by launchDietDetailActivity; the activity never reads it and passes it to the
     * fragment inside the arguments Bundle.
     */
    public static final String BUNDLE_KEY_SHOULD_SET_DEFALUT_MEALTIME =
            "should_set_default_mealtime";

    /**
     * Created in init; while non-null it takes over back handling in onBackPressedSupport.
     */
    WebViewFragment fragment;

    /**
     * Copied from the "isBackToMain" extra in init; getBoolean yields false when the launcher did
     * not set it.
     */
    private boolean isBackToMain;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_main_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        fragment = WebViewFragment.newInstance();

        // Expects a non-null extras Bundle, which every launcher here supplies, since each puts at
        // least a "url" entry.
        Bundle bundle = getIntent().getExtras();
        this.isBackToMain = bundle.getBoolean("isBackToMain");
        fragment.setArguments(bundle);
        replaceFragment(fragment, 0, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // With a fragment present, the fragment alone decides what back does; isBackToMain is only
        // consulted when there is none, and it opens the main screen before finishing.
        if (fragment != null) {
            fragment.onBackPressed();
        } else {

            if (isBackToMain) {
                MainActivity.launchActivity(this);
            }

            finish();
        }
    }

    public static void launchQMallActivity(Context context, @NonNull String targetId, int type) {
        // Type 4 opens targetId itself as the address, type 6 opens a feed detail screen, the
        // other listed types build an address via qmallJump, and any unlisted type does nothing.
        // Types 13 and 20 lead to the same page.
        switch (type) {
            case 4://普通网页
                Bundle bundle = new Bundle();
                bundle.putString("url", targetId);
                com.callelia.fitness.util.Utils.jumpUI(context, WebViewActivity.class, bundle);
                break;
            case 0://商品详情
                qmallJump(context, URLs.qmall_goodDetail, "&productid", targetId);
                break;
            case 1://好色派详情
                qmallJump(context, URLs.qmall_haosepai, "&productid", targetId);
                break;
            case 2:
                qmallJump(context, URLs.qmall_chunyue, "&productid", targetId);
                break;
            case 3:
                qmallJump(context, URLs.qmall_classify, "itemId", targetId);
                break;
            case 20://拼团
                qmallJump(context, URLs.qmall_pintuan, "id", targetId);
                break;
            case 6://社区
                FeedDetailActivity.launchActivity(context, targetId, null);
                break;
            case 11:
                qmallJump(context, URLs.qmall_slimCompass, "tabName", targetId);
                break;
            case 12://文章
                qmallJump(context,URLs.qmall_bigPicArticle,"id",targetId);
                break;
            case 13:
                qmallJump(context,URLs.qmall_pintuan,"id",targetId);
                break;
            default:
                break;
        }
    }

    private static void qmallJump(Context context, String url, String param, String targetId) {
        // A targetId containing "http" anywhere is taken as a full address and opened unchanged. A
        // bare id such as "123" is instead passed to addUrlParams with the base url and the key
        // exactly as given, including the leading ampersand of "&productid".
        String targetUrl = targetId;
        if (!targetId.contains("http")) {
            targetUrl = QJStringUtils.addUrlParams(url, param, targetId);
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", targetUrl);
        com.callelia.fitness.util.Utils.jumpUI(context, WebViewActivity.class, bundle);
    }

    public static void launchActivity(Context context, @NonNull String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Utils.jumpUI(context, WebViewActivity.class, bundle);
    }

    public static void launchActivityBackToMain(Context context, @NonNull String url, boolean isBackToMain) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isBackToMain", isBackToMain);
        Utils.jumpUI(context, WebViewActivity.class, bundle);
    }

    public static void launchDietDetailActivity(Context context, @NonNull String url, boolean shouldSetDefaultMealtime) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean(BUNDLE_KEY_SHOULD_SET_DEFALUT_MEALTIME, shouldSetDefaultMealtime);
        Utils.jumpUI(context, WebViewActivity.class, bundle);
    }

    /**
     * Same as the single-url launcher but forwards cleanStask to the jumpUI overload that takes
     * it.
     */
    public static void launchActivity(Activity activity, String url, boolean cleanStask) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Utils.jumpUI(activity, WebViewActivity.class, bundle, cleanStask);
    }

    public static void launchActivityDisTitle(Context context, String url, boolean isDisTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isDisTitle", isDisTitle);
        Utils.jumpUI(context, WebViewActivity.class, bundle);
    }

    /**
     * Always clears isDisTitle, so a landscape launch overrides any title flag.
     */
    public static void launchActivityLandscape(Context context, String url, boolean isLandscape) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isLandscape", isLandscape);
        bundle.putBoolean("isDisTitle", false);
        Utils.jumpUI(context, WebViewActivity.class, bundle);
    }
}
