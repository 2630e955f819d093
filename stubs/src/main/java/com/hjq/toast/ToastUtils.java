// Stand-in for hjq's ToastUtils (com.hjq.toast, not served by the registry): shows a short toast,
// handing on to the served utilcode ToastUtils, which finds the application itself.
package com.hjq.toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
