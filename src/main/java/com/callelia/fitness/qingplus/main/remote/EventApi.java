/*
 * Declares Retrofit GET endpoints for reporting user events. Each returns an Observable of a
 * StCoreResponse with a string payload, which EventService unwraps.
 */
package com.callelia.fitness.qingplus.main.remote;

import com.alveren.stcore.net.StCoreResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Reports of what the user does: starting a plan's day, downloading a video album.
 */
public interface EventApi {

    /**
     * Every argument is sent in the query string, with stagecode and day as decimal integers.
     */
    @GET("/ws/fit/v7/event/startscheme")
    Observable<StCoreResponse<String>> startscheme(@Query("userid") String userId,
                                                   @Query("schemenumber") String schemeNumber,
                                                   @Query("stagecode") int stageCode,
                                                   @Query("day") int day);

    /**
     * The album id comes before the user id here, unlike startscheme.
     */
    @GET("/ws/fit/v7/event/videodownload")
    Observable<StCoreResponse<String>> eventVideoDownLoad(@Query("albumid") String albumId,
                                                          @Query("userid") String userId);
}
