/*
 * Declares the mall calls made with the loopj async HTTP library. Each request method returns
 * nothing and reports its result through the given AsyncHttpResponseHandler. The four H5 methods
 * return a page address as a string. Inputs arrive as ready-made RequestParams, as typed
 * arguments, or as maps and objects that are sent as JSON.
 */
package com.callelia.fitness.business.qmall.service;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 商城：购物车、下单支付、订单、训练营课程与报告、优惠券、评价，以及几个 H5 页面的地址
 */
public interface IQMallService {

    // ---- 购物车与下单
    void getCartlist(RequestParams params, AsyncHttpResponseHandler handler);

    /**
     * The caller fills in the RequestParams, as with getCartlist.
     */
    void getCartRecommendlist(RequestParams params, AsyncHttpResponseHandler handler);

    /**
     * Each map in items is one cart entry and is passed with the context and the user id.
     */
    void saveCart(Context context, String userId, List<Map<String, Object>> items, AsyncHttpResponseHandler handler);

    void getShoppingPayOrderInfo(Context context, List<Map<String, Object>> items, String userId, String body,
                                 String exchangeItemIds, AsyncHttpResponseHandler handler);

    /** 下单：vo（BuyShopServiceVO）按 JSON 发送 */
    void buyShopItems(Context context, AsyncHttpResponseHandler handler, Object vo);

    /**
     * The coupon, price and item arguments are all passed with one call; price is a boxed Double.
     */
    void getGenerateCoupons(AsyncHttpResponseHandler handler, int type, String couponId, String userId, String qq,
                            Double price, String userQq, String itemIds);

    void getExchangeCode(AsyncHttpResponseHandler handler);

    /** 训练营/服务包的支付信息 */
    void getCampPayOrderInfo(String userId, String campTypeId, String campRecruitId, String body, int itemType,
                             AsyncHttpResponseHandler handler);

    /** 训练营/服务包下单：data 按 JSON 发送 */
    void buyServicePackage(Map<String, Object> data, AsyncHttpResponseHandler handler);

    // ---- 订单
    void getOrderShopList(String userId, int pageIndex, AsyncHttpResponseHandler handler);

    /**
     * Paged by pageIndex, like getOrderShopList.
     */
    void getOrderCampList(String userId, int pageIndex, AsyncHttpResponseHandler handler);

    void getOrderShopDetailInfo(String orderNo, AsyncHttpResponseHandler handler);

    void getOrderCampDetailInfo(String orderNo, AsyncHttpResponseHandler handler);

    /**
     * Asks for payment again on an order that already exists, identified by its number.
     */
    void orderShopRePayment(String orderNo, AsyncHttpResponseHandler handler);

    void closeOrder(String orderNo, AsyncHttpResponseHandler handler);

    /** 物流：nu 运单号，com 快递公司 */
    void getOrderLogisticsInfo(Context context, String nu, String com, AsyncHttpResponseHandler handler);

    /**
     * Reads the evaluation for one order; saveOrderEvaluate sends one as a JSONObject.
     */
    void getEvaluateByOrderno(String orderNo, AsyncHttpResponseHandler handler);

    void saveOrderEvaluate(JSONObject evaluate, AsyncHttpResponseHandler handler);

    // ---- 优惠券与分红
    /**
     * 优惠券列表：type -1 可用、-2 不可用，其余为下单时按栏位（0 优惠券，1 轻券，3 活动券）可选的券；
     * campTypeId、mallType、itemId 为下单的商品
     */
    void getCouponList(String userId, int type, String campTypeId, int mallType, String itemId, int pageIndex,
                       AsyncHttpResponseHandler handler);

    /**
     * Paged list for one user.
     */
    void getProfitList(String userId, int pageIndex, AsyncHttpResponseHandler handler);

    // ---- 训练营
    void getCamplist(RequestParams params, AsyncHttpResponseHandler handler);

    /**
     * Course, report and PK rank lists all take RequestParams built by the caller.
     */
    void getCourseList(RequestParams params, AsyncHttpResponseHandler handler);

    void getReportList(RequestParams params, AsyncHttpResponseHandler handler);

    void getPKRanklist(RequestParams params, AsyncHttpResponseHandler handler);

    /** 一节课的详情（teachingid） */
    void getCourseClassDetail(RequestParams params, AsyncHttpResponseHandler handler);

    /** 取消预约（teachingid） */
    void cancelCourse(RequestParams params, AsyncHttpResponseHandler handler);

    /** 待预约课程的教练与可约时段（campid、part） */
    void getCourseSubscribeInfo(RequestParams params, AsyncHttpResponseHandler handler);

    /** 预约课程（campid、part、coursedate、starttime、endtime） */
    void subscribeCourse(RequestParams params, AsyncHttpResponseHandler handler);

    /**
     * Takes no arguments apart from the handler.
     */
    void getCampSuccessfulCaseTypeList(AsyncHttpResponseHandler handler);

    // ---- H5 页面地址
    String getQmallShoppingH5(String userId, String userCode, String nickName);

    /**
     * Returns the form page address for one order; type is passed as a string.
     */
    String getDataInputFormH5(String userId, String orderNo, String type);

    String getEvaluateCourseH5(String evaluateId, String teachingId);

    String getReportInfoH5(String reportId, String type);
}
