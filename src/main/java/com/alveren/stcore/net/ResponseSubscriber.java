/*
 * Rx subscriber that hands each item to responseOnNext and turns any error into a code and a
 * message for responseOnError. onCompleted does nothing.
 */
package com.alveren.stcore.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.alveren.stcore.net.Exception.StCoreApiException;

import rx.Subscriber;

/**
 * @类名: ResponseSubscriber
 * @功能描述: 网络订阅返回
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    public static final int INVALID_NETWORK = -1;
    public static final int INTERNAL_ERROR = -2;

    protected abstract void responseOnNext(T t);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        responseOnNext(t);
    }

    protected abstract void responseOnError(int code, String msg);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Connectivity is checked first, so while offline every error reports INVALID_NETWORK,
        // including an StCoreApiException.
        if (!NetworkUtils.isConnected()) {
            responseOnError(INVALID_NETWORK, "没有网络连接");
        } else if (e instanceof StCoreApiException) {
            StCoreApiException apiEx = (StCoreApiException) e;
            responseOnError(apiEx.getCode(), apiEx.getDisplayMessage());
        } else
            responseOnError(INTERNAL_ERROR, "服务器内部错误");
    }
}
