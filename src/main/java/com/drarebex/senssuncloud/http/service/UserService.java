/*
 * Declares the Retrofit endpoints for the signed-in user. They cover verification codes, login,
 * registration and logout; measurement history and body girth records; device bindings and sensor
 * types; targets, settings and profile; image and post uploads; meal and sport plans and the
 * user's own entries; alarms, favorites and daily check-ins. Most methods take a Map<String,
 * String> through @QueryMap, so even POST, PUT and DELETE calls carry their keys and values in the
 * URL query string. The exceptions are sendVerifyCode and addCollection, which send form bodies,
 * and the upload methods, which send multipart parts. Responses typed as Object must be converted
 * by the caller; the rest map straight into the named beans.
 */
package com.drarebex.senssuncloud.http.service;

import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.bean.ClockInBean;
import com.drarebex.senssuncloud.bean.CollectionBean;
import com.drarebex.senssuncloud.bean.CycleSportListBean;
import com.drarebex.senssuncloud.bean.FoundHealthDiet;
import com.drarebex.senssuncloud.bean.MealPlanClassify;
import com.drarebex.senssuncloud.bean.MealPlanData;
import com.drarebex.senssuncloud.bean.MealUserData;
import com.drarebex.senssuncloud.bean.RecordResponse;
import com.drarebex.senssuncloud.bean.SportAndMealInfo;
import com.drarebex.senssuncloud.bean.SportPlanClassify;
import com.drarebex.senssuncloud.bean.SportPlanData;
import com.drarebex.senssuncloud.bean.SportUserData;
import com.drarebex.senssuncloud.bean.SportVideo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserService {

    /* ====================登录注册===========================*/

    /**
     * 验证码
     *
     * @param parmas 参数
     */
    @GET("v1/user/authcode")
    Observable<Object> getCodeUrl(@QueryMap Map<String, String> parmas);

    @FormUrlEncoded
    @POST("v1/user/sendVerifyCode")
    Observable<Object> sendVerifyCode(@FieldMap Map<String, String> parmas);

    /**
     * 重置密码
     *
     * @param parmas 参数
     */
    @POST("v1/user/resetPassword")
    Observable<Object> resetPassword(@QueryMap Map<String, String> parmas);


    /**
     * 登陆
     *
     * @param parmas 参数
     */
    @POST("v1/user/login")
    Observable<Object> loginUrl(@QueryMap Map<String, String> parmas);

    /**
     * 第三方绑定或登录
     *
     * @param parmas 参数
     */
    @POST("v1/user/third_bind_or_login")
    Observable<Object> wxLoginUrl(@QueryMap Map<String, String> parmas);


    /*
     * 是否注册客户
     * */
    @POST("v1/user/checkExist")
    Observable<Object> getCheckExist(@QueryMap Map<String, String> parmas);



    /**
     * 登出
     */
    @GET("v1/user/logout")
    Observable<Object> loginOutUrl();

    /**
     * 注册
     */
    @POST("v1/user/register")
    Observable<Object> registerUrl(@QueryMap Map<String, String> parmas);


/*======================体重、体围（测量数据）===========================*/


    /**
     * 用户历史选1项目数据
     *
     * @param parmas 参数
     */
    @POST("v1/user/userHisWithSessorTypes")
    Observable<Object> userHisWithSessorTypesUrl(@QueryMap Map<String, String> parmas);

    /**
     * 用户历史多项目数据
     *
     * @param parmas 参数
     */
    @POST("v1/user/userHisWithSessorTypes")
    Observable<RecordResponse> userHisWithSessorTypesUrl2(@QueryMap Map<String, String> parmas);

    /**
     * 上传至自定义的
     *
     * @param deviceId 设备id
     * @param parmas   参数
     */
    @POST("v1/user/device/{deviceId}/datapoints/batch")
    Observable<Object> dataPointsbatchsUrl(@Path("deviceId") String deviceId, @QueryMap Map<String, String> parmas);

    /**
     * 编辑自定义的体型数据
     *
     * @param batchId  id
     * @param deviceId 参数
     */
    @PUT("v1/user/datapoints/{batchId}")
    Observable<Object> EditDataPointsUrl(@Path("batchId") String batchId, @QueryMap Map<String, String> deviceId);

    /**
     * 删除自定义的体型数据
     *
     * @param batchId  id
     * @param sensorId 参数
     */
    @DELETE("v1/user/datapoints/{batchId}")
    Observable<Object> DelDataPointsUrl(@Path("batchId") String batchId, @QueryMap Map<String, String> sensorId);


    /**
     * 获取体重计的测量的数据
     *
     * @param params 参数
     */
    @POST("tmallGenieData/getListByTime")
    Observable<List<TMallBean>> getListByTime(@QueryMap Map<String, String> params);


    /* 体围记录  API*/

    //添加记录
    @POST("v1/bodygirth/add")
    Observable<Object> addBodyRange(@QueryMap Map<String, String> params);


    //删除记录
    @GET("v1/bodygirth/delete")
    Observable<Object> delBodyRange(@QueryMap Map<String, String> params);

    //历史记录
    @GET("v1/bodygirth/historylist")
    Observable<Object> getBodyRangeHistoryList(@QueryMap Map<String, String> params);


/*======================体重计===========================*/


    /**
     * 获取绑定列表
     */
    @GET("v1/user/device/{data}/getBinds")
    Observable<Object> getBinds(@Path("data") String data);

    /**
     * 获取当前所有支持的传感器类型
     */
    @GET("v1/user/devices/sensors")
    Observable<Object> devicesSensorsListUrl();

    /**
     * 删除所选体重计设备
     *
     * @param deviceId 参数
     */
    @POST("v1/device/delDevice")
    Observable<Object> delDeviceUrl(@QueryMap Map<String, String> deviceId);


    /**
     * 设置目标
     *
     * @param parmas 参数
     */
    @POST("v1/user/setUserTarget")
    Observable<Object> setUserTargetUrl(@QueryMap Map<String, String> parmas);

    /**
     * 获取目标
     *
     * @param userId 参数
     */
    @POST("v1/user/getUserTargets")
    Observable<Object> getUserTargetsUrl(@QueryMap Map<String, String> userId);

    /**
     * 对自己的某类型的历史数据
     *
     * @param sensorStr  传感器类型
     * @param pageIndex  页码数
     * @param pageSize   页的大小
     * @param sort       排序类型(asc、升序；desc、降序)
     * @param beginTime  起始日期
     * @param endTime    终止日期
     */
    @GET("v1/user/sensor/{sensorStr}/datapoints")
    Observable<Object> sensorDatapointsUrl(@Path("sensorStr") String sensorStr, @Query("page_index") String pageIndex, @Query("page_size") String pageSize, @Query("sort") String sort, @Query("begin_time") String beginTime, @Query("end_time") String endTime);


    /* ========================设置===================== */

    /**
     * 体重设置修改
     *
     * @param params 参数
     */
    @POST("v1/user/settings")
    Observable<Object> settingsUrlPost(@QueryMap Map<String, String> params);

    /**
     * 体重设置获取
     *
     * @param params 参数
     */
    @GET("v1/user/settings")
    Observable<Object> settingsUrlGet(@QueryMap Map<String, String> params);


    /*  更新密码 */
    @POST("v1/user/updatePassword")
    Observable<Object> updatePasswordUrl(@QueryMap Map<String, String> parmas);

    /* 获取用户信息 */
    @GET("v1/user/getUserInfo")
    Observable<UserVo> getUserInfoUrl();


    /* 更新用户信息 */
    @POST("v1/user/updateUser")
    Observable<Object> updateUserUrl(@QueryMap Map<String, String> parmas);


    /**
     * 图片上传
     *
     * @param multipartFile 图片
     */
    @Multipart
    @POST("v1/file/image/upload")
    Observable<Object> uploadImageUrl(@Part MultipartBody.Part multipartFile);

    /*     发布帖子  */
    @Multipart
    @POST("appcommunity/dynamic/appSave.htm")
    Observable<Object> fabuUrl(@Part List<MultipartBody.Part> file);



    /* 饮食计划  API*/

    //  饮食计划 列表
    @POST("v1/mealsClassify/list")
    Observable<MealPlanClassify> getMealsClassifyList(@QueryMap Map<String, String> params);

    //  分类明细
    @POST("v1/meals/list")
    Observable<MealPlanData> getMealsClassifyDetail(@QueryMap Map<String, String> params);

    //  饮食计划明细
    @GET("v1/healthyDiet/detail")
    Observable<FoundHealthDiet> getHealthDietDetail(@QueryMap Map<String, String> params);


    /* 运动计划  API*/

    //  运动计划 列表
    @POST("v1/sportClassify/list")
    Observable<SportPlanClassify> getSportsClassifyList(@QueryMap Map<String, String> params);

    //  分类明细
    @POST("v1/sport/list")
    Observable<SportPlanData> getSportsClassifyDetail(@QueryMap Map<String, String> params);

    //  视频计划明细
    @GET("v1/sportVideo/detail")
    Observable<SportVideo> getSportVideoDetail(@QueryMap Map<String, String> params);


    /*  我的饮食API */

    //我的饮食列表
    @POST("v1/userMeals/list")
    Observable<MealUserData> getMyMeals(@QueryMap Map<String, String> parmas);

    //我的饮食插入
    @POST("v1/userMeals/insert")
    Observable<Object> insertMeal(@QueryMap Map<String, String> parmas);

    //我的饮食更新
    @POST("v1/userMeals/update")
    Observable<Object> updateMeal(@QueryMap Map<String, String> parmas);

    //我的饮食删除
    @GET("v1/userMeals/delete")
    Observable<Object> delMyMeals(@QueryMap Map<String, String> parmas);


    /*  我的运动API */

    //我的运动列表
    @POST("v1/userSport/list")
    Observable<SportUserData> getMySports(@QueryMap Map<String, String> parmas);

    //我的运动插入
    @POST("v1/userSport/insert")
    Observable<Object> insertSport(@QueryMap Map<String, String> parmas);

    //我的运动删除
    @GET("v1/userSport/delete")
    Observable<Object> delSport(@QueryMap Map<String, String> parmas);

    //我的运动更新
    @POST("v1/userSport/update")
    Observable<Object> updateSport(@QueryMap Map<String, String> parmas);


    /*  运动 和  饮食  */

    //运动列表
    @POST("v1/sport/list")
    Observable<SportAndMealInfo> getSportList(@QueryMap Map<String, String> params);

    //饮食列表
    @POST("v1/meals/list")
    Observable<SportAndMealInfo> getMealsList(@QueryMap Map<String, String> params);


    /*  循环运动  CycleSport*/

    //循环列表
    @POST("v1/cycleSport/list")
    Observable<CycleSportListBean> getMyCycleSport(@Query("pageNumber") String pageNumber,
                                                   @Query("pageSize") String pageSize);


    /* 体脂秤 修改 WiFi 时使用  */

    //重置体脂秤的 WiFi
    @GET("v1/user/device/{device_id}/reset ")
    Observable<SportPlanData> resetWifiScale(@Path("device_id") String device_id);


    /*   闹钟 */

    //闹钟编辑
    @POST("v1/clock/setting")
    Observable<Object> wifiClockSett(@QueryMap Map<String, String> mUserInfoBody);

    //闹钟删除
    @GET("v1/clock/delete")
    Observable<Object> wifiClockDel(@QueryMap Map<String, String> mUserInfoBody);

    //闹钟列表
    @GET("v1/clock/list")
    Observable<Object> wifiClockList(@QueryMap Map<String, String> mUserInfoBody);


    /* 关联第三方 */

    // 上报关联 APP 平台
    @POST("v1/appclient/jiankang/save")
    Observable<Object> appClientSave(@QueryMap Map<String, String> mUserInfoBody);



    /* 赞 点 */

    //当前用户添加赞点
    @POST("v1/favorite/click")
    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    Observable<Object> addCollection(@FieldMap Map<String, String> mUserInfoBody);


    //当前用户店赞点收藏列表
    @POST("v1/favorite/list")
    Observable<CollectionBean> getCollectionList(@QueryMap Map<String, String> mUserInfoBody);

    //当前用户是否已赞点收藏
    @POST("v1/favorite/exists")
    Observable<Object> checkIsInCollectionList(@QueryMap Map<String, String> mUserInfoBody);


    /* 早起打卡 */

    //早起打卡
    @GET("v1/sign/action")
    Observable<Object> setClockIn();

    // 根据月份查询打卡记录
    @POST("v1/sign/list")
    Observable<ClockInBean> getClockInList(@QueryMap Map<String, String> mUserInfoBody);

    // 判断今天是否打卡
    @GET("v1/sign/done")
    Observable<Object> getClockInToday();

    // 查询累计打卡天数
    @GET("v1/sign/days")
    Observable<Object> getContinuousClockInData();




    /**
     * The share of users whose value of a data key (such as "39", the body score) on that day is
     * below the given one, as text like "85%". Made through RetrofitManager(true).
     */
    @GET("scigraphica/rankingList/percentTop.do")
    Observable<String> percentTop(@Query("sensorType") String sensorType, @Query("value") String value,
                                  @Query("date") String date);
}
