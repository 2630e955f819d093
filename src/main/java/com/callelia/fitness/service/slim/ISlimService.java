package com.callelia.fitness.service.slim;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 减重：计步成绩分享
 */
public interface ISlimService {

    /** 分享今天的计步成绩：消耗 shareCal 千卡、shareCount 步 */
    void pedometerShare(Context context, AsyncHttpResponseHandler handler, double shareCal, int shareCount);
}
