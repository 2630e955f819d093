/*
 * Shows the finish screen after a plan day's workout, then submits the sport data and hands off to
 * the feed editor. launchActivity packs the feedback tags and a SportFinishPostParamDto into the
 * extras, and init unpacks them. bindData saves the pending submit request as an HttpRecordModel
 * in the local DAO, then fills in the date and plan text, the calories and their comparison, the
 * tag choices and an optional ad. Picking a feeling tag schedules a submit after 500 ms, while the
 * send and retry buttons submit at once. Success deletes the saved record and opens
 * FeedEditActivity; failure shows the retry panel. finish and onDestroy cancel any pending delayed
 * submit and set SportPlanDetailActivity.isRefresh.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.plan.dto.FeedBackTagDto;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.vo.FDAdvertVO;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class SportFinishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle keys are shared by launchActivity, which writes them, and init, which reads them.
     */
    static final String BUNDLEKEY_TAGS      = "tags";
    static final String BUNDLEKEY_PARAMDATA = "data";
    @BindView(R.id.text_training_info)
    TextView                textTrainingInfo;
    @BindView(R.id.text_kcal)
    TextView                textKcal;
    @BindView(R.id.text_kcal_info)
    TextView                textKcalInfo;
    @BindView(R.id.btn_close)
    ImageButton             btnClose;
    @BindView(R.id.btn_send_feed)
    Button                  btnSendFeed;
    @BindView(R.id.btn_submit_later)
    Button                  btnSubmitLater;
    @BindView(R.id.btn_submit_again)
    Button                  btnSubmitAgain;
    @BindView(R.id.layout_submit_failed)
    LinearLayout            layoutSubmitFailed;
    @BindView(R.id.progressbar)
    ProgressBar             progressbar;
    @BindView(R.id.text_tag_middle)
    TextView                textTagMiddle;
    @BindView(R.id.text_tag_min)
    TextView                textTagMin;
    @BindView(R.id.text_tag_max)
    TextView                textTagMax;
    @BindView(R.id.layout_tag)
    RelativeLayout          layoutTag;
    @BindView(R.id.fd_advert_image)
    ImageView fd_advert_image;
    /**
     * Created and saved in bindData, and deleted from the DAO only after a successful submit. It
     * stays null when paramDto is missing.
     */
    HttpRecordModel         httpRecordModel;

    /**
     * Holds the delayed submit queued by feedBack. It is cleared in feedBack, finish and onDestroy
     * so that at most one submit is pending.
     */
    private Handler showLoadingHandler = new Handler();

    @Inject
    ThinService                 thinService;
    List<FeedBackTagDto>        tags;
    SportFinishPostParamDto     paramDto;
    private CommonTipsDialog commonTipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_sport_finish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        StatusBarUtil.setTransparentForImageView(this,null);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is bound and no click listeners are set, so the screen shows only
        // its static layout.
        if (bundle == null)
            return;
        tags = bundle.getParcelableArrayList(BUNDLEKEY_TAGS);
        paramDto = bundle.getParcelable(BUNDLEKEY_PARAMDATA);
        bindData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindData() {
        // A missing paramDto skips saving the record and filling the views.
        if (paramDto == null)
            return;
        // Store the sport data record before submitting it
        httpRecordModel = new HttpRecordModel();
        httpRecordModel.setParams(paramDto.getSubmitSportData());
        httpRecordModel.setIsCheckToken(true);
        httpRecordModel.setSpecies(1);
        httpRecordModel.setUrl(URLs.BASE_HOST + "/plan/v1/scheme/submitsport");
        // Builds the record description from the plan name and day, so day 3 gives "<plan
        // name>第3运动数据".
        httpRecordModel.setDesc(String.format(Locale.getDefault(), "%s第%d运动数据", paramDto.getPlanName(), paramDto.getDay()));
        httpRecordModel.setType("POST");
        httpRecordModel.setTime(paramDto.getDay());
        httpRecordModel.setPlanId(paramDto.getId());

        // The record is saved before any submit attempt. If the request never succeeds, or the
        // user leaves through "submit later", it stays in the DAO.
        ApplicationEx.getInstance().getUserDaoHelper().getMainDao().saveHttpRecordModel(httpRecordModel);

        // The calorie number alone uses the bundled Fitness.ttf font.
        Typeface mType = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        textKcal.setTypeface(mType);

        String start = paramDto.getStartTime();
        // Parses the start time string with TimeUtils' default pattern and reformats it as month
        // and day. The text is two lines: that date, then plan name plus day number plus "训练完成".
        String text = TimeUtils.millis2String(TimeUtils.string2Millis(start),new SimpleDateFormat("MM月dd日"))+"\n"+ paramDto.getPlanName()+"第" +
                paramDto.getDay() +"天"+ "训练完成";
        textTrainingInfo.setText(text);
        textKcal.setText(String.format("%s", paramDto.getCalorie()));
        showKcalLike();
        showTags();
        showFdAdvert();
    }

    private void showFdAdvert() {

        // Without ad data the ad image is left untouched and gets no click handler.
        if (paramDto.getPopupAdInfo() != null) {
            //如果有广告数据
            final FDAdvertVO vo = paramDto.getPopupAdInfo();
            // Loads the ad picture into fd_advert_image. Tapping it opens the ad's redirect URI in
            // WebViewActivity.
            StImageUtils.loadCommonImage(this,vo.getPic(),0,fd_advert_image,20);
            fd_advert_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launchActivity(SportFinishActivity.this,vo.getRedirectUri());
                }
            });

        }

    }

    private void setListener() {
        btnClose.setOnClickListener(this);
        btnSendFeed.setOnClickListener(this);
        btnSubmitAgain.setOnClickListener(this);
        btnSubmitLater.setOnClickListener(this);
        textTagMin.setOnClickListener(this);
        textTagMiddle.setOnClickListener(this);
        textTagMax.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close: {
                finish();
            }
            break;
            // The send and retry buttons both call submit and differ only in the analytics event
            // they log.
            case R.id.btn_send_feed: {
                CustomEventUtil.onEvent(v.getContext(), "方案详情_完成弹窗_发布动态6_0");
                submit();
            }
            break;
            case R.id.btn_submit_again: {
                CustomEventUtil.onEvent(v.getContext(), "方案详情_完成弹窗_重新上传6_0");
                submit();
            }
            break;
            case R.id.btn_submit_later: {
                // Goes to the feed editor without submitting and without result labels. The saved
                // record stays in the DAO.
                jumpToFeedEdit(null);
            }
            break;
            // The max, middle and min tag views map to indexes 2, 1 and 0 of tags, the same order
            // showTags uses to set their text. Each one switches to its selected icon.
            case R.id.text_tag_max: {
                textTagMax.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_hard_s, 0, 0);
                feedBack(2);
            }
            break;
            case R.id.text_tag_middle: {
                textTagMiddle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_normal_s, 0, 0);
                feedBack(1);
            }
            break;
            case R.id.text_tag_min: {
                textTagMin.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_easy_s, 0, 0);
                feedBack(0);
            }
            break;
        }
    }

    /**
     * Sets the tag id from tags[pos] and replaces any pending submit with a new one 500 ms later.
     * Taps within half a second therefore send one submit carrying the last chosen tag. It relies
     * on tags holding at least three entries, which holds because the tag layout is only shown
     * when there are three or more.
     */
    private void feedBack(int pos) {
        CustomEventUtil.onEvent(this, "方案详情_完成弹窗_体验反馈6_0");
        paramDto.setTagId(tags.get(pos).getId());
        showLoadingHandler.removeCallbacksAndMessages(null);
        showLoadingHandler.postDelayed(() -> {
            submit();
        }, 500);
    }

    /**
     * Picks the comparison by calorie range: red dates at 21 kcal each below 110, coffees at 110
     * each from 110 to under 378, and cakes at 378 each from 378 up. For example, 200 kcal gives
     * 200/110 ≈ 1.82 coffees before one-decimal formatting. At zero or below, kcalLike stays empty
     * and the text is just "消耗的热量".
     */
    private void showKcalLike() {
        String kcalLike = "";
        double value = paramDto.getCalorie();
        if (value > 0 && value < 110) {
            kcalLike = getDouble(value / 21d) + "颗大红枣";
        } else if (value >= 110 && value < 378) {
            kcalLike = getDouble(value / 110d) + "杯星巴克";
        } else if (value >= 378) {
            kcalLike = getDouble(value / 378d) + "块奶油蛋糕";
        }
        textKcalInfo.setText("消耗" + kcalLike + "的热量");
    }

    /**
     * Keeps one decimal via DoubleUtil and never shows less than 0.1. For example, 1 kcal gives
     * 1/21 ≈ 0.05, which is shown as 0.1 instead of rounding to nothing.
     */
    private double getDouble(double value) {
        value = DoubleUtil.decimalOne(value);
        if (value < 0.1)
            return 0.1;
        return value;
    }

    /**
     * Hides the send button, the failure panel and the tags while the request runs, and shows the
     * progress bar. On success the activity finishes, so the progress bar is never hidden again.
     */
    private void submit() {
        btnSendFeed.setVisibility(View.GONE);
        layoutSubmitFailed.setVisibility(View.GONE);
        layoutTag.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);

        mRxManager.add(thinService.submitSport(paramDto).subscribe(new ResponseSubscriber<SportSubmitResultDto>() {
            @Override
            protected void responseOnNext(SportSubmitResultDto data) {
                // The stored record is removed only after the server accepts the data.
                ApplicationEx.getInstance().getUserDaoHelper().getMainDao().deleteHttpRecordModel(httpRecordModel);
                jumpToFeedEdit(data);
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                ToastUtil.show(errorMsg);
                showSubmitFailed();
            }
        }));
    }

    private void showTags() {
        // A null or empty tag list counts as size 0.
        int size = Utils.isListEmpty(tags) ? 0 : tags.size();
        // With fewer than three tags, only the send button is offered. With more than three, only
        // the first three are shown.
        if (size < 3) {
            btnSendFeed.setVisibility(View.VISIBLE);
            layoutTag.setVisibility(View.GONE);
        } else {
            textTagMin.setText(tags.get(0).getName());
            textTagMiddle.setText(tags.get(1).getName());
            textTagMax.setText(tags.get(2).getName());
            btnSendFeed.setVisibility(View.GONE);
            layoutTag.setVisibility(View.VISIBLE);
        }
    }

    private void showSubmitFailed() {
        btnSendFeed.setVisibility(View.GONE);
        layoutTag.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        layoutSubmitFailed.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the FeedSendVO from paramDto. Each result label map entry becomes a LabelVO with the
     * key as id and the value as name, and one list is set as both the chosen and the chosen-same
     * label lists. With null data no label lists are set. Finishing afterwards also cancels any
     * pending submit.
     */
    private void jumpToFeedEdit(SportSubmitResultDto data) {
        FeedSendVO vo = new FeedSendVO();
        vo.setFrom("scheme");
        vo.setTotalKcal(paramDto.getCalorie());
        vo.setSportid(paramDto.getSportid());
        vo.setSportName(paramDto.getPlanName());
        if (data != null) {
            List<LabelVO> chooseSameLables = new ArrayList<>();
            Map<String, String> lables = data.getLables();
            if (lables != null) {
                for (Map.Entry<String, String> entry : lables.entrySet()) {
                    LabelVO lableVO = new LabelVO();
                    lableVO.setId(entry.getKey());
                    lableVO.setName(entry.getValue());
                    chooseSameLables.add(lableVO);
                }
            }
            vo.setChooseLableList(chooseSameLables);
            vo.setChooseSameLableList(chooseSameLables);
        }
        FeedEditActivity.launchActivity(this, vo);
        finish();
    }

    private void showQuitDialog(){
        commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "","还有训练数据没有提交，确定退出吗？退出将无法保存训练数据。","取消","退出");
        // Both buttons dismiss the dialog first. cancle_btn then closes it and finishes the
        // activity, while confirm_btn only closes it.
        commonTipsDialog.setListener(view -> {
            commonTipsDialog.dismiss();
            switch (view.getId()) {
                case R.id.cancle_btn:
                    commonTipsDialog.close();
                    finish();
                    break;
                case R.id.confirm_btn:
                    commonTipsDialog.close();
                    break;
            }
        });

        commonTipsDialog.show();
    }


    @Override
    public void onBackPressedSupport() {
        showQuitDialog();
    }

    @Override
    public void finish() {
        showLoadingHandler.removeCallbacksAndMessages(null);
        super.finish();
        // The flag is set after finishing, and again in onDestroy, so it is raised even if the
        // activity is destroyed without finish being called.
        SportPlanDetailActivity.isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        showLoadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        SportPlanDetailActivity.isRefresh = true;
    }

    /**
     * A null tags list becomes an empty list so the bundle always carries one. The cast requires
     * an ArrayList, so another List type would throw ClassCastException.
     */
    public static void launchActivity(Context context, SportFinishPostParamDto data, List<FeedBackTagDto> tags) {
        Bundle bundle = new Bundle();
        if (tags == null)
            tags = new ArrayList<>();
        bundle.putParcelableArrayList(BUNDLEKEY_TAGS, (ArrayList<? extends Parcelable>) tags);
        bundle.putParcelable(BUNDLEKEY_PARAMDATA, data);
        Utils.jumpUI(context, SportFinishActivity.class, bundle);
    }

}
