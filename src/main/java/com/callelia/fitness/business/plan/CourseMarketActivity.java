/*
 * Shows the course library as tabs over a ViewPager, with one CourseMarketItemFragment per course
 * category and a "全部" (all) tab added in front. init registers the screen on RxBus, injects
 * ThinService and then loads the course market for the current server id. The response is kept in
 * mCourseMarketDto and drives both the tabs and the filter popup. Filter results and subscribe or
 * unsubscribe events arrive over RxBus, update that shared DTO and push it again to every
 * fragment. Back press can route to the main screen first when the launching Intent asked for it.
 */
package com.callelia.fitness.business.plan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.view.popupwindow.CourseMarketFilterPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Route(path = "/plan/CourseMarketActivity")
public class CourseMarketActivity extends BaseActivity {

    /**
     * Tab count above which each tab gets a fixed width of a quarter of the screen, so four tabs
     * fill the width and the rest scroll.
     */
    static final int TAB_MAX_NUM = 4;
    @BindView(R.id.course_market_root_layout)
    LinearLayout course_market_root_layout;
    @BindView(R.id.course_market_tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.course_market_viewpager)
    ViewPager mViewPager;

    //数据
    private ArrayList<Fragment> mFragments;

    //筛选对话框
    private CourseMarketFilterPopWindow mCourseMarketFilterPopWindow;
    /**
     * Title of the added first tab that precedes the server's categories.
     */
    public static final String mDefaultTitle = "全部";

    public static final String TAG_EVENT_ONFILTER_COURSEMARKET = "TAG_EVENT_ONFILTER_COURSEMARKET";
    //订阅课程
    public static final String TAG_EVENT_ONSUBSCRIBED_COURSEMARKET = "TAG_EVENT_ONSUBSCRIBED_COURSEMARKET";
    //取消订阅课程
    public static final String TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET = "TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET";

    @Inject
    ThinService thinService;

    private CourseMarketDto mCourseMarketDto;
    /**
     * Read from the launch extras; stays false when there are no extras or no "isBackToMain" key.
     */
    private boolean isBackToMain;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程库");
        mTitleBar.setRightText("筛选");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter popup needs the loaded course data, so the button does nothing until
                // the first request has succeeded.
                if(mCourseMarketDto!=null)
                {
                    //统计事件
                    AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b2d");
                    mCourseMarketFilterPopWindow = new CourseMarketFilterPopWindow(
                            CourseMarketActivity.this,mCourseMarketDto);
                    mCourseMarketFilterPopWindow.showAtLocation(course_market_root_layout, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_market;
    }


    @Override
    public void onBackPressedSupport() {
        // With the flag set, the main screen is started before this one finishes, so going back
        // lands on the main screen.
        if(isBackToMain)
        {
            MainActivity.launchActivity(this);
        }
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Matched by the unregister in onDestroy; the @RxBusReact handlers below only receive
        // events between the two calls.
        RxBus.getDefault().register(this);
        //禁止滑动退出
        setSwipeBackEnable(false);
        // Injection has to precede initData, which uses thinService.
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBackToMain = bundle.getBoolean("isBackToMain");
        }
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        showProgressDialog();
        mRxManager.add(thinService.getCourseMarket(applicationEx.getServerId()).subscribe(new ResponseSubscriber<CourseMarketDto>() {
            @Override
            protected void responseOnError(int code, String errorMsg) {
                dismissProgressDialog();
            }

            @Override
            protected void responseOnNext(CourseMarketDto body) {
                dismissProgressDialog();
                mCourseMarketDto = body;
                //动态添加默认标题“全部”
                List<CommonListDto> list = new ArrayList<>();
                CommonListDto commonListDto = new CommonListDto();
                commonListDto.setTitle(mDefaultTitle);
                list.add(commonListDto);
                list.addAll(body.getThinList());
                body.setThinList(list);
                //初始化Tab和Viewpage和Fragment
                initTabAndFragments(body);
            }
        }));
    }

    private void initTabAndFragments(final CourseMarketDto body) {
        //标题
        ArrayList<String> titles;
        final List<CommonListDto> thinList = body.getThinList();
        if(thinList!=null)
        {
            titles = new ArrayList<String>(thinList.size());
            mFragments = new ArrayList<>(thinList.size());
            for(int i=0;i<thinList.size();i++)
            {
                String title = thinList.get(i).getTitle();
                titles.add(title);
                // Every fragment gets the same full response plus its own tab title.
                CourseMarketItemFragment marketItemFragment = CourseMarketItemFragment.newInstance(title,body);
                mFragments.add(marketItemFragment);
            }
        }
        else
        {
            titles = new ArrayList<String>(0);
            mFragments = new ArrayList<>(0);
        }
        if(titles.size()>TAB_MAX_NUM)
        {
            // For example, with six titles on a 1080 px wide screen each tab is 270 px, converted
            // to dp for the tab layout.
            mTabLayout.setTabWidth(SizeUtils.px2dp(applicationEx.getWidthPixels()/TAB_MAX_NUM));
        }
        mTabLayout.setViewPager(mViewPager,titles.toArray(new String[titles.size()]),this,mFragments);
        //监听选中事件
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the added "全部" tab, which was created without an event id, so only
                // server categories are tracked.
                if(position > 0)
                {
                    AppAnalytics.sharedInstance().recordEvent(thinList.get(position).getEventId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshCourseMarket() {
        // Hands the current DTO to every fragment so each one rebuilds its list; mFragments must
        // already be built by a successful load.
        for(int i = 0;i<mFragments.size();i++) {
            CourseMarketItemFragment itemFragment = (CourseMarketItemFragment) mFragments.get(i);
            itemFragment.initRecyclerData(mCourseMarketDto);
        }
    }

    //筛选
    @RxBusReact(clazz = CourseMarketDto.class, tag = TAG_EVENT_ONFILTER_COURSEMARKET)
    public void onFilterCourseMarket(CourseMarketDto courseMarketDto,String filterResult) {
        // The filtered DTO replaces the loaded one, so later subscribe events and refreshes work
        // on the filtered data.
        mCourseMarketDto = courseMarketDto;
        refreshCourseMarket();
    }
    //订阅课程
    @RxBusReact(clazz = String.class, tag = TAG_EVENT_ONSUBSCRIBED_COURSEMARKET)
    public void onSubscribedMarket(String pid, String eid) {
        // Events that arrive before a successful load are ignored, and so are plan ids not found
        // in the map.
        if(mCourseMarketDto != null && mFragments != null) {
            Map<String,PlanDto> planDtoMap = mCourseMarketDto.getItemMap();
            // The PlanDto in the map is changed in place, so every fragment sees the new state on
            // the refresh that follows.
            if(planDtoMap.containsKey(pid)) {
                PlanDto planDto = planDtoMap.get(pid);
                //修改订阅状态
                planDto.setSubscribed(0);
                planDtoMap.put(pid,planDto);
                //刷新ui
                refreshCourseMarket();
            }
        }
    }
    //取消订阅课程
    @RxBusReact(clazz = String.class, tag = TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET)
    public void onUnSubscribedMarket(String pid, String eid) {
        if(mCourseMarketDto != null && mFragments != null) {
            Map<String,PlanDto> planDtoMap = mCourseMarketDto.getItemMap();
            if(planDtoMap.containsKey(pid)) {
                PlanDto planDto = planDtoMap.get(pid);
                //修改未订阅状态
                planDto.setSubscribed(1);
                planDtoMap.put(pid,planDto);
                //刷新ui
                refreshCourseMarket();
            }
        }
    }
}
