/*
 * Order-confirmation screen that only sets its title and layout; launchActivity starts it from any
 * Context.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 美食宝支付
 */

public class MeiShiBaoPayActivity extends BaseActivity {

    /**
     * Builds an explicit intent for this class with no extras.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MeiShiBaoPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meishibao_pay;
    }

}
