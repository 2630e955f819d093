/*
 * Shows the result screen after a training session: it animates the calorie count and ring, then
 * branches on whether the upload result carries a title. With a title it posts refresh events,
 * fills in the summary, optionally animates stage progress and asks for one of three feedback
 * tags. Without a title it offers a retry and saves a POST record for the submit request through
 * the main DAO. Every delayed UI step is queued on animationHandler, whose callbacks onDestroy
 * clears. trainingCompleteVO is replaced when a retry succeeds, and the leave button's label
 * decides whether leaving opens the feed editor.
 */
package com.callelia.fitness.business.training;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.vo.FDAdvertVO;
import com.callelia.fitness.business.training.vo.FeedBackTagVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.CircleProgressBar;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

@Route(path = TrainingRouterPath.PLAN_TRAINING_COMPLETE)
public class TrainingCompleteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Milliseconds for the calorie count-up and ring fill; it is also the base delay for the
     * stage, success and feedback steps, so those start once the ring has finished.
     */
    static final int PROGRESS_ANIMATION_DURATION = 600;

    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_training_name)
    TextView textTrainingName;
    @BindView(R.id.text_current_cal)
    TextView textCurrentCal;
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;
    @BindView(R.id.text_sub_title)
    TextView textSubTitle;
    @BindView(R.id.text_total_cal)
    TextView textTotalCal;
    @BindView(R.id.progressbar_stage)
    ProgressBar progressbarStage;
    @BindView(R.id.layout_stage)
    LinearLayout layoutStage;
    @BindView(R.id.layout_stage_progress)
    FrameLayout layoutStageProgress;
    @BindView(R.id.text_upload_fail)
    TextView textUploadFail;
    @BindView(R.id.btn_reupload)
    TextView btnReupload;
    @BindView(R.id.btn_leave)
    TextView btnLeave;
    @BindView(R.id.fd_advert_image)
    ImageView fd_advert_image;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.text_feedback_tag1)
    TextView textFeedbackTag1;
    @BindView(R.id.text_feedback_tag2)
    TextView textFeedbackTag2;
    @BindView(R.id.text_feedback_tag3)
    TextView textFeedbackTag3;
    @BindView(R.id.layout_feedback)
    RelativeLayout layoutFeedback;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * Filled by getActivityComponent().inject in init; feedBack and reUpload use it.
     */
    @Inject
    TrainingService trainingService;

    /**
     * Route extras filled by QJRouter.inject in init; either can be null, in which case init
     * returns early.
     */
    @Autowired
    TrainingCompleteVO trainingCompleteVO;
    @Autowired
    TrainingParamVO trainingParam;

    /**
     * One queue for all delayed UI work, so onDestroy can cancel every pending step at once.
     */
    private Handler animationHandler = new Handler();
    /**
     * Set only when the fail view saves a record; reUpload deletes that record after a successful
     * retry, and skips the delete while this is null.
     */
    private HttpRecordModel httpRecordModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_complete;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, including stage dots, the success animation
        // and the step that follows feedback, so none touch views after destroy.
        animationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        // Both injections must run before the null check below, because it reads the autowired
        // fields and the handlers use trainingService.
        getActivityComponent().inject(this);
        QJRouter.inject(this);

        StatusBarUtil.setTransparentForImageView(this, btnClose);

        Typeface typeface = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");
        textCurrentCal.setTypeface(typeface);

        // With either extra missing, only the font and status bar are set up; setListener is
        // skipped, so the buttons do nothing.
        if(trainingParam==null || trainingCompleteVO==null){
            return;
        }

        textDate.setText(trainingCompleteVO.getDate());

        // Runs before the branch, so the ring and count animate on both the success and the
        // failure path.
        startKcalTextAnima();

        setListener();

        // A null or empty title counts as a failed upload.
        if(StringUtils.isEmpty(trainingCompleteVO.getTitle())){
            //显示上传失败view
            showUploadFailView();
        }else{
            //显示上传成功view
            showUploadSuccessView();
        }

    }

    /**
     * The ring fills to 100 over 600 ms while the animator writes intermediate ints through
     * ViewWrapper. The posted setText then writes the exact calorie value once that time has
     * passed, e.g. 250 ends as "250".
     */
    private void startKcalTextAnima() {
        progressbar.setProgressWithAnimation(100, PROGRESS_ANIMATION_DURATION);

        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(new ViewWrapper(textCurrentCal), "text", new int[]{trainingParam.getCalorie()});
        objectAnimator.setDuration(PROGRESS_ANIMATION_DURATION);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();

        animationHandler.postDelayed(() -> textCurrentCal.setText(String.valueOf(trainingParam.getCalorie())), PROGRESS_ANIMATION_DURATION);
    }

    /**
     * The label set here differs from the check-in label, so leave() only finishes the screen.
     * Close, leave, the advert and retry all become visible at once, with no feedback step.
     */
    private void showUploadFailView() {
        //文字及按钮设置
        btnLeave.setText("离开");
        textUploadFail.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
        btnLeave.setVisibility(View.VISIBLE);
        fd_advert_image.setVisibility(View.VISIBLE);
        showFdAdvert();
        //显示重新上传按钮
        btnReupload.setVisibility(View.VISIBLE);

        // init is the only caller, so at most one record is saved per screen.
        saveHttpModel();
    }

    /**
     * The image is made visible even when there is no popup ad. It is loaded, and its click opens
     * the redirect URI in a web view, only when popupAdInfo is non-null.
     */
    private void showFdAdvert() {
        fd_advert_image.setVisibility(View.VISIBLE);
        if(trainingParam.getPopupAdInfo()!=null){
            FDAdvertVO fdAdvertVO = trainingParam.getPopupAdInfo();
            StImageUtils.loadCommonImage(this,fdAdvertVO.getPic(),0,fd_advert_image,20);
            fd_advert_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launchActivity(TrainingCompleteActivity.this,fdAdvertVO.getRedirectUri());
                }
            });
        }

    }

    private void showUploadSuccessView() {
        // These three events go out every time the success view is shown, including after a
        // successful retry.
        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
        //刷新今日训练计划
        RxBus.getDefault().post(true, "refresh_training_plan_tody");
        // 刷新课程详情
        RxBus.getDefault().post(LessonDetailActivity.RXBUS_EVENT_TYPE_REFRESH, "RXBUS_EVENT_REFRESH_LESSON_DETAIL");
        //文字及按钮设置
        btnLeave.setText("去打卡");
        textUploadFail.setVisibility(View.GONE);
        showFeedBackView();

        textTrainingName.setText(trainingCompleteVO.getTitle());
        textSubTitle.setText(trainingCompleteVO.getSubTitle());
        // Lines are joined with "\n" and no trailing newline, e.g. ["a","b"] gives "a\nb"; an
        // empty list gives "", and a null list leaves the text as it was.
        List<String> items = trainingCompleteVO.getExt();
        if(items!=null){
            String totalText = "";
            for(int i=0;i<items.size();i++){
                totalText = totalText+items.get(i);
                if(i!=items.size()-1){
                    totalText = totalText+"\n";
                }
            }
            textTotalCal.setText(totalText);
        }
        //判断是否有阶段信息
        int processIndex = trainingCompleteVO.getCurrentStage();
        int totalProcessCount = trainingCompleteVO.getTotalStage();
        // The stage view is used only when both values are positive. Otherwise the Lottie
        // animation starts after 600 ms and the subtitle fades in 100 ms later.
        if (processIndex > 0 && totalProcessCount > 0) {
            //显示阶段训练view
            showStageView(processIndex,totalProcessCount);
        }else{
            //显示训练成功view
            animationHandler.postDelayed(()-> {
                animationView.setVisibility(View.VISIBLE);
                animationView.playAnimation();
                animationHandler.postDelayed(this::startSubTitleAnima, 100);
            }, PROGRESS_ANIMATION_DURATION);
        }
    }

    @Override
    public void onClick(View v) {
        // Each feedback tag swaps its top drawable to the selected face, then submits its index 0
        // to 2, matching the order of getFeedBackTags().
        switch (v.getId()) {
            case R.id.btn_leave:
                leave();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_reupload:
                reUpload();
                break;
            case R.id.text_feedback_tag1:
                textFeedbackTag1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.slim_finish_btn_face_a_sel, 0, 0);
                feedBack(0);
                break;
            case R.id.text_feedback_tag2:
                textFeedbackTag2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.slim_finish_btn_face_b_sel, 0, 0);
                feedBack(1);
                break;
            case R.id.text_feedback_tag3:
                textFeedbackTag3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.slim_finish_btn_face_c_sel, 0, 0);
                feedBack(2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a POST record holding trainingParam.toString() as params, token checking on, the
     * submit URL and a description made from the course name, then saves it through the main DAO.
     */
    private void saveHttpModel() {
        //保存训练数据
        httpRecordModel = new HttpRecordModel();
        httpRecordModel.setParams(trainingParam.toString());
        // 此处启用 Token参数检查
        httpRecordModel.setIsCheckToken(true);
        httpRecordModel.setSpecies(6);
        httpRecordModel.setUrl(URLs.BASE_HOST+"/task/v7/course/submitsport");
        httpRecordModel.setDesc(String.format(Locale.getDefault(),"%s运动数据",trainingParam.getCourseName()));
        httpRecordModel.setType("POST");
        ApplicationEx.getInstance().getUserDaoHelper().getMainDao().saveHttpRecordModel(httpRecordModel);
    }

    /**
     * A feed draft is built only when the button shows the check-in label set by the success view;
     * in every case the screen finishes.
     */
    private void leave() {
        //分享
        if ("去打卡".equals(btnLeave.getText().toString())) {
            FeedSendVO feedSendVO = new FeedSendVO();
            feedSendVO.setFrom("course");
            feedSendVO.setTotalKcal(trainingParam.getCalorie());
            feedSendVO.setSportid(trainingParam.getItemId());
            feedSendVO.setSportName(trainingParam.getCourseName());
            feedSendVO.setSportday(trainingParam.getPlayNumber());
            //设置默认标签
            List<LabelVO> labels = new ArrayList<>();
            // Each map entry becomes a LabelVO, with the key as id and the value as name; the same
            // list is passed as both the chosen and the same-label list.
            Map<String,String> lables = trainingCompleteVO.getLables();
            if(lables!=null){
                for(Map.Entry<String,String> entry:lables.entrySet()){
                    LabelVO labelVO = new LabelVO();
                    labelVO.setId(entry.getKey());
                    labelVO.setName(entry.getValue());
                    labels.add(labelVO);
                }
            }
            feedSendVO.setChooseLableList(labels);
            feedSendVO.setChooseSameLableList(labels);

            boolean isPlan = false;
            // A positive day marks plan training, e.g. day 3 sends isPlan "true", and day 0 sends
            // "false".
            if(trainingParam.getDay()>0){
                //训练计划训练
                isPlan = true;
            }
            Map<String,String> data = new HashMap<>();
            data.put("systemCourseId",trainingParam.getCourseId());
            data.put("isPlan",String.valueOf(isPlan));
            feedSendVO.setExt(data);

            FeedEditActivity.launchActivity(this,feedSendVO);
        }
        finish();
    }

    /**
     * The index is in range because the tags are visible only when the list has exactly three
     * entries. The response is ignored on success and on error. After 600 ms the feedback row
     * hides and leave, close and the advert appear, whatever the request did. Each tap before then
     * submits again.
     */
    private void feedBack(int index) {
        FeedBackTagVO feedBackTagVO = trainingCompleteVO.getFeedBackTags().get(index);
        mRxManager.add(trainingService.submitFeedback(trainingParam.getCourseId(),trainingParam.getItemId(),feedBackTagVO.getId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnError(int status, String error) {

                    }

                    @Override
                    protected void responseOnNext(String itemId) {

                    }
                }));
        //显示离开和关闭按钮
        animationHandler.postDelayed(()-> {
            btnReupload.setVisibility(View.GONE);
            layoutFeedback.setVisibility(View.GONE);
            btnLeave.setVisibility(View.VISIBLE);
            showFdAdvert();
            btnClose.setVisibility(View.VISIBLE);
        }, PROGRESS_ANIMATION_DURATION);
    }

    /**
     * On success the response replaces trainingCompleteVO and the saved record is deleted, then
     * the success view is shown whatever the new title is. On error only the dialog is dismissed,
     * so the retry button stays available.
     */
    private void reUpload() {
        showProgressDialog();
        mRxManager.add(trainingService.submitSport(trainingParam)
                .subscribe(new ResponseSubscriber<TrainingCompleteVO>() {
                    @Override
                    protected void responseOnNext(TrainingCompleteVO trainingCompleteVO) {
                        dismissProgressDialog();
                        TrainingCompleteActivity.this.trainingCompleteVO = trainingCompleteVO;
                        btnReupload.setVisibility(View.GONE);
                        if(httpRecordModel!=null) {
                            ApplicationEx.getInstance().getUserDaoHelper().getMainDao().deleteHttpRecordModel(httpRecordModel);
                        }
                        showUploadSuccessView();
                    }

                    @Override
                    protected void responseOnError(int status, String error) {
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * Progress is scaled by 100 so the integer bar moves smoothly, e.g. stage 2 of 5 gives max 500
     * and target 200. The dots are laid out now, and the bar starts after the ring finishes.
     */
    private void showStageView(int processIndex,int totalProcessCount) {
        layoutStageProgress.setVisibility(View.VISIBLE);

        int progress = processIndex * 100;
        progressbarStage.setMax(totalProcessCount * 100);
        startStageProgressAnima(processIndex,totalProcessCount);
        //训练阶段动画及显示
        animationHandler.postDelayed(()-> {
            // Multiplying before dividing keeps precision: 600 * 2 / 5 = 240 ms, while dividing
            // first would give 0. The subtitle fades in once the bar stops.
            int duration = PROGRESS_ANIMATION_DURATION * processIndex / totalProcessCount;
            startProgressBarAnima(progress, duration);
            //副标题动画
            animationHandler.postDelayed(this::startSubTitleAnima, duration);
        }, PROGRESS_ANIMATION_DURATION);
    }
    private void startProgressBarAnima(int progress, int duration) {
        // With one value, the animator runs from the bar's current progress to the target.
        ObjectAnimator progressAnim = ObjectAnimator.ofInt(progressbarStage, "progress", new int[]{progress});
        progressAnim.setDuration(duration);
        progressAnim.setInterpolator(new LinearInterpolator());
        progressAnim.start();
    }

    /**
     * 副标题动画
     */
    private void startSubTitleAnima() {
        // Animates from the alpha the view has at that moment to fully opaque over 180 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(textSubTitle, "alpha", 1f);
        alpha.setDuration(180);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
    }

    private void showFeedBackView(){
        List<FeedBackTagVO> tagVOs = trainingCompleteVO.getFeedBackTags();
        // Any count other than three skips feedback and shows the exit controls at once. With
        // three, leave, close and the advert stay hidden until a tag is tapped.
        if(tagVOs==null || tagVOs.size()!=3){
            //显示分享和关闭按钮
            showFdAdvert();
            btnLeave.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
        }else{
            textFeedbackTag1.setText(tagVOs.get(0).getName());
            textFeedbackTag2.setText(tagVOs.get(1).getName());
            textFeedbackTag3.setText(tagVOs.get(2).getName());
            btnLeave.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
            fd_advert_image.setVisibility(View.GONE);
            layoutFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one 50 dp dot per stage across the screen width minus 104 dp, and dot i centers at
     * (i+1) * segment. With a width of 150 px, a parent of 768 px and 4 stages, the segment is
     * 192: the first margin of 117 centers dot 0 at 192, and the next margin of 42 centers dot 1
     * at 384.
     */
    private void startStageProgressAnima(int processIndex, int totalProcessCount) {
        if(totalProcessCount<=0){
            return;
        }
        int width = SizeUtils.dp2px(50);
        int parentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(104f);
        // Clears dots from any earlier call so they are not duplicated.
        layoutStage.removeAllViews();
        int perDuration = PROGRESS_ANIMATION_DURATION / totalProcessCount;
        for (int i = 0; i < totalProcessCount; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.mipmap.slim_finish_ic_point_unfinsh);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            if(i==0){
                lp.leftMargin = (parentWidth/totalProcessCount)-width/2;
            }else{
                lp.leftMargin = (parentWidth/totalProcessCount)-(width);
            }
            view.setLayoutParams(lp);
            layoutStage.addView(view);
            if (i < processIndex) {
                //需要该点亮的视图加上动画
                int delay = PROGRESS_ANIMATION_DURATION + (i + 1) * perDuration;
                animationHandler.postDelayed(()-> {
                    view.setBackgroundResource(R.mipmap.slim_finish_ic_point_finsh);
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alert_dialog_modal_in));
                }, delay);
            }
        }
    }

    /**
     * Gives ObjectAnimator an int "text" setter, which the animator calls with each intermediate
     * value.
     */
    private static class ViewWrapper {

        private TextView mTarget;

        public ViewWrapper(TextView target) {
            mTarget = target;
        }

        public void setText(int text) {
            mTarget.setText(String.valueOf(text));
        }
    }

    /**
     * Sends all six controls to onClick; the advert image gets its own listener in showFdAdvert.
     */
    private void setListener() {
        btnClose.setOnClickListener(this);
        btnLeave.setOnClickListener(this);
        btnReupload.setOnClickListener(this);
        textFeedbackTag1.setOnClickListener(this);
        textFeedbackTag2.setOnClickListener(this);
        textFeedbackTag3.setOnClickListener(this);
    }
}
