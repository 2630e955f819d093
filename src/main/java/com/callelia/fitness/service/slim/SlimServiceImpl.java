/*
 * Sends today's pedometer share as one POST, adding calorie and steps to userParams().
 */
package com.callelia.fitness.service.slim;

import android.content.Context;

import com.callelia.fitness.service.BaseService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class SlimServiceImpl extends BaseService implements ISlimService {

    @Override
    public void pedometerShare(Context context, AsyncHttpResponseHandler handler, double shareCal, int shareCount) {
        RequestParams params = userParams();
        // The calorie value is sent as String.valueOf text, for example 123.5 becomes "123.5",
        // while steps stays an integer parameter.
        params.put("calorie", String.valueOf(shareCal));
        params.put("steps", shareCount);
        post("/ws/fit/v4/pedometer/share", params, handler);
    }
}
