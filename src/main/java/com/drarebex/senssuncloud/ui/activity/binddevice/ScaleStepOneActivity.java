/*
 * First screen of a scale binding flow. Its next button moves on to ScaleStepTwoActivity, and the
 * title bar's right action jumps to MainActivity. The click binding is set up in onCreate through
 * ButterKnife, and initData does nothing.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.service.UserService;
import com.callelia.fitness.qingplus.main.MainActivity;

public class ScaleStepOneActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale_step_one;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // Replaces the inherited userService field with a UserService obtained from a fresh
        // RetrofitManager.
        userService = new RetrofitManager().create(UserService.class);


    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base class reports, so swipe-back is on here exactly when it is off
        // by default.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        startActivityFinish(ScaleStepTwoActivity.class);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivityFinish(MainActivity.class);
    }

}
