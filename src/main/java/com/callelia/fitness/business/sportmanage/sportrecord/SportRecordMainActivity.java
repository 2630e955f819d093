/*
 * Shows sport records on two swipeable pages, a record list and a photo wall, with a tab bar and a
 * ViewPager that follow each other both ways. init injects dependencies, registers with RxBus,
 * builds the pages and may show a one-time tooltip, and onDestroy unregisters from RxBus. Three
 * RxBus tags drive reloads: a finished share reloads both pages and shows a banner that opens the
 * shared feed, while each delete tag reloads only its own page, and only when the event carries
 * true. The title bar holds a sport search button and a right-side shortcut to the data center.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.content.Context;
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
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordListFragment;
import com.callelia.fitness.business.sportmanage.sportrecord.fragment.SportRecordPicsFragment;
import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity:运动记录
 *
 */

public class SportRecordMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 分享完成后发的事件
     */
    public static final String RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS = "RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS";

    /**
     * 删除运动照片
     */
    public static final String RXBUS_TAG_DIET_DELETE_PHOTO = "diet_photo_delete_success";

    /**
     * 删除运动记录
     */
    public static final String RXBUG_TAG_DIET_DELETE_RECORD = "diet_record_delete_success";

    /**
     * Filled by the inject call in init, so it is null before init runs.
     */
    @Inject
    ThinService thinService;

    /**
     * Hidden by the close button or by its own click, and made visible again by each share-success
     * event.
     */
    @BindView(R.id.sport_record_banner_rl)
    RelativeLayout sport_record_banner_rl;

    @BindView(R.id.tabs)
    CommonTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Pages in tab order, index 0 the record list and index 1 the photo wall; the adapter keeps
     * this same list, so its order must match tabsText.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>(2);


    SportRecordListFragment sportRecordListFragment;
    SportRecordPicsFragment sportRecordPicsFragment;

    /**
     * Its length sets the number of tabs, and the adapter reads it for page titles by pager
     * position, so it must stay as long as fragments.
     */
    String[] tabsText = new String[]{"记录", "照片墙"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Kept so the tooltip view is built at most once per activity instance.
     */
    private Tooltip.TooltipView mMsgTooltipView;
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, SportRecordMainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_record_main;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);

        View customView = LayoutInflater.from(this).inflate(R.layout.titlebar_action_search_button, null);
        TitleBarView.ViewAction viewAction = mTitleBar.new ViewAction(customView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The search action reacts through this inner button, which logs an analytics event and
        // then opens sport search with a null argument.
        Button titlebar_action_search_button = (Button) customView.findViewById(R.id.titlebar_action_search_button);
        titlebar_action_search_button.setHint("搜索运动");
        titlebar_action_search_button.setOnClickListener(v -> {
            AppAnalytics.sharedInstance().recordEvent("5acaebbe137d2a248089cf77");
            TradtionSportSearchActivity.launchActivity(this,null);
        });
        mTitleBar.addCenterAction(viewAction);


        // The right-side item shows an icon; its click opens the data center with argument 1.
        mTitleBar.setRightTextDrawable(R.mipmap.diet_ic_data);
        //跳转到数据中心
        mTitleBar.setOnRightTextClickListener(v -> DataCenterActivity.launchActivity(this, 1));

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Injection must come before anything reads thinService.
        getActivityComponent().inject(this);
        // Registration comes before setupViewPager, so an event handled in between would see null
        // fragments, which is why the handlers check for null; it pairs with unregister in
        // onDestroy.
        RxBus.getDefault().register(this);
        setupViewPager();
        initToolTip();
    }

    /**
     * Butter Knife routes the close-banner click here, and only that id is acted on.
     */
    @OnClick({R.id.imgbtn_close_banner})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgbtn_close_banner) {
            sport_record_banner_rl.setVisibility(View.GONE);
        }
    }

    private void setupViewPager() {
        sportRecordListFragment = SportRecordListFragment.newInstance();
        sportRecordPicsFragment = SportRecordPicsFragment.newInstance();

        fragments.add(sportRecordListFragment);
        fragments.add(sportRecordPicsFragment);
        // Builds one tab entry per title, two here, in the same order as fragments.
        for (int i = 0; i < tabsText.length; i++) {
            mTabEntities
                    .add(new TabEntity(tabsText[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // This listener and the page-change listener below keep tab and pager in step: choosing a
        // tab moves the pager, swiping a page moves the tab; reselecting a tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // getItem hands back the fragments built above rather than creating new ones.
        final ViewPagerAdapter adapter = new ViewPagerAdapter(this.getSupportFragmentManager(), tabsText, fragments);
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

        viewPager.setAdapter(adapter);
        // Opens on the record list page.
        viewPager.setCurrentItem(0);

        tabLayout.setVerticalScrollbarPosition(0);
    }

    private void initToolTip() {
        // Shown only while ToolTipUtils reports this guide key as pending; the key is then marked
        // so later launches skip it.
        if (ToolTipUtils.isShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER")) {
            if (mMsgTooltipView == null) {

                // Anchored below the title bar view returned by getTextView(5), and it hides
                // itself after showing.
                mMsgTooltipView = ToolTipUtils.showToolTipAutoMiss(this,
                        mTitleBar.getTextView(5),
                        Tooltip.Gravity.BOTTOM,
                        "历史记录可以在这里查看哦～"
                        );
            }
            mMsgTooltipView.show();
            ToolTipUtils.notShowToolTipGuide("DIET_RECORD_JUMP_TO_DATA_CENTER");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from calling handlers on a destroyed activity.
        RxBus.getDefault().unregister(this);
    }


    /**
     * Serves the fragments from the shared list: getCount is the list size and getPageTitle
     * indexes tabsText by the same position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;
        String[] tabsText;

        public ViewPagerAdapter(FragmentManager fm, String []tabsText, List<Fragment> mFragmentList) {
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



    /**
     * 分享完成后的刷新
     *
     * @param feedId
     * @param tag
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS)
    public void refreshAfterShareFinish(String feedId, String tag) {

        // Both pages may be null if an event arrives before setupViewPager has run.
        if (sportRecordListFragment != null) {
            sportRecordListFragment.loadData(true);
        }

        if (sportRecordPicsFragment != null) {
            sportRecordPicsFragment.loadData(true);
        }
        // Each share event replaces this listener, so the banner always opens the latest feedId; a
        // click opens the feed detail and hides the banner.
        sport_record_banner_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedDetailActivity.launchActivity(SportRecordMainActivity.this, feedId, null);
                sport_record_banner_rl.setVisibility(View.GONE);
            }
        });
        sport_record_banner_rl.setVisibility(View.VISIBLE);

    }
    /**
     * 刷新照片墙
     * @param isSuccess
     * @param tag
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_TAG_DIET_DELETE_PHOTO)
    public void refreshAfterDetePhoto(boolean isSuccess, String tag) {
        // A false event is ignored; only a successful photo delete reloads the photo wall.
        if (sportRecordPicsFragment != null && isSuccess) {
            sportRecordPicsFragment.loadData(true);
        }

    }
    /**
     * 刷新运动记录
     * @param isSuccess
     * @param tag
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUG_TAG_DIET_DELETE_RECORD)
    public void refreshAfterDeleteReocrd(boolean isSuccess, String tag) {
        // Reloads only the record list, and only when the delete succeeded.
        if (sportRecordListFragment != null && isSuccess) {
            sportRecordListFragment.loadData(true);
        }

    }

}
