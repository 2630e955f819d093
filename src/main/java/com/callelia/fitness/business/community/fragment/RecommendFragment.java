/*
 * Shows the community recommendation feed, made of a banner and feed cards, with pull-to-refresh
 * and paging through ListPageHelper. Cached data from the last first page is shown at once, while
 * a network refresh runs. Each response becomes Epoxy models, and a first-page response is written
 * back to the cache. A scroll listener drives inline video playback through ScrollCalculatorHelper
 * and hides the post button while the list scrolls down. The feed also refreshes when its main tab
 * is reselected, and a single card is updated when an observer event reports an edited feed.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.models.RecommendBannerModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.ScrollCalculatorHelper;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecommendFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver {

    public static final String FRAGMENT_TAG = "RecommendFragment";

    @Inject
    CommunityService communityService;

    @BindView(R.id.recommend_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.recommend_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * Single adapter shared with ListPageHelper and searched by changedItem, so models must be
     * added only through the helper.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Tracks whether the list is scrolled to the top, from the running sum of scroll deltas.
     */
    private boolean mInAtTop = true;
    ListPageHelper mListPageHelper;

    /**
     * Sum of every dy reported by onScrolled; it is zero or less only while back at the top.
     */
    private int mScrollTotal;

    private ScrollCalculatorHelper scrollCalculatorHelper;

    /**
     * Most recent vertical scroll delta; positive means the content moved up as the user scrolled
     * down.
     */
    protected int scrollY = 0;

    /**
     * While true, the scroll listener stops feeding positions to the video play calculator.
     */
    boolean mFull = false;

    /**
     * Paging cursor from the last response, sent with the next page request.
     */
    String lastId = "";

    /**
     * Key under which the first-page response is saved and read back by showCacheData.
     */
    private final String CACHE_KEY = "RECOMMEND_DATA_V644";

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void init() {
        super.init();

        // Injection must happen before loadData runs, because it uses communityService.
        getActivityComponent().inject(this);

        // Registration makes onTabSelectedEvent receive tab reselection events; onDestroy
        // unregisters.
        RxBus.getDefault().register(this);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout,mRecyclerView,adapter,this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Pages count from 1, which is why loadData saves the cache only when pageIndex is 1.
        mListPageHelper.setFirstPage(1);

        // The cached list is drawn first, then replaced when the refresh this starts returns.
        showCacheData();
        mListPageHelper.onRefresh();

        // The two bounds form a 360dp band centred on the screen's middle. Example: with 1920 px
        // height and 3x density, 180dp is 540 px, giving bottom 420 and top 1500.
        int bottom = DisplayUtils.getScreenHeight(getActivity()) / 2 - DisplayUtils.dip2px(getActivity(), 180.0F);
        int top = DisplayUtils.getScreenHeight(getActivity()) / 2 + DisplayUtils.dip2px(getActivity(), 180.0F);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, bottom, top);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isDestroyView) return;
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // When a drag or fling starts after a downward scroll, the post button hides. Any
                // other state change, including going idle, shows it again.
                if ((RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) && scrollY > 0) {
                    feedEditImg.setVisibility(View.GONE);
                } else {
                    feedEditImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isDestroyView) {
                    return;
                }
                // Visible positions come from the helper's layout manager; their difference is
                // passed as the visible item count.
                firstVisibleItem = mListPageHelper.getLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = mListPageHelper.getLinearLayoutManager().findLastVisibleItemPosition();


                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }

                mScrollTotal += dy;
                mInAtTop = mScrollTotal <= 0;
                scrollY = dy;
                // Small upward moves between -3 and 0 leave the button as it is, so slight jitter
                // does not make it flicker back.
                if (scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                }else if(scrollY < -3){
                        feedEditImg.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.feed_edit_img})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.feed_edit_img:
                // A null second argument opens the editor without preset content.
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // Sends lastId from the previous response together with the page index. A refresh starts
        // from the top.
        final int pageIndex = mListPageHelper.getPageIndex();
        // pageIndex is captured before the call so that the callback sees the page that was
        // requested, not whatever the helper holds once it returns.
        mRxManager.add(communityService.getRecommendIndex(applicationEx.getServerId(), pullToRefresh ? "" : lastId, pageIndex).
                subscribe(new ResponseSubscriber<RecommendIndexDto>() {
                    @Override
                    protected void responseOnNext(RecommendIndexDto data) {
                        // An empty response only stops the refresh spinner and leaves lastId as it
                        // was.
                        if (data == null) {
                            mListPageHelper.setSwipeRefreshLoadedState();
                            return;
                        }
                        if (pageIndex == 1) {
                            applicationEx.saveObject(data, CACHE_KEY);
                        }

                        List<EpoxyModel<?>> models= new ArrayList<>();

                        if (!Utils.isListEmpty(data.getBanner())) {
                            // The banner height is 40% of the screen width; a 1080 px wide screen
                            // gives 432 px.
                            models.add(new RecommendBannerModel_().context(RecommendFragment.this.getContext()).mRecommendBannerDtos(data.getBanner()).height((int) (DisplayUtils.getScreenWidth(RecommendFragment.this.getContext()) * 0.4)));
                        }

                        ModelCenterHelper.Params params = new ModelCenterHelper.Params();
                        params.setContext(RecommendFragment.this.getActivity());
                        params.setModelFrom(1);
                        models.addAll(ModelCenterHelper.parseData(data.getThinList(), params));
                        mListPageHelper.ensureList(models);

                        // The cursor advances only after the models are handed to the helper, and
                        // only on a non-null response.
                        lastId = data.getLastId();
                    }

                    @Override
                    protected void responseOnError(int tag, String msg) {
                        ToastUtil.show(msg);
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pauses inline video whenever this fragment is hidden and resumes it when it is shown
        // again.
        GSYVideoManager.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        GSYVideoManager.onResume();
    }

    @Override
    public void postDataUpdate(Object data) {


    }

    @Override
    public void onResume() {

        super.onResume();
        // Registers for feed edit events on each resume; onDestroy removes the observer.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    private void showCacheData() {

        if (applicationEx.isExistDataCache(CACHE_KEY)) {
            RecommendIndexDto dto = (RecommendIndexDto) applicationEx.readObject(CACHE_KEY);
            // A cache entry that reads back as null is skipped, and the network refresh alone
            // fills the list.
            if (dto == null) {
                return;
            }

            List<EpoxyModel<?>> models= new ArrayList<>();

            if (!Utils.isListEmpty(dto.getBanner())) {
                models.add(new RecommendBannerModel_().context(getContext()).mRecommendBannerDtos(dto.getBanner()).height((int) (DisplayUtils.getScreenWidth(getContext()) * 0.4)));
            }

            ModelCenterHelper.Params params = new ModelCenterHelper.Params();
            params.setContext(RecommendFragment.this.getActivity());
            params.setModelFrom(1);
            models.addAll(ModelCenterHelper.parseData(dto.getThinList(), params));
            mListPageHelper.ensureList(models);

            // The cached cursor is kept so that a later page continues from the cached data.
            lastId = dto.getLastId();
        }

    }

    @Override
    public boolean onDataUpdate(Object data) {

        EventBean eventBean = (EventBean) data;
        // Only type 2 events from the refresh-feed-item id are handled here; the return value
        // tells ClassConcrete whether this observer used the event.
        if (2 == eventBean.getType() && eventBean.getClickId() == R.id.refresh_feed_list_item) {
            return changedItem((NoteVO) eventBean.getObj());
        }

        return false;
    }


    /**
     * Replaces the item of the first FeedItemModel whose id matches and redraws only that model.
     * Returns false for null input or when no card matches.
     */
    private boolean changedItem(NoteVO comment) {

        if (comment != null) {
            String feedId = comment.getId();
            List<EpoxyModel<?>> mods = adapter.getAlltModel();
            if (!Utils.isListEmpty(mods)) {
                for (EpoxyModel<?> m : mods) {
                    if (m instanceof FeedItemModel) {
                        FeedItemModel fm = (FeedItemModel) m;
                        if (fm.getItem() != null) {
                            if (fm.getItem().getId().equals(feedId)) {
                                fm.setItem(comment);
                                adapter.notifyModelChanged(m);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {
        // Position 2 is the tab this feed sits under; reselecting it refreshes the list, but only
        // after init has created the helper and the views.
        if(position!=2){
            return;
        }

        if(mListPageHelper!=null){
            if (mRecyclerView != null) {
                mListPageHelper.onRefresh();
            }
        }
    }

}
