/*
 * Community screen that shows four feed pages in a ViewPager kept in step with a CommonTabLayout,
 * plus a message button with an unread badge and a one-time tooltip guide. init registers with
 * RxBus and then builds the badge and the tabs; onDestroyView unregisters, so the @RxBusReact
 * handlers only run while the view exists. Those handlers update the badge, share a feed note, or
 * show a share-award dialog parsed from JSON. The tooltip is created or shown each time the
 * fragment becomes visible and is removed when it becomes invisible. Clicks, tab selections and
 * page changes record analytics events.
 */
package com.callelia.fitness.qingplus.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.community.fragment.AllFeedFragment;
import com.callelia.fitness.business.community.fragment.AllVideoFeedFragment;
import com.callelia.fitness.business.community.fragment.FriendCircleFragment;
import com.callelia.fitness.business.community.fragment.RecommendFragment;
import com.callelia.fitness.business.messagecenter.MessageCenterActivity;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.search.AppSearchActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.personal.AddBuddyActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.community_tabs)
    CommonTabLayout mabs;
    @BindView(R.id.community_viewpager)
    ViewPager mViewpager;


    @BindView(R.id.community_message_button)
    ImageView community_message_button;
    @BindView(R.id.community_friend_button)
    ImageView community_friend_button;

    /**
     * Titles are looked up by page position, so their order must match the fragments added in
     * initCommunityTab.
     */
    private String[] mTabTitles = {"推荐", "朋友圈", "视频", "全部"};
    /**
     * Filled once in initCommunityTab; its size is the adapter's page count.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Created in initTitle; onHasNewMessageEvent checks it for null before use.
     */
    private Badge mCommunityMessageBadge;
    /**
     * Kept across visibility changes so initToolTip reuses one view; onSupportInvisible removes it
     * and sets it back to null.
     */
    private Tooltip.TooltipView mMsgTooltipView;

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        // Registration lets RxBus deliver the @RxBusReact methods below; it is undone in
        // onDestroyView.
        RxBus.getDefault().register(this);
        initTitle();
        initCommunityTab();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops bus events from reaching handlers that touch views being torn
        // down.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Clearing the reference makes initToolTip build a new tooltip the next time the fragment
        // is shown.
        if (mMsgTooltipView != null) {
            mMsgTooltipView.remove();
            mMsgTooltipView = null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the guide reappears until it is dismissed for
        // good.
        initToolTip();
    }

    @OnClick({R.id.community_friend_button, R.id.community_search_btn})
    public void onClick(View view) {
        // Handles only the friend and search buttons bound by @OnClick; the message button gets
        // its listener in initTitle.
        switch (view.getId()) {
            case R.id.community_search_btn:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932d6");
                Utils.jumpUI(getActivity(), AppSearchActivity.class);
                break;
            case R.id.community_friend_button:
                QJAnalyticsUtils.recordEvent(getActivity(), "3017");
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932fe");
                AddBuddyActivity.launchActivity(view.getContext());
                break;
        }
    }

    private void initTitle() {
        // Anchors the badge to the top-end corner of the message button and colours it with the
        // stcore primary colour; the badge count is set later by onHasNewMessageEvent.
        mCommunityMessageBadge = new QBadgeView(getContext()).bindTarget(community_message_button).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, true)
                .setBadgePadding(5, true)
                .setBadgeBackgroundColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        community_message_button.setOnClickListener(view -> {
            QJAnalyticsUtils.recordEvent(getActivity(), "3010");
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932fc");
            MessageCenterActivity.launchActivity(getActivity());
        });
    }

    private void initToolTip() {
        // The guide shows only while its stored flag still allows it.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_FIND_MSG")) {
            if (mMsgTooltipView == null) {
                // Built once; tapping it calls notShowToolTipGuide so later visible passes skip
                // the guide, then removes the view.
                mMsgTooltipView = ToolTipUtils.showToolTipGuide(getContext(), community_message_button, Tooltip.Gravity.BOTTOM, "收到的点赞和评论在这里", view -> {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_FIND_MSG");
                    mMsgTooltipView.remove();
                });
            }
            // Called for both a new and an existing tooltip view.
            mMsgTooltipView.show();
        }
    }

    /**
     * 初始化Tab
     */
    private void initCommunityTab() {

        // One tab entity per title, so the tab bar has 4 entries, matching the 4 fragments added
        // below.
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        mabs.setTabData(mTabEntities);
        mTabFragments.add(RecommendFragment.newInstance());
        mTabFragments.add(FriendCircleFragment.newInstance());
        mTabFragments.add(AllVideoFeedFragment.newInstance());
        mTabFragments.add(AllFeedFragment.newInstance());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewpager.setAdapter(new CommunityPagerAdapter(getChildFragmentManager()));
        // Tab clicks move the pager, and the page listener below moves the tab bar, so the two
        // stay in step whichever one the user touches.
        mabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewpager.setCurrentItem(position);
                // Position 1 is the second tab, so it records an extra event on top of the page
                // event.
                if (position == 1) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af2");
                }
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
                // Keeps the tab bar in step when the user swipes between pages.
                mabs.setCurrentTab(position);
                // Each of the 4 positions records its own event code; other positions record
                // nothing.
                if (position == 0) {
                    QJAnalyticsUtils.recordEvent(getActivity(), "3001");
                } else if (position == 1) {
                    QJAnalyticsUtils.recordEvent(getActivity(), "3002");
                } else if (position == 2) {
                    QJAnalyticsUtils.recordEvent(getActivity(), "3003");
                } else if (position == 3) {
                    QJAnalyticsUtils.recordEvent(getActivity(), "3004");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the first page, the recommended feed.
        mViewpager.setCurrentItem(0);//默认选择推荐
    }

    /**
     * Returns the fragments built in advance in mTabFragments instead of creating them in getItem.
     */
    private class CommunityPagerAdapter extends FragmentPagerAdapter {

        public CommunityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTabTitles by the same position as mTabFragments, which is why both must
            // hold 4 entries in the same order.
            return mTabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments.get(position);
        }
    }

    @RxBusReact(clazz = MessageCountVO.class, tag = "TAG_EVENT_ONHASNEWWMESSAGE")
    public void onHasNewMessageEvent(MessageCountVO messageCount, String tag) {
        // Events that arrive while the fragment is hidden are dropped, so the badge keeps its last
        // number until the next event.
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }
        // Guards against an event arriving before initTitle has created the badge.
        if (mCommunityMessageBadge != null)
            mCommunityMessageBadge.setBadgeNumber(messageCount.getNoReadCount());
    }

    /**
     * 动态分享
     */
    @RxBusReact(clazz = NoteVO.class, tag = "TAG_EVENT_ONSHAREFEED")
    public void onShareFeedEvent(NoteVO noteVO, String tag) {
        // A null note is ignored, so nothing is shared.
        if (noteVO != null) {
            QJShareUtils.shareFeed(getActivity(), noteVO);
        }
    }

    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String value, String tag) {
        // A null or empty payload returns before JSON parsing is attempted.
        if (StringUtils.isEmpty(value))
            return;

        JSONObject jsonObject = JSON.parseObject(value);
        // The dialog appears only when giftTitle is present; any other key that is missing becomes
        // an empty string.
        if (jsonObject.containsKey("giftTitle")) {
            ShareAwardDialog shareAwardDialog = ShareAwardDialog.create(jsonObject.containsKey("giftTitle") ? jsonObject.getString("giftTitle") : "",
                    jsonObject.containsKey("giftDesc") ? jsonObject.getString("giftDesc") : "",
                    jsonObject.containsKey("giftEmploy") ? jsonObject.getString("giftEmploy") : "",
                    jsonObject.containsKey("giftHighlightedDesc") ? jsonObject.getString("giftHighlightedDesc") : "");
            shareAwardDialog.show(getChildFragmentManager(), "ShareAwardDialog");
        }
    }
}
