package com.callelia.fitness.business.mydevice.weightingscale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothConnectionActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * Guide for a user without a bound scale: how to weigh with the scale, a button that starts
 * connecting to it, and one that opens the shop page of the scale (the "buyUrl" extra, or the
 * default shop link when it is empty).
 */
public class WeightingScaleGuideActivity extends BaseActivity {

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("绑定体重秤");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        final String buyUrl = getIntent().getStringExtra("buyUrl");

        findViewById(R.id.weighting_scale_guide_connect_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpUI(WeightingScaleGuideActivity.this, BlueToothConnectionActivity.class);
                finish();
            }
        });
        findViewById(R.id.weighting_scale_guide_buy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchActivity(WeightingScaleGuideActivity.this,
                        TextUtils.isEmpty(buyUrl) ? URLs.V4_TB_IBAND : buyUrl);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weighting_scale_guide;
    }
}
