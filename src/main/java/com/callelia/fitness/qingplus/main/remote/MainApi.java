/*
 * Declares the Retrofit endpoints that the main screen, the mall's customer-service centre and the
 * scale measurement-time lookup call, each returned as an RxJava 1 Observable. Most responses
 * arrive wrapped in StCoreResponse, but the customer-service and measurement-time calls return
 * their bodies directly, so callers must not unwrap those.
 */
package com.callelia.fitness.qingplus.main.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.business.splash.dto.SplashPicDto;
import com.callelia.fitness.qingplus.main.dto.MainAdvertDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MainApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of under the
     * base URL's path.
     */
    @GET("/ws/fit/v45/common/getindexpic")
    Observable<StCoreResponse<SplashPicDto>> getSplashImage(@Query("tokenid") String tokenid);

    /**
     * Weight goes out as a query parameter, so it is formatted with Java's double-to-string rules.
     */
    @GET("/task/v7/thin/home")
    Observable<StCoreResponse<ThinIndexDto>> getThinIndex(@Query("user_id") String userId,
                                                          @Query("weight") double weight);

    @GET("ws/fit/v7/activities/register/popupwindows")
    Observable<StCoreResponse<JsonObject>> getOperatingActivity(@Query("userid") String userid);

    /**
     * Returns a list of pop-up adverts for one user and distribution channel.
     */
    @GET("ad/v7/popwindows/list")
    Observable<StCoreResponse<List<MainAdvertDto>>> getMainAdverts(@Query("userId") String userId,@Query("channel") String channel);

    /**
     * The body is a raw RequestBody, so callers build the JSON themselves;
     * MainService.closeMainAdverts does this.
     */
    @POST("ad/v7/popwindows/close")
    Observable<StCoreResponse<JsonObject>> closeMainAdverts(@Body RequestBody requestBody);

    /**
     * The response is the DTO itself, not an StCoreResponse, so the service layer adds no result
     * handler.
     */
    @GET("sytcss/api/customerservice/home")
    Observable<CustomerServiceDTO> getCshCenterMain(@Query("device") String device, @Query("userId") String member_id );

    @GET("sytcss/api/customerservice/questions")
    Observable<List<QuestionInfoDTO>> getCshQuestions(@Query("categoryId") String id);

    /**
     * 获取秤测量时间
     */
    @GET("v1/app/getMeasureTime")
    Observable<JsonObject> getMeasureTime();

    /**
     * 获取体脂秤对接的测量时间配置
     */
    @GET("sytyou/api/open/drarebexMeasure/getDrarebexMeasureTime")
    Observable<JsonObject> getDrarebexMeasureTime();

}
