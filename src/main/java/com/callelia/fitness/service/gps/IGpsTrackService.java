/*
 * Declares GPS track upload, summary and paged list requests, each answered through a handler.
 */
package com.callelia.fitness.service.gps;

import com.callelia.fitness.db.GpsTrackMetaModel;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * GPS 跑步记录的上传与查询
 */
public interface IGpsTrackService {

    void addGpsTrack(GpsTrackMetaModel meta, AsyncHttpResponseHandler handler);

    /** 跑步总计 */
    void getGpsTrackInfo(AsyncHttpResponseHandler handler);

    /**
     * pageIndex selects which page of past tracks is returned.
     */
    void getGpsTrackList(int pageIndex, AsyncHttpResponseHandler handler);
}
