// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu, not served by the registry): keeps the
// one player that plays at a time, pauses and resumes it with the screen, releases it, takes it
// out of full screen, and mutes it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private boolean needMute;
    private boolean pausedByManager;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the player the playing one, releasing the one before it. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (current != null) {
            current.applyMute(needMute);
        }
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        if (player != null && player.isPlaying()) {
            player.onVideoPause();
            INSTANCE.pausedByManager = true;
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        if (player != null && INSTANCE.pausedByManager) {
            player.onVideoResume();
        }
        INSTANCE.pausedByManager = false;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
            INSTANCE.current = null;
        }
        INSTANCE.pausedByManager = false;
    }

    /** Takes the playing player out of full screen; true when it was in full screen. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = INSTANCE.current;
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.clearFullscreen();
            return true;
        }
        return false;
    }
}
