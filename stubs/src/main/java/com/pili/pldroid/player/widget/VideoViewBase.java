// Part of the stand-in for PLDroid player (com.pili.pldroid.player, not served by the registry):
// plays a path or URL through Android's MediaPlayer onto a render view (a SurfaceView or a
// TextureView), sized by the display aspect ratio, with a buffering indicator, a media controller
// and the PLDroid listeners.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

import java.util.HashMap;

abstract class VideoViewBase extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private final View renderView;
    private MediaPlayer player;
    private Surface surface;
    private String path;
    private AVOptions options = new AVOptions();
    private boolean prepared;
    private boolean startWhenPrepared;
    private long seekWhenPrepared;
    private long prepareStart;
    private int bufferPercentage;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private PLOnPreparedListener onPrepared;
    private PLOnInfoListener onInfo;
    private PLOnErrorListener onError;
    private PLOnCompletionListener onCompletion;
    private PLOnBufferingUpdateListener onBufferingUpdate;

    private final Runnable prepareTimeout = new Runnable() {
        @Override
        public void run() {
            if (player != null && !prepared) {
                release();
                if (onError != null) onError.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
            }
        }
    };

    VideoViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderView = createRenderView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Makes the view the video is drawn on; it calls setSurface when its surface comes and goes. */
    abstract View createRenderView(Context context);

    void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void setAVOptions(AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
    }

    public void setVideoPath(String path) {
        this.path = path;
        seekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        release();
        if (path == null) return;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                removeCallbacks(prepareTimeout);
                showBuffering(false);
                requestLayout();
                if (mediaController != null) {
                    mediaController.setMediaPlayer(VideoViewBase.this);
                    mediaController.setAnchorView(VideoViewBase.this);
                    mediaController.setEnabled(true);
                }
                if (onPrepared != null) onPrepared.onPrepared((int) (SystemClock.elapsedRealtime() - prepareStart));
                if (seekWhenPrepared > 0) seekTo(seekWhenPrepared);
                if (startWhenPrepared) start();
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                requestLayout();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startWhenPrepared = false;
                if (mediaController != null) mediaController.show();
                if (onCompletion != null) onCompletion.onCompletion();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showBuffering(false);
                // Android's error is folded into one of three codes: ERROR_CODE_IO_ERROR when
                // extra is MEDIA_ERROR_IO, otherwise MEDIA_ERROR_UNKNOWN after prepare and
                // ERROR_CODE_OPEN_FAILED before it. ERROR_CODE_SEEK_FAILED, which the listener
                // interface defines for PLDroid's failed seeks, never comes from this view.
                int code = extra == MediaPlayer.MEDIA_ERROR_IO ? PLOnErrorListener.ERROR_CODE_IO_ERROR
                        : prepared ? PLOnErrorListener.MEDIA_ERROR_UNKNOWN : PLOnErrorListener.ERROR_CODE_OPEN_FAILED;
                return onError != null && onError.onError(code);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) showBuffering(true);
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    showBuffering(false);
                }
                if (onInfo != null) {
                    // MediaPlayer codes reach the listener unchanged, including codes
                    // PLOnInfoListener does not define, such as 700 or 801. Only Android's
                    // metadata update (802) is renamed to MEDIA_INFO_METADATA, because 802 is
                    // MEDIA_INFO_SWITCHING_SW_DECODE in PLOnInfoListener.
                    onInfo.onInfo(what == MediaPlayer.MEDIA_INFO_METADATA_UPDATE ? PLOnInfoListener.MEDIA_INFO_METADATA : what, extra);
                }
                return true;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercentage = percent;
                if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(percent);
            }
        });
        try {
            player.setDataSource(path);
            if (surface != null) player.setSurface(surface);
            player.setScreenOnWhilePlaying(true);
            prepareStart = SystemClock.elapsedRealtime();
            showBuffering(true);
            player.prepareAsync();
            int timeout = options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 0);
            if (timeout > 0) postDelayed(prepareTimeout, timeout);
        } catch (Exception e) {
            release();
            if (onError != null) onError.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
        }
    }

    private void release() {
        removeCallbacks(prepareTimeout);
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        bufferPercentage = 0;
        showBuffering(false);
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void start() {
        if (player != null && prepared) {
            player.start();
            // Every start of a prepared player reports rendering start at once, resumes after
            // pause included. MediaPlayer also sends its own code 3 when it draws its first frame,
            // and that code is passed on at the info listener. PLDroid reports this event when the
            // first frame is rendered, so a listener here can hear it more than once per video.
            if (onInfo != null) onInfo.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        } else if (player == null && path != null) {
            openVideo();
        }
        startWhenPrepared = true;
    }

    @Override
    public void pause() {
        if (player != null && prepared && player.isPlaying()) player.pause();
        startWhenPrepared = false;
    }

    public void stopPlayback() {
        startWhenPrepared = false;
        if (player != null && prepared) player.stop();
        release();
    }

    @Override
    public long getDuration() {
        return player != null && prepared ? player.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && prepared) {
            player.seekTo((int) pos);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /** Width, height and duration of the video. */
    public HashMap<String, String> getMetadata() {
        HashMap<String, String> metadata = new HashMap<>();
        if (player != null && prepared) {
            metadata.put("width", String.valueOf(player.getVideoWidth()));
            metadata.put("height", String.valueOf(player.getVideoHeight()));
            metadata.put("duration", String.valueOf(player.getDuration()));
        }
        return metadata;
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return aspectRatio;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        showBuffering(player != null && !prepared);
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) mediaController.hide();
        mediaController = controller;
        if (controller != null && prepared) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mediaController != null && prepared) {
            if (mediaController.isShowing()) mediaController.hide();
            else mediaController.show();
        }
        return mediaController != null || super.onTouchEvent(ev);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onError = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        int vw = player != null && prepared ? player.getVideoWidth() : 0;
        int vh = player != null && prepared ? player.getVideoHeight() : 0;
        if (w == 0 || h == 0 || vw == 0 || vh == 0) return;
        float ratio = aspectRatio == ASPECT_RATIO_16_9 ? 16f / 9 : aspectRatio == ASPECT_RATIO_4_3 ? 4f / 3 : vw / (float) vh;
        int rw, rh;
        if (aspectRatio == ASPECT_RATIO_ORIGIN) {
            rw = Math.min(vw, w);
            rh = Math.min(vh, h);
        } else if ((aspectRatio == ASPECT_RATIO_PAVED_PARENT) == (w / (float) h < ratio)) {
            rh = h;
            rw = (int) (h * ratio);
        } else {
            rw = w;
            rh = (int) (w / ratio);
        }
        renderView.measure(MeasureSpec.makeMeasureSpec(rw, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rh, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(prepareTimeout);
        super.onDetachedFromWindow();
    }
}
