/*
 * Screen built on BaseActivity. It supplies its own layout id, sets the title bar text after the
 * base setup has run, and wires its only button to finish().
 */
package com.callelia.fitness.qingplus.mine;

import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 严选引导页：商城列表上的严选入口打开，“去逛逛”回到商城。
 */
public class GuideYanXuanActivity extends BaseActivity {

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("严选");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_yanxuan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // finish() closes this screen and returns to whatever started it, without setting a
        // result.
        findViewById(R.id.guide_yanxuan_go_btn).setOnClickListener(v -> finish());
    }
}
