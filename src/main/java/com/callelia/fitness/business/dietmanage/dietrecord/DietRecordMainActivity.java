/*
 * Main diet record screen: a two-tab pager that shows a record list and a photo wall, with a title
 * bar that opens food search and the data center. It registers with RxBus in init and reloads one
 * or both fragments when tagged events arrive. A publish event also reveals a banner that opens
 * the new feed. The first time the guide key allows it, a tooltip points at the data center
 * button.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietRecordListFragment;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietRecordPicsFragment;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Route path under which the router can open this activity without a class reference.
 */
@Route(path = "/diet/DietRecordMainActivity")
public class DietRecordMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tabs)
    CommonTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.rl_diet_record_banner)
    RelativeLayout dietRecordBannerRl;

    /**
     * Order sets the pager positions: position 0 is the record list and position 1 is the photo
     * wall, matching tabsText.
     */
    private List<Fragment> fragments = new ArrayList<>(2);
    DietRecordListFragment dietRecordListFragment;
    DietRecordPicsFragment dietRecordPicsFragment;
    String[] tabsText = new String[]{"记录", "照片墙"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private Tooltip.TooltipView mMsgTooltipView;

    @Inject
    ThinService thinService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);
        View titlebarView = LayoutInflater.from(this).inflate(R.layout.titlebar_action_search_button, null);
        TitleBarView.ViewAction imgAction = mTitleBar.new ViewAction(titlebarView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Button imgTitlebarButton = (Button) titlebarView.findViewById(R.id.titlebar_action_search_button);
        // Search opens FoodRecordActivity without a meal time, unlike the search button on the
        // category screen.
        imgTitlebarButton.setOnClickListener(v -> {
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a049330d");
            FoodRecordActivity.launchActivity(this);
        });

        mTitleBar.addCenterAction(imgAction);

        mTitleBar.setRightTextDrawable(R.mipmap.diet_ic_data);
        mTitleBar.setOnRightTextClickListener(v -> {
            // The analytics event is recorded before the data center screen is opened.
            AppAnalytics.sharedInstance().recordEvent("5a17cf7b66b90e2aa4b89291");
            DataCenterActivity.launchActivity(this, 2);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_diet_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        getActivityComponent().inject(this);
        // Registration happens before setupViewPager assigns the fragments, which is why each
        // handler null-checks the fragment it uses.
        RxBus.getDefault().register(this);
        setupViewPager();
        // The tooltip anchors to a title bar text view, so mTitleBar must already be set up by
        // this point.
        initToolTip();
    }

    @OnClick({R.id.imgbtn_close_banner})
    @Override
    public void onClick(View v) {
        // Only the banner close button reaches this method, through the @OnClick binding.
        switch (v.getId()) {
            case R.id.imgbtn_close_banner:
                dietRecordBannerRl.setVisibility(View.GONE);
                break;
        }
    }

    private void setupViewPager() {
        dietRecordListFragment = DietRecordListFragment.newInstance(this);
        dietRecordPicsFragment = DietRecordPicsFragment.newInstance();
        fragments.add(dietRecordListFragment);
        fragments.add(dietRecordPicsFragment);

        for (int i = 0; i < tabsText.length; i++) {
            mTabEntities.add(new TabEntity(tabsText[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // A tab tap moves the pager, and onPageSelected moves the tab back, so both stay in step.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabsText, fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.setVerticalScrollbarPosition(0);
    }


    private void initToolTip() {
        // The tooltip shows only while isShowToolTipGuide returns true for this key, and the key
        // is flagged through notShowToolTipGuide right after it shows.
        if (ToolTipUtils.isShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER")) {
            // Reuses an existing tooltip view instead of building a second one.
            if (mMsgTooltipView == null) {
                mMsgTooltipView = ToolTipUtils.showToolTipAutoMiss(this, mTitleBar.getTextView(5),
                        Tooltip.Gravity.BOTTOM, "历史记录可以在这里查看哦～");
            }
            mMsgTooltipView.show();
            ToolTipUtils.notShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * DietCategoryActivity posts this same string after it records a food, so adding a food there
     * also reloads the list here.
     */
    public static final String RXBUG_TAG_DIET_DELETE_RECORD = "diet_record_delete_success";

    @RxBusReact(clazz = String.class, tag = "diet_record_publish_success")
    public void refreshAfterShareFinish(String feedId, String tag) {
        if (dietRecordListFragment != null) {
            dietRecordListFragment.loadData(true);
        }
        if (dietRecordPicsFragment != null) {
            dietRecordPicsFragment.loadData(true);
        }

        // The click listener is replaced on every event, so the banner opens the latest feed and
        // hides itself once tapped.
        dietRecordBannerRl.setOnClickListener(view -> {
            FeedDetailActivity.launchActivity(this, feedId, null);
            dietRecordBannerRl.setVisibility(View.GONE);
        });

        dietRecordBannerRl.setVisibility(View.VISIBLE);
    }

    public static final String RXBUS_TAG_DIET_DELETE_PHOTO = "diet_photo_delete_success";

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_TAG_DIET_DELETE_PHOTO)
    public void refreshAfterDetePhoto(boolean refresh, String tag) {
        // Reloads only when the flag is true; an event carrying false does nothing.
        if (dietRecordPicsFragment != null && refresh) {
            dietRecordPicsFragment.loadData(true);
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUG_TAG_DIET_DELETE_RECORD)
    public void refreshAfterDeleteReocrd(boolean refresh, String tag) {
        if (dietRecordListFragment != null && refresh) {
            dietRecordListFragment.loadData(true);
        }
    }

    /**
     * Hands out the two prebuilt fragments by position; each title comes from tabsText at the same
     * index.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;
        String[] tabsText;

        public ViewPagerAdapter(FragmentManager fm, String[] tabsText, List<Fragment> mFragmentList) {
            super(fm);
            this.tabsText = tabsText;
            this.mFragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsText[position];
        }

    }
}
