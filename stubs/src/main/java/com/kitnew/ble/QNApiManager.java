// Stand-in for the QN scale SDK (com.kitnew.ble is not served): hands out the one QNBleApi.
package com.kitnew.ble;

import android.content.Context;

public class QNApiManager {
    private static QNBleApi api;

    public static synchronized QNBleApi getApi(Context context) {
        if (api == null) api = new QNBleApi(context.getApplicationContext());
        return api;
    }
}
