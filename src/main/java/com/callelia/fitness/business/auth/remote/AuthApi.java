package com.callelia.fitness.business.auth.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AuthApi {

    /**
     * 获取验证码
     * @param account
     * @param form          1-绑定手机
     * @param captcha       验证码
     * @param userid        用户id
     * @param formPartner   机构id
     * @return
     */
    @GET("/wsbyte/fit/v4/sms/validatorcode")
    Observable<StCoreResponse<String>> validatorcode(@Query("account") String account,
                                                     @Query("form") String form,
                                                     @Query("captcha") String captcha,
                                                     @Query("userid") String userid,
                                                     @Query("fromPartner") String formPartner);

    /**
     * 绑定手机获取验证码
     *
     * @param account
     * @return
     */
    @GET("/wsbyte/fit/v4/sms/validatorcodetpl2")
    Observable<StCoreResponse<String>> getSmsCode(@Query("account") String account);

    /**
     * 手机号码注册
     * @param body
     * @return
     */
    @POST("/ws/fit/v4/user/register")
    Observable<StCoreResponse<SyncDataDto>> mobileRegister(@Body RequestBody body);

    /**
     * 手机号码登录
     * @param body
     * @return
     */
    @POST("/ws/xs/v4/user/loginbymobile")
    Observable<StCoreResponse<SyncDataDto>> phoneLogin(@Body RequestBody body);

    /**
     * 微信登录
     * @param body
     * @return
     */
    @POST("/ws/xs/v4/user/loginbyweixin")
    Observable<StCoreResponse<SyncDataDto>> wechatLogin(@Body RequestBody body);

    /**
     * 微信自动注册返回信息
     * @param body
     * @return
     */
    @POST("/ws/fit/v6/user/login")
    Observable<StCoreResponse<SyncDataDto>> registV6Login(@Body RequestBody body);

    /**
     * 设置或修改密码
     * @param maps
     * @return
     */
    @GET("/ws/fit/v4/user/resetpwd")
    Observable<StCoreResponse<String>> resetpwd(@QueryMap Map<String, String> maps);

    /**
     * 绑定账号
     * @param body
     * @return
     */
    @POST("/ws/fit/v4/user/bindingaccount")
    Observable<StCoreResponse<String>> bindingAccount(@Body RequestBody body);

    /**
     * 解绑账号
     * @param body
     * @return
     */
    @POST("/ws/fit/v4/user/unbindingaccount")
    Observable<StCoreResponse<String>> unbindAccount(@Body RequestBody body);

    /**
     * 重新授权微信
     * @param body
     * @return
     */
    @POST("/ws/fit/v6/user/reauthorizewechat")
    Observable<StCoreResponse<String>> reAuthWechat(@Body RequestBody body);

    /**
     * 注销
     * @return
     */
    @GET("/ws/xs/v4/user/logout")
    Observable<StCoreResponse<String>> logout(@QueryMap Map<String, String> params);
}
