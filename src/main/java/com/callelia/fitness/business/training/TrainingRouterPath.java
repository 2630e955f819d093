/*
 * Holds the route paths for the training screens and a helper that packs the video data and
 * training parameters into a Bundle and launches the video route through QJRouter.
 */
package com.callelia.fitness.business.training;

import android.os.Bundle;
import android.os.Parcelable;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

import java.util.ArrayList;
import java.util.List;

public class TrainingRouterPath {

    /**
     * 视频播放组件
     */
    public static final String PLAN_TRAINING_VIDEOPLAY = "/plan/training/videoPlay";

    /**
     * 电视端指导界面
     */
    public static final String PLAN_TRAINING_TV_GUIDE = "/plan/training/tvGuide";

    /**
     * 训练完成
     */
    public static final String PLAN_TRAINING_COMPLETE = "/plan/training/complete";


    /**
     * Route path for the lesson detail screen.
     */
    public static final String PLAN_TRAINING_LESSONDETAIL = "/plan/training/lessonDetail";

    /**
     * 启动视频播放，方法便于调用
     * @param data 视频播放数据
     * @param trainingParam 保存训练记录参数
     */
    public static void launchVideo(List<TrainingActionVO> data, TrainingParamVO trainingParam){
        Bundle bundle = new Bundle();
        // These two keys are the names the video screen must read.
        bundle.putParcelable("trainingParam",trainingParam);
        // The cast requires the list to really be an ArrayList of Parcelable items; any other List
        // type throws ClassCastException.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data);
        QJRouter.launch(PLAN_TRAINING_VIDEOPLAY,bundle);
    }


}
