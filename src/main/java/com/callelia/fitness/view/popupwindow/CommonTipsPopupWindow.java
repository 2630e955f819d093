/*
 * A screen, started through launchActivity, that shows either a coupon or a dividend explanation,
 * chosen by the "type" extra. TYPE_COUPON picks the coupon layout and title, and any other value
 * picks the dividend ones.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class CommonTipsPopupWindow extends BaseActivity {
    public static int TYPE_COUPON = 0;
    public static int TYPE_DIVIDEND = 1;

    @Override
    protected int getLayoutId() {
        // A missing "type" key counts as TYPE_COUPON. getExtras() must not be null here, or this
        // call fails.
        int type = getIntent().getExtras().getInt("type",TYPE_COUPON);
        return TYPE_COUPON == type ? R.layout.qm_coupon_tips_view:R.layout.qm_dividend_tips_view;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        int type = getIntent().getExtras().getInt("type",TYPE_COUPON);
        if (type == TYPE_COUPON) {
            mTitleBar.setTitleMainText("优惠券说明");
        }else {
            mTitleBar.setTitleMainText("分红说明");
        }
    }

    public static void launchActivity(Context context, int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Utils.jumpUI(context, CommonTipsPopupWindow.class,bundle);
    }
}
