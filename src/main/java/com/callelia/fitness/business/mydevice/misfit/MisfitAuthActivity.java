/*
 * Shows the Misfit binding screen with two buttons: one opens a purchase page and the other starts
 * account authorization. launchActivity packs a purchase URL into a bundle, and init reads it back
 * into buyUrl. init also registers this activity as the click listener for both buttons, and
 * onClick branches on the tapped view's ID.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * misfit授权页面
 */
public class MisfitAuthActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.button_bind)
    LinearLayout bindButton;
    @BindView(R.id.button_buy)
    LinearLayout buyButton;

    /**
     * Holds the purchase link read from the launch extras; it keeps "" when there is no intent or
     * no extras bundle.
     */
    String buyUrl = "";

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("Misfit绑定");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        // Both null checks come before the key is read, so a launch without extras keeps the
        // default value.
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null)
                buyUrl = bundle.getString("buyUrl");
        }

        bindButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_buy:
                if(!Utils.isEmpty(buyUrl))
                    WebViewActivity.launchActivity(this, buyUrl);
                else
                    ToastUtil.show("抱歉，该产品暂时无法购买");
                break;
            case R.id.button_bind:
                // With no stored token for the current server ID the account counts as unbound, so
                // the authorization page opens; otherwise a success toast is shown. The screen
                // closes in both cases.
                if (StringUtils.isEmpty(MisfitHelper.getToken(this, applicationEx.getServerId())))
                    WebViewActivity.launchActivity(this, MisfitHelper.MISFIT_AUTH_URL);
                else
                    ToastUtil.show("绑定成功");
                finish();
                break;
            default:
        }
    }

    public static void launchActivity(Context context, String buyUrl) {
        Bundle bundle = new Bundle();
        // The key must match the one init reads back into buyUrl.
        bundle.putString("buyUrl", buyUrl);
        Utils.jumpUI(context, MisfitAuthActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_misfit_auth;
    }
}
