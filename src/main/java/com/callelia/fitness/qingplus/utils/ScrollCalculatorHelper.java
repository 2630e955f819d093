/*
 * Auto-plays one list video at a time, driven by RecyclerView scroll events that the caller
 * forwards. onScroll records the visible range and releases the current player once its center
 * leaves the screen band. When scrolling settles, onScrollStateChanged scans the visible children
 * and starts a player. The field playing links both paths, and the scan relies on the range stored
 * by the latest onScroll.
 */
package com.callelia.fitness.qingplus.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callelia.fitness.util.TDevice;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 列表里视频的自动播放：停止滑动时，播放器（id 为 playId）中线落在屏幕 [rangeTop, rangeBottom]
 * 之间的第一条开始播放（移动网络下不自动播放）；正在播放的一条滑出这个范围就停止。
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;

    private int firstVisible;
    private int lastVisible;

    private StandardGSYVideoPlayer playing;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        // The bounds can be passed in either order: (800, 200) gives rangeTop 200 and rangeBottom
        // 800.
        this.rangeTop = Math.min(rangeTop, rangeBottom);
        this.rangeBottom = Math.max(rangeTop, rangeBottom);
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        if (playing != null && !inRange(playing)) {
            // This stops all videos through GSYVideoManager, not just this one. It also clears
            // playing so that the next idle scan can start another.
            GSYVideoManager.releaseAllVideos();
            playing = null;
        }
    }

    private void playVideo(RecyclerView view) {
        if (view == null || view.getLayoutManager() == null) {
            return;
        }
        // Only the span of the stored range is used, as a count of attached children from index 0:
        // a range of 3 to 6 scans children 0 to 3.
        for (int i = 0; i <= lastVisible - firstVisible; i++) {
            View child = view.getLayoutManager().getChildAt(i);
            View player = child == null ? null : child.findViewById(playId);
            if (!(player instanceof StandardGSYVideoPlayer) || !inRange(player)) {
                continue;
            }
            StandardGSYVideoPlayer gsyPlayer = (StandardGSYVideoPlayer) player;
            // The first in-band player ends the scan whether or not it starts. If it is already
            // the playing one, nothing changes; with no connection or on mobile data, it is left
            // idle.
            if (gsyPlayer == playing && gsyPlayer.isPlaying()) {
                return;
            }
            if (TDevice.hasInternet() && !TDevice.isMobileType()) {
                if (playing != null) {
                    GSYVideoManager.releaseAllVideos();
                }
                playing = gsyPlayer;
                gsyPlayer.startPlayLogic();
            }
            return;
        }
    }

    /** 播放器的中线在范围内 */
    private boolean inRange(View player) {
        if (!player.isShown()) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        // The center is the screen top plus half the height. A top of 300 and a height of 400 give
        // 500, which is inside a band of 200 to 800. Both bounds are inclusive, and hidden views
        // never count.
        int center = location[1] + player.getHeight() / 2;
        return center >= rangeTop && center <= rangeBottom;
    }
}
