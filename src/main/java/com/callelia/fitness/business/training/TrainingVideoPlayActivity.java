/*
 * Runs a full-screen video player for a training session. It reads the list of training actions
 * from the launching intent, hands it to a TrainingVideoPlayPresenter, and serves as that
 * presenter's view, playing each action's video and showing names, time, count and a segmented
 * overall progress bar. Between actions it shows rest dialogs. A control overlay (popwindowLayout)
 * appears when the video is tapped, and a runnable posted two seconds later hides it, but only
 * while playing. Play state lives in a string tag on the play button. pause and resume keep the
 * video view, the presenter's background player and the presenter's timing in step.
 */
package com.callelia.fitness.business.training;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jaeger.library.StatusBarUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.plan.VideoExplainDetailActivity;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.training.dialog.SportResetDialog;
import com.callelia.fitness.business.training.dialog.VideoVolumeDialog;
import com.callelia.fitness.business.training.view.IVideoPlayView;
import com.callelia.fitness.business.training.view.QJVideoView;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

@Route(path = "/plan/training/videoPlay")
public class TrainingVideoPlayActivity extends BaseActivity implements IVideoPlayView, View.OnClickListener{

    /**
     * Background shown on the play button while the video plays; STASUS_PAUSE is the one shown
     * while paused.
     */
    private static final int STASUS_PLAY = R.mipmap.btn_video_stop;
    private static final int STASUS_PAUSE = R.mipmap.btn_video_play;

    @BindView(R.id.title_back)
    ImageButton titleBack;
    @BindView(R.id.countdown_text)
    TextView countDownText;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.count_text)
    TextView countText;
    @BindView(R.id.explain_btn)
    ImageView explainBtn;
    @BindView(R.id.volume_btn)
    ImageView volumeBtn;
    @BindView(R.id.overall_layout)
    LinearLayout overallLayout;
    @BindView(R.id.sportname_text)
    TextView sportnameText;
    @BindView(R.id.current_sport_name_text)
    TextView currentSportNameText;
    @BindView(R.id.next_sport_name_text)
    TextView nextSportNameText;
    @BindView(R.id.overall_progressbar)
    ProgressBar overallProgressbar;
    @BindView(R.id.overall_progress_text)
    TextView overallProgressText;
    @BindView(R.id.videoview)
    QJVideoView videoView;

    @BindView(R.id.popwindow_layout)
    RelativeLayout popwindowLayout;
    @BindView(R.id.videoview_layout)
    FrameLayout videoviewLayout;
    @BindView(R.id.img_tv_guide)
    ImageView imgTvGuide;

    /**
     * Filled by QJRouter.inject in init, handed to the presenter through getTrainingParam and
     * passed on to the completion screen; a getDay() above zero marks the session as a lesson.
     */
    @Autowired
    TrainingParamVO trainingParam;
    private TrainingVideoPlayPresenter mVideoPlayPresenter;
    private VideoVolumeDialog mVideoVolumeDialog;
    private CommonTipsDialog mQuitDialog;
    private SportResetDialog mSportResetPopWindow;

    private Animator mWindowInAnimation;

    private Animator mWindowOutAnimation;

    /**
     * Video position in milliseconds, captured by pause and onSaveInstanceState and restored in
     * init; resume seeks back to it when it lies inside the current duration.
     */
    private int progress;
    private CommonTipsDialog videoErrorDialog;
    //错误视频收集
    private Map<String, String> errorMp4Map = new HashMap<>();

    /**
     * Kept so that a jump or a new segment animation can cancel the one still running on the
     * overall progress bar.
     */
    private ObjectAnimator progressBarAnima;

    @Override
    protected int getLayoutId() {
        // Supplying the layout id also switches the window to full screen with a translucent
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        StatusBarUtil.setTranslucent(this);
        return R.layout.activity_training_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs before the presenter is attached, so trainingParam is already set when the
        // presenter reads it through getTrainingParam.
        QJRouter.inject(this);
        initTitle();

        if(savedInstanceState != null){
            if(savedInstanceState.containsKey("progress")){
                progress = savedInstanceState.getInt("progress");
            }
        }

        Bundle bundle = getIntent().getExtras();
        // The presenter, the overlay animators and all listeners are created only when the intent
        // carries extras.
        if (bundle != null) {
            List<TrainingActionVO> data = bundle.getParcelableArrayList("data");
            mVideoPlayPresenter = new TrainingVideoPlayPresenter(data);
            // A null list counts as zero actions, so initOverAllProgress draws no dots.
            initOverAllProgress(data == null ? 0 : data.size());
            mVideoPlayPresenter.attachView(this);

            // Both animators are built once over popwindowLayout and reused by onClick, the
            // overlay touch listener, pause, resume and the auto-hide runnable.
            mWindowInAnimation = UIUtils.getWindowInAnimation(popwindowLayout);
            mWindowOutAnimation = UIUtils.getWinowOutAnimation(popwindowLayout);

            setListener();
        }
    }

    /**
     * A single shared press-feedback listener, attached to the control buttons by
     * addTouchListener.
     */
    private View.OnTouchListener mDarkTouchListener = TouchedAnimationUtil.getTouchDarkListener();

    /**
     * Draws dataSize - 1 small dots as separators between the action segments of the overall bar.
     * It then scales the bar so that each action spans 10000 units, the same unit updateProgress
     * multiplies by.
     */
    private void initOverAllProgress(int dataSize) {

        if(dataSize <= 0){
            return;
        }

        int itemCount = dataSize - 1;
        int itemSize = SizeUtils.dp2px(3);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        // Integer division spreads the remaining length evenly. For example, with a real height of
        // 1920 px, 9 px dots and 5 actions: itemCount is 4, and the margin is (1920 - 36) / 5 =
        // 376 px before each dot.
        itemParams.leftMargin = (UIUtils.getRealHeight(this) - itemSize * itemCount) / dataSize;

        //防止多余显示
        overallLayout.removeAllViews();

        for(int i = 0; i < itemCount; i++){
            View view = new View(this);
            view.setBackgroundResource(R.drawable.circle_banner_gray);
            view.setAlpha(0.5f);
            view.setLayoutParams(itemParams);
            overallLayout.addView(view);
        }

        // With a real data size of 4 the maximum is 40000, so progress 20000 fills half the bar.
        overallProgressbar.setMax(mVideoPlayPresenter.getRealDataSize() * 10000);
    }

    public void setListener(){

        // The left and right buttons are registered through Utils.setRxViewClicks with this
        // activity, while the other controls use plain setOnClickListener.
        Utils.setRxViewClicks(this,
                leftBtn,
                rightBtn);

        playBtn.setOnClickListener(this);
        explainBtn.setOnClickListener(this);
        volumeBtn.setOnClickListener(this);
        videoviewLayout.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        imgTvGuide.setOnClickListener(this);
        popwindowLayout.setOnClickListener(this);
        // A finger down on the overlay cancels any pending auto-hide. Lifting the finger
        // reschedules the hide two seconds later, unless the hide animation is already running.
        // Returning true consumes the whole gesture.
        popwindowLayout.setOnTouchListener((v,event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP){
                // Removing the pending runnable before posting keeps at most one auto-hide queued
                // from this listener.
                videoView.removeCallbacks(outWindowAnimaRunnable);
                if(!mWindowOutAnimation.isRunning()){
                    videoView.postDelayed(outWindowAnimaRunnable, 2000);
                }
            } else if(event.getAction() == MotionEvent.ACTION_DOWN){
                videoView.removeCallbacks(outWindowAnimaRunnable);
            }
            return true;
        });

        addTouchListener(leftBtn,
                rightBtn,
                playBtn,
                explainBtn,
                volumeBtn);
    }

    /**
     * Every given view gets the same shared listener instance.
     */
    public void addTouchListener(View... views){
        for(View view : views){
            view.setOnTouchListener(mDarkTouchListener);
        }
    }

    @Override
    public void initVideoView() {
        videoView.setVisibility(View.VISIBLE);
        //设置视频控制器
        int type = AppConfig.getTrainingVideoPlayType();
        videoView.init(type);
    }

    @Override
    public void initVideo(String videoPath, boolean loop) {

        // An empty path leaves the current video and its listeners untouched.
        if(StringUtils.isEmpty(videoPath)){
            return;
        }

        LogUtils.e("initVideo", loop + "");

        // If the overlay is still visible when a new video loads, it is scheduled to hide two
        // seconds later.
        if(popwindowLayout.getVisibility() == View.VISIBLE){
            videoView.postDelayed(outWindowAnimaRunnable, 2000);
        }

        // Sets the same tag literal that isPlaying compares against, together with the playing
        // background.
        playBtn.setTag("\u64ad\u653e");
        playBtn.setBackgroundResource(STASUS_PLAY);

        // Every error shows the skip dialog, and true is returned so MediaPlayer treats the error
        // as handled. Only the unknown-plus-IO error combination records the path in errorMp4Map,
        // keyed by the path so each path is stored once.
        videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> {
            showVideoErrorDialog();
            if (!(what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == MediaPlayer.MEDIA_ERROR_IO)) {
                return true;
            }

            if (!errorMp4Map.containsKey(videoPath)) {
                errorMp4Map.put(videoPath, videoPath);
            }

            return true;
        });


        // QJVideoDownload's repeat path is used when it is a video; otherwise the given path is
        // played.
        String repeatVideoPath = QJVideoDownload.getRepeatVideoPath(videoPath);
        if (QJVideoDownload.isVideo(repeatVideoPath)){
            videoView.setVideoPath(repeatVideoPath);
        }else{
            videoView.setVideoPath(videoPath);
        }

        videoView.setLooping(loop);
        // Looping is applied again on the prepared MediaPlayer itself before starting it.
        videoView.setOnPreparedListener((MediaPlayer mp) -> {
            mp.setLooping(loop);
            mp.start();
        });
        // On completion of a looping player, the original videoPath is reloaded and restarted (not
        // the repeat path); exceptions from this are swallowed.
        videoView.setOnCompletionListener((MediaPlayer mp) -> {
            if(mp.isLooping()){
                try{
                    videoView.setVideoPath(videoPath);
                    videoView.start();
                }catch (Exception e){ }
            }
        });

        if(videoView.getType() != 0) {
            videoView.start();
        }
    }

    @Override
    public void stopVideo() {
        videoView.stop();
    }

    /**
     * Play state comes from the play button's tag, not the video view. A destroyed activity
     * reports false, and a missing tag is set to the playing literal, so the default state is
     * playing.
     */
    @Override
    public boolean isPlaying() {

        if(isDestroy()){
            return false;
        }

        if(playBtn.getTag() == null){
            playBtn.setTag("\u64ad\u653e");
        }

        return "\u64ad\u653e".equals(playBtn.getTag().toString());
    }

    /**
     * Seeking also starts playback, which resume relies on when it restores progress.
     */
    @Override
    public void seekTo(int msec) {
        videoView.seekTo(msec);
        videoView.start();
    }

    @Override
    public void setCurrentTime(String text) {
        timeText.setText(text);
    }

    @Override
    public void setCurrentCount(String text) {
        countText.setText(text);
    }

    /**
     * Checks isPlaying when it runs, so an overlay shown by pause stays up until playback resumes.
     * It does nothing while the hide animation is already running.
     */
    private Runnable outWindowAnimaRunnable = new Runnable() {
        @Override
        public void run() {
            if(isPlaying() && !mWindowOutAnimation.isRunning()){
                mWindowOutAnimation.start();
            }
        }
    };

    /**
     * Each control cancels any pending auto-hide so the overlay stays while it is in use. A tap on
     * the video area slides the overlay in and schedules its hide.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                showQuitDialog();
                break;
            case R.id.play_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                playOrPause();
                break;
            case R.id.explain_btn:
                // Records an analytics event, then opens the explanation screen for the
                // presenter's current action.
                AppAnalytics.sharedInstance().recordEvent("59f18b0643170e22741c3b2c");
                videoView.removeCallbacks(outWindowAnimaRunnable);
                TrainingActionVO item = mVideoPlayPresenter.getCurrentItem();
                SportExplainItemDto dto = SportExplainItemDto.parse(item);
                VideoExplainDetailActivity.launchActivity(v.getContext(), dto);
                break;
            case R.id.right_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                mVideoPlayPresenter.nextGroup();
                break;
            case R.id.left_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                mVideoPlayPresenter.lastGroup();
                break;
            case R.id.volume_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                showVolumeControlWindow();
                break;
            case R.id.videoview_layout:
                mWindowInAnimation.start();
                videoView.postDelayed(outWindowAnimaRunnable, 2000);
                break;
            case R.id.img_tv_guide:
                //跳转TV端指导页面
                QJRouter.launch("/plan/training/tvGuide");
                break;
        }
    }

    /**
     * Toggles on the tag-based state that isPlaying reads.
     */
    private void playOrPause(){
        if(isPlaying()){
            pause();
            return;
        }

        resume();
    }

    /**
     * Does nothing while the rest dialog is showing or when already paused. It saves the position
     * before pausing so resume can seek back to it. ViewHelper.clear resets the overlay's animated
     * view properties, so the overlay shows in its normal place. The tag and background switch
     * last to mark the paused state.
     */
    public void pause(){

        if(mSportResetPopWindow != null && mSportResetPopWindow.isShowing()){
            return;
        }

        if(!isPlaying()){
            return;
        }

        cancleProgressBarAnima();

        progress = videoView.getCurrentPosition();

        videoView.pause();
        mVideoPlayPresenter.getBgPlayer().pause();
        mVideoPlayPresenter.handlerPause();
        mWindowOutAnimation.cancel();
        ViewHelper.clear(popwindowLayout);
        popwindowLayout.setVisibility(View.VISIBLE);
        playBtn.setTag("\u6682\u505c");
        playBtn.setBackgroundResource(STASUS_PAUSE);
    }

    /**
     * Returns early if already playing, then restarts the presenter's timing. It seeks to the
     * saved position when that is valid. For example, progress 12000 with duration 30000 calls
     * seekTo(12000), which also starts playback. With progress 0 and a duration of 0, the check
     * fails and videoView.resume() is used instead.
     */
    public void resume(){

        if(isPlaying()){
            return;
        }

        mVideoPlayPresenter.handlerResume();

        LogUtils.e("progress", progress + "");
        if(progress > -1 && progress < videoView.getDuration()){
            seekTo(progress);
        }else{
            videoView.resume();
        }

        mVideoPlayPresenter.getBgPlayer().resume();
        playBtn.setTag("\u64ad\u653e");
        // A visible overlay starts hiding at once here, with no two-second delay.
        if(popwindowLayout.getVisibility() == View.VISIBLE){
            mWindowOutAnimation.start();
        }
        playBtn.setBackgroundResource(STASUS_PLAY);
    }

    /**
     * Shows the rest dialog between actions. The dialog is created once, and its dismiss listener
     * adds the rest time to the presenter's total and moves on to the next child. A repeat call
     * while the dialog is showing only restarts its progress for the new time.
     */
    @Override
    public void showResetWindow(int resetTime, int resetKcal, int totalKcal, String imgUrl, TrainingActionVO nextSport) {

        LogUtils.e("showResetWindow", resetTime + "");

        // A rest time of zero or less skips the dialog, and nextChild runs from a 1 ms post on the
        // play button rather than inside this call.
        if(resetTime <= 0){
            playBtn.postDelayed(() -> mVideoPlayPresenter.nextChild(), 1);
            return;
        }

        if(mSportResetPopWindow == null){
            mSportResetPopWindow = new SportResetDialog(this);
            mSportResetPopWindow.setOnDismissListener(dialog -> {
                    mVideoPlayPresenter.sumResetTime(mSportResetPopWindow.getResetTime());
                    mVideoPlayPresenter.nextChild();
            });
        }

        if(!mSportResetPopWindow.isShowing()){
            mSportResetPopWindow.setKcal(resetKcal, totalKcal, imgUrl);
            mSportResetPopWindow.setNextSport(nextSport);
            mSportResetPopWindow.show();
            mVideoPlayPresenter.playResetVoice();
        }

        mSportResetPopWindow.startProgressWithAnimation(resetTime);
    }

    @Override
    public TrainingParamVO getTrainingParam() {
        return trainingParam;
    }

    /**
     * Creates the dialog once and connects it to the presenter's coach and background
     * MediaPlayers. It pauses playback and hides the overlay before showing the dialog.
     */
    public void showVolumeControlWindow(){

        if(mVideoVolumeDialog == null){
            mVideoVolumeDialog = new VideoVolumeDialog(this);
            setMediaPlayers();
        }

        pause();
        popwindowLayout.setVisibility(View.GONE);
        if(!mVideoVolumeDialog.isShowing()){
            mVideoVolumeDialog.show();
        }
    }

    @Override
    public void showCutDownAnimation(int count) {
        mVideoPlayPresenter.showCutDownAnimation(countDownText, count);
    }

    /**
     * Does nothing unless both the dialog and the presenter exist.
     */
    public void setMediaPlayers() {
        if(mVideoVolumeDialog != null && mVideoPlayPresenter != null) {
            mVideoVolumeDialog.setMediaPlayer(mVideoPlayPresenter.getCoachPlayer().getMediaPlayer(), mVideoPlayPresenter.getBgPlayer().getMediaPlayer());
        }
    }

    /**
     * The next-name label is cleared when there is no next action. The overall index text is only
     * written when the index is non-empty, so an empty index keeps the previous text.
     */
    @Override
    public void setSportName(String currentName, String nextName, String index) {
        currentSportNameText.setText(currentName);
        if(!StringUtils.isEmpty(nextName)){
            nextSportNameText.setText(String.format("\u4e0b\u4e00\u4e2a\uff1a%s", nextName));
        }else{
            nextSportNameText.setText("");
        }
        sportnameText.setText(currentName);

        if(!StringUtils.isEmpty(index)){
            overallProgressText.setText(String.format("\u5168\u7a0b\u8fdb\u5ea6%s", index));
        }
    }

    /**
     * A duration of 0 cancels any animation and jumps to the start of segment progress. Otherwise
     * the bar animates linearly to the end of that segment. For example, progress 2 with duration
     * 30000 animates to 30000 over 30 seconds.
     */
    @Override
    public void updateProgress(int progress, long duration) {

        if(duration == 0){
            cancleProgressBarAnima();
            overallProgressbar.setProgress(progress * 10000);
        }else{
            setProgressWithAnimation((progress + 1) * 10000, duration);
        }

        LogUtils.e("max", overallProgressbar.getProgress() + "/" + overallProgressbar.getMax());

    }

    @Override
    public void hideLeftBtn() {
        leftBtn.setVisibility(View.GONE);
    }

    @Override
    public void hideRightBtn() {
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void showLeftBtn() {
        leftBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRightBtn() {
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressedSupport() {
        showQuitDialog();
    }

    /**
     * The dialog is built once. Its confirm button dismisses it and keeps playback paused; its
     * cancel button closes it and finishes the activity. Opening the dialog pauses playback.
     */
    public void showQuitDialog(){

        if(mQuitDialog == null){
            mQuitDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    null,
                    "\u5f53\u524d\u7ed3\u675f\u8bad\u7ec3\uff0c\u8bad\u7ec3\u6570\u636e\u5c06\u65e0\u6cd5\u4fdd\u5b58,\u786e\u5b9a\u7ed3\u675f\u5417\uff1f",
                    "\u7ee7\u7eed\u575a\u6301",
                    "\u7ed3\u675f\u8bad\u7ec3",
                    (v) -> {
                switch (v.getId()){
                    case R.id.confirm_btn:
                        mQuitDialog.dismiss();
                        pause();
                        break;
                    case R.id.cancle_btn:
                        mQuitDialog.close();
                        finish();
                        break;
                }
            });
        }

        if(!mQuitDialog.isShowing()){
            mQuitDialog.show();
            pause();
        }
    }

    /**
     * The dialog is built once and shown only if not already visible, so repeated errors do not
     * stack dialogs. Confirming skips to the next group, while the cancel and dismiss buttons only
     * close it.
     */
    public void showVideoErrorDialog(){

        if(videoErrorDialog == null){
            videoErrorDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    null,
                    "\u89c6\u9891\u64ad\u653e\u9519\u8bef\uff01\u8bf7\u8df3\u8fc7\u6b64\u8fd0\u52a8\uff1f",
                    "\u8df3\u8fc7",
                    "\u53d6\u6d88",
                    (v) -> {
                        switch (v.getId()){
                            case R.id.confirm_btn:
                                videoErrorDialog.dismiss();
                                mVideoPlayPresenter.nextGroup();
                                break;
                            case R.id.cancle_btn:
                            case R.id.dismiss_btn:
                                videoErrorDialog.dismiss();
                                break;
                        }
                    });

            videoErrorDialog.isHideCloseBtn(false);
        }

        if(!videoErrorDialog.isShowing()){
            videoErrorDialog.show();
        }
    }

    /**
     * Passes both the training parameters and the result to the completion route. Lesson sessions
     * also post a refresh event on RxBus before this screen finishes.
     */
    @Override
    public void jumpToSportFinish(TrainingCompleteVO trainingCompleteVO) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingParam", trainingParam);
        bundle.putParcelable("trainingCompleteVO", trainingCompleteVO);
        QJRouter.launch("/plan/training/complete", bundle);

        boolean isLesson = trainingParam.getDay() > 0;
        if(isLesson){
            RxBus.getDefault().post(Integer.valueOf(LessonDetailActivity.RXBUS_EVENT_TYPE_FINISH), "RXBUS_EVENT_REFRESH_LESSON_DETAIL");
        }

        finish();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Reads the position at save time so that a recreated activity resumes from it through init.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        progress = videoView.getCurrentPosition();
        outState.putInt("progress", progress);
    }

    /**
     * Resumes the rest dialog and the presenter, but not the video; playback continues through the
     * play button.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mSportResetPopWindow != null) {
            mSportResetPopWindow.resume();
        }
        if(mVideoPlayPresenter != null) {
            mVideoPlayPresenter.onResume();
        }
    }

    /**
     * pause() returns early while the rest dialog is showing, so in that case only the dialog and
     * the presenter are paused here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mSportResetPopWindow != null) {
            mSportResetPopWindow.pause();
        }
        if(mVideoPlayPresenter != null) {
            mVideoPlayPresenter.onPause();
        }
        pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Teardown errors are printed and swallowed so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try{
            if(mVideoPlayPresenter != null) {
                mVideoPlayPresenter.detachView();
            }
            if(videoView != null) {
                videoView.stop();
            }
            if(mSportResetPopWindow != null) {
                mSportResetPopWindow.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Ignores a zero or negative target or duration. Otherwise it cancels the previous animation
     * and animates from the bar's current value to the target.
     */
    private void setProgressWithAnimation(int percent, long millis){
        if(percent > 0 && millis > 0) {
            cancleProgressBarAnima();
            progressBarAnima = ObjectAnimator.ofInt(overallProgressbar, "progress", overallProgressbar.getProgress(), percent);
            progressBarAnima.setDuration(millis);
            progressBarAnima.setInterpolator(new LinearInterpolator());
            progressBarAnima.start();
        }
    }

    /**
     * Safe to call before any animation exists, since the field starts out null.
     */
    private void cancleProgressBarAnima(){
        if(progressBarAnima != null){
            progressBarAnima.cancel();
        }
    }
}
