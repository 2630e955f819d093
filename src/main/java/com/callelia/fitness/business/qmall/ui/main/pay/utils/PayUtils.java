/*
 * Starts the two payment SDKs. aliPay runs the blocking Alipay PayTask on a new thread and posts
 * the raw result string to the caller's Handler. weixinPay copies the server-issued WXAppVO
 * parameters into a WeChat PayReq and stores in ApplicationEx whether the request was sent; the
 * WeChat outcome is not reported back here. Each WeChat method builds a fresh API object
 * registered with the configured app id.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付：支付宝与微信 App 支付
 */
public class PayUtils {

    /** 支付宝结果消息：obj 为支付宝返回的结果串（resultStatus={..};memo={..};result={..}） */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Uses the application context so no Activity is retained, and registers the app id before
     * each use.
     */
    private static IWXAPI createWXAPI(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        api.registerApp(AppConfig.ThirdpartyPlatformParam.WX_APP_ID);
        return api;
    }

    /**
     * 支付宝支付：在子线程里调起支付，结果以 SDK_PAY_FLAG 消息交给 handler
     */
    public static void aliPay(final Activity activity, final String payInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the Alipay flow ends, which is why this runs off the calling
                // thread.
                String result = new PayTask(activity).pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Delivered on the handler's own looper, e.g. the presenter's mPayHandler.
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 微信支付：结果由 WXPayEntryActivity 收到，订单信息事先存在 ApplicationEx 中
     */
    public static void weixinPay(WXAppVO wxAppVO) {
        IWXAPI api = createWXAPI(ApplicationEx.getInstance());
        PayReq req = new PayReq();
        req.appId = wxAppVO.getAppid();
        req.partnerId = wxAppVO.getPartnerid();
        req.prepayId = wxAppVO.getPrepayid();
        req.nonceStr = wxAppVO.getNoncestr();
        req.timeStamp = wxAppVO.getTimestamp();
        req.packageValue = wxAppVO.getPackageValue();
        req.sign = wxAppVO.getSign();
        // Keeps sendReq's boolean result; that stored flag is all this method reports.
        ApplicationEx.isWeixinPaying = api.sendReq(req);
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinInstalled(Context context) {
        return createWXAPI(context).isWXAppInstalled();
    }
}
