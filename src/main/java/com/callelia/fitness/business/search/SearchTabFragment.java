/*
 * Shows one tab of search results. init reads the tab's first page and keyword from the arguments
 * bundle written by newInstance and renders that page through ListPageHelper. For the tab titled
 * 用户 it also fetches recommended users and places them above the results as a title, a horizontal
 * carousel and a divider. loadData is the OnDataLoadListener callback given to ListPageHelper for
 * later pages. It calls HomeService.search with the stored keyword, the tab's search type and the
 * helper's current page index, then passes the flattened items to ensureList. Both paths write
 * into the same adapter and helper, and both register their subscriptions with mRxManager.
 */
package com.callelia.fitness.business.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.models.RecommendUserItemModel;
import com.callelia.fitness.business.search.models.RecommendUserItemModel_;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Description:搜索选项
 */
public class SearchTabFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {


    public static final String FRAGMENT_TAG = "SearchTabFragment";
    /**
     * Argument keys shared by newInstance, which writes them, and init, which reads them; renaming
     * only one side leaves init reading null.
     */
    static final String BUNDLE_KEY_DATA = "data";
    static final String BUNDLE_KEY_KEYWORD = "keyword";

    @BindView(R.id.search_result_recycler_view)
    RecyclerView recyclerView;

    /**
     * The same adapter instance is wrapped by listPageHelper, so every model the helper adds ends
     * up here.
     */
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Created in init only once arguments are present; loadData and the recommendation callback
     * both go through it.
     */
    ListPageHelper listPageHelper;
    @Inject
    IndexService indexService;
    private SearchResultDto searchResultDto;
    private String keyword;

    HomeService homeService = new HomeService();
    /**
     * Used only to add a random part to the ids of the recommended-user carousel models.
     */
    Random random = new Random();

    /**
     * Data and keyword travel through the arguments bundle instead of constructor fields, because
     * Android keeps arguments when it recreates a fragment.
     */
    public static SearchTabFragment newInstance(SearchResultDto data, String keyword) {
        SearchTabFragment searchTabFragment = new SearchTabFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_DATA, data);
        bundle.putString(BUNDLE_KEY_KEYWORD, keyword);
        searchTabFragment.setArguments(bundle);
        return searchTabFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void init() {
        super.init();
        // Injection must run before the user-tab branch below, which calls indexService.
        getActivityComponent().inject(this);
        Bundle bundle = getArguments();
        // Without arguments the fragment stays blank: no helper is created and nothing is
        // requested.
        if (bundle == null) {
            return;
        }
        searchResultDto = bundle.getParcelable(BUNDLE_KEY_DATA);
        keyword = bundle.getString(BUNDLE_KEY_KEYWORD);
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // Any touch on the list hides the soft keyboard; returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener((v, event) -> {
            Utils.hideInput(getActivity());
            return false;
        });

        RequestParams params = new RequestParams();
        if (Utils.isLogin()) {
            params.put("userid", applicationEx.getServerId());
        }

        // Only the tab whose title is 用户 gets the recommended-user block; its request runs
        // alongside the rendering of the first page below.
        if ("用户".equals(searchResultDto.getTabTitle())) { // 针对用户，添加推荐内容
            mRxManager.add(indexService.getRecommendTarentoList().subscribe(new ResponseSubscriber<List<TarentoVO>>() {
                @Override
                protected void responseOnNext(List<TarentoVO> tarentoVOS) {
                    if (Utils.isListEmpty(tarentoVOS)) {
                        return;
                    }
                    List<EpoxyModel<?>> userModelList = new ArrayList<>();
                    for (TarentoVO tarentoVO : tarentoVOS) {
                        // The id combines the user id with a random number in 0..999999, so a user
                        // gets a new model id each time this list is built.
                        userModelList.add(new RecommendUserItemModel_().id(tarentoVO.getUserid() + random.nextInt(1000000))
                                .item(tarentoVO).from(RecommendUserItemModel.EVENT_FROM_APP_SEARCH));
                    }
                    // addModelToFirst inserts at the top, so adding the divider, then the
                    // carousel, then the title gives the screen order title, carousel, divider,
                    // followed by the results.
                    listPageHelper.addModelToFirst(new SimpleEpoxyModel(R.layout.model_devider_line).id(UUID.randomUUID().toString()));
                    CarouselModel_ carouselModel_ = new CarouselModel_();
                    carouselModel_.id(UUID.randomUUID().toString());
                    carouselModel_.models(userModelList);
                    listPageHelper.addModelToFirst(carouselModel_);
                    listPageHelper.addModelToFirst(new SimpleEpoxyModel(R.layout.model_recommend_user_title).id(UUID.randomUUID().toString()));
                    // The block may arrive after the results are shown, so the list jumps back to
                    // the top to reveal it.
                    recyclerView.scrollToPosition(0);
                }

                @Override
                protected void responseOnError(int errorCode, String message) {
                    ToastUtils.showLong(getString(R.string.error_network_connection_toast));
                }
            }));
        }

        // An empty first page shows a placeholder and returns before the page index is advanced.
        if (Utils.isListEmpty(searchResultDto.getItems())) {
            listPageHelper.addModel(new EmptyDataEpoxyModel_().image(R.mipmap.common_img_blank2).text("没有找到你想要的，换个词试试呗"));
            return;
        }
        // The first page already came in through the arguments, so the next request starts one
        // page later: if getFirstPage() is 1, loadData asks for page 2.
        listPageHelper.setPageIndex(listPageHelper.getFirstPage() + 1);
        List<EpoxyModel<?>> models = new ArrayList<>();
        for (SearchItemDto searchItemDto : searchResultDto.getItems()) {
            SearchResultItemModel_ model_ = new SearchResultItemModel_().searchItemDto(searchItemDto);
            models.add(model_);
        }
        // The first page is handed to the helper the same way later pages are handed over in
        // loadData.
        listPageHelper.ensureList(models);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Each call requests the page at the helper's current index, using the keyword and search
        // type saved in init.
        mRxManager.add(homeService.search(keyword, searchResultDto.getSearchType(), listPageHelper.getPageIndex(), ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<List<SearchResultDto>>() {
            @Override
            protected void responseOnNext(List<SearchResultDto> searchResultDtos) {
                // An empty reply returns without calling ensureList, so the helper is not told
                // about this response.
                if (Utils.isListEmpty(searchResultDtos)) {
                    return;
                }
                List<EpoxyModel<?>> models = new ArrayList<>();
                // The reply is a list of result groups; the items of every group are merged into
                // one list of models.
                for (SearchResultDto dto : searchResultDtos) {
                    for (SearchItemDto searchItemDto : dto.getItems()) {
                        SearchResultItemModel_ model_ = new SearchResultItemModel_().searchItemDto(searchItemDto);
                        models.add(model_);
                    }
                }
                listPageHelper.ensureList(models);
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                // On failure null is passed to ensureList in place of a model list.
                listPageHelper.ensureList(null);
            }
        }));
    }
}
