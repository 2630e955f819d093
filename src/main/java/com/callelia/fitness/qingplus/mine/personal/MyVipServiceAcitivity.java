/*
 * Lists the user's VIP services in a single swipe-refresh list with no paging, and links to a page
 * of all services. init injects MineService, registers with RxBus, builds a ListPageHelper with
 * this activity as its data-load listener, then starts a refresh. loadData fetches the services
 * and wraps each dto in a MyVipServiceModel_ for ensureList. Tapping the tip text opens
 * AllVipServiceAcitivity without finishing this screen. The RxBus registration is undone in
 * onDestroy.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.personal.models.MyVipServiceModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyVipServiceAcitivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, MyVipServiceAcitivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.my_vipservice_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.my_vipservice_recycler)
    RecyclerView mRecyclerView;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    @Inject
    MineService mineService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的加速服务");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must come before onRefresh, since loadData uses mineService.
        this.getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // With paging off, a first load and a pull-to-refresh both fetch the whole list.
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
        return R.layout.activity_my_vipservice;
    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh argument is ignored, so each call asks for the full list. The subscription
        // is kept in mRxManager.
        mRxManager.add( mineService.getMyVipService()
                .subscribe(new ResponseSubscriber<List<MyVipServiceDto>>(){
                    @Override
                    protected void responseOnError(int error, String errorMsg) {
                        // On error no models are built. Only setSwipeRefreshLoadedState runs.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    protected void responseOnNext(List<MyVipServiceDto> data) {
                        mListPageHelper.ensureList(
                                buildModels(data)
                        );
                    }
                })
        );
    }

    /**
     * Builds one model per dto in list order, giving each this activity as context and the whole
     * dto. Unlike the joined-activities list, no model id is set here. An empty list yields no
     * models.
     */
    private List<EpoxyModel<?>> buildModels(List<MyVipServiceDto> data){
        List<EpoxyModel<?>> models = new ArrayList<>();
        for (MyVipServiceDto dto : data) {
            models.add(
                    new MyVipServiceModel_()
                            .context(this)
                            .myVipServiceDto(dto)
            );
        }
        return models;
    }

    @OnClick(R.id.my_vipservice_tip_tv)
    public void onClick(View v) {
        // Only the tip text is bound to this handler. Any other id falls through to the empty
        // default.
        switch (v.getId()) {
            case R.id.my_vipservice_tip_tv:
                AllVipServiceAcitivity.launchActivity(this);
                break;
            default:
                break;
        }
    }
}
