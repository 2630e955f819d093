package com.callelia.fitness.qingplus.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.community.CommunityFragment;
import com.callelia.fitness.qingplus.mall.MallFragment;
import com.callelia.fitness.qingplus.mine.MineFragment;
import com.callelia.fitness.qingplus.thin.ThinPlanFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.VipServeFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBarTab;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主activity承载的主fragment，用来控制fragment切换操作
 *
 */
public class MainFragment extends BaseFragment {

    public static final String TAG_EVENT_ONMAINTABRESELECTED = "TAG_EVENT_ONMAINTABRESELECTED";
    public static final String TAG_EVENT_ONHASNEWWMESSAGE = "TAG_EVENT_ONHASNEWWMESSAGE";
    public static final String TAG_EVENT_ONSELECTMINETAB = "TAG_EVENT_ONSELECTMINETAB";
    private static final int REQ_MSG = 10;
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;

    private SupportFragment[] mFragments = new SupportFragment[5];

    @Inject
    MessageCenterService messageCenterService;

    private BottomBar mBottomBar;
    VipServeFragment vipServeFragment;

    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);

        mBottomBar = rootView.findViewById(R.id.main_bottomBar);
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.mipmap.tab_plan_sel, "测量"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.tab_manage_sel, "管理"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.tab_find_sel, "社区"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.tab_shop_sel, "商城"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.tab_me_sel, "我的"));
        mBottomBar.setCurrentItem(FIRST);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(mFragments[position], mFragments[prePosition]);
                loadUnReadMsgCountFromServer();
                switch (position){
                    //测量
                    case FIRST:
                    {
                        QJAnalyticsUtils.recordEvent(getActivity(), "8001");
                    }
                    break;
                    //管理
                    case SECOND:
                    {
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932cf");
                        QJAnalyticsUtils.recordEvent(getActivity(), "1009");
                    }
                    break;
                    //社区
                    case THIRD:
                    {
                        QJAnalyticsUtils.recordEvent(getActivity(), "1010");
                    }
                    break;
                    //商城
                    case FOURTH:
                    {
                        QJAnalyticsUtils.recordEvent(getActivity(), "1011");
                        AppAnalytics.sharedInstance().recordEvent("5a17cfbd66b90e2aa4b892ca");
                    }
                    break;
                    //我的
                    case FIFTH:
                    {
                        QJAnalyticsUtils.recordEvent(getActivity(), "1012");
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932fb");
                    }
                    break;
                }
            }

            @Override
            public void onTabUnselected(int position) {
                switch (position){
                    //测量
                    case FIRST:
                    {

                    }
                    break;
                    //管理
                    case SECOND:
                    {

                    }
                    break;
                    //社区
                    case THIRD:
                    {

                    }
                    break;
                    //商城
                    case FOURTH:
                    {

                    }
                    break;
                    //我的
                    case FIFTH:
                    {

                    }
                    break;
                }
            }

            @Override
            public void onTabReselected(int position) {
                RxBus.getDefault().post(position, TAG_EVENT_ONMAINTABRESELECTED);
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SupportFragment firstFragment = findChildFragment(VipServeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = VipServeFragment.newInstance();
            mFragments[SECOND] = ThinPlanFragment.newInstance();
            mFragments[THIRD] = CommunityFragment.newInstance();
            mFragments[FOURTH] = MallFragment.newInstance();
            mFragments[FIFTH] = MineFragment.newInstance();

            vipServeFragment= (VipServeFragment) mFragments[FIRST];
            loadMultipleRootFragment(R.id.main_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIFTH]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(ThinPlanFragment.class);
            mFragments[THIRD] = findChildFragment(CommunityFragment.class);
            mFragments[FOURTH] = findChildFragment(MallFragment.class);
            mFragments[FIFTH] = findChildFragment(MineFragment.class);

        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        ApplicationEx.downloadImgUrl = "";
        super.onDestroyView();
    }

    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_ONSELECTMINETAB)
    public void onMineTabSelectedEvent(int type, String tag) {
        mBottomBar.setCurrentItem(type);
        switch (type) {
            case SECOND:
                RxBus.getDefault().post(true, "TAG_EVENT_ONFOCUSTABRESELECTED");
                break;
            case FIRST:

                break;
        }
    }

    private void loadUnReadMsgCountFromServer() {
        String version = applicationEx.getAppConfig("version");
        mRxManager.add(messageCenterService.getUnLoadMsgCount(version).subscribe(new ResponseSubscriber<MessageCountVO>() {
            @Override
            public void responseOnNext(MessageCountVO response) {
                if (response != null) {
                    String cacheKey = "message_noread_count_v4p4_user_" + applicationEx.getServerId();
                    boolean flag = false;
                    //先获取上次的缓存数据，然后更新hasnewMsg字段， 然后再缓存
                    MessageCountVO cache =
                            (MessageCountVO) applicationEx.readObject(cacheKey);
                    if (cache != null) {
                        flag = cache.isHasNewMsg();
                    } else {
                        flag = response.isHasNewMsg();
                    }
                    response.setHasNewMsg(flag);
                    applicationEx.saveObject(response, cacheKey);
                    updateMsgRedByCache();
                }
            }

            @Override
            public void responseOnError(int errorCode, String message) {
            }
        }));

    }

    /**
     * 通过缓存更新未读消息数
     */
    public void updateMsgRedByCache() {
        String cacheKey = "message_noread_count_v4p4_user_" + applicationEx.getServerId();
        if (applicationEx.isReadDataCache(cacheKey)) {
            MessageCountVO cache =
                    (MessageCountVO) applicationEx.readObject(cacheKey);
            RxBus.getDefault().post(cache, TAG_EVENT_ONHASNEWWMESSAGE);
        }

    }

    @RxBusReact(clazz = MessageCountVO.class, tag = TAG_EVENT_ONHASNEWWMESSAGE)
    public void onHasNewMessageEvent(MessageCountVO messageTotalCountVO, String tag) {
        boolean hasNoreadMsg = (messageTotalCountVO.getNoReadCount() > 0);
        boolean hasNoreadQSMsg = (messageTotalCountVO.getQsUnreadCount() > 0);
        boolean hasPartnerApply = (messageTotalCountVO.getPartnerapply() > 0);

        //社区
        if (hasNoreadMsg) {
            mBottomBar.getItem(THIRD).setUnreadCount(0);
        } else {
            mBottomBar.getItem(THIRD).setUnreadCount(-1);
        }
        //我的
        if (hasNoreadQSMsg || hasPartnerApply) {
            mBottomBar.getItem(FIFTH).setUnreadCount(0);
        } else {
            mBottomBar.getItem(FIFTH).setUnreadCount(-1);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
