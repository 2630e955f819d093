/*
 * Retrofit endpoint that fetches a temporary OSS token for uploads. The request is keyed by user
 * id and product, and the token comes back wrapped in StCoreResponse inside an Rx Observable.
 */
package com.callelia.fitness.qingplus.common.upload;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.api.OSSToken;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface UploadApi {

    /**
     * 获取上传图片用的临时凭证
     *
     * @param userid  用户id
     * @param product 产品，"fit"
     * @return
     */
    @GET("/ws/fit/common/getstsmessage")
    Observable<StCoreResponse<OSSToken>> getOSSToken(@Query("userid") String userid,
                                                     @Query("product") String product);
}
