/*
 * Full-screen failure dialog. Chained setters fill the streak and finished-day counts and show or
 * hide the restart and share buttons, and one listener is attached to the close, restart and share
 * views.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;

/**
 * 失败弹窗
 */
public class M7FailPopWindow extends BaseFullScreenPopWindow {

    @BindView(R.id.dismiss_btn)
    ImageView dismissBtn;
    //最长连续训练天数
    @BindView(R.id.continuous_exercise_day_text)
    TextView continuousExerciseDayText;
    //重新开始训练
    @BindView(R.id.start_agin_button)
    TextView startAginButton;
    //分享给好友
    @BindView(R.id.share_to_friend_button)
    TextView shareToFriendButton;
    //已完成天数
    @BindView(R.id.finish_day_text)
    TextView finishDayText;

    public M7FailPopWindow(Context context) {
        super(context);
    }

    /**
     * 设置最长连续训练天数
     */
    public M7FailPopWindow setContinuousExerciseDay(int day) {
        // String.format with no Locale formats the number using the default locale.
        this.continuousExerciseDayText.setText(String.format("最长连续训练%d天", day));
        return this;
    }

    /**
     * 设置开始训练按钮可视状态
     *
     * @param status true:可见；false:不可见
     */
    public M7FailPopWindow setStartAginButtonStatus(boolean status) {
        // INVISIBLE keeps the button's layout space, so the other views do not move when it is
        // hidden.
        this.startAginButton.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        this.startAginButton.setEnabled(status);
        return this;
    }

    /**
     * 设置分享按钮可视状态
     *
     * @param status true:可见；false:不可见
     */
    public M7FailPopWindow setShareButtonStatus(boolean status) {
        this.shareToFriendButton.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        this.shareToFriendButton.setEnabled(status);
        return this;
    }

    /**
     * 设置已完成天数
     */
    public M7FailPopWindow setFinishDay(int day) {
        // Shows the bare number: for example, 5 becomes "5", unlike the worded streak text.
        this.finishDayText.setText("" + day);
        return this;
    }

    /**
     * 点击监听
     */
    public M7FailPopWindow setOnClickListener(View.OnClickListener onClickListener) {
        // There is no null check, so passing null clears the listener on all three views.
        dismissBtn.setOnClickListener(onClickListener);
        startAginButton.setOnClickListener(onClickListener);
        shareToFriendButton.setOnClickListener(onClickListener);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_m7_fail_pop_window;
    }
}
