/*
 * Wraps a PLVideoTextureView with an inflated overlay: play/pause, a seek bar with section
 * markers, previous/next-section buttons, a source and quality picker, a cover image, orientation
 * switching and a banner offering to resume from a saved position. Callers call setVideoView
 * first, then setVideoPath, and call destroy when done; most methods dereference the player and
 * the path. Player callbacks and user input share the fields progress (pending seek target, ms)
 * and oldProgress (position at the last pause), and they act through two Handlers.
 * mControllerHandler runs delayed or debounced UI work, and mTimeHandler ticks once a second to
 * refresh the bar and count playTimes. Resume positions are stored in AppConfig, keyed by the
 * current video path.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.VideoLineDto;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * {@link PLVideoTextureView} 的一般化控制器封装
 */

public class PLVideoTextureViewController extends RelativeLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.img_tv_guide)
    ImageView imgTvGuide;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.text_current_time)
    TextView textCurrentTime;
    @BindView(R.id.seekbar)
    VideoSeekBar seekbar;
    @BindView(R.id.text_duration)
    TextView textDuration;
    @BindView(R.id.img_fullscreen)
    ImageView imgFullscreen;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.layout_controller)
    RelativeLayout layoutController;

    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.layout_to_be_uploaded)
    RelativeLayout layouToBeUploaded;
    @BindView(R.id.text_to_be_uploaded_num)
    TextView textToBeUploadedNum;

    @BindView(R.id.btn_next)
    View btnNext;
    @BindView(R.id.btn_last)
    View btnLast;

    @BindView(R.id.layout_last_progress)
    LinearLayout layoutLastProgress;
    @BindView(R.id.btn_close_last_progress_view)
    ImageButton btnCloseLastProgressView;
    @BindView(R.id.text_last_progress)
    TextView textLastProgress;
    @BindView(R.id.text_seek_to_last_progress)
    TextView textSeekToLastProgress;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_selecte_source)
    RelativeLayout layoutSelecteSource;
    @BindView(R.id.view_layer)
    View viewLayer;
    @BindView(R.id.layout_video_lines)
    LinearLayout layoutVideoLines;
    @BindView(R.id.layout_video_qualitys)
    LinearLayout layoutVideoQualitys;
    @BindView(R.id.text_video_source)
    TextView textVideoSource;

    /**
     * Not assigned in the shown code, so the unbind step in destroy runs only if it is set
     * elsewhere.
     */
    private Unbinder mUnBind;

    /**
     * What codes handled by mControllerHandler; showController and the seek debounce clear pending
     * messages of their own code before posting a new one.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    private static final int MESSAGE_ID_SHOWCONTROLLER = 0x02;
    private static final int MESSAGE_ID_SEEKTOPROGRESS = 0x03;
    private static final int MESSAGE_ID_HIDELASTPROGRESSVIEW = 0x04;

    /**
     * Count of one-second ticks from mTimeHandler, reset by setVideoPath and overwritten with the
     * saved position in seconds by showOldProgressView.
     */
    long playTimes;
    /**
     * Pending seek target in milliseconds; the seek message and resume() consume it and set it
     * back to 0.
     */
    long progress;
    /**
     * Seek bar position captured by pause(), persisted by saveOldProgress only when above 1000 ms,
     * and reset by resume().
     */
    long oldProgress;
    /**
     * Duration in ms, taken when the player is prepared and used to place the section markers.
     */
    long duration;

    Activity activity;
    PLVideoTextureView mVideoView;
    /**
     * Section start times in seconds, kept in ascending order by setTimeNodes.
     */
    private List<Integer> timeNodes;
    String planId;
    Toast mToast = null;


    private List<VideoLineDto> videoLins;
    private List<VideoLineDto> videoQualitys;

    /**
     * 待上传的训练数据集合
     */
    List<ReceiveAmountVO> receiveAmountVOList = new ArrayList<>();
    /**
     * Passed with planId and receiveAmountVOList to M7HttpActivity when the pending-upload entry
     * is tapped.
     */
    int exerciseType;
    String mVideoPath;

    List<PLOnCompletionListener> onCompletionListeners = new ArrayList<>();


    /**
     * Height-to-width ratio of the portrait player; getVideoRatio supplies 9/16 when it is not
     * positive.
     */
    float videoRatio;


    private boolean mIsLand = false;
    private boolean mClick = false;
    private boolean mClickLand = true;
    private boolean mClickPort = true;
    private boolean isDestroy = false;
    private boolean isPlayedFirstFrame = false;


    OrientationEventListener mOrientationListener;

    /**
     * Ascending numeric order for the section times, so nextSport and lastSport can scan in order.
     */
    private Comparator<Integer> comparator = (o1, o2) -> {
        if (o1 > o2) {
            return 1;
        } else if (o1 < o2) {
            return -1;
        }

        return 0;
    };
    /**
     * The first rendered frame is the point where the transparent player becomes visible and the
     * cover image is removed; the timer tick relies on isPlayedFirstFrame for the same switch.
     */
    private PLOnInfoListener mOnInfoListener = (what, extra) -> {
        switch (what) {
            case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                isPlayedFirstFrame = true;
                mVideoView.setAlpha(1);
                imgView.setVisibility(GONE);
                break;
        }
    };

    /**
     * 视频播放监听
     */
    private PLOnPreparedListener mOnPreparedListener = value -> {
        // Restarts the tick only if resume() has already set the play state; after that it resets
        // the bar to 0 with max = duration and redraws the markers, which need the duration.
        if (mVideoView == null) return;
        if (isPlaying()) {
            startCallback();
        }
        progressbar.setVisibility(View.GONE );
        seekbar.setProgress(0);
        duration = mVideoView.getDuration();
        seekbar.setMax((int) mVideoView.getDuration());
        refreshTimeNodes();
        textCurrentTime.setText("00:00");
        textDuration.setText(DateUtils.generateTime(mVideoView.getDuration()));

    };


    /**
     * 视频播放完成监听
     */
    private PLOnCompletionListener mOnCompletionListener = () -> {
        // Stops ticking and saves the position. When offline it returns here, so the saved
        // position stays stored and listeners are not told. When online it reloads the same path
        // behind the cover image, removes the saved position and only then notifies the registered
        // completion listeners.
        progress = seekbar.getProgress();
        removeCallback();
        pause();
        saveOldProgress();
        if (!NetworkUtils.isConnected()) {
            return;
        }
        progressbar.setVisibility(GONE);
        progress = 0;
        isPlayedFirstFrame = false;
        mVideoView.setVideoPath(mVideoPath);
        hideVideo();
        clearOldProgress();
        for (PLOnCompletionListener listener : onCompletionListeners) {
            listener.onCompletion();
        }
    };

    /**
     * 视频播放错误监听
     */
    private PLOnErrorListener mOnErrorListener = errorCode -> {
        // Records the position and pauses so the stored position survives the error. Codes -2003
        // and IO error schedule a reconnect, and only IO error adds its own text. The toast always
        // ends with the switch-source hint, so for -2003 the hint is the whole message. The lambda
        // returns true to the player.
        reportError(errorCode);
        progress = seekbar.getProgress();
        pause();
        saveOldProgress();
        LogUtils.e("errorCode", errorCode + " progress:" + progress);

        boolean needReconnect = false;

        String msg = "";
        switch (errorCode) {
            case -2003:
                needReconnect = true;
                break;
            case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                msg = "网络异常 !";
                needReconnect = true;
                break;
            default:
                msg = "未知错误!";
                break;
        }
        if (needReconnect) {
            sendReconnectMessage();
        }
        showToastTips(msg+"请尝试切换视频源");
        return true;
    };

    /**
     * Runs the delayed UI work of the controller on the thread that created the view.
     */
    private Handler mControllerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean show;
            int visibility;
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // sendReconnectMessage returns at once when offline, so this branch schedules
                    // no further retry.
                    if (!NetworkUtils.isConnected()) {
                        sendReconnectMessage();
                        return;
                    }
                    // The reconnect reloads the current path and calls resume(), which seeks to
                    // any pending progress captured by the error listener.
                    mVideoView.setVideoPath(mVideoPath);
                    resume();
                    break;
                case MESSAGE_ID_SHOWCONTROLLER:
                    // msg.obj carries the boolean from showController. Each show or hide also
                    // closes the source picker.
                    show = (boolean) msg.obj;
                    visibility = layoutController.getVisibility();
                    showSelectVideoSourceView(false);
                    if (show) {
                        if (visibility != VISIBLE) {
                            layoutController.setVisibility(VISIBLE);
                        }
                    } else {
                        if (visibility != GONE) {
                            layoutController.setVisibility(GONE);
                        }
                    }
                    break;
                case MESSAGE_ID_SEEKTOPROGRESS:
                    // Runs 200 ms after the last user drag, so rapid changes lead to one seek.
                    // Buffered part example: 40% of 120000 ms gives a secondary progress of 48000.
                    progressbar.setVisibility(VISIBLE);
                    mVideoView.seekTo(progress);
                    seekbar.setProgress((int) progress);
                    seekbar.setSecondaryProgress((int) (0.01 * mVideoView.getBufferPercentage() * mVideoView.getDuration()));
                    progress = 0;
                    resume();
                    break;
                case MESSAGE_ID_HIDELASTPROGRESSVIEW:
                    // Clears the stored position as well as the banner, so the offer is not shown
                    // again for this path.
                    clearOldProgress();
                    layoutLastProgress.setVisibility(GONE);
                    break;
            }

        }
    };

    /**
     * Each tick updates the bar, the buffered part and the time text, then posts mRunable for one
     * second later, which sends the next tick. removeCallback stops the loop by clearing both.
     * When the view is gone it stops itself.
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mVideoView == null) {
                removeCallback();
                return;
            }
            int currentPosition = (int) mVideoView.getCurrentPosition();
            if (mVideoView.isPlaying()) {
                if (isPlayedFirstFrame) {
                    mVideoView.setAlpha(1);
                    imgView.setVisibility(GONE);
                }
                progressbar.setVisibility(GONE);
            }
            seekbar.setProgress(currentPosition);
            seekbar.setSecondaryProgress((int) (0.01 * mVideoView.getBufferPercentage() * mVideoView.getDuration()));
            textCurrentTime.setText(DateUtils.generateTime(currentPosition));
            mTimeHandler.postDelayed(mRunable, 1000);
            playTimes++;

        }
    };
    private Runnable mRunable = ()->{ mTimeHandler.sendEmptyMessage(0);};


    public PLVideoTextureViewController(Context context) {
        super(context);
        init();
    }

    public PLVideoTextureViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PLVideoTextureViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this layout (attachToRoot true) and binds the @BindView fields to it;
        // every other method assumes they are bound.
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_controller, this, true);
        ButterKnife.bind(this, this);
        // An empty tag keeps playBtn.getTag() non-null for playOrPause and isPlaying before the
        // first resume.
        playBtn.setTag("");
        // Collapses the fullscreen button to zero width; its click listener is still registered
        // below.
        imgFullscreen.getLayoutParams().width = 0;
        setListener();
    }

    private void setListener() {
        titleBack.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        imgFullscreen.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        layouToBeUploaded.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);
        // btnLast and btnNext are passed with this controller to Utils.setRxViewClicks; onClick
        // has cases for both ids.
        Utils.setRxViewClicks(this, btnLast, btnNext);
    }

    /**
     * 主动设置返回监听
     *
     * @param listener
     */
    public void setBackClickListener(OnClickListener listener) {
        titleBack.setOnClickListener(listener);
    }

    /**
     * 设置节点数据
     *
     * @param timeNodes
     */
    public void setTimeNodes(List<Integer> timeNodes) {
        // Keeps the caller's list and sorts it in place. An empty or null list hides the section
        // buttons; refreshTimeNodes shows them again after prepare when nodes exist.
        this.timeNodes = timeNodes;
        if (!Utils.isListEmpty(this.timeNodes)) {
            Collections.sort(this.timeNodes, comparator);
        } else {
            btnLast.setVisibility(GONE);
            btnNext.setVisibility(GONE);
        }
    }

    public void setTVGuideUrl(String tvGuideUrl) {
        // The click launches the tv-guide route; the url argument is not read here.
        imgTvGuide.setOnClickListener((view) -> {
            QJRouter.launch("/plan/training/tvGuide");
        });
    }

    /**
     * 下一动作
     */
    private void nextSport() {
        // Section times are in seconds and progress in ms, hence ×1000. Example: nodes [10,30,50]
        // and position 25000 go to 30000. Past the last node nothing happens. The jump goes
        // through onProgressChanged, so it gets the same 200 ms debounced seek as a drag.
        if (timeNodes == null) {
            return;
        }
        progress = seekbar.getProgress();
        int currPro = (int) progress;
        int nodeSize = timeNodes.size();
        for (int i = 0; i < nodeSize; i++) {
            int pro = timeNodes.get(i) * 1000;
            if (pro > currPro) {
                onProgressChanged(seekbar, pro, true);
                break;
            }
        }
    }

    /**
     * 上一动作
     */
    private void lastSport() {
        // Finds the last node strictly before the position, then jumps to the node before that, or
        // to 0. Example: nodes [10,30,50] at 35000 ms find 30 and go to 10000; at 15000 ms they
        // find 10 and go to 0. At or before the first node nothing happens.
        if (timeNodes == null) {
            return;
        }
        progress = seekbar.getProgress();
        int currPro = (int) progress;
        for (int i = timeNodes.size() - 1; i >= 0; i--) {
            int pro = timeNodes.get(i) * 1000;
            if (pro < currPro) {
                // index first holds a list index and then the node's seconds value that the jump
                // uses.
                int index = i - 1;
                index = index < 0 ? 0 : timeNodes.get(index);
                int lastPro = index * 1000;
                onProgressChanged(seekbar, lastPro, true);
                break;
            }
        }
    }


    /**
     * 刷新进度条上的节点信息
     */
    private void refreshTimeNodes() {
        List<Float> mTimeNodes = new ArrayList<>();
        // Markers are fractions of the duration in seconds plus 0.5. Example: duration 60000 gives
        // 60.5, so a node at 30 s sits at about 0.496. A node at 0 gives ratio 0 and is dropped.
        final Float f = (float) ((duration / 1000.0) + 0.5);
        if (f == 0 || timeNodes == null) {
            return;
        }
        Float ratio;
        for (Integer v : timeNodes) {
            ratio = v / f;
            if (ratio > 0) {
                mTimeNodes.add(ratio);
            }
        }
        seekbar.setNodeData(mTimeNodes);
        if (!Utils.isListEmpty(timeNodes)) {
            btnLast.setVisibility(VISIBLE);
            btnNext.setVisibility(VISIBLE);
        }
    }

    public void bindActivity(Activity activity) {
        // Needed by changeScreen and the pending-upload entry; changeScreen does nothing without
        // it.
        this.activity = activity;
    }

    /**
     * 设置横竖屏切换时的视频长宽比
     */
    public void setVideoRatio(float videoRatio) {
        // Re-runs the layout at once, which dereferences the player, so setVideoView must come
        // first.
        this.videoRatio = videoRatio;
        screenChanged();
    }

    public float getVideoRatio() {
        if (videoRatio <= 0) {
            videoRatio = 9 / 16f;
        }
        return videoRatio;
    }

    public void setVideoView(PLVideoTextureView videoView) {
        // The player starts hidden and fully transparent; playOrPause or resume makes it visible,
        // and the first rendered frame sets alpha to 1. The buffering spinner is handed to the
        // player here.
        mVideoView = videoView;
        mVideoView.setVisibility(GONE);
        mVideoView.setAlpha(0);
        mVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        mVideoView.setAVOptions(getVideoAVOptions());
        mVideoView.setBufferingIndicator(progressbar);
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        screenChanged();
    }

    private void reportError(int errorCode) {
        // Sends the error code to analytics under a fixed event key.
        HashMap tmp = new HashMap<>();
        tmp.put("errorInfo", errorCode + "");
        AppAnalytics.sharedInstance().recordPhone("67b849bb-3cdf-41d6-bfab-2668772f8732", tmp);

    }

    private AVOptions getVideoAVOptions() {
        AVOptions options = new AVOptions();
        // Values in order: a 30000 timeout, live-streaming 0, mediacodec 2, and cache durations of
        // 2,000,000 and 4,000,000.
        options.setInteger("timeout", 30 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", 2);
        options.setInteger("cache-buffer-duration", 2000 * 1000);  //缓存区域的长度
        options.setInteger("max-cache-buffer-duration", 4000 * 1000);  //缓存区域的最大长度
        return options;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes and calls made with fromUser true are acted on; the tick's own
        // setProgress calls are ignored. Each one replaces the pending seek, so only the last
        // value is applied after 200 ms.
        if (fromUser) {
            this.progress = progress;
            seekbar.setSecondaryProgress((int) (0.01 * mVideoView.getBufferPercentage() * mVideoView.getDuration()));
            textCurrentTime.setText(DateUtils.generateTime(this.progress));
            mControllerHandler.removeMessages(MESSAGE_ID_SEEKTOPROGRESS);
            mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_SEEKTOPROGRESS, 200);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The controller stays visible while dragging and is hidden 2 s after release.
        showController(true, 0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        showController(false, 2000);
    }

    public void changeScreen() {
        if (activity == null) {
            return;
        }
        // mIsLand tracks the last orientation requested here, not the current configuration; the
        // layout follows later through screenChanged.
        mClick = true;
        if (!mIsLand) {
            //横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = true;
            mClickLand = false;
        } else {
            //竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = false;
            mClickPort = false;
        }
    }


    public void screenChanged() {
        // Landscape fills the parent and shows the back button. Portrait sets height to screen
        // width × ratio, e.g. 1080 × 0.5625 = 607 px. Needs layout params, so the view must
        // already be in a parent.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBack.setVisibility(VISIBLE);
            mVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            this.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBack.setVisibility(GONE);
            mVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_16_9);
            this.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * getVideoRatio());
        }

        resetNextAndLastViewParam();
    }

    /**
     * 重新设置上下首的布局参数
     */
    private void resetNextAndLastViewParam() {
        // Integer arithmetic. Example: width 1080 at density 3 gives ((1080 − 180) / 2 − 135) / 2
        // = 157 px, used as btnNext's left margin and btnLast's right margin.
        int param = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60)) / 2 - SizeUtils.dp2px(45)) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnNext.getLayoutParams();
        layoutParams.leftMargin = param;

        layoutParams = (RelativeLayout.LayoutParams) btnLast.getLayoutParams();
        layoutParams.rightMargin = param;
    }


    public boolean screenIsOpenRotate(Context context) {
        int mScreenchange = 0;
        try {
            // Reads the system auto-rotate setting; a missing setting leaves 0, which counts as
            // off.
            mScreenchange = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (mScreenchange == 1) {
            // 重力感应开启
            return true;
        } else {
            // 重力感应关闭
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and fullscreen both toggle the requested orientation.
            case R.id.title_back:
            case R.id.img_fullscreen:
                changeScreen();
                break;
            case R.id.root_layout:
                // A tap shows the controls; one second later, if the video is still playing, it
                // schedules a hide after two more seconds.
                showController(true, 0);
                postDelayed(() -> {
                    if (mVideoView != null && mVideoView.isPlaying()) {
                        showController(false, 2000);
                    }
                }, 1000);

                break;
            case R.id.play_btn:
                playOrPause();
                break;
            case R.id.layout_to_be_uploaded:
                CustomEventUtil.onEvent(getContext(), "方案详情_未处理列表入口6_0");
                M7HttpActivity.launchActivity(activity, receiveAmountVOList, exerciseType, planId);
                break;
            case R.id.btn_last:
                lastSport();
                break;
            case R.id.btn_next:
                nextSport();
                break;
            case R.id.btn_close_last_progress_view:
                mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_HIDELASTPROGRESSVIEW, 10);
                break;
        }
    }

    public void seekBarEnable(boolean enaable) {
        // When enabling, the bar is hidden and shown again in the same call before setEnabled.
        if (enaable) {
            seekbar.setVisibility(GONE);
            seekbar.setVisibility(VISIBLE);
        }
        seekbar.setEnabled(enaable);
    }

    public void showViewImg(String url) {
        // The cover image stays visible until the first rendered frame or a seek in resume hides
        // it.
        if (isDestroy) return;
        StImageUtils.loadCommonImage(getContext(), url, 0, imgView);
        imgView.setVisibility(VISIBLE);
    }

    public void setVideoSource(List<VideoLineDto> videoLins, List<VideoLineDto> videoQualitys) {
        // Lists are kept by reference, and selecteVideoSource changes their selected flags in
        // place. getSelected() == 0 marks the selected entry throughout.
        this.videoLins = videoLins;
        this.videoQualitys = videoQualitys;
        textVideoSource.setVisibility(VISIBLE);
        textVideoSource.setOnClickListener((v -> {
            AppAnalytics.sharedInstance().recordEvent("59472de83ef8b0154c9b7b6a");
            showSelectVideoSourceView(true);
        }));
        createVideoLineView();
        createVideoQualityView();
    }

    /**
     * 创建线源标签
     */
    private void createVideoLineView() {
        // Each label's tag holds its list index; the 110×0.5 dp dividers between labels are plain
        // Views, so child positions do not match list indexes, and showSelectVideoSourceView finds
        // labels by type and tag.
        int size = videoLins.size();
        layoutVideoLines.removeAllViews();
        for (int i = 0; i < size; i++) {
            VideoLineDto videoLine = videoLins.get(i);
            TextView textView = new TextView(getContext());
            textView.setTextSize(14);
            boolean selected = videoLine.getSelected() == 0;
            textView.setTextColor(getResources().getColor(selected ? com.alveren.stcore.R.color.colorPrimary : com.hjq.base.R.color.white));
            textView.setText(videoLine.getName());
            textView.setTag(i);
            textView.setOnClickListener((v -> {
                selecteVideoSource((int) v.getTag(),videoLins);
            }));
            textView.setGravity(Gravity.CENTER);
            layoutVideoLines.addView(textView);
            if (i != size - 1) {
                View v = new View(getContext());
                v.setBackgroundResource(com.hjq.base.R.color.white);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(110), SizeUtils.dp2px(0.5f));
                params.topMargin = params.bottomMargin = SizeUtils.dp2px(20);
                layoutVideoLines.addView(v, params);
            }
            layoutVideoLines.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 选择视频源
     *  @param index
     *
     */
    private void selecteVideoSource(int index,List<VideoLineDto> videoLines) {
        // Marks only the tapped index selected in the list it came from, lines or qualities, then
        // joins the first selected line value with the first selected quality value, e.g. "A" +
        // "B" gives "AB"; a list with none selected adds an empty string. The new path becomes the
        // new key for saved positions.
        showSelectVideoSourceView(false);
        for (int i = 0; i < videoLines.size(); i++) {
            VideoLineDto videoLine = videoLines.get(i);
            if (index == i) {
                videoLine.setSelected(0);
            } else {
                videoLine.setSelected(1);
            }
        }
        String source = "";
        String quality = "";
        for (VideoLineDto videoLine : videoLins) {
            if (videoLine.getSelected() == 0) {
                source = videoLine.getValue();
                break;
            }
        }
        for (VideoLineDto videoQuality : videoQualitys) {
            if (videoQuality.getSelected() == 0) {
                quality = videoQuality.getValue();
                break;
            }
        }
        mVideoPath = source + quality;
        // Reloads at the current bar position; resume() sees a non-zero progress and seeks again
        // before clearing it.
        progress = seekbar.getProgress();
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.seekTo(progress);
        resume();
    }

    /**
     * 显示视频源选择界面
     *
     */
    private void showSelectVideoSourceView(boolean isShow) {
        if (isShow) {
            // Colours are rebuilt from the flags on each opening, since a selection may have
            // changed them.
            for (int i = 0; i < layoutVideoLines.getChildCount(); i++) {
                View v = layoutVideoLines.getChildAt(i);
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    int index = (int) tv.getTag();
                    VideoLineDto videoLine = videoLins.get(index);
                    boolean selected = videoLine.getSelected() == 0;
                    tv.setTextColor(getResources().getColor(selected ? com.alveren.stcore.R.color.colorPrimary : com.hjq.base.R.color.white));
                }
            }
            for (int i = 0; i < layoutVideoQualitys.getChildCount(); i++) {
                View v = layoutVideoQualitys.getChildAt(i);
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    int index = (int) tv.getTag();
                    VideoLineDto videoQuality = videoQualitys.get(index);
                    boolean selected = videoQuality.getSelected() == 0;
                    tv.setBackgroundResource(selected ? R.drawable.bg_red_stroke_radius : 0);
                    tv.setTextColor(getResources().getColor(selected ? com.alveren.stcore.R.color.colorPrimary : com.hjq.base.R.color.white));
                }
            }
            layoutSelecteSource.setVisibility(VISIBLE);
            // Play and section buttons are hidden under the picker; on close the section buttons
            // come back only if nodes exist.
            playBtn.setVisibility(GONE);
            btnNext.setVisibility(GONE);
            btnLast.setVisibility(GONE);
        } else {
            layoutSelecteSource.setVisibility(GONE);
            playBtn.setVisibility(VISIBLE);
            if (!Utils.isListEmpty(timeNodes)) {
                btnNext.setVisibility(VISIBLE);
                btnLast.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 创建视频清晰度选择view
     */
    private void createVideoQualityView() {
        int size = videoQualitys.size();
        layoutVideoQualitys.removeAllViews();
        // One params object is shared by all labels: 20 dp tall with 15 dp horizontal margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(20));
        params.leftMargin = params.rightMargin = SizeUtils.dp2px(15);
        for (int i = 0; i < size; i++) {
            VideoLineDto videoLine = videoQualitys.get(i);
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(videoLine.getName());
            textView.setTextSize(11);
            textView.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
            boolean selected = videoLine.getSelected() == 0;
            textView.setBackgroundResource(selected ? R.drawable.bg_red_stroke_radius : 0);
            textView.setTextColor(getResources().getColor(selected ? com.alveren.stcore.R.color.colorPrimary : com.hjq.base.R.color.white));
            textView.setTag(i);
            textView.setOnClickListener((v -> {
                selecteVideoSource((int) v.getTag(),videoQualitys);
            }));
            // A tap on a quality label goes through the same selecteVideoSource as the line
            // labels, with the quality list.
            layoutVideoQualitys.addView(textView, params);
        }
    }

    public void setVideoPath(String mVideoPath) {
        if (isDestroy) return;
        // Counters are reset for the new video. Playback resumes only if the previous one was
        // playing; otherwise the new path waits for playOrPause.
        this.playTimes = 0;
        this.progress = 0;
        this.oldProgress = 0;
        this.mVideoPath = mVideoPath;
        boolean isPlaying = mVideoView.isPlaying();
        mVideoView.setAlpha(0);
        imgView.setVisibility(VISIBLE);
        btnLast.setVisibility(GONE);
        btnNext.setVisibility(GONE);
        mVideoView.setVideoPath(mVideoPath);
        isPlayedFirstFrame = false;
        showController(true, 0);
        if (isPlaying) {
            resume();
        }
    }

    public void playOrPause() {
        if (isDestroy || StringUtils.isEmpty(mVideoPath)) {
            return;
        }
        // resume() sets the tag to "播放" while playing, so that tag means pause; "" or "暂停" means
        // start.
        String play = playBtn.getTag().toString();
        mVideoView.setVisibility(VISIBLE);
        if ("播放".equals(play)) {
            pause();
        } else {
            resume();
        }
    }

    public void hideVideo() {
        if (imgView == null) return;
        imgView.setVisibility(VISIBLE);
        mVideoView.setAlpha(0);
    }


    public void pause() {
        if (isDestroy) return;
        if (mVideoPath == null) return;
        // oldProgress is what saveOldProgress persists later; the tag "暂停" marks the paused state
        // for playOrPause and isPlaying.
        oldProgress = seekbar.getProgress();
        progressbar.setVisibility(GONE);
        showController(true, 0);
        playBtn.setTag("暂停");
        playBtn.setBackgroundResource(R.mipmap.btn_video_play);
        removeCallback();
        mVideoView.pause();
    }

    public void resume() {
        if (isDestroy) return;
        // Expects mVideoPath to be set, since it is dereferenced. For http paths, playback is
        // refused while offline, and on a mobile connection the warning is shown and playback
        // continues.
        if (!NetworkUtils.isConnected() && mVideoPath.startsWith("http")) {
            showToastTips("网络异常，请检查网络连接");
            return;
        }
        if (TDevice.isMobileType() && mVideoPath.startsWith("http")) {
            showToastTips("您正在使用运营商网络，继续播放可能产生费用");
        }
        oldProgress = 0;
        mVideoView.setVisibility(VISIBLE);
        mVideoView.start();
        // With a pending seek the video is shown at once; otherwise the spinner waits for prepare.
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
        // The controls hide immediately, the ticks start and the resume offer is checked after
        // each resume.
        showController(false, 0);
        startCallback();
        showOldProgressView();
    }

    private void showOldProgressView() {
        // The stored value must be a positive integer without leading zeros, e.g. "45000". It is
        // offered only when beyond the current position, and playTimes becomes 45. The banner
        // hides itself after 6 s, and that also clears the stored value.
        String oldProgress = AppConfig.getAppConfig().get(mVideoPath);
        if (RegexUtils.isMatch("^[1-9]\\d*$", oldProgress)) {
            int progress = Integer.parseInt(oldProgress);
            if (progress > mVideoView.getCurrentPosition()) {
                playTimes = progress / 1000;
                btnCloseLastProgressView.setOnClickListener(this);
                textLastProgress.setText(String.format("记忆您上次看到%s", DateUtils.generateTime(progress)));
                textSeekToLastProgress.setOnClickListener(v -> {
                    mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_HIDELASTPROGRESSVIEW, 10);
                    onProgressChanged(seekbar, progress, true);
                });
                layoutLastProgress.setVisibility(VISIBLE);
                mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_HIDELASTPROGRESSVIEW, 6 * 1000);
            }
        }
    }

    /**
     * 处理控制器显示隐藏
     *
     * @param show
     * @param delay
     */
    private void showController(boolean show, long delay) {
        if (isDestroy) return;
        // Pending show or hide requests are dropped, so only the latest request takes effect after
        // its delay.
        mControllerHandler.removeMessages(MESSAGE_ID_SHOWCONTROLLER);
        Message msg = new Message();
        msg.obj = show;
        msg.what = MESSAGE_ID_SHOWCONTROLLER;
        mControllerHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * 网络重连
     */
    private void sendReconnectMessage() {
        // Retries are spaced by 500 ms, and a new request replaces one still pending.
        if (!NetworkUtils.isConnected()) return;
        showToastTips("正在重连...");
        progressbar.setVisibility(VISIBLE);
        mControllerHandler.removeMessages(MESSAGE_ID_RECONNECTING);
        mControllerHandler.sendMessageDelayed(mControllerHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    public void removeCallback() {
        // Clears both the pending tick message and the posted mRunable, which ends the
        // once-a-second loop.
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startCallback() {
        if (mTimeHandler != null) {
            // Clears first so two tick chains can never run at once, then ticks immediately.
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler.sendEmptyMessage(0);
        }
    }

    public void addCompletionListener(PLOnCompletionListener listener) {
        // Null is ignored; the same listener can be added twice and is then called twice, and
        // remove takes out one occurrence.
        if (listener != null) {
            onCompletionListeners.add(listener);
        }
    }

    public void removeCompletionListener(PLOnCompletionListener listener) {
        if (listener != null) {
            onCompletionListeners.remove(listener);
        }
    }

    public void clearAllCompletionListener() {
        onCompletionListeners.clear();
    }

    private void showToastTips(String tvTips) {
        if (StringUtils.isEmpty(tvTips)) return;
        // Cancelling the previous toast keeps one message on screen; empty text shows nothing.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getContext(), tvTips, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public long getPlayTimes() {
        return playTimes;
    }

    public boolean isPlaying() {
        String play = "";
        // The play state counts as playing if either the button tag says so or the player reports
        // it.
        if (playBtn != null && playBtn.getTag() != null) {
            play = playBtn.getTag().toString();
        }
        return "播放".equals(play) || (mVideoView != null && mVideoView.isPlaying());
    }

    public void setPlanDetailAndUnUploadCount(SportPlanDetailDto sportPlanDetailDto, int unUploadCount) {
        this.exerciseType = sportPlanDetailDto.getExerciseType();
        this.planId = sportPlanDetailDto.getId();
        this.receiveAmountVOList = sportPlanDetailDto.getReceiveAmountDto();
        if (Utils.isListEmpty(receiveAmountVOList)) {
            layouToBeUploaded.setVisibility(GONE);
        } else {
            // Shows the server list size plus the local count, e.g. 3 + 2 = 5, with the number
            // coloured through HTML.
            int count = unUploadCount + receiveAmountVOList.size();
            textToBeUploadedNum.setText(Html.fromHtml("您有 " +Utils.getTextWithColor("#FF508A", "" + count)+" 条待上传的训练数据"));
            layouToBeUploaded.setVisibility(VISIBLE);
        }
    }

    public void saveOldProgress() {
        // Positions of 1000 ms or less are not stored, so an early pause leaves nothing to resume;
        // the key is the path.
        if (oldProgress > 1000 && !StringUtils.isEmpty(mVideoPath)) {
            AppConfig.getAppConfig().set(mVideoPath, "" + oldProgress);
        }
    }

    public void clearOldProgress() {
        if (!StringUtils.isEmpty(mVideoPath)) {
            AppConfig.getAppConfig().remove(mVideoPath);
        }
    }

    public void destroy() {
        // Set first so the guarded methods stop acting, then listeners and pending handler work
        // are cleared.
        isDestroy = true;
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        if (mVideoView != null) {
            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnBufferingUpdateListener(null);
            mVideoView.setOnErrorListener(null);
        }
        removeCallback();
        if (mControllerHandler != null) {
            mControllerHandler.removeCallbacksAndMessages(null);
        }
        if (mUnBind !=null && mUnBind!= Unbinder.EMPTY) {
            mUnBind.unbind();
        }
    }

    private boolean isLandscapeRotation(int rotation) {
        // Angles strictly between 45–135 or 225–315 count as landscape, e.g. 90; the boundary
        // values 45, 135, 225 and 315 fall in the portrait check.
        return (rotation > 45 && rotation < 135) || (rotation > 225 && rotation < 315);
    }

    private boolean isPortraitRotation(int rotation) {
        // 0–45, 135–225 and 315 and up count as portrait, e.g. 180.
        return (rotation >= 0 && rotation <= 45) || (rotation >= 315) || (rotation >= 135 && rotation <= 225);
    }

}
