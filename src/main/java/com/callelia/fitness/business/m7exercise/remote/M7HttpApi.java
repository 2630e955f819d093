package com.callelia.fitness.business.m7exercise.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface M7HttpApi {

    /**
     * Sends a stored request again, to the address it was stored with.
     */
    @POST
    Observable<StCoreResponse<JsonObject>> resend(@Url String url, @Body RequestBody body);
}
