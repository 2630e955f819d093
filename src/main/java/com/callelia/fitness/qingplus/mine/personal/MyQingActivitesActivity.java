/*
 * Lists the activities the user has joined in a single swipe-refresh list with no paging. init
 * injects MineService, registers with RxBus, builds a ListPageHelper over the bound views and
 * adapter with this activity as its data-load listener, then starts a refresh. loadData fetches
 * the list from MineService and turns each item into a HotActivitiesModel_ for ensureList. Tapping
 * an item records an analytics event and opens the item's url in WebViewActivity. The RxBus
 * registration is undone in onDestroy.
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
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyQingActivitesActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, MyQingActivitesActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.my_qing_activities_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.my_qing_activities_recycler)
    RecyclerView mRecyclerView;
    /**
     * A field initializer runs before init, so the adapter already exists when ListPageHelper is
     * built.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    @Inject
    MineService mineService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我参与的活动");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to come before onRefresh, because loadData reads mineService.
        this.getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        // This activity is passed as the listener whose loadData supplies the rows.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("还没有参加任何活动哦~").image(R.mipmap.common_img_blank7));
        // With paging off, a load never asks for a next page, and loadData ignores its refresh
        // flag.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qing_activities;
    }

    @Override
    public void loadData(boolean refresh) {
        // Every call requests the whole list again, whatever refresh is. The subscription is kept
        // in mRxManager, which comes from BaseActivity.
        mRxManager.add( mineService.getMyQingActivites()
                .subscribe(new ResponseSubscriber<List<HotActivitesDto>>(){
                    @Override
                    protected void responseOnError(int error, String errorMsg) {
                        // No models are built on failure. Only setSwipeRefreshLoadedState is
                        // called.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    protected void responseOnNext(List<HotActivitesDto> data) {
                        mListPageHelper.ensureList(
                                buildModels(data)
                        );
                    }
                })
        );
    }

    /**
     * Maps each dto to one model in list order and uses the dto id as the model id. An empty list
     * gives an empty list of models. A null list would throw at the for-each.
     */
    private List<EpoxyModel<?>> buildModels(List<HotActivitesDto> data){
        List<EpoxyModel<?>> models = new ArrayList<>();
        // dto is final so the click listener can read its url when the row is tapped.
        for (final HotActivitesDto dto : data) {
            models.add(
                    new HotActivitiesModel_()
                            .id(dto.getId())
                            .context(this)
                            .name(dto.getName())
                            .activityState(dto.getActivityState())
                            .bgUrl(dto.getPic()).clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppAnalytics.sharedInstance().recordEvent("5b162d7766b90e2ca88ca87a");
                            WebViewActivity.launchActivity(MyQingActivitesActivity.this, dto.getUrl());
                        }
                    })
            );
        }
        return models;
    }
}
