/*
 * Shows a paged, pull-to-refresh list of video posts and keeps inline video playback in step with
 * scrolling. init injects services, registers on RxBus, and passes the fragment to ListPageHelper
 * as its OnDataLoadListener. loadData fetches a page, using lastId as a cursor, and adds one
 * FeedItemModel per post. A scroll listener feeds the visible positions to ScrollCalculatorHelper,
 * and the visibility callbacks pause and resume GSYVideoManager. Edited posts arrive through
 * ClassConcrete and replace the matching model in place, and reselecting tab index 2 reloads the
 * list.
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
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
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

/**
 * Of the ClassObserver callbacks, only onDataUpdate does any work here; postDataUpdate is empty.
 */
public class AllVideoFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver {




    public static final String FRAGMENT_TAG = "AllFeedFragment";

    @BindView(R.id.all_feed_recycler)
    RecyclerView mRecyclerView;
    @Inject
    CommunityService communityService;
    @BindView(R.id.all_feed_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;
    private ListPageHelper mListPageHelper;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * While this is true, onScrolled stops passing positions to ScrollCalculatorHelper.
     */
    boolean mFull = false;
    /**
     * Cursor sent with each page request. It is empty after a refresh and otherwise holds the id
     * of the last post received.
     */
    String lastId = "";

    private ScrollCalculatorHelper scrollCalculatorHelper;

    public static AllVideoFeedFragment newInstance() {
        return new AllVideoFeedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_feed;
    }

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        // Registering is what lets onTabSelectedEvent receive events. onDestroy undoes it.
        RxBus.getDefault().register(this);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        initRecyclerView();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Page numbering starts at 1, and getPageIndex supplies the page number that loadData
        // sends.
        mListPageHelper.setFirstPage(1);

        // The video band spans 180 dp either side of the screen's vertical midpoint. If dip2px
        // gives 540 for 180 on a 1920-pixel screen, the band runs from 420 to 1500.
        int atListHeight = DisplayUtils.getScreenHeight(getActivity()) / 2 - DisplayUtils.dip2px(getActivity(), 180);
        int atBoHeight = DisplayUtils.getScreenHeight(getActivity()) / 2 + DisplayUtils.dip2px(getActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, atListHeight, atBoHeight);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions come from the helper's LinearLayoutManager. The last argument is the
                // spread between them, so items 2 to 5 give 3.
                firstVisibleItem = mListPageHelper.getLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = mListPageHelper.getLinearLayoutManager().findLastVisibleItemPosition();
                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
        // The first load starts only after the scroll listener is attached.
        mListPageHelper.onRefresh();

    }

    @OnClick(R.id.feed_edit_img)
    public void onClick(View view) {
        // No result is awaited here, so unlike FriendCircleFragment the list does not reload after
        // the editor closes.
        switch (view.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh clears the cursor so the request starts again without one, while getPageIndex
        // still supplies the page number.
        if (isRefresh) {
            lastId = "";
        }
        // The request carries the server id, the cursor, the page index and the current time in
        // milliseconds. The subscription is held by mRxManager.
        mRxManager.add(communityService.getAllVideoFeed(
                applicationEx.getServerId(),
                lastId,
                mListPageHelper.getPageIndex(),
                System.currentTimeMillis()).subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> noteVOList) {
                // For a null or empty result, no models are added and lastId is kept, so the
                // helper is only told that loading ended.
                if (noteVOList != null && noteVOList.size() > 0) {
                    List<EpoxyModel<?>> models = new ArrayList<>();
                    for (NoteVO noteVO :
                            noteVOList) {
                        // Each post becomes a FeedItemModel with modelFrom 0 and comments hidden.
                        FeedItemModel feedItemModel = new FeedItemModel_().item(noteVO).modelFrom(0).isHideComment(true);
                        models.add(feedItemModel);
                    }
                    mListPageHelper.ensureList(models);
                    // The cursor moves to the page's last post, so posts a, b, c leave lastId
                    // holding c's id.
                    lastId = noteVOList.get(noteVOList.size() - 1).getId();
                } else {
                    mListPageHelper.setSwipeRefreshLoadedState();
                }
            }

            @Override
            protected void responseOnError(int resultCode, String message) {
                // On failure the server message is shown and the refresh state ends. lastId is
                // unchanged, so the next load asks from the same point.
                ToastUtil.show(message);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Playback pauses whenever the fragment is hidden and resumes when it is shown again.
        GSYVideoManager.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        GSYVideoManager.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is added on every resume but removed only in onDestroy.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public boolean onDataUpdate(Object data) {
        // The data is cast to EventBean. Only type 2 events with click id refresh_feed_list_item
        // are acted on, and the return value reports whether a model changed.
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
                        // Models with a null item are skipped, and the loop stops at the first
                        // match.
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
     * 首页tab双击事件
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int index, String tag) {
        // Only index 2 reloads, and only when both the helper and the RecyclerView are set.
        switch (index) {
            case 2:
                if (mListPageHelper != null) {
                    if (mRecyclerView != null) {
                        mListPageHelper.onRefresh();
                    }
                }
                break;
        }
    }

}
