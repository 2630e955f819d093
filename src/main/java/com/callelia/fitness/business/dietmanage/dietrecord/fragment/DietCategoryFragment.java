/*
 * Shows one paged food list for a single tab and picks the remote source from the tab name given
 * at construction. init injects the DietService, builds a ListPageHelper around the swipe layout,
 * the recycler and the Epoxy adapter, and starts a refresh. loadData sends each request to one of
 * three fetchers. Each fetcher asks for the helper's current page of 20 items, turns the response
 * into FoodBankModel_ rows and hands them to the helper; on error it only resets the refresh
 * state. Menu items are first copied into FitNutrientV4VO so that both sources share one row
 * model.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodBankModel_;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DietCategoryFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.diet_category_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.diet_category_recycler)
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    public ListPageHelper mListPageHelper;
    /**
     * Set only by newInstance. It chooses both the empty-state model and the service call that
     * loadData makes; a name that matches none of the three literals in loadData loads nothing.
     */
    private String tabName;

    @Inject
    DietService dietService;

    /**
     * Assigns tabName directly on the new instance before init runs, and init reads it to decide
     * whether a list helper is built at all.
     */
    public static DietCategoryFragment newInstance(String tabName) {
        DietCategoryFragment fragment = new DietCategoryFragment();
        fragment.tabName = tabName;
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // Paired with the unregister call in onDestroyView.
        RxBus.getDefault().register(this);
        // Injection must come before initRecyclerView, because the refresh started there leads to
        // loadData, which calls dietService.
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        // With no tab name there is nothing to fetch, so no helper is created and mListPageHelper
        // stays null.
        if (StringUtils.isEmpty(tabName)) {
            return;
        }
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // Only this tab gets a custom empty-state text and image; the other tabs set no empty
        // model here.
        if (tabName.equals("我喜欢的")) {
            mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                    .text("还没有添加喜欢的菜谱哦~")
                    .image(R.mipmap.common_img_blank7));
        }
        // setFirstPage must come before onRefresh so that the first request asks for page 1, the
        // first page number these services use.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The tab name must match one of these literals exactly, since equals compares every
        // character.
        if (tabName.equals("我喜欢的")){
            getUserLikeFoodList(isRefresh);
        }else if (tabName.equals("减脂餐单")){
            getReducedfatMenuList(isRefresh);
        }else if (tabName.equals("常见食物")){
            getFoodListofTop500(isRefresh);
        }
    }

    private void getReducedfatMenuList(boolean isRefresh){
        // Requests the helper's current page with a fixed size of 20. The subscription goes into
        // mRxManager so it is tracked with the fragment's other requests.
        mRxManager.add(dietService.getReducedfatMenuList(mListPageHelper.getPageIndex(), 20)
                .subscribe(new ResponseSubscriber<List<MenuItemDto>>() {
                    @Override
                    protected void responseOnNext(List<MenuItemDto> data) {
                        // Converts the menu items into the shared food row model before passing
                        // them to ensureList.
                        mListPageHelper.ensureList(parseMenuData(data));
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        // On failure the list is left as it was, and only the helper's refresh
                        // state is reset so the loading indicator does not stay on.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    private void getUserLikeFoodList(boolean isRefresh){
        mRxManager.add(dietService.getUserLikeFoodList(mListPageHelper.getPageIndex(), 20)
                .subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
                    @Override
                    protected void responseOnNext(List<FitNutrientV4VO> data) {
                        mListPageHelper.ensureList(parseData(data));
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    private void getFoodListofTop500(boolean isRefresh){
        mRxManager.add(dietService.getFoodListofTop500(mListPageHelper.getPageIndex(), 20)
                .subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
                    @Override
                    protected void responseOnNext(List<FitNutrientV4VO> data) {
                        mListPageHelper.ensureList(parseData(data));
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Public entry point for the host to run the helper's refresh again for this tab.
     */
    public void refreshData(){
        mListPageHelper.onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diet_category;
    }

    /**
     * Builds one FoodBankModel_ per item in response order. A null or empty input yields an empty,
     * non-null list, so ensureList always receives a list.
     */
    private List<EpoxyModel<?>> parseData(List<FitNutrientV4VO> dataList){
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(dataList)){
            return models;
        }
        int lenth = dataList.size();
        for (int i = 0; i < lenth; i++) {
            FitNutrientV4VO fitNutrientV4VO = dataList.get(i);
            models.add(new FoodBankModel_().item(fitNutrientV4VO));
        }
        return models;
    }

    /**
     * Maps menu entries onto FitNutrientV4VO so they can reuse FoodBankModel_. Only the nine
     * fields copied below reach the row; any other field of the new VO keeps its default value.
     */
    private List<EpoxyModel<?>> parseMenuData(List<MenuItemDto> dataList){
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(dataList)){
            return models;
        }
        int lenth = dataList.size();
        for (int i = 0; i < lenth; i++) {
            MenuItemDto menuItemDto = dataList.get(i);
            FitNutrientV4VO vo = new FitNutrientV4VO();
            vo.setFoodId(menuItemDto.getFoodId());
            vo.setFoodname(menuItemDto.getFoodname());
            vo.setPic(menuItemDto.getPic());
            vo.setCalories(menuItemDto.getCalories());
            vo.setUnit(menuItemDto.getUnit());
            vo.setDesc(menuItemDto.getDesc());
            vo.setDietUrl(menuItemDto.getDietUrl());
            vo.setType(menuItemDto.getType());
            vo.setWeight(menuItemDto.getWeight());
            models.add(new FoodBankModel_().item(vo));
        }
        return models;
    }

}
