/*
 * Runs a guided workout screen. It walks through a list of training items, and for each one it
 * loads the video, speaks an opening prompt and runs a spoken countdown. It then counts reps or
 * seconds on a 100 ms tick until the item's time runs out. Control passes from play to
 * playTipVoice, whose completion asks the view for a countdown; the GO voice then schedules
 * mCountdownTask, which calls handlerResume to start the scheduler that feeds mTimeHandler, and
 * mTimeHandler calls finishAction when time is up. Elapsed seconds and calories add up across
 * items in shared fields, and finishLesson submits them after the last item. attachView must run
 * first, because it creates the four media players that the other methods use.
 */
package com.callelia.fitness.business.training;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.view.IVideoPlayView;
import com.callelia.fitness.business.training.vo.ActionVoiceTipVO;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrainingVideoPlayPresenter implements BasePresenter<IVideoPlayView> {

    private IVideoPlayView mView;

    private MediaPlayerHelper coachPlayer;
    private MediaPlayerHelper bgPlayer;
    private MediaPlayerHelper timerPlayer;
    /**
     * Items that playback steps through; currentPosition indexes this list, and each item's real
     * index points back into realData, which the position label and the next-entry lookup use.
     */
    private List<TrainingActionVO> sportData;
    private List<TrainingActionVO> realData;
    private int currentPosition; //动作位置
    private int realDataSize;


    private int maxCount; // 最大计数
    private int currentCount; // 当前计数

    private boolean isTiming; // 是否正在计时,true计时模式,false计数模式
    /**
     * Milliseconds per count, replaced by initIntervalTime for each item; the default of 1 applies
     * only before the first item loads.
     */
    private int intervalTime = 1; // 每次计数的间隔时间

    private long maxTime; // 最大时间
    /**
     * In milliseconds; each tick adds 100, and both cumulativeKcal and initAttributes set it back
     * to zero.
     */
    private long currentTime; // 当前时间

    /*计时器*/
    private ScheduledExecutorService scheduledThreadPool;

    /**
     * The countdown animation now running; cancelling it hides the label without moving on to the
     * next number.
     */
    private ValueAnimator mValueAnimator;
    private MediaPlayerHelper tipsPlayer;

    /**
     * Played by playResetVoice through the coach player.
     */
    private String resetVoicePath = "/rest_001.mp3";

    /*此次运动累计的秒数*/
    private int seconds;
    /*此次运动获得的卡路里*/
    private int calories;

    private RxManager rxManager;

    /**
     * Carries the 300 ms delayed item switches, so a new switch can drop a pending one.
     */
    private Handler mPlayHandler;

    /**
     * Zero means the user's gender factor and BMI have not been loaded yet.
     */
    private float genderIndex;
    private double userBmi;

    /**
     * Filled asynchronously by getStartTime; while it is empty, finishLesson uses the current time
     * instead.
     */
    private String startTime;

    /**
     * Starts the start-time request at once so the answer can arrive during the workout; realData
     * keeps the list as passed, while sportData holds the list that playback walks.
     */
    public TrainingVideoPlayPresenter(List<TrainingActionVO> events) {
        rxManager = new RxManager();
        mPlayHandler = new Handler();
        setRealData(events);
        sportData = TrainingActionVO.expandData(events);
        getStartTime();
    }

    @Override
    public void attachView(IVideoPlayView mView) {
        this.mView = mView;
        // The players must exist before play(), because playTipVoice and the countdown use them.
        initPlayer();
        this.mView.initVideoView();
        play();
    }

    /**
     * Looks up by real index rather than by position, so all child items of one entry report the
     * same next entry; returns null at the last entry or when there is no current item.
     */
    private TrainingActionVO getNextGroup() {
        TrainingActionVO trainingActionVO = getCurrentItem();
        if (trainingActionVO != null) {
            int nextIndex = trainingActionVO.getRealIndex() + 1;
            if (nextIndex < realDataSize) {
                return realData.get(nextIndex);
            }
        }
        return null;
    }

    /**
     * Adds the finished item's calories, then moves forward, recursing past child items (child
     * index above zero) until it reaches an item that starts an entry. The calorie call in each
     * recursion returns early, because the first call zeroes currentTime. Stepping past the end
     * undoes only the final step.
     */
    public void nextGroup() {
        cumulativeKcal(getCurrentItem());
        currentPosition++;
        TrainingActionVO trainingActionVO = getCurrentItem();
        if (isValidPosition(trainingActionVO)) {
            if (isChildItem(trainingActionVO)) {
                nextGroup();
            } else {
                // The switch waits 300 ms and replaces any pending one, so rapid taps play only
                // the last target.
                mPlayHandler.removeCallbacksAndMessages(null);
                mPlayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.updateProgress(currentPosition, 0);
                        handlerPause();
                        play();
                    }
                }, 300);
            }
        } else {
            currentPosition--;
        }
    }

    /**
     * Moves one item forward without skipping children and plays it at once, with no delay; at the
     * end of the list the position is put back.
     */
    public void nextChild() {
        cumulativeKcal(getCurrentItem());
        currentPosition++;
        if (isValidPosition(getCurrentItem())) {
            play();
        } else {
            currentPosition--;
        }
    }

    /**
     * Mirror of nextGroup: steps back past child items to the item that starts an entry, and a
     * step before position 0 is undone.
     */
    public void lastGroup() {
        cumulativeKcal(getCurrentItem());
        currentPosition--;
        TrainingActionVO trainingActionVO = getCurrentItem();
        if (isValidPosition(trainingActionVO)) {
            if (isChildItem(trainingActionVO)) {
                lastGroup();
            } else {
                mPlayHandler.removeCallbacksAndMessages(null);
                mPlayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.updateProgress(currentPosition, 0);
                        handlerPause();
                        play();
                    }
                }, 300);
            }
        } else {
            currentPosition++;
        }
    }

    /**
     * Sets up one item in order: buttons, video, labels, then counters, then the voice prompt. The
     * counters must come first because the prompt lists read maxCount and isTiming, which
     * initAttributes sets.
     */
    private void play() {
        if (isViewNull()) {
            return;
        }
        changeSwitchActionBtnStatus();
        TrainingActionVO trainingActionVO = getCurrentItem();
        if (!isValidPosition(trainingActionVO)) {
            return;
        }
        // Static items (isstatic 1) are passed to the view as clock items.
        boolean isClock = 1 == trainingActionVO.getIsstatic();
        mView.initVideo(trainingActionVO.getRepeatvideourl(), isClock);
        setSportName(trainingActionVO);
        initAttributes(trainingActionVO);
        playBackgroundMusic(trainingActionVO.getRepeatmusicurl());
        playTipVoice(trainingActionVO);
    }

    /**
     * Stops any countdown and timing left from the previous item, then speaks the opening prompt;
     * its completion listener asks the view for a countdown from 3.
     */
    private void playTipVoice(final TrainingActionVO trainingActionVO) {
        if (mCountdownHandler != null) {
            mCountdownHandler.removeCallbacksAndMessages(null);
            handlerPause();
            // Pause flags are cleared after handlerPause so the countdown can run;
            // showCutDownAnimation does nothing while the coach player reports paused.
            tipsPlayer.setIsPause(false);
            coachPlayer.setIsPause(false);
        }
        playBackgroundMusic(trainingActionVO.getRepeatmusicurl());
        // Items with group 1 get the plain prompt. Otherwise the first child (index 0) gets the
        // full set announcement, and later children get only their set number.
        List<String> voicePaths = 1 == trainingActionVO.getGroup() ? getNormalItemVoices(trainingActionVO) : (trainingActionVO.getChildIndex() == 0) ? getFirstGroupChildVoices(trainingActionVO) : getOtherGroupChildVoices(trainingActionVO);
        tipsPlayer.setTipsVoicePath(null);
        tipsPlayer.setTipsVoicePath(voicePaths);
        tipsPlayer.setTipVoiceCompleteListener(new MediaPlayerHelper.OnTipVoiceCompleteListener() {
            @Override
            public void onTipCompleted(MediaPlayer mediaPlayer) {
                if (mCountdownHandler != null) {
                    mCountdownHandler.removeCallbacksAndMessages(null);
                    handlerPause();
                    coachPlayer.setIsPause(false);
                    mView.showCutDownAnimation(3);
                }
            }
        });
        tipsPlayer.playTipsVoices();
    }

    /**
     * Example: a counted item in mid-list with maxCount 12 gives the next-action clip, the action
     * name audio, the one-group clip, /n_12.mp3 and /time_m.mp3.
     */
    private List<String> getNormalItemVoices(TrainingActionVO trainingActionVO) {
        List<String> voicePaths = new ArrayList<>();
        if (currentPosition == 0) {
            voicePaths.add("/first_motion_m.mp3");
        } else if (isLastSport()) {
            voicePaths.add("/last_motion_m.mp3");
        } else {
            voicePaths.add("/next_motion_m.mp3");
        }
        voicePaths.add(trainingActionVO.getActionnameurl());
        voicePaths.add("/one_group_m.mp3");
        voicePaths.add("/n_" + maxCount + ".mp3");
        voicePaths.add(isTiming ? "/second.mp3" : "/time_m.mp3");
        return voicePaths;
    }

    /**
     * Like the plain prompt, but it also announces the number of groups from getGroup and the
     * per-group count before the first-group clip.
     */
    private List<String> getFirstGroupChildVoices(TrainingActionVO trainingActionVO) {
        List<String> voicePaths = new ArrayList<>();
        if (currentPosition == 0) {
            voicePaths.add("/first_motion_m.mp3");
        } else if (isLastSport()) {
            voicePaths.add("/last_motion_m.mp3");
        } else {
            voicePaths.add("/next_motion_m.mp3");
        }
        voicePaths.add(trainingActionVO.getActionnameurl());
        voicePaths.add("/one_group_m.mp3");
        voicePaths.add("/n_" + trainingActionVO.getGroup() + ".mp3");
        voicePaths.add("/groups_m.mp3");
        voicePaths.add("/each_group_m.mp3");
        if (isTiming) {
            voicePaths.add("/n_" + maxCount + ".mp3");
            voicePaths.add("/second.mp3");
        } else {
            voicePaths.add("/n_" + maxCount + ".mp3");
            voicePaths.add("/time_m.mp3");
        }
        voicePaths.add("/first_group_m.mp3");
        return voicePaths;
    }

    /**
     * Child index 1 gives /auxiliary_m.mp3, /n_2.mp3 and /groups_m.mp3, because the spoken set
     * number is one-based.
     */
    private List<String> getOtherGroupChildVoices(TrainingActionVO trainingActionVO) {
        List<String> voicePaths = new ArrayList<>();
        int position = trainingActionVO.getChildIndex() + 1;
        voicePaths.add("/auxiliary_m.mp3");
        voicePaths.add("/n_" + position + ".mp3");
        voicePaths.add("/groups_m.mp3");
        return voicePaths;
    }

    /**
     * Uses the downloaded copy when QJVideoDownload reports one; otherwise it passes the path as
     * given.
     */
    private void playBackgroundMusic(String musicPath) {
        if (QJVideoDownload.isMusicExsit(musicPath)) {
            bgPlayer.playBackgroundMedia(QJVideoDownload.getMusicPath(musicPath));
        } else {
            bgPlayer.playBackgroundMedia(musicPath);
        }
    }

    /**
     * Stops the tick source and drops ticks already queued, so no count or finish happens after a
     * pause.
     */
    public void removeTimeHandler() {
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdown();
            scheduledThreadPool = null;
        }
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the looper of the thread that created the presenter; the scheduler thread only posts
     * messages, so all counting and view calls happen here.
     */
    private Handler mTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (isViewNull()) {
                return;
            }

            // Each message is one 100 ms tick; ticks that fall between whole seconds only update
            // the count.
            currentTime += 100;
            if (currentTime % 1000 != 0) {
                count();
                return;
            }
            String time = DateUtils.generateTime(currentTime);
            mView.setCurrentTime(time);
            // 计数
            count();
            // 累计时间
            cumulativeTime();

            // Checked only on whole seconds, so with a maxTime of 30000 or of 30500 the item
            // finishes on the tick that reaches 31000.
            if (currentTime > maxTime) {
                // 时间完成
                removeTimeHandler();
                finishAction();
            }
        }
    };


    /**
     * Stops timing and silences the tip and coach voices. The background and timer players keep
     * going, and currentTime is kept so handlerResume continues from it.
     */
    public void handlerPause() {
        removeTimeHandler();
        if (tipsPlayer != null) {
            tipsPlayer.pause();
        }
        if (coachPlayer != null) {
            coachPlayer.pause();
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    /**
     * Resumes whichever stage was interrupted, checked in this order: a tip prompt that still has
     * a completion listener, then a countdown with cutDownCount at 0 or more, then the timing loop
     * while currentTime is at most one second past maxTime.
     */
    public void handlerResume() {
        handlerPause();
        if (tipsPlayer != null && tipsPlayer.getTipVoiceCompleteListener() != null) {
            tipsPlayer.setIsPause(false);
            tipsPlayer.playTipsVoices();
        } else if (cutDownCount >= 0) {
            coachPlayer.setIsPause(false);
            if (mValueAnimator != null) {
                mValueAnimator.cancel();
            }
            mView.showCutDownAnimation(cutDownCount);
        } else if (currentTime <= maxTime + 1000) {
            // The view gets the remaining milliseconds, e.g. 30000 - 12000 = 18000.
            mView.updateProgress(currentPosition, maxTime - currentTime);
            removeTimeHandler();
            scheduledThreadPool = new ScheduledThreadPoolExecutor(1);
            // A fresh single-thread scheduler posts a tick every 100 ms, starting at once; the
            // previous one was shut down just above.
            scheduledThreadPool.scheduleAtFixedRate(() -> mTimeHandler.sendEmptyMessage(0), 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Derives the count from elapsed time: timed items count whole intervals, and counted items
     * add one so the first rep counts on the first tick. Example: counted with a 2000 ms interval,
     * 100 ms gives 1 and 2000 gives 2; timed with 1000 ms, 1000 gives 1. The count only rises and
     * stops at maxCount, and the label is refreshed only when it changes.
     */
    private void count() {
        if (isViewNull()) {
            return;
        }
        int result = isTiming ? (int) (currentTime / intervalTime) : (int) (currentTime / intervalTime) + 1;
        if (result > currentCount && result <= maxCount) {
            currentCount = result;
            // Clears any listener left from the last count so an old prompt is not played again.
            timerPlayer.setCompleteListener(null);
            if (!isTiming) {
                timerPlayer.playCoachMedia(getCurrentVoicePath());
            }
            Map<Integer, ActionVoiceTipVO> tipVOMap = getCurrentItem().getVoiceprompt();
            // Voice prompts are keyed by count value. Timed items speak the prompt at once;
            // counted items wait for the number voice to finish, and then the listener removes
            // itself.
            if (tipVOMap.containsKey(currentCount)) {
                ActionVoiceTipVO tipVO = tipVOMap.get(currentCount);
                if (isTiming) {
                    coachPlayer.playCoachMedia(tipVO.getUrl());
                } else {
                    timerPlayer.setCompleteListener(mediaPlayer -> {
                        coachPlayer.playCoachMedia(tipVO.getUrl());
                        timerPlayer.setCompleteListener(null);
                    });
                }
            }
        } else {
            return;
        }
        mView.setCurrentCount(currentCount + "/" + maxCount);
    }


    private String getCurrentVoicePath() {
        return "/n_" + currentCount + ".mp3";
    }

    /**
     * Ends the current item: it books the last second and the item's calories, then either submits
     * the lesson after the last item or shows the rest window, and it stops the video in both
     * cases.
     */
    private void finishAction() {
        TrainingActionVO trainingActionVO = getCurrentItem();
        if (isViewNull() || !isValidPosition(trainingActionVO)) {
            return;
        }
        cumulativeTime();
        cumulativeKcal(trainingActionVO);
        if (isLastSport()) {
            finishLesson();
        } else {
            showKcalLike(trainingActionVO);
        }
        mView.stopVideo();
    }

    private void finishLesson() {
        TrainingParamVO trainingParamVO = mView.getTrainingParam();
        // Minutes round down with a floor of 1, e.g. 59 s gives 1 and 150 s gives 2.
        int minute = getSeconds() / 60;
        trainingParamVO.setTime(minute == 0 ? 1 : minute);
        trainingParamVO.setCalorie(getCalories());
        trainingParamVO.setStartTime(StringUtils.isEmpty(startTime) ? DateUtils.getCurrentTime() : startTime);

        rxManager.add(new TrainingService().submitSport(trainingParamVO).subscribe(new ResponseSubscriber<TrainingCompleteVO>() {
            @Override
            protected void responseOnNext(TrainingCompleteVO vo) {
                LogUtils.i("TrainingCompleteVO", vo.getLables().toString());
                mView.jumpToSportFinish(vo);
            }

            // On failure the finish screen still opens, with a result that holds only today's
            // date.
            @Override
            protected void responseOnError(int errorCode, String message) {
                TrainingCompleteVO vo = new TrainingCompleteVO();
                vo.setDate(DateUtils.formatDate(new Date(), "MM月dd日"));
                mView.jumpToSportFinish(vo);
            }
        }));
    }

    /**
     * Called once from the constructor; errors are ignored, and a missing answer leaves startTime
     * unset.
     */
    private void getStartTime() {
        rxManager.add(new ThinService().getChallengeStartTime(ApplicationEx.getInstance().getServerId(), "").subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject baseVO) {
                if (baseVO != null) {
                    startTime = baseVO.get("startTime").getAsString();
                }
            }

            @Override
            protected void responseOnError(int errorCode, String message) {

            }
        }));
    }

    /**
     * Turns the session's total calories into a food comparison for the rest window by dividing by
     * the tier's unit: by 21 below 110, by 110 below 378, otherwise by 378. For example, 500 gives
     * 500/378, about 1.3. At 0 the title stays empty and the first icon is used.
     */
    private void showKcalLike(TrainingActionVO currentItem) {
        int kcal = getCalories();
        int resId = R.mipmap.icon_ped_dates_white;
        String title = "";
        if (kcal > 0 && kcal < 110) {
            title = DoubleUtil.decimalOne(kcal / 21d) + "颗大红枣";
        } else if (kcal >= 110 && kcal < 378) {
            title = DoubleUtil.decimalOne(kcal / 110d) + "杯星巴克";
            resId = R.mipmap.icon_ped_startbucks_white;
        } else if (kcal >= 378) {
            title = DoubleUtil.decimalOne(kcal / 378d) + "块奶油蛋糕";
            resId = R.mipmap.icon_ped_cake_white;
        }

        // getNextGroup lets the rest window preview the next entry, or null after the last one.
        mView.showResetWindow(currentItem.getInterval(), kcal, resId, title, getNextGroup());
    }

    /**
     * The last count passed to showCutDownAnimation: -1 once the countdown has run out, and 0
     * before any countdown.
     */
    private int cutDownCount;

    /**
     * Shows one number per second and chains itself when each animation ends: 3, 2, 1, GO, then -1
     * stops. The count is stored before the early return so handlerResume can restart from it; a
     * cancel hides the label without chaining.
     */
    public void showCutDownAnimation(final TextView target, final int count) {
        cutDownCount = count;
        if (count < 0 || coachPlayer.isPause()) {
            return;
        }
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1.0f);
        mValueAnimator = ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY)
                .setDuration(1000);
        if (count == 0) {
            target.setText("GO");
        } else {
            target.setText("" + count);
        }
        playCutDownPlayer(count);
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                target.setVisibility(View.GONE);
                showCutDownAnimation(target, count - 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mValueAnimator.start();
    }

    /**
     * The listener is cleared first so one left from before cannot fire. Counts of 3 or more use
     * the 3 clip; 0 plays the GO clip, whose completion posts mCountdownTask 500 ms later and then
     * removes itself.
     */
    private void playCutDownPlayer(int count) {
        coachPlayer.setCompleteListener(null);
        if (count < 0 || coachPlayer.isPause()) {
            return;
        }
        if (count >= 3) {
            coachPlayer.playCoachMedia("/n_3.mp3");
        } else if (count <= 0) {
            coachPlayer.setCompleteListener(mediaPlayer -> {

                if (mCountdownHandler != null) {
                    mCountdownHandler.removeCallbacksAndMessages(null);
                    mCountdownHandler.postDelayed(mCountdownTask, 500);
                }
                coachPlayer.setCompleteListener(null);
            });
            coachPlayer.playCoachMedia("/go_m.mp3");
        } else {
            coachPlayer.playCoachMedia("/n_" + count + ".mp3");
        }
    }


    private void initAttributes(TrainingActionVO vo) {
        // A nonzero measurebynext becomes maxCount; otherwise maxCount is measurebysecond in whole
        // seconds, e.g. 45000 gives 45. When measurebysecond is zero, maxTime falls back to
        // maxCount times the video rate, e.g. 12 reps at 2500 ms gives 30000 ms.
        maxCount = (vo.getMeasurebynext() == 0) ? (vo.getMeasurebysecond() / 1000) : vo.getMeasurebynext();
        maxTime = vo.getMeasurebysecond();
        if (maxTime == 0) {
            maxTime = maxCount * vo.getRepeatvideorate();
        }
        currentTime = 0;
        initIntervalTime(vo);
        currentCount = 0;
        isTiming = (1 == vo.getComputetype());
        String time = DateUtils.generateTime(currentTime);
        mView.setCurrentTime(time);
        mView.setCurrentCount(currentCount + "/" + maxCount);
    }


    /**
     * A rate of zero or less becomes 1000 ms, which also keeps the divisions in count() off zero.
     */
    private void initIntervalTime(TrainingActionVO vo) {
        intervalTime = vo.getRepeatvideorate();
        intervalTime = intervalTime <= 0 ? 1000 : intervalTime;
    }


    /**
     * The position label is one-based over real entries, e.g. real index 2 of 8 gives 3/8, so
     * child items share one label.
     */
    private void setSportName(TrainingActionVO vo) {
        TrainingActionVO nextObj = getNextGroup();
        String nextName = "";
        if (nextObj != null) {
            nextName = nextObj.getActionname();
        }
        String name = vo.getActionname();
        String position = (vo.getRealIndex() + 1) + "/" + realDataSize;
        mView.setSportName(name, nextName, position);
    }

    /**
     * Shows both arrows, then hides the left one at the first item and the right one at the last;
     * a one-item list hides both.
     */
    private void changeSwitchActionBtnStatus() {
        if (isViewNull()) {
            return;
        }
        mView.showLeftBtn();
        mView.showRightBtn();
        if (currentPosition == 0) {
            mView.hideLeftBtn();
        }
        if (isLastSport()) {
            mView.hideRightBtn();
        }

    }

    private boolean isLastSport() {
        return currentPosition == sportData.size() - 1;
    }

    private boolean isValidPosition(TrainingActionVO trainingActionVO) {
        return trainingActionVO != null;
    }

    /**
     * Null counts as a child; the callers pass only items already checked as valid.
     */
    private boolean isChildItem(TrainingActionVO trainingActionVO) {
        return trainingActionVO == null || trainingActionVO.getChildIndex() > 0;
    }

    private Handler mCountdownHandler = new Handler();
    /**
     * Runs 500 ms after the GO voice. If the video is playing, it rewinds it, adds 9 seconds to
     * the session total and starts timing through handlerResume.
     */
    private Runnable mCountdownTask = new Runnable() {
        @Override
        public void run() {
            if (isViewNull()) {
                return;
            }
            if (mView.isPlaying()) {
                mView.seekTo(0);
                setSeconds(getSeconds() + 9);
                getCurrentItem();
                handlerResume();
            }
        }
    };

    /**
     * Clears the coach listener first so a pending GO callback cannot start timing during the
     * rest.
     */
    public void playResetVoice() {
        coachPlayer.setCompleteListener(null);
        coachPlayer.playCoachMedia(resetVoicePath);
    }

    private void cumulativeTime() {
        setSeconds(getSeconds() + 1);
    }

    /**
     * Adds the rest interval to the session's seconds.
     */
    public void sumResetTime(int interval) {
        setSeconds(getSeconds() + interval);
    }

    /**
     * Calories = elapsed whole seconds × gender factor × BMI × intensity (hard 0.012, medium 0.01,
     * else 0.009), rounded. Example: 60000 ms, male 1.1, BMI 22, medium gives 60 × 1.1 × 22 × 0.01
     * = 14.52, and adding 0.5 and truncating gives 15.
     */
    private void cumulativeKcal(TrainingActionVO trainingActionVO) {
        if (trainingActionVO == null || currentTime == 0) {
            return;
        }
        String strongLevel = trainingActionVO.getIntensity();
        float intensity = "难".equals(strongLevel) ? 0.012f : "中".equals(strongLevel) ? 0.01f : 0.009f;
        // getGenderIndex() runs before userBmi is read in this left-to-right product, so on the
        // first call the BMI is loaded in time; the seconds come from integer division, so 1900 ms
        // counts as 1.
        int kcal = (int) (((currentTime / 1000) * getGenderIndex() * userBmi * intensity) + 0.5);
        // Zeroed so that a later call for the same item, as finishAction followed by nextGroup
        // makes, adds nothing.
        currentTime = 0;
        setCalories(getCalories() + kcal);
    }

    /**
     * Loads the user once; the cached value is 1.1 or 0.8 and never 0, so later calls skip the
     * lookup.
     */
    public float getGenderIndex() {
        if (genderIndex == 0) {
            UserModel user = ApplicationEx.getInstance().getCurrentUser();
            userBmi = user.getBmi();
            genderIndex = "男".equals(user.getGender()) ? 1.1f : 0.8f;
        }
        return genderIndex;
    }

    public void setRealData(List<TrainingActionVO> realData) {
        this.realData = realData;
        // A null list gives a size of 0.
        realDataSize = (realData == null) ? 0 : realData.size();
    }

    public int getRealDataSize() {
        return realDataSize;
    }

    public TrainingActionVO getCurrentItem() {
        return getItem(currentPosition);
    }

    /**
     * Returns null for any position out of range, which callers treat as the end of the list.
     */
    public TrainingActionVO getItem(int position) {

        if (sportData == null || position < 0 || position >= sportData.size()) {
            return null;
        }

        return sportData.get(position);
    }


    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }


    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }


    public MediaPlayerHelper getCoachPlayer() {
        return coachPlayer;
    }

    public MediaPlayerHelper getBgPlayer() {
        return bgPlayer;
    }

    @Override
    public void detachView() {
        rxManager.clear();
        // The screen is gone: the timer, the countdown, the pending switches and the players end.
        handlerPause();
        mPlayHandler.removeCallbacksAndMessages(null);
        mCountdownHandler.removeCallbacksAndMessages(null);
        // Only the players that initPlayer created are released.
        for (MediaPlayerHelper player : new MediaPlayerHelper[]{coachPlayer, bgPlayer, timerPlayer, tipsPlayer}) {
            if (player != null) {
                MediaPlayerHelper.desoroyMedia(player.getMediaPlayer());
            }
        }
    }

    @Override
    public boolean isViewNull() {
        return mView == null;
    }

    /**
     * Three voice players (coach for the countdown and prompts, timer for spoken counts, tips for
     * the opening prompt) and one background player, so voices can overlap the music and each
     * other.
     */
    public void initPlayer() {
        coachPlayer = new MediaPlayerHelper(mView.getViewContext(), MediaPlayerHelper.TYPE_VOICE);
        bgPlayer = new MediaPlayerHelper(mView.getViewContext(), MediaPlayerHelper.TYPE_BACKGROUND);
        timerPlayer = new MediaPlayerHelper(mView.getViewContext(), MediaPlayerHelper.TYPE_VOICE);
        tipsPlayer = new MediaPlayerHelper(mView.getViewContext(), MediaPlayerHelper.TYPE_VOICE);
    }

    /**
     * Only the background music resumes; timing and the countdown restart through handlerResume.
     */
    public void onResume() {
        bgPlayer.resume();
    }

    /**
     * The tips player and the timing loop are not stopped here; handlerPause stops them.
     */
    public void onPause() {
        bgPlayer.pause();
        coachPlayer.pause();
        timerPlayer.pause();
    }
}
