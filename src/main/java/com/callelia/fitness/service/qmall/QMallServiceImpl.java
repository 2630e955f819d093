/*
 * Implements the mall requests: cart, payment info, purchase, coupons, welfare, camp services,
 * order lists and details, logistics, evaluations and camp courses. It also builds H5 page
 * addresses. Parameters are assembled in several ways: order() adds orderno to userParams(),
 * page() builds a fresh set with an explicit userid and pageindex, and other methods create fresh
 * parameters or forward ones the caller built. Lists and maps are serialized with fastjson into a
 * single field. The four H5 getters make no request; they return a URL built by h5() from the shop
 * H5 host.
 */
package com.callelia.fitness.service.qmall;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.service.BaseService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class QMallServiceImpl extends BaseService implements IQMallService {

    /**
     * Base for requests about one order (detail, repayment, close, evaluation); carries orderno on
     * top of userParams().
     */
    private static RequestParams order(String orderNo) {
        RequestParams params = userParams();
        params.put("orderno", orderNo);
        return params;
    }

    /**
     * Paged base that identifies the user by the explicit userId argument rather than by
     * userParams(); getCouponList adds its filters to it.
     */
    private static RequestParams page(String userId, int pageIndex) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("pageindex", pageIndex);
        return params;
    }

    /** H5 页面地址：商城 H5 主机 + path + 查询参数（参数值经过编码） */
    private static String h5(String path, String... keyValues) {
        // The shop host and the path are joined and parsed, and buildUpon starts a builder from
        // that address so the pairs below become its query.
        Uri.Builder builder = Uri.parse(URLs.BASE_SHOP_H5_HOST + path).buildUpon();
        // Walks the arguments two at a time, key then value. The condition i + 1 < length drops an
        // unpaired trailing key: with three arguments, i = 0 appends one pair, then i = 2 stops
        // because 3 < 3 is false.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value becomes an empty parameter. For example, h5("/camp/report.html",
            // "reportid", "12", "type", null) yields the host followed by
            // /camp/report.html?reportid=12&type=. appendQueryParameter encodes both keys and
            // values.
            builder.appendQueryParameter(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        // Returns the full encoded address; nothing is sent to the server.
        return builder.build().toString();
    }

    @Override
    public void getCartlist(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/cart/list", params, handler);
    }

    @Override
    public void getCartRecommendlist(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/cart/recommend", params, handler);
    }

    @Override
    public void saveCart(Context context, String userId, List<Map<String, Object>> items,
                         AsyncHttpResponseHandler handler) {
        // Cart save uses fresh parameters with the explicit userid and the item maps as one JSON
        // array string.
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("items", JSON.toJSONString(items));
        post("/ws/mall/v5/cart/save", params, handler);
    }

    @Override
    public void getShoppingPayOrderInfo(Context context, List<Map<String, Object>> items, String userId, String body,
                                        String exchangeItemIds, AsyncHttpResponseHandler handler) {
        // The items go as JSON, alongside the description body and the exchange item ids, all sent
        // exactly as given.
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("items", JSON.toJSONString(items));
        params.put("body", body);
        params.put("exchangeitemids", exchangeItemIds);
        post("/ws/mall/v5/order/payinfo", params, handler);
    }

    @Override
    public void buyShopItems(Context context, AsyncHttpResponseHandler handler, Object vo) {
        // The order value object goes whole into one JSON data field.
        RequestParams params = userParams();
        params.put("data", JSON.toJSONString(vo));
        post("/ws/mall/v5/order/buy", params, handler);
    }

    @Override
    public void getGenerateCoupons(AsyncHttpResponseHandler handler, int type, String couponId, String userId,
                                   String qq, Double price, String userQq, String itemIds) {
        // Every coupon field is put exactly as given, without userParams().
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("couponid", couponId);
        params.put("userid", userId);
        params.put("qq", qq);
        // String.valueOf on the Double gives text such as 9.9; a null price becomes the text null
        // rather than an omitted field.
        params.put("price", String.valueOf(price));
        params.put("userqq", userQq);
        params.put("itemids", itemIds);
        post("/ws/mall/v5/coupon/generate", params, handler);
    }

    @Override
    public void getExchangeCode(AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/welfare/exchangecode", userParams(), handler);
    }

    @Override
    public void getCampPayOrderInfo(String userId, String campTypeId, String campRecruitId, String body, int itemType,
                                    AsyncHttpResponseHandler handler) {
        // Camp payment info is fetched with GET, while the shop payment info above uses POST.
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("camptypeid", campTypeId);
        params.put("camprecruitid", campRecruitId);
        params.put("body", body);
        params.put("itemtype", itemType);
        get("/ws/mall/v5/camp/payinfo", params, handler);
    }

    @Override
    public void buyServicePackage(Map<String, Object> data, AsyncHttpResponseHandler handler) {
        RequestParams params = userParams();
        // The service package map is serialized whole into the data field.
        params.put("data", JSON.toJSONString(data));
        post("/ws/mall/v5/camp/buy", params, handler);
    }

    @Override
    public void getOrderShopList(String userId, int pageIndex, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/order/shop/list", page(userId, pageIndex), handler);
    }

    @Override
    public void getOrderCampList(String userId, int pageIndex, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/order/camp/list", page(userId, pageIndex), handler);
    }

    @Override
    public void getOrderShopDetailInfo(String orderNo, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/order/shop/detail", order(orderNo), handler);
    }

    @Override
    public void getOrderCampDetailInfo(String orderNo, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/order/camp/detail", order(orderNo), handler);
    }

    @Override
    public void orderShopRePayment(String orderNo, AsyncHttpResponseHandler handler) {
        // Repayment and close are posts built on the same order-based parameters that the detail
        // reads use.
        post("/ws/mall/v5/order/repayment", order(orderNo), handler);
    }

    @Override
    public void closeOrder(String orderNo, AsyncHttpResponseHandler handler) {
        post("/ws/mall/v5/order/close", order(orderNo), handler);
    }

    @Override
    public void getOrderLogisticsInfo(Context context, String nu, String com, AsyncHttpResponseHandler handler) {
        // nu and com are forwarded exactly as given to the logistics lookup.
        RequestParams params = userParams();
        params.put("nu", nu);
        params.put("com", com);
        get("/ws/mall/v5/order/logistics", params, handler);
    }

    @Override
    public void getEvaluateByOrderno(String orderNo, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/order/evaluate", order(orderNo), handler);
    }

    @Override
    public void saveOrderEvaluate(JSONObject evaluate, AsyncHttpResponseHandler handler) {
        // Sent as a JSON object through ApiHttpClient.post with a null Context, since this method
        // has none to pass.
        ApiHttpClient.post(null, url("/ws/mall/v5/order/evaluate/save"), evaluate, handler);
    }

    @Override
    public void getCouponList(String userId, int type, String campTypeId, int mallType, String itemId, int pageIndex,
                              AsyncHttpResponseHandler handler) {
        // The coupon filters are layered on the paged base, so userid and pageindex always come
        // from the arguments.
        RequestParams params = page(userId, pageIndex);
        params.put("type", type);
        params.put("camptypeid", campTypeId);
        params.put("malltype", mallType);
        params.put("itemid", itemId);
        get("/ws/mall/v5/coupon/list", params, handler);
    }

    @Override
    public void getProfitList(String userId, int pageIndex, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/welfare/profit/list", page(userId, pageIndex), handler);
    }

    /**
     * The camp list, course and report calls forward caller-built parameters unchanged; only
     * course cancel and subscribe below are posts.
     */
    @Override
    public void getCamplist(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/camp/list", params, handler);
    }

    @Override
    public void getCourseList(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/camp/course/list", params, handler);
    }

    @Override
    public void getReportList(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/camp/report/list", params, handler);
    }

    @Override
    public void getPKRanklist(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/camp/pk/rank", params, handler);
    }

    @Override
    public void getCourseClassDetail(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/camp/course/detail", params, handler);
    }

    @Override
    public void cancelCourse(RequestParams params, AsyncHttpResponseHandler handler) {
        post("/ws/mall/v5/camp/course/cancel", params, handler);
    }

    @Override
    public void getCourseSubscribeInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/camp/course/subscribeinfo", params, handler);
    }

    @Override
    public void subscribeCourse(RequestParams params, AsyncHttpResponseHandler handler) {
        post("/ws/mall/v5/camp/course/subscribe", params, handler);
    }

    @Override
    public void getCampSuccessfulCaseTypeList(AsyncHttpResponseHandler handler) {
        get("/ws/mall/v5/camp/successfulcase/types", userParams(), handler);
    }

    @Override
    public String getQmallShoppingH5(String userId, String userCode, String nickName) {
        // Every H5 getter passes an even number of key/value arguments, so no key is dropped by
        // h5().
        return h5("/shopping/index.html", "userid", userId, "usercode", userCode, "nickname", nickName);
    }

    @Override
    public String getDataInputFormH5(String userId, String orderNo, String type) {
        // The order number and type are carried as encoded query parameters of the data-input
        // page.
        return h5("/camp/datainput.html", "userid", userId, "orderno", orderNo, "type", type);
    }

    @Override
    public String getEvaluateCourseH5(String evaluateId, String teachingId) {
        return h5("/camp/evaluate.html", "evaluateid", evaluateId, "teachingid", teachingId);
    }

    @Override
    public String getReportInfoH5(String reportId, String type) {
        return h5("/camp/report.html", "reportid", reportId, "type", type);
    }
}
