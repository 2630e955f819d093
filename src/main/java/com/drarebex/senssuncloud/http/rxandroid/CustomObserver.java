package com.drarebex.senssuncloud.http.rxandroid;

import android.content.Context;
import android.util.Log;

import rx.Observer;

/**
 * An Observer for background requests: an error is logged instead of ending the app, and the wait
 * dialog, if one was given, is dismissed when the request ends either way.
 */
public abstract class CustomObserver<T> implements Observer<T> {
    private static final String TAG = "CustomObserver";

    private final DialogAction dialogAction;
    /** The context is not needed: nothing is shown for an error. */
    public CustomObserver(DialogAction dialogAction, Context context) {
        this.dialogAction = dialogAction;
    }

    @Override
    public void onCompleted() {
        if (dialogAction != null) {
            dialogAction.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (dialogAction != null) {
            dialogAction.dismiss();
        }
    }
}
