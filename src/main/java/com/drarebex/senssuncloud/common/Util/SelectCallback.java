/*
 * Abstract callback for a selection: onCancle gets a message and exception, and onConfirm gets the
 * typed result.
 */
package com.drarebex.senssuncloud.common.Util;

public abstract class SelectCallback<T> {
    public SelectCallback() {
    }

    public abstract void onCancle(String message, Exception exception);

    public abstract void onConfirm(T result);
}
