package com.callelia.fitness.business.training.view;

import android.media.MediaPlayer;

/**
 * A video player view: a path, looping, volume, the play controls and the player's callbacks.
 */
public interface IVideoView {

    void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener);

    void setVolume(float leftVolume);

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

    void setVideoPath(String path);

    void setLooping(boolean isLooping);

    void start();

    void stop();

    void pause();

    void resume();

    void seekTo(int msec);

    int getCurrentPosition();

    int getDuration();
}
