/*
 * Shows the customer-service work-time text on its own titled screen. launchActivity stores the
 * string under "worktime" in the start bundle, and init reads it back into the bound text view.
 * Registration with RxBus in init is undone in onDestroy.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class CshDutyActivity extends BaseActivity {

    private String worktime;

    @BindView(R.id.csh_duty_worktime_tv)
    TextView csh_duty_worktime_tv;

    public static void launchActivity(Activity activity, String worktime) {

        Bundle bundle = new Bundle();
        // The key must match the one read in init; a null worktime passes through and leaves the
        // view empty.
        bundle.putString("worktime", worktime);
        ActivityUtils.startActivity(bundle, activity, CshDutyActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setBackgroundResource(R.drawable.bg_question_category_top);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("客服职责");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras the view keeps whatever text the layout gives it.
        if (bundle != null) {

            worktime = bundle.getString("worktime");
            csh_duty_worktime_tv.setText(worktime);
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_duty;
    }
}
