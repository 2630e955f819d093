/*
 * Declares the two Retrofit GET calls that report a push to the server, one for its arrival and
 * one for its click. Both send the same three query parameters, codeid, logid and pushid.
 */
package com.callelia.fitness.push.remote;

import com.alveren.stcore.net.StCoreResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Reports of the pushes a user got: that one arrived, and that it was opened.
 */
public interface PushApi {

    /**
     * Each call yields an StCoreResponse wrapping a String, which PushService unwraps before
     * callers see it.
     */
    @GET("/ws/fit/v4/push/arrivalrate")
    Observable<StCoreResponse<String>> arrivalRate(@Query("codeid") String codeId,
                                                   @Query("logid") String logId,
                                                   @Query("pushid") String pushId);

    @GET("/ws/fit/v4/push/clickrate")
    Observable<StCoreResponse<String>> clickRate(@Query("codeid") String codeId,
                                                 @Query("logid") String logId,
                                                 @Query("pushid") String pushId);
}
