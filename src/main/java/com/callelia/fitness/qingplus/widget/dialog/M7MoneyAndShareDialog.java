/*
 * Shows a full-screen reward dialog that the user cannot cancel. It has a money amount fixed at
 * construction and a share button whose handler the caller supplies. On each start it fills the
 * amount texts and plays the entry animation on the center content. It also registers a show
 * listener that, 500 ms after the dialog appears, slides the reward block up by half its height
 * and leaves it there. The dismiss button, routed here by the binding, marks the sport plan detail
 * screen for refresh, posts a refresh event on the RxBus and closes the dialog.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.util.Utils;

public class M7MoneyAndShareDialog extends Dialog {

    @BindView(R.id.m7_exercise_reward_dismiss_btn)
    ImageButton dismissButton;

    @BindView(R.id.m7_exercise_reward_monty_bottom)
    TextView extraMoneyText;

    @BindView(R.id.m7_exercise_reward_money_text)
    TextView moneyText;

    @BindView(R.id.m7_exercise_reward_done_share_button)
    TextView shareButton;

    @BindView(R.id.rl_redbag_nomal_reward)
    RelativeLayout rewardMontyRl;

    @BindView(R.id.fl_m7_reward_center_content)
    View fl_m7_reward_center_content;

    private double money;
    private AnimationSet mModalInAnim;

    public M7MoneyAndShareDialog(Context context, double money) {
        super(context, R.style.FullScreenNoTitleDialog);
        this.money = money;
        setContentView(R.layout.layout_m7_receive_money_and_share_dialog);
        ButterKnife.bind(this);
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
        fl_m7_reward_center_content.startAnimation(mModalInAnim);

        //500毫秒开始动画，动画时长500毫秒
        this.setOnShowListener(di -> new Handler().postDelayed(() -> rewardMontyRl.startAnimation(getAnimation()), 500));

    }

    private void initView() {
        // The double is written with Java's default formatting, so 12.5 shows as "12.5" and 10
        // shows as "10.0".
        moneyText.setText("" + money);
        extraMoneyText.setText(money + "元已存入您的奖金账户");
    }

    private Animation getAnimation() {
        // Deltas are fractions of the view's own size: x stays at 0 and y goes from 0 to -0.5,
        // moving the view up by half its height.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
        animation.setDuration(500);
        // Keeps the view at its moved position after the 500 ms run, instead of snapping back.
        animation.setFillAfter(true);

        return animation;
    }

    public void setButtonClickListener(View.OnClickListener c) {
        Utils.setRxViewClicks(shareButton, c);
    }

    @OnClick(R.id.m7_exercise_reward_dismiss_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.m7_exercise_reward_dismiss_btn) {
            SportPlanDetailActivity.isRefresh = true;
            RxBus.getDefault().post(true, "refresh_data");
            this.dismiss();
        }
    }
}
