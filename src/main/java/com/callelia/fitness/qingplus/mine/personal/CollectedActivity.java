/*
 * Shows the user's favorites as a paged, pull-to-refresh list that mixes feed notes and articles,
 * and keeps the cards in step with edits, deletions and shares reported through ClassConcrete.
 * init injects the service, builds a ListPageHelper and starts a refresh. The helper then drives
 * loadData, which fetches a page for the current page index and turns each note into an Epoxy
 * model in parseData. parseData also stores on each note its index within its type, and
 * onDataUpdate later uses that index to find the card to update or remove. Observers are added in
 * onResume; RxBus is dropped in onPause and onDestroy, ClassConcrete only in onDestroy.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.senssuncloud.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.models.UsefulArticleModel_;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.utils.ScrollCalculatorHelper;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity is the helper's load listener, so paging calls land in loadData, and it is a
 * ClassObserver, so events posted elsewhere reach onDataUpdate.
 */
public class CollectedActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, ClassObserver {


    public static final String TAG = "CollectedActivity";


    public static CollectedActivity newInstance() {
        return new CollectedActivity();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    @Inject
    MineService mineService;
    private ListPageHelper listPageHelper;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ScrollCalculatorHelper scrollCalculatorHelper;
    private boolean mFull = false;


    /**
     * feedNoteList and feedItemModelData stay index-aligned, as do articleNoteList and usefulArticleModelData. A
     * note's position is its index in both lists of its type.
     */
    List<NoteVO> feedNoteList = new ArrayList<>();
    List<NoteVO> articleNoteList = new ArrayList<>();

    List<FeedItemModel_> feedItemModelData = new ArrayList<>();
    List<UsefulArticleModel_> usefulArticleModelData = new ArrayList<>();

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("收藏");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // The view starts in the no-data state; loadData switches it to NETWORK_ERROR on failure
        // and back to NODATA on success.
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);

        initRecyclerView();
        // Starts the first load through the helper, which was given this activity as its
        // OnDataLoadListener in initRecyclerView.
        listPageHelper.onRefresh();

    }

    private void initRecyclerView() {

        // The same adapter is shared with the helper, so models the helper receives through
        // ensureList are what changedItem and removedItem later find in it.
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
    }


    @Override
    public void loadData(boolean isRefresh) {

        // A refresh resets the index bookkeeping, so parseData hands out positions from zero
        // again; on a load-more the lists keep growing, e.g. with 3 feed notes already held, the
        // first feed note of the next page gets position 3.
        if (isRefresh) {
            feedNoteList.clear();
            articleNoteList.clear();
            feedItemModelData.clear();
            usefulArticleModelData.clear();
        }

        // Requests the favorites for the current server id and the helper's page index; the
        // subscription goes into mRxManager.
        mRxManager.add(mineService.getFavorites(applicationEx.getServerId(), listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            public void responseOnError(int code, String message) {
                // Returns early once the activity is destroyed so no views or helper are touched
                // after teardown.
                if (isDestroy()) return;
                listPageHelper.ensureList(null);

                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setVisibility(View.VISIBLE);
                // Tapping the error view retries by running a refresh through the helper.
                mEmptyLayout.setOnClickListener(v -> {
                    listPageHelper.onRefresh();
                });
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null on.
                ToastUtil.show("" + message);
            }

            @Override
            public void responseOnNext(List<NoteVO> response) {
                if (isDestroy()) return;

                List<EpoxyModel<?>> results = parseData(response);
                listPageHelper.ensureList(results);

                mEmptyLayout.setErrorType(EmptyLayout.NODATA);

                // Emptiness is judged on everything the adapter now holds, not just this page, so
                // the empty view and the no-more toast appear only when no favorites are shown at
                // all.
                boolean isEmpty = Utils.isListEmpty(adapter.getAlltModel());
                if (isEmpty) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    ToastUtil.show("没有更多收藏了哦~");
                } else {
                    mEmptyLayout.setVisibility(View.GONE);
                }
            }
        }));
    }


    /**
     * Turns one page of notes into models in response order: type 0 becomes a feed card, type 1 an
     * article card, and any other type is skipped. Each note gets favorited set to 0, and each
     * model and note is appended to the lists for its type. Null or empty input returns an empty
     * list and leaves the bookkeeping unchanged.
     */
    private List<EpoxyModel<?>> parseData(List<NoteVO> results) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(results)) return models;

        int i;
        int size = results.size();
        NoteVO item;
        for (i = 0; i < size; i++) {
            item = results.get(i);
            item.setFavorited(0);

            EpoxyModel<?> model = null;
            if (item.getType() == 0) {
                model = new FeedItemModel_()
                        .item(item)
                        .modelFrom(4);
                models.add(model);
                feedItemModelData.add((FeedItemModel_) model);

                // The position is the list size before adding, which is exactly the index this
                // note takes in feedNoteList and its model in feedItemModelData.
                item.setPoisition(feedNoteList.size() + 0);
                feedNoteList.add(item);

            } else if (item.getType() == 1) {
                // Thumbnails win when present; an empty or null thumbnail list falls back to pic,
                // and if pic is also null or empty the image URL is an empty string.
                List<String> pic = Utils.isListEmpty(item.getThumbnail()) ? item.getPic() : item.getThumbnail();
                model = new UsefulArticleModel_()
                        .imageUrl(pic == null || pic.size() == 0 ? "" : pic.get(0))
                        .title(item.getTitle())
                        .isCollect(true)
                        .item(item);
                models.add(model);

                usefulArticleModelData.add((UsefulArticleModel_) model);
                // Same rule as for feeds: the note's index in articleNoteList matches its model's
                // index in usefulArticleModelData.
                item.setPoisition(articleNoteList.size() + 0);
                articleNoteList.add(item);
            }
        }


        return models;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collected;
    }


    @Override
    public void onBackPressedSupport() {
        // When a video is in full-window mode, back only leaves that mode; otherwise the activity
        // finishes.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Both registrations run on every resume; the RxBus one is undone in onPause, the
        // ClassConcrete one only in onDestroy.
        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void postDataUpdate(Object o) {
    }

    @Override
    public boolean onDataUpdate(Object o) {

        boolean returnFlag = false;
        EventBean bean = (EventBean) o;
        if (bean.getType() == 2) {
            switch (bean.getClickId()) {
                case R.id.update_feed_private:
                case R.id.update_feed_public:
                case R.id.refresh_feed_list_item: {
                    NoteVO vo = (NoteVO) bean.getObj();
                    returnFlag = changedItem(vo);
                    break;
                }
                case R.id.delete_feed: {
                    NoteVO vo = (NoteVO) bean.getObj();
                    returnFlag = removedItem(vo);
                    // The refresh is posted even when removedItem found no matching card.
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    break;
                }
                case R.id.share_feed: {
                    NoteVO noteVO = (NoteVO) bean.getObj();
                    if (noteVO != null)
                        QJShareUtils.shareFeed(CollectedActivity.this, noteVO);
                    returnFlag = true;
                    break;
                }
            }
        }
        return returnFlag;
    }


    /**
     * Looks the card up by the position stored on the incoming note and acts only when that index
     * is in range for its type and the note stored there has the same id, so stale or foreign
     * positions are ignored. Example: a feed note with position 1 whose id matches feedNoteList
     * entry 1 rebinds feedItemModelData entry 1 and notifies the adapter; a mismatch returns
     * false.
     */
    private boolean changedItem(NoteVO item) {
        if (item == null || item.getPoisition() <= -1) return false;

        EpoxyModel<?> model = null;
        boolean returnFlag = false;
        if (item.getType() == 0) {
            if (item.getPoisition() < feedNoteList.size() && feedNoteList.get(item.getPoisition()).getId().equals(item.getId())) {
                model = feedItemModelData.get(item.getPoisition());
                ((FeedItemModel_) model).item(item);
                adapter.notifyModelChanged(model);
                returnFlag = true;
            }
        } else if (item.getType() == 1) {
            if (item.getPoisition() < articleNoteList.size() && articleNoteList.get(item.getPoisition()).getId().equals(item.getId())) {
                model = usefulArticleModelData.get(item.getPoisition());
                ((UsefulArticleModel_) model).item(item);
                adapter.notifyModelChanged(model);
                returnFlag = true;
            }
        }
        return returnFlag;

    }

    /**
     * Uses the same position and id check as changedItem but only removes the model from the
     * adapter; the per-type lists keep their entries, so positions already stored on later notes
     * still match their indexes.
     */
    private boolean removedItem(NoteVO item) {
        if (item == null || item.getPoisition() <= -1) return false;

        boolean returnFlag = false;
        if (item.getType() == 0) {
            if (item.getPoisition() < feedNoteList.size() && feedNoteList.get(item.getPoisition()).getId().equals(item.getId())) {
                adapter.removeModel(feedItemModelData.get(item.getPoisition()));

                returnFlag = true;
            }
        } else if (item.getType() == 1) {
            if (item.getPoisition() < articleNoteList.size() && articleNoteList.get(item.getPoisition()).getId().equals(item.getId())) {
                adapter.removeModel(usefulArticleModelData.get(item.getPoisition()));

                returnFlag = true;
            }
        }
        return returnFlag;

    }

    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String shareData, String shareTag) {
        if (StringUtils.isEmpty(shareData) || isFinishing())
            return;

        JSONObject data = JSON.parseObject(shareData);
        if (data.containsKey("giftTitle")) {
            ShareAwardDialog shareAwardDialog = ShareAwardDialog.create(data.containsKey("giftTitle") ? data.getString("giftTitle") : "",
                    data.containsKey("giftDesc") ? data.getString("giftDesc") : "",
                    data.containsKey("giftEmploy") ? data.getString("giftEmploy") : "",

                    data.containsKey("giftHighlightedDesc") ? data.getString("giftHighlightedDesc") : "");
            shareAwardDialog.show(getSupportFragmentManager(), "ShareAwardDialog");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
        GSYVideoManager.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
        GSYVideoManager.releaseAllVideos();
    }


}
