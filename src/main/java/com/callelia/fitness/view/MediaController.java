/*
 * Builds its controls in code and serves as the player's IMediaController. The player hands itself
 * over through setMediaPlayer; after that the buttons and seek bar drive it, and a repeating
 * runnable reads its state back into the texts and the bar. Two runnables on the view's queue set
 * the timing: progressRunnable updates once a second while shown, and hideRunnable hides the
 * controls after the timeout. show restarts both; hide removes both. While the seek bar is
 * dragged, updates and the hide timer pause so the thumb stays under the finger. The controls
 * start hidden until shown.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * The controls laid over a full-screen video: a back button at the top; at the bottom play or
 * pause, the position, a seek bar (unless disabled), the length and a button that turns the
 * screen. They show on a tap on the video and hide after a few seconds.
 */
public class MediaController extends FrameLayout implements IMediaController {

    private static final int DEFAULT_TIMEOUT = 3000;
    private static final int SEEK_STEP_MS = 15000;
    /**
     * Null until setMediaPlayer is called; every action checks it, so taps before then do nothing.
     */
    private MediaPlayerControl player;
    private final TextView playButton;
    private final TextView position;
    private final TextView duration;
    private final SeekBar seekBar;
    private final TextView back;
    private final TextView changeScreen;
    private boolean showing;
    private boolean dragging;
    /**
     * Held in a field so that removeCallbacks can find this same instance.
     */
    private final Runnable hideRunnable = this::hide;
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing) {
                // The showing check ends the loop once hide has run.
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param useFastForward     adds buttons that jump 15 s back and forward
     * @param disableProgressBar leaves the seek bar out
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        float d = getResources().getDisplayMetrics().density;
        int pad = Math.round(10 * d);
        back = button("返回", pad);
        addView(back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.argb(120, 0, 0, 0));
        playButton = button("播放", pad);
        playButton.setOnClickListener(v -> {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // show restarts the timeout, so the controls stay up for another three seconds
                // after each tap.
                show();
            }
        });
        bar.addView(playButton);
        if (useFastForward) {
            TextView rewind = button("后退", pad);
            rewind.setOnClickListener(v -> seekBy(-SEEK_STEP_MS));
            bar.addView(rewind);
            TextView forward = button("快进", pad);
            forward.setOnClickListener(v -> seekBy(SEEK_STEP_MS));
            bar.addView(forward);
        }
        position = button("00:00", pad);
        bar.addView(position);
        seekBar = new SeekBar(context);
        // The bar runs from 0 to 1000, so one step is a thousandth of the video's length.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // During a drag only the position text follows the thumb; the player seeks
                    // once, on release. Example: in a 200000 ms video, progress 250 shows 00:50.
                    long target = player.getDuration() * progress / 1000;
                    position.setText(time(target));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                // The hide timer is off for the drag; show in onStopTrackingTouch starts it again.
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (player != null) {
                    player.seekTo(player.getDuration() * bar.getProgress() / 1000);
                }
                show();
            }
        });
        if (disableProgressBar) {
            // Without a seek bar, an empty weighted view takes its place so the length and the
            // screen button stay at the right end.
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        } else {
            bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        duration = button("00:00", pad);
        bar.addView(duration);
        changeScreen = button("全屏", pad);
        bar.addView(changeScreen);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        setVisibility(GONE);
    }

    private TextView button(String text, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setBackListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setChangeScreenListener(OnClickListener listener) {
        changeScreen.setOnClickListener(listener);
    }

    private void seekBy(long delta) {
        if (player != null) {
            // The target is clamped between 0 and the video's length. Example: at 10000 ms, a
            // 15000 ms rewind seeks to 0.
            player.seekTo(Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + delta)));
            show();
        }
    }

    private static String time(long ms) {
        long s = ms / 1000;
        // Example: 3725000 ms gives 1:02:05, while 125000 ms gives 02:05.
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    private void updateProgress() {
        if (player == null || dragging) {
            return;
        }
        long length = player.getDuration();
        long now = player.getCurrentPosition();
        // A length of 0 or less leaves the seek bar where it was, so there is no division by zero.
        if (length > 0) {
            seekBar.setProgress((int) (now * 1000 / length));
        }
        // The buffer percentage, 0 to 100, is multiplied by 10 to fit the bar's 0 to 1000.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        position.setText(time(now));
        duration.setText(time(length));
        playButton.setText(player.isPlaying() ? "暂停" : "播放");
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updateProgress();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        showing = true;
        setVisibility(VISIBLE);
        // Removing before posting keeps a single progress loop however often show is called.
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        // A timeout of 0 or less keeps the controls up until hide is called.
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        showing = false;
        setVisibility(GONE);
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        playButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    /** Lays the controls over the anchor (the video view), which must be a ViewGroup. */
    @Override
    public void setAnchorView(View view) {
        // Nothing happens when the controls are already on this anchor or when the anchor can't
        // hold children.
        if (getParent() == view || !(view instanceof ViewGroup)) {
            return;
        }
        // Detaching first lets the controls move from one anchor to another, since a view can have
        // only one parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) view).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
