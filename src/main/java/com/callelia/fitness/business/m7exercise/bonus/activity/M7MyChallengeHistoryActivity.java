/*
 * Hosts the challenge history list. init reuses a history fragment already in the content frame,
 * or else creates one for the exercise type from the launch extras and adds it there. The type
 * defaults to 0 when there are no extras.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7MyChallengeHistoryFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

public class M7MyChallengeHistoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_my_challenge_history;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的挑战赛");
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // Looking in the frame first avoids adding a second fragment when the fragment manager has
        // already restored one.
        M7MyChallengeHistoryFragment fragment = (M7MyChallengeHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.m7_my_challenge_history_contentFrame);
        if (fragment == null) {
            // Stays 0 unless the extras carry a value under "exerciseType".
            int exerciseType = 0;
            if(null != getIntent().getExtras())
                exerciseType = getIntent().getExtras().getInt("exerciseType");
            fragment = M7MyChallengeHistoryFragment.newInstance(exerciseType);
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.m7_my_challenge_history_contentFrame);
        }
    }

    /**
     * Writes the type under the key that init reads, then starts this screen through Utils.jumpUI.
     */
    public static void lauchActivity(Context context, int exerciseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", exerciseType);
        Utils.jumpUI(context, M7MyChallengeHistoryActivity.class, bundle);
    }
}
