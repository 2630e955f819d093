/*
 * Lists the user's electronic meal plans as a single pull-to-refresh page. init injects the
 * service, registers with RxBus, and configures a ListPageHelper with an empty-state card whose
 * button opens AllVipServiceAcitivity, then turns off load-more and starts a refresh. The helper
 * drives loadData, which fetches recipes for its page index and builds one card per item in
 * buildModels. RxBus registration lasts from init until onDestroy.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.ElectronicRecipeModel_;
import com.callelia.fitness.qingplus.mine.personal.models.VipServiceEmptyModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的电子餐单
 */

public class MyElectronicRecipeActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.my_electronic_recipe_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.my_electronic_recipe_recycler)
    RecyclerView mRecyclerView;

    @Inject
    MineService mineService;

    private ListPageHelper mListPageHelper;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Starts this screen with an explicit intent and no extras.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, MyElectronicRecipeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的餐单");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // The empty-state card is set before the first refresh so it is in place when the first
        // result reaches the helper.
        mListPageHelper.setEmptyModel(new VipServiceEmptyModel_()
                .buttonText("了解餐单")
                .desc("还没有获得任何餐单哦~")
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllVipServiceAcitivity.launchActivity(MyElectronicRecipeActivity.this);
                    }
                }));
        mListPageHelper.setIsLoadMoreEnabled(false);//不需要上滑加载更多
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, the reverse of the order used in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(boolean isRefresh) {

        mRxManager.add(mineService.getMyElectronicRecipes(mListPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<ElectronicRecipeDto>>() {
                    @Override
                    protected void responseOnError(int code, String message) {
                        // On error no models are handed to the helper; only its swipe-refresh
                        // state is updated.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                    @Override
                    protected void responseOnNext(List<ElectronicRecipeDto> response) {

                        // Whatever buildModels returns, including an empty list, goes to the
                        // helper, which holds the empty-state card set in init.
                        mListPageHelper.ensureList(buildModels(response));
                    }
                }));
    }


    /**
     * Builds one ElectronicRecipeModel_ per DTO in response order, each given this activity as its
     * context. The response must not be null, since the loop iterates it directly; an empty
     * response yields an empty list.
     */
    private List<EpoxyModel<?>> buildModels(List<ElectronicRecipeDto> response) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        ElectronicRecipeModel_ model = null;
        for (ElectronicRecipeDto dto : response) {
            model = new ElectronicRecipeModel_();
            model.context(this)
                    .electronicRecipeDto(dto);
            models.add(model);
        }
        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_electronic_recipe;
    }
}
