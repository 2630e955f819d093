/*
 * Hosts a two-page swipeable screen with a tab strip: the first page is a pedometer fragment and
 * the second a GPS running fragment. init reads the LAUNCH_TYPE extra to pick the opening page.
 * initViewPager then attaches Adapter to the pager, links the tabs and jumps to that page.
 * Selecting the second page records an analytics event, and the title_left view closes the screen.
 */
package com.callelia.fitness.business.outdoor;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.outdoor.gps.fragment.GpsMainFragment;
import com.callelia.fitness.business.outdoor.pedometer.PedometerFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StepMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key read in init. Any value other than LAUNCH_TYPE_STEP opens the second page, and
     * LAUNCH_TYPE_RUN is one such value.
     */
    public static final String LAUNCH_TYPE      = "type";
    public static final String LAUNCH_TYPE_RUN  = "run";
    public static final String LAUNCH_TYPE_STEP = "step";

    @BindView(R.id.tabs)
    TabLayout  mTabs;
    @BindView(R.id.viewpager)
    ViewPager  mViewpager;

    private List<String> titles = new ArrayList<>();
    /**
     * Defaults to the step page when the intent carries no extras.
     */
    private String type = LAUNCH_TYPE_STEP;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_step_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString with a default returns that default both for a missing key and for
            // an explicitly null value, so launchActivity(context, null) still opens the step page
            // and type.equals below cannot throw.
            type = bundle.getString(LAUNCH_TYPE, type);
        }

        // initViewPager dereferences mTabs and mViewpager, so the @BindView fields must already be
        // populated when init runs.
        initViewPager();
    }

    private void initViewPager() {
        titles.add("计步");
        titles.add("跑步");
        mTabs.addTab(mTabs.newTab().setText(titles.get(0)));
        mTabs.addTab(mTabs.newTab().setText(titles.get(1)));

        // Example: type "step" keeps index 0 (pedometer), while "run" or any other string gives
        // index 1 (GPS).
        int currentIndex = 0;
        if (!type.equals(LAUNCH_TYPE_STEP)) {
            currentIndex = 1;
        }

        mViewpager.setAdapter(new Adapter(getSupportFragmentManager()));
        // setupWithViewPager fills the tab strip from the adapter's getPageTitle values and keeps
        // tab taps and page swipes in sync both ways.
        mTabs.setupWithViewPager(mViewpager);

        mTabs.setVerticalScrollbarPosition(currentIndex);
        // Registered before setCurrentItem, so the listener also sees the opening selection when
        // the screen starts on the running page.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                if (position == 1) {
                    QJAnalyticsUtils.recordEvent(StepMainActivity.this, "8008");
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
        mViewpager.setCurrentItem(currentIndex);
    }

    @OnClick(R.id.title_left)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * getCount follows the length of mTab, so adding a page needs both a title there and a branch
     * in getItem.
     */
    class Adapter extends FragmentPagerAdapter {

        private String mTab[] = {"计步", "跑步"};

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page's fragment is first needed, and
            // every position except 0 maps to the GPS fragment.
            if (position == 0) {
                return PedometerFragment.newInstance();
            } else {
                return GpsMainFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return mTab.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }

    /**
     * Passes no extras, so the step page is shown.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, StepMainActivity.class);
    }

    public static void launchActivity(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(LAUNCH_TYPE, type);
        Utils.jumpUI(context, StepMainActivity.class, bundle);
    }
}
