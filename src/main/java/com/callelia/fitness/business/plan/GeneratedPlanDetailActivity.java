/*
 * Shows a plan that the server builds from the user's questionnaire answers. The user can then
 * confirm the plan, or, in share mode, share a screenshot of it. init injects the service, fills
 * the event-id table and calls initData. initData reads the launch extras, shows a loading
 * animation or a progress dialog, and requests the plan; on success setData fills the header
 * figures, the diet picture and one inflated row per stage. The extras decide later behaviour:
 * isShare changes what the main button does, isFrom picks the result code on back, and the flags
 * together pick an analytics event before confirmPlan sends the same inputs back. handleShare uses
 * currentUser, which initData sets, and trainingDay, which setData sets.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dialog.ChangePlanDialog;
import com.callelia.fitness.business.plan.dto.GeneratedPlanDetailDto;
import com.callelia.fitness.business.plan.dto.PlanStageDetailDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.CustomScrollView;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Description:生成的计划结果页
 */
public class GeneratedPlanDetailActivity extends BaseActivity {
    private static final String TAG = "GeneratedPlanDetailActivity";

    /**
     * Weight-loss value from the server meaning the plan has no weight target; setData compares
     * against it using MARGIN.
     */
    private static final double TARGET = -1d;

    @Inject
    ThinService thinService;

    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.plan_title)
    TextView planTitle;
    @BindView(R.id.plan_desc)
    TextView planDesc;

    @BindView(R.id.text_period)
    TextView textPeriod;

    @BindView(R.id.text_diet_intake)
    TextView textDietIntake;

    @BindView(R.id.text_exerise_consume)
    TextView textExeriseConsume;

    @BindView(R.id.tv_weightLoss_title)
    TextView textWeighLossTitle;

    @BindView(R.id.tv_weightLoss_unit)
    TextView textWeightLossUnit;

    @BindView(R.id.text_anticipate_weight_loss)
    TextView textAnticipateWeightLoss;

    @BindView(R.id.plan_bg)
    ImageView planBg;

    @BindView(R.id.diet_pic)
    ImageView dietPic;

    @BindView(R.id.plan_stage)
    TextView planStage;

    @BindView(R.id.plan_stage_line)
    View planStageLine;

    @BindView(R.id.text3333)
    TextView text3333;

    @BindView(R.id.plan_container)
    LinearLayout planContainer;

    @BindView(R.id.diet_brief)
    TextView dietBrief;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_guideto_wechat)
    TextView tv_guideto_wechat;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;

    @BindView(R.id.share_view1)
    FrameLayout shareView1;

    @BindView(R.id.share_view2)
    LinearLayout shareView2;

    @BindView(R.id.userAvatar)
    ImageView userAvatar;

    @BindView(R.id.qc_code)
    ImageView qcCode;

    @BindView(R.id.kuai_lai_download_app)
    TextView kuaiLaiDownloadApp;

    @BindView(R.id.tv_start_exercise)
    TextView tvStart;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @BindView(R.id.ll_fail)
    LinearLayout llFail;

    @BindView(com.alveren.stcore.R.id.loading)
    RelativeLayout rlLoading;


    /**
     * True when opened through launchSharePage; it changes the start button's text and action, and
     * how a load error is shown.
     */
    private boolean isShare = false;

    /**
     * Set by setData from the loaded plan and 0 until then; handleShare shows the day-count line
     * only when it is above 0.
     */
    private int trainingDay = 0;

    /**
     * Extra keys read by initData; two more flags use literal keys, so senders must use exactly
     * the same strings.
     */
    public static final String KEY_ANSWERS = "andwers_data";
    public static final String KEY_PLAN_ID = "plan_id";
    public static final String KEY_IS_SHARE = "is_share";
    public static final String KEY_IS_FROM = "is_from";
    public static final String KEY_SHOW_LOADING = "show_loading";

    /**
     * Stage status codes in PlanStageDetailDto; setStageData treats any other code like
     * STATUS_NOT_OPEN.
     */
    private static final int STATUS_FINISH = 0;
    private static final int STATUS_IN_PROGRESS = 1;
    private static final int STATUS_NOT_OPEN = 2;

    /**
     * Values of the KEY_IS_FROM extra; they also form the leading digit of the eventRules keys.
     */
    public static final int FROM_CUSTOM_PLAN = 1;
    public static final int FROM_CHOOSE_PLAN = 2;
    /**
     * Result code that back sets when the page was opened from the custom-plan flow.
     */
    public static final int RESULT_BACK = 3;

    private int isFrom = 0;
    private boolean isFromChangePlan = false;
    private boolean isFromRegisterOrLogin = false;

    private List<String> answers;
    private String planId;

    private UserModel currentUser;

    /**
     * Maps a key built from isFrom, the old-user status and the register/login flag to an
     * analytics event id; filled once by initEventRules.
     */
    private Map<String, String> eventRules = new HashMap<>(8);

    /**
     * Tolerance for the TARGET comparison in setData.
     */
    private static final double MARGIN = 0.001d;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generated_plan_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen before initData, which uses thinService.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        initEventRules();

        initData();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("计划详情");
        mTitleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b20");
                handleShare(trainingDay);
            }
        });
    }

    /**
     * Starts the frame animation on the loading overlay and hides it after a fixed 2000 ms,
     * whether or not the request has finished by then.
     */
    private void showLoadingAnim() {
        rlLoading.setVisibility(View.VISIBLE);
        ivLoading.setBackgroundResource(R.drawable.anim_plan_generate_loading);
        AnimationDrawable loadingAnim = (AnimationDrawable) ivLoading.getBackground();
        loadingAnim.start();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLoadingAnim();
                handler.removeCallbacks(this);
            }
        }, 2000);
    }

    /**
     * Called from the delayed runnable; checks the view fields for null and stops the animation
     * only if it is still running.
     */
    private void stopLoadingAnim() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }

        if (ivLoading != null) {
            AnimationDrawable loadingAnim = (AnimationDrawable) ivLoading.getBackground();
            if (loadingAnim.isRunning()) {
                loadingAnim.stop();
            }
        }
    }

    private void initData() {
        // Hides the failure panel first, so a retry from btn_retry starts without the old error
        // showing.
        llFail.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the page stays as inflated.
        if (bundle == null) {
            return;
        }
        isFromRegisterOrLogin = bundle.getBoolean("key_is_from_register_or_login");
        isFrom = bundle.getInt(KEY_IS_FROM);
        isFromChangePlan = bundle.getBoolean("key_is_from_change_plan");
        answers = bundle.getStringArrayList(KEY_ANSWERS);
        planId = bundle.getString(KEY_PLAN_ID, "");
        isShare = bundle.getBoolean(KEY_IS_SHARE);

        // Defaults to the animated overlay; launchSharePage turns it off, so shared pages use the
        // progress dialog instead, which both callbacks dismiss.
        boolean showLoading = bundle.getBoolean(KEY_SHOW_LOADING, true);
        if (showLoading) {
            showLoadingAnim();
        } else {
            showProgressDialog();
        }

        currentUser = ApplicationEx.getInstance().getCurrentUser();

        // The request uses 0 when the gender is exactly "女" and 1 for any other value, including
        // null or empty.
        int sex = 0;
        if (!"女".equals(currentUser.getGender())) {
            sex = 1;
        }
        mRxManager.add(thinService.getGeneratedPlan(answers, currentUser.getHeight(), currentUser.getCurrentWeight(),
                planId, sex, currentUser.getServerId())
                .subscribe(new ResponseSubscriber<GeneratedPlanDetailDto>() {
                    @Override
                    protected void responseOnNext(GeneratedPlanDetailDto generatedPlanDetailDto) {
                        // Only the progress dialog needs closing here; the animation overlay
                        // closes itself on its timer.
                        if (!showLoading) {
                            dismissProgressDialog();
                        }

                        if (generatedPlanDetailDto != null) {
                            setData(generatedPlanDetailDto);
                            LogUtils.d(TAG, "生成计划结果页，获取数据成功，设置数据成功");
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        LogUtils.e(TAG, "生成计划结果页获取数据失败！");

                        if (!showLoading) {
                            dismissProgressDialog();
                        }

                        // In share mode only a toast is shown; otherwise the failure panel with
                        // its retry button appears.
                        if (isShare) {
                            ToastUtil.show("似乎已断开与互联网的连接");
                        } else {
                            llFail.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /**
     * Fills the page from one plan response and only at the end makes the scroll view and the
     * start button visible.
     */
    private void setData(GeneratedPlanDetailDto generatedPlanDetail) {
        planTitle.setText(generatedPlanDetail.getName());
        planDesc.setText(generatedPlanDetail.getBrief());

        trainingDay = generatedPlanDetail.getTrainingDay();

        // The asset font is loaded on every call and applied to the three numbers, and to the
        // weight-loss figure when it is numeric.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        textPeriod.setTypeface(fontFace);
        textDietIntake.setTypeface(fontFace);
        textExeriseConsume.setTypeface(fontFace);
        textPeriod.setText(String.valueOf(generatedPlanDetail.getCycle()));
        textDietIntake.setText(String.valueOf(generatedPlanDetail.getIntake()));
        textExeriseConsume.setText(String.valueOf(generatedPlanDetail.getConsume()));

        // 计划目标 正常计划
        //       修身强化计划 塑造形体

        double weightloss = generatedPlanDetail.getWeightloss();
        // Any value below TARGET plus MARGIN, e.g. -1 or anything under -0.999, takes the
        // shape-goal branch with fixed text, no unit and a smaller width and text size; a value
        // such as 3.5 is shown as "3.5" in the numeric font.
        if (weightloss - TARGET < MARGIN) {
            textWeighLossTitle.setText("计划目标");
            textWeightLossUnit.setVisibility(View.GONE);
            textAnticipateWeightLoss.setText("塑造形体");
            textAnticipateWeightLoss.setWidth(SizeUtils.dp2px(36));
            textAnticipateWeightLoss.setTextSize(18);
        } else {
            textAnticipateWeightLoss.setTypeface(fontFace);
            textAnticipateWeightLoss.setText(String.valueOf(weightloss));
        }

        StImageUtils.loadDefault(GeneratedPlanDetailActivity.this, generatedPlanDetail.getBackgroundPic(), planBg);
        setDietPic(generatedPlanDetail.getIntake());

        setStageData(generatedPlanDetail.getSportPlanDtos());
        dietBrief.setText(generatedPlanDetail.getRemark());
        // The button text differs by mode; onViewClicked uses the same isShare flag to decide what
        // the button does.
        if (isShare) {
            tvStart.setText("更换计划");
        } else {
            tvStart.setText("开始变瘦");
        }

        if (!StringUtils.isEmpty(generatedPlanDetail.getTips())) {
            tvTips.setText(generatedPlanDetail.getTips());
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        scrollView.setVisibility(View.VISIBLE);
        tvStart.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates one row per non-null stage in list order and appends it to planContainer. Null
     * entries are skipped but still count for the last position, and a null list throws on size().
     */
    private void setStageData(List<PlanStageDetailDto> stageDetail) {
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < stageDetail.size(); i++) {
            PlanStageDetailDto currentPlanStage = stageDetail.get(i);
            boolean isLastOne = (i == stageDetail.size() - 1);
            if (currentPlanStage != null) {
                RelativeLayout container = (RelativeLayout) getLayoutInflater().inflate(R.layout.model_generated_plan_stage_detail, null);
                container.setLayoutParams(containerParams);

                TextView titleTv = (TextView) container.findViewById(R.id.text_stage_title);
                View lineView = container.findViewById(R.id.vertical_bar);
                TextView contentTv1 = (TextView) container.findViewById(R.id.text1);
                TextView contentTv2 = (TextView) container.findViewById(com.hjq.base.R.id.text2);
                TextView contentTv3 = (TextView) container.findViewById(R.id.text3);

                titleTv.setText(currentPlanStage.getStage());

                contentTv1.setText("运动周期：" + currentPlanStage.getCycle());
                contentTv2.setText("阶段目标：" + currentPlanStage.getTarget());
                contentTv3.setText("每日训练时长：" + currentPlanStage.getTraningTime());

                //设置图标，线条分割
                titleTv.setCompoundDrawablePadding(SizeUtils.dp2px(12));
                // Finished stages get the finish icon and an accent-coloured connector, and
                // in-progress ones get the red dot with a gray line. All others get the gray dot,
                // and when last in the list a gradient line instead of solid gray.
                switch (currentPlanStage.getStatus()) {
                    case STATUS_FINISH:
                        titleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_finsh, 0, 0, 0);
                        lineView.setBackgroundColor(Color.parseColor("#ff508a"));
                        break;
                    case STATUS_IN_PROGRESS:
                        titleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_reddot, 0, 0, 0);
                        lineView.setBackgroundColor(Color.parseColor("#e6e6e6"));
                        break;
                    case STATUS_NOT_OPEN:
                    default:
                        titleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_graydot, 0, 0, 0);
                        if (isLastOne) {
                            lineView.setBackgroundResource(R.drawable.vertical_gradient_gray_line);
                        } else {
                            lineView.setBackgroundColor(Color.parseColor("#e6e6e6"));
                        }
                        break;
                }
                planContainer.addView(container);
            }
        }
    }

    /**
     * Picks the diet picture by exact match of intake against the hundreds from 800 to 1500; any
     * other value, such as 1250 or 700, falls back to the 1500 picture.
     */
    private void setDietPic(int intake) {
        Map<Integer, Integer> pictureMap = new HashMap<>(8);
        pictureMap.put(800, R.mipmap.plan_pic_scaletable_800);
        pictureMap.put(900, R.mipmap.plan_pic_scaletable_900);
        pictureMap.put(1000, R.mipmap.plan_pic_scaletable_1000);
        pictureMap.put(1100, R.mipmap.plan_pic_scaletable_1100);
        pictureMap.put(1200, R.mipmap.plan_pic_scaletable_1200);
        pictureMap.put(1300, R.mipmap.plan_pic_scaletable_1300);
        pictureMap.put(1400, R.mipmap.plan_pic_scaletable_1400);
        pictureMap.put(1500, R.mipmap.plan_pic_scaletable_1500);

        if (pictureMap.containsKey(intake)) {
            dietPic.setImageResource(pictureMap.get(intake));
        } else {
            dietPic.setImageResource(R.mipmap.plan_pic_scaletable_1500);
        }
    }

    /**
     * Opens the page in share mode for the given plan id, with the progress dialog instead of the
     * animation and every entry flag cleared, so back sets no result code.
     */
    public static void launchSharePage(Context activity, String planId) {
        Intent intent = new Intent(activity, GeneratedPlanDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SHARE, true);
        bundle.putBoolean("key_is_from_register_or_login", false);
        bundle.putBoolean("key_is_from_change_plan", false);
        bundle.putInt(KEY_IS_FROM, 0);
        bundle.putBoolean(KEY_SHOW_LOADING, false);
        bundle.putString(KEY_PLAN_ID, planId);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @OnClick({R.id.tv_start_exercise, R.id.btn_retry, R.id.tv_guideto_wechat})
    public void onViewClicked(View view) {
        // The WeChat guide records an event, calls getQRCode and shows TeacherWechatDialog; retry
        // reruns the whole load, including its loading indicator.
        switch (view.getId()) {
            case R.id.tv_guideto_wechat:
                QJAnalyticsUtils.recordEvent(this, "1021");
                QJShareUtils.getQRCode(this);
                TeacherWechatDialog.create().show(getSupportFragmentManager(), "TeacherWechatDialog");
                break;
            case R.id.btn_retry:
                initData();
                break;
            case R.id.tv_start_exercise:
                // In share mode the button offers a plan change; otherwise it records the entry
                // event and then confirms this plan with the server.
                if (isShare) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0543170e22741c3b17");
                    ChangePlanDialog.create().show(getFragmentManager(), "CHANGE_PLAN");
                } else {
                    handleEvent();
                    confirmPlan();
                }

                break;
        }
    }

    /**
     * The key format is isFrom followed by old-user status and then the register/login flag,
     * matching what handleEvent builds.
     */
    private void initEventRules() {
        eventRules.put("2truetrue", "59f18b0543170e22741c3b08");
        eventRules.put("2truefalse", "59f18b0543170e22741c3b0f");
        eventRules.put("2falsetrue", "59f18b0443170e22741c3b00");
        eventRules.put("2falsefalse", "59f18b0543170e22741c3b16");
        eventRules.put("1truetrue", "59f18b0543170e22741c3b07");
        eventRules.put("1truefalse", "59f18b0543170e22741c3b0e");
        eventRules.put("1falsetrue", "59f18b0443170e22741c3aff");
        eventRules.put("1falsefalse", "59f18b0543170e22741c3b15");
    }


    /**
     * With isFromChangePlan the event depends only on isFrom. Otherwise the key is a
     * concatenation, e.g. isFrom 2, old user, not from register/login gives "2truefalse". Only
     * isFrom 1 and 2 have table entries, and nothing is recorded while the event stays empty.
     */
    private void handleEvent() {
        String event = "";
        if (isFromChangePlan) {
            if (isFrom == FROM_CUSTOM_PLAN) {
                event = "59f18b0643170e22741c3b1a";
            } else if (isFrom == FROM_CHOOSE_PLAN) {
                event = "59f18b0643170e22741c3b1b";
            }
        } else {
            boolean isOldUser = AppConfig.isOldUser();
            String key = "" + isFrom + isOldUser + isFromRegisterOrLogin;
            event = eventRules.get(key);
        }

        if (!StringUtils.isEmpty(event)) {
            AppAnalytics.sharedInstance().recordEvent(event);
        }
    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    /**
     * Both the title-bar back and the system back come here; only the custom-plan entry returns
     * RESULT_BACK, the others finish with the default result.
     */
    private void back() {
        //编辑计划
        if (isFrom == FROM_CUSTOM_PLAN) {
            setResult(RESULT_BACK);
        }
        finish();
    }

    /**
     * Makes visible the views that only belong in the shared image (avatar, code image, download
     * text, stage line), sets the day line, and then captures the scroll view.
     */
    private void handleShare(int trainingDay) {
        userAvatar.setVisibility(View.VISIBLE);
        qcCode.setVisibility(View.VISIBLE);
        kuaiLaiDownloadApp.setVisibility(View.VISIBLE);
        text3333.setVisibility(View.VISIBLE);
        planStageLine.setVisibility(View.VISIBLE);
        String currentGender = currentUser.getGender();
        // Passes "女" to the avatar loader when the gender is empty.
        StImageUtils.loadRoundUserAvatar(this, StringUtils.isEmpty(currentGender) ? "女" : currentGender, currentUser.getAvatarUrl(), userAvatar);
        if (trainingDay > 0) {
            String planStageString = "坚持计划第 " + trainingDay + " 天，迎接更美好的自己";
            planStage.setText(planStageString);
            planStage.setVisibility(View.VISIBLE);
        } else {
            planStage.setVisibility(View.GONE);
        }
        ToastUtil.show("正在进行分享前的处理...");

        // The capture runs 500 ms later on the main looper, after the visibility and text changes
        // above; any exception while capturing or sharing only shows a toast.
        final Handler handle = new Handler(Looper.getMainLooper());
        handle.postDelayed(() -> {
            try {
                Bitmap image = QJShareUtils.printScrollView(scrollView);
                UMImage umImage = new UMImage(this, image);
                umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                QJShareUtils.socialShareWithBoard(GeneratedPlanDetailActivity.this, null, null, umImage, true);
            } catch (Exception e) {
                ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
            }
        }, 500);

    }

    /**
     * Sends the same answers and body data as the load so the server confirms this plan. On
     * success it posts true under the refresh tag, opens MainActivity with 0 and closes this page.
     * On error it only shows a toast and leaves the page open for another try.
     */
    private void confirmPlan() {
        showProgressDialog();
        int sex = 0;
        if (!"女".equals(currentUser.getGender())) {
            sex = 1;
        }
        mRxManager.add(thinService.confirmGeneratedPlan(answers, currentUser.getHeight(), currentUser.getCurrentWeight(),
                planId, sex, currentUser.getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String val) {
                        dismissProgressDialog();
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        MainActivity.launchActivity(GeneratedPlanDetailActivity.this, 0);
                        finish();
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        dismissProgressDialog();
                        ToastUtils.showLong(getString(R.string.toast_network_fail));
                    }
                })
        );
    }
}
