/*
 * Shows the challenge day-check screen from the fragment_challenge_daycheck layout. init injects
 * dependencies through the activity component and then registers the fragment with the default
 * RxBus. onDestroyView undoes that registration before the base teardown, so the fragment stays
 * registered from init until its view is destroyed.
 */
package com.callelia.fitness.business.challenge.fragment;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseFragment;

public class ChallengeDayCheckFragment extends BaseFragment {

    public ChallengeDayCheckFragment() {
    }

    public static ChallengeDayCheckFragment newInstance() {
        return new ChallengeDayCheckFragment();
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {

        // Pairs with the register call in init, and runs before super.onDestroyView so the
        // fragment leaves the bus first.
        RxBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_challenge_daycheck;
    }
}
