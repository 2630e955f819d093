package com.callelia.fitness.business.m7exercise.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One MediaPlayer for one kind of sound while exercising: background music (TYPE_BACKGROUND,
 * looping) or the coach's voice (TYPE_VOICE, one clip at a time, or a list of tip clips in a row).
 * A path is a web address, a file, or a voice clip such as "/n_3.mp3" that ships in the assets
 * under voice/. A clip that can't be played is skipped, so a missing sound never stops a workout.
 */
public class MediaPlayerHelper {

    public static final int TYPE_BACKGROUND = 0;
    public static final int TYPE_VOICE = 1;

    private static final String TAG = "MediaPlayerHelper";
    private static final String VOICE_ASSET_DIR = "voice";

    /** Called once the whole list of tip clips has played. */
    public interface OnTipVoiceCompleteListener {
        void onTipCompleted(MediaPlayer mediaPlayer);
    }

    private final Context context;
    private final int type;
    private MediaPlayer mediaPlayer;
    private boolean isPause;
    private boolean startOnResume;

    private MediaPlayer.OnCompletionListener completeListener;
    private OnTipVoiceCompleteListener tipVoiceCompleteListener;
    private List<String> tipsVoicePath;
    private int tipIndex;

    public MediaPlayerHelper(Context context, int type) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.type = type;
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    public void setCompleteListener(MediaPlayer.OnCompletionListener completeListener) {
        this.completeListener = completeListener;
    }

    public OnTipVoiceCompleteListener getTipVoiceCompleteListener() {
        return tipVoiceCompleteListener;
    }

    public void setTipVoiceCompleteListener(OnTipVoiceCompleteListener tipVoiceCompleteListener) {
        this.tipVoiceCompleteListener = tipVoiceCompleteListener;
    }

    /**
     * The tip clips playTipsVoices plays in order; null forgets the list.
     */
    public void setTipsVoicePath(List<String> paths) {
        this.tipsVoicePath = paths == null ? null : new ArrayList<>(paths);
        this.tipIndex = 0;
    }

    /**
     * Plays the tip clips from the first. When the last one ends, the tip listener is taken off and
     * called, so a later resume does not play the tips again.
     */
    public void playTipsVoices() {
        tipIndex = 0;
        playNextTip();
    }

    private void playNextTip() {
        if (isPause) {
            return;
        }
        if (tipsVoicePath == null || tipIndex >= tipsVoicePath.size()) {
            OnTipVoiceCompleteListener listener = tipVoiceCompleteListener;
            tipVoiceCompleteListener = null;
            if (listener != null) {
                listener.onTipCompleted(mediaPlayer);
            }
            return;
        }
        String path = tipsVoicePath.get(tipIndex++);
        if (!play(path, false, mp -> playNextTip())) {
            playNextTip();
        }
    }

    /**
     * Plays one voice clip; the complete listener is called when it ends.
     */
    public void playCoachMedia(String path) {
        if (!play(path, false, mp -> {
            if (completeListener != null) {
                completeListener.onCompletion(mp);
            }
        }) && completeListener != null) {
            completeListener.onCompletion(mediaPlayer);
        }
    }

    /**
     * Plays music over and over until paused.
     */
    public void playBackgroundMedia(String path) {
        play(path, true, null);
    }

    private boolean play(String path, boolean looping, MediaPlayer.OnCompletionListener onEnd) {
        if (path == null || path.length() == 0) {
            return false;
        }
        try {
            mediaPlayer.reset();
            setSource(path);
            mediaPlayer.setLooping(looping || type == TYPE_BACKGROUND);
            mediaPlayer.setOnCompletionListener(onEnd);
            // Web addresses load in the background; the clip starts once ready unless paused.
            mediaPlayer.setOnPreparedListener(mp -> {
                startOnResume = isPause;
                if (!isPause) {
                    mp.start();
                }
            });
            isPause = false;
            startOnResume = false;
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            LogUtils.w(TAG, "can't play " + path + ": " + e);
            return false;
        }
    }

    private void setSource(String path) throws Exception {
        if (path.startsWith("http://") || path.startsWith("https://") || new File(path).isFile()) {
            mediaPlayer.setDataSource(path);
            return;
        }
        String name = path.startsWith("/") ? path.substring(1) : path;
        AssetFileDescriptor fd = context.getAssets().openFd(VOICE_ASSET_DIR + "/" + name);
        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } finally {
            fd.close();
        }
    }

    public void pause() {
        isPause = true;
        pauseMedia(mediaPlayer);
    }

    public void resume() {
        isPause = false;
        if (startOnResume) {
            startOnResume = false;
            mediaPlayer.start();
        } else {
            resumeMedia(mediaPlayer);
        }
    }

    public static void pauseMedia(MediaPlayer player) {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            LogUtils.w(TAG, e.toString());
        }
    }

    /**
     * Starts a player again that was paused; one that never started stays as it is.
     */
    public static void resumeMedia(MediaPlayer player) {
        try {
            if (player != null && !player.isPlaying() && player.getCurrentPosition() > 0) {
                player.start();
            }
        } catch (IllegalStateException e) {
            LogUtils.w(TAG, e.toString());
        }
    }

    public static void desoroyMedia(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (IllegalStateException e) {
            LogUtils.w(TAG, e.toString());
        }
        player.release();
    }
}
