/*
 * Runs the weight-loss home page. Its header shows weight change, an explanation, today's steps
 * and a badge counting unfinished challenges. Pulling down the header and releasing past halfway
 * opens HandBookActivity, and a pager holds two child fragments. init injects dependencies,
 * registers with RxBus, loads the font, and sets up the pull header and tabs before fetching index
 * data from MainService. A successful response fills the header and is re-posted on RxBus for
 * other listeners. Data is fetched again when a Boolean true arrives on
 * TAG_EVENT_ONREFRESHTHINDATA or when main tab index 1 is reselected.
 */
package com.callelia.fitness.qingplus.thin;

import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.challenge.ChallengeIndexActivity;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.qingplus.thin.dto.ThinTopDto;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;

import java.util.ArrayList;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ThinFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "ThinFragment";
    /**
     * A Boolean posted under this tag reaches onRefreshThinIndex. Only true reloads steps and
     * index data.
     */
    public static final String TAG_EVENT_ONREFRESHTHINDATA = "TAG_EVENT_ONREFRESHTHINDATA";
    /**
     * Each successful index load re-posts the same ThinIndexDto under this tag.
     */
    public static final String TAG_EVENT_ONREFRESHTHIN = "TAG_EVENT_ONREFRESHTHIN";

    /**
     * The bound views are filled by ThinFragment_ViewBinding and set to null on unbind. That is
     * why delayed and listener code checks them for null.
     */
    @BindView(R.id.thin_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.thin_show_handbook_textview)
    TextView thin_show_handbook_textview;

    @BindView(R.id.thin_step_num_textview)
    TextView thin_step_num_textview;

    @BindView(R.id.thin_lose_weight_textview)
    TextView thin_lose_weight_textview;

    @BindView(R.id.thin_edit_weight_textview)
    TextView thin_edit_weight_textview;

    @BindView(R.id.thin_bonus_challenge_image)
    ImageView thin_bonus_challenge_image;

    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;

    @BindView(R.id.thin_tabs)
    CommonTabLayout thin_tabs;

    @BindView(R.id.thin_viewpager)
    ViewPager thin_viewpager;

    @Inject
    MainService mainService;

    /**
     * onHeaderPulling sets this once the pull reaches half the header and clears it below that.
     * onHeaderReleasing reads it and resets it.
     */
    private boolean isShowHandBook;

    /**
     * Holds the last successful index response, assigned just before the header is rebuilt from
     * it.
     */
    private ThinIndexDto mThinIndexDto;

    /**
     * List order fixes pager positions: 0 is MyThinPlanFragment and 1 is MyVipServiceFragment. It
     * must stay the same length as mTabTitles, because getPageTitle indexes that array with the
     * same position.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();

    private String[] mTabTitles = {"我的计划", "速瘦十斤"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Created on the first header fill and reused after that, so repeated loads update a single
     * badge.
     */
    private Badge bonusChallengeBadge;

    private Typeface fontFace;

    public static ThinFragment newInstance() {
        return new ThinFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin;
    }

    /**
     * Serves the two prebuilt fragments from mTabFragments rather than creating new pages per
     * position.
     */
    private class ThinPagerAdapter extends FragmentPagerAdapter {

        public ThinPagerAdapter(FragmentManager fm) {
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

    @Override
    public void init() {
        // Injection must happen before initThinData, which calls mainService.
        getActivityComponent().inject(this);

        // Registration lets the @RxBusReact methods below receive posts. onDestroyView undoes it.
        RxBus.getDefault().register(this);//注册事件

        // createFromAsset throws if the font asset is missing. fontFace must be set before
        // initThinData applies it.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");

        initHandBook();

        initThinTab();

        // Runs last because it needs the bound views, the injected service and fontFace.
        initThinData();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Steps and the tooltip are refreshed every time the fragment becomes visible, not only on
        // creation.
        showDaySteps();
        initDataCenterToolTip();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // The tooltip is removed and dropped on hide, so the next visible call builds a fresh one
        // if the guide is still due.
        if (mDataCenterTooltipView != null) {

            mDataCenterTooltipView.remove();
            mDataCenterTooltipView = null;
        }
    }

    private void initHandBook() {

        // The content slides down with the header, revealing thin_show_handbook_textview during
        // the pull.
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                LogUtils.i("onHeaderPulling", percent);
                String pullingText;
                // percent is the pull distance relative to the header height. At 0.6 the release
                // hint shows and isShowHandBook becomes true. At 0.3 the pull hint shows and the
                // flag is false.
                if (percent >= 0.5) {
                    pullingText = "·松开查看日签·";
                    isShowHandBook = true;
                } else {
                    pullingText = "·下拉查看日签·";
                    isShowHandBook = false;
                }

                // The listener can fire after unbind has set the view to null.
                if (thin_show_handbook_textview != null) {

                    thin_show_handbook_textview.setText(pullingText);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                LogUtils.i("onHeaderPulling", percent);
                // percent reaches 0 only when the released header has fully retracted. Only then
                // is the hint reset and, if armed, the handbook opened.
                if (percent == 0) {
                    //准备操作

                    if (thin_show_handbook_textview != null) {

                        thin_show_handbook_textview.setText("·下拉查看日签·");
                    }

                    if (isShowHandBook) {
                        HandBookActivity.launchActivity(getActivity());
                        // Clearing the flag stops later releases from opening the handbook again
                        // unless the header is pulled past half once more.
                        isShowHandBook = false;
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.i("onRefresh", "onRefresh");
                // The refresh ends immediately. The pull gesture loads no data and only serves the
                // handbook shortcut.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
    }


    /**
     * 数据中心ToolTipView
     */
    private Tooltip.TooltipView mDataCenterTooltipView;

    private void initDataCenterToolTip() {

        // The guide check uses the key string as given, and the same key is marked as shown right
        // after display. Once marked, the tooltip does not appear again.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE")) {

            if (mDataCenterTooltipView == null) {
                // The tooltip is anchored below the weight-change text and reused while this
                // fragment stays visible.
                mDataCenterTooltipView = ToolTipUtils.showToolTipAutoMiss(getContext(), thin_lose_weight_textview, Tooltip.Gravity.BOTTOM, "点击进入数据中心记录体重噢");
            }
            mDataCenterTooltipView.show();
            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE");
        }

    }

    private void showDaySteps() {
        if (thin_step_num_textview != null) {
            // The step count is read 1000 ms later. The view is checked again inside the callback
            // because unbind may have nulled it during the wait.
            thin_step_num_textview.postDelayed(() -> {
                if (thin_step_num_textview != null) {
                    int currentStepCount = AutoSubmitStepUtils.getCurrentStepCount();
                    String stepStr;
                    // Zero shows a placeholder text instead of a number. For example, 4321 shows
                    // as "4321步".
                    if (currentStepCount == 0) {
                        stepStr = "暂无步数";
                    } else {
                        stepStr = currentStepCount + "步";
                    }
                    thin_step_num_textview.setText(stepStr);
                }
            }, 1000);
        }

    }

    private void initThinData() {

        thin_lose_weight_textview.setTypeface(fontFace);
        UserModel userModel = applicationEx.getCurrentUser();
        // The request sends the user's server id and current weight. The subscription is handed to
        // mRxManager rather than kept here.
        mRxManager.add(mainService.getThinIndex(userModel.getServerId(), userModel.getCurrentWeight())
                .subscribe(new ResponseSubscriber<ThinIndexDto>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        // On error, only the progress dialog is dismissed. The header keeps
                        // whatever it showed before.
                        dismissProgressDialog();
                    }

                    @Override
                    public void responseOnNext(ThinIndexDto thinIndexDto) {

                        mThinIndexDto = thinIndexDto;
                        initThinHeader(mThinIndexDto);

                        // The post comes after the header is filled, so other listeners receive
                        // the same object this fragment displays.
                        RxBus.getDefault().post(mThinIndexDto, TAG_EVENT_ONREFRESHTHIN);
                    }
                }));
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHTHINDATA)
    public void onRefreshThinIndex(boolean refresh, String tag) {
        if (refresh) {
            showDaySteps();
            initThinData();
        }
    }

    /**
     * 初始化头部体重数据和挑战赛红点信息
     *
     * @param thinHeadResult
     */
    private void initThinHeader(ThinIndexDto thinHeadResult) {

        ThinTopDto topBean = thinHeadResult.getTop();
        // Concatenating with "" turns the value into text. A null value would display as "null".
        thin_lose_weight_textview.setText(topBean.getWeightChange() + "");
        thin_edit_weight_textview.setText(topBean.getWeightExplain() + "");

        if (bonusChallengeBadge == null) {
            // The badge sits at the top-end corner of the challenge image and uses the
            // colorPrimary color from the core library's resources.
            bonusChallengeBadge = new QBadgeView(getContext()).bindTarget(thin_bonus_challenge_image)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setGravityOffset(0, true)
                    .setBadgePadding(3, true)
                    .setBadgeBackgroundColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        }

        bonusChallengeBadge.setBadgeNumber(thinHeadResult.getTop().getUndoneChallenge());
    }

    @OnClick({R.id.thin_show_handbook_layout, R.id.thin_lose_weight_layout, R.id.thin_step_num_layout,
            R.id.thin_edit_weight_textview, R.id.thin_bonus_challenge_layout})
    public void onClick(View view) {
        // Dispatches by view id. Several clicks record an analytics event before launching their
        // screen.
        switch (view.getId()) {
            case R.id.thin_show_handbook_layout:
                AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af3");
                HandBookActivity.launchActivity(getActivity());
                break;
            case R.id.thin_lose_weight_layout:
            // The weight-change layout and the explanation text lead to the same screen with the
            // same event.
            case R.id.thin_edit_weight_textview:
                AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b50");
                DataCenterActivity.launchActivity(getContext(), 0);
                break;
            case R.id.thin_step_num_layout:
                AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3aee");
                QJAnalyticsUtils.recordEvent(getActivity(), "1005");
                StepMainActivity.launchActivity(view.getContext());
                break;
            case R.id.thin_bonus_challenge_layout:
                ChallengeIndexActivity.launchActivity(getActivity());
                break;
            default:
                break;
        }
    }

    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int tabIndex, String tag) {

        // Only index 1 triggers a reload. Other indexes fall through and are ignored.
        switch (tabIndex) {
            case 1:
                //刷新数据
                showDaySteps();
                initThinData();
                break;
        }
    }

    private void initThinTab() {
        // One entity is built per title, with 0 for both icon arguments, so tabs and pages line up
        // by index.
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }

        thin_tabs.setTabData(mTabEntities);

        mTabFragments.add(MyThinPlanFragment.newInstance());
        mTabFragments.add(MyVipServiceFragment.newInstance());

        // The child fragment manager keeps the pages nested under this fragment's lifecycle.
        thin_viewpager.setAdapter(new ThinPagerAdapter(getChildFragmentManager()));

        // Tab taps move the pager, and pager swipes move the tab, through the listener below. This
        // keeps both on the same position.
        thin_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                thin_viewpager.setCurrentItem(position);
                if (position == 1) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af2");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        thin_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                thin_tabs.setCurrentTab(position);
                if (position == 1) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af2");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on page 0, the plan fragment.
        thin_viewpager.setCurrentItem(0);
    }
}
