/*
 * Shows a fixed empty-plan screen with one action: the myplan_empty_btn button opens
 * CompleteUserInfoActivity, records an analytics event and closes this screen.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class MyPlanEmptyActivity extends BaseActivity {

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, MyPlanEmptyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的计划");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @OnClick(R.id.myplan_empty_btn)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.myplan_empty_btn:
                // Passes false as the second argument and then finishes, so going back from the
                // next screen does not return here.
                CompleteUserInfoActivity.launchActivity(this,false);
                AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af0");
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myplan_empty;
    }
}
