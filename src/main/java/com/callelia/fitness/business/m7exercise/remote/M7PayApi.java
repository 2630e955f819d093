/*
 * Declares the Retrofit endpoints for paying for a challenge order. A GET returns the order's pay
 * info as raw JSON, with user, item, product and order flag passed as query parameters. A POST
 * places the order from a prepared JSON body and returns the parsed purchase result. Both come
 * back as RxJava 1 Observables of the wrapped response.
 */
package com.callelia.fitness.business.m7exercise.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface M7PayApi {

    /**
     * 挑战订单的支付信息：商品、价格、定金、盈利、优惠券，以及 type（0 押金挑战，1 购买）和 playMethod
     */
    @GET("/ws/fit/v7/m7/order/info")
    Observable<StCoreResponse<JsonObject>> getPayOrderInfo(@Query("userid") String userId,
                                                           @Query("itemid") String itemId,
                                                           @Query("productid") String productId,
                                                           @Query("orderflag") String orderFlag);

    /**
     * 下单；回应里有订单号、价格和支付宝或微信的支付信息
     */
    @POST("/ws/fit/v7/m7/order/buy")
    Observable<StCoreResponse<BuyServicePackageBackVO>> buy(@Body RequestBody body);
}
