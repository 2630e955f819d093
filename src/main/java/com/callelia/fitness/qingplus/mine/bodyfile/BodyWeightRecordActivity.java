/*
 * Lets the user pick a body weight on a ruler and save it to the server, and can also clock in to
 * a challenge that was passed in at launch. The weight from the launching intent seeds both
 * mCurrentWeight, the last saved value, and mRulerWeight, the value on the ruler. Ruler callbacks
 * move mRulerWeight, and the record button sends it. On success the sent value becomes the current
 * weight and the local user record is updated. Then either the challenge clock-in runs, or refresh
 * events are posted and the screen closes.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeClockResultDTO;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.QJRuler;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class BodyWeightRecordActivity extends BaseActivity implements RulerCallback {

    @BindView(R.id.body_weight_current_value_tv)
    TextView body_weight_current_value_tv;

    @BindView(R.id.body_weight_ruler_value_tv)
    TextView body_weight_ruler_value_tv;

    @BindView(R.id.body_weight_rulerview)
    QJRuler body_weight_rulerview;

    @BindView(R.id.body_weight_connect_button)
    Button body_weight_connect_button;

    @Inject
    MineService mineService;

    @Inject
    ChallengeService challengeService;

    @Inject
    ThinService thinService;

    /**
     * Last weight the server accepted, or the launch value until a save succeeds.
     */
    private double mCurrentWeight;

    /**
     * Weight currently selected on the ruler; this is the value updateCurrentWeight submits.
     */
    private double mRulerWeight;

    /**
     * Null unless the screen was started through launchForChallengeActivity. It selects the
     * challenge branch after a successful save.
     */
    private BeingChallengeDTO mBeingChallengeDTO;

    @Override
    public int getLayoutId() {
       return R.layout.activity_body_weight_record;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
    }

    /**
     * Uses the same extras as launchActivity, plus the challenge stored under "beingChallengeDTO".
     */
    public static void launchForChallengeActivity(Activity mContext, double currentWeight, BeingChallengeDTO dto){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("currentWeight",currentWeight);
        bundle.putParcelable("beingChallengeDTO",dto);
        intent.putExtras(bundle);
        intent.setClass(mContext, BodyWeightRecordActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Adds no challenge extra, so initData reads null for it and the plain save path is used.
     */
    public static void launchActivity(Activity mContext, double currentWeight){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putDouble("currentWeight",currentWeight);
        intent.putExtras(bundle);
        intent.setClass(mContext, BodyWeightRecordActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Without extras both weights stay 0.
            mCurrentWeight = bundle.getDouble("currentWeight");
            mRulerWeight = mCurrentWeight;

            mBeingChallengeDTO = bundle.getParcelable("beingChallengeDTO");
        }

        // Ruler setup is posted to run 500 ms later. The callback is attached only after the
        // initial scale is set, so until then mRulerWeight keeps the launch value.
        body_weight_rulerview.postDelayed(() -> {
            initWeightView();
            // The field can already be cleared by the view binding's unbind by the time the
            // delayed task runs.
            if(body_weight_rulerview != null)
                body_weight_rulerview.setCallback(this);
        }, 500);


    }

    /**
     * The reset button also calls this to move the ruler and its label back to the last saved
     * weight.
     */
    private void initWeightView() {
        // The ruler scale is the weight times ten: if the rounding call returns 65.3, the scale is
        // 653.
        float defaultHeight = (float) (DoubleUtil.round(mCurrentWeight,1) * 10);

        if(body_weight_rulerview != null)
            body_weight_rulerview.setCurrentScale(defaultHeight);

        if(body_weight_ruler_value_tv != null)
            body_weight_ruler_value_tv.setText(DoubleUtil.round(Double.valueOf(mCurrentWeight), Integer.valueOf(1)) + "");

        // The current-weight label shows "-" until the ruler moves or a save succeeds.
        if(body_weight_current_value_tv != null)
            body_weight_current_value_tv.setText("-");

        if(body_weight_connect_button == null)
            return;

        if(mBeingChallengeDTO != null){
            body_weight_connect_button.setVisibility(View.GONE);
        }else{
            body_weight_connect_button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScaleChanging(float scale) {
        // Converts the raw scale with the ruler's factor into text, shows it in both labels and
        // parses it into mRulerWeight.
        String currentWeight = RulerStringUtil.resultValueOf(scale,body_weight_rulerview.getFactor());
        body_weight_ruler_value_tv.setText(currentWeight);
        body_weight_current_value_tv.setText(currentWeight);
        mRulerWeight = Double.parseDouble(currentWeight);
    }

    @OnClick({R.id.body_weight_connect_button, R.id.body_weight_record_button, R.id.body_weight_reset_layout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.body_weight_connect_button:
                AppAnalytics.sharedInstance().recordEvent("5b32f3170d754455d9c22123");
                FatScaleConnectActivity.launchActivity(this);
                // The connect screen replaces this one rather than stacking on top of it.
                finish();
                break;
            case R.id.body_weight_record_button:
                AppAnalytics.sharedInstance().recordEvent("5b32f3020d754455d9c22122");
                updateCurrentWeight();
                break;
            case R.id.body_weight_reset_layout:
                initWeightView();
                break;
        }
    }

    private void updateCurrentWeight() {
        showProgressDialog();
        // The server replies with the change from the previous weight. The subscription is handed
        // to mRxManager.
        mRxManager.add(thinService.weightUpdate(applicationEx.getServerId(), mRulerWeight).subscribe(new ResponseSubscriber<Double>() {
            @Override
            public void responseOnError(int error, String message) {
                // Skips all UI work once the activity is destroyed.
                if(isDestroy())
                    return;

                dismissProgressDialog();
                ToastUtil.show(message);
            }

            @Override
            public void responseOnNext(Double response) {
                if(isDestroy())
                    return;

                AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b52");

                dismissProgressDialog();
                double diff = response.doubleValue();
                // The sign picks the message. The lighter case negates the value so the shown
                // number is positive, so -1.23 prints as 1.2.
                if (diff>0)
                    ToastUtil.show("比上次重了" + String.format("%.1f",diff) +"公斤，糟糕！");
                else if (diff<0)
                    ToastUtil.show("比上次轻了"+String.format("%.1f",-diff) +"公斤，开心！");
                else
                    ToastUtil.show("体重没有变化，继续努力！");

                // Only after the server accepts the value does the ruler weight become the saved
                // weight shown in the label.
                mCurrentWeight = mRulerWeight;
                body_weight_current_value_tv.setText(DoubleUtil.round(Double.valueOf(mCurrentWeight), Integer.valueOf(1)) + "");

                //如果更新成功，更新本地的模型数据
                UserModel currentUser = applicationEx.getCurrentUser();
                currentUser.setCurrentWeight(mCurrentWeight);
                applicationEx.getDBService().updateUser(currentUser);

                // In the challenge branch the screen stays open and posts no refresh events.
                // Otherwise two refresh tags are posted for listeners, and then the screen closes.
                if(mBeingChallengeDTO != null){
                    challengeClock();
                }else {
                    RxBus.getDefault().post(true,"RXBUS_REFRESH_WEIGHT_DATA");
                    RxBus.getDefault().post(true,"TAG_EVENT_REFRESHBODYFILEDATA");
                    finish();
                }
            }
        }));
    }

    private void challengeClock(){
        // Submits mCurrentWeight, which now equals the weight just saved. A failure is shown as
        // a toast; success is ignored.
        mRxManager.add(challengeService.challengeClock(mBeingChallengeDTO,mCurrentWeight)
            .subscribe(new ResponseSubscriber<ChallengeClockResultDTO>() {

                @Override
                public void responseOnError(int error, String message) {
                    if(isDestroy())
                        return;

                    ToastUtil.show(message);
                }

                @Override
                public void responseOnNext(ChallengeClockResultDTO dto) {

                }
            }));
    }
}
