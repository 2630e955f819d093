/*
 * Shows a weight plan's initial and target weights, each read from the launching Bundle and
 * printed with one decimal place. Tapping either row opens PlanWeightRecordActivity with both
 * values. While the screen exists it listens on RxBus for an EditWeightVO. When one arrives it
 * updates the fields and labels, tells other screens to refresh, and can start plan generation.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class PlanWeightShowActivity extends BaseActivity {

    /**
     * Another screen must post an EditWeightVO under this tag for updateInitAndTarWeight to
     * receive it.
     */
    public static final String RXBUS_UPDATE_PLAN_WEIGHT = "RXBUS_UPDATE_PLAN_WEIGHT";
    @BindView(R.id.init_weight_textview)
    TextView mInitWeightTextView;
    @BindView(R.id.target_weight_textview)
    TextView mTargetWeightTextView;

    private double initWeight;
    private double targetWeight;

    /**
     * These Bundle keys must match the ones read in init. A caller that skips this method and
     * passes no extras leaves both weights at 0.0.
     */
    public static void launchActivity(double initWeight, double targetWeight) {
        Bundle param = new Bundle();
        param.putDouble("initWeight", initWeight);
        param.putDouble("targetWeight", targetWeight);
        ActivityUtils.startActivity(param, PlanWeightShowActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("减重目标");
    }

    @Override
    protected void init(Bundle save) {
        super.init(save);
        // Registered here and unregistered in onDestroy, so weight updates only reach this screen
        // while it exists.
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, both fields keep their default of 0.0 and the labels show "0.0".
        if (null != bundle) {
            initWeight = bundle.getDouble("initWeight");
            targetWeight = bundle.getDouble("targetWeight");
        }
        // Rounds to one decimal place, e.g. 72.46 is shown as "72.5".
        mInitWeightTextView.setText("" + String.format("%.1f", initWeight));
        mTargetWeightTextView.setText("" + String.format("%.1f", targetWeight));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_weight_show;
    }

    @OnClick({R.id.target_weight_layout, R.id.init_weight_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.target_weight_layout:
                // Both weights go to the edit screen from either row. Only the last argument
                // differs: 1 from the target row and 0 from the initial row.
                PlanWeightRecordActivity.launchActivity(PlanWeightShowActivity.this, initWeight, targetWeight, 1);
                break;
            case R.id.init_weight_layout:
                PlanWeightRecordActivity.launchActivity(PlanWeightShowActivity.this, initWeight, targetWeight, 0);
                break;
        }
    }

    /**
     * 更新初始和目标体重
     */
    @RxBusReact(clazz = EditWeightVO.class, tag = RXBUS_UPDATE_PLAN_WEIGHT)
    public void updateInitAndTarWeight(EditWeightVO editWeightVO, String tag) {
        // A null payload is ignored and the labels stay as they were.
        if (editWeightVO != null) {
            initWeight = editWeightVO.getInitWeight();
            targetWeight = editWeightVO.getTargetWeight();
            mInitWeightTextView.setText("" + String.format("%.1f", initWeight));
            mTargetWeightTextView.setText("" + String.format("%.1f", targetWeight));
            // Posts true under TAG_EVENT_ONREFRESHTHINDATA so other subscribers reload. The local
            // fields and labels are updated before this.
            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            boolean resetPlan = editWeightVO.isResetPaln();
            // PlanGeneratingActivity starts only when the payload asks for a plan reset. Otherwise
            // the screen just shows the new values.
            if (resetPlan) {
                PlanGeneratingActivity.launchActivity(PlanWeightShowActivity.this, false, true);
            }
        }
    }
}
