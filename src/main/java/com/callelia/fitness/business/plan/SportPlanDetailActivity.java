/*
 * Shows a sport plan's detail page as a vertical list of Epoxy models, which a
 * SportPlanDetailPresenter fills through bindModel, bindVideoData and the other view methods. init
 * reads the launch extras, builds the list, wires the click and scroll listeners, creates the
 * presenter and calls loadData. loadData empties the adapter before asking the presenter to
 * rebuild the page. Taps on list items come back through notifyModelsChanged and header or
 * bottom-bar taps through onClick, while bus events arrive through the RxBusReact methods only
 * while the screen is resumed; most of these pass the work to the presenter. The static isRefresh
 * flag lets other code ask for a reload, which onResume or the refresh-data event then performs
 * once.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.plan.dto.MilestoneDto;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.models.SportPlanLevelModel_;
import com.callelia.fitness.business.plan.models.SportVideoModel_;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.TranslateAnimationHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.dialog.M7MilestoneDialog;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.dialog.UpgradeChallengeDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

/**
 * 运动计划详情
 */
public class SportPlanDetailActivity extends BaseActivity implements View.OnClickListener, AdapterNotifyListener {

    /**
     * 是否需要重新刷新页面和数据
     */
    public static boolean isRefresh;

    /**
     * Bus tags for the RxBusReact handlers below: the lottery tag reaches showShareLotteryDialog,
     * the refresh tag reaches refreshData and the share-info tag reaches refreshShareInfo.
     */
    public static final String RXBUS_EVENT_SHOW_SHARE_LOTTERY_DIALOG = "show_share_lottery_dialog";
    public static final String RXBUS_EVENT_REFRESH_DATA = "refresh_data";
    public static final String RXBUS_EVENT_REFRESH_SHAREINFO = "refresh_shareinfo";

    /**
     * Extra keys written by the launchActivity helpers and read by initPresenter and onNewIntent;
     * the checked stage code and checked day fall back to 0 when absent.
     */
    static final String BUNDLEKEY_PLANID = "planId";
    static final String BUNDLEKEY_TYPE = "type";
    static final String BUNDLEKEY_CHECKEDSTAGECODE = "checkedStageCode";
    static final String BUNDLEKEY_CHECKEDDAY = "checkedDay";


    /**
     * Header views: back, share icon, title, overflow menu, and the title background whose alpha
     * follows the scroll distance.
     */
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.view_header_shadow)
    View viewHeaderShadow;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Bottom bar: the start button whose look is set by changeTextStartStatus, the property and
     * upgrade-challenge buttons, and the event dot shown on the property button.
     */
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    @BindView(R.id.text_start)
    TextView textStart;
    @BindView(R.id.btn_jump_to_property)
    Button btnJumpToProperty;
    @BindView(R.id.btn_upgrade_challenge)
    ImageView btnUpgradeChallenge;
    @BindView(R.id.view_has_event)
    View viewHasEvent;


    /**
     * Cleared in onDestroy when set; the three tooltip fields below are removed together by
     * hideTip.
     */
    TranslateAnimationHelper mTranslateAnimationHelper;
    Tooltip.TooltipView mReceiveMoneyToolTip;
    Tooltip.TooltipView mViewAccountToolTip;
    Tooltip.TooltipView mShareToolTip;


    private SportPlanDetailPresenter sportPlanDetailPresenter;

    private CommonTipsDialog commonTipsDialog;

    /**
     * The single adapter for the whole page; loadData empties it before each reload, and the
     * presenter then appends models through bindModel and bindVideoData.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Adapter position of the current horizontal video row, refreshed by bindVideoData; 0 means no
     * row has been placed yet, and notifyModelsChanged reads the stage row at the position just
     * before this one.
     */
    private int videoListModelIndex;

    public static boolean hasReceivedMoney;
    public static boolean isShowStartDateTipDialog;
    public boolean hasShowFlowRateDialog = false;

    /**
     * Play time returned by the video player in onActivityResult and exposed through getPlayTimes;
     * 0 until a result arrives.
     */
    private long playTime;
    /**
     * Scroll distance in pixels, equal to 80dp, over which the title fades from transparent to
     * fully shown.
     */
    private int headerHeight = SizeUtils.dp2px(80);



    /**
     * Clears the refresh flag and stops bus delivery and presenter callbacks before the activity
     * closes, so late events don't reach a screen that is going away.
     */
    @Override
    public void finish() {
        isRefresh = false;
        RxBus.getDefault().unregister(this);
        sportPlanDetailPresenter.detachView();
        super.finish();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Bus events are delivered only while the screen is in the foreground; onResume registers
        // again.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RxBus.getDefault().register(this);
        // A reload requested while the screen was away runs once here; the flag is cleared first
        // so the refresh-data event does not repeat it.
        if (isRefresh) {
            isRefresh = false;
            loadData();
        }

        //是否显示分享的提示
        sportPlanDetailPresenter.showShareToolTip();

        // The presenter acts on the jump flag that m7ShareSuccessGotoLottery sets when a
        // share-click event arrives.
        sportPlanDetailPresenter.jumpToLotteryUI();
    }

    @Override
    protected void onDestroy() {
        // Repeats the cleanup done in finish, so the same teardown also runs when the activity is
        // destroyed without finish being called.
        if (mTranslateAnimationHelper != null) {
            mTranslateAnimationHelper.clear();
        }
        sportPlanDetailPresenter.detachView();
        isRefresh = false;
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_plan_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Swipe-back is switched off before the base init runs.
        setSwipeBackEnable(false);
        super.init(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no plan id, so no list, listeners or presenter are set up;
        // loadData's null check covers a later call in that state.
        if (extras == null) {
            return;
        }

        // The adapter and listeners must exist before loadData, because the presenter starts
        // binding models into the adapter during that call.
        initRecyclerView();
        setListener();
        initPresenter(extras);

        loadData();
    }



    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // Keeps up to 20 off-screen rows bound, so scrolling back to the horizontal rows does not
        // rebind them.
        recyclerView.setItemViewCacheSize(20);
    }

    private void setListener() {
        // Routes clicks from these six views to onClick.
        Utils.setRxViewClicks(this, titleLeft, titleRight, titleMore, btnJumpToProperty, btnUpgradeChallenge, layoutStart);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll offsets in pixels; it grows while scrolling down and
            // shrinks while scrolling back up.
            float totalY;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalY += dy;
                titleText.requestFocus();
                // 标题栏随滚动距离渐显
                titleText.setAlpha(totalY / headerHeight);
                viewTitleBg.setAlpha(titleText.getAlpha());
            }
        });
    }

    private void initPresenter(Bundle e) {
        // A missing type reads as 0.
        int type = e.getInt(BUNDLEKEY_TYPE);
        String planId = e.getString(BUNDLEKEY_PLANID);
        // The checked-day extra goes in as the first argument of setCheckedStageAndDay and the
        // stage code as the second.
        int stageIndex = e.getInt(BUNDLEKEY_CHECKEDDAY, 0);
        int stageCode = e.getInt(BUNDLEKEY_CHECKEDSTAGECODE, 0);

        sportPlanDetailPresenter = new SportPlanDetailPresenter(planId, type);
        // The presenter is attached before it gets the checked stage and before loadData, so its
        // view calls have a target.
        sportPlanDetailPresenter.attachView(this);
        sportPlanDetailPresenter.setCheckedStageAndDay(stageIndex, stageCode);
    }

    public void loadData() {
        if (sportPlanDetailPresenter != null) {
            // Clears every model so that the presenter's bind calls rebuild the list from scratch;
            // the title is hidden until scrolling reveals it again.
            adapter.removeAllModel();
            titleText.setAlpha(0f);
            sportPlanDetailPresenter.loadData();
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
        // The title starts hidden whenever it changes; the scroll listener fades it in.
        titleText.setAlpha(0f);
    }

    public void showTitleMore(boolean isShow) {
        titleMore.setVisibility(isShow ? View.VISIBLE: View.GONE);
    }

    /**
     * A null model is ignored, so the presenter can pass sections that may be absent.
     */
    public void bindModel(EpoxyModel<?> model) {
        if (model == null) {
            return;
        }
        adapter.addModel(model);
    }

    public void bindModel(List<EpoxyModel<?>> models) {
        if(models == null){
            return;
        }
        adapter.addModels(models);
    }

    /**
     * Wraps the video item models in one horizontal row. On the first call videoListModelIndex is
     * 0, so the row is appended; later calls replace the row found at the stored position. In both
     * cases the stored position is then read back from the adapter.
     */
    public void bindVideoData(List<EpoxyModel<?>> data, int showPosition) {
        HorizontalRecyclerViewModel_ viewModel = new HorizontalRecyclerViewModel_().enableDiffing(false);
        viewModel.spaceItemDecoration(new SpacesItemDecoration(4, 0, 6, 0, 9));
        // Cleared before the new data is set, so the row carries only this call's videos.
        viewModel.clear();
        viewModel.data(data);
        if (videoListModelIndex > 0) {
            // 用新的视频列表Model替换原有的Model
            EpoxyModel<?> old = adapter.getModel(videoListModelIndex);
            if (old != null && old instanceof HorizontalRecyclerViewModel_) {
                // The old row is hidden and the new row is inserted right after it, then the old
                // row is removed, which leaves the new row at the old position.
                old.hide();
                adapter.insertModelAfter(viewModel, old);
                adapter.removeModel(old);
            } else {
                // If the stored position holds another kind of model, the new row is appended at
                // the end instead.
                adapter.addModel(viewModel);
            }
        } else {
            adapter.addModel(viewModel);
        }

        videoListModelIndex = adapter.getModelPosition(viewModel);
        // Delayed by 500 ms so the new row has time to bind before it scrolls to showPosition.
        titleLeft.postDelayed(() -> viewModel.scrollToPosition(showPosition), 500);
    }

    /**
     * Works only while the share guide is still enabled. The tooltip is created once and reused,
     * and tapping it turns the guide off and removes it. When the share icon is hidden, any shown
     * tip is removed.
     */
    public void showShareToolTip() {
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_SPORT")) {
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
                return;
            }
            if (mShareToolTip == null)
                mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight, Tooltip.Gravity.BOTTOM, "分享就送优惠券", v -> {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_SPORT");
                    mShareToolTip.remove();
                });

            // Removing before showing keeps a single copy on screen, because onResume calls this
            // each time the screen returns.
            mShareToolTip.remove();

            mShareToolTip.show();
        }
    }

    /**
     * Removes every tooltip that has been created; fields that are still null are skipped.
     */
    private void hideTip() {
        if (mReceiveMoneyToolTip != null) {
            mReceiveMoneyToolTip.remove();
        }
        if (mViewAccountToolTip != null) {
            mViewAccountToolTip.remove();
        }

        if (mShareToolTip != null) {
            mShareToolTip.remove();
        }
    }

    /**
     * Returns the last play time stored by onActivityResult, or 0 before any result.
     */
    public long getPlayTimes() {
        return this.playTime;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * click事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_jump_to_property:
                // While the event dot is visible, the presenter is told the event was seen and the
                // dot is hidden, so this happens once until the dot shows again.
                if (viewHasEvent.getVisibility() == View.VISIBLE) {
                    sportPlanDetailPresenter.setEvent();
                    viewHasEvent.setVisibility(View.GONE);
                }
                CustomEventUtil.onEvent(this,"方案详情_挑战账户6_0");
                PropertyActivity.launchActivity(this, PropertyActivity.INDEX_ACCOUNT);
                break;
            case R.id.btn_upgrade_challenge:
                // Analytics events are recorded before the presenter handles the tap.
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be666");
                QJAnalyticsUtils.recordEvent(this, "6009");
                sportPlanDetailPresenter.clickStartChallenge();
                break;
            case R.id.layout_start:
                sportPlanDetailPresenter.clickStartSportClick();
                break;
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.title_more:
                // The popup offers one item; choosing it closes the popup and asks the presenter
                // to unsubscribe from the plan.
                MorePopWindow.getMorePopWindow(this, view, new String[]{"退订方案"}).setOnItemClickListener((view11, name, popWindow) -> {
                    popWindow.dismiss();
                    sportPlanDetailPresenter.unSubscription();
                });
                break;
            case R.id.title_right:
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be669");
                sportPlanDetailPresenter.sharePlan();
                break;
        }
    }


    /**
     * An enabled button gets the selector background and a disabled one a fixed pink colour; in
     * both cases the bar is made visible.
     */
    public void changeTextStartStatus(boolean isEnable, String text, int resId) {
        if (isEnable) {
            layoutStart.setBackgroundResource(R.drawable.button_red_rect_selector);
        } else {
            layoutStart.setBackgroundColor(Color.parseColor("#FEA6C4"));
        }
        // The icon goes on the left of the text; a resId of 0 shows no icon.
        textStart.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textStart.setText(text);
        layoutStart.setEnabled(isEnable);
        layoutStart.setVisibility(View.VISIBLE);
    }

    public void showBtnUpgradeChallenge(boolean isShow) {
        btnUpgradeChallenge.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 在Holder的onClick监听中，需要改变某一个Model的状态
     */
    @Override
    public void notifyModelsChanged(int position, EpoxyModel<?> model) {

        // case1：方案切换视频
        // case2：方案切换阶段
        if (model instanceof SportVideoModel_) {
            // Stays null unless the model at the stored position is a horizontal row.
            HorizontalRecyclerViewModel_ viewModel = null;

            if (adapter.getModel(videoListModelIndex) != null && adapter.getModel(videoListModelIndex) instanceof HorizontalRecyclerViewModel) {
                viewModel = (HorizontalRecyclerViewModel_) adapter.getModel(videoListModelIndex);
            }

            // The tapped video becomes the presenter's current video and updates the bottom view
            // before the holders refresh, so each video redraws against the new current one.
            SportVideoDto currentSport = ((SportVideoModel_) model).item();
            //设置当前视频
            sportPlanDetailPresenter.setCurrentSport(currentSport);

            sportPlanDetailPresenter.showBottomView(currentSport);

            //设置列表所有VIEW的正在方案UI显示
            if (viewModel != null) {
                List<? extends EpoxyModel<?>> videoListModels = viewModel.getData();
                if (videoListModels != null) {
                    for (EpoxyModel<?> model1 : videoListModels) {
                        if (model1 instanceof SportVideoModel_) {
                            ((SportVideoModel_) model1).refreshHolder();
                        }
                    }
                }
            }

            // Status 0 records the free-video event, 1 to 3 the paid-video event and 5 the
            // highlights event; any other status records nothing.
            switch (currentSport.getStatus()) {
                case 0 :
                    //播放免费视频
                    CustomEventUtil.onEvent(this,"方案详情_免费视频播放6_0");
                    break;
                case 1:
                case 2:
                case 3:
                    //播放付费视频
                    CustomEventUtil.onEvent(this,"方案详情_付费视频播放6_0");
                    break;
                case 5:
                    CustomEventUtil.onEvent(this,"方案详情_集锦播放6_0");
                    break;
            }

        } else if (model instanceof SportPlanLevelModel_) {
            //改变阶段状态之后，刷新正在方案UI显示
            PlanLevelDto currentStage = ((SportPlanLevelModel_) model).item();
            //设置当前阶段
            sportPlanDetailPresenter.setCurrentStage(currentStage);


            // The stage row is read from the position just before the video row, so the page must
            // place it directly above the video list; for example, a video row at 3 means the
            // stage row is at 2.
            HorizontalRecyclerViewModel_ planLevelModel = (HorizontalRecyclerViewModel_) adapter.getModel(videoListModelIndex - 1);
            List<? extends EpoxyModel<?>> planLevelModels = planLevelModel.getData();

            if (planLevelModels != null) {
                for (EpoxyModel<?> model1 : planLevelModels) {
                    if (model1 instanceof SportPlanLevelModel_) {
                        ((SportPlanLevelModel_) model1).refreshHolder();
                    }
                }
            }
        }
    }

    public void refreshShareIcon(int res) {
        titleRight.setImageResource(res);
        titleRight.setVisibility(View.VISIBLE);
    }


    /**
     * 分享完成之后显示分享奖励弹窗
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String tag, String content) {

        if (StringUtils.isEmpty(tag) || isFinishing()) {
            return;
        }
        // The payload arrives in the tag argument as a JSON object string.
        JSONObject jsonObject = JSON.parseObject(tag);

        // The gift branch takes precedence; any missing gift field is passed as an empty string.
        if (jsonObject.containsKey("giftTitle")) {
            //显示精美礼品对话框
            ShareAwardDialog.create(
                    jsonObject.containsKey("giftTitle") ? jsonObject.getString("giftTitle") : "",
                    jsonObject.containsKey("giftDesc") ? jsonObject.getString("giftDesc") : "",
                    jsonObject.containsKey("giftEmploy") ? jsonObject.getString("giftEmploy") : "",
                    jsonObject.containsKey("giftHighlightedDesc") ? jsonObject.getString("giftHighlightedDesc") : ""
            ).show(getSupportFragmentManager(), "ShareAwardDialog");

        } else if (jsonObject.containsKey("typeName")) {
            // An empty type name shows nothing, and a payload with neither key does nothing.
            String typeName = jsonObject.containsKey("typeName") ? jsonObject.getString("typeName") : "";
            if (StringUtils.isEmpty(typeName))
                return;

            // showCommonDialog passes its left text to setConfirmMsg and its right text to
            // setCancleMsg. So "我知道了" sits on confirm_btn and only dismisses, while "前往查看" sits on
            // cancle_btn and opens PropertyActivity on its coupon page.
            showCommonDialog(String.format("恭喜您，成功获得%s！", typeName), "我知道了", "前往查看", v -> {
                switch (v.getId()) {
                    case R.id.cancle_btn:
                        commonTipsDialog.dismiss();
                        PropertyActivity.launchActivity(SportPlanDetailActivity.this, PropertyActivity.INDEX_COUPON);
                        break;
                    case R.id.confirm_btn:
                        commonTipsDialog.dismiss();
                        break;
                }
            });
        }
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void dismissCommonTipsDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
        }
    }

    /**
     * A null milestone shows nothing. The main button opens the challenge when goNextStage is
     * above 0. Otherwise it records an event, sets isRefresh so the page reloads on return, and
     * opens the prize page. Closing reloads the page at once.
     */
    public void showMilestoneDialog(MilestoneDto milestoneDto) {
        if (milestoneDto != null) {
            M7MilestoneDialog milestoneDialog = new M7MilestoneDialog(this);
            milestoneDialog.setData(milestoneDto);
            milestoneDialog.setListener(v -> {
                milestoneDialog.dismiss();
                int gotoStageCode = milestoneDto.getGoNextStage();
                if (gotoStageCode > 0) {//继续挑战
                    sportPlanDetailPresenter.openChallenge(gotoStageCode);
                } else {//领奖
                    AppAnalytics.sharedInstance().recordEvent("5972a93b3ef8b03d48c58944");
                    isRefresh = true;
                    //跳到挑战奖励页面
                    AllPrizeChallengeActivity.launchActivity(v.getContext());
                }
            });
            milestoneDialog.setCloseListener(v -> {
                milestoneDialog.dismiss();
                loadData();
            });
            milestoneDialog.show();
            // The presenter is told about the milestone once the dialog is on screen.
            sportPlanDetailPresenter.sendMilestone();
        }
    }

    public void showUpgradeChallengeDialog(String msg) {
        UpgradeChallengeDialog.newInstance(this)
                .setConfirmListener(v -> {
                    AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be667");
                    // Confirming opens the challenge at the presenter's currently checked stage
                    // code.
                    sportPlanDetailPresenter.openChallenge(sportPlanDetailPresenter.getCheckedStageCode());
                })
                .setContent(msg)
                .show();
    }

    /**
     * One dialog is reused for the life of the screen. It is created on the first call, and every
     * call then overwrites its text, buttons and listener. Back cannot dismiss it and its close
     * button is hidden. A call made while it is showing updates it in place instead of showing it
     * a second time.
     */
    public void showCommonDialog(String tipcontent, String leftText, String rightText, View.OnClickListener listener) {
        if (commonTipsDialog == null) {
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, tipcontent, leftText, rightText, listener);
        }
        commonTipsDialog.setTipsContent(tipcontent);
        commonTipsDialog.setConfirmMsg(leftText);
        commonTipsDialog.setCancleMsg(rightText);
        commonTipsDialog.setListener(listener);
        commonTipsDialog.isHideCloseBtn(true);
        commonTipsDialog.setCancelable(false);
        if (!commonTipsDialog.isShowing()) {
            commonTipsDialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest extras.
        setIntent(intent);
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        int type = extras.getInt(BUNDLEKEY_TYPE);
        String planId = extras.getString(BUNDLEKEY_PLANID);

        if (sportPlanDetailPresenter != null) {
            // Reloads only for a different plan; the same plan id keeps the current page, and the
            // stage and day extras are not read here.
            if (!planId.equals(sportPlanDetailPresenter.getPlanId())) {
                sportPlanDetailPresenter.initPlan(planId, type);
                loadData();
            }
        }
    }


    /**
     * Types 7 and 8 go to the lesson-detail route, with the plan id also passed as lessonId; every
     * other type opens this screen.
     */
    public static void launchActivity(Context context, String planId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putInt(BUNDLEKEY_TYPE, type);

        if (type == 7 || type == 8) {
            bundle.putString("lessonId", planId);
            QJRouter.launch("/plan/training/lessonDetail", bundle);
        } else {
            Utils.jumpUI(context, SportPlanDetailActivity.class, bundle);
        }
    }

    /**
     * Opens this screen as type 1 with a stage and a day already checked.
     */
    public static void launchActivity(Context context, String planId, int checkedStageCode, int checkedDay) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putInt(BUNDLEKEY_CHECKEDSTAGECODE, checkedStageCode);
        bundle.putInt(BUNDLEKEY_CHECKEDDAY, checkedDay);
        bundle.putInt(BUNDLEKEY_TYPE, 1);
        Utils.jumpUI(context, SportPlanDetailActivity.class, bundle);
    }

    @RxBusReact(clazz = String.class, tag = "CLICK_SHARE")
    public void m7ShareSuccessGotoLottery(String tag, String content) {
        // Marks that the lottery page should open; onResume passes this to the presenter through
        // jumpToLotteryUI.
        sportPlanDetailPresenter.setJumpToLotteryUI(true);
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_SHOW_SHARE_LOTTERY_DIALOG)
    public void showShareLotteryDialog(boolean isConfirmed, String tag) {
        // Passes the event to the presenter with a null argument.
        sportPlanDetailPresenter.showShareLotteryDialog(null);
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_REFRESH_DATA)
    public void refreshData(boolean isConfirmed, String tag) {
        // Reloads only when a refresh was requested, and clears the flag first so onResume does
        // not reload again.
        if (isRefresh) {
            isRefresh = false;
            loadData();
        }
    }

    @RxBusReact(clazz = ShareInfoDto.class, tag = RXBUS_EVENT_REFRESH_SHAREINFO)
    public void refreshShareInfo(ShareInfoDto shareInfoDto, String tag) {
        // Hands the new share info to the presenter.
        sportPlanDetailPresenter.setShareInfo(shareInfoDto);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (RESULT_OK != resultCode) {
            return;
        }

        // Only the video player's result is handled; the play time (0 if the extra is missing) is
        // stored before sportFinish, so getPlayTimes already returns it when that call runs.
        if(SportVideoPlayActivity.REQUEST_CODE == requestCode){
            playTime = data.getLongExtra("playTime", 0);
            sportPlanDetailPresenter.sportFinish();
        }


    }


}
