/*
 * Shows a RecommendTarentoFragment in the contentFrame container and gives the title bar a
 * right-side action that asks this fragment to refresh. init reuses a fragment already attached to
 * the container and creates one only if none is found. The title action does nothing until the
 * fragment reference has been set.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.community.fragment.RecommendTarentoFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class TarentoRandomActivity extends BaseActivity {

    private RecommendTarentoFragment recommendTarentoFragment;

    /**
     * Starts the screen without any extras.
     */
    public static void launchActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, TarentoRandomActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("为你推荐");
        mTitleBar.setRightText("换一换");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers taps that come before init has set the fragment.
                if (recommendTarentoFragment!=null){
                    recommendTarentoFragment.onRefresh();
                }
            }
        });

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // After the activity is recreated, the fragment manager may still hold the fragment, so
        // loading only when none is found avoids a second copy.
        recommendTarentoFragment = (RecommendTarentoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (recommendTarentoFragment == null) {
            recommendTarentoFragment = RecommendTarentoFragment.newInstance();
            loadRootFragment(R.id.contentFrame, recommendTarentoFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tarento_random;
    }
}
