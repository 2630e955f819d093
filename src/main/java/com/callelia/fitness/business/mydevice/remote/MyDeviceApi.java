package com.callelia.fitness.business.mydevice.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleMainIndexDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScalePKDataDto;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MyDeviceApi {

    /**
     * 体脂秤首页：最近一次测量和运营栏目
     * @param userId
     * @param deviceType    所选体脂秤，如 scale_device_qingjia
     * @return
     */
    @GET("/ws/fit/v4/bodyfat/index")
    Observable<StCoreResponse<FatScaleMainIndexDto>> getFatScaleMainIndex(@Query("userid") String userId,
                                                                          @Query("devicetype") String deviceType);

    /**
     * 由秤的原始值（体重、阻抗）和用户资料算出身体成分与等级分界值
     * @param body  FatScaleBodyDataDto
     * @return
     */
    @POST("/ws/fit/v4/bodyfat/calculate")
    Observable<StCoreResponse<FatScaleBodyDataDto>> getUserBodyfatData(@Body RequestBody body);

    /**
     * 保存一次体脂测量
     * @param body  FatScaleBodyDataDto
     * @return
     */
    @POST("/ws/fit/v4/bodyfat/save")
    Observable<StCoreResponse<JsonObject>> saveUserBodyfatData(@Body RequestBody body);

    /**
     * 身体趋势
     * @param userId
     * @param type      数据类型，见 FatScaleDataTypeEnums 的 tabType
     * @param pageNo    页码，0 为最近一页
     * @param pageSize
     * @return
     */
    @GET("/ws/fit/v4/bodyfat/trend")
    Observable<StCoreResponse<BodyTrendDto>> getBodyTrendData(@Query("userid") String userId,
                                                              @Query("type") String type,
                                                              @Query("pageno") int pageNo,
                                                              @Query("pagesize") int pageSize);

    /**
     * 体脂测量历史，按测量时间从近到远
     * @param userId
     * @param pageNo    页码，0 为最近一页
     * @param pageSize
     * @return
     */
    @GET("/ws/fit/v4/bodyfat/history")
    Observable<StCoreResponse<List<FatScaleBodyDataDto>>> getBodyfatHistory(@Query("userid") String userId,
                                                                            @Query("pageno") int pageNo,
                                                                            @Query("pagesize") int pageSize);

    /**
     * 上次保存的数据对比
     * @param userId
     * @return
     */
    @GET("/ws/fit/v4/bodyfat/compare")
    Observable<StCoreResponse<FatScalePKDataDto>> getCompareData(@Query("userid") String userId);

    /**
     * 保存数据对比
     * @param body  userid, firstid, secondid
     * @return
     */
    @POST("/ws/fit/v4/bodyfat/compare/save")
    Observable<StCoreResponse<JsonObject>> saveCompareData(@Body RequestBody body);
}
