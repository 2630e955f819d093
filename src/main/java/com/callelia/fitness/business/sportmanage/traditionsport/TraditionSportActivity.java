/*
 * Shows the traditional sport catalog as swipeable tabs. On init it registers on the RxBus, gets
 * its service injected, then fetches every category from SportManageService behind a progress
 * dialog. Each returned category becomes one tab title and one TraditionSportListFragment holding
 * that category's items, and these are wired into the ViewPager through the SlidingTabLayout. The
 * title bar carries a search button that opens TradtionSportSearchActivity, and the bus
 * registration made in init is released in onDestroy.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;
import com.callelia.fitness.business.sportmanage.traditionsport.fragment.TraditionSportListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TraditionSportActivity extends BaseActivity {
    /**
     * 发起添加运动的RXBUS事件
     */
    public static final String RXBUS_EVENT_SEARCH_ADD_SPORT = "RXBUS_EVENT_SEARCH_ADD_SPORT";
    /**
     * Further event name strings for the RxBus; this class registers itself on the bus but posts
     * none of these names itself.
     */
    public static final String RXBUS_EVENT_MAIN_ADD_SPORT = "RXBUS_EVENT_MAIN_ADD_SPORT";
    public static final String RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW = "RXBUS_EVENT_SEARCH_SHOW_SPORT_RECORD_POPWINDOW";
    public static final String RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW = "RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW";

    @BindView(R.id.tradition_sport_root_layout)
    LinearLayout tradition_sport_root_layout;

    @BindView(R.id.tradition_sport_tablayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.tradition_sport_viewpager)
    ViewPager mViewPager;

    /**
     * Set only in the success callback, so it stays null until the category fetch succeeds.
     */
    private List<TraditionsSportCategoryDto> mTraditionsSportCategoryDtos;
    /**
     * Rebuilt in initTabAndFragments with one fragment per category, in the same order as the tab
     * titles.
     */
    private ArrayList<Fragment> mFragments;

    @Inject
    SportManageService sportManageService;

    /**
     * Opens this screen with no extras, so everything shown comes from the server fetch.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, TraditionSportActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradition_sport;
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);
        // The search layout is inflated without a parent and placed as the title bar's center
        // action instead of a title text.
        View viewAction = LayoutInflater.from(this).inflate(
                R.layout.titlebar_action_search_button, null);
        TitleBarView.ViewAction textAction = mTitleBar.new ViewAction(
                viewAction, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });


        Button search_button = (Button) viewAction.findViewById(R.id.titlebar_action_search_button);
        search_button.setHint("搜索运动");
        // The button's own listener opens the search screen, passing null as its second argument.
        search_button.setOnClickListener(view -> {
            TradtionSportSearchActivity.launchActivity(this, null);
        });
        mTitleBar.addCenterAction(textAction);


    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, which is the only place this
        // registration is released.
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        // Injection has to come before initData, which calls sportManageService; in the reverse
        // order that field would still be null.
        getActivityComponent().inject(this);
        initData();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        showProgressDialog();
        mRxManager.add(sportManageService.getAllTraditionSport()
                .subscribe(new ResponseSubscriber<List<TraditionsSportCategoryDto>>() {
                    @Override
                    protected void responseOnError(int code, String msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    protected void responseOnNext(List<TraditionsSportCategoryDto> result) {
                        dismissProgressDialog();
                        mTraditionsSportCategoryDtos = result;

                        initTabAndFragments(result);

                    }
                }));

    }

    /**
     * Above this many tabs each tab gets a fixed width of one quarter of the screen, so four tabs
     * span the full width.
     */
    static final int TAB_MAX_NUM = 4;

    private void initTabAndFragments(List<TraditionsSportCategoryDto> result) {
        int tabSize = result.size();
        String[] titles = new String[tabSize];
        mFragments = new ArrayList<Fragment>(tabSize);
        // Index i ties titles[i] to entry i of mFragments, so each tab opens the list for the
        // category with that name.
        for (int i = 0; i < tabSize; i++) {
            TraditionsSportCategoryDto categoryDto = result.get(i);
            String name = categoryDto.getName();
            titles[i] = name;
            List<TraditionSportDto> traditionSportDtoList = categoryDto.getItems();
            TraditionSportListFragment fragment = TraditionSportListFragment.newInstance(name, traditionSportDtoList);
            mFragments.add(fragment);

        }
        // Example: on a 1080 px wide screen, integer division gives 1080 / 4 = 270 px, which px2dp
        // turns into about 90 dp at density 3, the unit setTabWidth takes; with four or fewer tabs
        // the layout's own widths are kept.
        if (titles.length > TAB_MAX_NUM) {
            mTabLayout.setTabWidth(SizeUtils.px2dp(applicationEx.getWidthPixels()/TAB_MAX_NUM));
        }
        // The tab layout builds the pager's adapter from mFragments using this activity and pairs
        // each page with the title at the same index.
        mTabLayout.setViewPager(mViewPager, titles, this, mFragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
