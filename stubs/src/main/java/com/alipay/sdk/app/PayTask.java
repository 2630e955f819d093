// Stand-in for the Alipay SDK (com.alipay is not served; payment is a service).
// It takes over the Alipay payment pages a web view would open and answers them unpaid: the
// payment could not reach the service (result code 6002), with no page to return to.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    public static final String RESULT_NETWORK_ERROR = "6002";

    public PayTask(Activity activity) {
    }

    /** Pays an order: answers unpaid, in the SDK's result format, as the service cannot be reached. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + RESULT_NETWORK_ERROR + "};memo={};result={}";
    }

    /** True when the URL is an Alipay page the task takes over; its callback then hears the outcome. */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, final H5PayCallback callback) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) return false;
        if (callback != null) new Thread(() -> callback.onPayResult(new H5PayResultModel(RESULT_NETWORK_ERROR, ""))).start();
        return true;
    }
}
