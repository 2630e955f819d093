/*
 * Declares Retrofit calls for sub-users and their measurements: creating, editing, listing and
 * deleting sub-users; setting and reading targets; querying, adding, editing and deleting data
 * points by batch; body girth history; and uploading an image as a multipart part. Each method
 * returns an RxJava 1 Observable that performs the request when subscribed. Methods taking
 * @FieldMap are marked @FormUrlEncoded, as Retrofit requires. Methods taking @QueryMap append the
 * map to the URL instead. The path segments a and b are filled from the sub-user, batch or device
 * ID passed in.
 */
package com.drarebex.senssuncloudv2.http.service;

import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloudv3.bean.BatchIdBean;
import com.drarebex.senssuncloudv3.bean.SensorTypeBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/*
子用户、测量数据接口
*/
public interface SubUserService {

    //post  v1/user/subuser
    @FormUrlEncoded
    @POST("v1/user/subuser")
    Observable<Object> createSubuserUrl(@FieldMap Map<String, String> map);

    //post  v1/user/subuser/{a}
    @FormUrlEncoded
    @POST("v1/user/subuser/{a}")
    Observable<Object> editSubuserUrl(@Path("a") String subuser_a, @FieldMap Map<String, String> map);

    //post  v1/user/subuser/{a}/setUserTarget
    @FormUrlEncoded
    @POST("v1/user/subuser/{a}/setUserTarget")
    Observable<Object> setSubuserTargetUrl(@Path("a") String subuser_a, @FieldMap Map<String, String> map);


    //post v1/user/subuser/list
    @POST("v1/user/subuser/list")
    Observable<List<UserVo>> getSubusersListUrl();

    //get  v1/user/subuser/datapoints
    @GET("v1/user/subuser/datapoints")
    Observable<Object> getSubuserDataPoints(@QueryMap Map<String, String> map);

    /**
     * With a leading slash, Retrofit resolves this path from the host root and drops any path
     * segment of the base URL, unlike most paths here. The query map adds further parameters to
     * the request.
     */
    @GET("/v1/user/subuser/{a}/datapoints/{b}")
    Observable<List<BatchIdBean>> getSubuserIdDataPoints(@Path("a") String subuser_a, @Path("b") String batch_id, @QueryMap Map<String, String> map);

    // /v1/user/subuser/datapoints/{a}
    @GET("/v1/user/subuser/datapoints/{a}")
    Observable<List<SensorTypeBean>> getSubuserBatchIdDataPoints(@Path("a") String batch_id);


    //异步删除用户数据接口
    @DELETE("v1/user/subuser/{a}/datapoints/{b}")
    Observable<Object> deleteSubuserDataPoints(@Path("a") String subuser_a, @Path("b") String batch_id);

    /**
     * This call reads targets but is a form POST: the map entries go in the body and the sub-user
     * ID goes in the path.
     */
    @FormUrlEncoded
    @POST("v1/user/subuser/{a}/getUserTargets")
    Observable<Object> getSubUserTargets(@Path("a") String subuser_a,@FieldMap Map<String, String> map);

    //PUT方式异步修改用户数据接口
    @PUT("v1/user/subuser/{a}/datapoints/{b}")
    Observable<Object> editDataPointsbatchsSubuserUrl(@Path("a") String subuser_a, @Path("b") String batch_id);


    //    POST方式补充用户数据接口
    @POST("v1/user/subuser/{a}/device/{b}/datapoints/batch/timeGroup")
    Observable<Object> dataPointsbatchsTimeSubuserUrl(@Path("a") String subuser_a, @Path("b") String device_id, @QueryMap Map<String, String> map);


    // v1/user/delSubUser/{a}
    @POST("v1/user/delSubUser/{a}")
    Observable<Object> deleteSubUserUrl(@Path("a") String subuser_a);


    //get v1/user/subuser/{subuserId}/bodygirth/historylist
    @GET("v1/user/subuser/{subuserId}/bodygirth/historylist")
    Observable<Object> subBodyHistorylist(@Path("subuserId") String subuserId, @QueryMap Map<String, String> map);


    //post  v1/user/subuser/{subuserId}/bodygirth/add     添加一个身体数据
    @FormUrlEncoded
    @POST("v1/user/subuser/{subuserId}/bodygirth/add")
    Observable<Object> addBodyRange(@Path("subuserId") String subuserId, @FieldMap Map<String, String> map);


    // post  v1/user/subuser/bodygirth/delete      id
    @FormUrlEncoded
    @POST("v1/user/subuser/bodygirth/delete")
    Observable<Object> subdeleteBody(@FieldMap Map<String, String> map);


    //   v1/user/subImage
    @Multipart
    @POST("v1/user/subImage")
    Observable<Object> subImage(@Part MultipartBody.Part body);

}
