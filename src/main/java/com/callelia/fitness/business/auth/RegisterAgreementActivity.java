/*
 * Shows a static agreement screen from its layout under a fixed title, opened from
 * RegisterLoginActivity's agreement link.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class RegisterAgreementActivity extends BaseActivity {

    /**
     * Starts the screen with a plain explicit intent and no extras.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("轻+用户协议");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_agreement;
    }
}
