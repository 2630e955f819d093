/*
 * Wraps one MediaPlayer at a time and a Surface made from the view's SurfaceTexture. Whichever of
 * the two arrives second connects them, so setDataSource may come before or after the texture
 * exists. The wish to play is kept in playWhenReady, so play() before preparation starts the video
 * from the prepared callback. Detaching from the window releases the player, and resume() rebuilds
 * it from the remembered path.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video through a MediaPlayer onto a TextureView (so it can be moved, faded and laid
 * under other views). play() starts as soon as the video is prepared and the surface is there.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private Surface surface;
    private String dataSource;
    private boolean looping;
    /**
     * True only between the prepared callback and the next release or error. While it is false,
     * seekTo is skipped and position and duration return 0.
     */
    private boolean prepared;
    /**
     * Set by play and cleared by pause, so it outlives the asynchronous prepare and a rebuilt
     * player.
     */
    private boolean playWhenReady;
    private MediaPlayer.OnErrorListener errorListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setDataSource(String path) {
        // The previous player is released first, so each call starts from a fresh, unprepared
        // player.
        release();
        dataSource = path;
        player = new MediaPlayer();
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            // With no listener set, the error is reported back to MediaPlayer as unhandled.
            return errorListener != null && errorListener.onError(mp, what, extra);
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (errorListener != null) {
                errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void play() {
        playWhenReady = true;
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** Plays on after pause, or loads the video again if it was released. */
    public void resume() {
        // player is null both before the first setDataSource and after release; only the second
        // case has a saved path to reload.
        if (player == null && dataSource != null) {
            setDataSource(dataSource);
        }
        play();
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            // The player is detached before the surface is released. Returning true lets
            // TextureView release the SurfaceTexture itself.
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
