/*
 * Shows the prize-winner screen as a RecyclerView list of Epoxy models built from one server
 * response. init registers with RxBus, injects dependencies and hands the recycler and adapter to
 * a ListPageHelper, which calls back into loadData through OnDataLoadListener. loadData fetches
 * the prize detail for the current server id, and bindData turns it into a header model, hidden
 * winner models for type 16 entries, and a tag model plus one M7Model_ per plan for type 17
 * entries. The adapter is the shared state: bindData appends to it, and showMoreWinner walks every
 * model in it.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;
import com.callelia.fitness.business.plan.models.PirzeDetailHeaderModel_;
import com.callelia.fitness.business.plan.models.PrizeDetailTagModel_;
import com.callelia.fitness.business.plan.models.PrizeDetailWinnerModel_;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.models.M7Model_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class PlanPrizeDetailActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The same adapter instance goes to ListPageHelper and to bindData. bindData only appends
     * models and never clears them.
     */
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper  mListPageHelper;

    @Inject
    ThinService thinService;

    public static final String RXBUS_EVENT_SHOW_MORE_WINNER = "show_more_winner";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_prize_detail;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("获奖名单");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register call in init, so the bus
        // stops holding this activity once it is destroyed.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // thinService is injected here, and loadData uses it, so injection has to happen before
        // the helper's refresh runs.
        getActivityComponent().inject(this);
        mListPageHelper = new ListPageHelper(recyclerView,adapter,this);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isOnRefreshing) {
        showProgressDialog();
        // isOnRefreshing is ignored, so every load asks for the whole prize detail of the current
        // server id. The subscription goes into mRxManager so it is tracked with the activity.
        mRxManager.add(thinService.getPlanPrizeDetailInfo(applicationEx.getServerId()).subscribe(new ResponseSubscriber<PlanPrizeDetailDto>() {
            @Override
            protected void responseOnNext(PlanPrizeDetailDto planPrizeDetailDto) {
                // The progress dialog shown above is dismissed inside bindData on success, or in
                // responseOnError on failure.
                bindData(planPrizeDetailDto);
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                Toast.makeText(PlanPrizeDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    private void bindData(PlanPrizeDetailDto dto) {
        dismissProgressDialog();
        // The header is bound to the whole dto. Its showMoreView flag is set only after the loop,
        // so the header is notified again at the end.
        PirzeDetailHeaderModel_ pirzeDetailHeaderModel_ = new PirzeDetailHeaderModel_();
        pirzeDetailHeaderModel_.item(dto);

        adapter.addModels(pirzeDetailHeaderModel_);
        List<CommonListDto> dataList = dto.getThinList();

        // Becomes true as soon as any type 16 section is present. It then drives the header's
        // show-more view.
        boolean hasMoreView = false;

        if(dataList!=null){
            for (CommonListDto commonListDto : dataList) {
                final int dataType = commonListDto.getType();
                // 16: winner list, 17: plan list
                if (dataType == 16) {
                    // Winner models start hidden. The showMoreWinner call after the loop flips
                    // each one, so on the first bind a hidden winner model becomes shown.
                    final PrizeDetailWinnerModel_ prizeDetailWinnerModel_ = new PrizeDetailWinnerModel_().hide();
                    prizeDetailWinnerModel_.title(commonListDto.getTitle());
                    prizeDetailWinnerModel_.data(commonListDto.getData(WinnerUserDto.class));
                    adapter.addModel(prizeDetailWinnerModel_);
                    hasMoreView = true;
                } else if (dataType == 17) {
                    List<PlanDto> items = commonListDto.getData(PlanDto.class);
                    // When the plan list is null, neither the tag title nor any plan rows are
                    // added for that section.
                    if (items != null) {
                        adapter.addModel(new PrizeDetailTagModel_().title(commonListDto.getTitle()));
                        for (PlanDto item : items)
                            adapter.addModel(new M7Model_().dto(item));
                    }
                }
            }
        }

        pirzeDetailHeaderModel_.showMoreView(hasMoreView);
        showMoreWinner();
        // The header was added before showMoreView was changed, so it must be re-notified for the
        // flag to reach its view.
        adapter.notifyModelChanged(pirzeDetailHeaderModel_);

    }


    /**
     * Toggles the visibility of each PrizeDetailWinnerModel_ in the adapter and leaves all other
     * models alone. For example, a model hidden by bindData becomes shown, and a second call hides
     * it again.
     */
    public void showMoreWinner(){
        for (EpoxyModel<?> model : adapter.getAlltModel()) {
            if(model instanceof PrizeDetailWinnerModel_){
                model.show(!model.isShown());
            }
        }
    }

    public static void launchActivity(Context context){
        Utils.jumpUI(context,PlanPrizeDetailActivity.class);
    }

}
