/*
 * Wraps QMallApi for the rest of the app. Each method creates the API through RxService.createApi,
 * makes one call, and composes RxHelper.rxSchedulerHelper and then RxHelper.handleResult, which
 * turns an Observable of StCoreResponse<T> into one of T. Most methods take the user id from
 * ApplicationEx at call time, while getCarriage and confirmOrder take it from the caller. The two
 * POST bodies are built as org.json objects, with lists converted by fastjson. No request is
 * subscribed here; callers subscribe to the returned Observable.
 */
package com.callelia.fitness.business.qmall.remote;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.qmall.ui.my.order.dto.BaseOrderCommentDto;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType12Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 商城：首页标签、购物车、订单与评价
 */
@Singleton
public class QMallService {

    /**
     * The constructor has no dependencies, so Dagger can build the singleton and code such as
     * QMallPhotoActivity can also create its own instance with new.
     */
    @Inject
    public QMallService() {
    }

    /**
     * Read on every call instead of cached, so a different signed-in user is picked up without a
     * new service.
     */
    private static String userId() {
        return ApplicationEx.getInstance().getServerId();
    }

    public Observable<String> getSearchDefaultName() {
        // The scheduler transformer is applied before the result transformer, and every method in
        // this class uses the same order.
        return RxService.createApi(QMallApi.class)
                .getSearchDefaultName(userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<String>> getQMallHotSearch() {
        return RxService.createApi(QMallApi.class)
                .getQMallHotSearch(userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<QMallShoppingCartVO> getCartlist() {
        return RxService.createApi(QMallApi.class)
                .getCartlist(userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<MallViewType12Dto> getPopupModule(int module) {
        return RxService.createApi(QMallApi.class)
                .getPopupModule(userId(), module)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> updatePopupModule(int module) {
        return RxService.createApi(QMallApi.class)
                .updatePopupModule(userId(), module)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MallTabDto>> getMallTabItems() {
        return RxService.createApi(QMallApi.class)
                .getMallTabItems(userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MallViewTypeDto>> getMallTabInfos(String itemId, int type) {
        return RxService.createApi(QMallApi.class)
                .getMallTabInfos(userId(), itemId, type)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MallProductDto>> getAllMallProduct(String tabId, int pageIndex, int sortKind) {
        return RxService.createApi(QMallApi.class)
                .getAllMallProduct(userId(), tabId, pageIndex, sortKind)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 按收货地区和商品计算运费；返回的 totalPrice 为运费
     */
    public Observable<JsonObject> getCarriage(String district, String body, String userId,
                                              List<Map<String, Object>> items) {
        // The body has the keys district, body, userid and items, and items is a JSON array.
        JSONObject json = new JSONObject();
        try {
            json.put("district", district);
            json.put("body", body);
            json.put("userid", userId);
            // fastjson writes the list of maps to a string, and org.json parses it back, so each
            // map becomes one object in the array.
            json.put("items", new JSONArray(JSON.toJSONString(items)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(QMallApi.class)
                .getCarriage(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Unlike most methods here, the user id comes from the caller.
     */
    public Observable<String> confirmOrder(String orderNo, String userId) {
        return RxService.createApi(QMallApi.class)
                .confirmOrder(orderNo, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 评价按商品顺序提交
     */
    public Observable<String> submitOrderCommit(List<BaseOrderCommentDto> comments, String orderNo) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderno", orderNo);
            json.put("userid", userId());
            // The array keeps the list's order, so comments go out in the order the caller gives
            // them.
            json.put("comments", new JSONArray(JSON.toJSONString(comments)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(QMallApi.class)
                .submitOrderCommit(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<OrderCommentShowDto>> getOrderComment(String orderNo) {
        return RxService.createApi(QMallApi.class)
                .getOrderComment(orderNo, userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Null addresses are passed on unchanged to QMallApi.saveCampPhoto.
     */
    public Observable<String> saveCampPhoto(String orderNo, String frontImage, String sideImage) {
        return RxService.createApi(QMallApi.class)
                .saveCampPhoto(userId(), orderNo, frontImage, sideImage)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
