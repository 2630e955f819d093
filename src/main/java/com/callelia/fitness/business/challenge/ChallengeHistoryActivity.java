/*
 * Shows the user's past challenge results as one pull-to-refresh list with paging turned off. On
 * init the activity registers with RxBus, gets its ChallengeService injected, and builds a
 * ListPageHelper that owns the refresh layout, the recycler and the Epoxy adapter; the helper's
 * first refresh calls back into loadData. loadData fetches the history once and hands buildModels'
 * output to the helper: a summary header, a section title with its history link hidden, then one
 * row per record. Each row's detail click opens ChallengeDetailActivity for that record.
 */
package com.callelia.fitness.business.challenge;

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
import com.callelia.fitness.business.challenge.dto.ChallengeHistoryDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeRecordDTO;
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;
import com.callelia.fitness.business.challenge.models.ChallengeHistoryItemModel_;
import com.callelia.fitness.business.challenge.models.ChallengeHistoryTitleModel_;
import com.callelia.fitness.business.challenge.models.ChallengeItemTilteModel_;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeHistoryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    @BindView(R.id.challenge_history_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.challenge_history_recycler)
    RecyclerView mRecyclerView;

    private ListPageHelper mListPageHelper;

    /**
     * Created with the activity so it already exists when initRecyclerView hands it to the
     * ListPageHelper.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Inject
    ChallengeService  challengeService;

    /**
     * An explicit intent with no extras, so this screen takes no arguments and loads the full
     * history itself.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ChallengeHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("历史战绩");

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before initRecyclerView, because the refresh started there calls
        // loadData, which reads challengeService. The RxBus registration is paired with the
        // unregister in onDestroy.
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);

        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView(){

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout,
                mRecyclerView,
                adapter,
                this);

        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));
        // The history arrives in a single response, so there is no next page to request.
        mListPageHelper.setIsLoadMoreEnabled(false);

        // Starts the first load at once, without waiting for the user to pull.
        mListPageHelper.onRefresh();
    }

    /**
     * pullToRefresh is not read, so the first load and every pull repeat the same request and pass
     * a complete model list. On error, only the helper's loaded state is set and no models are
     * passed.
     */
    @Override
    public void loadData(final boolean pullToRefresh) {
        mRxManager.add(challengeService.getChallengeHistory().subscribe(new ResponseSubscriber<ChallengeHistoryDTO>(){
            @Override
            protected void responseOnNext(ChallengeHistoryDTO challengeHistoryDTO) {
                mListPageHelper.ensureList(buildModels(challengeHistoryDTO));
            }

            @Override
            protected void responseOnError(int errorCode, String msg) {
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Models are added in display order. For example, a response with two records yields four
     * models: the header, the title and two rows.
     */
    private List<EpoxyModel<?>> buildModels(ChallengeHistoryDTO challengeHistoryDTO){
        List<EpoxyModel<?>> models = new ArrayList<>();

        HistoricalDataDTO historicalDataDTO = challengeHistoryDTO.getHistoricalDataDTO();
        models.add(new ChallengeHistoryTitleModel_()
                .historicalDataDTO(historicalDataDTO));

        models.add(new ChallengeItemTilteModel_()
                .context(this)
                .title("挑战记录")
                .showHistory(false)
        );

        // The loop variable is final so that each row's click listener captures its own record.
        for (final ChallengeRecordDTO challengeRecordDTO : challengeHistoryDTO.getChallengeRecordDTOS()) {

            ChallengeHistoryItemModel_ itemModel = new ChallengeHistoryItemModel_()
                    .context(this)
                    .challengeRecordDTO(challengeRecordDTO).onDetailClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes 0 as the last argument, where ChallengeMainActivity passes
                            // the challenge's type.
                            ChallengeDetailActivity.launchActivity(ChallengeHistoryActivity.this
                                    ,challengeRecordDTO.getProjectId()
                                    ,challengeRecordDTO.getAchievementId(),0);
                        }
                    });

            models.add(itemModel);
        }

        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_history;
    }
}
