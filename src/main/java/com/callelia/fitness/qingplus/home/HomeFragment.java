/*
 * Builds the home screen: a message button with an unread badge, a search button, and a three-page
 * pager with tabs that follow it. init registers with RxBus, reads the current user, and builds
 * the title bar and the pager from the bound views. onDestroyView undoes that registration. Two
 * bus events arrive here: one moves to the second page and asks that feed to refresh, and the
 * other sets the badge count. A guide tooltip over the message button is shown each time the
 * fragment becomes visible and is removed when it goes invisible.
 */
package com.callelia.fitness.qingplus.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.community.fragment.RecommendFragment;
import com.callelia.fitness.business.focus.FocusFeedFragment;
import com.callelia.fitness.business.messagecenter.MessageCenterActivity;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.search.AppSearchActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseFragment {

    /**
     * Bus tag for onFocusTabSelectedEvent. A true payload posted under it moves the pager to the
     * second page.
     */
    public static final String TAG_EVENT_ONFOCUSTABRESELECTED = "TAG_EVENT_ONFOCUSTABRESELECTED";

    public static final String FRAGMENT_TAG = "HomeFragment";

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private UserModel userModel;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.feed_edit_tip_view)
    View mEditTipView;

    @BindView(R.id.home_message_button)
    ImageView home_message_button;

    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        // Registering here lets the two RxBusReact methods below receive posts. onDestroyView
        // undoes it, so the registration is tied to the view's lifetime rather than the
        // fragment's.
        RxBus.getDefault().register(this);

        this.userModel = applicationEx.getCurrentUser();

        // Both calls touch bound views such as home_message_button, mTabs and mViewpager, so they
        // rely on the view binding already being in place when init runs.
        initTitle();
        initViewPager();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Removing and clearing the tooltip here means the next onSupportVisible goes through
        // initToolTip's creation branch again, rather than reusing a removed view.
        if (mMsgTooltipView != null) {
            mMsgTooltipView.remove();
            mMsgTooltipView = null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initToolTip();
    }

    /**
     * Set once in initTitle and null before that, which onHasNewMessageEvent checks.
     */
    private Badge homeMessageBadge;

    private void initTitle() {
        // The badge sits on the top-end corner of the message button, colored with the core
        // library's primary color. Its number is set later by onHasNewMessageEvent.
        homeMessageBadge = new QBadgeView(getContext())
                .bindTarget(home_message_button)
                .setBadgeGravity(Gravity.END|Gravity.TOP)
                .setGravityOffset(0.0f, true)
                .setBadgePadding(5.0f, true)
                .setBadgeBackgroundColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));

        home_message_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932fc");
                MessageCenterActivity.launchActivity(getActivity());
            }
        });
    }

    /**
     * Non-null only between its creation in initToolTip and its removal in onSupportInvisible.
     */
    private Tooltip.TooltipView mMsgTooltipView;

    private void initToolTip() {
        // The guide appears only while the flag for this key still allows it. Tapping the tooltip
        // clears that flag, so later visits skip this block.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_FIND_MSG")) {
            // Created once per visible period. show() runs on every pass through here, including
            // when the view already exists.
            if (mMsgTooltipView == null)
                mMsgTooltipView = ToolTipUtils.showToolTipGuide(getContext(), home_message_button, Tooltip.Gravity.BOTTOM, "收到的点赞和评论在这里", v -> {
                    // The flag is cleared before the tooltip is removed, so the guide is not
                    // offered again after the user taps it.
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_FIND_MSG");
                    mMsgTooltipView.remove();
                });
            mMsgTooltipView.show();
        }
    }



    @OnClick({R.id.home_search_btn})
    public void onClick(View view) {
        // The binding routes only the search button here, so this check passes for every call that
        // comes from it.
        if (view.getId() == R.id.home_search_btn) {
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932d6");
            Utils.jumpUI(getActivity(), AppSearchActivity.class);
        }
    }

    /**
     * 圈子的tab
     */
    private void initViewPager() {

        // The order here must match the fragments added below: position 0 recommend, 1 focus feed,
        // 2 web page. getPageTitle reads this list by pager position, so titles must have at least
        // as many entries as fragments.
        titles.add("推荐");
        titles.add("关注");
        titles.add("干货");

        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, so the tab
        // text ends up coming from getPageTitle as well.
        mTabs.addTab(mTabs.newTab().setText(titles.get(0)));
        mTabs.addTab(mTabs.newTab().setText(titles.get(1)));
        mTabs.addTab(mTabs.newTab().setText(titles.get(2)));

        fragments.add(RecommendFragment.newInstance());
        fragments.add(FocusFeedFragment.newInstance());
        fragments.add(WebViewFragment.newInstance("/community/V6/views/field-rations.html",true,mViewpager));
        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // activity.
        mViewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));

        //这句代码作用是tablayout初始选中第一个是有颜色的
        mViewpager.setCurrentItem(0);
        //这是tabLayout监听的viewpager多个标签时候选中变色
        mTabs.setupWithViewPager(mViewpager);

        mTabs.setVerticalScrollbarPosition(0);

        //滑动事件，结合viewpager使用
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Position 1 is the focus feed, matching the order of titles and fragments. Only
                // that page records an analytics event on selection.
                if (i == 1) {//关注
                    //统计进入关注页面
                    AppAnalytics.sharedInstance().recordEvent("595236f63ef8b0154c9b7b88");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * An inner class, so getPageTitle can read the outer titles list. It keeps the same list
     * instance it was given, so getCount reflects later changes to that list.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);

            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * With no call to the superclass, pages that scroll out of the pager's offscreen range
         * stay attached instead of being detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }

        /**
         * POSITION_NONE makes the pager treat every existing page as changed whenever
         * notifyDataSetChanged is called, so each page is fetched again from getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONFOCUSTABRESELECTED)
    public void onFocusTabSelectedEvent(boolean selected, String tag) {
        // False payloads are ignored. The null check covers events that arrive after unbind has
        // cleared the pager field.
        if (selected) {
            if (mViewpager == null)
                return;
            mViewpager.setCurrentItem(1);
            // Asks the focus feed on page 1 to refresh after the switch. The handler for that tag
            // lives outside this class.
            RxBus.getDefault().post(true, "TAG_EVENT_REFRESHFOCUSFEED");
        }
    }

    @RxBusReact(clazz = MessageCountVO.class, tag = "TAG_EVENT_ONHASNEWWMESSAGE")
    public void onHasNewMessageEvent(MessageCountVO messageCountVO, String tag) {
        // Counts that arrive while this fragment is hidden or not user-visible are dropped, not
        // queued. The badge keeps its old number until an event arrives while the fragment is
        // visible.
        if (isVisible() && getUserVisibleHint() && homeMessageBadge != null) {
            homeMessageBadge.setBadgeNumber(messageCountVO.getNoReadCount());
        }
    }
}
