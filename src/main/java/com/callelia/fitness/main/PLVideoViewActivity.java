/*
 * Plays one video from a path passed in the launch extras, in a full-screen player that can switch
 * between portrait and landscape. onCreate sets up the player with a 10-second prepare timeout,
 * non-live mode and hardware decoding, wires the listeners through setListener, then sets the
 * path. onResume starts playback and onPause pauses it. Orientation has two sources that share the
 * flags mIsLand, mClick, mClickLand and mClickPort: the controller's switch button forces an
 * orientation, and the sensor listener feeds setScreen, which honours or ignores each reading
 * depending on those flags. Leaving goes through finish(boolean), which in landscape first returns
 * to portrait unless forced.
 */
package com.callelia.fitness.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.MediaController;

public class PLVideoViewActivity extends BaseActivity {
    private static final String TAG = PLVideoViewActivity.class.getSimpleName();

    /**
     * Stores the path under the "videoPath" key, which must match the key onCreate reads with
     * getStringExtra.
     */
    public static void launchActivity(Context context, String videoPath) {
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", videoPath);
        Utils.jumpUI(context, PLVideoViewActivity.class, bundle);
    }

    private PLVideoView mVideoView;
    private View loadingView;

    private MediaController mMediaController;

    private Toast mToast = null;
    private String mVideoPath = null;
    /**
     * Current aspect-ratio mode, which onClickSwitchScreen advances modulo 5; it starts at
     * fit-parent.
     */
    private int mDisplayAspectRatio = PLVideoView.ASPECT_RATIO_FIT_PARENT;
    /**
     * Starts true, so showToastTips drops any toast requested before the first onResume; onResume
     * and onPause keep it current after that.
     */
    private boolean mIsActivityPaused = true;
    /**
     * The orientation this screen believes it is in or has requested; true means landscape.
     */
    private boolean mIsLand = false;
    /**
     * Set when the switch button or finish(false) has forced an orientation; while it is true,
     * setScreen waits for the sensor to agree before giving control back to the sensor.
     */
    private boolean mClick = false;
    private ImageView titleFinishBtn;

    private OrientationEventListener mOrientationListener;
    /**
     * Both flags stay true except right after a forced switch. mClickLand goes false after forcing
     * landscape and mClickPort after forcing portrait, and setScreen sets them back once the
     * device is held that way.
     */
    private boolean mClickLand = true;
    private boolean mClickPort = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置不锁屏睡眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mMediaController= new MediaController(this, false, false);
        screenChanged();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_video_view);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        titleFinishBtn= (ImageView)findViewById(R.id.title_finish_button);
        mVideoView = (PLVideoView) findViewById(R.id.VideoView);
        // The controller supplies the back and switch-screen buttons whose listeners setListener
        // installs.
        mVideoView.setMediaController(mMediaController);
        loadingView = findViewById(R.id.LoadingView);
        // Handed to the player as its buffering indicator; the buffering cases in onInfo leave it
        // alone.
        mVideoView.setBufferingIndicator(loadingView);

        Intent intent = getIntent();
        mVideoPath = intent.getStringExtra("videoPath");

        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        // 0 treats the source as on-demand, not a live stream.
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        // 1 -> hw codec enable, 0 -> disable
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_HW_DECODE);

        mVideoView.setAVOptions(options);

        // Must run after the views are looked up, because it dereferences mVideoView and
        // titleFinishBtn. It must also run before setVideoPath, so the listeners are in place for
        // the first player events.
        setListener();
        mVideoView.setVideoPath(mVideoPath);
    }

    private void setListener(){
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // Closes only when a network connection is reported; offline, the activity stays
                // open at the end of playback and shows no toast.
                if (TDevice.hasInternet()) {
                    showToastTips("播放完毕");
                    finish(true);
                }
            }
        });
        // The controller's back button uses the non-forced finish, so in landscape it only rotates
        // back to portrait.
        mMediaController.setBackListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish(false);
            }
        });
        // Forces the opposite orientation and records a click. The matching mClickLand or
        // mClickPort goes false, so setScreen ignores sensor readings that still show the old
        // posture until the device is turned to match.
        mMediaController.setChangeScreenListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mClick= true;
                if(!mIsLand){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mIsLand= true;
                    mClickLand= false;
                }else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mIsLand= false;
                    mClickPort= false;
                }
            }
        });
        // Sorts each sensor angle into portrait or landscape and passes the result to setScreen;
        // readings in neither range, such as -1 when the device lies flat, are ignored.
        mOrientationListener= new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                if(isPortrait(rotation)){
                    setScreen(true);
                }else if(isLandscape(rotation)){
                    setScreen(false);
                }
            }
        };
        titleFinishBtn.setOnClickListener(v -> finish(true));
        mOrientationListener.enable();
    }

    /**
     * Covers the open ranges 46-134 and 226-314 degrees. The boundaries 45, 135, 225 and 315 go to
     * isPortrait, so 134 is landscape but 135 is portrait.
     */
    private boolean isLandscape(int rotation){
        return (rotation>45 && rotation<135) || (rotation>225 && rotation<315);
    }
    /**
     * Covers the closed ranges 0-45, 135-225 and 315 upward, which include upright and upside-down
     * holds; together with isLandscape it splits 0-359 with no overlap.
     */
    private boolean isPortrait(int rotation){
        return (rotation>=0 && rotation<=45) || rotation>=315 || (rotation>=135 && rotation<=225);
    }

    private void screenChanged(){
    }

    /**
     * isport is the posture the sensor reports. With mClick set, a reading either completes a
     * forced switch (clearing mClick and restoring the click flag) or is ignored while the device
     * still disagrees. Without mClick, a change of posture gives control to the sensor when system
     * auto-rotate is on. When auto-rotate is off, it re-requests the current configuration's
     * orientation, which locks the screen where it is.
     */
    private void setScreen(boolean isport){
        if(isport){
            if(mClick){
                // The screen was forced to landscape but the device is still upright, so the
                // reading is ignored and the forced landscape stays.
                if(mIsLand && !mClickLand){
                    return;
                }else{
                    mClickPort= true;
                    mClick= false;
                    mIsLand= false;
                }
            }else{
                // Acts only on a real change from landscape. With auto-rotate off, mIsLand stays
                // true, so each later upright reading repeats this request.
                if (mIsLand) {
                    if (screenIsOpenRotate(this)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        mIsLand = false;
                        mClick= false;
                    }else{
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
            }
        }else{
            if(mClick){
                // Example: after the button forces landscape, mIsLand is true, so a 90-degree
                // reading lands here and clears mClick. After the button forces portrait, mIsLand
                // and mClickPort are both false, so landscape readings return early until the
                // device is upright.
                if(mIsLand || mClickPort){
                    mClickLand= true;
                    mClick= false;
                    mIsLand= true;
                }else{
                    return;
                }
            }else{
                if(!mIsLand){
                    if (screenIsOpenRotate(this)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        mIsLand = true;
                        mClick= false;
                    }else{
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the system auto-rotate setting; 1 means on, and a missing setting counts as off.
     */
    public boolean screenIsOpenRotate(Context context) {
        try {
            int isOpen = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            return isOpen == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        // Playback starts here, not in onCreate, so it also resumes after the app returns from the
        // background.
        mVideoView.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping mToast means the first toast after resuming will not cancel one shown before
        // the pause.
        mToast = null;
        mIsActivityPaused = true;
        mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With forceback false in landscape, it only undoes landscape, like the portrait branch of the
     * switch button, and the activity stays open. With forceback true, or false in portrait, it
     * tears down and closes.
     */
    public void finish(boolean forceback) {
        if((!forceback) && mIsLand){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mClick= true;
            mIsLand= false;
            mClickPort= false;
            return;
        }

        // Clears pending handler messages so none run against a stopped player.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        // The listener is disabled and nulled so sensor callbacks cannot reach setScreen after
        // closing.
        if(mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener= null;
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it goes through finish(false) instead of the default close.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish(false);
    }

    public void onClickSwitchScreen(View v) {
        // Cycles through five modes modulo 5, wrapping back to 0 after 4.
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        // The toast is chosen from the value the view reports back, so a value it does not map
        // shows no toast.
        switch (mVideoView.getDisplayAspectRatio()) {
            case PLVideoView.ASPECT_RATIO_ORIGIN:
                showToastTips("Origin mode");
                break;
            case PLVideoView.ASPECT_RATIO_FIT_PARENT:
                showToastTips("Fit parent !");
                break;
            case PLVideoView.ASPECT_RATIO_PAVED_PARENT:
                showToastTips("Paved parent !");
                break;
            case PLVideoView.ASPECT_RATIO_16_9:
                showToastTips("16 : 9 !");
                break;
            case PLVideoView.ASPECT_RATIO_4_3:
                showToastTips("4 : 3 !");
                break;
            default:
                break;
        }
    }

    private void showToastTips(final String tips) {
        // Drops tips while paused. Otherwise it cancels the previous toast on the UI thread, so
        // rapid tips replace one another instead of queueing.
        if (mIsActivityPaused) {
            return;
        }
        runOnUiThread(() -> {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(PLVideoViewActivity.this, tips, Toast.LENGTH_SHORT);
            mToast.show();
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenChanged();
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Logs only; no case changes any state.
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    Log.i(TAG, "first video render time: " + extra + "ms");
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START:
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_FRAME_RENDERING:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_GOP_TIME:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_SWITCHING_SW_DECODE:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case PLOnInfoListener.MEDIA_INFO_METADATA:
                    Log.i(TAG, mVideoView.getMetadata().toString());
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_BITRATE:
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_FPS:
                    break;
                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    Log.i(TAG, "Connected !");
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * IO errors return false and leave the screen open. Every other code shows a tip and closes
     * through finish(true).
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    Log.e(TAG, "IO Error!");
                    return false;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    showToastTips("快进失败 !");
                    break;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    showToastTips("播放器错误!");
                    break;
                default:
                    showToastTips("未知错误 !");
                    break;
            }
            finish(true);
            return true;
        }
    };

    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:

                    if (mIsActivityPaused) {
                        finish();
                        return;
                    }
                    if (!TDevice.hasInternet()) {
                        sendReconnectMessage();
                        return;
                    }
                    mVideoView.setVideoPath(mVideoPath);
                    mVideoView.start();
                    break;
            }
        }
    };

    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        loadingView.setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }
}
