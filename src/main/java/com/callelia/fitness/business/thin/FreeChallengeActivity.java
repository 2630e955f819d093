/*
 * Drives a three-day free step challenge: day one is a sign-in, and days two and three each need a
 * step target before a red-packet button turns on. On start it reads the local step count and
 * calories. If the launching intent asks for it, it first starts the challenge on the server and
 * then fetches the status; otherwise it fetches the status directly. Each status or submit
 * response is cached in fields and drawn by updateStatusView, which hands off to the first-day or
 * later-day layout. Pull-to-refresh and a tagged RxBus event repeat the same start-or-fetch
 * choice, and the sign-in and red-packet buttons submit step data and redraw.
 */
package com.callelia.fitness.business.thin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.business.plan.dto.MilestoneDto;
import com.callelia.fitness.business.thin.dto.FreeChallengeStatusDto;
import com.callelia.fitness.business.thin.dto.TargetDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.M7MilestoneDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import javax.inject.Inject;

/**
 * Acts as its own click listener and swipe-refresh listener. All state passes between requests and
 * view updates through the fields below, not through return values.
 */
public class FreeChallengeActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.first_day_sign_text)
    TextView mFirstDaySignTextView;
    @BindView(R.id.second_day_target_textview)
    TextView mSecondDayTargetTextView;
    @BindView(R.id.third_day_target_textview)
    TextView mThirdDayTargetTextView;
    @BindView(R.id.first_day_icon)
    ImageView mFirstDayIcon;
    @BindView(R.id.second_day_icon)
    ImageView mSecondDayIcon;
    @BindView(R.id.third_day_icon)
    ImageView mThirdDayIcon;
    @BindView(R.id.first_day_sign_icon)
    ImageView mFirstDaySignIcon;
    @BindView(R.id.second_day_sign_icon)
    ImageView mSecondDaySignIcon;
    @BindView(R.id.third_day_sign_icon)
    ImageView mThirdDaySignIcon;
    @BindView(R.id.get_red_package_btn)
    TextView mGetRedPackageBtn;
    @BindView(R.id.sign_tips_layout)
    LinearLayout mSignTipsLayout;
    @BindView(R.id.sign_tips_icon)
    ImageView mSignTipsIcon;
    @BindView(R.id.sign_tips_textview)
    TextView mSignTipsTextView;
    @BindView(R.id.current_steps_layout)
    LinearLayout mCurrentStepsLayout;
    @BindView(R.id.current_steps_textview)
    TextView mCurrentStepsTextView;
    @BindView(R.id.finish_target_textview)
    TextView mFinishTargetTextView;
    @BindView(R.id.refresh_step_textview)
    TextView mRefreshTextView;
    @BindView(R.id.first_day_title_text)
    TextView mFirstDayTitleITextView;
    @BindView(R.id.second_day_title_text)
    TextView mSecondDayTitleITextView;
    @BindView(R.id.third_day_title_text)
    TextView mThirdDayTitleITextView;
    @BindView(R.id.sign_btn)
    TextView mSignBtn;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    /**
     * Snapshot of the local pedometer, taken only in init and onRefresh. It is sent with status
     * and submit requests and compared locally against the day targets.
     */
    private int currentSteps = 0;
    private float currentStepsCals = 0;
    /**
     * Taken from the intent only when startFreeChallenge is set and the extra is non-empty. Each
     * rendered status response then overwrites it, and it is passed to the shake screen.
     */
    private String schemeId;
    /**
     * Comes from the status response. When empty, the title-right click shows a toast instead of
     * opening a page.
     */
    private String startUrl;
    /**
     * Last status from a fetch or a submit. It stays null until the first usable response, which
     * is why the click and exit handlers check it for null.
     */
    FreeChallengeStatusDto freeChangeStatusDto;
    /**
     * Filled from the day-2 and day-3 entries in updateStatusView. If a response has no such
     * entry, the field keeps 0 or its earlier value, and showStepSignView compares steps against
     * that value.
     */
    private int secondDayTarget = 0;
    private int thirdDayTarget = 0;
    /**
     * Stays true until the start request succeeds. On an error it is left set, so the next refresh
     * or bus event retries the start rather than only fetching the status.
     */
    private boolean startFreeChallenge = false;
    /**
     * RxBus tag that refreshFreeChallengeStatus listens on, with a Boolean payload.
     */
    public static final String TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS = "TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS";
    @Inject
    ThinService thinService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_free_challenge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before any thinService call. Registering here lets
        // refreshFreeChallengeStatus receive bus events until onDestroy unregisters it.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        pullRefreshLayout.setColorSchemeColors(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));
        pullRefreshLayout.setOnRefreshListener(this);
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        mCurrentStepsTextView.setTypeface(fontFace);
        // Read before any request, because getFreeChallengeStatus sends currentSteps to the
        // server.
        currentSteps = AutoSubmitStepUtils.getCurrentStepCount();
        currentStepsCals = AutoSubmitStepUtils.getCurrentStepCals();

        Intent intent = getIntent();
        if (intent != null) {
            startFreeChallenge = intent.getBooleanExtra("startFreeChallenge", false);
            if (startFreeChallenge) {
                String schemeIdStr = intent.getStringExtra("schemeId");
                if(!StringUtils.isEmpty(schemeIdStr)){
                    schemeId = intent.getStringExtra("schemeId");
                }
            }
        }
        // Same branch as in onRefresh and the bus handler: start first if asked, else only fetch
        // the status.
        if (startFreeChallenge) {
            startFreeChallenge();
        } else {
            getFreeChallengeStatus();
        }
    }

    /**
     * 开启挑战
     */
    private void startFreeChallenge() {
        // Nothing is drawn from the start response. On success the flag is cleared and the status
        // is fetched, so the screen is always drawn from a status DTO. mRxManager keeps the
        // subscription.
        mRxManager.add(thinService.startFreeChallenge(applicationEx.getServerId(), schemeId).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnNext(String result) {
                // Responses can arrive after the activity is destroyed; in that case they are
                // dropped without touching views or fields.
                if (isDestroy()) {
                    return;
                }
                startFreeChallenge = false;
                getFreeChallengeStatus();
            }

            @Override
            protected void responseOnError(int code, String error) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * 获取当前挑战状态
     */
    private void getFreeChallengeStatus() {
        // The local step count goes with the request so the server can judge the current day's
        // target.
        mRxManager.add(thinService.getFreeChangeStatus(applicationEx.getServerId(), currentSteps).subscribe(new ResponseSubscriber<FreeChallengeStatusDto>() {
            @Override
            public void responseOnNext(FreeChallengeStatusDto freeChangeStatusDto) {
                if (isDestroy()) {
                    return;
                }
                // A null body leaves the cached fields and the views unchanged.
                if (freeChangeStatusDto == null) {
                    return;
                }
                //完成了所有挑战，转到挑战里程碑页面
                if (freeChangeStatusDto.getIsFinish() == 0) {
                    MilestoneDto milestoneDto = new MilestoneDto();
                    milestoneDto.setTitle("挑战里程碑");
                    milestoneDto.setComplete("你已完成免费体验奖金挑战");
                    milestoneDto.setPrice("" + DoubleUtil.decimalOne(freeChangeStatusDto.getTotalBonus()));
                    milestoneDto.setBonus("我的总奖金");
                    milestoneDto.setDesc("现金红包可以提现，也可以用来抵扣奖金挑战的押金。现在开始继续挑战吧，还有更多红包等待着你！");
                    milestoneDto.setGoNextStage(0);
                    final M7MilestoneDialog m7MilestoneDialog = new M7MilestoneDialog(FreeChallengeActivity.this);
                    m7MilestoneDialog.setData(milestoneDto);
                    // The next button dismisses the dialog and opens the prize-challenge list.
                    // Because the dismiss listener below also finishes, both routes out of the
                    // dialog close this screen.
                    m7MilestoneDialog.setListener(v -> {
                        switch (v.getId()) {
                            case R.id.m7_milestone_next_m7:
                                m7MilestoneDialog.dismiss();
                                AllPrizeChallengeActivity.launchActivity(FreeChallengeActivity.this);
                                finish();
                                break;
                        }
                    });
                    m7MilestoneDialog.setOnDismissListener(dialog -> {
                        dialog.dismiss();
                        finish();
                    });
                    m7MilestoneDialog.show();
                    return;
                }
                //在免费挑战中
                if (freeChangeStatusDto.getCurrentDay() == 0) {
                    ToastUtil.show("暂未开启挑战");
                    return;
                }
                if (freeChangeStatusDto.getCurrentDay() > 3) {
                    ToastUtil.show("您的挑战已结束");
                    finish();
                    return;
                }
                // These cached values feed later clicks: schemeId goes to the shake screen,
                // startUrl to the help page, and the DTO to the exit dialog and the red-packet
                // button.
                schemeId = freeChangeStatusDto.getSchemeId();
                startUrl = freeChangeStatusDto.getStartUrl();
                FreeChallengeActivity.this.freeChangeStatusDto = freeChangeStatusDto;
                updateStatusView(freeChangeStatusDto, false);
            }

            @Override
            protected void responseOnError(int code, String error) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * 根据不同的状态更新UI
     */
    private void updateStatusView(FreeChallengeStatusDto freeChangeStatusDto, boolean submit) {
        // Backgrounds are cleared first; the loop then sets the image for each day's mark.
        CompatibleUtils.setBackgroundNull(mFirstDaySignIcon);
        CompatibleUtils.setBackgroundNull(mSecondDaySignIcon);
        CompatibleUtils.setBackgroundNull(mThirdDaySignIcon);
        if (freeChangeStatusDto.getTargetDto() != null && freeChangeStatusDto.getTargetDto().size() != 0) {
            // Each target entry is matched by its day number, and entries for other days are
            // ignored. Day one's visibility is left to showFirstSignView.
            for (TargetDto targetDto : freeChangeStatusDto.getTargetDto()) {
                switch (targetDto.getDay()) {
                    case 1:
                        if (targetDto.getIsFinish() == 0) {
                            mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
                        } else {
                            mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_miss);
                        }
                        break;
                    case 2:
                        mSecondDayTargetTextView.setText("目标：" + targetDto.getStep() + "步");
                        secondDayTarget = targetDto.getStep();
                        // Local override: on the current day, if the server still reports
                        // unfinished (1) but the local steps already reach the target, the entry
                        // is set to finished. For example, with day 2, target 500 and 620 steps,
                        // isFinish goes from 1 to 0 and the complete mark shows.
                        if (freeChangeStatusDto.getCurrentDay() == 2 && targetDto.getIsFinish() == 1 && currentSteps >= secondDayTarget) {
                            targetDto.setIsFinish(0);
                        }
                        if (targetDto.getIsFinish() == 0) {
                            mSecondDaySignIcon.setVisibility(View.VISIBLE);
                            mSecondDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
                        } else {
                            // A past day left unfinished gets the miss mark, while the current
                            // unfinished day shows no mark. Day 3 has no miss branch, because a
                            // day above 3 never reaches this method.
                            if (freeChangeStatusDto.getCurrentDay() > 2) {
                                mSecondDaySignIcon.setImageResource(R.mipmap.slim_free_ic_miss);
                                mSecondDaySignIcon.setVisibility(View.VISIBLE);
                            } else {
                                mSecondDaySignIcon.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 3:
                        mThirdDayTargetTextView.setText("目标：" + targetDto.getStep() + "步");
                        thirdDayTarget = targetDto.getStep();
                        if (freeChangeStatusDto.getCurrentDay() == 3 && targetDto.getIsFinish() == 1 && currentSteps >= thirdDayTarget) {
                            targetDto.setIsFinish(0);
                        }
                        if (targetDto.getIsFinish() == 0) {
                            mThirdDaySignIcon.setVisibility(View.VISIBLE);
                            mThirdDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
                        } else {
                            mThirdDaySignIcon.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
        // Day 1 uses the sign-in layout and days 2 and 3 use the step layout. Day 0 never gets
        // here, because getFreeChallengeStatus returns first.
        if (freeChangeStatusDto.getCurrentDay() == 1) {
            showFirstSignView(freeChangeStatusDto, submit);
        } else if (freeChangeStatusDto.getCurrentDay() > 1) {
            showStepSignView(freeChangeStatusDto);
        }
    }

    /**
     * 挑战第一天显示签到界面
     */
    private void showFirstSignView(FreeChallengeStatusDto freeChangeStatusDto, boolean submit) {
        // Highlights day one and resets all three day icons to their day-one state before the
        // lotteryType branch.
        mFirstDayTitleITextView.setTextColor(Color.parseColor("#202020"));
        mFirstDaySignTextView.setTextColor(Color.parseColor("#202020"));
        mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign_sel);
        mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500);
        mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000);
        mSignTipsIcon.setVisibility(View.VISIBLE);
        mCurrentStepsLayout.setVisibility(View.GONE);
        // lotteryType 0 means not signed in, so only the sign button shows. Type 1 means the
        // packet is claimed, so the prompt says to come back tomorrow. Type 2 means signed in, so
        // the grab button shows.
        if (freeChangeStatusDto.getLotteryType() == 0) {
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setVisibility(View.INVISIBLE);
            mSignTipsTextView.setText("点击签到，马上开抢第一份红包~");
            mSignBtn.setBackgroundResource(R.drawable.button_red_selector);
            mSignBtn.setVisibility(View.VISIBLE);
            mGetRedPackageBtn.setVisibility(View.GONE);
            mFirstDaySignIcon.setVisibility(View.GONE);
        } else if (freeChangeStatusDto.getLotteryType() == 1) {
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setBackgroundResource(R.mipmap.slim_free_bg_redbag);
            mSignTipsTextView.setText("红包已领取，明天再来哦~");
            mSignBtn.setVisibility(View.GONE);
            mGetRedPackageBtn.setVisibility(View.GONE);
            mFirstDaySignIcon.setVisibility(View.VISIBLE);
            mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
        } else if (freeChangeStatusDto.getLotteryType() == 2) {
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setBackgroundResource(R.mipmap.slim_free_bg_sign);
            mSignTipsTextView.setText("已签到，现在抢红包");
            mSignBtn.setVisibility(View.GONE);
            mGetRedPackageBtn.setVisibility(View.VISIBLE);
            // The complete mark is forced on only when drawing a submit response. On a plain fetch
            // it keeps whatever the day-1 target entry set.
            if (submit) {
                mFirstDaySignIcon.setVisibility(View.VISIBLE);
                mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
            }
        }
    }

    /**
     * 挑战第二天、第三天显示签到界面
     */
    private void showStepSignView(FreeChallengeStatusDto freeChangeStatusDto) {
        // The default later-day state is a grey, disabled grab button with text saying to finish
        // the target first. The lotteryType branches below then override parts of it.
        mSignBtn.setVisibility(View.GONE);
        mSignTipsLayout.setVisibility(View.GONE);
        mGetRedPackageBtn.setVisibility(View.VISIBLE);
        mGetRedPackageBtn.setText("完成目标后可抢红包");
        mGetRedPackageBtn.setBackgroundResource(R.drawable.button_grayd4_selector);
        mGetRedPackageBtn.setEnabled(false);
        mFinishTargetTextView.setText(null);
        mRefreshTextView.setVisibility(View.VISIBLE);
        if (freeChangeStatusDto.getCurrentDay() == 2) {
            mSecondDayTitleITextView.setTextColor(Color.parseColor("#202020"));
            mSecondDayTargetTextView.setTextColor(Color.parseColor("#202020"));
            mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign);
            mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500_sel);
            mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000);
            // Local promotion: if the packet is not yet claimed and the steps reach the day's
            // target, the DTO is switched to type 2 so the grab button turns on. For example, with
            // day 3, target 1000, 1000 steps and type 0, the type becomes 2.
            if (freeChangeStatusDto.getLotteryType() != 1 && currentSteps >= secondDayTarget) {
                freeChangeStatusDto.setLotteryType(2);
            }
        } else if (freeChangeStatusDto.getCurrentDay() == 3) {
            mThirdDayTitleITextView.setTextColor(Color.parseColor("#202020"));
            mThirdDayTargetTextView.setTextColor(Color.parseColor("#202020"));
            mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign);
            mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500);
            mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000_sel);
            if (freeChangeStatusDto.getLotteryType() != 1 && currentSteps >= thirdDayTarget) {
                freeChangeStatusDto.setLotteryType(2);
            }
        }
        // Type 0 shows the live step count and keeps the refresh hint so the user can pull to
        // update.
        if (freeChangeStatusDto.getLotteryType() == 0) {
            mCurrentStepsLayout.setVisibility(View.VISIBLE);
            mCurrentStepsTextView.setText("" + this.currentSteps);
            mRefreshTextView.setVisibility(View.VISIBLE);
        } else if (freeChangeStatusDto.getLotteryType() == 1) {
            mCurrentStepsLayout.setVisibility(View.GONE);
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setBackgroundResource(R.mipmap.slim_free_bg_redbag);
            if (freeChangeStatusDto.getCurrentDay() == 1) {
                mSignTipsTextView.setText("红包已领取，明天再来哦~");
            } else {
                mSignTipsTextView.setText("红包已领取~");
            }
            mGetRedPackageBtn.setVisibility(View.GONE);
        } else if (freeChangeStatusDto.getLotteryType() == 2) {
            // Type 2 hides the refresh hint, shows the target-met message, and turns on the red
            // grab button.
            mCurrentStepsLayout.setVisibility(View.VISIBLE);
            mRefreshTextView.setVisibility(View.GONE);
            mCurrentStepsTextView.setText("" + this.currentSteps);
            mFinishTargetTextView.setText("恭喜，今日的目标已经完成");
            mGetRedPackageBtn.setText("去抢红包");
            mGetRedPackageBtn.setBackgroundResource(R.drawable.button_red_selector);
            mGetRedPackageBtn.setEnabled(true);
        }
    }

    /**
     * 更新签到数据
     */
    private void submit() {
        // Sends the user's server code, calories, steps and server id. The response replaces the
        // cached DTO and is redrawn with submit set to true.
        mRxManager.add(thinService.submitFreeChangeStatus(applicationEx.getCurrentUser().getServerCode(), currentStepsCals, currentSteps, applicationEx.getServerId()).subscribe(new ResponseSubscriber<FreeChallengeStatusDto>() {
            @Override
            protected void responseOnNext(FreeChallengeStatusDto data) {
                if (isDestroy()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                freeChangeStatusDto = data;
                updateStatusView(data, true);
            }

            @Override
            protected void responseOnError(int code, String error) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.show(error);
            }
        }));
    }

    @Override
    @OnClick({R.id.title_left, R.id.sign_btn, R.id.get_red_package_btn, R.id.title_right_text, R.id.more_change_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                showExitDialog();
                break;
            case R.id.sign_btn:
                submit();
                break;
            case R.id.title_right_text:
                // Adds hasBtn=true as a new or an extra query parameter. For example, "a/b"
                // becomes "a/b?hasBtn=true" and "a/b?x=1" becomes "a/b&x=1" with hasBtn appended
                // as "a/b?x=1&hasBtn=true".
                if (!StringUtils.isEmpty(startUrl)) {
                    /** 需要显示入口页面 */
                    String url = startUrl;
                    if (!url.contains("?"))
                        url += "?hasBtn=true";
                    else
                        url += "&hasBtn=true";
                    WebViewActivity.launchActivity(this, url);
                } else {
                    ToastUtil.show("暂无说明");
                }
                break;
            case R.id.get_red_package_btn:
                // On days 2 and 3 the step data is submitted before the shake screen opens. The
                // submit runs asynchronously, so the launch does not wait for it. On day 1 the
                // sign-in submit has already been done.
                if (freeChangeStatusDto != null && freeChangeStatusDto.getCurrentDay() > 1) {
                    submit();
                }
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be65b");
                // schemeId may still be the intent value, or null if no status response has been
                // cached yet.
                M7ShakeActivity.launchActivityOutSchemeId(this, schemeId);
                break;
            case R.id.more_change_textview:
                AllPrizeChallengeActivity.launchActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        showExitDialog();
    }

    /**
     * 显示退出弹窗
     */
    private void showExitDialog() {
        // The confirm dialog appears only on day 1 before sign-in (lotteryType 0). Every other
        // case, including having no cached status, closes the screen at once.
        if (freeChangeStatusDto != null && freeChangeStatusDto.getCurrentDay() == 1 && freeChangeStatusDto.getLotteryType() == 0) {
            CommonTipsDialog dialog = AlertDialogUtil.getCommonTipsDialog(FreeChallengeActivity.this, "放弃？", "您已开启了奖金挑战入门，但还没有完成签到任务。若现在放弃，本挑战将在3天后自动过期，您将失去3次抢红包的机会。", "立即签到", "去意已决", false, null);
            dialog.setListener(v -> {
                switch (v.getId()) {
                    // Confirm signs in through submit and stays on the page. Cancel closes the
                    // page, and the dismiss button closes only the dialog.
                    case R.id.confirm_btn:
                        dialog.dismiss();
                        submit();
                        break;
                    case R.id.cancle_btn:
                        dialog.dismiss();
                        finish();
                        break;
                    case R.id.dismiss_btn:
                        dialog.dismiss();
                        break;
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Bus handler for the refresh tag. A false payload is ignored, and a true payload makes the
     * same start-or-fetch choice as init.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS)
    public void refreshFreeChallengeStatus(boolean isRefresh, String tag) {
        if (isRefresh) {
            if (startFreeChallenge) {
                startFreeChallenge();
            } else {
                getFreeChallengeStatus();
            }
        }
    }

    /**
     * 刷新步数
     */
    @Override
    public void onRefresh() {
        // The spinner is stopped right away, so the request runs without it. The steps are read
        // again so the status request carries the fresh count.
        pullRefreshLayout.setRefreshing(false);
        currentSteps = AutoSubmitStepUtils.getCurrentStepCount();
        currentStepsCals = AutoSubmitStepUtils.getCurrentStepCals();
        if (startFreeChallenge) {
            startFreeChallenge();
        } else {
            getFreeChallengeStatus();
        }
    }

    /**
     * The extra keys must match the ones init reads. Passing true starts the challenge on the
     * server before the status is fetched.
     */
    public static void launchActivity(Context context, boolean startFreeChallenge, String schemeId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("startFreeChallenge", startFreeChallenge);
        bundle.putString("schemeId", schemeId);
        Utils.jumpUI(context, FreeChallengeActivity.class, bundle);
    }

    /**
     * With no extras, startFreeChallenge is false and only the status is fetched.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, FreeChallengeActivity.class);
    }

}
