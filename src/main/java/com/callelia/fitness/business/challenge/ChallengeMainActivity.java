/*
 * Main challenge screen: a pull-to-refresh list built from one BonusChallengeDTO request, with a
 * rule dialog behind the title bar's right text. init registers with RxBus, injects
 * ChallengeService and sets up a ListPageHelper, which refreshes at once and calls back into
 * loadData. buildModels turns the response into a header with the clock count and rate, an
 * in-progress section of opened challenges, and a project section whose unopened items sit in a
 * two-column grid carousel. Clicks lead to weight recording, the detail screen or the prize route,
 * depending on the item's type. An RxBus event on TAG_EVENT_CHALLENGERECORDWEIGHT with a true
 * value triggers a new refresh.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;
import com.callelia.fitness.business.challenge.dto.BonusChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;
import com.callelia.fitness.business.challenge.models.ChallengeItemNotOpenModel_;
import com.callelia.fitness.business.challenge.models.ChallengeItemOpenedModel_;
import com.callelia.fitness.business.challenge.models.ChallengeItemTilteModel_;
import com.callelia.fitness.business.challenge.models.ChallengeMainTitleModel_;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class ChallengeMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    public static final String TAG_EVENT_CHALLENGERECORDWEIGHT = "TAG_EVENT_CHALLENGERECORDWEIGHT";

    @BindView(R.id.challenge_main_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.challenge_main_recycler)
    RecyclerView mRecyclerView;

    private ListPageHelper mListPageHelper;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Inject
    ChallengeService  challengeService;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ChallengeMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setRightText("规则说明");

        // Each tap on the right text builds a new rule dialog; none is cached.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Injection has to happen before initRecyclerView, because the immediate refresh calls
        // loadData, which uses challengeService. The RxBus registration is undone in onDestroy.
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
        // The whole screen comes from one response, so no further pages are requested.
        mListPageHelper.setIsLoadMoreEnabled(false);

        mListPageHelper.onRefresh();
    }

    /**
     * pullToRefresh is not read; every load repeats the same request. On error, only the loaded
     * state is set and no models are passed.
     */
    @Override
    public void loadData(final boolean pullToRefresh) {
        mRxManager.add(challengeService.getChallengeMain().subscribe(new ResponseSubscriber<BonusChallengeDTO>(){
            @Override
            protected void responseOnNext(BonusChallengeDTO bonusChallengeDTO) {
                mListPageHelper.ensureList(buildModels(bonusChallengeDTO));
            }

            @Override
            protected void responseOnError(int errorCode, String msg) {
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    private List<EpoxyModel<?>> buildModels(BonusChallengeDTO bonusChallengeDTO){

        List<EpoxyModel<?>> models = new ArrayList<>();

        // A null response gives an empty list, which is still handed to ensureList.
        if(bonusChallengeDTO == null) {
            return models;
        }

        models.add(new ChallengeMainTitleModel_()
                .count(bonusChallengeDTO.getClocks())
                .percent(bonusChallengeDTO.getFullTimeRate()));

        List<BeingChallengeDTO> beingChallengeDTOS = bonusChallengeDTO.getBeingChallenges();

        int isHistory= bonusChallengeDTO.getIsHistory();

        // 正在挑战项目

        if(beingChallengeDTOS != null && beingChallengeDTOS.size() > 0){

            // The in-progress title shows its history link only when isHistory is 0. For example,
            // isHistory 1 hides it.
            boolean isShowHistory = isHistory == 0? true : false;

            models.add(new ChallengeItemTilteModel_()
                    .context(this)
                    .title("进行中")
                    .showHistory(isShowHistory)
                    .onHistoryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChallengeHistoryActivity.launchActivity(ChallengeMainActivity.this);
                        }
                    })
            );

            // Each in-progress challenge becomes one opened row. The variable is final so both
            // listeners capture that row's DTO.
            for(final BeingChallengeDTO beingChallengeDTO : beingChallengeDTOS){
                ChallengeItemOpenedModel_ itemModel = new ChallengeItemOpenedModel_()
                        .context(this)
                        .beingChallengeDTO(beingChallengeDTO)
                        .onChechClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The check click acts only for type 0: it opens weight recording
                                // with the current user's weight and this challenge. Any other
                                // type ignores the tap.
                                if(beingChallengeDTO.getType() == 0) {
                                    UserModel userModel = applicationEx.getCurrentUser();
                                    BodyWeightRecordActivity.launchForChallengeActivity(ChallengeMainActivity.this,
                                            userModel.getCurrentWeight(),beingChallengeDTO);
                                }
                            }
                        })
                        .onDetailClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 2 takes the same analytics and routing path as
                                // ChallengeIndexActivity's M7 button. Every other type opens
                                // ChallengeDetailActivity with the project id, the achievement id
                                // and the type.
                                if(beingChallengeDTO.getType() == 2) {
                                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3aef");
                                    QJAnalyticsUtils.recordEvent(ChallengeMainActivity.this, "6008");
                                    QJRouter.launch("/plan/MyPrizeChallengeActivity");
                                }else{
                                    ChallengeDetailActivity.launchActivity(ChallengeMainActivity.this
                                            ,beingChallengeDTO.getProjectId()
                                            ,beingChallengeDTO.getAchievementId()
                                            ,beingChallengeDTO.getType());
                                }
                            }
                        });

                models.add(itemModel);
            }

        }

        List<ChallengeProjectDTO> challengeProjects = bonusChallengeDTO.getChallengeProjects();

        if(challengeProjects != null && challengeProjects.size() > 0){

            // The project title shows the history link only when there is no in-progress section,
            // so at most one of the two titles carries it. For example, one in-progress item plus
            // three projects means the link can only appear on the in-progress title.
            boolean isShowHistory = true;

            if(beingChallengeDTOS != null && beingChallengeDTOS.size() > 0){
                isShowHistory = false;
            }

            models.add(new ChallengeItemTilteModel_()
                    .context(this)
                    .title("挑战项目")
                    .showHistory(isShowHistory)
                    .onHistoryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChallengeHistoryActivity.launchActivity(ChallengeMainActivity.this);
                        }
                    })
            );

            // Project items are collected apart from the top-level models because they go into the
            // carousel, not straight into the list.
            List<EpoxyModel<?>> itemModels = new ArrayList<>();

            for(final ChallengeProjectDTO challengeProjectDTO : challengeProjects){
                // A new random id on every build means no item from one refresh shares an id with
                // the previous refresh.
                ChallengeItemNotOpenModel_ itemModel = new ChallengeItemNotOpenModel_()
                        .context(this)
                        .id(UUID.randomUUID().toString())
                        .challengeProjectDTO(challengeProjectDTO)
                        .onDetailClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(challengeProjectDTO.getType() == 2){
                                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3aef");
                                    QJAnalyticsUtils.recordEvent(ChallengeMainActivity.this, "6008");
                                    QJRouter.launch("/plan/MyPrizeChallengeActivity");
                                }else{
                                    // Passes the project's id and an empty string where opened
                                    // rows pass an achievement id.
                                    ChallengeDetailActivity.launchActivity(ChallengeMainActivity.this, challengeProjectDTO.getId(),"",challengeProjectDTO.getType());
                                }
                            }
                        });

                itemModels.add(itemModel);
            }

            // The carousel also gets a random id and lays out its items two per row; for example,
            // five projects fill three rows.
            VerticalGridCarouselModel_ carouselModel = new VerticalGridCarouselModel_();
            carouselModel.id(UUID.randomUUID().toString());
            carouselModel.spanCount(2);
            carouselModel.models(itemModels);

            models.add(carouselModel);

        }

        return models;
    }

    private void showRuleDialog(){

        // The local is final so both anonymous listeners can dismiss this same instance. The
        // negative button text is empty.
        final CommonTipsDialog mRuleDialog =
                AlertDialogUtil.getCommonTipsDialog(this,"",getResources().getString(R.string.challenge_agreement),"联系客服", "");
        mRuleDialog.setTipsContentGravity(Gravity.LEFT);
        mRuleDialog.isHideCloseBtn(false);
        mRuleDialog.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRuleDialog.dismiss();
            }
        });
        mRuleDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRuleDialog.dismiss();
                // Dismisses first, then opens CshCenterMainActivity.
                CshCenterMainActivity.launchActivity(ChallengeMainActivity.this);
            }
        });
        mRuleDialog.show();
    }



    //-------------------------------------- 事件处理 --- Begin --------------------------------------


    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_CHALLENGERECORDWEIGHT)
    public void onChallengeRecordWeight(boolean updateState, String type) {
        // Only a true value refreshes; the type string is not read. A refresh reruns loadData
        // through the helper and rebuilds every section.
        if (updateState) {
            mListPageHelper.onRefresh();
        }
    }

    //-------------------------------------- 事件处理 --- End ------------------------------------------------

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_main;
    }
}
