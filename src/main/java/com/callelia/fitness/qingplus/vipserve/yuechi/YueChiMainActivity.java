/*
 * Shows a diet-menu screen: a header with the unlock count and a daily check-in button, and one
 * tab per menu tag, each page a YueChiMenuListFragment. initData fetches a YueChiDTO from
 * VipServeService. Its response updates the header through initHead and rebuilds the tabs and
 * pages from scratch through initTabLayout. The same fetch runs at startup and again on either of
 * two RxBus events, so a check-in result or an unlock on any tab redraws the whole screen with
 * fresh counts. The activity must stay registered with RxBus, from init until onDestroy, for those
 * events to arrive.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJListUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;
import com.callelia.fitness.qingplus.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;

public class YueChiMainActivity extends BaseActivity {

    /**
     * RxBus tag for a finished check-in; the DietAnswerDTO payload both triggers a reload and is
     * handed to YueChiClockResultDialog.
     */
    public static final String TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG = "TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG";

    /**
     * RxBus tag for a menu unlocked on one of the tabs; the Boolean event reloads the unlock count
     * of the header and of every tab.
     */
    public static final String TAG_EVENT_ONREFRESHYUECHIMAIN = "TAG_EVENT_ONREFRESHYUECHIMAIN";

    @BindView(R.id.yuezhi_main_root_layout)
    LinearLayout yuezhi_main_root_layout;
    @BindView(R.id.yuezhi_main_diet_clock_iv)
    ImageView yuezhi_main_diet_clock_iv;
    @BindView(R.id.yuezhi_main_diet_clock_tv)
    TextView yuezhi_main_diet_clock_tv;

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages and tab entries are filled in the same loop, so index i in both lists belongs to the
     * same tag; MyPagerAdapter reads both by position.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Inject
    VipServeService vipServeService;

    /**
     * Latest server response, null until the first fetch succeeds; onClick ignores the check-in
     * button while it is empty.
     */
    private YueChiDTO mYueChiDTO;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("课程考核");
        // Placeholder count shown until initHead replaces it with the fetched chance.
        mTitleBar.setRightText("解锁0个");
        mTitleBar.setBackgroundResource(com.hjq.base.R.color.transparent);
        mTitleBar.setImmersible(this, false, true, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuechi_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Injection must come before initData, which uses vipServeService.
        getActivityComponent().inject(this);
        // Without this registration neither @RxBusReact method below is called; it pairs with
        // unregister in onDestroy.
        RxBus.getDefault().register(this);

        StatusBarUtil.setTranslucentForImageView(YueChiMainActivity.this, yuezhi_main_root_layout);
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxBusReact(clazz = DietAnswerDTO.class, tag = TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG)
    public void showClockDialog(DietAnswerDTO answerDTO, String tag) {
        // A null payload is ignored entirely: no reload and no dialog.
        if (answerDTO != null) {
            initData();
            // The check-in screen still covers this one, whose state is saved by then.
            getSupportFragmentManager().beginTransaction()
                    .add(YueChiClockResultDialog.create(answerDTO), "YueChiClockResultDialog")
                    .commitAllowingStateLoss();
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHYUECHIMAIN)
    public void onRefreshYueChiMain(boolean unlocked, String tag) {
        initData();
    }

    @OnClick({R.id.yuezhi_main_diet_clock_layout, R.id.yuezhi_main_diet_search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yuezhi_main_diet_clock_layout:
                QJAnalyticsUtils.recordEvent(this, "8016");
                // Before the first response arrives, the tap is recorded for analytics but does
                // nothing else.
                if (!ObjectUtils.isEmpty(mYueChiDTO)) {
                    // isRecord 0 is the same state initHead draws as done for today, so only a
                    // toast is shown; any other value opens the check-in screen.
                    if (mYueChiDTO.getIsRecord() == 0) {
                        ToastUtils.showShort("今日打卡已完成，请明天继续坚持！");
                    } else {
                        ActivityUtils.startActivity(YueChiClockActivity.class);
                    }
                }
                break;
            case R.id.yuezhi_main_diet_search_layout:
                QJAnalyticsUtils.recordEvent(this, "8017");
                ActivityUtils.startActivity(DietRecordMainActivity.class);
                break;
        }
    }

    private void initData() {
        // The subscription is kept in mRxManager; on error nothing is touched, so the header and
        // tabs keep their previous contents.
        mRxManager.add(vipServeService.getYueChiMain().subscribe(new ResponseSubscriber<YueChiDTO>() {
            @Override
            protected void responseOnNext(YueChiDTO YueChiDTO) {
                mYueChiDTO = YueChiDTO;
                // The header needs only DTO fields; the tabs are then rebuilt from the menu list.
                initHead();
                List<YueChiDietMenuDTO> dietMenuDTOS = mYueChiDTO.getDietMenuDTOS();
                initTabLayout(dietMenuDTOS);
            }

            @Override
            protected void responseOnError(int code, String message) {

            }
        }));
    }

    private void initHead() {
        // For example, a chance of 3 gives the right-hand text "解锁3个".
        mTitleBar.setRightText("解锁" + mYueChiDTO.getChance() + "个");

        // The same isRecord test as onClick picks between the done look and the pending look of
        // the check-in button.
        if (mYueChiDTO.getIsRecord() == 0) {
            yuezhi_main_diet_clock_iv.setBackgroundResource(R.mipmap.service_btn_smile);
            yuezhi_main_diet_clock_tv.setText("打卡完成");
        } else {
            yuezhi_main_diet_clock_iv.setBackgroundResource(R.mipmap.service_btn_cheak);
            yuezhi_main_diet_clock_tv.setText("饮食打卡");
        }
    }

    //绑定tab数据
    private void initTabLayout(List<YueChiDietMenuDTO> result) {
        // A null menu list leaves the existing tabs and pages as they were, while an empty list
        // goes on to clear both lists.
        if (result == null) {
            return;
        }

        mTabEntities.clear();
        mTabFragments.clear();
        // Groups menus by their tagName field, one entry per distinct tag; each key becomes a tab
        // title and its list becomes one page.
        Map<String, List<YueChiDietMenuDTO>> menuDTOMap = QJListUtils.groupBy(result, "tagName");
        ArrayList<Map.Entry<String, List<YueChiDietMenuDTO>>> list = new ArrayList<>(menuDTOMap.entrySet());
        // The iterator starts past the last entry and walks backward, so tabs come out in reverse
        // of the map's iteration order; map order A, B, C gives tabs C, B, A.
        ListIterator<Map.Entry<String, List<YueChiDietMenuDTO>>> iterator = list.listIterator(menuDTOMap.size());
        while (iterator.hasPrevious()) {
            Map.Entry<String, List<YueChiDietMenuDTO>> element = iterator.previous();
            mTabEntities.add(new TabEntity(element.getKey(), 0, 0));//设置tab
            // Each page gets the chance from this response; after that the count changes only
            // inside that page until the next reload rebuilds every page.
            mTabFragments.add(YueChiMenuListFragment.newInstance(mYueChiDTO.getChance(), element.getValue()));//设置fragment
        }
        tablayout.setTabData(mTabEntities);
        // A new adapter on each reload makes the pager pick up the rebuilt fragment list.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // This listener and the page-change listener below mirror each other, keeping the tab
        // strip and the pager on the same position.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Every reload returns to the first tab.
        viewpager.setCurrentItem(0);
    }


    /**
     * Serves the prebuilt fragments; count and titles read the live lists, so both lists must keep
     * the same size and order.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments.get(position);
        }
    }


}
