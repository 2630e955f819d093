/*
 * Shows the user's diet photos as a three-column grid of thumbnails, paged from the feed-picture
 * service. init builds the grid, shows any cached first page at once, then refreshes from the
 * network. mGetFeedPicHandler receives each page, caches page 1 as raw JSON and passes the parsed
 * models to ListPageHelper. parseModel also keeps every parsed FeedPicVO in data, in grid order,
 * so that a tapped thumbnail can open the detail screen at its index. After each load,
 * updateEmptyView chooses between the grid and the error layout.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.FeedPicDetailActivity;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.PersonalPicModel_;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DietRecordPicsFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    public static final String FRAGMENT_TAG = "SportRecordPicsFragment";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Runs parallel to the adapter's models: entry i is the photo behind grid position i, and
     * notifyModelsChanged relies on this.
     */
    private List<FeedPicVO> data = new ArrayList<>();
    public ListPageHelper listPageHelper;
    int imgHeight;

    /**
     * Suffixed with targetUserId to form the cache key for the first page's raw JSON.
     */
    private final String CACHE_KEY = "DIET_RECORD_PICS_FRAGMENT_PICS_DATA";
    String targetUserId;

    public static DietRecordPicsFragment newInstance() {
        return new DietRecordPicsFragment();
    }

    @Override
    public void init() {
        super.init();
        initRecyclerView();
        // Cached rows are shown before the refresh so the grid has content while the first network
        // page loads. When page 1 arrives, onComplete clears data before parsing the fresh page.
        showCacheData();
        listPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        listPageHelper.setGridLayoutManager(3);
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getActivity());
        decoration.setHasHeader(false);
        recyclerView.addItemDecoration(decoration);
        // Cell height equals cell width for square thumbnails. For example, on a 1080 px wide
        // screen where 10 dp converts to 30 px, each cell is (1080 - 30) / 3 = 350 px.
        imgHeight = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 10)) / 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_pics;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // data is cleared when page 1 arrives, so it stays aligned with the adapter positions that
        // notifyModelsChanged uses.
        if (isRefresh) {
            // A refresh restarts at page 1, which makes isFirstPage true in the handler and
            // triggers both the cache write and the clearing of data.
            listPageHelper.setPageIndex(1);
        }
        RequestParams params = new RequestParams();
        params.put("page", listPageHelper.getPageIndex());
        // The current user's server id is sent both as the feed owner and as the requesting user.
        params.put("feeduserid", applicationEx.getServerId());
        params.put("userid", applicationEx.getServerId());
        params.put("type", 1);
        applicationEx.getServiceHelper().getMyService().getFeedPic(mGetFeedPicHandler, params);
    }

    private void showCacheData() {
        if (applicationEx.isExistDataCache(CACHE_KEY + targetUserId)) {
            listPageHelper.setSwipeRefreshLoadedState();
            String picsData = (String) applicationEx.readObject(CACHE_KEY + targetUserId);
            List<EpoxyModel<?>> models = new ArrayList<>();
            models.addAll(parseModel(picsData));
            // The show-empty-view flag works as a "has content" marker: it is false for an empty
            // parse and true otherwise, and updateEmptyView reads it that way.
            if (Utils.isListEmpty(models)) {
                listPageHelper.setShowEmptyView(false);
            } else {
                listPageHelper.setShowEmptyView(true);
            }
            listPageHelper.ensureList(models);
            updateEmptyView();
        }
    }

    private NaturalHttpResponseHandler mGetFeedPicHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String title, String content) {
            super.onFailure(statusCode, title, content);
            // A response can arrive after the fragment is destroyed; this guard keeps it from
            // touching released views.
            if (isDestroy) {
                return;
            }
            ToastUtil.show(title);
            listPageHelper.setSwipeRefreshLoadedState();
            // After a failure the flag follows what the adapter already holds. Earlier pages stay
            // visible, and the error layout appears only if nothing has been loaded.
            listPageHelper.setShowEmptyView(!Utils.isListEmpty(adapter.getAlltModel()));
            updateEmptyView();
        }

        @Override
        public void onComplete(Result result) {
            if (isDestroy) {
                return;
            }
            if (listPageHelper.isFirstPage()) {
                // Only page 1 is cached, stored as the raw response string, so the cache holds the
                // newest first page.
                applicationEx.saveObject(result.getData(), CACHE_KEY + targetUserId);
            }
            listPageHelper.setSwipeRefreshLoadedState();
            if (listPageHelper.isFirstPage()) {
                // Must run before parseModel, which appends to data.
                data.clear();
            }
            List<EpoxyModel<?>> pics = parseModel(result.getData());
            // An empty later page still counts as content because earlier pages are on screen;
            // only an empty page 1 sets the flag to false.
            if (Utils.isListEmpty(pics) && listPageHelper.isFirstPage()) {
                listPageHelper.setShowEmptyView(false);
            } else {
                listPageHelper.setShowEmptyView(true);
            }
            listPageHelper.ensureList(pics);
            updateEmptyView();
        }
    };

    private List<EpoxyModel<?>> parseModel(String result) {
        LogUtils.e("parseModel", result);
        List<EpoxyModel<?>> models = new ArrayList<>();
        // A string that parses to no items returns an empty model list and leaves data unchanged.
        List<FeedPicVO> list = JSON.parseArray(result, FeedPicVO.class);
        if (!Utils.isListEmpty(list)) {
            data.addAll(list);
            for (FeedPicVO vo : list) {
                // Each VO is the same object that was just added to data, so this tag is carried
                // along when data is handed to the detail screen.
                vo.setFrom("diet");
                models.add(new PersonalPicModel_()
                        .height(imgHeight)
                        .url(vo.getThumbnail())
                        .notifyListener(this));
            }
        }
        return models;
    }

    @Override
    public void notifyModelsChanged(int position, EpoxyModel<?> epoxyModel) {
        // The index is recomputed from the model instead of using the position argument, and it is
        // then used as the index into data.
        int index = adapter.getModelPosition(epoxyModel);
        FeedPicDetailActivity.launchActivity(getContext(), index, data);
    }

    private void updateEmptyView() {
        // Three cases: no models at all shows the error layout. Models present but the flag false
        // means page 1 came back empty, so the layout is shown and the list is reset with null.
        // Otherwise the error layout is hidden.
        if (Utils.isListEmpty(adapter.getAlltModel())) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else if (!listPageHelper.isShowEmptyView()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            listPageHelper.ensureList(null);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }
}
