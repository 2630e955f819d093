/*
 * Frames MyCampListFragment under the title 我的悦瘦营 and adds a tip bar about binding a mobile
 * number. init places the fragment once. onResume shows the tip only while the application reports
 * no bound mobile. Tapping the tip records an analytics event and then opens
 * MobileBindingActivity.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCampListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class MyCampListActivity extends BaseActivity {
    @BindView(R.id.layout_tips)
    TextView layout_tips;

    public static void launchActivity(Activity context){
        Intent intent = new Intent();
        intent.setClass(context, MyCampListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的悦瘦营");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The list itself lives in the fragment; this activity only provides the title and the tip
        // bar around it.
        replaceFragment(MyCampListFragment.newInstance(),0,false);
    }

    @OnClick(R.id.layout_tips)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_tips:
                // The event is logged before navigating, so it is recorded even if the binding
                // screen is then abandoned.
                AppAnalytics.sharedInstance().recordEvent("595236f33ef8b0154c9b7b85");
                MobileBindingActivity.launchActivity(this,false,false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qm_activity_camp_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the tip disappears after the user returns from binding a
        // mobile number.
        if (applicationEx.isBindMobile()) {
            layout_tips.setVisibility(View.GONE);
        } else {
            layout_tips.setVisibility(View.VISIBLE);
        }
    }
}
