/*
 * Shows the habit check-in main screen as an Epoxy list with pull-to-refresh. init starts a
 * refresh through ListPageHelper. loadData fetches the bonus-challenge summary, and buildModels
 * turns it into three parts: a title with the check-in count and full-attendance rate, one row per
 * running challenge, and a two-column grid of challenge projects. Tapping a running challenge's
 * check button calls challengeClock. That either updates the counters in place or, on the last
 * day, shows the result dialog and reloads the list. mBonusChallengeDTO is the state that
 * buildModels reads and challengeClock changes in place.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.SevenMinuteItemModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemNotOpenModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemOpenedModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemTitleModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YueKangBeingTitleModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YueKangMainTitleModel_;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class YueKangMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.epoxy_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    VipServeService vipServeService;

    private ListPageHelper mListPageHelper;
    /**
     * This one adapter lasts for the page's lifetime, and challengeClock calls notifyModelChanged
     * on it with models that buildModels created.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * This holds the latest server response, replaced on each successful load and changed in place
     * by challengeClock.
     */
    private YKBonusChallengeDTO mBonusChallengeDTO;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_refresh_recycler;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("习惯打卡");
        mTitleBar.setDividerVisible(false);
        mTitleBar.setRightText("规则说明");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(YueKangRuleActivity.class);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The bus registration is undone in onDestroy, so the bus does not keep a destroyed
        // activity.
        RxBus.getDefault().register(this);
        // Injection must come before initRecyclerView, because loading data uses vipServeService.
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
        // The tooltip is created only on the first question tap, so it may still be null here.
        if(mQuestionTooltipView!=null){
            mQuestionTooltipView.remove();
            mQuestionTooltipView = null;
        }
    }

    private void initRecyclerView() {

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView,
                adapter, YueKangMainActivity.this);
        mListPageHelper.setEmptyModel(
                new EmptyDataEpoxyModel_()
                        .text("加载失败，请下拉刷新重试哦~")
                        .image(R.mipmap.common_img_blankxiajia));

        // The page comes from a single response, so paging is off, and loadData ignores
        // isLoadMore.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isLoadMore) {
        mRxManager.add(vipServeService.getYueKangMain().subscribe(new ResponseSubscriber<YKBonusChallengeDTO>() {
            @Override
            protected void responseOnNext(YKBonusChallengeDTO o) {
                mBonusChallengeDTO = o;
                // The whole model list is rebuilt from the new response and handed to the helper.
                mListPageHelper.ensureList(buildModels());
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                // On error, mBonusChallengeDTO and the models stay as they were, and only the
                // helper's refresh state is updated.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Rebuilds every model from mBonusChallengeDTO and returns an empty list when no data has
     * arrived. The running-challenge and project sections are added only when their lists are
     * non-null and non-empty.
     */
    private List<EpoxyModel<?>> buildModels() {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if(mBonusChallengeDTO==null)
            return models;

        // The title model is final so that each check-in click can update this same model's count
        // and notify it.
        final YueKangMainTitleModel_ yueKangMainTitleModel_ = new YueKangMainTitleModel_();
        yueKangMainTitleModel_.context(this)
                .count(mBonusChallengeDTO.getClocks())
                .percent(mBonusChallengeDTO.getFullTimeRate())
                .onQuestionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tooltip is built once and shown again on later taps, and onDestroy
                        // removes it.
                        if(mQuestionTooltipView==null) {
                            mQuestionTooltipView =
                                    ToolTipUtils.showToolTipAutoMiss(YueKangMainActivity.this,
                                            v,
                                            Tooltip.Gravity.BOTTOM,
                                            "全勤率 = 成功完成奖金挑战的次数" + "\n" + " / 参加奖金挑战的次数");
                        }
                        mQuestionTooltipView.show();
                    }
                });

        models.add(yueKangMainTitleModel_);

        List<YKBeingChallengeDTO> beingChallenges = mBonusChallengeDTO.getBeingChallenges();
        if(beingChallenges!=null&&beingChallenges.size()>0){

            models.add(new YueKangBeingTitleModel_()
                    .context(this)
                    .title("进行中")
                    .showHistory(false));

            // Each row's listener captures its own DTO and model, so a check-in updates only that
            // row.
            for (final YKBeingChallengeDTO beingChallengeDTO : beingChallenges) {
                final YKChallengeItemOpenedModel_ challengeItemOpenedModel_ =
                        new YKChallengeItemOpenedModel_();
                models.add(challengeItemOpenedModel_
                        .context(this)
                        .beingChallengeDTO(beingChallengeDTO)
                        .onChechClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                challengeClock(beingChallengeDTO,challengeItemOpenedModel_,yueKangMainTitleModel_);
                            }
                        }));
            }
        }

        List<YKChallengeProjectDTO> challengeProjects = mBonusChallengeDTO.getChallengeProjects();
        if(challengeProjects!=null&&challengeProjects.size()>0){
            models.add(new YKChallengeItemTitleModel_()
                    .context(this)
                    .title("挑战项目"));
            // The seven-minute item sits between the project title and the project grid.
            models.add(new SevenMinuteItemModel_());
            List<EpoxyModel<?>> carouselModels = new ArrayList<>();
            for (final YKChallengeProjectDTO challengeProjectDTO : challengeProjects) {
                // A random id gives each carousel model a new identity on every rebuild, so Epoxy
                // treats these models as new items rather than as updates of earlier ones.
                carouselModels.add(new YKChallengeItemNotOpenModel_()
                        .context(this)
                        .id(UUID.randomUUID().toString())
                        .challengeProjectDTO(challengeProjectDTO)
                        .onDetailClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                QJAnalyticsUtils.recordEvent(YueKangMainActivity.this, "8022");
                                // The second argument is passed empty.
                                YKChallengePayActivity.lauchActivity(challengeProjectDTO.getProductItemId(), "");
                            }
                        }));
            }
            // The project models built above are laid out in two columns inside this one grid
            // model.
            models.add(new VerticalGridCarouselModel_().id(UUID.randomUUID().toString()).spanCount(2).models(carouselModels));
        }
        return models;
    }

    private void challengeClock(final YKBeingChallengeDTO beingChallengeDTO, final YKChallengeItemOpenedModel_ challengeItemOpenedModel_, final YueKangMainTitleModel_ yueKangMainTitleModel_){
        // The request sends this challenge's DTO with 0 as the second argument.
        mRxManager.add(vipServeService.challengeClock(beingChallengeDTO,0).subscribe(new ResponseSubscriber<YKChallengeClockResultDTO>() {
            @Override
            protected void responseOnNext(YKChallengeClockResultDTO o) {
                // A day number below 7 counts as a normal day, and the DTOs are updated in memory
                // without a reload. For example, dayNo 3 with 3 clocks becomes dayNo 4 with 4
                // clocks, and the page total rises by one.
                if(beingChallengeDTO.getDayNo()<7) {
                    ToastUtils.showShort("打卡成功，今日金额已放至打卡明细");
                    beingChallengeDTO.setDayNo(beingChallengeDTO.getDayNo() + 1);
                    beingChallengeDTO.setClocks(beingChallengeDTO.getClocks() + 1);
                    mBonusChallengeDTO.setClocks(mBonusChallengeDTO.getClocks() + 1);
                    // The title model holds the count as its own int, so the count is set again
                    // before the adapter is notified.
                    yueKangMainTitleModel_.count(mBonusChallengeDTO.getClocks());
                    adapter.notifyModelChanged(yueKangMainTitleModel_);
                }else{
                    // last day of the challenge: show the result and reload the list
                    YKChallengeResultDialog resultDialog = YKChallengeResultDialog.create(beingChallengeDTO,o);
                    // commitAllowingStateLoss lets the dialog be added even if the response
                    // arrives after the activity has saved its state, though the dialog is then
                    // not restored.
                    getSupportFragmentManager().beginTransaction()
                            .add(resultDialog, "YKChallengeResultDialog")
                            .commitAllowingStateLoss();
                    // The reload runs asynchronously, so the row update below still runs on the
                    // current model first.
                    mListPageHelper.onRefresh();
                }
                // isClock is set to 0 after either branch, and the row is rebound with the changed
                // DTO.
                beingChallengeDTO.setIsClock(0);
                challengeItemOpenedModel_.beingChallengeDTO(beingChallengeDTO);
                adapter.notifyModelChanged(challengeItemOpenedModel_);
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                // On failure nothing in memory changes, so the same row can be tapped again.
                ToastUtils.showShort("打卡失败");
            }
        }));
    }

    /**
     * The tooltip is created on the first question tap and cleared in onDestroy.
     */
    private Tooltip.TooltipView mQuestionTooltipView;
}
