package com.callelia.fitness.business.training.view;

import android.content.Context;

import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

/**
 * The training video screen as TrainingVideoPlayPresenter drives it.
 */
public interface IVideoPlayView {

    void initVideoView();

    /**
     * @param loop true for a timed (static) action, whose clip repeats
     */
    void initVideo(String videoPath, boolean loop);

    void stopVideo();

    boolean isPlaying();

    void seekTo(int msec);

    void setCurrentTime(String text);

    void setCurrentCount(String text);

    /**
     * The rest between two groups: its length, the calories so far, the picture and title that
     * compare them to a food, and the next action (null after the last).
     */
    void showResetWindow(int resetTime, int resetKcal, int totalKcal, String imgUrl, TrainingActionVO nextSport);

    TrainingParamVO getTrainingParam();

    void showCutDownAnimation(int count);

    void setSportName(String currentName, String nextName, String index);

    void updateProgress(int progress, long duration);

    void hideLeftBtn();

    void hideRightBtn();

    void showLeftBtn();

    void showRightBtn();

    void jumpToSportFinish(TrainingCompleteVO trainingCompleteVO);

    Context getViewContext();
}
