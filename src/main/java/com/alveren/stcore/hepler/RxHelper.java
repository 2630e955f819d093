package com.alveren.stcore.hepler;

import com.alveren.stcore.net.StCoreResponse;
import com.alveren.stcore.net.Exception.StCoreApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers the services compose their requests with.
 */
public class RxHelper {

    public static final int RET_SUCCESS = 0;

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Turns a reply into its data, or into a StCoreApiException when the head's code is not 0. */
    public static <T> Observable.Transformer<StCoreResponse<T>, T> handleResult() {
        return observable -> observable.flatMap(response -> {
            StCoreResponse.Head head = response.getHead();
            if (head != null && head.getRet() == RET_SUCCESS) {
                return Observable.just(response.getData());
            }
            return Observable.error(new StCoreApiException(head == null ? -1 : head.getRet(),
                    head == null ? "" : head.getMsg()));
        });
    }
}
