/*
 * Two-tab home screen in which a CommonTabLayout and a ViewPager are kept in sync. mTabTitles,
 * mTabEntities and mTabFragments are parallel lists indexed by the same position: selecting a tab
 * moves the pager, and a page change selects the matching tab and records an analytics event for
 * that page. initView builds everything through initTab, and the pager adapter reads the fragment
 * and title lists live.
 */
package com.drarebex.senssuncloud.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.ui.fragment.XSDataFragment;
import com.drarebex.senssuncloud.ui.fragment.XSMineFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.TabEntity;

import java.util.ArrayList;

public class HomeActivityV3 extends MyActivity {
    @BindView(R.id.home_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.home_tabs)
    CommonTabLayout mabs;
    /**
     * The number of titles sets how many tab entries are built, so it has to match the number of
     * fragments added in initTab.
     */
    private String[] mTabTitles = {"数据", "设置"};
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public HomeActivityV3() {
    }

    protected int getLayoutId() {
        return R.layout.activity_home_v3;
    }

    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    protected void initData() {
    }

    protected void initView() {
        // initTab appends to the lists, so calling it more than once would add duplicate tabs and
        // fragments.
        this.initTab();
    }


    private void initTab() {
        for (int i = 0; i < this.mTabTitles.length; ++i) {
            this.mTabEntities.add(new TabEntity(this.mTabTitles[i], 0, 0));
        }

        this.mabs.setTabData(this.mTabEntities);
        // The add order sets each page's position: index 0 is the data fragment and index 1 the
        // settings fragment, matching mTabTitles.
        this.mTabFragments.add(XSDataFragment.newInstance());
        this.mTabFragments.add(XSMineFragment.newInstance());
        this.mViewpager.setAdapter(new HomeActivityV3.MyPagerAdapter(this.getSupportFragmentManager()));
        this.mabs.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) {
                // The tab list drives the pager here, and the page listener below drives the tabs
                // back the other way.
                HomeActivityV3.this.mViewpager.setCurrentItem(position);
            }

            public void onTabReselect(int position) {
            }
        });
        this.mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                HomeActivityV3.this.mabs.setCurrentTab(position);
                // Each page records its own event code; any position past 1 records nothing.
                if (position == 0) {
                    QJAnalyticsUtils.recordEvent(HomeActivityV3.this.getActivity(), "3001");
                } else if (position == 1) {
                    QJAnalyticsUtils.recordEvent(HomeActivityV3.this.getActivity(), "3002");
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        this.mViewpager.setCurrentItem(0);
    }

    /**
     * Returns the fragments built in initTab rather than creating new ones, so getItem always
     * hands back the same instance for a given position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager mgr) {
            super(mgr);
        }

        public int getCount() {
            return HomeActivityV3.this.mTabFragments.size();
        }

        public CharSequence getPageTitle(int position) {
            // Reads mTabTitles by position, so a position past the titles array would throw even
            // where a fragment exists.
            return HomeActivityV3.this.mTabTitles[position];
        }

        public Fragment getItem(int pos) {
            return HomeActivityV3.this.mTabFragments.get(pos);
        }
    }
}
