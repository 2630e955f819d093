// Stand-in for Tencent XG push (com.tencent.android.tpush is not served; push is a service):
// the outcome of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
