/*
 * Lets the user set two volumes during training video playback with seek bars: one for the count
 * audio and one for background music. The constructor inflates and binds the layout, attaches
 * listeners, then sets both bars from the values stored in AppConfig. Each bar change is applied
 * to the matching MediaPlayer and saved back to AppConfig. setMediaPlayer must be called for
 * changes to take effect; with null players setVolume does nothing, neither playing nor saving.
 */
package com.callelia.fitness.business.training.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.AppConfig;

/**
 * 训练中视频播放音量调节菜单
 */

public class VideoVolumeDialog extends Dialog implements View.OnClickListener,SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.count_volume_seekbar)
    SeekBar countVolumeSeekbar;
    @BindView(R.id.background_volume_seekbar)
    SeekBar backgroundVolumeSeekbar;

    private Unbinder mUnBind;

    private MediaPlayer mCountVolumeMediaPlayer;
    private MediaPlayer mBackgroundVolumeMediaPlayer;

    public VideoVolumeDialog(Context context) {
        super(context, R.style.sport_reset_fullscreen_dialog);
        initView();
        setListener();
        // Listeners are attached before initVolume, so setting the bars' progress can already call
        // onProgressChanged. The players are still null then, so nothing is applied or saved.
        initVolume();
    }
    public VideoVolumeDialog(Context context, int themeResId) {
        super(context, R.style.sport_reset_fullscreen_dialog);
        initView();
        setListener();
        initVolume();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_video_volume, null, false);
        mUnBind = ButterKnife.bind(this, view);
        setContentView(view);
    }

    private void setListener() {
        titleBack.setOnClickListener(this);
        countVolumeSeekbar.setOnSeekBarChangeListener(this);
        backgroundVolumeSeekbar.setOnSeekBarChangeListener(this);
    }

    private void initVolume(){
        float backgroundVolume = AppConfig.getVideoPlayBgMusicVolume();
        float countVolume = AppConfig.getVideoPlayCountVolume();
        // Stored volumes are multiplied by 100 and truncated, so 0.357 becomes 35;
        // onProgressChanged divides by 100 again.
        countVolumeSeekbar.setProgress((int) (countVolume*100));
        backgroundVolumeSeekbar.setProgress((int) (backgroundVolume*100));
    }

    /**
     * 指定要调节音量的mediaplayer对象
     */
    public void setMediaPlayer(MediaPlayer countMediaPlayer,MediaPlayer backgroundMediaPlyaer) {
        this.mCountVolumeMediaPlayer = countMediaPlayer;
        this.mBackgroundVolumeMediaPlayer = backgroundMediaPlyaer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                dismiss();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.background_volume_seekbar:
                // Progress is turned back into a fraction for MediaPlayer.setVolume, so 60 gives
                // 0.6.
                setVolume(mBackgroundVolumeMediaPlayer,progress/100f);
                break;
            case R.id.count_volume_seekbar:
                setVolume(mCountVolumeMediaPlayer,progress/100f);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    public void setVolume(MediaPlayer mediaPlayer,float volume) {
        if(mediaPlayer != null) {
            // The player's identity decides which setting is saved. If the same object were passed
            // for both, only the count volume would be stored.
            if(mCountVolumeMediaPlayer == mediaPlayer) {
                AppConfig.setVideoPlayCountVolume(volume);
            }else if(mBackgroundVolumeMediaPlayer == mediaPlayer) {
                AppConfig.setVideoPlayBgMusicVolume(volume);
            }
            mediaPlayer.setVolume(volume,volume);
        }
    }

    public void destroy() {
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }
    }

}
