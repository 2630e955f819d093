/*
 * Wraps one of two video players behind a single set of playback calls. init picks the native
 * VideoView for TYPE_NATIVE and TextureVideoView for any other value, then adds it so it fills
 * this layout. Every later call checks both player fields for null and forwards to whichever one
 * exists, so calls made before init do nothing. Calling init a second time adds another child, and
 * if the other type is chosen, both fields are set and each call goes to both players.
 */
package com.callelia.fitness.business.training.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.blankj.utilcode.util.StringUtils;
import com.callelia.fitness.view.TextureVideoView;

/**
 * 视频播放控件，根据类型内部使用原生 VideoView 或 TextureVideoView
 */
public class QJVideoView extends RelativeLayout implements IVideoView {

    /**
     * Set by init and only read back by getType; the player fields, not this value, decide where
     * each call goes.
     */
    private int type;

    // 原生播放控件
    private VideoView nativeVideoView;
    // TextureView 播放控件
    private TextureVideoView textureVideoView;

    /**
     * 使用原生 VideoView
     */
    public static final int TYPE_NATIVE = 0;

    /**
     * 使用 TextureVideoView
     */
    public static final int TYPE_TEXTTIRE = 1;

    public QJVideoView(Context context) {
        super(context);
    }

    public QJVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public QJVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    /**
     * Must run before listeners or a path are set, because those calls are dropped while both
     * player fields are null. Any type other than TYPE_NATIVE, for example 5, falls through to the
     * TextureVideoView branch.
     */
    public void init(int type) {

        this.type = type;

        // The early return stops a native init from also creating the texture player.
        if (type == TYPE_NATIVE) {
            nativeVideoView = new VideoView(getContext());
            addView(nativeVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return;
        }

        textureVideoView = new TextureVideoView(getContext());
        addView(textureVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {

        if (nativeVideoView != null) {
            nativeVideoView.setOnErrorListener(onErrorListener);
        }

        if (textureVideoView != null) {
            textureVideoView.setErrorListener(onErrorListener);
        }

    }


    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        if (nativeVideoView != null) {
            nativeVideoView.setOnCompletionListener(onCompletionListener);
        }
    }

    @Override
    public void setVolume(float leftVolume) {

    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {

        if (nativeVideoView != null) {
            nativeVideoView.setOnPreparedListener(listener);
        }

    }

    /**
     * Both branches ignore a null or empty path, so neither player is given a new source.
     */
    @Override
    public void setVideoPath(String path) {

        if (nativeVideoView != null && !StringUtils.isEmpty(path)) {
            nativeVideoView.setVideoPath(path);
        }


        if (textureVideoView != null && !StringUtils.isEmpty(path)) {
            textureVideoView.setDataSource(path);
        }

    }

    @Override
    public void setLooping(boolean isLooping) {
        // Only the texture player gets the looping flag; with a native player this call has no
        // effect.
        if (textureVideoView != null) {
            textureVideoView.setLooping(isLooping);
        }
    }

    @Override
    public void start() {
        
        if (nativeVideoView != null) {
            nativeVideoView.start();
        }

        if (textureVideoView != null) {
            textureVideoView.play();
        }

    }

    @Override
    public void stop() {

        if (nativeVideoView != null) {
            nativeVideoView.stopPlayback();
        }

        if (textureVideoView != null) {
            textureVideoView.pause();
        }

    }

    @Override
    public void pause() {

        if (nativeVideoView != null) {
            nativeVideoView.pause();
        }

        if (textureVideoView != null) {
            textureVideoView.pause();
        }

    }

    @Override
    public void resume() {

        if (nativeVideoView != null) {
            nativeVideoView.resume();
        }

        if (textureVideoView != null) {
            textureVideoView.resume();
        }

    }

    @Override
    public void seekTo(int msec) {
        if (nativeVideoView != null) {
            nativeVideoView.seekTo(msec);
        }

        if (textureVideoView != null) {
            textureVideoView.seekTo(msec);
        }

    }

    /**
     * The native player is asked first; if neither player exists, for example before init, the
     * position is 0.
     */
    @Override
    public int getCurrentPosition() {

        if (nativeVideoView != null) {
            return nativeVideoView.getCurrentPosition();
        }

        if (textureVideoView != null) {
            return textureVideoView.getCurrentPosition();
        }

        return 0;
    }

    /**
     * Uses the same order as getCurrentPosition and returns 0 before init.
     */
    @Override
    public int getDuration() {

        if (nativeVideoView != null) {
            return nativeVideoView.getDuration();
        }

        if (textureVideoView != null) {
            return textureVideoView.getDuration();
        }

        return 0;
    }

    public int getType() {
        return type;
    }

}
