/*
 * Hosts a VipServeFragment under a titled bar. launchActivity starts the activity with no extras,
 * and init places the fragment through BaseActivity.replaceFragment.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.VipServeFragment;

/**
 * 全部加速服务：与“管理”标签同一份服务列表，在单独的页面里打开。
 */
public class AllVipServiceAcitivity extends BaseActivity {

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AllVipServiceAcitivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("加速服务");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_vipservice;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Each run of init supplies a new VipServeFragment from newInstance, with 0 and false
        // passed as given to replaceFragment.
        replaceFragment(VipServeFragment.newInstance(), 0, false);
    }
}
