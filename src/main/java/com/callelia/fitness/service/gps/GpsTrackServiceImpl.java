/*
 * Uploads a GPS track and reads track totals and paged track lists through BaseService. The upload
 * serializes the whole track meta model with fastjson into one data field. The list call adds the
 * requested page index to userParams().
 */
package com.callelia.fitness.service.gps;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.service.BaseService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class GpsTrackServiceImpl extends BaseService implements IGpsTrackService {

    @Override
    public void addGpsTrack(GpsTrackMetaModel meta, AsyncHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("data", JSON.toJSONString(meta));
        post("/ws/fit/v5/gps/track/add", params, handler);
    }

    @Override
    public void getGpsTrackInfo(AsyncHttpResponseHandler handler) {
        get("/ws/fit/v5/gps/track/info", userParams(), handler);
    }

    @Override
    public void getGpsTrackList(int pageIndex, AsyncHttpResponseHandler handler) {
        RequestParams params = userParams();
        // pageindex is sent exactly as given; no range check happens here.
        params.put("pageindex", pageIndex);
        get("/ws/fit/v5/gps/track/list", params, handler);
    }
}
