/*
 * Hosts MyProfitFragment as the profit screen under a fixed title, and closes itself when the
 * title's left button is tapped; that click is wired through MyWelfareActivity_ViewBinding.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyProfitFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 功能：我的分红
 */

public class MyWelfareActivity extends BaseActivity {

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("我的分红");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        MyProfitFragment myProfitFragment = MyProfitFragment.newInstance();
        replaceFragment(myProfitFragment, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_mywelfare;
    }

    /**
     * Finishes the activity; the binding routes only the title_left view here.
     */
    @OnClick(R.id.title_left)
    public void onClick(View view) {
        finish();
    }
}
