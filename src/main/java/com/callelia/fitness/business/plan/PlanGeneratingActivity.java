/*
 * Presents two entry images: one leads to the step-by-step questionnaire in
 * PlanGenerateCustomActivity, the other to the recommended-plan list in
 * PlanGenerateChooseActivity. Both screens receive the register-or-login and change-plan flags
 * taken from this screen's extras. Each tap also records analytics events chosen by those flags
 * and by AppConfig.isOldUser.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;

public class PlanGeneratingActivity extends BaseActivity {

    @BindView(R.id.iv_plan_customization)
    ImageView ivPlanCustomization;

    @BindView(R.id.iv_plan_choose)
    ImageView planChoose;

    /**
     * Passed as the Context when launching the next screens from the click handlers.
     */
    private PlanGeneratingActivity mActivity = this;

    private boolean isFromRegisterOrLogin = false;

    private boolean isFromChangePlan = false;

    public static void launchActivity(Context context, boolean isFromRegisterOrLogin, boolean isFromChangePlan) {
        Intent intent = new Intent(context, PlanGeneratingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
        bundle.putBoolean("key_is_from_change_plan", isFromChangePlan);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("制定你的瘦身计划");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);

        // Although named width, this value becomes the height of both images: 46% of the screen
        // width minus two 16dp margins. For example, 1080 px at density 3 gives 0.46 * (1080 - 96)
        // = 452 px. Both images share one LayoutParams object with MATCH_PARENT width and 16dp
        // side margins.
        int width = (int) (0.46 * (ScreenUtils.getScreenWidth() - (2 * SizeUtils.dp2px(16f))));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        layoutParams.setMargins(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0);
        ivPlanCustomization.setLayoutParams(layoutParams);
        planChoose.setLayoutParams(layoutParams);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys that are missing read as false.
            isFromRegisterOrLogin = bundle.getBoolean("key_is_from_register_or_login");
            isFromChangePlan = bundle.getBoolean("key_is_from_change_plan");
        }

        Utils.setRxViewClicks(ivPlanCustomization, view -> {
            PlanGenerateCustomActivity.launchActivity(mActivity, isFromRegisterOrLogin, isFromChangePlan);
            // The change-plan check and the register-or-login check are independent, so both
            // events fire when both flags are set. The second check also picks an old-user or
            // new-user event.
            if (isFromChangePlan) {
                AppAnalytics.sharedInstance().recordEvent("59f18b0543170e22741c3b18");
            }
            if (isFromRegisterOrLogin) {
                if (AppConfig.isOldUser()) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3b01");
                } else {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af7");
                }
            }
        });

        Utils.setRxViewClicks(planChoose, view -> {
            PlanGenerateChooseActivity.launchActivity(mActivity, isFromRegisterOrLogin, isFromChangePlan);

            if (isFromChangePlan) {
                AppAnalytics.sharedInstance().recordEvent("59f18b0543170e22741c3b19");
            }
            if (isFromRegisterOrLogin) {
                if (AppConfig.isOldUser()) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3b02");
                } else {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af8");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_generate;
    }
}
