// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu, not served by the registry): a
// player view that plays its URL through Android's MediaPlayer onto a TextureView, with a play
// button, a title and a back button, moves into full screen over the activity and back, and
// reports its events to the callback.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * In this stub playback goes through Android's MediaPlayer, and the only controls are a play
 * button, a title and a back button; the library plays through its own player kernel by default
 * and also shows a progress bar, times and other controls.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final TextView startButton;
    private MediaPlayer player;
    private Surface surface;
    private boolean prepared;
    private String url;
    private String title;
    private long seekOnStart;
    private boolean isTouchWiget = true;
    private boolean startAfterPrepared = true;
    private GSYSampleCallBack callBack;
    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) player.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        int pad = dp(8);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) clearFullscreen();
            }
        });
        addView(backButton, new LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine();
        titleTextView.setPadding(dp(44), pad, pad, pad);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        startButton.setText("▶");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) onVideoPause();
                else if (player != null && prepared) onVideoResume();
                else startPlayLogic();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTouchWiget && callBack != null) {
                    callBack.onClickBlank(url, title, StandardGSYVideoPlayer.this);
                } else {
                    startButton.setVisibility(startButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
                }
            }
        });
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sets the video up without loading it; it is prepared when played. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The cacheWithPlay argument is ignored and true is always returned in this stub, while
        // the library can cache the video as it plays.
        if (player != null && url != null && !url.equals(this.url)) release();
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    /** The position, in ms, to start from the next time the video plays. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /** The player shown now; full screen moves this same view, so it is this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        // Always this view in this stub, because full screen moves this same view; in the library,
        // full screen uses a separate player, and this method returns that one while it is shown.
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public int getCurrentPositionWhenPlaying() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Loads the video and plays it, as the one video that plays. */
    public void startPlayLogic() {
        if (url == null) return;
        release();
        GSYVideoManager.instance().setCurrentPlayer(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (callBack != null) callBack.onPrepared(url, title, StandardGSYVideoPlayer.this);
                applyMute(GSYVideoManager.instance().isNeedMute());
                if (seekOnStart > 0) {
                    mp.seekTo((int) seekOnStart);
                    seekOnStart = 0;
                }
                if (startAfterPrepared) onVideoResume();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startButton.setText("▶");
                startButton.setVisibility(VISIBLE);
                if (callBack != null) callBack.onAutoComplete(url, title, StandardGSYVideoPlayer.this);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                if (callBack != null) callBack.onPlayError(url, title, StandardGSYVideoPlayer.this);
                return true;
            }
        });
        try {
            player.setDataSource(url);
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            if (callBack != null) callBack.onPlayError(url, title, this);
        }
    }

    public void onVideoPause() {
        if (isPlaying()) player.pause();
        startButton.setText("▶");
        startButton.setVisibility(VISIBLE);
    }

    public void onVideoResume() {
        if (player != null && prepared) {
            player.start();
            startButton.setText("❚❚");
            startButton.setVisibility(GONE);
        }
    }

    /** Stops and frees the media player; the video can be played again from the start. */
    public void release() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
        startButton.setText("▶");
        startButton.setVisibility(VISIBLE);
    }

    /** Called by the manager when sound is switched on or off. */
    public void applyMute(boolean mute) {
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    /** Moves this player over the whole activity, hiding the action bar and status bar if asked. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // In this stub this same view is moved, the actionBar argument is ignored and nothing is
        // returned, while the library builds a new full-screen player, hides the action bar when
        // asked, and returns that player.
        Activity activity = activity(context);
        if (fullscreen || activity == null || !(getParent() instanceof ViewGroup)) return;
        GSYVideoManager.instance().setCurrentPlayer(this);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hidStatusBar = statusBar;
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreen = true;
        if (callBack != null) callBack.onEnterFullscreen(url, title, this);
    }

    /** Puts this player back where it was before full screen. */
    public void clearFullscreen() {
        if (!fullscreen) return;
        Activity activity = activity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        if (hidStatusBar && activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullscreen = false;
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
