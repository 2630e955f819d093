/*
 * Hosts two data pages, sport then diet, in a pager whose tabs and current page are kept in step
 * by two listeners, one for each direction. launchActivity stores an EXTRA_ value under "type",
 * and init builds the tabs, fragments and adapter and then opens the page that value selects. The
 * title bar's share button does no work of its own but posts a flag on the RxBus for the page now
 * shown. Throughout, a page position plus EXTRA_SPORT gives its EXTRA_ value, so page 0 is sport
 * and page 1 is diet.
 */
package com.callelia.fitness.business.datacenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollViewPager;

import java.util.ArrayList;

public class DataCenterActivity extends BaseActivity {

    @BindView(R.id.mall_tabs)
    CommonTabLayout mTabs;
    @BindView(R.id.mall_viewpager)
    ScrollViewPager mViewPager;

    /**
     * Fragment order here must match mTabTitles and the EXTRA_ offset: index 0 is sport and index
     * 1 is diet.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private String[] mTabTitles = {"运动", "饮食"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * These are the values callers pass to launchActivity; a page position is its value minus
     * EXTRA_SPORT, so EXTRA_DIET (2) is page 1.
     */
    public static final int EXTRA_WEIGHT = 0;
    public static final int EXTRA_SPORT = 1;
    public static final int EXTRA_DIET = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("数据中心");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share button does no sharing itself. It posts a flag on the RxBus under a
                // tag chosen by the current page's EXTRA_ value (the pages begin with EXTRA_SPORT),
                // so only the page subscribed to that tag reacts.
                if (mViewPager.getCurrentItem() + EXTRA_SPORT == EXTRA_WEIGHT) {
                    RxBus.getDefault().post(Boolean.valueOf(true), "RXBUS_DATACENTER_SHARE_WEIGHT");
                } else if (mViewPager.getCurrentItem() + EXTRA_SPORT == EXTRA_SPORT) {
                    RxBus.getDefault().post(Boolean.valueOf(true), "RXBUS_DATACENTER_SHARE_SPORT");
                } else if (mViewPager.getCurrentItem() + EXTRA_SPORT == EXTRA_DIET) {
                    RxBus.getDefault().post(Boolean.valueOf(true), "RXBUS_DATACENTER_SHARE_DIET");
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);
        initTabAndFragments();
    }

    /**
     * Order matters here: the adapter is set before any setCurrentItem call, and the page listener
     * is added before the starting page is chosen, so opening on the diet page also moves the tab
     * highlight.
     */
    private void initTabAndFragments() {
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }

        mTabs.setTabData(mTabEntities);

        mTabFragments.add(SportDataFragment.newInstance());
        mTabFragments.add(DietDataFragment.newInstance());
        mViewPager.setEnableTouchScroll(false);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Records one analytics event per page before switching: position 0 maps to sport
                // and position 1 to diet.
                if (position + EXTRA_SPORT == EXTRA_SPORT) {
                    AppAnalytics.sharedInstance().recordEvent("5a17cf9966b90e2aa4b892a9");
                } else if (position + EXTRA_SPORT == EXTRA_DIET) {
                    AppAnalytics.sharedInstance().recordEvent("5a17cf9b66b90e2aa4b892ac");
                }
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //切换滑动监听，这边实现了ViewpagerIndicator和ViewPager的绑定
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //选中哪个，CommonTabLayout就选中哪个
                mTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //跳转至指定位置
        Bundle bundle = getIntent().getExtras();
        // The "type" extra set by launchActivity (an EXTRA_ value) picks the first page; the pages
        // begin with EXTRA_SPORT, so EXTRA_WEIGHT, which has no page here, lands on page 0 as the
        // pager clamps it. A missing bundle or a value outside 0..2 falls back to page 0, and a
        // missing key reads as 0.
        if (bundle != null) {
            int extraIndex = bundle.getInt("type");
            if (extraIndex >= 0 && extraIndex <= 2) {
                // For example, EXTRA_SPORT (1) opens page 0 and EXTRA_DIET (2) opens page 1.
                mViewPager.setCurrentItem(extraIndex - EXTRA_SPORT);
            } else {
                mViewPager.setCurrentItem(0);
            }
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves the fragments built once in initTabAndFragments instead of creating new ones;
     * getCount follows mTabFragments, so mTabTitles needs at least as many entries for
     * getPageTitle.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments.get(position);
        }

        /**
         * Left empty so the base class never detaches a page's fragment when it leaves the pager's
         * kept range; each page keeps its view and state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * extra should be one of the EXTRA_ values; it travels in the bundle under "type", which
     * initTabAndFragments reads to choose the first page.
     */
    public static void launchActivity(Context context, int extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", extra);
        Utils.jumpUI(context, DataCenterActivity.class, bundle);
    }
}
