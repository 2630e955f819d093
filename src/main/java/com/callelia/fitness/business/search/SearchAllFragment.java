/*
 * Renders the aggregate search page from the grouped results AppSearchActivity passes in its
 * arguments, and makes no network request of its own. Each content-type group becomes a tag header
 * followed by at most MAX_ITEMS rows. Larger groups also get a see-all row that posts the group's
 * tab title on RxBus so the activity switches tabs. An empty result list shows a placeholder
 * instead.
 */
package com.callelia.fitness.business.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.search.dto.SearchAllResult;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultParcelable;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.business.search.models.SeeAllModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索全部页面
 */
public class SearchAllFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * Argument keys shared by newInstance and init.
     */
    static final String BUNDLEKEY_KEYWORD = "keyword";

    static final String BUNDLEKEY_DATA = "data";

    public static final String FRAGMENT_TAG = "SearchAllFragment";

    @BindView(R.id.search_result_recycler_view)
    RecyclerView recyclerView;

    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    ListPageHelper listPageHelper;

    /**
     * Row cap per group: a group of 5 items shows 3 rows plus a see-all row, while a group of
     * exactly 3 shows all 3 and no see-all.
     */
    private final int MAX_ITEMS = 3;

    SearchResultParcelable searchResultParcelable;

    String keyword;

    public static SearchAllFragment newInstance(SearchResultParcelable searchResultParcelable, String keyword) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLEKEY_KEYWORD, keyword);
        args.putParcelable(BUNDLEKEY_DATA, searchResultParcelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        super.init();

        Bundle bundle = getArguments();
        // Without arguments nothing is set up, and listPageHelper stays null.
        if (bundle == null) {
            return;
        }

        this.keyword = bundle.getString(BUNDLEKEY_KEYWORD);
        this.searchResultParcelable = bundle.getParcelable(BUNDLEKEY_DATA);
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        listPageHelper.setPageIndex(listPageHelper.getFirstPage() + 1);


        if (searchResultParcelable != null) {
            showAll();
        }

    }

    private void showAll() {
        // Load-more is turned off because every group arrives at once in the arguments.
        listPageHelper.setIsLoadMoreEnabled(false);

        // Any touch on the list hides the keyboard; returning false lets the list still scroll and
        // handle taps.
        recyclerView.setOnTouchListener((v, event) -> {
            // 隐藏键盘
            Utils.hideInput(getActivity());
            return false;
        });

        List<SearchAllResult> allResults = searchResultParcelable.getSearchAllResults();
        if (Utils.isListEmpty(allResults)) {
            // The placeholder is placed first in the list and no group rows are built.
            listPageHelper.addModelToFirst(
                    new EmptyDataEpoxyModel_()
                            .image(R.mipmap.common_img_blank2)
                            .text("没有找到你想要的，换个词试试呗"));
            return;
        }

        List<EpoxyModel<?>> epoxyModels = new ArrayList<>();
        for (SearchAllResult allResult : allResults) {
            LogUtils.i("nieqi", JSON.toJSONString(allResult));
            List<SearchItemDto> items = allResult.getData();
            //该类数据为空则跳过
            if(Utils.isListEmpty(allResult.getData())) {
                continue;
            }

            epoxyModels.add(new TagModel_().name(getTagName(allResult.getItemType())));
            if (items.size() > MAX_ITEMS) {
                for (int i = 0; i < MAX_ITEMS; i++) {
                    SearchItemDto itemDto = allResult.getData().get(i);
                    epoxyModels.add(new SearchResultItemModel_().searchItemDto(itemDto));
                }
                SeeAllModel_ seeAllModel = new SeeAllModel_();
                // AppSearchActivity.switchTab matches the posted title against its tab titles; a
                // title with no match sends the pager to the aggregate page.
                seeAllModel.itemOnClickListener(v ->
                        RxBus.getDefault().post(allResult.getTabType(), AppSearchActivity.RX_BUS_TAG)
                );
                epoxyModels.add(seeAllModel);
            } else {
                for (int i = 0; i < allResult.getData().size(); i++) {
                    SearchItemDto itemDto = allResult.getData().get(i);
                    epoxyModels.add(new SearchResultItemModel_().searchItemDto(itemDto));
                }
            }

        }

        // All models are handed to the helper in one call after the loop.
        listPageHelper.ensureList(epoxyModels);

    }

    /**
     * Maps a content-type constant to its header label; any other type gives an empty label.
     */
    private String getTagName(int type) {
        String tagName = "";
        if (type == SearchItemDto.TYPE_PLAN) {
            tagName = "方案";
        } else if (type == SearchItemDto.TYPE_FEED) {
            tagName = "动态";
        } else if (type == SearchItemDto.TYPE_TOPIC) {
            tagName = "话题";
        } else if (type == SearchItemDto.TYPE_ARTICLE) {
            tagName = "干货";
        } else if (type == SearchItemDto.TYPE_USER) {
            tagName = "用户";
        } else if (type == SearchItemDto.TYPE_GOODS) {
            tagName = "商品";
        }
        return tagName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void loadData(boolean refresh) {
        // no request here
    }
}
