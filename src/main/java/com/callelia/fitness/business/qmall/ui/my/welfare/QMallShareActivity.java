/*
 * Shows an invite page in a WebViewFragment whose address comes from the server. init asks the
 * QMall service for an exchange code. When the response completes, its data is parsed as JSON and
 * the url and exchangecode fields are stored. The web fragment is then added to
 * qm_share_contentFrame with that url.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewFragment;

/**
 * 功能：商城分享
 */

public class QMallShareActivity extends BaseActivity {

    private String url;
    private String exchangecode;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("邀请好友");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getExchangeCode();
    }

    /**
     * 获取兑换码
     */
    private void getExchangeCode() {
        applicationEx.getServiceHelper().getQMallService().getExchangeCode(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // result.getData() is expected to be a JSON object string with "url" and
                // "exchangecode" keys; getString yields null for a missing key.
                JSONObject object = JSON.parseObject(result.getData());
                url = object.getString("url");
                exchangecode = object.getString("exchangecode");
                // The fragment is only added when the container holds none, so a second
                // completion, or a fragment restored after recreation, does not stack a second
                // copy.
                WebViewFragment webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.qm_share_contentFrame);
                if (webViewFragment == null) {
                    webViewFragment = WebViewFragment.newInstance(url, true);
                    UIUtils.addFragmentToActivity(getSupportFragmentManager(), webViewFragment, R.id.qm_share_contentFrame);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) throws Exception {
                super.onSuccess(statusCode, content);
            }
        });

    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, QMallShareActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_share;
    }
}
