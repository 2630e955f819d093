/*
 * Sends authentication requests to the server and copies a login response into local app state.
 * Each request method builds a JSON body or a query map, creates `AuthApi` through `RxService` and
 * applies `RxHelper.rxSchedulerHelper`. Methods returning `Observable<String>` also apply
 * `handleResult`, so the caller gets only the payload; the others hand the caller the raw
 * `StCoreResponse`. `syncAppData` takes the `SyncDataDto` from a login and, in order, sets the
 * tokens, fills the user model and switches the per-user database, records device bindings, seeds
 * the step preferences, then saves the user.
 */
package com.callelia.fitness.business.auth.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.remote.dto.UserDeviceDto;
import com.callelia.fitness.business.outdoor.pedometer.CaloriesNotifier;
import com.callelia.fitness.business.outdoor.pedometer.DistanceNotifier;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class AuthService {

    /**
     * Form value that means binding a phone, per the `AuthApi` doc comment.
     */
    private final String BIND_FROM_PHONE = "1";

    @Inject
    public AuthService() {
    }

    /**
     * 获取短信验证码
     */
    public Observable<String> validatorcode(String account, String form, String captcha) {
        // An empty captcha becomes null, and Retrofit leaves out a `@Query` parameter whose value
        // is null, so the server sees no `captcha` key at all.
        String cap = StringUtils.isEmpty(captcha) ? null : captcha;
        // A user id is sent only for the bind-phone form and is read from the current user; for
        // any other form it is null and omitted.
        String userId = BIND_FROM_PHONE.equals(form) ? ApplicationEx.getInstance().getCurrentUser().getServerId(): null;

        // `fromPartner` is always the same fixed literal here. `handleResult` unwraps the
        // response, so subscribers receive only the `String` payload.
        return RxService.createApi(AuthApi.class)
                .validatorcode(account, form, cap, userId, "xiangshan")
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取短信验证码
     */
    public Observable<String> getSmsCode(String account) {

        // Sends only the account, with no form, captcha or user id.
        return RxService.createApi(AuthApi.class)
                .getSmsCode(account)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 手机注册
     * @param account        用户账号
     * @param password       密码
     * @param validatorCode  验证码
     * @return
     */
    public Observable<StCoreResponse<SyncDataDto>> mobileRegister(String account,
                                                                  String password,
                                                                  String validatorCode) {
        // The body is built with `org.json`. A `JSONException` is only printed, so the request
        // still goes out with whatever keys were added before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("password", password);
            json.put("devicesystem", "android");
            json.put("validatorcode", validatorCode);
            json.put("mobileid", ApplicationEx.getInstance().getSid());
            json.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No `handleResult` is applied, so the caller gets the whole `StCoreResponse` and must
        // check its status before passing the `SyncDataDto` to `syncAppData`.
        return RxService.createApi(AuthApi.class)
                .mobileRegister(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 微信三方注册与登录
     * @param account               用户账号
     * @param pwd                   密码
     * @param name                  用户名称
     * @param loginWay              登录方式
     * @param headPic               微信头像
     * @param accessToken           token
     * @param openId                openid
     * @param unionId               unionid
     * @return
     */
    public Observable<StCoreResponse<SyncDataDto>> registAndLogin(String account,
                                                                  String pwd,
                                                                  String name,
                                                                  String loginWay,
                                                                  String headPic,
                                                                  String accessToken,
                                                                  String openId,
                                                                  String unionId) {
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);	  // 用户账号
            json.put("pwd", pwd); 			  //密码
            json.put("headpic", headPic); 	  //头像
            json.put("name", name);   		  //用户名称
            json.put("loginway", loginWay); 	  //登录方式
            json.put("name", name); 			  //用户名称
            json.put("accesstoken", accessToken); //微信返回token
            json.put("openid", openId);   	  //微信返回openid
            json.put("unionid", unionId);	  //微信返回unionid
            json.put("desc", "android");
            json.put("mobileid", ApplicationEx.getInstance().getSid());
            json.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built with `createApiWithoutAuth` rather than `createApi`, as are `wechatLogin` and
        // `logout`; it posts the WeChat fields to the v6 login endpoint.
        return RxService.createApiWithoutAuth(AuthApi.class)
                .registV6Login(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 手机号码登录
     * @param account         用户账号
     * @param password        密码
     * @param validatorCode   验证码
     * @return
     */
    public Observable<StCoreResponse<SyncDataDto>> phoneLogin(String account, String password, String validatorCode) {

        JSONObject json = new JSONObject();
        try{
            json.put("account", account);
            json.put("password", password);
            json.put("devicesystem", "android");
            json.put("validatorcode", validatorCode);

            // The login way follows the account's form: a string that `Utils.isPhone` accepts
            // sends "bymobile", and anything else, such as a user name, sends "bysyt".
            json.put("loginway", Utils.isPhone(account) ? "bymobile" : "bysyt");
            json.put("mobileid", ApplicationEx.getInstance().getSid());
            json.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        }catch (JSONException e){
            e.printStackTrace();
        }

        return RxService.createApi(AuthApi.class).phoneLogin(RxService.toRequestBody(json)).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     *微信三方注册&登录
     * @param account       用户账号
     * @param pwd           密码
     * @param name          用户名称
     * @param loginWay      登录方式
     * @param headPic       微信返回头像
     * @param accessToken   微信返回token
     * @param openId        微信返回openid
     * @param unionId       微信返回unionid
     * @return
     */
    public Observable<StCoreResponse<SyncDataDto>> wechatLogin(String account,
                                                               String pwd,
                                                               String name,
                                                               String loginWay,
                                                               String headPic,
                                                               String accessToken,
                                                               String openId,
                                                               String unionId) {

        JSONObject json = new JSONObject();
        try {
            json.put("account", account);	  		// 用户账号
            json.put("pwd", pwd); 			  		//密码
            json.put("headpic", headPic); 	  		//头像
            json.put("name", name);   		  		//用户名称
            json.put("loginway", loginWay); 	  	//登录方式
            json.put("name", name); 			  	//用户名称
            json.put("accesstoken", accessToken); 	//微信返回token
            json.put("openid", openId);   	  		//微信返回openid
            json.put("unionid", unionId);	  		//微信返回unionid
            json.put("desc", "android");
            json.put("mobileid", ApplicationEx.getInstance().getSid());
            json.put("channel", QJAppInfoUtils.getAppCHChannel(ApplicationEx.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the same body as `registAndLogin`, but to the WeChat login endpoint instead of the
        // v6 login.
        return RxService.createApiWithoutAuth(AuthApi.class).wechatLogin(RxService.toRequestBody(json)).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 解析第三方登录数据
     *
     * @param syncDataDto
     * @param emailSuffix
     * @param applicationEx
     * @param appConfig
     */
    public void syncAppData(SyncDataDto syncDataDto, String emailSuffix, ApplicationEx applicationEx, AppConfig appConfig) {

        // A null response is ignored entirely, which leaves the tokens, the user and the database
        // unchanged.
        if (syncDataDto != null) {
            UserModel userModel = applicationEx.getCurrentUser();

            // The same token id is stored both as the token and as the auth token.
            applicationEx.setToken(syncDataDto.getTokenid());
            applicationEx.setAuthToken(syncDataDto.getTokenid());

            // Must run before the next lines: it sets the user's server id and switches the
            // database, and `setAuthUserId` and the device and step sync depend on both.
            syncUserData(syncDataDto, userModel, emailSuffix, applicationEx, appConfig);
            applicationEx.setAuthUserId(userModel.getServerId());
            syncUserDevice(syncDataDto, applicationEx);
            syncStepData(syncDataDto, userModel, applicationEx);

            // 设置第三方账号绑定信息
            if (syncDataDto.getBindInfoDto() != null && syncDataDto.getBindInfoDto().size() > 0) {
                // Binding info is stored as a fastjson array string only when the list is
                // non-empty; an empty or null list keeps whatever status was stored before.
                AppConfig.setAccountBindStatus(applicationEx, JSONArray.toJSONString(syncDataDto.getBindInfoDto()));
            }

            if (syncDataDto.getPlanInfoDto() != null) {
                //保存计划信息
                appConfig.setSchemeFirst(syncDataDto.getPlanInfoDto().getSchemeFirst(), userModel.getServerId());
            }

            // Saves the user through the database service, which `syncUserData` may just have
            // switched to the file for this user.
            applicationEx.getDBService().updateUser(userModel);
        }
    }

    /**
     * 解析用户基本信息
     *
     * @param syncDataDto
     * @param userModel
     * @param emailSuffix
     * @param applicationEx
     * @param appConfig
     */
    private void syncUserData(SyncDataDto syncDataDto,
                              UserModel userModel,
                              String emailSuffix,
                              ApplicationEx applicationEx,
                              AppConfig appConfig) {
        // Without user data the server id stays as it was and no database switch happens; only the
        // invitation id below may still change.
        if (syncDataDto.getFitUserDataDto() != null) {
            userModel.setServerId(syncDataDto.getFitUserDataDto().getUserid());
            // The database file is named after the server id; for example, id "1001" gives
            // "1001.db". The services are then refreshed so that later writes go to that file.
            appConfig.setDataBaseName(userModel.getServerId() + ".db");
            applicationEx.refreshDBService();
            applicationEx.refreshDaoHelper();
            userModel.setServerCode(syncDataDto.getFitUserDataDto().getCodeid());
            userModel.setNickName(syncDataDto.getFitUserDataDto().getNickname());
            userModel.setPartnerId(syncDataDto.getFitUserDataDto().getPartnerid());
            // The email comes from the caller's `emailSuffix` argument, not from the response.
            userModel.setEmail(emailSuffix);
            userModel.setGold(syncDataDto.getFitUserDataDto().getCoin());
            userModel.setCityId(syncDataDto.getFitUserDataDto().getCity());
            userModel.setCity(syncDataDto.getFitUserDataDto().getCityname());
            // The same picture value fills both the avatar and the avatar URL, and likewise for
            // the big picture.
            userModel.setAvatar(syncDataDto.getFitUserDataDto().getPic());
            userModel.setAvatarUrl(syncDataDto.getFitUserDataDto().getPic());
            userModel.setBigpic(syncDataDto.getFitUserDataDto().getBigpic());
            userModel.setBigpicUrl(syncDataDto.getFitUserDataDto().getBigpic());
            userModel.setBirthday(DateUtils.defaultParse(syncDataDto.getFitUserDataDto().getBirthday()));
            userModel.setGender(syncDataDto.getFitUserDataDto().getSex());
            userModel.setDeclaration(syncDataDto.getFitUserDataDto().getDeclaration());
            userModel.setHeight(syncDataDto.getFitUserDataDto().getHeight());
            userModel.setCurrentWeight(syncDataDto.getFitUserDataDto().getWeight());
            userModel.setPlanEndWeight(syncDataDto.getFitUserDataDto().getTargetWeight());
            userModel.setMobile(syncDataDto.getFitUserDataDto().getMobilephone());
        }

        if (syncDataDto.getInvitationDto() != null) {
            userModel.setPartnerInvitationid(syncDataDto.getInvitationDto().getInvitationId());
        }
    }

    /**
     * 解析用户设备绑定信息
     *
     * @param syncDataDto
     * @param applicationEx
     */
    private void syncUserDevice(SyncDataDto syncDataDto, ApplicationEx applicationEx) {
        // Every listed device is saved as a binding, while the loop also checks whether any of
        // them has type 0. For example, a list with types 1 and 2 saves both, finds no type 0 and
        // then clears the local scale bindings.
        if (syncDataDto.getUserDeviceDtos() != null && syncDataDto.getUserDeviceDtos().size() > 0) {
            boolean scalerIsExists = false;
            List<UserDeviceDto> userDeviceDtoList = syncDataDto.getUserDeviceDtos();
            for (UserDeviceDto userDeviceDto : userDeviceDtoList) {
                // 设备类型 0 为秤
                if (userDeviceDto.getDeviceType() == 0) {
                    scalerIsExists = true;
                }

                DeviceBindingModel deviceBinding = new DeviceBindingModel();
                deviceBinding.setUserId(userDeviceDto.getUserid());
                deviceBinding.setDeviceName(userDeviceDto.getDeviceName());
                deviceBinding.setDeviceId(userDeviceDto.getDeviceid());
                deviceBinding.setDeviceType(userDeviceDto.getDeviceType());
                deviceBinding.setAppVersion(userDeviceDto.getDeviceVersion());
                applicationEx.getDBService().saveDeviceBindingModel(deviceBinding);
            }

            if (!scalerIsExists) {
                unBindWeightScale(applicationEx);
            }
        } else {
            // A missing or empty device list also clears any locally bound scales.
            unBindWeightScale(applicationEx);
        }
    }

    /**
     * 解除秤绑定信息
     * @param applicationEx
     */
    private void unBindWeightScale(ApplicationEx applicationEx) {
        // Loads every local binding of type 0 and deletes each one, filling a log record for each.
        List<DeviceBindingModel> models = applicationEx.getDBService().selectDeviceBindingModelByType(0);
        if(!Utils.isListEmpty(models)){
            for (DeviceBindingModel model : models) {
                try{
                    applicationEx.getDBService().deleteDeviceBindingModel(model);
                    DeviceLogModel deviceLogModel = new DeviceLogModel();
                    deviceLogModel.setPrivatedeviceName(model.getDeviceName());
                    deviceLogModel.setUserId(ApplicationEx.getInstance().getServerId());
                    deviceLogModel.setDeviceId(model.getDeviceId());
                    deviceLogModel.setAppVersion(""+QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName);
                    deviceLogModel.setDeviceType(0);
                    // The log record gets actor "1" and sync status "N".
                    deviceLogModel.setDeviceActor("1");
                    // The log time is the current time formatted to seconds and parsed back to a
                    // long, so milliseconds are always zero.
                    deviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss"));
                    deviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    deviceLogModel.setSyncStatus("N");
                    List<DeviceLogModel> logList = new ArrayList<>();
                    logList.add(deviceLogModel);
                }catch (Exception ignored){

                }
            }
        }
    }

    /**
     * 解析计步数据
     *
     * @param syncDataDto
     * @param userModel
     * @param applicationEx
     */
    private void syncStepData(SyncDataDto syncDataDto, UserModel userModel, ApplicationEx applicationEx) {
        // The server's step total is written to the "state" preferences together with a distance
        // and a calorie figure derived from it.
        int newStepSum = syncDataDto.getStep();

        //计步的SharedPreferences
        SharedPreferences sp = applicationEx.getSharedPreferences("state", Context.MODE_PRIVATE);
        sp.edit();

        //将值放进sp里
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("steps", newStepSum);

        //得到距离
        float disF = Float.valueOf(DistanceNotifier.getDistance(userModel.getHeight(), newStepSum));
        //得到卡路里
        double calf = CaloriesNotifier.getCalories(userModel.getGender(), newStepSum, (int) userModel.getCurrentWeight(), userModel.getHeight());

        // Stored divided by 1000; for example, a computed 4500 is stored as 4.5.
        editor.putFloat("distance", disF / 1000);
        editor.putFloat("calories", (float) calf);

        // `commit` writes synchronously and returns only when the values are saved.
        editor.commit();
    }

    /**
     * 设置或修改密码
     * @param account
     * @param password
     * @param validatorCode
     * @return
     */
    public Observable<String> resetpwd(String account, String password, String validatorCode) {
        // The password fields travel as query parameters of a GET request, not in a body.
        Map<String, String> maps = new HashMap<>();
        maps.put("account", account);
        maps.put("password", password);
        maps.put("validatorcode", validatorCode);

        return RxService.createApi(AuthApi.class).resetpwd(maps).compose(RxHelper.rxSchedulerHelper()).compose(RxHelper.handleResult());
    }

    /**
     * 绑定第三方帐号
     * @param account
     * @param userId
     * @param password
     * @param loginWay
     * @param validatorCode
     * @param name
     * @param openId
     * @param unionId
     * @return
     */
    public Observable<String> bindingAccount(String account,
                                             String userId,
                                             String password,
                                             String loginWay,
                                             String validatorCode,
                                             String name,
                                             String openId,
                                             String unionId) {

        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("userid", userId);
            json.put("password", password);
            json.put("loginway", loginWay);
            json.put("validatorcode", validatorCode);
            json.put("name", name);
            json.put("openid", openId);
            json.put("unionid", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The server's reply is unwrapped by `handleResult`, so subscribers receive its `String`
        // payload.
        return RxService.createApi(AuthApi.class).bindingAccount(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper()).compose(RxHelper.handleResult());
    }

    /**
     * 解绑第三方帐号
     * @param account
     * @param loginWay
     * @param userId
     * @return
     */
    public Observable<String> unbindAccount(String account,
                                            String loginWay,
                                            String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("userid", userId);
            json.put("loginway", loginWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends only the account, the user id and the login way to unbind.
        return RxService.createApi(AuthApi.class).unbindAccount(RxService.toRequestBody(json)).compose(RxHelper.rxSchedulerHelper()).compose(RxHelper.handleResult());
    }

    /**
     * 重新授权微信
     * @param accessToken
     * @param account
     * @param openId
     * @param unionId
     * @return
     */
    public Observable<String> reAuthWechat(String accessToken,
                                           String account,
                                           String openId,
                                           String unionId) {

        JSONObject json = new JSONObject();
        try {
            json.put("accesstoken", accessToken);
            json.put("account", account);
            json.put("openid", openId);
            json.put("unionid", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the new WeChat token and ids for the account; the result is unwrapped like the
        // other `String` calls.
        return RxService.createApi(AuthApi.class).reAuthWechat(RxService.toRequestBody(json)).compose(RxHelper.rxSchedulerHelper()).compose(RxHelper.handleResult());
    }

    /**
     * 注销
     * @param userId
     * @param xsToken
     * @return
     */
    public Observable<StCoreResponse<String>> logout(String userId, String xsToken) {
        // The keys are `userId` and `xsToken`, sent as query parameters. The raw response is
        // returned without `handleResult`.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("xsToken", xsToken);

        return RxService.createApiWithoutAuth(AuthApi.class).logout(params).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 清家账户注销
     */
    public static void qingJiaLogout() {
    }
}
