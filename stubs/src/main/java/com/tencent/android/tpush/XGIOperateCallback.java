// Stand-in for Tencent XG push (com.tencent.android.tpush is not served; push is a service).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
