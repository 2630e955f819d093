/*
 * Hosts the challenger user list fragment under the title 挑战者. It creates and adds the fragment
 * only when the frame does not already hold one, so a restored fragment is kept rather than
 * duplicated. No launch extras are read.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.os.Bundle;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7MyChallengerUserListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;

public class M7MyChallengerUserListActivity extends BaseActivity {

    @Override
    public void init(Bundle bundle){
        super.init(bundle);
        // The cast assumes that any fragment found in this frame is the user list fragment.
        M7MyChallengerUserListFragment fragment = (M7MyChallengerUserListFragment) getSupportFragmentManager().findFragmentById(R.id.m7_my_challenger_user_list_frame_layout);
        if (fragment == null) {
            fragment = M7MyChallengerUserListFragment.newInstance();
            UIUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.m7_my_challenger_user_list_frame_layout);
        }
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("挑战者");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m7_activity_my_challenger_user_list;
    }
}
