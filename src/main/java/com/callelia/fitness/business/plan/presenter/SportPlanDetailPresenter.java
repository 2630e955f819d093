/*
 * Presenter for a training-plan detail screen. It loads the plan from thinService and keeps it in
 * planDetail. bindData then turns it into Epoxy models for the activity and picks the bottom
 * button's label and action. The one-shot fields checkedDay, checkedStageCode and
 * checkedPlanLevelDto, plus the static per-plan maps currentStageMap and currentDayMap, carry the
 * chosen stage and day between reloads. Calls must follow this order: constructor, attachView
 * (injects services and registers the observer), then loadData. playVideo runs
 * getChallengeStartTime to build and cache the finish parameters, and sportFinish later computes
 * time and calories and either opens the finish screen or submits the data with a local backup
 * record. The static methods run the reward-receiving and sharing dialogs for any Activity.
 */
package com.callelia.fitness.business.plan.presenter;

import android.app.Activity;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.business.plan.SportFinishActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.plan.SportVideoPlayActivity;
import com.callelia.fitness.business.plan.dto.BonusItemDto;
import com.callelia.fitness.business.plan.dto.DialogTextDto;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.models.PaidPlanExpireDateModel_;
import com.callelia.fitness.business.plan.models.PlanAuthorInfoModel_;
import com.callelia.fitness.business.plan.models.PlanDetailCommentModel_;
import com.callelia.fitness.business.plan.models.SportPlanAwardModel_;
import com.callelia.fitness.business.plan.models.SportPlanDownLoadModel_;
import com.callelia.fitness.business.plan.models.SportPlanEffectModel_;
import com.callelia.fitness.business.plan.models.SportPlanHeaderModel_;
import com.callelia.fitness.business.plan.models.SportPlanLevelModel_;
import com.callelia.fitness.business.plan.models.SportVideoModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.M7ExerciseFinishDialog;
import com.callelia.fitness.qingplus.widget.dialog.M7MoneyAndShareDialog;
import com.callelia.fitness.qingplus.widget.dialog.PlanFinishWatchingVideoDialog;
import com.callelia.fitness.qingplus.widget.dialog.UpgradeChallengeDialog;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 训练方案详情
 */

public class SportPlanDetailPresenter implements BasePresenter<SportPlanDetailActivity>, ClassObserver {

    /**
     * Values that showBottomView stores in startClickType and that clickStartSportClick dispatches
     * on; the default 0 matches none of them, so a click before showBottomView has run does
     * nothing.
     */
    public static final class ClickType {
        /**
         * 方案未订阅，点击【添加方案】进行订阅
         */
        public static final int SUBSCRIBE = 1;
        /**
         * 点击【开始运动】立即运动
         */
        public static final int START_EXERCISING = 2;
        /**
         * 点击【开启挑战】弹出挑战弹层
         */
        public static final int OPEN_CHALLENGE = 3;
        /**
         * 点击后进行支付
         */
        public static final int PAID_SUBSCRIBE = 4;
    }

    // ===========================================Field=======================================================
    // 临时保留值
    private int checkedDay;
    /**
     * One-shot stage override: getStageModel reads it and then resets it to 0, and 0 means use the
     * server's stage. The neighbouring checkedDay works the same way but is reset by bindData.
     */
    private int checkedStageCode;
    /**
     * Stage currently shown. getStageModel and setCurrentStage set it; it is cleared after a
     * successful paid submission or a non-challenge finish. While it is null, getCheckedStageCode
     * and buildPostParamDto fall back to other stage values.
     */
    private PlanLevelDto checkedPlanLevelDto;

    /**
     * Both services are injected in attachView, so every request method needs attachView to have
     * run first.
     */
    @Inject
    ThinService thinService;
    @Inject
    EventService eventService;

    /**
     * Null until attachView; detachView leaves it set, so isViewNull is true only before the first
     * attach.
     */
    private SportPlanDetailActivity view;
    /**
     * Set by setCurrentSport for the video whose day matches the selected day; playVideo and
     * buildPostParamDto read it.
     */
    private SportVideoDto currentSport;
    private UserModel userModel;
    /**
     * Finish parameters built in getChallengeStartTime and also saved under "submitParams" in the
     * application store, so sportFinish can restore them when this field is null.
     */
    private SportFinishPostParamDto paramDto;
    /**
     * Start time text put into paramDto: either the local clock or the server's challenge start
     * time.
     */
    private String startTime;
    private String planId;//方案ID
    /**
     * Starts as the constructor argument; every successful load overwrites it with the server's
     * type.
     */
    private int type;//方案类型，2 为付费
    /**
     * Calories from the last sportFinish; jumpToLotteryUI uses 1.0 instead when this is 0 or less.
     */
    private int calorie;
    private IMainDao mainDao;
    /**
     * Collects every request subscription so that detachView can clear them together.
     */
    private RxManager mRxManager = new RxManager();
    /**
     * Null until the first successful load. Most public entry points check for null, but
     * showBottomView, buildPostParamDto and getCheckedStageCode expect it loaded.
     */
    private SportPlanDetailDto planDetail;
    private int startClickType;
    /**
     * Set by onDataUpdate; bindData acts on it by calling clickStartChallenge, which resets it.
     */
    private boolean showUpgradeChallengeDialog;//订阅后是否直接弹出 【开启挑战】 挑战
    private boolean isJumpToLotteryUI;//是否跳转至抽奖

    // 每个训练方案当前阶段
    public static Map<String, Integer> currentStageMap = new HashMap<>();

    // 每个训练方案当前天数
    public static Map<String, Integer> currentDayMap = new HashMap<>();

    // ===========================================Init========================================================
    public SportPlanDetailPresenter(String planId, int type) {
        // The DAO and userModel are captured once here; sportFinish fetches the user again if
        // userModel is null.
        mainDao = ApplicationEx.getInstance().getUserDaoHelper().getMainDao();
        initPlan(planId, type);
        userModel = ApplicationEx.getInstance().getCurrentUser();
    }

    // ===========================================Override====================================================
    @Override
    public void attachView(SportPlanDetailActivity view) {
        this.view = view;
        // Injection must come before any thinService or eventService call, starting with loadData.
        this.view.getActivityComponent().inject(this);
        // Registers for onDataUpdate, which is how a request to open the challenge dialog arrives.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void detachView() {
        // Only the day entry is dropped; the stage entry for this planId stays in currentStageMap.
        currentDayMap.remove(planId);
        mRxManager.clear();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public boolean isViewNull() {
        return view == null;
    }

    // ===========================================Init========================================================

    /**
     * 设置初始化选中的阶段和天数
     *
     * @param checkedDay       选中的天数
     * @param checkedStageCode 选中的阶段
     */
    public void setCheckedStageAndDay(int checkedDay, int checkedStageCode) {
        // Both values are one-shot: getStageModel consumes the stage and bindData consumes the
        // day. bindData sets both to 0 first when the plan is in a challenge (isChallenge 0) or is
        // paid (type 2).
        this.checkedDay = checkedDay;
        this.checkedStageCode = checkedStageCode;
    }

    /**
     * 初始化方案信息
     *
     * @param planId 方案ID
     * @param type   方案类型
     */
    public void initPlan(String planId, int type) {
        // Called from the constructor; the server's type replaces type after each load.
        this.planId = planId;
        this.type = type;
    }

    public String getPlanId() {
        return planId;
    }


    // ===========================================Function=======================================================

    /**
     * 数据加载
     */
    public void loadData() {
        // The progress dialog is dismissed in the subscriber's success or error callback.
        view.showProgressDialog();
        String id = ApplicationEx.getInstance().getServerId();
        mRxManager.add(thinService.getSportPlanDetail(id, planId)
                .subscribe(getResponseSubscriber()));
    }

    private ResponseSubscriber<SportPlanDetailDto> getResponseSubscriber() {
        return new ResponseSubscriber<SportPlanDetailDto>() {
            @Override
            protected void responseOnNext(SportPlanDetailDto response) {
                // If no view is attached, the response is dropped and planDetail is not updated.
                if (isViewNull()) {
                    return;
                }

                view.dismissProgressDialog();
                // Static flag shared with the activity and cleared on every successful load;
                // submissions and share dialogs set or clear it elsewhere.
                SportPlanDetailActivity.isRefresh = false;
                planDetail = response;
                type = planDetail.getType();
                // For a paid plan that is not in progress, the local paid records for this plan are
                // cleared on every fresh load. This happens before getHeaderModel counts pending
                // uploads.
                if (type == 2 && planDetail.getIsExercise() != 0) {
                    mainDao.deletePaidPlanRecordByPlanId(planId);//强制清除数据
                }

                // 弹出 【重新启动 / 放弃挑战】弹层
                showRecoverOrFinishChallengeDialog();

                bindData();
            }

            @Override
            protected void responseOnError(int code, String reason) {
                // On failure only the dialog closes; planDetail keeps the previous response, or
                // null on the first load.
                view.dismissProgressDialog();
            }
        };
    }

    /**
     * 【取消订阅】
     */
    public void unSubscription() {
        // The unsubscribe API takes a list, so the single plan id is wrapped.
        List<String> planIds = new ArrayList<>();
        planIds.add(planId);

        view.showProgressDialog();
        mRxManager.add(thinService.unSubscribePlan(ApplicationEx.getInstance().getServerId(), planIds).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                ToastUtil.show(response);

                // Reloads the screen, then posts plan-unsubscribed and refresh events under the
                // two tags for subscribers elsewhere.
                view.loadData();
                RxBus.getDefault().post(planId, "TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            }

            @Override
            protected void responseOnError(int code, String reason) {
                view.dismissProgressDialog();
                ToastUtil.show(reason);
            }
        }));
    }

    /**
     * 【重新启动/放弃挑战】
     */
    private void showRecoverOrFinishChallengeDialog() {
        // The suspend text takes priority: if both texts are present only the suspend dialog
        // appears. Its confirm button opens the buy page and its cancel button ends the challenge
        // and reloads. In the recover dialog, confirm resumes the plan and cancel ends the
        // challenge and opens the challenge list.
        if (planDetail == null) {
            return;
        }

        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null) {
            return;
        }

        final String challengeSuspend = dialogTextDto.getChallengeSuspend();
        if (!StringUtils.isEmpty(challengeSuspend)) {
            view.showCommonDialog(challengeSuspend, "马上充值", "放弃挑战", view1 -> {
                // The dialog is dismissed before the switch, so it closes whichever button was
                // pressed.
                view.dismissCommonTipsDialog();
                switch (view1.getId()) {
                    case R.id.confirm_btn:  // [马上充值]
                        WebViewActivity.launchActivity(view, planDetail.getBuyUrl());
                        break;
                    case R.id.cancle_btn:  // [放弃挑战]
                        finishchallenge(true);
                        break;
                }
            });
            // Returning here keeps the recover dialog from stacking on top of the suspend dialog.
            return;
        }

        final String challengeRecover = dialogTextDto.getChallengeRecover();
        if (!StringUtils.isEmpty(challengeRecover)) {
            view.showCommonDialog(challengeRecover, "继续当前方案", "开启新挑战", view1 -> {
                view.dismissCommonTipsDialog();
                switch (view1.getId()) {
                    case R.id.confirm_btn:  // [继续当前方案]
                        recoverchallenge();
                        break;
                    case R.id.cancle_btn:  // [开启新挑战]
                        finishchallenge(false);
                        break;
                }
            });
        }
    }

    /**
     * 【继续当前方案】 || 【重新启动】
     */
    private void recoverchallenge() {
        // On success the page reloads; on failure only the reason is shown and the state stays
        // unchanged.
        mRxManager.add(thinService.recoverchallenge(planId, ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        view.loadData();
                    }

                    @Override
                    protected void responseOnError(int code, String reason) {
                        ToastUtil.show(reason);
                    }
                }));
    }

    /**
     * 【放弃挑战】
     */
    private void finishchallenge(boolean isRefresh) {
        mRxManager.add(thinService.finishchallenge(planId, ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                        // true reloads this page (suspend dialog); false leaves for
                        // AllPrizeChallengeActivity (start a new challenge).
                        if (isRefresh) {
                            view.loadData();
                        } else {
                            AllPrizeChallengeActivity.launchActivity(view);
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String reason) {
                        ToastUtil.show(reason);
                    }
                }));
    }

    public void setEvent() {
        // The request result is ignored. It uses the user captured at construction, not the app's
        // current server id.
        mRxManager.add(thinService.setEvent(0, userModel.getServerId()).subscribe());
    }

    /**
     * 分享提示显示
     */
    public void showShareToolTip() {
        if (planDetail == null) {
            return;
        }

        // The animated share icon and tooltip appear only when the share info has a non-empty
        // callback URL; otherwise the plain icon is shown.
        if (planDetail.getShareInfoDto() != null && !StringUtils.isEmpty(planDetail.getShareInfoDto().getCallbackUrl())) {
            view.refreshShareIcon(R.mipmap.common_ic_sharegif);
            view.showShareToolTip();
        } else {
            view.refreshShareIcon(R.mipmap.common_nav_icn_share);
        }
    }


    /**
     * 数据绑定
     */
    private void bindData() {
        // isChallenge 0 means the plan is in a challenge. In that case, or for a paid plan, any
        // preset stage or day is discarded and the server's values are used.
        if (planDetail.getIsChallenge() == 0 || planDetail.getType() == 2) {
            setCheckedStageAndDay(0, 0);
        }

        String buyUrl = planDetail.getBuyUrl();
        if (!StringUtils.isEmpty(buyUrl)) {
            // Adds the detail marker with the right separator, e.g. "/buy" becomes
            // "/buy?isFromDetail=0" and "/buy?a=1" becomes "/buy?a=1&isFromDetail=0". The result
            // is written back, so later readers of getBuyUrl get the marked URL.
            buyUrl = buyUrl + (buyUrl.contains("?") ? "&" : "?") + "isFromDetail=0";
            planDetail.setBuyUrl(buyUrl);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("flag", planDetail.getSchemeNumber()); //方案编号
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e4", params);

        showShareToolTip();

        view.setTitle(planDetail.getName()); //方案名称

        // When exercising (isExercise 0), the order is recorded as updated for this plan.
        // Otherwise a paid plan with hasHandlingOrder 0, or an order already recorded as updated,
        // goes to the order-process screen and finishes this one. Example: type 2, isExercise 1,
        // hasHandlingOrder 0 redirects, and no models are bound.
        if (planDetail.getIsExercise() == 0) {
            M7OrderProcessActivity.setOrderUpdateSuccess(planId);
        } else if (2 == planDetail.getType()
                && (planDetail.getHasHandlingOrder() == 0 || M7OrderProcessActivity.isOrderUpdateSuccess(planId))) {
            M7OrderProcessActivity.launchActivity(view, planDetail.getOrderNo(), planId);
            view.finish();
            return;
        }

        // Play method 3 shows the menu when subscribed (0) and not exercising (1). Other plans
        // show it when subscribed, not in a challenge and not paid.
        if (3 == planDetail.getPlayMethod()) {
            view.showTitleMore(planDetail.getSubscribed() == 0 && 1 == planDetail.getIsExercise());
        } else {
            view.showTitleMore(planDetail.getSubscribed() == 0 && planDetail.getIsChallenge() != 0 && type != 2);
        }

        view.bindModel(getHeaderModel());
        // The stage model must be built before the video models: getStageModel sets
        // checkedPlanLevelDto and currentStageMap, which getVideoModels and showBottomView read.
        view.bindModel(getStageModel());

        // A positive checkedDay wins over the server's current day. It is reset only after
        // getVideoModels has also used it, so later reloads follow the server.
        int selectDay = checkedDay > 0 ? checkedDay : planDetail.getCurrentDay();
        view.bindVideoData(getVideoModels(), selectDay);
        checkedDay = 0;

        view.bindModel(getSportPlanDownLoadModel()); //方案下载
        view.bindModel(getAwardModel()); //奖励
        view.bindModel(getExpireDateModel()); //收费方案，到期时间
        view.bindModel(getAuthorModel()); //简介作者
        view.bindModel(getCommentModel()); //评论

        // The plan's thin list goes through the shared model parser with source 6.
        view.bindModel(ModelCenterHelper.parseData(planDetail.getThinList(), new ModelCenterHelper.Params().setModelFrom(6)));

        //显示引导页
        if (!StringUtils.isEmpty(planDetail.getGuidePageUrl())) {
            // The guide page gets the same isFromDetail suffix and opens on every bind while the
            // server keeps sending its URL.
            String url = planDetail.getGuidePageUrl();
            url = url + (url.contains("?") ? "&" : "?") + "isFromDetail=0";
            WebViewActivity.launchActivity(view, url);
        }

        // Opens the challenge flow requested through onDataUpdate; clickStartChallenge clears the
        // flag.
        if (showUpgradeChallengeDialog) {
            clickStartChallenge();
        }

        showRenewalFeeDialog();//显示续费提示

        // The start-date tip runs after the renewal tip and only once after openChallenge
        // succeeds.
        showStartDateTipDialog(); //开启挑战后弹出开始日期提示（判断isShowStartDateTipDialog）

        //达成里程碑展示弹框
        view.showMilestoneDialog(planDetail.getMilestoneDialog());
    }

    /**
     * 显示底部文字
     */
    public void showBottomView(SportVideoDto sportVideoDto) {
        // Label and action by case: paid plans offer the bonus challenge (OPEN_CHALLENGE) until
        // exercising, then today or day N (START_EXERCISING). Play method 3 offers the buy text
        // (PAID_SUBSCRIBE) until exercising. Other plans offer to add the plan (SUBSCRIBE) until
        // subscribed. Example: a free subscribed plan with server day 3 and selected day 5 shows
        // "开始第5天运动" with START_EXERCISING.
        startClickType = ClickType.START_EXERCISING;
        boolean isPaidPlan = 2 == planDetail.getType(); //收费方案
        // Today means the stage stored for this plan equals the server stage and the item's day
        // equals the server's current day. A missing map entry counts as stage 0, which never
        // matches a 1-based stage.
        boolean isSelectedToday = (currentStageMap.containsKey(planId) ? currentStageMap.get(planId) : 0) == planDetail.getStageCode()//现在的阶段=服务端的阶段
                && planDetail.getCurrentDay() == sportVideoDto.getDay();//选中天数=服务端的天数
        boolean isSubscribed = planDetail.getSubscribed() == 0;//是否订阅
        boolean sportIsStart = planDetail.getIsExercise() == 0;//正在运动

        String buttonText;//底部按钮文字
        boolean isShowBtnUpgradeChallenge = false;//底部挑战按钮
        if (isPaidPlan) {
            buttonText = sportIsStart == false ? "开启奖金挑战" : isSelectedToday ? "开始今日挑战" : "开始第" + sportVideoDto.getDay() + "天挑战";
            startClickType = sportIsStart ? ClickType.START_EXERCISING : ClickType.OPEN_CHALLENGE;
        } else if (3 == planDetail.getPlayMethod()) {
            buttonText = sportIsStart ? isSelectedToday ? "开始今日运动" : "开始第" + sportVideoDto.getDay() + "天运动" : planDetail.getBuyBtnText();
            startClickType = sportIsStart ? ClickType.START_EXERCISING : ClickType.PAID_SUBSCRIBE;
        } else {
            buttonText = isSubscribed == false ? "添加方案 开始运动" : isSelectedToday ? "开始今日运动" : "开始第" + sportVideoDto.getDay() + "天运动";
            startClickType = isSubscribed ? ClickType.START_EXERCISING : ClickType.SUBSCRIBE; //开始训练或者订阅
            // The challenge button appears only for plans of the third branch that are subscribed
            // and not in a challenge; the supportChallenge check below can still hide it.
            isShowBtnUpgradeChallenge = isSubscribed && planDetail.getIsChallenge() != 0; //已订阅且未在挑战，显示
        }
        // Checked after the branches, so a plan without challenge support never shows the
        // challenge button.
        if (1 == planDetail.getSupportChallenge()) {//0 支持挑战 1 不支持挑战
            isShowBtnUpgradeChallenge = false;
        }

        //判断启用/锁定状态
        boolean enable = true;//是否可点击
        int drawableRes = R.mipmap.slim_detail_ic_btn_lock;
        // A status-4 video disables the button. A stage marked not open while subscribed also
        // disables it and, being checked second, sets the final label.
        if (4 == sportVideoDto.getStatus()) {
            buttonText = "未开启";//改变底部按钮的状态
            enable = false;
        }
        if (checkedPlanLevelDto != null && isSubscribed && checkedPlanLevelDto.getIsOpen() != 0) {
            buttonText = "阶段未开启";
            enable = false;
        }

        // Disabled buttons keep the lock icon. When enabled, START_EXERCISING gets the play icon,
        // PAID_SUBSCRIBE keeps the lock, and SUBSCRIBE or OPEN_CHALLENGE get none (0).
        if (enable) {
            if (startClickType == ClickType.START_EXERCISING) {
                drawableRes = R.mipmap.slim_detail_ic_btn_play;
            } else if (startClickType == ClickType.PAID_SUBSCRIBE) {
                // 支付时保留锁定图标
            } else {
                drawableRes = 0;
            }
        }


        view.showBtnUpgradeChallenge(isShowBtnUpgradeChallenge);
        view.changeTextStartStatus(enable, buttonText, drawableRes);
    }

    //=========================================点击处理 Start========================================
    public void clickStartSportClick() {
        // Acts on the startClickType from the latest showBottomView call.
        switch (startClickType) {
            case ClickType.PAID_SUBSCRIBE:
                AppAnalytics.sharedInstance().recordEvent("5972a96c3ef8b03d48c5894d");
                buyPaidSubscribePlan();
                break;
            case ClickType.OPEN_CHALLENGE:
                //显示【开启挑战】对话框
                AppAnalytics.sharedInstance().recordEvent("5972a9663ef8b03d48c58947");
                clickStartChallenge();
                break;
            case ClickType.START_EXERCISING:
                playVideo();
                break;
            case ClickType.SUBSCRIBE:
                subscribPlan();
                break;
        }
    }

    /**
     * Also reached from the renewal dialog's confirm button.
     */
    private void buyPaidSubscribePlan() {
        //购买付费订阅方案
        M7PayActivity.launchActivity(view, planDetail.getItemId(),
                planDetail.getProductId(), "", "0", false);
    }

    /**
     * 1.播放视频
     * 2.统计训练时间
     */
    private void playVideo() {
        // currentSport is null when no video matched the selected day, and then nothing starts.
        SportVideoDto sportVideoDto = getCurrentSport();
        if (sportVideoDto == null)
            return;

        QJAnalyticsUtils.recordEvent(view, sportVideoDto.getName());

        // Must run before the player opens so that paramDto and the "submitParams" cache exist
        // when sportFinish runs after playback.
        getChallengeStartTime();//开始训练拿到挑战开始时间

        if (planDetail.getIsChallenge() == 0) {
            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be668");
        } else {
            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be665");
        }


        // Stage from the per-plan map, 0 if none was recorded. The same value goes to the player
        // and to the startscheme report.
        int stageCode = currentStageMap.containsKey(planId) ? currentStageMap.get(planId) : 0;
        SportVideoPlayActivity.launchActivity(view, sportVideoDto, planId, stageCode, planDetail.getAirPlayRemark());

        // The start report's outcome is ignored; both callbacks are empty.
        mRxManager.add(eventService.startscheme(ApplicationEx.getInstance().getServerId(),
                planDetail.getSchemeNumber(), stageCode, sportVideoDto.getDay()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {
                    }

                    @Override
                    protected void responseOnError(int code, String reason) {
                    }
                })
        );
    }


    /**
     * 显示续费提示
     */
    private void showRenewalFeeDialog() {
        if (planDetail == null) {
            return;
        }

        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null) {
            return;
        }

        // Renewal is offered only for play method 3 and only when the server sent renewal text.
        if (planDetail.getPlayMethod() == 3 && !StringUtils.isEmpty(dialogTextDto.getSubRenew())) {
            UpgradeChallengeDialog.newInstance(view)
                    .setContent(dialogTextDto.getSubRenew())
                    .setConfirmMsg("我要续费")
                    .setCancleMsg("容朕想想")
                    .setHeaderImgRes(R.mipmap.slim_detail_bg_money_continue)
                    .setConfirmListener(view -> {
                        AppAnalytics.sharedInstance().recordEvent("595236f93ef8b0154c9b7b8b");
                        buyPaidSubscribePlan();
                    }).show();
        }
    }

    /**
     * 【开启挑战】底部suspendView【开启挑战】
     */
    public void clickStartChallenge() {
        // Cleared before the guards, so a pending request from onDataUpdate is used up even when
        // no dialog follows.
        showUpgradeChallengeDialog = false;
        if (planDetail == null || planDetail.getSupportChallenge() == 1) {//0 支持挑战 1 不支持挑战
            return;
        }

        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null) {
            return;
        }

        // With isChallenger 0 and no cannot-buy text, the explanation dialog opens if its text is
        // non-empty. With isChallenger non-zero and buying allowed, the buy page opens if its URL
        // is set. When buying is not allowed, a one-button dialog shows the reason.
        boolean isNonMember = planDetail.getIsChallenger() == 0;
        boolean canBuy = StringUtils.isEmpty(dialogTextDto.getCannotBuy());//没有不可购买提示

        if (isNonMember && canBuy) { // 弹出【开启挑战】弹层
            if (!StringUtils.isEmpty(dialogTextDto.getChallengeExplain())) {
                view.showUpgradeChallengeDialog(dialogTextDto.getChallengeExplain()); //显示【开启挑战】弹窗
            }
        } else {
            if (canBuy) { //跳转web购买
                if (!StringUtils.isEmpty(planDetail.getBuyUrl())) {
                    WebViewActivity.launchActivity(view, planDetail.getBuyUrl());
                }
            } else { //显示不可购买弹窗
                view.showCommonDialog(dialogTextDto.getCannotBuy(), "好的", null, v -> view.dismissCommonTipsDialog());
            }

        }
    }

    /**
     * The parameter hides the type field and is passed to startchallenge as is.
     */
    public void openChallenge(int type) {
        view.showProgressDialog();

        mRxManager.add(thinService.startchallenge(planId, type, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                ToastUtil.show("成功开启挑战");
                // Makes the next bindData, after this reload, show the start-date tip once.
                SportPlanDetailActivity.isShowStartDateTipDialog = true;
                view.loadData();
            }

            @Override
            protected void responseOnError(int code, String reason) {
                view.dismissProgressDialog();
                // Empty error reasons are not shown.
                if (!StringUtils.isEmpty(reason)) {
                    ToastUtil.show(reason);
                }
            }
        }));
    }

    /**
     * 【开启挑战后弹出开始日期提示】
     */
    private void showStartDateTipDialog() {
        // The flag clears only when a start date exists; otherwise it stays set for a later bind.
        // Both buttons just close the dialog.
        if (SportPlanDetailActivity.isShowStartDateTipDialog && !StringUtils.isEmpty(planDetail.getStartDate())) {
            SportPlanDetailActivity.isShowStartDateTipDialog = false;

            view.showCommonDialog(planDetail.getStartDate(), "我知道了", null, view1 -> {
                switch (view1.getId()) {
                    case R.id.cancle_btn:
                        view.dismissCommonTipsDialog();
                        break;
                    case R.id.confirm_btn:
                        view.dismissCommonTipsDialog();
                        break;
                }
            });
        }
    }

    //=========================================点击处理 End==========================================

    //===================================【Model Start】================================================

    /**
     * 【获取方案头部Model】
     */
    private EpoxyModel<?> getHeaderModel() {
        // While exercising, the pending count is local unsubmitted records plus server receive
        // entries, e.g. 2 local and 3 server entries show 5. Otherwise local paid records are
        // deleted and the receive list is nulled, so the upload screen receives null.
        int alreadyUploadNum = 0; //待上传数量

        if (planDetail.getIsExercise() == 0) {
            List<HttpRecordModel> httpRecordModels = mainDao.getHttpRecordModelsByPlanId(planId);
            int httpCount = Utils.isListEmpty(httpRecordModels) ? 0 : httpRecordModels.size();//本地未提交的记录数量
            int recordNum = Utils.isListEmpty(planDetail.getReceiveAmountDto()) ? 0 : planDetail.getReceiveAmountDto().size();
            alreadyUploadNum = httpCount + recordNum;
        } else {
            mainDao.deletePaidPlanRecordByPlanId(planId);//强制清除数据
            planDetail.setReceiveAmountDto(null);
        }

        // Here && binds tighter than ||: the flag is true when in a challenge, or when exercising
        // with a paid plan or play method 3.
        return new SportPlanHeaderModel_()
                .isChallenge(planDetail.getIsChallenge() == 0 || planDetail.getIsExercise() == 0 && (type == 2 || 3 == planDetail.getPlayMethod()))
                .uploadClickListener(view -> M7HttpActivity.launchActivity(view.getContext(), planDetail.getReceiveAmountDto(), planDetail.getExerciseType(), planId))
                .bgUrl(planDetail.getPic()) //图片url
                .name(planDetail.getName()) //标题
                .subName(planDetail.getDesc()) // 描述
                .highlights(planDetail.getHighlights()) //亮点
                .toBeUploadNum(alreadyUploadNum);
    }

    /**
     * 【获取阶段Model 】
     */
    private EpoxyModel<?> getStageModel() {
        // A positive one-shot checkedStageCode wins over the server stage and is then reset.
        int stageCode = checkedStageCode > 0 ? checkedStageCode : planDetail.getStageCode();
        checkedStageCode = 0;

        List<PlanLevelDto> data = planDetail.getStageInfoList();
        List<EpoxyModel<?>> modelList = new ArrayList<>();

        if (!Utils.isListEmpty(data)) {//不为空
            // Each stage button gets an equal share of the screen width by integer division, e.g.
            // 1080 / 3 = 360.
            int width = ScreenUtils.getScreenWidth() / data.size();//计算出阶段按钮的宽度

            //在阶段没点击过的时候，应该显示服务端的stageCode
            if (checkedPlanLevelDto != null) {
                // Stage codes are 1-based list positions (code 1 is index 0). A stage chosen
                // earlier keeps its code but is replaced by the matching entry from the fresh
                // list.
                checkedPlanLevelDto = data.get(checkedPlanLevelDto.getStageCode() - 1);
            } else {
                checkedPlanLevelDto = data.get(stageCode - 1);//重新赋值
            }

            for (PlanLevelDto item : data) {
                modelList.add(new SportPlanLevelModel_()
                        .item(item)
                        .isChallenge(planDetail.getIsChallenge() == 0)//是否是挑战
                        .planId(planId)
                        .width(width)
                        .adapterNotifyListener(view)); //阶段点击事件
            }
            // Records the shown stage so that showBottomView and playVideo use it.
            currentStageMap.put(planId, checkedPlanLevelDto.getStageCode());
        }

        if (Utils.isListEmpty(modelList)) {
            // With no stages this returns null, and bindData passes that null to the view as it
            // does for the other optional models.
            return null;
        } else {
            HorizontalRecyclerViewModel_ model = new HorizontalRecyclerViewModel_().enableDiffing(false);
            model.data(modelList);
            return model;
        }
    }

    /**
     * 【获取视频RecyclerViewModels 】
     */
    private List<EpoxyModel<?>> getVideoModels() {
        List<EpoxyModel<?>> list = new ArrayList<>();

        // The stage index is the checked code minus 1, floored at 0, or 0 with no checked stage.
        // The day starts at the server day, becomes 1 for a stage other than the server's, is
        // overridden by a positive checkedDay, and is floored at 1. Example: server stage 2, day
        // 4, user picks stage 3 gives index 2, day 1.
        int stageCode = 0;
        int tempDay = planDetail.getCurrentDay();//当前天数，服务端给的

        //默认选中阶段
        if (checkedPlanLevelDto != null) {
            stageCode = checkedPlanLevelDto.getStageCode() - 1;
            stageCode = stageCode < 0 ? 0 : stageCode;//下标
            if (checkedPlanLevelDto.getStageCode() != planDetail.getStageCode()) {
                tempDay = 1;
            }
        }

        //默认选中天数
        if (checkedDay > 0) {
            tempDay = checkedDay;
        }
        tempDay = tempDay < 1 ? 1 : tempDay;//默认选中天数为1

        // 保存每个方案当前的天数
        currentDayMap.put(planId, tempDay);

        //阶段数据
        List<SportVideoDto> data = planDetail.getItems().get(stageCode);//选中阶段的训练项
        // Returning here leaves currentSport and the bottom button unchanged from earlier calls.
        if (Utils.isListEmpty(data)) {//选中的阶段的训练项是空的
            return list;
        }

        int length = data.size();//一个阶段训练项的个数
        boolean isSub = planDetail.getSubscribed() == 0;    //是否订阅
        boolean isExercise = planDetail.getIsExercise() == 0;//0=正在运动
        //遍历所有运动视频
        for (int i = 0; i < length; i++) {
            SportVideoDto item = data.get(i);
            // Only an item whose day equals the selected day becomes the current sport and drives
            // the bottom button. If no day matches, both keep their earlier state.
            if (tempDay == item.getDay()) {
                setCurrentSport(item);
                showBottomView(item);
            }

            //一个阶段的所有视频
            list.add(new SportVideoModel_()
                    .item(item)
                    .stageCode(planDetail.getStageCode())
                    .planId(planId)
                    .totalDay(length)//总共天数
                    .isSub(isSub)
                    .isExercise(isExercise)
                    .currentDay(planDetail.getCurrentDay())//当前天数
                    .adapterNotifyListener(view)
                    .planType(planDetail.getType())//方案类型
                    .isChallenger(planDetail.getIsChallenge() == 0)//是否是挑战
            );
        }

        return list;
    }

    /**
     * 【方案下载】
     */
    public EpoxyModel<?> getSportPlanDownLoadModel() {
        // Paid plans and play method 3 get a null listener. For other plans, downloading is
        // refused while the checked stage has isOpen 1, and the stage index passed on is the
        // checked code minus 1.
        View.OnClickListener listener = null;
        if (planDetail.getType() != 2 && 3 != planDetail.getPlayMethod()) {
            listener = v -> {
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be663");
                if (checkedPlanLevelDto != null && checkedPlanLevelDto.getIsOpen() == 1) {
                    ToastUtil.show("本阶段未开启，不能下载该视频");
                    return;
                }
                QJDialogUtils.showDownloadBottomDialog(view.getSupportFragmentManager(), planDetail, getCheckedStageCode() - 1);
            };
        }
        return new SportPlanDownLoadModel_()
                .planId(planId)
                .name(planDetail.getName())//方案名称
                .currentDay(planDetail.getCurrentDay())//当前天数
                .clickListener(listener);
    }

    /**
     * 【收费方案到期时间】
     */
    public EpoxyModel<?> getExpireDateModel() {
        // Only plans that report an end date show the expiry row.
        String endDate = planDetail.getEndDate();
        if (StringUtils.isEmpty(endDate)) {
            return null;
        }

        return new PaidPlanExpireDateModel_().endDate(endDate);
    }

    /**
     * 【奖励】
     */
    private EpoxyModel<?> getAwardModel() {
        // Status 0 builds the clickable effect model; any other status builds the award model
        // without a listener. The listener's flags are captured now and can change only after the
        // next bind.
        BonusItemDto bonusItemDto = planDetail.getBonusItem();
        if (bonusItemDto == null) {
            return null;
        }

        final boolean isPaidPlan = 2 == planDetail.getType();//收费方案
        final boolean isSubscribePlan = planDetail.getSubscribed() == 0;
        final boolean sportIsStart = planDetail.getIsExercise() == 0;//正在运动

        View.OnClickListener onClickListener = v -> {
            //不可点击
            if (1 == bonusItemDto.getClick()) {
                return;
            }

            AppAnalytics.sharedInstance().recordEvent("5972a96a3ef8b03d48c5894a");
            if (isPaidPlan) {
                if (!sportIsStart) {
                    clickStartChallenge();
                }
            } else {
                if (isSubscribePlan) {
                    clickStartChallenge();
                }
            }
        };
        //状态为0时可点击
        return bonusItemDto.getStatus() == 0
                ? new SportPlanEffectModel_()
                .item(bonusItemDto)
                .clickListener(onClickListener)
                : new SportPlanAwardModel_().item(bonusItemDto);
    }

    /**
     * 【简介作者】
     */
    private EpoxyModel<?> getAuthorModel() {
        return new PlanAuthorInfoModel_()
                .authorInfoDto(planDetail.getAuthor());
    }

    /**
     * 【评论】
     */
    private EpoxyModel<?> getCommentModel() {
        // showComment 1 hides the section. Commenting is allowed only when hasBuy is 0.
        if (1 == planDetail.getShowComment()) { //0 需要显示评论 ，1 不需要显示评论
            return null;
        }

        return new PlanDetailCommentModel_()
                .item(planDetail.getComment())
                .planId(planId)
                .canComment(planDetail.getHasBuy() == 0);//hasbuy 购买过
    }
    //===================================【Model End】==================================================


    /**
     * 【添加到我的方案】
     */
    public void subscribPlan() {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932eb");

        // On success the page reloads and the subscribe and refresh tags are posted; on failure
        // only the reason is shown.
        mRxManager.add(thinService.subscribePlan(ApplicationEx.getInstance().getServerId(), planId).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                ToastUtil.show("添加成功");
                view.loadData();
                RxBus.getDefault().post(planId, "TAG_EVENT_ONSUBSCRIBED_COURSEMARKET");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            }

            @Override
            protected void responseOnError(int code, String reason) {
                ToastUtil.show(reason);
            }
        }));
    }

    /**
     * 分享
     */
    public void sharePlan() {
        // Without share info nothing happens. Paid plans also record an extra sharing event.
        final ShareInfoDto shareInfoDto = planDetail == null ? null : planDetail.getShareInfoDto();
        if (shareInfoDto == null) {
            return;
        }

        if (type == 2) { //M7收费方案
            CustomEventUtil.onEvent(view, "M7详情页分享_6_1");
        }
        QJShareUtils.socialShareWithBoard(view, shareInfoDto);
    }

    //===================================【Http Submit Data Start】============================================

    private SportFinishPostParamDto buildPostParamDto() {
        // Needs currentSport, planDetail and userModel to be set. The time is truncated to whole
        // units of 60, e.g. 150 gives 2. The stage comes from checkedPlanLevelDto, or 0 if it is
        // null. A plan counts as challenging when in a challenge or paid, and only then carries
        // exercise type and order number.
        paramDto = new SportFinishPostParamDto();
        paramDto.setDay(currentSport.getDay());                                                         //天数
        paramDto.setStartTime(startTime);                                                               //初始时间
        paramDto.setPlanName(planDetail.getName());                                                     //方案名
        paramDto.setUserId(userModel.getServerId());                                                    //用户id
        paramDto.setTime((int) (getPlayTimes() / 60.0));                                                //上传运动时间类型处理
        paramDto.setId(planId);                                                                         //方案id
        paramDto.setSportid(planDetail.getSchemeNumber());                                              //运动id
        paramDto.setSchemeNumber(planDetail.getSchemeNumber());                                         //方案编码
        int stageCode = checkedPlanLevelDto == null ? 0 : checkedPlanLevelDto.getStageCode();
        paramDto.setStageCode(stageCode);                                                               //所在阶段
        paramDto.setCoefficient(currentSport.getCoefficient());                                         //消耗系数
        paramDto.setType(planDetail.getType());                                                         //方案类型
        paramDto.setChallenging(
                planDetail.getIsChallenge() == 0
                        || paramDto.getType() == 2); // 挑战中或收费方案

        paramDto.setPopupAdInfo(planDetail.getPopupAdInfo());

        if (planDetail.getIsChallenge() == 0
                || paramDto.getType() == 2) {
            paramDto.setExercisetype(planDetail.getExerciseType());                             // 运动类型
            paramDto.setOrderno(planDetail.getOrderNo());                                       // 订单号
        }

        return paramDto;
    }


    /**
     * 运动完成
     */
    public void sportFinish() {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ee");

        // When the presenter was recreated during playback, the parameters come back from the
        // "submitParams" cache. With neither cached nor live parameters the finish is dropped.
        if (paramDto == null) {
            paramDto = (SportFinishPostParamDto) (ApplicationEx.getInstance().isExistDataCache("submitParams") ? ApplicationEx.getInstance().readObject("submitParams") : null);
        }

        if (paramDto == null) {
            return;
        }

        if (userModel == null) {
            userModel = ApplicationEx.getInstance().getCurrentUser();
        }

        // The time is recomputed from the final play time, again divided by 60, e.g. 179 gives 2.
        paramDto.setTime(getPlayTimes() / 60);

        // 根据训练方案是否付费 进行不同的卡路里算法
        if (paramDto.getType() == 2) {
            // 计算付费方案的消耗卡路里
            paramDto.setCalorie(SportVideoDto.getPaidSportCalorie(userModel.getCurrentWeight(), (int) getPlayTimes(), paramDto.getCoefficient()));
        } else {
            // 计算其他方案的消耗卡路里
            paramDto.setCalorie(SportVideoDto.getFreeSportCalorie((int) getPlayTimes(), userModel.getBmi(), userModel.getGender(), paramDto.getCoefficient()));
        }
        calorie = (int) paramDto.getCalorie();

        // Non-challenging plans clear the stage choice and open the finish screen with feedback
        // tags, null if no plan is loaded. Challenging or paid plans mark the page for refresh and
        // submit at once.
        if (!paramDto.isChallenging()) {
            checkedPlanLevelDto = null;
            List feedBackTagList = planDetail != null ? planDetail.getFeedBackTags() : null;
            SportFinishActivity.launchActivity(view, paramDto, feedBackTagList);
        } else { //挑战中或收费方案
            SportPlanDetailActivity.isRefresh = true;
            submitPaidSportData(paramDto);
        }

        // The local exercise reminder is scheduled after either branch.
        QJPushUtils.setExerLocalPush(view); //设置运动本地推送
    }

    private long getPlayTimes() {
        // The play time is kept by the activity.
        return view.getPlayTimes();
    }

    /**
     * 获取M7 运动开始的时间
     */
    public void getChallengeStartTime() {
        // For a non-paid plan with isChallenger non-zero, the local clock is the start time and no
        // request is made. Otherwise the parameters are cached first with the existing startTime,
        // which may be null or left over from an earlier run. The server's start time for the
        // order then replaces it.
        if (type != 2 && planDetail.getIsChallenger() != 0) {
            startTime = TimeUtils.getNowString();
        }
        paramDto = buildPostParamDto();
        paramDto.setStartTime(startTime);
        ApplicationEx.getInstance().saveObject(paramDto, "submitParams");

        if (type != 2 && planDetail.getIsChallenger() != 0) {
            return;
        }

        String mOrderNo = planDetail.getOrderNo();

        mRxManager.add(thinService.getChallengeStartTime(ApplicationEx.getInstance().getServerId(), mOrderNo).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject response) {
                if (response != null) {
                    startTime = response.get("startTime").getAsString();
                    // Normally paramDto was just built above; the check rebuilds it if something
                    // cleared it in between.
                    if (paramDto == null) {
                        paramDto = buildPostParamDto();
                    }
                    paramDto.setStartTime(startTime);
                    ApplicationEx.getInstance().saveObject(paramDto, "submitParams");
                }
            }

            @Override
            protected void responseOnError(int code, String reason) {
                // A failed request keeps an earlier start time and falls back to the local clock
                // only when none exists.
                if (StringUtils.isEmpty(startTime)) {
                    startTime = TimeUtils.getNowString();
                }
                paramDto.setStartTime(startTime);
                ApplicationEx.getInstance().saveObject(paramDto, "submitParams");
            }
        }));
    }

    /**
     * 【提交M7运动数据】
     */
    private void submitPaidSportData(SportFinishPostParamDto paramDto) {
        // The pending record is saved before the request, so a failed or interrupted submission
        // stays in local storage. There getHeaderModel counts it and the upload screen can resend
        // it.
        final HttpRecordModel httpRecordModel = new HttpRecordModel();
        httpRecordModel.setParams(paramDto.getSubmitSportData());
        httpRecordModel.setIsCheckToken(true);
        httpRecordModel.setSpecies(5);
        httpRecordModel.setUrl(URLs.BASE_HOST + "/plan/v1/scheme/submitsport");
        // For example, plan "A" on day 3 gives the description "A第3天运动数据".
        httpRecordModel.setDesc(String.format(Locale.getDefault(), "%s第%d天运动数据", paramDto.getPlanName(), paramDto.getDay()));
        httpRecordModel.setType("POST");
        httpRecordModel.setTime(paramDto.getDay());
        httpRecordModel.setPlanId(paramDto.getId());

        final String date = paramDto.getStartTime();
        if (!StringUtils.isEmpty(date)) {
            // The created time comes from the start time, parsed with the pattern yyyy-MM-dd
            // HH:mm:ss.
            httpRecordModel.setCreatetime(DateUtils.convertString2Date(date, "yyyy-MM-dd HH:mm:ss"));
        }
        mainDao.saveHttpRecordModel(httpRecordModel);
        mRxManager.add(thinService.submitSport(paramDto).subscribe(new ResponseSubscriber<SportSubmitResultDto>() {
            @Override
            protected void responseOnNext(SportSubmitResultDto response) {
                // Success removes the backup record and clears the stage choice, even when the
                // response body is null.
                checkedPlanLevelDto = null;
                mainDao.deleteHttpRecordModel(httpRecordModel);

                if (response == null) {
                    return;
                }

                // isReceive 0 offers the reward dialog without reloading here. Otherwise goLottery
                // 0 shows the finish dialog, which leads to lottery sharing, and the page reloads
                // in both sub-cases.
                if (response.getIsReceive() == 0) { //0 可以领奖
                    showM7ExerFinishPopupWindow(view, paramDto.getDay(), (int) paramDto.getCalorie(),
                            paramDto.getOrderno(), paramDto.getPlanName(), paramDto.getExercisetype(), null, aVoid -> {
                            });
                } else {
                    if (response.getGoLottery() == 0) {
                        final String planName = paramDto.getPlanName();
                        final String planExple = "第" + response.getDay() + "天训练完成";
                        final int calorie = (int) paramDto.getCalorie();
                        final PlanFinishWatchingVideoDialog planFinish = new PlanFinishWatchingVideoDialog(view, planName, planExple, calorie);
                        planFinish.setButtonClickListener(view -> {
                            planFinish.dismiss();
                            showShareLotteryDialog(response.getShareInfoDto());
                        });
                        planFinish.show();
                    }
                    view.loadData();
                }
            }

            @Override
            protected void responseOnError(int code, String reason) {
                // Every failure keeps the pending record and reloads. Code 10007 adds an "ended"
                // toast and deletes this plan's local paid records.
                ToastUtil.show("运动记录提交失败，请点击待提交记录再次提交");
                if (code == 10007) {
                    ToastUtil.show("本次挑战已结束");
                    mainDao.deletePaidPlanRecordByPlanId(planId);//强制清除数据
                }
                view.loadData(); //刷新页面
            }
        }));
    }

    /**
     * 里程碑
     */
    public void sendMilestone() {
        if (planDetail == null) {
            return;
        }
        // The milestone report is fire-and-forget and uses the order number of the loaded plan.
        mRxManager.add(thinService.sendMilestone(userModel.getServerId(), planDetail.getOrderNo()).subscribe());
    }
    //===================================【Http Submit Data End】============================================


    /**
     * 显示运动完成弹窗
     */
    public static void showM7ExerFinishPopupWindow(final Activity context, final int day, final int calorie, final String orderNo,
                                                   final String planName, final int exerciseType, M7HttpActivity.OnSubmitCallback callback, Action1 action1) {
        // Static so other screens can show the same flow with their own Activity. The reward
        // button closes the dialog and requests the payout.
        final M7ExerciseFinishDialog dialog = new M7ExerciseFinishDialog(context, calorie);
        dialog.setScheduleInfo(String.format(Locale.getDefault(), "%s 第%d天", planName, day));
        dialog.setRewardButtonOnclick(v -> {
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ef");
            dialog.dismiss();
            receiveAmount(context, day, orderNo, exerciseType, callback, action1);
        });
        dialog.show();
    }

    public static void receiveAmount(final Activity context, final int day, final String orderNo, final int exerciseType,
                                     final M7HttpActivity.OnSubmitCallback onSubmitCallback, Action1 action1) {
        ApplicationEx.getInstance().getServiceHelper().getM7ExerciseService().receiveAmount(new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result res) {
                super.onComplete(res);

                // Only an OK result marks money as received and opens the amount dialog. action1
                // runs whether or not the result was OK.
                if (res.OK()) {
                    SportPlanDetailActivity.hasReceivedMoney = true;
                    final JSONObject jsonObject = JSON.parseObject(res.getData());
                    // fastjson's getIntValue gives 0 when the field is missing.
                    final int amount = jsonObject.getIntValue("receiveAmount");
                    final ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(jsonObject.getString("shareInfoDto"));

                    showReceiveMoneyAndShareDialog(context, amount, shareInfoDto);
                }
                if (action1 != null) {
                    action1.call(null);
                }
            }


            @Override
            public void onFailure(int error, String errorMsg, String msg) {
                super.onFailure(error, errorMsg, msg);
                // On failure the optional callback and action1 both run before the error toast.
                if (onSubmitCallback != null) {
                    onSubmitCallback.onFailure();
                }
                if (action1 != null) {
                    action1.call(null);
                }
                ToastUtil.show(errorMsg);
            }
        }, ApplicationEx.getInstance().getServerId(), day, orderNo, exerciseType);
    }

    /**
     * 显示领取奖金与分享弹窗
     */
    public static void showReceiveMoneyAndShareDialog(final Activity context, final double amount, final ShareInfoDto shareInfoDto) {
        final M7MoneyAndShareDialog dialog = new M7MoneyAndShareDialog(context, amount);
        dialog.setButtonClickListener(v -> {
            dialog.dismiss();

            // Only the share button acts; any other button just closes the dialog. Sharing marks
            // the share as coming from source 1 and posts the share info on "refresh_shareinfo".
            if (v.getId() == R.id.m7_exercise_reward_done_share_button) {
                CustomEventUtil.onEvent(context, "方案详情_完成弹窗_每日分享有礼6_0");
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932f0");
                if (shareInfoDto != null) {
                    shareInfoDto.setShareFrom(1);
                    QJShareUtils.socialShareWithBoard(context, shareInfoDto);
                    RxBus.getDefault().post(shareInfoDto, "refresh_shareinfo");
                    SportPlanDetailActivity.isRefresh = false;
                } else {
                    ToastUtil.show("无分享信息");
                }
            }
        });
        dialog.show();
    }

    /**
     * 分享抽奖信息
     */
    public void showShareLotteryDialog(ShareInfoDto shareInfoDto) {
        if (planDetail == null) {
            return;
        }

        // Without share info from the response, the bonus item's share info is used instead.
        if (shareInfoDto == null) {
            BonusItemDto bonusItemDto = planDetail.getBonusItem();
            if (bonusItemDto == null) {
                return;
            }
            shareInfoDto = bonusItemDto.getShareInfoDto();
        }

        if (shareInfoDto == null) {
            return;
        }

        // Sharing happens only when goLottery is not 1, with the share marked as coming from
        // source 1.
        if (1 != shareInfoDto.getGoLottery()) {
            SportPlanDetailActivity.isRefresh = false;
            shareInfoDto.setShareFrom(1);
            QJShareUtils.socialShareWithBoard(view, shareInfoDto);
        }
    }

    /**
     * 跳转至抽奖界面
     */
    public void jumpToLotteryUI() {
        // The flag is one-shot and cleared only when the shake screen opens. A missing bonus item
        // returns without reloading. Share info with goLottery 1, or none at all, reloads the page
        // instead.
        if (!isJumpToLotteryUI || planDetail == null) {
            return;
        }

        BonusItemDto bonusItemDto = planDetail.getBonusItem();
        if (bonusItemDto == null) {
            return;
        }

        ShareInfoDto shareInfoDto = bonusItemDto.getShareInfoDto();

        if (shareInfoDto != null && 1 != shareInfoDto.getGoLottery()) {
            isJumpToLotteryUI = false;

            FeedSendVO sendVO = new FeedSendVO();
            sendVO.setFrom("scheme");
            // A total of at least 1 kcal is sent: 0 calories becomes 1.0.
            sendVO.setTotalKcal(calorie > 0 ? calorie : 1.0);
            sendVO.setSportid(planDetail.getSchemeNumber());
            sendVO.setSportName(planDetail.getName());

            M7ShakeActivity.launchActivity(view, planDetail.getOrderNo(), sendVO);//跳转至抽奖界面
        } else {
            view.loadData();
        }
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }


    public SportVideoDto getCurrentSport() {
        return currentSport;
    }

    public void setCurrentSport(SportVideoDto currentSport) {
        // The chosen day is also saved per plan, so setCurrentStage can read it back.
        currentDayMap.put(planId, currentSport.getDay());//保存选中的
        this.currentSport = currentSport;
    }

    /**
     * 【点击阶段】设置阶段
     *
     * @param checkedPlanLevelDto 点选阶段
     */
    public void setCurrentStage(PlanLevelDto checkedPlanLevelDto) {
        // getVideoModels runs before currentDayMap.get, because Java evaluates arguments left to
        // right. It has already stored this plan's day, so the lookup is not empty. Picking a
        // stage other than the server's shows day 1.
        currentStageMap.put(planId, checkedPlanLevelDto.getStageCode());//记录阶段，重新加载数据会用到
        this.checkedPlanLevelDto = checkedPlanLevelDto;
        view.bindVideoData(getVideoModels(), currentDayMap.get(planId));//重新渲染数据
    }

    /**
     * 设置分享信息
     */
    public void setShareInfo(ShareInfoDto shareInfoDto) {
        if (planDetail == null) {
            return;
        }

        BonusItemDto bonusItemDto = planDetail.getBonusItem();
        if (bonusItemDto == null) {
            return;
        }

        // Attaching the share info to the bonus item is what lets showShareLotteryDialog and
        // jumpToLotteryUI find it.
        bonusItemDto.setShareInfoDto(shareInfoDto);
    }

    public void setJumpToLotteryUI(boolean jumpToLotteryUI) {
        isJumpToLotteryUI = jumpToLotteryUI;
    }

    public int getCheckedStageCode() {
        // With no checked stage this reads planDetail, so it needs a loaded plan.
        return checkedPlanLevelDto == null ? planDetail.getStageCode() : checkedPlanLevelDto.getStageCode();
    }

    //===================================M7 End ===========================================


    @Override
    public boolean onDataUpdate(Object object) {
        // Expects an EventBean. Only type-2 events are handled; for them the current flag is
        // returned, which can still be true from an earlier event. Play method 3 never sets it.
        EventBean eventBean = (EventBean) object;
        if (eventBean.getType() == 2) {
            //玩法不为3时才弹出【开启挑战】
            if (eventBean.getClickId() == R.id.show_upgrade_challenge_dialog && planDetail != null && planDetail.getPlayMethod() != 3) {
                showUpgradeChallengeDialog = true;
            }
            return showUpgradeChallengeDialog;
        }

        return false;
    }

    @Override
    public void postDataUpdate(Object object) {

    }

}
