/*
 * Shows a user's personal page: a header model in a RecyclerView driven by an Epoxy adapter, above
 * a tab strip and ViewPager holding three content fragments for the same user. init resolves the
 * target user from the intent extra, falling back to the signed-in user's server id, then builds
 * the list, toolbar, pager and header in that order before requesting page info and
 * customer-service info. Both responses write into the same header model and notify the adapter.
 * The activity joins RxBus and the ClassConcrete observer list in init and leaves both in
 * onDestroy, so outside events can reload the header or close the page.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.PersonalInfoHeaderModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.ScrollCalculatorHelper;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonalInfoActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, View.OnClickListener, ClassObserver {


    /**
     * RxBus tag; a true Boolean posted under it makes onRefreshUserPageInfoData reload the header
     * data.
     */
    public static final String TAG_EVENT_ONREFRESHUSERPAGEINFODATA = "TAG_EVENT_ONREFRESHUSERPAGEINFODATA";

    /**
     * Prefix only; loadUserPageInfo appends targetUserId, so each user's page info is cached under
     * its own key, e.g. target "42" gives this prefix followed by "42".
     */
    public static final String USERINFO_CACHEKEY = "http_ws_callelia_com_get_personal_info_v6_0";

    /**
     * Holds the result of the latest isMySelf() call; the initial true is overwritten whenever
     * that method runs.
     */
    public boolean isMySelf = true;
    @Inject
    MineService mineService;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tabs)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;
    @BindView(R.id.loading_empty_view)
    View loadingEmptyView;


    @BindView(com.alveren.stcore.R.id.toolbar)
    Toolbar toolbar;
    PersonalInfoHeaderModel_ personalInfoHeaderModel;
    PersonalFeedFragment personalFeedFragment;
    PersonalPicsFragment personalPicsFragment;
    PersonalVideoFragment personalVideoFragment;
    ScrollCalculatorHelper scrollCalculatorHelper;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Created in initRecyclerView with this activity as its OnDataLoadListener; the page-info
     * handler also uses it to end the swipe-refresh state.
     */
    private ListPageHelper listPageHelper;
    /**
     * Replaced in init by the intent extra or by the signed-in user's server id, and passed to
     * every request and fragment afterwards.
     */
    private String targetUserId = "";
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * True while the device is in landscape; onScrolled then stops feeding scroll positions to the
     * video helper.
     */
    boolean mFull = false;
    /**
     * One handler serves every page-info request; loadUserPageInfo resets its cache key before
     * each call so cached data matches the current target.
     */
    private NaturalHttpResponseHandler getPageInfoHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);
            // Cached data is applied only when ret is -1001 and data is non-empty, which fills the
            // header before the network answer arrives.
            if (result.getRet() == -1001 && !TextUtils.isEmpty(result.getData())) {
                dismissProgressDialog();
                loadingEmptyView.setVisibility(View.GONE);
                personalVO = PersonalSpaceVO.parse(result.getData());
                if (personalVO != null) {
                    personalInfoHeaderModel.personalVO(personalVO);
                    adapter.notifyModelChanged(personalInfoHeaderModel);
                }

            }
        }

        @Override
        public void onFailure(int errorNo, String message, String response) {
            super.onFailure(errorNo, message, response);
            // A response can arrive after the activity is destroyed, so it returns before touching
            // any view.
            if (isDestroy()) return;
            dismissProgressDialog();
            listPageHelper.setSwipeRefreshLoadedState();
            ToastUtil.show(message);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (isDestroy()) return;
            dismissProgressDialog();
            loadingEmptyView.setVisibility(View.GONE);
            // Ends the refresh spinner whether or not the result is usable.
            listPageHelper.setSwipeRefreshLoadedState();
            // On a failed result or empty data the header keeps whatever personalVO it already
            // shows.
            if (result.OK() && !TextUtils.isEmpty(result.getData())) {
                personalVO = PersonalSpaceVO.parse(result.getData());
                if (personalVO != null) {
                    personalInfoHeaderModel.personalVO(personalVO);
                    adapter.notifyModelChanged(personalInfoHeaderModel);
                }
            }
        }
    };
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index order must match the fragments list built in setupViewPager, because the pager adapter
     * takes titles from this array by position.
     */
    private String[] mTabTitles = {"动态", "相册", "视频"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    PersonalSpaceVO personalVO;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // init sets the title again once it knows whether the page belongs to the signed-in user.
        mTitleBar.setTitleMainText("我的");
        mTitleBar.setBottomEditTextControl(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Video playback follows the activity lifecycle: paused here, resumed in onResume,
        // released in onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Reverses the registrations made in init so neither event source keeps calling into a
        // destroyed activity.
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before loadCustomerServiceInfo, which uses the injected mineService.
        getActivityComponent().inject(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);
        Intent intent = getIntent();
        if (intent != null) {
            targetUserId = intent.getStringExtra("targetUserId");
        }

        // An empty id, or one equal to the signed-in user's id, selects own-page mode: the id
        // becomes the own server id, and the edit button is shown.
        if (StringUtils.isEmpty(targetUserId) || targetUserId.equals(applicationEx.getServerId())) {
            targetUserId = applicationEx.getServerId();
            mTitleBar.setTitleMainText("我的");
            feedEditImg.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setTitleMainText("用户资料");
            feedEditImg.setVisibility(View.GONE);
        }
        // Records an analytics event carrying the resolved target id.
        CustomEventUtil.onFirEyeEvent("57805105352ef21118a15f5d", targetUserId);
        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        // initRecyclerView must come first because it creates listPageHelper, which the page-info
        // callbacks use; setupViewPager needs the targetUserId resolved above.
        initRecyclerView();
        setupToolbar();
        setupViewPager();
        setupCollapsingToolbar();

        // personalVO is still null here; the header gets real data only from the cache or network
        // callbacks of getPageInfoHandler.
        personalInfoHeaderModel = new PersonalInfoHeaderModel_().personalVO(personalVO);
        adapter.addModel(personalInfoHeaderModel);
        loadData(false);
        // Runs independently of the page-info request; whichever finishes later simply updates the
        // same header model again.
        loadCustomerServiceInfo();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // Autoplay window is a band 180dp above and below the screen centre; e.g. on a 1920px-tall
        // screen where 180dp is 540px, playback is allowed between y 420 and 1500.
        int minPlayY = DisplayUtils.getScreenHeight(this) / 2 - DisplayUtils.dip2px(this, 180);
        int maxPlayY = DisplayUtils.getScreenHeight(this) / 2 + DisplayUtils.dip2px(this, 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, minPlayY, maxPlayY);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the visible range on each scroll and passes its span as the count, e.g.
                // first 3 and last 6 give 3.
                firstVisibleItem = listPageHelper.getLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = listPageHelper.getLinearLayoutManager().findLastVisibleItemPosition();
                // While full screen, scroll events must not start or stop other players.
                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than landscape clears the full-screen flag.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mFull = true;
        } else {
            mFull = false;
        }
    }

    @OnClick({R.id.feed_edit_img})
    @Override
    public void onClick(View view) {
        // Only the edit image reaches this method, through the click listener set up by the view
        // binding; it opens the feed editor with no extra data.
        switch (view.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(this, null);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When a video is full screen, back only leaves full screen; otherwise the page closes.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    private void loadCustomerServiceInfo(){
        // Errors are ignored, so the header just shows no customer-service data.
        mineService.getCustomerServiceInfo(targetUserId).subscribe(new ResponseSubscriber<CustomerServiceVO>() {
            @Override
            protected void responseOnNext(CustomerServiceVO customerServiceVO) {
                personalInfoHeaderModel.customerServiceVO(customerServiceVO);
                adapter.notifyModelChanged(personalInfoHeaderModel);
            }

            @Override
            protected void responseOnError(int code, String message) {

            }
        });
    }

    @Override
    public void loadData(boolean isRefreshData) {
        // With no target id the page cannot load anything, so it shows a toast and closes.
        if (StringUtils.isEmpty(targetUserId)) {
            ToastUtil.show("用户不存在");
            finish();
        } else {
            loadUserPageInfo();
            if(isRefreshData) {
                if (personalFeedFragment != null && personalFeedFragment.listPageHelper != null) {
                    personalFeedFragment.listPageHelper.onRefresh();
                }
                if (personalPicsFragment != null && personalPicsFragment.listPageHelper != null) {
                    personalPicsFragment.listPageHelper.onRefresh();
                }
                if (personalVideoFragment != null && personalVideoFragment.listPageHelper != null) {
                    personalVideoFragment.listPageHelper.onRefresh();
                }
            }
        }
    }

    public boolean isMySelf() {
        // Recomputed from targetUserId on each call; after init an empty id has already been
        // replaced by the own id, so this is true exactly on the own page.
        isMySelf = !StringUtils.isEmpty(targetUserId) && targetUserId.equals(applicationEx.getServerId());
        return isMySelf;
    }


    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHUSERPAGEINFODATA)
    public void onRefreshUserPageInfoData(boolean value, String message) {
        if (value) {
            loadUserPageInfo();
        }
    }

    public void loadUserPageInfo() {
        // Sends the viewer's id, the target id and the own-page flag; the cache key is set per
        // target before the progress dialog shows.
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("lookforid", targetUserId);
        params.put("ismy", isMySelf());
        getPageInfoHandler.setCacheKey(USERINFO_CACHEKEY + targetUserId);
        showProgressDialog();
        applicationEx.getServiceHelper().getMyService().getPersonalSpaceInfo(params, getPageInfoHandler);
    }

    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String message, String tag) {
        // The message is parsed as JSON; a dialog appears only if it contains giftTitle, and any
        // other missing key becomes an empty string.
        if (!StringUtils.isEmpty(message) && !isFinishing()) {
            JSONObject object = JSON.parseObject(message);
            if (object.containsKey("giftTitle")) {
                ShareAwardDialog.create(object.containsKey("giftTitle") ? object.getString("giftTitle") : "",
                                object.containsKey("giftDesc") ? object.getString("giftDesc") : "",
                                object.containsKey("giftEmploy") ? object.getString("giftEmploy") : "",
                                object.containsKey("giftHighlightedDesc") ? object.getString("giftHighlightedDesc") : "")
                        .show(getSupportFragmentManager(), "ShareAwardDialog");
            }
        }
    }

    /**
     * The extra is read back in init; passing null or the own id opens the own page.
     */
    public static void launchActivity(Context context, String targetUserId) {

        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", targetUserId);
        Utils.jumpNewTaskUI(context, PersonalInfoActivity.class, bundle);

    }

    private void setupCollapsingToolbar() {
        collapsingToolbar = (CollapsingToolbarLayout) this.findViewById(R.id.collapse_toolbar);
        // Title drawing is turned off so the collapsing layout does not show a title of its own.
        collapsingToolbar.setTitleEnabled(false);
    }


    private void setupViewPager() {

        // One tab entity per title, built with 0 for both icon arguments.
        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // Each fragment is created with the resolved targetUserId, which is why this runs after
        // init fixes that id.
        personalFeedFragment = PersonalFeedFragment.newInstance(targetUserId);
        personalPicsFragment = PersonalPicsFragment.newInstance(targetUserId);
        personalVideoFragment = PersonalVideoFragment.newInstance(targetUserId);
        fragments.add(personalFeedFragment);
        fragments.add(personalPicsFragment);
        fragments.add(personalVideoFragment);

        viewPager.setAdapter(new PersonalPagerAdapter(getSupportFragmentManager()));
        // Tab clicks move the pager and page changes move the tab, keeping both selections in
        // step.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Position 2 is personalVideoFragment, the third entry in fragments; selecting it
                // records an analytics event.
                if (position == 2) {
                    AppAnalytics.sharedInstance().recordEvent("5b32f45a0d754455d9c22127");

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_personal_info;
    }

    /**
     * Pages come from the fragments list and titles from mTabTitles at the same index, so both
     * must have the same length and order.
     */
    private class PersonalPagerAdapter extends FragmentPagerAdapter {

        public PersonalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The toolbar shows neither an up arrow nor a title; the visible page title is set on
        // mTitleBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    @Override
    public boolean onDataUpdate(Object object) {
        // Every update is cast to EventBean; only type 2 events are handled, and true is returned
        // in all cases.
        EventBean eb = (EventBean) object;
        if (2 == eb.getType())
            switch (eb.getClickId()) {
                case R.id.refresh_feed_list:
                    // re-post the refresh event on the main thread after this page closes
                    new Thread(() -> {

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            // Removes itself before posting so the re-posted event is not
                            // delivered back to this closing page.
                            ClassConcrete.getInstance().removeObserver(PersonalInfoActivity.this);
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list));
                        });
                    }).start();
                    finish();
                    break;
                // Reloads only the header data, not the fragment lists.
                case R.id.refresh_userinfo_item:
                    loadUserPageInfo();
                    break;
            }
        return true;
    }

    /**
     * Left empty; this page only receives updates through onDataUpdate.
     */
    @Override
    public void postDataUpdate(Object object) {

    }
}
