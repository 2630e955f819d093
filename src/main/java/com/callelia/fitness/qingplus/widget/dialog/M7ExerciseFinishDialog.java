/*
 * Shows a full-screen dialog after an exercise, with a calorie count fixed at construction and a
 * schedule message set by the caller. The constructor inflates the layout, binds the views and
 * loads the entry animation. onStart fills the calorie text, wires the dismiss button and replays
 * that animation each time the dialog starts. Closing through the dismiss button marks the sport
 * plan detail screen for refresh and posts a refresh event on the RxBus.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

public class M7ExerciseFinishDialog extends Dialog {

    @BindView(R.id.m7_exercise_reward_dismiss_btn)
    ImageButton dismissBtn;

    @BindView(R.id.m7_exercise_reward_schedule_text)
    TextView scheduleText;

    @BindView(R.id.m7_exercise_reward_calories_text)
    TextView caloriesText;

    @BindView(R.id.m7_exercise_reward_button)
    ImageButton rewardButton;

    @BindView(R.id.layout_contet)
    View layoutContet;


    private int calories;

    /**
     * The views are bound in the constructor, so this can be called before show().
     */
    public void setScheduleInfo(String msg) {
        scheduleText.setText(msg);
    }

    public void setRewardButtonOnclick(View.OnClickListener c) {
        Utils.setRxViewClicks(rewardButton,c);
    }


    private AnimationSet mModalInAnim;

    public M7ExerciseFinishDialog(Context context, int calories) {
        super(context, R.style.FullScreenNoTitleDialog);
        setContentView(R.layout.layout_m7_exercise_finish_dialog);
        ButterKnife.bind(this);
        this.calories = calories;
        // Loaded once and replayed in every onStart; the cast throws ClassCastException if the
        // resource's root is not a set.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        // With cancel disabled, back press and outside touches don't close the dialog, so the user
        // must use a button.
        setCancelable(false);

    }

    @Override
    protected void onStart() {
        super.onStart();
        caloriesText.setText(calories + "千卡");
        rewardButton.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        dismissBtn.setOnClickListener(view -> {
            M7ExerciseFinishDialog.this.dismiss();
            SportPlanDetailActivity.isRefresh = true;
            RxBus.getDefault().post(true, "refresh_data");
        });
        layoutContet.startAnimation(mModalInAnim);
    }
}
