/*
 * Shows pictures from getFeedPic in a three-column grid, first from a local cache and then from
 * the server, page by page through ListPageHelper. init builds the grid, shows any cached page,
 * then triggers a refresh. The shared handler receives each page: page 1 is cached and clears data
 * before parsing, and parseModel appends every parsed picture to data while building one grid
 * model per picture. A click opens FeedPicDetailActivity with the adapter position and the whole
 * data list, so data must keep the same order as the adapter's models.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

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

public class SportRecordPicsFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    public static final String FRAGMENT_TAG = "SportRecordPicsFragment";

    public ListPageHelper listPageHelper;

    /**
     * One handler serves every page request; it is built in the instance initializer, so it exists
     * before init leads to loadData.
     */
    private NaturalHttpResponseHandler mGetFeedPicHandler;
    /**
     * Appended to CACHE_KEY to form the key used to read and write the cached first page.
     */
    String targetUserId;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;


    /**
     * Cell height in pixels, set in initRecyclerView before parseModel builds any model.
     */
    int imgHeight;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Pictures in display order, parallel to the adapter's models; handed whole to the detail
     * screen.
     */
    private List<FeedPicVO> data = new ArrayList<>();

    private final String CACHE_KEY = "DIET_RECORD_PICS_FRAGMENT_PICS_DATA";


    public static SportRecordPicsFragment newInstance() {
        return new SportRecordPicsFragment();
    }

    {
        mGetFeedPicHandler = new NaturalHttpResponseHandler() {
            @Override
            public void onFailure(int error, String errorMsg, String error_code) {
                super.onFailure(error, errorMsg, error_code);
                // A response that lands after the fragment is destroyed changes nothing.
                if (isDestroy) return;
                ToastUtil.show(errorMsg);
                // The pictures shown, from the cache or earlier pages, stay; with none the empty
                // layout shows.
                listPageHelper.setSwipeRefreshLoadedState();
                listPageHelper.setShowEmptyView(!Utils.isListEmpty(adapter.getAlltModel()));
                updateEmptyView();
            }

            @Override
            public void onComplete(Result res) {
                if (isDestroy) return;
                // Only the first page is cached, so the next start can show it before the network
                // answers.
                if (listPageHelper.isFirstPage()) {
                    applicationEx.saveObject(res.getData(), CACHE_KEY + targetUserId);
                }
                listPageHelper.setSwipeRefreshLoadedState();
                if (listPageHelper.isFirstPage()) {
                    // Drops the pictures that came from the cache, so the fresh page 1 does not
                    // follow them in data.
                    data.clear();
                }
                List<EpoxyModel<?>> models = parseModel(res.getData());
                // An empty first page clears the show flag, which updateEmptyView turns into the
                // empty layout; an empty later page keeps the pictures already shown.
                if (Utils.isListEmpty(models) && listPageHelper.isFirstPage()) {
                    listPageHelper.setShowEmptyView(false);
                } else {
                    listPageHelper.setShowEmptyView(true);
                }
                listPageHelper.ensureList(models);
                updateEmptyView();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_pics;
    }

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        initRecyclerView();
        showCacheData();
        listPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        listPageHelper.setGridLayoutManager(3);
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(getActivity());
        dividerGridItemDecoration.setHasHeader(false);
        recyclerView.addItemDecoration(dividerGridItemDecoration);

        // Three equal columns after a 10 dp allowance: on a 1080 px screen where 10 dp is 30 px,
        // (1080 - 30) / 3 = 350 px per cell.
        imgHeight = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 10)) / 3;
    }

    @Override
    public void loadData(boolean isClear) {
        // data is cleared when page 1 arrives, so it stays aligned with the adapter positions
        // that notifyModelsChanged uses.
        if (isClear) {
            listPageHelper.setPageIndex(1);
        }

        // page comes from listPageHelper, so later pages follow its current index.
        RequestParams params = new RequestParams();
        params.put("page", listPageHelper.getPageIndex());
        params.put("feeduserid", applicationEx.getServerId());
        params.put("userid", applicationEx.getServerId());
        params.put("type", 2);

        applicationEx.getServiceHelper().getMyService().getFeedPic(mGetFeedPicHandler, params);
    }

    private void showCacheData() {
        // With no cached entry nothing shows until the server responds.
        if (applicationEx.isExistDataCache(CACHE_KEY + targetUserId)) {
            listPageHelper.setSwipeRefreshLoadedState();
            // The cache holds page 1's raw JSON string as onComplete saved it.
            String str = (String) applicationEx.readObject(CACHE_KEY + targetUserId);
            List<EpoxyModel<?>> models = new ArrayList<>();
            models.addAll(parseModel(str));
            if (Utils.isListEmpty(models)) {
                listPageHelper.setShowEmptyView(false);
            } else {
                listPageHelper.setShowEmptyView(true);
            }
            listPageHelper.ensureList(models);
            updateEmptyView();
        }
    }


    /**
     * Parses a JSON array of FeedPicVO, appends all of them to data, marks each as from "diet" and
     * makes one grid model per picture from its thumbnail and imgHeight. An empty result yields no
     * models and leaves data unchanged.
     */
    private List<EpoxyModel<?>> parseModel(String str) {
        LogUtils.e("parseModel", str);
        List<EpoxyModel<?>> models = new ArrayList<>();
        List<FeedPicVO> list = JSON.parseArray(str, FeedPicVO.class);
        if (!Utils.isListEmpty(list)) {
            data.addAll(list);
            for (FeedPicVO feedPicVO : list) {
                feedPicVO.setFrom("diet");
                // notifyListener(this) routes each picture's click to notifyModelsChanged.
                models.add(new PersonalPicModel_().height(imgHeight).url(feedPicVO.getThumbnail()).notifyListener(this));
            }
        }
        return models;
    }


    /**
     * The position is looked up in the adapter and used as an index into data; e.g. the third
     * picture is at 2, and 2 is passed with the same list.
     */
    @Override
    public void notifyModelsChanged(int position, EpoxyModel<?> model) {
        //点击进行跳转图片详情
        int pos = adapter.getModelPosition(model);
        FeedPicDetailActivity.launchActivity(getContext(), pos, data);
    }

    /**
     * No models at all shows the empty layout. With models but the show flag cleared, as after an
     * empty first page over cached pictures, the empty layout shows and ensureList(null) drops the
     * old models; otherwise the layout hides.
     */
    private void updateEmptyView() {
        if (Utils.isListEmpty(adapter.getAlltModel())) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            if (!listPageHelper.isShowEmptyView()) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                listPageHelper.ensureList(null);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

}
