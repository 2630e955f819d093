/*
 * Hosts the smart band home screen as two tabs, data and settings, backed by a ViewPager. initView
 * reads the DeviceSensor passed in the launching intent and hands it to the settings fragment,
 * while the data fragment looks up its own device. Selecting a tab moves the pager and a page
 * change moves the tab strip, so the two stay in step whichever one the user touches.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;

import java.util.ArrayList;

public class SmartBandHomeActivity extends MyActivity {

    @BindView(R.id.home_tabs)
    CommonTabLayout mabs;
    @BindView(R.id.home_viewpager)
    ViewPager mViewpager;

    /**
     * The titles serve as both tab labels and page titles; their order must match the fragments
     * added to mTabFragments, because both are read by the same index.
     */
    private String[] mTabTitles = {"数据", "设置"};
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private DeviceSensor deviceSensor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_band_home;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // If the intent carries no "DeviceSensor" extra, this is null and is passed on unchanged
        // to the settings fragment.
        deviceSensor = (DeviceSensor) getIntent().getSerializableExtra("DeviceSensor");
        initTab();
    }

    @Override
    protected void initData() {

    }

    private void initTab() {

        for (int i = 0; i < mTabTitles.length; i++) {
            // Each title becomes one tab entity, so the strip has as many tabs as there are
            // titles.
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        mabs.setTabData(mTabEntities);
        mTabFragments.add(SmartBandDataFragment.newInstance());
        mTabFragments.add(SmartBandSetFragment.newInstance(deviceSensor));
        // The adapter is set after both fragments are added, because getCount reads the list's
        // size.
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Without this, a swipe would change the page but leave the tab strip on the old
                // tab.
                mabs.setCurrentTab(position);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewpager.setCurrentItem(0);
    }


    /**
     * Serves fragments from the activity's prebuilt list instead of creating them, so getItem
     * returns the same instance for a given position.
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
    }
}
