/*
 * Displays a web page in a MyWebView, taking the address and an optional title from the intent.
 */
package com.drarebex.senssuncloud.ui.activity.webtab;

import android.view.KeyEvent;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.widget.MyWebView;

/**
 * Shows the page of the "webUrl" extra under the "title" extra; the back key walks the page's
 * history before it closes the screen.
 */
public class WebActivity extends MyActivity {

    private MyWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        webView = (MyWebView) findViewById(R.id.webView);
        String title = getIntent().getStringExtra("title");
        // Without a title extra, the screen keeps its default title.
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the page has history; only when none is left does it
        // reach the activity and close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
