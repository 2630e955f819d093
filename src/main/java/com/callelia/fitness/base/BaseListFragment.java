/*
 * Drives a paged list screen built from a RecyclerView inside a swipe-to-refresh layout. init
 * wires the adapter to the shared data list, shows any cached first page, then calls onRefresh,
 * which resets pageIndex and asks the subclass's loadData for the first page. onLoadMore, called
 * back through MugenLoadUtil, asks for the following page. Both paths normally end in ensureList
 * by way of the two response handlers; it replaces or extends data, advances pageIndex and sets
 * hasLoadedAllItems. isRefreshing and isLoadingMore mark the request in flight, and a refresh
 * asked for during a next-page load is put off through isRefreshPending.
 */
package com.callelia.fitness.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.GotopImageView;
import com.callelia.fitness.view.recyclerhelper.IMugenCallbacks;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the item layout, parseData to turn a response body into items, and loadData to
 * start a request. The handlers from getNaturalHttpResponseHandler and
 * getValidationHttpResponseHandler pass their results into ensureList.
 */
public abstract class BaseListFragment<T> extends BaseFragment
        implements
        RecyclerViewHolderManager,
        SwipeRefreshLayout.OnRefreshListener,
        IMugenCallbacks {


    /**
     * BaseListFragment_ViewBinding assigns these four views and sets them back to null on unbind,
     * which is why several methods check them or mView for null.
     */
    @BindView(R.id.empty_layout)
    protected EmptyLayout emptyLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.pull_to_refresh_view)
    protected CustomSwipeRefreshLayout pullToRefreshView;
    @BindView(R.id.gotop_img)
    protected GotopImageView gotopImg;

    /**
     * setSwipeRefreshLoadingState sets isRefreshing and onLoadMore sets isLoadingMore;
     * setSwipeRefreshLoadedState clears both together, and isLoading reports busy while either is
     * set.
     */
    protected boolean isRefreshing;
    protected boolean isLoadingMore;
    /** A refresh asked for while a next page loads. ensureList starts it once that page has landed. */
    protected boolean isRefreshPending;

    /**
     * Page the next loadData call targets. A refresh resets it to getFirstPage(), and ensureList
     * increments it after each non-empty, non-insert page, so a value equal to getFirstPage()
     * means the response belongs to the first page; after a 20-item first page it is 2.
     */
    protected int pageIndex;

    /**
     * init hands this same list object to the adapter, so it is changed in place rather than
     * replaced, and the adapter keeps seeing it.
     */
    protected List<T> data = new ArrayList<>();
    protected BaseRecyclerViewAdapter mAdapter;
    protected LinearLayoutManager mLinearLayoutManager;


    /**
     * Becomes true when a page comes back empty or null, and onRefresh resets it to false.
     */
    protected boolean hasLoadedAllItems;

    /**
     * Running sum of vertical scroll deltas since the last refresh; the scroll listener compares
     * it with the screen height to decide whether the go-top button may show.
     */
    protected int totalScrollY;

    /**
     * Both handlers are created lazily on first request and then reused.
     */
    protected NaturalHttpResponseHandler mNaturalHttpResponseHandler;
    protected ValidationHttpResponseHandler mValidationHttpResponseHandler;

    protected MugenLoadUtil mMugenLoadUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void onResume() {

        // Turns off any spinner still showing from before the fragment was away.
        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshing(false);
            pullToRefreshView.invalidate();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Pausing clears both loading flags and stops the spinner and the footer row.
        setSwipeRefreshLoadedState();
        super.onPause();
    }

    @Override
    public void setListener() {

        // Removing the listener before adding it keeps it registered once, even when both
        // setListener and init run.
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void init() {

        pullToRefreshView.setColorSchemeColors(getResources().getColor(R.color.v4_main_color));
        pullToRefreshView.setOnRefreshListener(this);


        recyclerView.setLayoutManager(getLayoutManager());
        // The adapter keeps data by reference and uses this fragment, through
        // RecyclerViewHolderManager, to create row holders.
        mAdapter = new BaseRecyclerViewAdapter(data, getItemLayoutId(), this);
        mAdapter.setHeaderView(getHeaderView());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(true);

        //如果开启滑动底部自动加载更多数据,就创建以及设置MugenLoadUtil并把MugenLoadUtil setIsLoadMoreEnabled 改为true即可
        mMugenLoadUtil = MugenLoadUtil.newInstance(recyclerView, this);


        //设置滚动监听
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);

        //返回顶部
        gotopImg.setOnClickListener(getGoTopImgClickListener());

        // The cache is read first so that a saved first page shows while the refresh below fetches
        // fresh data.
        getCacheList();

        onRefresh();
    }


    /**
     * Does nothing before init has created mMugenLoadUtil.
     */
    public void setIsLoadMoreEnabled(boolean mIsLoadMoreEnabled) {
        if (mMugenLoadUtil == null) {
            return;
        }
        mMugenLoadUtil.setIsLoadMoreEnabled(mIsLoadMoreEnabled);
    }


    /**
     * 返回布局管理器
     *
     * @return
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The manager is created once and reused. Returning 300 from getExtraLayoutSpace makes it
        // lay out 300 extra pixels beyond the visible area, so rows just offscreen are ready
        // before they scroll in.
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                protected int getExtraLayoutSpace(RecyclerView.State state) {
                    return 300;
                }
            };
        }

        return mLinearLayoutManager;
    }


    /**
     * 是否显示返回顶部图标
     *
     * @return
     */
    public boolean isGotop() {
        return true;
    }

    /**
     * 是否显示底部view
     *
     * @return
     */
    public boolean isShowFooter() {
        return true;
    }


    /**
     * 是否启用空页面
     *
     * @return
     */
    public boolean isShowEmptyLayout() {
        return true;
    }


    /**
     * 设置返回顶部按钮的状态
     *
     * @param status
     */
    protected void setGotopImgStatus(int status) {
        if (gotopImg != null) {
            gotopImg.setVisibility(status);
        }
    }


    public void beginRefreshing() {
        onRefresh();
    }


    /**
     * totalScrollY is reset even when the view is gone, but isRefreshing is only set when the
     * refresh layout exists.
     */
    protected void setSwipeRefreshLoadingState() {
        this.totalScrollY = 0;
        if (mView == null) {
            return;
        }

        if (pullToRefreshView != null) {
            isRefreshing = true;
            pullToRefreshView.setRefreshing(true);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (this.isLoadingMore) {
            this.isLoadingMore = false;
        }
        this.isRefreshing = false;
        if (mView == null) {
            return;
        }

        if (this.pullToRefreshView != null) {
            this.pullToRefreshView.setRefreshing(false);
        }
        if (this.recyclerView != null) {
            // Redraws the list and turns off the load-more footer row that onLoadMore may have
            // shown.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
            if (adapter instanceof BaseRecyclerViewAdapter) {
                BaseRecyclerViewAdapter madapter = (BaseRecyclerViewAdapter) adapter;
                madapter.setHasFooter(false);
            }
        }
    }


    /**
     * 返回顶部图标
     *
     * @return
     */
    public View.OnClickListener getGoTopImgClickListener() {
        return view -> goTop();
    }


    public void goTop() {
        if (mView == null) {
            return;
        }
        // Scrolls both the list and the refresh layout back to the top, then hides the button
        // until the scroll listener shows it again.
        recyclerView.scrollToPosition(0);
        pullToRefreshView.scrollTo(0, 0);
        gotopImg.setVisibility(View.GONE);
    }

    /**
     * Hook that chooses which part of a successful result is passed to parseData; by default it is
     * the result's data string.
     */
    protected String getResultData(Result result) {
        return result.getData();
    }

    /**
     * Hook run by ensureList after each response while the view exists, just before the empty
     * state is updated.
     */
    protected void expandOperate() {

    }

    @Override
    public void onLoadMore() {
        // Runs only after a non-empty page has moved pageIndex past the first page (for example
        // from 1 to 2); before that there is no page to continue from.
        if (pageIndex > getFirstPage()) {
            isLoadingMore = true;
            if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The footer shows only when isShowFooter allows it, more items may remain, and
                // load-more is enabled.
                if (adapter instanceof BaseRecyclerViewAdapter) {
                    ((BaseRecyclerViewAdapter) adapter).setHasFooter(isShowFooter()
                            && !hasLoadedAllItems && mMugenLoadUtil.isLoadMoreEnabled());
                    // Scrolling to the new last position brings the footer row into view before
                    // the request starts.
                    MugenLoadUtil.scrollToPosition(recyclerView, adapter.getItemCount());
                    adapter.notifyDataSetChanged();
                }
            }

            // false tells loadData that this is a next-page request for the current pageIndex.
            loadData(false);
        }
    }

    @Override
    public boolean isLoading() {
        return isLoadingMore || isRefreshing;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return hasLoadedAllItems;
    }

    @Override
    public void onRefresh() {

        // A refresh waits for a next page still loading, whose response would otherwise land as
        // the first page.
        if (isLoadingMore) {
            isRefreshPending = true;
            return;
        }
        // Resets the scroll total and the paging state so the response is treated as page one.
        totalScrollY = 0;

        hasLoadedAllItems = false;

        pageIndex = getFirstPage();

        // With no bound views, no spinner shows and no request starts, but the paging state above
        // has still been reset.
        if (gotopImg == null) {
            return;
        }
        gotopImg.setVisibility(View.GONE);

        setSwipeRefreshLoadingState();


        // true marks a first-page request.
        loadData(true);
    }

    protected void getCacheList() {

        // A null or empty cache key turns caching off. A missing or empty cache entry shows the
        // loading state instead of rows.
        if (!StringUtils.isEmpty(getCacheKey()) && applicationEx.isExistDataCache(getCacheKey())) {
            List list = (List) applicationEx.readObject(getCacheKey());
            if (Utils.isListEmpty(list)) {
                showLoadingLayout();
            } else {
                data.clear();
                data.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            showLoadingLayout();
        }
    }


    protected void ensureList(List<T> tList, boolean isInsert) {
        // Ends the loading state first. This also clears isLoadingMore, so the deferred onRefresh
        // further down is not put off again.
        setSwipeRefreshLoadedState();
        // A first-page response replaces the list and later pages append to it; a failed first
        // page (null) therefore empties the list.
        if (pageIndex == getFirstPage()) {
            data.clear();
        }

        int length = 0;
        if (!Utils.isListEmpty(tList)) {

            length = tList.size();
            data.addAll(tList);
        }

        // Only a non-null first page is cached, so an empty result overwrites the cache while a
        // failure leaves the old entry in place.
        if (tList != null && pageIndex == getFirstPage() && !StringUtils.isEmpty(getCacheKey())) {
            applicationEx.saveObject((Serializable) tList, getCacheKey());
        }

        // For example, a 20-item page with isInsert false moves pageIndex from 1 to 2 and keeps
        // hasLoadedAllItems false. An empty or null page leaves pageIndex alone and marks
        // everything as loaded.
        if (length > 0) {
            if (!isInsert) {
                pageIndex++;
            }
            hasLoadedAllItems = false;
        } else {
            // handle by hasLoadedAllItems
            hasLoadedAllItems = true;
        }

        // Runs after pageIndex and hasLoadedAllItems are settled. onRefresh then resets both and
        // starts the first-page request.
        if (isRefreshPending) {
            isRefreshPending = false;
            onRefresh();
        }

        if (mView == null) {
            return;
        }
        expandOperate();

        showEmptyLayout();
    }


    protected void showLoadingLayout() {
        if (mView == null) {
            return;
        }
        if (isShowEmptyLayout()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    protected void showEmptyLayout() {
        if (mView == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (isShowEmptyLayout()) {
            // getItemCount includes header and footer rows, so when a header is set the empty
            // state never shows, even with no data.
            if (adapter != null && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            }

        }
    }


    protected void setHasLoadedAllItems(boolean hasLoadedAll) {
        hasLoadedAllItems = hasLoadedAll;
    }

    protected void setLoadMoreEnabled(boolean loadMoreEnabled) {

        mMugenLoadUtil.setIsLoadMoreEnabled(loadMoreEnabled);
    }

    public int getPageSize() {
        return 20;
    }

    /**
     * pageIndex counts from this value, and onLoadMore needs pageIndex to be above it.
     */
    public int getFirstPage() {
        return 1;
    }


    protected NaturalHttpResponseHandler getNaturalHttpResponseHandler() {
        if (mNaturalHttpResponseHandler == null) {
            mNaturalHttpResponseHandler = new NaturalHttpResponseHandler() {

                @Override
                public void onComplete(Result res) {
                    super.onComplete(res);
                    BaseListFragment.this.dismissProgressDialog();
                    // A non-OK result is treated like a failure: ensureList gets null, and then
                    // hasLoadedAllItems is set back to false so load-more can request the same
                    // page again.
                    if (res.OK()) {
                        ensureList(parseData(getResultData(res)), false);
                    } else {
                        ensureList((List<T>) null, false);
                        BaseListFragment.this.hasLoadedAllItems = false;
                    }
                }

                @Override
                public void onFailure(int code, String errorMessage, String data) {
                    super.onFailure(code, errorMessage, data);
                    BaseListFragment.this.dismissProgressDialog();
                    ensureList((List<T>) null, false);
                    BaseListFragment.this.hasLoadedAllItems = false;
                }
            };
        }

        return mNaturalHttpResponseHandler;
    }


    protected ValidationHttpResponseHandler getValidationHttpResponseHandler() {
        if (mValidationHttpResponseHandler == null) {
            mValidationHttpResponseHandler = new ValidationHttpResponseHandler() {
                @Override
                public void onComplete(Result res) {
                    super.onComplete(res);
                    BaseListFragment.this.dismissProgressDialog();
                    // Unlike the natural handler, this one leaves hasLoadedAllItems true after a
                    // non-OK or failed response, so load-more stays off until the next refresh.
                    if (res.OK()) {
                        ensureList(parseData(getResultData(res)), false);
                    } else {
                        ensureList((List<T>) null, false);
                    }
                }

                @Override
                public void onFailure(int code, String errorMessage, String data) {
                    super.onFailure(code, errorMessage, data);
                    BaseListFragment.this.setSwipeRefreshLoadedState();
                    BaseListFragment.this.dismissProgressDialog();
                    ensureList((List<T>) null, false);
                }
            };
        }

        return mValidationHttpResponseHandler;
    }

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Skips the update once the fragment has set isDestroy.
            if (isDestroy) {
                return;
            }

            totalScrollY = totalScrollY + dy;

            // For example, with a screen height of 1920 and a total of 2000, an upward scroll of
            // dy -30 leaves 1970, which is above 1920, so the button shows; any downward scroll
            // hides it.
            if (totalScrollY > applicationEx.getHeightPixels() && isGotop()) {
                //dy < 0是显示返回头部的条件
                if (dy < 0) {
                    setGotopImgStatus(View.VISIBLE);
                } else {
                    setGotopImgStatus(View.GONE);
                }

            } else {
                setGotopImgStatus(View.GONE);
            }
        }
    };


    @Override
    public BaseRecyclerViewHolder createHeader(View headerView) {
        return null;
    }

    public BaseRecyclerViewHolder createFooter(View footerView) {
        return null;
    }


    /**
     * 判断数据是否需要加入缓存,不需要就返回null,需要就返回key
     *
     * @return
     */
    public String getCacheKey() {
        // The same key selects the entry read in getCacheList and written in ensureList.
        return null;
    }

    /**
     * Item布局Id
     *
     * @return
     */
    public abstract int getItemLayoutId();

    /**
     * 触发加载更多的偏移量
     *
     * @return
     */
    @Override
    public int getLoadMoreOffset() {
        return 1;
    }

    /**
     * 返回头部布局
     *
     * @return
     */
    public View getHeaderView() {
        return null;
    }

    /**
     * 解析数据
     *
     * @param responseData
     * @return
     */
    public abstract List<T> parseData(String responseData);

    /**
     * 加载网络数据
     */

    public abstract void loadData(boolean isRefresh);
}
