/*
 * Hosts two child fragments, the fat scale home and body trend, in one container and switches
 * between them with a two-tab bottom bar. onCreateView inflates the layout, registers with RxBus
 * and builds the bar. onActivityCreated then either creates both children and loads them with the
 * first shown, or takes back the children already restored. Choosing a tab shows its child, hides
 * the previous one and records an analytics event. mFragments must be filled before any tab is
 * chosen, since the listener indexes it by position.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

public class FatScaleMainFragment extends BaseFragment {

    /**
     * Tab positions. They index mFragments and match the order in which initView adds the tabs.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;

    private BottomBar mBottomBar;

    private SupportFragment[] mFragments = new SupportFragment[2];

    public static FatScaleMainFragment newInstance() {

        Bundle args = new Bundle();

        FatScaleMainFragment fragment = new FatScaleMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fatscale_main, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initView.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Finding a FatScaleFragment child means the children came back with saved state, so new
        // ones are not created.
        SupportFragment firstFragment = findChildFragment(FatScaleFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = FatScaleFragment.newInstance();
            mFragments[SECOND] = BodyTrendFragment.newInstance();

            // FIRST is the index shown at start, matching the bar's initial item.
            loadMultipleRootFragment(R.id.main_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            mFragments[FIRST] = firstFragment;
            // BodyTrendFragment is looked up by class the same way, so each slot keeps its fixed
            // tab position.
            mFragments[SECOND] = findChildFragment(BodyTrendFragment.class);
        }
    }

    private void initView(View rootView) {
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);
        mBottomBar = rootView.findViewById(R.id.main_bottomBar);

        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.mipmap.me_tab_weight, "脂肪秤"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.me_tab_bodytrend, "体趋势"));
        // Matches the bar to the child that onActivityCreated shows first.
        mBottomBar.setCurrentItem(FIRST);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // With two tabs, position and prePosition are 0 or 1. The selected child is shown
                // and the one left is hidden.
                showHideFragment(mFragments[position], mFragments[prePosition]);
                switch (position) {
                    case FIRST:
                        // Each tab records its own analytics event id when selected.
                        QJAnalyticsUtils.recordEvent(getActivity(), "8009");
                        break;
                    case SECOND:
                        QJAnalyticsUtils.recordEvent(getActivity(), "8012");
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {
                switch (position) {
                }
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // onCreateView inflates fragment_fatscale_main itself rather than using this value.
        return 0;
    }
}
