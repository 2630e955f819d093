/*
 * Runs a paged friend-circle feed that shows a recommended-users header above the posts. Each
 * loadData response that yields posts, or that comes back empty once the list holds more than the
 * header, starts a second request in showRecommendUsers. That request rebuilds the header and only
 * then adds the posts. isFirstLoadData decides whether an empty response shows the empty state or
 * keeps the header. The fields carouselModel, titleModel and dividerModel are reused across loads
 * so the header can be found and replaced. Scrolling drives inline video through
 * ScrollCalculatorHelper and hides or shows the post button, and edited posts arrive through
 * ClassConcrete.
 */
package com.callelia.fitness.business.community.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.business.community.models.WhiteBackgroundCarouselModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.search.models.RecommendUserItemModel_;
import com.callelia.fitness.business.search.models.RecommendUsersTitleModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.utils.ScrollCalculatorHelper;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Friend circle feed. A recommended-users header (titleModel, carouselModel, dividerModel)
 * sits above the posts. The list reloads after FeedEditActivity returns, on the RxBus refresh tag,
 * and when tab index 2 is reselected.
 */
public class FriendCircleFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver {

    /**
     * RxBus tag that refresh listens on, with a Boolean payload.
     */
    public static final String RXBUG_TAG_REFRESH = "rxbug_tag_refresh";
    /**
     * Equals the three header models. In loadData, an adapter holding more than 3 models means
     * more than the header is showing.
     */
    public static final int RECOMMEND_USER_MODEL_COUNT = 3;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recommend_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the last dy from onScrolled. onScrollStateChanged reads it to decide whether the post
     * button is visible.
     */
    protected int scrollY;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;
    /**
     * The subscriptions from both requests are added here.
     */
    RxManager mRxManager = new RxManager();
    @Inject
    CommunityService communityService;
    @Inject
    IndexService indexService;
    ListPageHelper listPageHelper;
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private boolean mInAtTop = true;
    /**
     * Running sum of every dy, so mInAtTop is true while the sum is at most 0.
     */
    private int mScrollTotal;
    boolean mFull = false;
    /**
     * Cursor for the next page. showRecommendUsers sets it to the id of the last post it adds.
     */
    private String lastId = "";

    /**
     * The three header models are created once with random ids and reused, so getModelPosition can
     * find the carousel on later loads.
     */
    WhiteBackgroundCarouselModel_ carouselModel = new WhiteBackgroundCarouselModel_().id(UUID.randomUUID().toString());
    RecommendUsersTitleModel_ titleModel = new RecommendUsersTitleModel_().id(UUID.randomUUID().toString());
    EpoxyModel<?> dividerModel = new SimpleEpoxyModel(R.layout.model_devider_line).id(UUID.randomUUID().toString());
    /**
     * Request code used when opening FeedEditActivity and matched in onActivityResult.
     */
    public static final int FROM_FRIEND_CIRCLE = 33;

    /**
     * True until the first successful response, and set again by refresh and onTabSelectedEvent.
     * It picks how an empty response is handled.
     */
    private boolean isFirstLoadData = true;


    private ScrollCalculatorHelper scrollCalculatorHelper;

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        listPageHelper = new ListPageHelper(mSwipeRefreshLayout, recyclerView, adapter, this);
        listPageHelper.setEmptyModel(new SimpleEpoxyModel(R.layout.model_friendcircle_empty).id("empty_model"));
        // The empty model has a fixed id, and the empty view is switched on explicitly.
        listPageHelper.setShowEmptyView(true);
        listPageHelper.setFirstPage(1);
        // The first load starts before the scroll listener is attached.
        listPageHelper.onRefresh();
        int atListHeight = DisplayUtils.getScreenHeight(getActivity()) / 2 - DisplayUtils.dip2px(getActivity(), 180);
        int atBoHeight = DisplayUtils.getScreenHeight(getActivity()) / 2 + DisplayUtils.dip2px(getActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, atListHeight, atBoHeight);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // The video helper runs first. Only the button updates are skipped once
                // isDestroyView is set.
                if (isDestroyView) return;
                // During a drag or a fling the button is hidden if the last dy was positive and
                // shown otherwise. It is always shown once scrolling stops.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                    } else {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    if (scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                    } else {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }

                } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    feedEditImg.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                firstVisibleItem = listPageHelper.getLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = listPageHelper.getLinearLayoutManager().findLastVisibleItemPosition();
                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
                // Same rule as above: video tracking runs even after isDestroyView is set, but the
                // button updates and scroll totals do not.
                if (isDestroyView) return;
                mScrollTotal += dy;
                mInAtTop = mScrollTotal <= 0;
                scrollY = dy;
                // Any positive dy hides the button, but only a dy below -3 shows it. A small
                // upward move of -1 to -3 leaves it as it is.
                if (scrollY > 0) {
                    feedEditImg.setVisibility(View.GONE);
                } else if (scrollY < -3) {
                    feedEditImg.setVisibility(View.VISIBLE);
                }
            }
        });
        feedEditImg.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), FeedEditActivity.class);
            // The request is started on the activity, and onActivityResult here refreshes when
            // code 33 arrives.
            getActivity().startActivityForResult(intent, FROM_FRIEND_CIRCLE);
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for this request code whatever the resultCode, a cancelled edit
        // included.
        if (requestCode == FROM_FRIEND_CIRCLE) {
            listPageHelper.onRefresh();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        GSYVideoManager.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        GSYVideoManager.onResume();
        // An analytics event is recorded every time the fragment becomes visible.
        AppAnalytics.sharedInstance().recordEvent("5a405a9461ed1ea24472b3c8");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_circle;
    }

    public static FriendCircleFragment newInstance() {
        return new FriendCircleFragment();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh sends an empty cursor instead of lastId. lastId itself is replaced only when
        // showRecommendUsers adds posts.
        mRxManager.add(communityService.GetFriendCircleData(isRefresh ? "" : lastId, listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> noteVOS) {
                boolean isEmpty = Utils.isListEmpty(noteVOS);
                // On the first load, an empty result shows the empty state with no header, and
                // posts go through showRecommendUsers.
                if (isFirstLoadData) {
                    if (isEmpty) {
                        listPageHelper.ensureList(null, new ArrayList<>(0));
                    } else {
                        showRecommendUsers(noteVOS);
                    }
                } else {
                    if (isEmpty) {
                        // On later loads with no posts: more than 3 models means the header plus
                        // older posts, so the header is rebuilt and the list ends. Otherwise the
                        // empty state is shown.
                        if (adapter.getItemCount() > RECOMMEND_USER_MODEL_COUNT) {
                            showRecommendUsers(null);
                        } else {
                            listPageHelper.ensureList(null, new ArrayList<EpoxyModel<?>>());
                        }
                    } else {
                        showRecommendUsers(noteVOS);
                    }
                }
                // This is cleared as soon as a response arrives, before the header request from
                // showRecommendUsers has finished.
                isFirstLoadData = false;
            }

            @Override
            protected void responseOnError(int resultCode, String message) {
                // isFirstLoadData stays as it was, so the next successful response is still judged
                // as a first load when it was one.
                listPageHelper.setSwipeRefreshLoadedState();
                ToastUtils.showLong(message);
            }
        }));
    }

    /**
     * Fetches recommended users, rebuilds the header, then appends noteVOS. Passing null only
     * rebuilds the header and ends the list. The posts are added only inside this
     * request's success path.
     */
    private void showRecommendUsers(List<NoteVO> noteVOS) {
        mRxManager.add(indexService.getRecommendTarentoList().subscribe(new ResponseSubscriber<List<TarentoVO>>() {
            @Override
            protected void responseOnNext(List<TarentoVO> tarentoVOList) {
                List<EpoxyModel<?>> recommendUsersModels = new ArrayList<>();
                for (TarentoVO temp : tarentoVOList) {
                    recommendUsersModels.add(new RecommendUserItemModel_().id(UUID.randomUUID().toString()).item(temp).from(1));
                }
                AppAnalytics.sharedInstance().recordEvent("5a405a9b61ed1ea24472b3ce");
                // If the carousel is already in the adapter, only it is swapped for one holding
                // the new users and reinserted after the title.
                int position = adapter.getModelPosition(carouselModel);
                if (position != -1) {
                    adapter.removeModel(adapter.getModel(position));
                    carouselModel = carouselModel.models(recommendUsersModels);
                    adapter.insertModelAfter(carouselModel, titleModel);
                } else {
                    carouselModel = carouselModel.models(recommendUsersModels);
                    // The models are added in reverse so that, with each call putting its model
                    // first, they read title, carousel, divider.
                    listPageHelper.addModelToFirst(dividerModel);
                    listPageHelper.addModelToFirst(carouselModel);
                    listPageHelper.addModelToFirst(titleModel);
                    // Tapping the title removes all three header models. The carousel is then not
                    // found on the next load, so the full header is added again.
                    titleModel.listener(v -> {
                        adapter.removeModel(titleModel);
                        adapter.removeModel(carouselModel);
                        adapter.removeModel(dividerModel);
                        AppAnalytics.sharedInstance().recordEvent("5a405aa261ed1ea24472b3d4");
                    });
                }

                if (!Utils.isListEmpty(noteVOS)) {
                    AppAnalytics.sharedInstance().recordEvent("5a405a9761ed1ea24472b3cb");
                    List<EpoxyModel<?>> models = new ArrayList<>();
                    for (int i = 0, len = noteVOS.size(); i < len; i++) {
                        NoteVO combineVO = noteVOS.get(i);
                        EpoxyModel<?> model = new FeedItemModel_().item(combineVO).modelFrom(3);
                        models.add(model);
                        // The cursor comes from the last post of this page. With 10 posts, i = 9
                        // sets lastId.
                        if (i == noteVOS.size() - 1) {
                            lastId = combineVO.getId();
                        }
                    }
                    // The divider goes to the helper together with the page's post models, while
                    // the empty first-load path passes null because no header exists.
                    listPageHelper.ensureList(dividerModel, models);
                } else {
                    // No posts came: the list ends below the header.
                    listPageHelper.ensureList(dividerModel, new ArrayList<>());
                }
            }

            @Override
            protected void responseOnError(int resultCode, String message) {
                // When this request fails, neither the header nor the page's posts are shown.
                listPageHelper.setSwipeRefreshLoadedState();
                ToastUtils.showLong(message);
            }
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video is paused and resumed on the lifecycle calls as well as on visibility, and all
        // players are released in onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // The observer is added on every resume but removed only in onDestroy.
        ClassConcrete.getInstance().addObserver(this);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public boolean onDataUpdate(Object data) {
        // The data is cast to EventBean. Only type 2 events from refresh_feed_list_item are acted
        // on, and the result reports whether a model changed.
        EventBean eventBean = (EventBean) data;
        switch (eventBean.getType()) {
            case 2:
                if (eventBean.getClickId() == R.id.refresh_feed_list_item) {
                    return changedItem((NoteVO) eventBean.getObj());
                }
                break;

        }
        return false;
    }

    /**
     * Replaces the post in the first FeedItemModel whose item id equals feed's id and redraws that
     * model. It returns false for a null feed, an empty adapter or no match.
     */
    private boolean changedItem(NoteVO feed) {
        if (feed != null) {
            String feedId = feed.getId();
            List<EpoxyModel<?>> models = adapter.getAlltModel();
            if (!Utils.isListEmpty(models)) {
                for (EpoxyModel model : models
                        ) {
                    if (model instanceof FeedItemModel) {
                        // Header models are not FeedItemModels and are passed over, and so are
                        // models with a null item.
                        if (((FeedItemModel) model).getItem() != null && ((FeedItemModel) model).getItem().getId().equals(feedId)) {
                            ((FeedItemModel) model).setItem(feed);
                            adapter.notifyModelChanged(model);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void postDataUpdate(Object data) {

    }


    /**
     * 刷新
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUG_TAG_REFRESH)
    public void refresh(Boolean isRefresh, String tag) {
        if (listPageHelper != null) {
            if (recyclerView != null) {
                // Resetting the flag makes an empty reply show the empty state without the header,
                // as on the first load.
                isFirstLoadData = true;
                listPageHelper.onRefresh();
            }
        }
    }

    /**
     * 首页tab双击事件
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int index, String tag) {
        // Only index 2 reloads, and it resets isFirstLoadData just as refresh does.
        switch (index) {
            case 2:
                if (listPageHelper != null) {
                    if (recyclerView != null) {
                        isFirstLoadData = true;
                        listPageHelper.onRefresh();
                    }
                }
                break;
        }
    }

}
