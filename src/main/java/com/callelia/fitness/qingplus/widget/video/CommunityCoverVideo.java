package com.callelia.fitness.qingplus.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of community feeds: before playing it shows the video's cover picture with
 * its play count at the bottom left and its length at the bottom right; while the video plays
 * these are hidden, and they come back when it is released.
 */
public class CommunityCoverVideo extends StandardGSYVideoPlayer {

    private ImageView cover;
    private TextView playTimes;
    private TextView playDuration;

    public CommunityCoverVideo(Context context) {
        this(context, null);
    }

    public CommunityCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 1: over the video's texture, under the title and the buttons.
        addView(cover, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playTimes = label(context, Gravity.BOTTOM | Gravity.START);
        playDuration = label(context, Gravity.BOTTOM | Gravity.END);
    }

    private TextView label(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void loadCoverImage(String url, int placeholderResId) {
        StImageUtils.loadCommonImage(getContext(), url, placeholderResId, cover);
    }

    public void setPlayTimes(String text) {
        playTimes.setText(text);
    }

    public void setPlayDuration(String text) {
        playDuration.setText(text);
    }

    private void showCover(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        cover.setVisibility(visibility);
        playTimes.setVisibility(visibility);
        playDuration.setVisibility(visibility);
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        if (isPlaying()) {
            showCover(false);
        }
    }

    @Override
    public void release() {
        super.release();
        // The fields are still null while the player's own constructor runs.
        if (cover != null) {
            showCover(true);
        }
    }
}
