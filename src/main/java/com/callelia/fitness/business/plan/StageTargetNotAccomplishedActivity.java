/*
 * Screen shown when a plan stage target was not met. It shows a title, up to two paragraphs of
 * content and optional button labels taken from a TrainingPlanDialogDto passed in the extras. The
 * retry button calls restrainStage and the upgrade button calls unlockStage, each a ThinService
 * request for the current server id. On success both post the same two refresh events on RxBus and
 * close the screen. On error they show the server's message and stay open.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.dto.TrainingPlanDialogDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

public class StageTargetNotAccomplishedActivity extends BaseActivity {

    @BindView(com.hjq.base.R.id.title)
    TextView title;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.content2)
    TextView content2;
    @BindView(R.id.btn_upgrade)
    TextView btnUpgrade;
    @BindView(R.id.btn_retry)
    TextView btnRetry;

    @Inject
    ThinService thinService;

    /**
     * Extra key written by launchActivity and read back in init.
     */
    public static final String KEY = "data";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stage_target_not_accomplished;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen before any click handler uses thinService.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            TrainingPlanDialogDto trainingPlanDialogDto = extras.getParcelable(KEY);
            // Without a DTO, the layout keeps its default texts and visibilities.
            if(trainingPlanDialogDto != null) {
                setData(trainingPlanDialogDto);
            }
        }
    }

    private void setData(TrainingPlanDialogDto trainingPlanDialogDto) {
        title.setText(trainingPlanDialogDto.getTitle());
        // Paragraphs are separated by a blank line. "A\n\nB\n\nC" splits into three parts, but
        // only A and B are shown; content2 becomes visible only when a second part exists.
        String[] contentSplit = trainingPlanDialogDto.getContent().split("\n\n");
        for (int i = 0; i < contentSplit.length; i++) {
            if(i == 0){
                content1.setText(contentSplit[0]);
            }else if(i == 1){
                content2.setText(contentSplit[1]);
                content2.setVisibility(View.VISIBLE);
            }
        }
        // An empty left label keeps the layout's own retry text.
        if(!StringUtils.isEmpty(trainingPlanDialogDto.getLeftBtn())){
            btnRetry.setText(trainingPlanDialogDto.getLeftBtn());
        }
        if(!StringUtils.isEmpty(trainingPlanDialogDto.getRightBtn())){
            // The upgrade button is made visible only when the DTO supplies a right label.
            btnUpgrade.setText(trainingPlanDialogDto.getRightBtn());
            btnUpgrade.setVisibility(View.VISIBLE);
        }
    }

    public static void launchActivity(Context context, TrainingPlanDialogDto trainingPlanDialogDto){
        Intent intent = new Intent(context, StageTargetNotAccomplishedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, trainingPlanDialogDto);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_upgrade, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // The analytics event is recorded before the request, so it counts taps, including
                // ones whose request later fails.
                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b26");//【计划】关卡未达标，点击重新挑战
                restrainStage();
                break;
            case R.id.btn_upgrade:
                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b27");//【计划】关卡未达标，点击提升强度通关
                unlockStage();
                break;
        }
    }

    /**
     * 限制关卡
     */
    private void restrainStage(){
        String serverId = ApplicationEx.getInstance().getServerId();
        showProgressDialog();
        // Sends the restrain request for this server id. The subscription is held by mRxManager.
        mRxManager.add(thinService.restrainStage(serverId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String data) {
                        dismissProgressDialog();
                        // Both refresh tags are posted with true so that other screens reload the
                        // plan and related data before this one closes.
                        RxBus.getDefault().post(true, "refresh_training_plan_all");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        finish();
                    }

                    @Override
                    protected void responseOnError(int code, String resultMsg) {
                        dismissProgressDialog();
                        ToastUtil.show(resultMsg);
                    }
                }));
    }

    /**
     * 解锁关卡
     */
    private void unlockStage(){
        String serverId = ApplicationEx.getInstance().getServerId();
        showProgressDialog();
        // Same flow as restrainStage but calls unlockStage; success posts the same refresh events.
        mRxManager.add(thinService.unlockStage(serverId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String data) {
                        dismissProgressDialog();
                        RxBus.getDefault().post(true, "refresh_training_plan_all");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        finish();
                    }

                    @Override
                    protected void responseOnError(int code, String resultMsg) {
                        dismissProgressDialog();
                        ToastUtil.show(resultMsg);
                    }
                }));
    }
}
