package com.callelia.fitness.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;

/**
 * The page the start screen's picture links to (the "startup_jumpurl" setting, titled
 * "startup_title"); leaving it goes on to the main screen, as the start screen would have.
 */
public class AdActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = appConfig.get("startup_title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.loadUrl(appConfig.get("startup_jumpurl"));
    }

    @Override
    public void onBackPressedSupport() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        MainActivity.launchActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
