/*
 * Screen that shows the account detail list by hosting an M7BonusDetailFragment in its content
 * frame. The launcher that takes a type and title passes both as extras; the one without leaves
 * type at 0 and title null. init sets the title bar from title, using the default text when it is
 * empty, then records an analytics event. It adds the fragment only when the frame does not
 * already hold one.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7BonusDetailFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

public class M7BonusDetailActivity extends BaseActivity {

    /**
     * Stays 0 when launched without extras, and is passed to the fragment only when a new one is
     * created.
     */
    private int type = 0;
    private String title;

    public static void lauchActivity(Context context, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        Utils.jumpUI(context, M7BonusDetailActivity.class, bundle);
    }

    public static void lauchActivity(Context context) {
        Utils.jumpUI(context, M7BonusDetailActivity.class);
    }

    /**
     * Sets the default text here; init replaces it when a non-empty title was passed.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("账户明细");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_bonus_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            title = bundle.getString("title");
        }

        if (StringUtils.isEmpty(title)) {
            mTitleBar.setTitleMainText("账户明细");
        } else {
            mTitleBar.setTitleMainText(title);
        }

        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a049330b");

        // After recreation the fragment manager has already restored the fragment into this frame,
        // so the lookup finds it and no second copy is added.
        M7BonusDetailFragment detailFragment = (M7BonusDetailFragment) getSupportFragmentManager().findFragmentById(R.id.m7_bonus_detail_contentFrame);
        if (detailFragment == null) {
            detailFragment = M7BonusDetailFragment.newInstance(type);
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), detailFragment, R.id.m7_bonus_detail_contentFrame);
        }
    }
}
