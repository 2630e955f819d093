/*
 * Wraps the upload token and file uploads for the Aliyun OSS client in RxJava observables. The
 * server call switches schedulers and unwraps the response envelope, then caches the token through
 * ApplicationEx under a fixed key. The local read loads that cached token and treats it as absent
 * if it is near expiry. The two upload methods hand paths and a root folder to OSSClientHelper and
 * return its result stream on the same schedulers.
 */
package com.callelia.fitness.qingplus.common.upload;

import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.OSSToken;
import com.callelia.fitness.main.ApplicationEx;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 上传到阿里云
 */

public class UploadService {
    /**
     * Storage key shared by the save in getOSSTokenFromServer and the read in
     * getOSSTokenFromLocal, so both must use this same constant.
     */
    private static final String KEY_ALIYUN_OSSTOKEN = "KEY_ALIYUN_OSSTOKEN";

    /**
     * 从服务器拉取最新ossToken，并保存到本地
     */
    public Observable<OSSToken> getOSSTokenFromServer(String userId) {
        // Requests the token for userId with the fixed "fit" argument, applies the scheduler
        // transformer, then handleResult turns StCoreResponse<OSSToken> into a bare OSSToken
        // before the map runs.
        return RxService.createApi(UploadApi.class)
                .getOSSToken(userId, "fit")
                .compose(RxHelper.<StCoreResponse<OSSToken>>rxSchedulerHelper())
                .compose(RxHelper.<OSSToken>handleResult())
                .map(new Func1<OSSToken, OSSToken>() {
                    @Override
                    public OSSToken call(OSSToken ossToken) {
                        // Caching happens as a side effect inside map, so only tokens that pass
                        // handleResult are saved; the token is passed on unchanged.
                        ApplicationEx.getInstance().saveObject(ossToken, KEY_ALIYUN_OSSTOKEN);
                        return ossToken;
                    }
                });
    }

    /**
     * 从本地获取ossToken，
     * <br/>如果ossToken距过期时间不足3分钟（系统时间可能不准），则返回null，
     * <br/>如果本地没有保存ossToken，也返回null
     */
    public Observable<OSSToken> getOSSTokenFromLocal() {
        return Observable.just(KEY_ALIYUN_OSSTOKEN).map(new Func1<String, OSSToken>() {
            @Override
            public OSSToken call(String key) {
                // The stored object is cast straight to OSSToken; a missing entry leaves ossToken
                // null and it is returned as is.
                OSSToken ossToken = (OSSToken) ApplicationEx.getInstance().readObject(key);
                if (ossToken != null) {
                    TimeUtils.millis2String(ossToken.getTimeOut());
                    Date curDate = new Date();
                    // getTimeOut is compared with epoch millis minus a 3-minute margin; e.g.
                    // timeOut 1,000,000 gives a threshold of 820,000, so at 820,001 the cached
                    // token is rejected.
                    if (curDate.getTime() > ossToken.getTimeOut() - 3 * 60 * 1000) {
                        // RxJava 1 lets map emit null, so subscribers receive null for an expired
                        // token and must check for it.
                        return null;
                    }
                }
                return ossToken;
            }
        });
    }
    /**
     * Same as the two-argument overload with the root path fixed to "note".
     */
    public static Observable<List<String>> uploadFile(List<String> localPaths) {

        return OSSClientHelper.getPutResultObservable(localPaths,"note")
                .compose(RxHelper.<List<String>>rxSchedulerHelper());
    }

    /**
     * mRootPath is passed through unchanged as the OSS root folder for every file in localPaths.
     */
    public static Observable<List<String>> uploadFile(List<String> localPaths,String mRootPath) {

        return OSSClientHelper.getPutResultObservable(localPaths,mRootPath)
                .compose(RxHelper.<List<String>>rxSchedulerHelper());
    }

}
