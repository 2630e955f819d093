/*
 * Shows the paged list of all feed notes with pull-to-refresh, an edit button and in-place row
 * updates. init injects the service, registers for bus events and hands the list views and adapter
 * to ListPageHelper, with this fragment as its load listener, then refreshes. loadData fetches
 * each page after the id held in lastId and turns the notes into feed rows. Observer events of
 * type 2 that carry the refresh-item id replace the matching row, and reselecting tab 2 refreshes
 * the list. Video playback pauses and resumes with the fragment's visibility.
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
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener,ClassObserver {
    public static final String FRAGMENT_TAG = "AllFeedFragment";

    @Inject
    CommunityService communityService;

    @BindView(R.id.all_feed_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_feed_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;


    private ListPageHelper mListPageHelper;
    /**
     * Holds every row the list shows; changedItem searches it directly to update a single note.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Paging cursor: the id of the last note received, sent with the next request and cleared on
     * refresh.
     */
    String lastId = "";

    public static AllFeedFragment newInstance() {
        return new AllFeedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_feed;
    }

    @Override
    public void init() {
        super.init();
        // Injection comes first because loadData uses communityService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // Empty-state row given to the helper, carrying a pull-to-retry message and image.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));
        // Pages are numbered from 1, and the helper's page index is sent along with lastId.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @OnClick({R.id.feed_edit_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
        }
    }

    /**
     * 数据加载
     *
     * @param isRefresh
     */
    @Override
    public void loadData(boolean isRefresh) {
        // A refresh drops the cursor so the request is not tied to any earlier page.
        if (isRefresh) {
            lastId = "";
        }
        // The current time is sent with each request, and the subscription is kept in mRxManager.
        mRxManager.add(communityService.getAllFeed(applicationEx.getServerId(),lastId,mListPageHelper.getPageIndex(),System.currentTimeMillis()).subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> response) {
                // A null or empty response leaves the cursor unchanged and ends the list.
                if (response != null && response.size() > 0) {
                    List<EpoxyModel<?>> items = new ArrayList<>();
                    for (NoteVO noteVO : response) {
                        // Rows here use model source 0, unlike the source 1 used by
                        // RecommendController.
                        items.add(new FeedItemModel_()
                                .item(noteVO)
                                .modelFrom(0)
                        );
                    }
                    mListPageHelper.ensureList(items);
                    // The last note's id becomes the cursor; with notes A, B, C the next request
                    // is sent with C's id.
                    lastId = response.get(response.size() - 1).getId();
                } else {
                    // The helper still receives a result for this page, only with no rows in it.
                    mListPageHelper.ensureList(new ArrayList<>());
                }
            }

            @Override
            protected void responseOnError(int code, String msg) {
                ToastUtil.show(msg);
                // On failure the cursor stays as it was, and only the refresh state is reset after
                // the message is shown.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));

    }
    /**
     * 暂停播放
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pausing through the shared video manager stops feed video while this fragment is hidden.
        GSYVideoManager.onPause();
    }

    /**
     * 恢复播放
     */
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
        // Undoes both registrations, the bus one from init and the observer one from onResume.
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object o) {

    }
    @Override
    public boolean onDataUpdate(Object o) {
        boolean flag = false;
        EventBean eventBean = (EventBean) o;
        // Only events of type 2 whose click id is the refresh-feed-item id are handled; any other
        // event returns false.
        if (2 == eventBean.getType()) {
            if (R.id.refresh_feed_list_item == eventBean.getClickId()) {
                NoteVO noteVO = (NoteVO) eventBean.getObj();
                flag = changedItem(noteVO);
            }
        }
        return flag;
    }




    /**
     * 修改列表项
     *
     * @param noteVO
     * @return
     */
    private boolean changedItem(NoteVO noteVO) {
        // Returns true after updating the first feed row whose note id equals the incoming note's
        // id. A null note, an empty adapter or no match returns false.
        if (noteVO != null) {
            String noteId = noteVO.getId();
            List<EpoxyModel<?>> allModels = adapter.getAlltModel();
            if (!Utils.isListEmpty(allModels)) {
                for (EpoxyModel<?> epoxyModel : allModels) {
                    if (epoxyModel instanceof FeedItemModel) {
                        FeedItemModel feedItemModel = (FeedItemModel) epoxyModel;
                        if (feedItemModel.getItem() != null) {
                            if (feedItemModel.getItem().getId().equals(noteId)) {
                                // The row's item is swapped and only that model is rebound,
                                // leaving the rest of the list and the cursor untouched.
                                feedItemModel.setItem(noteVO);
                                adapter.notifyModelChanged(epoxyModel);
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
    public void onTabSelectedEvent(int index, String action) {
        // Only a reselect with index 2 triggers a refresh.
        switch (index) {
            case 2:
                // The null checks skip the refresh when the event arrives before init has built
                // the helper and the list has been bound.
                if (mListPageHelper != null && mRecyclerView != null) {
                    mListPageHelper.onRefresh();
                }
                break;
        }
    }

}
