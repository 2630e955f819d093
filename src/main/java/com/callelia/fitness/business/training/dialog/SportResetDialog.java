/*
 * Runs a full-screen rest countdown between exercises. startProgressWithAnimation starts a linear
 * animation that fills the circular bar to 100 over the rest period. It also starts a
 * once-per-second handler tick that counts down the seconds shown, plays a sound at five seconds
 * left and dismisses at zero. pause and resume stop and restart both on the shared remaining time,
 * and dismiss stops the tick and releases the sound player. Tapping anywhere closes early; tapping
 * the next-exercise text opens that exercise's explanation.
 */
package com.callelia.fitness.business.training.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.plan.VideoExplainDetailActivity;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.view.CircleProgressBar;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

/**
 * 休息时间弹出框
 */

public class SportResetDialog extends Dialog {
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.kcal_text)
    TextView kcalText;
    @BindView(R.id.kcal_like_text)
    TextView kcalLikeText;
    @BindView(R.id.next_name_text)
    TextView nextNameText;
    View contentView;

    private MediaPlayer resetEndPlayer;
    private int resetTime;
    /**
     * Remaining rest in milliseconds, a multiple of 1000 once started. The tick, resume and
     * getResetTime all read it.
     */
    private int currentDuration;
    private int currentProgress;
    private Activity ctx;
    private Unbinder mUnBind;
    private TrainingActionVO nextSport;
    private ObjectAnimator progressAnimator;

    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first tick arrives at once from startProgressWithAnimation, so a 10 s rest shows
            // 9 immediately and reaches 0 after nine more one-second ticks.
            currentDuration -= 1000;
            // 剩余5秒时播放休息结束提示音
            if (currentDuration - 5 * 1000 == 0) {
                playResetEndVoice();
            }
            currentProgress = (int) progressbar.getProgress();
            progressText.setText(currentDuration / 1000 + "");
            if (currentDuration <= 0) {
                mTimeHandler.removeCallbacksAndMessages(null);
                SportResetDialog.this.dismiss();
            } else {
                // Each tick schedules the next through the runnable, so removing callbacks and
                // messages is enough to stop the chain.
                mTimeHandler.postDelayed(mTimeRunable, 1000);
            }
        }
    };

    private Runnable mTimeRunable = () -> mTimeHandler.sendEmptyMessage(0);

    public SportResetDialog(Activity ctx) {
        super(ctx, R.style.sport_reset_fullscreen_dialog);
        this.ctx = ctx;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(ctx).inflate(R.layout.popwindow_video_reset, null, false);
        setContentView(contentView);
        mUnBind = ButterKnife.bind(this, contentView);
        contentView.setOnClickListener(v -> SportResetDialog.this.dismiss());
        nextNameText.setOnClickListener(v -> {//点击下一个
            if(nextSport!=null){
                VideoExplainDetailActivity.launchActivity(v.getContext(),SportExplainItemDto.parse(nextSport));
            }
        });
    }
    /**
     * Starts the rest: resetTime is in seconds, the bar animates from 0 to 100 over resetTime*1000
     * ms, and the first tick is sent at once. It returns early when progressbar is null, as it is
     * after destroy unbinds the views.
     */
    public void startProgressWithAnimation(int resetTime) {
        if (progressbar == null) return;
        this.resetTime = resetTime;
        currentDuration = resetTime * 1000;
        progressbar.setProgress(0);
        setProgressWithAnimation(100, currentDuration);
        mTimeHandler.sendEmptyMessage(0);
    }
    private void setProgressWithAnimation(float progress, int duration) {
        ObjectAnimator animator;
        animator = ObjectAnimator.ofFloat(progressbar, "progress", progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        progressAnimator = animator;
    }

    public void resume() {
        if (!isShowing()) return;
        // Restarts the bar from the value sampled on the last tick, clamped to the bar's full
        // value of 100.
        if (currentProgress > 100) {
            currentProgress = 100;
        }
        progressbar.setProgress(currentProgress);
        setProgressWithAnimation(100, currentDuration);
        mTimeHandler.postDelayed(mTimeRunable, 1000);
        MediaPlayerHelper.resumeMedia(resetEndPlayer);
    }
    public void pause() {
        if (!isShowing()) return;
        mTimeHandler.removeCallbacksAndMessages(null);
        if (progressAnimator != null) progressAnimator.cancel();
        ViewHelper.clear(progressbar);
        MediaPlayerHelper.pauseMedia(resetEndPlayer);
    }

    public void setKcal(int kcal, int kcallikeDrawableId, String kcallikeText) {
        kcalText.setText("累积消耗" + kcal + "千卡");
        kcalLikeText.setCompoundDrawablesWithIntrinsicBounds(kcallikeDrawableId, 0, 0, 0);
        kcalLikeText.setText(kcallikeText);
    }

    /**
     * 设置下一个动作
     */
    public void setNextSport(TrainingActionVO nextSport) {
        if (nextSport == null) return;
        this.nextSport = nextSport;
        nextNameText.setText(String.format("下一个：%s", nextSport.getActionname()));
    }

    public void destroy() {
        mTimeHandler.removeCallbacksAndMessages(null);
        progressbar.clearAnimation();
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }
    }

    @Override
    public void dismiss() {
        progressbar.clearAnimation();
        mTimeHandler.removeCallbacksAndMessages(null);
        // Releasing and nulling the player means the next rest-end sound builds a fresh
        // MediaPlayer.
        MediaPlayerHelper.desoroyMedia(resetEndPlayer);
        resetEndPlayer = null;
        super.dismiss();
    }

    private void playResetEndVoice() {
        try {
            if (resetEndPlayer == null)
                resetEndPlayer = new MediaPlayer();
            // The finally closes the descriptor right after setDataSource, whether or not that
            // call throws. Android lets the caller close it once that call returns.
            AssetFileDescriptor fileDescriptor = ctx.getResources().openRawResourceFd(R.raw.rest_end_m);
            try {
                resetEndPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
            resetEndPlayer.setOnPreparedListener(null);
            // Playback starts only when asynchronous preparation completes. Any failure is printed
            // and the rest continues silently.
            resetEndPlayer.setOnPreparedListener(mp -> resetEndPlayer.start());
            resetEndPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回已休息的时间
     */
    public int getResetTime(){
        // Seconds rested so far: a 30 s rest with 12000 ms left gives 30 - 12 = 18. Negative
        // results are returned as 0.
        int currentTime= resetTime-(currentDuration/1000);
        if(currentTime<0)   return 0;
        return currentTime;
    }

}
