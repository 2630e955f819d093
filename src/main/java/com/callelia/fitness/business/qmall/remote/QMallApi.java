/*
 * Declares the mall HTTP endpoints for Retrofit. Each method maps to one path and returns an
 * RxJava Observable of StCoreResponse wrapping the payload type. Most calls pass the user id as
 * the userid query parameter, and the POSTs for carriage and comments take a ready-made
 * RequestBody. QMallService turns each of these into an Observable of the bare payload.
 */
package com.callelia.fitness.business.qmall.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType12Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The paths begin with a slash, so Retrofit resolves them from the host root of the base URL. The
 * query parameters of the POST methods, such as the camp photo addresses, go in the URL and not in
 * a body. Retrofit omits a query parameter whose value is null, so a null front or side image is
 * not sent at all.
 */
public interface QMallApi {

    /**
     * 商城搜索框默认关键字
     */
    @GET("/ws/mall/v5/search/defaultname")
    Observable<StCoreResponse<String>> getSearchDefaultName(@Query("userid") String userId);

    /**
     * 商城热门搜索
     */
    @GET("/ws/mall/v5/search/hot")
    Observable<StCoreResponse<List<String>>> getQMallHotSearch(@Query("userid") String userId);

    /**
     * 购物车列表
     */
    @GET("/ws/mall/v5/cart/list")
    Observable<StCoreResponse<QMallShoppingCartVO>> getCartlist(@Query("userid") String userId);

    /**
     * 商城弹框
     * @param module 弹框模块（0-商城）
     */
    @GET("/ws/mall/v5/popup/module")
    Observable<StCoreResponse<MallViewType12Dto>> getPopupModule(@Query("userid") String userId,
                                                                 @Query("module") int module);

    /**
     * 商城弹框已展示
     */
    @POST("/ws/mall/v5/popup/module/update")
    Observable<StCoreResponse<String>> updatePopupModule(@Query("userid") String userId,
                                                         @Query("module") int module);

    /**
     * 商城顶部标签
     */
    @GET("/ws/mall/v5/tab/items")
    Observable<StCoreResponse<List<MallTabDto>>> getMallTabItems(@Query("userid") String userId);

    /**
     * 标签下的内容
     */
    @GET("/ws/mall/v5/tab/infos")
    Observable<StCoreResponse<List<MallViewTypeDto>>> getMallTabInfos(@Query("userid") String userId,
                                                                      @Query("itemid") String itemId,
                                                                      @Query("type") int type);

    /**
     * 全部商品（分页）
     * @param sortKind 排序方式（0-不排序，1-升序，-1-降序）
     */
    @GET("/ws/mall/v5/product/all")
    Observable<StCoreResponse<List<MallProductDto>>> getAllMallProduct(@Query("userid") String userId,
                                                                       @Query("tabid") String tabId,
                                                                       @Query("pageindex") int pageIndex,
                                                                       @Query("sortkind") int sortKind);

    /**
     * 运费
     */
    @POST("/ws/mall/v5/order/carriage")
    Observable<StCoreResponse<JsonObject>> getCarriage(@Body RequestBody body);

    /**
     * 确认收货
     */
    @POST("/ws/mall/v5/order/confirm")
    Observable<StCoreResponse<String>> confirmOrder(@Query("orderno") String orderNo,
                                                    @Query("userid") String userId);

    /**
     * 提交商品评价
     */
    @POST("/ws/mall/v5/order/comment/save")
    Observable<StCoreResponse<String>> submitOrderCommit(@Body RequestBody body);

    /**
     * 查看商品评价
     */
    @GET("/ws/mall/v5/order/comment")
    Observable<StCoreResponse<List<OrderCommentShowDto>>> getOrderComment(@Query("orderno") String orderNo,
                                                                          @Query("userid") String userId);

    /**
     * 保存训练营入营照片（正面、侧面）
     */
    @POST("/ws/mall/v5/camp/photo/save")
    Observable<StCoreResponse<String>> saveCampPhoto(@Query("userid") String userId,
                                                     @Query("orderno") String orderNo,
                                                     @Query("frontimage") String frontImage,
                                                     @Query("sideimage") String sideImage);
}
