/*
 * Hosts a two-page partner screen: a CommonTabLayout (mabs) and a ViewPager kept in step by
 * listeners on each, backed by a pager adapter that reads this activity's fragment list and
 * titles. init injects dependencies, registers with the RxBus, reads the back-to-main flag,
 * submits step data, asks the server for a group URL and then builds the tabs; onDestroy
 * unregisters from the RxBus. When the server returns a non-empty URL, a right-side title text
 * opens it in a web view. The starting page comes from the intent's "type" extra, which
 * launchActivity sets and sends only for a logged-in user.
 */
package com.callelia.fitness.business.partner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.partner.fragment.MyPartnerFragment;
import com.callelia.fitness.business.partner.fragment.PartnerHeroFragment;
import com.callelia.fitness.business.partner.vo.InvitationListVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = ParterRouterPath.MY_PARTNER)
public class MyPartnerActivity extends BaseActivity {


    @BindView(R.id.my_partner_tabs)
    CommonTabLayout mabs;
    @BindView(R.id.my_partner_viewpager)
    ViewPager mViewpager;

    /**
     * Tab titles in page order; the title at index i, the TabEntity at i and the fragment at i in
     * mTabFragments all describe the same page, so the three lists must keep the same order and
     * length.
     */
    private String[] mTabTitles = {"我和拍档", "拍档英雄榜"};

    /**
     * Read from the "isBackToMain" extra in init; stays false when that extra or the whole bundle
     * is missing.
     */
    private boolean isBackToMain;

    private ArrayList<Fragment> mTabFragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private MyPartnerPagerAdapter myPartnerPagerAdapter;

    @Inject
    MineService mineService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍档");
        mTitleBar.setDividerVisible(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_partner;
    }

    @Override
    public void onBackPressedSupport() {
        if (isBackToMain) {
            MainActivity.launchActivity(this);
        }
        // finish runs on both paths, so back always closes this screen, with or without first
        // opening the main activity.
        finish();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        // Injection has to come before getGroupUrl, which reads mineService; calling it later
        // would leave that field null at the request.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBackToMain = bundle.getBoolean("isBackToMain");
        }

        AutoSubmitStepUtils.submitStepDateToServer(this,false);
        getGroupUrl();
        initMyPartnerTab();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void getGroupUrl() {
        mRxManager.add(mineService.getGroupUrl().subscribe(new ResponseSubscriber<InvitationListVO>() {
            @Override
            protected void responseOnNext(InvitationListVO invitationListVO) {
                // Held in a final local so the click listener below can capture it.
                final String groupUrl = invitationListVO.getGroupUrl();
                // A null or empty URL leaves the right text unset, so the join-group entry appears
                // only when the server supplies a link; errors are ignored and have the same
                // result.
                if (!StringUtils.isEmpty(groupUrl)) {
                    mTitleBar.setRightText("加入打卡群");
                    mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppAnalytics.sharedInstance().recordEvent("5a6170de61ed1ee7d015b290");
                            WebViewActivity.launchActivity(MyPartnerActivity.this, groupUrl);
                        }
                    });
                }
            }

            @Override
            protected void responseOnError(int errorCode, String errorContent) {

            }
        }));
    }

    //初始化我的拍档Tab
    private void initMyPartnerTab() {
        //创建Tab实体
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        // Tab data is set before the listeners and setCurrentItem calls below, which select tabs
        // by index.
        mabs.setTabData(mTabEntities);
        //设置Fragment
        mTabFragments.add(MyPartnerFragment.newInstance());
        mTabFragments.add(PartnerHeroFragment.newInstance());
        //设置ViewPager的Adapter
        myPartnerPagerAdapter = new MyPartnerPagerAdapter(getSupportFragmentManager());
        // The adapter reads mTabFragments for its count and items, so both fragments must be in
        // the list before setAdapter.
        mViewpager.setAdapter(myPartnerPagerAdapter);

        //TabLayout设置监听器
        mabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager, whose listener records the hero-list page (1).
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //ViewPager设置监听器
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; together with onTabSelect each
                // control follows the other.
                mabs.setCurrentTab(position);
                if (position == 1) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af2");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 获取传递参数，设置显示Fragment
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a bundle without "type" opens the first page.
            int type = bundle.getInt("type");
            // Only page indices 0 and 1 exist; for example type 2 or -1 falls back to page 0.
            if (type >= 0 && type <= 1) {
                mViewpager.setCurrentItem(type);
            } else {
                mViewpager.setCurrentItem(0);
            }
        } else {
            mViewpager.setCurrentItem(0);
        }

    }

    /**
     * 启动到我的拍档
     */
    public static void launchActivity(Context context, int type) {

        // Not logged in: nothing is launched and the requested type is dropped.
        if (!Utils.isLogin(context)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Only "type" goes into the bundle, so screens opened this way keep isBackToMain false.
        Utils.jumpNewTaskUI(context, MyPartnerActivity.class, bundle);
    }


    /**
     * Pages come from the outer lists: getCount uses mTabFragments and getPageTitle indexes
     * mTabTitles, so the title array must be at least as long as the fragment list.
     */
    private class MyPartnerPagerAdapter extends FragmentPagerAdapter {

        public MyPartnerPagerAdapter(FragmentManager fm) {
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
