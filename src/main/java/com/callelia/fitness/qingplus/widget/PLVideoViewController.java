/*
 * Wraps a PLVideoView player in an overlay of controls: play/pause button, seek bar with time
 * markers, time labels, cover image, buffering spinner, fullscreen toggle and a pending-upload
 * banner. The host must call setVideoView before setVideoPath, playOrPause or resume, because
 * those use the player directly; bindActivity is needed before changeScreen or the upload banner
 * click. Player callbacks, a one-second timer handler and a controller handler all share the
 * progress, duration and first-frame fields. The play button's tag records whether the user is
 * playing or paused. Orientation sensor events and button taps share flags so a tapped orientation
 * holds until the device is turned to match it. destroy sets a flag that makes most public calls
 * do nothing afterwards.
 */
package com.callelia.fitness.qingplus.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for seek bar drags and for taps on the back, fullscreen, play, root and
 * upload-banner views.
 */
public class PLVideoViewController extends RelativeLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.play_btn)
    ImageView playBtn;

    @BindView(R.id.text_current_time)
    TextView textCurrentTime;

    @BindView(R.id.text_duration)
    TextView textDuration;

    @BindView(R.id.seekbar)
    VideoSeekBar seekbar;

    @BindView(R.id.img_fullscreen)
    ImageView imgFullscreen;

    @BindView(R.id.img_view)
    ImageView imgView;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.layout_to_be_uploaded)
    RelativeLayout layouToBeUploaded;

    @BindView(R.id.text_to_be_uploaded_num)
    TextView textToBeUploadedNum;

    @BindView(R.id.layout_controller)
    RelativeLayout layoutController;

    @BindView(R.id.img_tv_guide)
    ImageView img_tv_guide;

    @BindView(R.id.text_video_source)
    TextView text_video_source;

    @BindView(R.id.view_layer)
    View viewLayer;

    /**
     * Holds the ButterKnife binding from init so destroy can release the bound views.
     */
    private Unbinder mUnBind;

    Activity activity;

    String mVideoPath;

    PLVideoView mVideoView;

    Toast mToast = null;

    private static final int MESSAGE_ID_RECONNECTING = 1;
    private static final int MESSAGE_ID_SHOWCONTROLLER = 2;
    private static final int MESSAGE_ID_SEEKTOPROGRESS = 3;

    /**
     * Playback position in milliseconds to resume or seek from; pause, resume, the seek handler,
     * the error listener and the completion listener all read or reset it.
     */
    long progress;

    /**
     * Length in milliseconds, read from the player once it is prepared and used to place the time
     * markers.
     */
    long duration;

    /**
     * Height-to-width ratio for portrait layout; values of zero or below fall back to the default
     * in getVideoRatio.
     */
    float videoRatio;

    int exerciseType;
    String planId;

    private boolean mIsLand = false;  //判断是否为横屏

    /**
     * Starts empty and is replaced by setPlanDetailAndUnUploadCount; the banner click passes it to
     * the next screen.
     */
    List<ReceiveAmountVO> receiveAmountVOList = new ArrayList<>();

    OrientationEventListener mOrientationListener;

    /**
     * 是否点击过全屏切换按键
     */
    private boolean mClick = false;

    private boolean mClickLand = true;// 用于判断当前是是否通过点击按钮选择的"横屏",默认点击了选择横屏

    private boolean mClickPort = true;// 用于判断当前是是否通过点击按钮选择的"竖屏"，默认点击了切竖屏

    private boolean isDestroy = false;
    private boolean isPlayedFirstFrame = false;

    /**
     * Host callbacks run by the completion listener after the player has been reset to the start.
     */
    List<PLOnCompletionListener> onCompletionListeners = new ArrayList<>();

    private PLOnInfoListener mOnInfoListener =  new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // The player is kept at alpha 0 behind the cover image until its first frame renders,
            // so neither a black surface nor a stale frame shows.
            if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                //第一帧画面开始渲染
                isPlayedFirstFrame = true;
                mVideoView.setAlpha(1);
                if (imgView != null) {
                    imgView.setVisibility(GONE);
                }
            }
        }
    };

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int i) {
            if(mVideoView == null) {
                return;
            }
            // isPlaying is also true when the button tag says playing, so a resume issued before
            // preparation finished restarts the timer here.
            if (isPlaying()) {
                startCallback();
            }
            progressbar.setVisibility(GONE);
            seekbar.setProgress(0);
            duration = mVideoView.getDuration();
            // The seek bar works in milliseconds, the same unit the timer handler and
            // onProgressChanged use, so the duration is cast to int as its maximum.
            seekbar.setMax((int) mVideoView.getDuration());
            refreshTimeNodes();
            textCurrentTime.setText("00:00");
            textDuration.setText(DateUtils.generateTime(mVideoView.getDuration()));
        }
    };

    long playTimes;
    /**
     * Counts timer ticks; startCallback keeps at most one tick loop, so it grows by about one per
     * second while the timer runs.
     */
    private PLOnCompletionListener mOnCompletionListener = () -> {
        // pause stores the end position in progress, so progress is zeroed afterwards to make the
        // next resume start from the beginning.
        removeCallback();
        pause();
        // Offline, the player stays paused at the end: the path is not reloaded, the cover is not
        // restored and host listeners are not called.
        if(!TDevice.hasInternet()) {
            return;
        }
        progressbar.setVisibility(GONE);
        progress = 0;
        isPlayedFirstFrame = false;
        // Reloading the same path rewinds the player so the play button starts the video again.
        mVideoView.setVideoPath(mVideoPath);
        hideVideo();
        for(PLOnCompletionListener listener : onCompletionListeners) {
            listener.onCompletion();
        }
    };

    private PLOnErrorListener mOnErrorListener = errorCode -> {
        // The position is taken before pause, because pause overwrites progress with the player's
        // current position, which may be 0 after a failure.
        if(mVideoView != null && mVideoView.getCurrentPosition() > 0) {
            progress = mVideoView.getCurrentPosition();
        }
        long lastProgress = progress;
        pause();
        // Restoring the saved position means the reconnect's resume seeks back to where the error
        // happened.
        progress = lastProgress;
        LogUtils.e("errorCode", errorCode + " progress:" + progress);
        boolean needReconnect = false;
        String errorHint = "";
        // Only the two reconnect cases retry; every other code shows a toast and leaves the player
        // paused.
        switch (errorCode) {
            case -2003:
                needReconnect = true;
                break;
            case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                errorHint = "网络异常 !";
                needReconnect = true;
                break;
            default:
                errorHint = "未知错误!";
                break;
        }
        if (needReconnect) {
            sendReconnectMessage();
        } else {
            showToastTips(errorHint);
        }
        // Returning true reports the error as handled by this listener.
        return true;
    };

    /**
     * Created with no looper argument, so it runs on the thread that builds the view; the same
     * holds for the timer handler below.
     */
    private Handler mControllerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // While offline this re-posts itself through sendReconnectMessage, retrying
                    // every 500 ms and showing the reconnect toast each time.
                    if (!NetworkUtils.isConnected()) {
                        sendReconnectMessage();
                        return;
                    }
                    mVideoView.setVideoPath(mVideoPath);
                    // resume seeks to the position saved by the error listener whenever it is
                    // above zero.
                    resume();
                    break;
                case MESSAGE_ID_SHOWCONTROLLER:
                    // The flag comes from showController; the visibility is changed only when it
                    // differs from the wanted state.
                    boolean show = (boolean) msg.obj;
                    int visibility = layoutController.getVisibility();
                    if (show) {
                        if (visibility != View.VISIBLE) {
                            layoutController.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (visibility != View.GONE) {
                            layoutController.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MESSAGE_ID_SEEKTOPROGRESS:
                    progressbar.setVisibility(VISIBLE);
                    // Runs 200 ms after the last drag event; the buffering spinner stays up until
                    // a timer tick finds the player playing.
                    mVideoView.seekTo(progress);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each message is one tick: it refreshes the seek bar and time label, then posts mRunable to
     * send the next tick one second later.
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the loop if no player has been attached.
            if(mVideoView == null) {
                removeCallback();
                return;
            }
            int currentTime = (int) mVideoView.getCurrentPosition();
            if(mVideoView.isPlaying()) {
                // The cover is removed here only after the first-frame event, so a tick during
                // buffering cannot reveal a blank surface.
                if (isPlayedFirstFrame) {
                    mVideoView.setAlpha(1);
                    imgView.setVisibility(GONE);
                }
                progressbar.setVisibility(GONE);
            }
            seekbar.setProgress(currentTime);
            textCurrentTime.setText(DateUtils.generateTime(currentTime));
            mTimeHandler.postDelayed(mRunable, 1000);
            playTimes++;
        }
    };

    /**
     * Sends the next tick back through the handler, so removeCallbacksAndMessages stops both the
     * delayed post and any queued message.
     */
    private Runnable mRunable = () -> mTimeHandler.sendEmptyMessage(0);

    public PLVideoViewController(Context context) {
        super(context);
        init();
    }

    public PLVideoViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PLVideoViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The controls come from the layout inflated into this view, so ButterKnife must bind after
     * inflation and before any field is used.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_controller, this, true);
        mUnBind = ButterKnife.bind(this, this);
        img_tv_guide.setVisibility(GONE);
        text_video_source.setVisibility(GONE);
        // An empty tag matches neither state string, so the first press of play resumes.
        playBtn.setTag("");
        setListener();
    }

    private void setListener() {
        titleBack.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        imgFullscreen.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        layouToBeUploaded.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);
    }


    private List<Integer> timeNodes;

    public void setTimeNodes(List<Integer> timeNodes) {
        // A null list becomes empty, so later calls clear the markers instead of keeping old ones.
        this.timeNodes = timeNodes == null ? new ArrayList<>() : timeNodes;
    }

    private void refreshTimeNodes() {
        List<Float> datas = new ArrayList<>();
        // Converts milliseconds to seconds plus 0.5; 90,000 ms gives 90.5, and a node at 45
        // becomes 45 / 90.5, about 0.497 of the bar.
        float duraionFloat = (float) (duration/1000.0 + 0.5);
        if (duraionFloat == 0 || timeNodes == null) {
            return;
        }
        for(Integer time : timeNodes) {
            float f = time / duraionFloat;
            // Nodes at zero or below are dropped, so no marker sits at the start.
            if(f > 0) {
                datas.add(f);
            }
        }
        seekbar.setNodeData(datas);
    }

    /**
     * The activity is needed to request orientations, read its configuration and launch the upload
     * screen.
     */
    public void bindActivity(final Activity activity) {
        this.activity = activity;

        // Disabling the previous listener before replacing it keeps only one sensor listener
        // registered when this is called again.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }

        mOrientationListener = new OrientationEventListener(activity) {

            @Override
            public void onOrientationChanged(int rotation) {
                // Sensor angles in degrees; the unknown value -1, sent when the device lies flat,
                // fails both range checks and is ignored.
                if (isPortraitRotation(rotation)) {// 竖屏朝向

                    if (mClick) {

                        // After a tap to landscape, portrait readings are ignored until the device
                        // has actually been turned to landscape, which clears the lock.
                        if (mIsLand && !mClickLand) {//当前是横屏，且不是通过点击按钮切换过，那么不强制横屏

                            return;

                        } else {

                            mClickPort = true;
                            mClick = false;
                            mIsLand = false;

                        }

                    } else if (mIsLand) {
                        //判断系统是否开启横竖屏切换
                        if (screenIsOpenRotate(activity)) {
                            // With auto-rotate on, control returns to the sensor and the state is
                            // marked portrait.
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            mIsLand = false;
                            mClick = false;
                        } else {
                            // With auto-rotate off, the current orientation is requested again, so
                            // the screen stays as it is and mIsLand does not change.
                            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }
                    }
                } else if (isLandscapeRotation(rotation)) {//横屏朝向


                    if (mClick) {

                        // Mirror of the portrait case: after a tap to portrait, landscape readings
                        // are ignored until the device is held in portrait.
                        if (!mIsLand && !mClickPort) {//当前是竖屏切换，且不是通过点击按钮切换过，那么不强制横屏
                            return;
                        } else {

                            // The device now matches the tapped orientation, so the lock is
                            // released and later tilts follow the sensor rules.
                            mClickLand = true;
                            mClick = false;
                            mIsLand = true;
                        }

                    } else if (!mIsLand) {
                        //判断系统是否开启横竖屏切换
                        if (screenIsOpenRotate(activity)) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            mIsLand = true;
                            mClick = false;
                        } else {
                            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }
                    }
                }
            }
        };

        mOrientationListener.enable();
    }

    /**
     * Re-runs the layout at once so a portrait view is resized to the new ratio.
     */
    public void setVideoRatio(float videoRatio) {
        this.videoRatio = videoRatio;
        screenChanged();
    }

    public float getVideoRatio() {

        if(videoRatio > 0) {
            return videoRatio;
        }

        // Default height-to-width ratio; in portrait a 1080-pixel-wide screen gives a view 607
        // pixels tall.
        videoRatio = 0.5625f;
        return videoRatio;
    }

    public void setVideoView(PLVideoView videoView) {
        this.mVideoView = videoView;
        // Hidden and transparent until playOrPause or resume shows it and the first frame makes it
        // opaque.
        mVideoView.setVisibility(GONE);
        mVideoView.setAlpha(0);
        mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
        mVideoView.setAVOptions(getVideoAVOptions());
        // The player itself shows and hides the spinner while buffering, in addition to the
        // explicit calls here.
        mVideoView.setBufferingIndicator(progressbar);

        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        screenChanged();
    }

    private AVOptions getVideoAVOptions() {
        // A fresh options object per call; codec is fixed at 0 here.
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 30 * 1000);
        int codec = 0;
        options.setInteger("live-streaming", 0);
        // 1 -> hw codec enable, 0 -> disable
        options.setInteger("mediacodec", codec);
        return options;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled, because the timer's own setProgress calls also land here
        // with fromUser false.
        if (fromUser) {
            this.progress = progress;
            if(textCurrentTime != null) {
                textCurrentTime.setText(DateUtils.generateTime(progress));
            }
            // Debounces the seek: each drag event resets a 200 ms timer, so a fast drag seeks
            // once, to where the thumb stops.
            mControllerHandler.removeMessages(MESSAGE_ID_SEEKTOPROGRESS);
            mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_SEEKTOPROGRESS, 200);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A delay of 0 shows the controls at once and cancels any pending hide.
        showController(true, 0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        showController(false, 2000);
    }

    public void changeScreen() {
        // Marks the orientation as chosen by tap, so the sensor listener will not undo it until
        // the device is turned to match.
        mClick = true;
        if (!mIsLand) {    //选择横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = true;
            // Clearing mClickLand lets the listener ignore portrait readings while the device is
            // still held upright.
            mClickLand = false;
        } else {    //选择竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = false;
            mClickPort = false;
        }
    }

    public void screenChanged() {
        // Needs layout params already assigned, because both branches write their height directly.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (titleBack != null) {
                titleBack.setVisibility(VISIBLE);
            }
            if(mVideoView != null) {
                mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_16_9);
            }
            // In landscape the view fills its parent's height and the back button becomes visible.
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(titleBack != null) {
                titleBack.setVisibility(GONE);
            }
            if(mVideoView != null) {
                mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_FIT_PARENT);
            }
            // In portrait the height follows the screen width times getVideoRatio, and the back
            // button is hidden.
            getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * getVideoRatio());
        }
    }

    public boolean screenIsOpenRotate(Context activity){
        boolean isOpen = false;
        try {
            // Reads the system auto-rotate setting; only the value 1 counts as on, and a missing
            // setting counts as off.
            int isOpenNum = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if(isOpenNum == 1){//系统开启自动旋转则进行播放器的旋转
                isOpen = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isOpen;
    }
    /**
     * 判断是否横屏
     */
    private boolean isLandscapeRotation(int rotation) {
        // Boundary angles count as portrait: 45, 135, 225 and 315 fail these strict checks, while
        // 46 or 226 pass.
        return rotation > 45 && rotation < 135
                || rotation > 225 && rotation < 315;
    }

    /**
     * 判断是否竖屏
     */
    private boolean isPortraitRotation(int rotation) {
        // Covers 0 to 45, 315 and above, and 135 to 225 inclusive, so with the check above every
        // angle from 0 to 359 falls in exactly one range.
        return rotation >= 0 && rotation <= 45 || rotation >= 315
                || rotation >= 135 && rotation <= 225;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            // The back button shares the fullscreen handler, so in landscape, the only orientation
            // where it shows, it toggles back to portrait.
            case R.id.img_fullscreen:
                changeScreen();
                break;
            case R.id.play_btn:
                playOrPause();
                break;
            case R.id.root_layout:
                showController(true, 0);
                // If still playing one second after the tap, a hide is scheduled two seconds
                // later, about three seconds after the tap.
                postDelayed(() -> {
                    if (mVideoView != null && mVideoView.isPlaying()) {
                        showController(false, 2000);
                    }
                }, 1000);
                break;
            case R.id.layout_to_be_uploaded:
                CustomEventUtil.onEvent(getContext(),"方案详情_未处理列表入口6_0");
                // Needs bindActivity to have run, since the activity is passed to the launch call.
                M7HttpActivity.launchActivity(activity, receiveAmountVOList, exerciseType, planId);
                break;
        }
    }

    public void seekBarEnable(boolean b) {
        // Enabling hides the bar and shows it again before enabling it; disabling only disables
        // it.
        if (b) {
            seekbar.setVisibility(GONE);
            seekbar.setVisibility(VISIBLE);
        }
        seekbar.setEnabled(b);
    }

    public void showViewImg(String url){
        // Loads the cover image into the view that hides the player until its first frame renders.
        if(isDestroy) {
            return;
        }
        StImageUtils.loadCommonImage(getContext(), url,0,imgView);
        imgView.setVisibility(VISIBLE);
    }

    public void setVideoPath(String videoUrl) {
        if(isDestroy) {
            return;
        }
        // A new path resets the tick count, the resume position and the first-frame flag, so old
        // values cannot carry over.
        playTimes = 0;
        progress = 0;
        isPlayedFirstFrame = false;
        this.mVideoPath = videoUrl;

        // The playing state is read before the new path is set, so a video that was playing keeps
        // playing with the new source.
        boolean isPlaying = mVideoView.isPlaying();
        mVideoView.setAlpha(0);
        imgView.setVisibility(VISIBLE);
        mVideoView.setVideoPath(videoUrl);
        showController(true,0);
        if (isPlaying) {
            resume();
        }
    }

    public void playOrPause() {
        // Does nothing until a path has been set.
        if (isDestroy || StringUtils.isEmpty(mVideoPath)) {
            return;
        }
        String str = playBtn.getTag().toString();
        mVideoView.setVisibility(VISIBLE);

        // The tag set by resume means playing, so the press pauses; any other tag, including the
        // initial empty one, resumes.
        if ("播放".equals(str)) {
            pause();
        } else {
            resume();
        }
    }

    //将视频设置透明，显示封面图
    public void hideVideo(){
        if(imgView == null) {
            return;
        }
        imgView.setVisibility(VISIBLE);
        mVideoView.setAlpha(0);
    }

    public void pause() {
        if(isDestroy) {
            return;
        }
        if (mVideoPath == null) {
            return;
        }
        // Saves the position so the next resume can seek back to it.
        progress = (int) mVideoView.getCurrentPosition();
        progressbar.setVisibility(GONE);
        //点击暂停 视频控制器不消失
        showController(true,0);
        // This tag is read by playOrPause and isPlaying as the paused state.
        playBtn.setTag("暂停");
        playBtn.setBackgroundResource(R.mipmap.btn_video_play);
        removeCallback();
        mVideoView.pause();
    }

    public void resume() {
        if(isDestroy) {
            return;
        }
        // Only remote paths that start with http are blocked offline; local files still play.
        if(!TDevice.hasInternet() && mVideoPath.startsWith("http")) {
            ToastUtil.show("网络异常，请检查网络连接");
            return;
        }
        mVideoView.setVisibility(VISIBLE);
        mVideoView.start();
        // A saved position shows the video at once and is consumed, so a later resume starts
        // fresh; without one the spinner shows until a timer tick finds the player playing.
        if (progress > 0) {
            mVideoView.seekTo(progress);
            progress = 0;
            mVideoView.setAlpha(1);
            imgView.setVisibility(GONE);
        } else {
            progressbar.setVisibility(VISIBLE);
        }
        playBtn.setTag("播放");
        playBtn.setBackgroundResource(R.mipmap.btn_video_stop);
        // Hides the controls at once; a tap on the root layout brings them back.
        showController(false,0);
        startCallback();
    }

    private void showController(boolean show, long delay) {
        if(isDestroy) {
            return;
        }
        // Dropping the pending message lets the latest request win; onStopTrackingTouch hides the
        // controls after 2000 ms unless a new tap shows them first.
        mControllerHandler.removeMessages(MESSAGE_ID_SHOWCONTROLLER);
        Message msg = new Message();
        msg.obj = show;
        msg.what = MESSAGE_ID_SHOWCONTROLLER;
        mControllerHandler.sendMessageDelayed(msg, delay);
    }

    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        progressbar.setVisibility(VISIBLE);
        // Only one reconnect attempt is queued at a time, however many errors arrive.
        mControllerHandler.removeMessages(MESSAGE_ID_RECONNECTING);
        mControllerHandler.sendMessageDelayed(mControllerHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    //暂停计时更新
    public void removeCallback(){
        if(mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }
    //开始计时更新
    public void startCallback(){
        if(mTimeHandler != null) {
            // Clears any loop already running first, so repeated calls never run two tick loops at
            // once.
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler.sendEmptyMessage(0);
        }
    }

    public void addCompletionListener(PLOnCompletionListener listener) {
        // Null is ignored, and the same listener added twice is called twice.
        if(listener != null) {
            onCompletionListeners.add(listener);
        }
    }

    public void removeCompletionListener(PLOnCompletionListener listener) {
        if(listener != null) {
            onCompletionListeners.remove(listener);
        }
    }

    public void clearAllCompletionListener() {
        onCompletionListeners.clear();
    }

    private void showToastTips(final String tips) {

        if (StringUtils.isEmpty(tips)) {
            return;
        }

        // Cancelling the previous toast keeps repeated reconnect messages from stacking.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getContext(), tips, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public long getPlayTimes() {
        return playTimes;
    }

    public boolean isPlaying() {
        String state = playBtn != null && playBtn.getTag() != null ? playBtn.getTag().toString() : "";
        // True when the tag set by resume is present or the player reports playing, so it can be
        // true before preparation finishes.
        return state.equals("播放") || mVideoView != null && mVideoView.isPlaying();
    }

    public void setPlanDetailAndUnUploadCount(SportPlanDetailDto planDetail, int unUploadCount) {
        exerciseType = planDetail.getExerciseType();
        planId = planDetail.getId();
        receiveAmountVOList = planDetail.getReceiveAmountDto();
        // The banner is shown only when the plan's list has entries; a positive unUploadCount
        // alone does not show it.
        if (Utils.isListEmpty(receiveAmountVOList)) {
            layouToBeUploaded.setVisibility(GONE);
        } else {
            int unProcessedNum = receiveAmountVOList.size();
            // The total adds the separate count to the list size; 2 plus a list of 3 shows 5 in
            // the highlight color.
            int count = unUploadCount + unProcessedNum;
            textToBeUploadedNum.setText(Html.fromHtml("您有 "+Utils.getTextWithColor("#FF508A",count+"")+" 条待上传的训练数据"));
            layouToBeUploaded.setVisibility(VISIBLE);
        }
    }

    public void destroy() {
        // Set first so the public calls that check it return early from now on.
        isDestroy = true;
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        if(mVideoView != null) {
            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnBufferingUpdateListener(null);
            mVideoView.setOnErrorListener(null);
        }

        removeCallback();
        if(mControllerHandler != null) {
            mControllerHandler.removeCallbacksAndMessages(null);
        }
        // Unbinding is skipped for the empty binder, and any exception from it is ignored.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            try {
                mUnBind.unbind();
            } catch (Exception ex) {

            }
        }
    }
}
