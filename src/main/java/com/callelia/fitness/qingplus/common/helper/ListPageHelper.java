/*
 * Drives paged loading for an Epoxy-backed RecyclerView. A pull-to-refresh resets the page to the
 * first page and asks the listener for data with isRefresh true, while scroll-triggered load-more
 * callbacks from MugenLoadUtil ask with false. The caller must hand each result back through
 * ensureList, which clears the loading flags, replaces or appends models, shows the empty model
 * and advances the page state. The isLoadingMore and isRefreshing flags feed isLoading, which
 * blocks a second refresh while either is set.
 */
package com.callelia.fitness.qingplus.common.helper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.LoadMoreModel;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerhelper.IMugenCallbacks;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class ListPageHelper implements IMugenCallbacks, SwipeRefreshLayout.OnRefreshListener {

    @FunctionalInterface
    public static interface OnDataLoadListener {
        void loadData(boolean isRefresh);
    }

    /**
     * When true, an empty model is added after ensureList leaves the adapter with no models.
     */
    private boolean isShowEmptyView = true;

    private MugenLoadUtil mMugenLoadUtil;
    private SwipeRefreshLayout pullToRefreshView;
    private RecyclerView recyclerView;
    private BaseEpoxyAdapter adapter;
    private boolean isLoadingMore;
    private boolean isRefreshing;
    /**
     * Set by ensureList when a non-null but empty page comes back; it stops further load-more
     * footers and is reported to MugenLoadUtil.
     */
    private boolean hasLoadedAllItems;

    /**
     * Page the next ensureList result belongs to; with firstPage 1, a first result of 10 items
     * moves it to 2, which unlocks onLoadMore.
     */
    private int pageIndex = 1;
    private int firstPage = 1;

    private OnDataLoadListener loadListener;
    private LoadMoreModel loadMoreModel = new LoadMoreModel();
    private EpoxyModel emptyModel;

    private LinearLayoutManager linearLayoutManager;

    public ListPageHelper(SwipeRefreshLayout pullToRefreshView, RecyclerView recyclerView, BaseEpoxyAdapter adapter, OnDataLoadListener loadListener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;

        this.loadListener = loadListener;

        setPullToRefreshView(pullToRefreshView);

        init();
    }

    /**
     * Without a SwipeRefreshLayout, isRefreshing is never set, so only load-more marks the helper
     * as loading.
     */
    public ListPageHelper(RecyclerView recyclerView, BaseEpoxyAdapter adapter, OnDataLoadListener loadListener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;

        this.loadListener = loadListener;

        init();
    }

    private void init() {
        //LinearLayoutManager
        linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mMugenLoadUtil = MugenLoadUtil.newInstance(recyclerView, this);
    }

    public void setGridLayoutManager(int spanCount) {
        // The span count is given to the adapter as well so its span lookup agrees with the grid;
        // linearLayoutManager still holds the old linear manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        adapter.setSpanCount(spanCount);
        gridLayoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**********************************************PUBLIC METHOD**********************************************/

    public void setPullToRefreshView(SwipeRefreshLayout pullToRefreshView) {
        this.pullToRefreshView = pullToRefreshView;
        if (pullToRefreshView != null) {
            pullToRefreshView.setColorSchemeColors(pullToRefreshView.getResources().getColor(R.color.colorPrimary));
            pullToRefreshView.setOnRefreshListener(this);
        }
    }

    public void setAdapter(BaseEpoxyAdapter adapter) {
        this.adapter = adapter;
        // The field is updated even when null, but it is attached only when both views exist.
        if (recyclerView == null || adapter == null) {
            return;
        }
        recyclerView.setAdapter(adapter);
    }

    public void destroy(){
        // After this, loadData finds no listener, so refresh and load-more still change state but
        // request nothing.
        loadListener = null;
    }


    /**
     * 设置是否允许加载更多
     *
     * @param status
     */
    public void setIsLoadMoreEnabled(boolean status) {
        mMugenLoadUtil.setIsLoadMoreEnabled(status);
    }

    @Override
    public int getLoadMoreOffset() {
        return 1;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Ignores a pull while a refresh or load-more is pending; the spinner state is left as the
        // widget set it.
        if (isLoading()) {
            return;
        }
        hasLoadedAllItems = false;
        pageIndex = getFirstPage();
        setSwipeRefreshLoadingState();
        loadData(true);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Load-more runs only after at least one page has advanced pageIndex past firstPage, so it
        // cannot fire before the first page has loaded.
        if (pageIndex > getFirstPage()) {
            isLoadingMore = true;
            showLoadMoreView(true);
            loadData(false);
        }
    }

    /**
     * 加载数据
     *
     * @param isRefresh
     */
    private void loadData(boolean isRefresh) {

        if (null != loadListener) {
            loadListener.loadData(isRefresh);
        }
    }

    private void setSwipeRefreshLoadingState() {
        if (pullToRefreshView != null) {
            isRefreshing = true;
            pullToRefreshView.setRefreshing(true);
        }
    }

    /**
     * Must be called when a request ends, even on failure, or isLoading stays true and blocks
     * every later refresh.
     */
    public void setSwipeRefreshLoadedState() {

        showLoadMoreView(false);

        if (isLoadingMore) {
            isLoadingMore = false;
        }

        isRefreshing = false;

        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshing(false);
        }


    }

    private void showLoadMoreView(boolean isShow) {
        // Removing first keeps at most one footer; it is re-added only while load-more is enabled
        // and more items may exist.
        adapter.removeModel(loadMoreModel);
        if (isShow && mMugenLoadUtil.isLoadMoreEnabled() && !hasLoadedAllItems) {
            adapter.addModel(loadMoreModel);
            // Scrolls to a position equal to the item count after the footer was added.
            MugenLoadUtil.scrollToPosition(recyclerView,adapter.getItemCount());
        }
    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.isShowEmptyView = showEmptyView;
    }

    private void showEmptyView() {
        // Runs after the load-more footer was removed, so the footer alone does not count as
        // content.
        if (isShowEmptyView && adapter.isEmpty()) {
            if(emptyModel == null){
                emptyModel = new EmptyDataEpoxyModel();
            }
            adapter.addModel(emptyModel);
        }
    }

    /**
     * Unlike showEmptyView, this ignores both isShowEmptyView and whether the adapter already has
     * models.
     */
    public void forceShowEmptyView(){
        if(emptyModel == null){
            emptyModel = new EmptyDataEpoxyModel();
        }
        adapter.addModel(emptyModel);
    }

    public void setEmptyModel(EpoxyModel emptyModel) {
        this.emptyModel = emptyModel;
    }

    /**
     * 带头部更新数据
     *
     * @param headerModel
     * @param list
     */
    public void ensureList(EpoxyModel headerModel, List<EpoxyModel<?>> list) {
        //放在开头，(adapter.isEmpty()判断页面没有数据时，影响到底部加载更多布局显示)
        setSwipeRefreshLoadedState();

        if (adapter == null) {
            return;
        }

        // A null list and an empty list both give size 0, but they are told apart again below.
        int size = Utils.isListEmpty(list) ? 0 : list.size();
        if (isFirstPage()) {
            if (headerModel != null) {
                // Keeps the header model and everything before it, dropping only the old page
                // content.
                adapter.removeAllAfterModel(headerModel);
            } else {
                adapter.clear();
            }
        }

        if (size > 0) {
            adapter.addModels(list);
            if (isFirstPage()) {
                MugenLoadUtil.smoothScrollToPosition(recyclerView, 0);
            }
        }

        showEmptyView();

        //注意这里设置hasLoadedAllItems更改方式(只有返回list为null时，才不调分页逻辑，初始化分页所有的数据状态)
        if (list == null) {
            // A null list leaves pageIndex unchanged and allows loading to continue, so the same
            // page can be requested again.
            hasLoadedAllItems = false;
        } else {
            if (size > 0) {
                if (mMugenLoadUtil.isLoadMoreEnabled()) {
                    // pageIndex advances only while load-more is enabled, so with it disabled
                    // every result is treated as the first page.
                    pageIndex += 1;
                }
                hasLoadedAllItems = false;
            } else {
                // A non-null empty page marks the end; hasLoadedAllItems stays set until the next
                // refresh clears it.
                hasLoadedAllItems = true;
            }
        }
    }

    public void ensureList(List<EpoxyModel<?>> list) {
        ensureList(null, list);
    }

    public void addModelToFirst(EpoxyModel epoxyModel) {
        // Treats position 0 as the header and inserts the new model before it; it is appended only
        // if getModel returns null.
        EpoxyModel headerModel = adapter.getModel(0);
        if (headerModel != null) {
            adapter.insertModelBefore(epoxyModel, headerModel);
        } else {
            adapter.addModel(epoxyModel);
        }
    }

    public void addModel(EpoxyModel<?> epoxyModel) {
        adapter.addModel(epoxyModel);
    }

    public void addModels(List<EpoxyModel<?>> list) {
        adapter.addModels(list);
    }

    /**********************************************本帮助类需要获取的数据**********************************************/

    @Override
    public boolean isLoading() {
        // Reported to MugenLoadUtil and checked by onRefresh, so one pending request blocks any
        // other.
        return isLoadingMore || isRefreshing;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return hasLoadedAllItems;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(int firstPage) {
        // pageIndex is not reset here, so isFirstPage compares the current page against the new
        // value.
        this.firstPage = firstPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isFirstPage() {
        return pageIndex == firstPage;
    }

    public boolean isShowEmptyView() {
        return isShowEmptyView;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        // Only stores the reference; the RecyclerView keeps whichever layout manager it already
        // has.
        this.linearLayoutManager = linearLayoutManager;
    }
}
