/*
 * Declares the discovery-page requests, the device sync uploads and the QQ health uploads. Most
 * results arrive through the handler passed in, while the two upload methods handle their own
 * responses.
 */
package com.callelia.fitness.service.find;

import android.content.Context;

import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 发现页：应用推荐、设备列表、设备绑定与日志同步、QQ 健康数据上传
 */
public interface IFindService {

    /**
     * The caller builds every request parameter.
     */
    void getAppWallList(RequestParams params, AsyncHttpResponseHandler handler);

    /** 应用推荐的下载统计 */
    void downloadPv(RequestParams params, AsyncHttpResponseHandler handler);

    /**
     * Device list requested with the default user parameters only.
     */
    void getDeviceList(Context context, AsyncHttpResponseHandler handler);

    /**
     * Device list for an explicit user id and device version.
     */
    void getDeviceList(Context context, AsyncHttpResponseHandler handler, String deviceVersion, String userId);

    /** 上传还未同步的设备日志，成功后把它们标成已同步 */
    void sendDeviceLogDate(Context context, ArrayList<DeviceLogModel> logs);

    /** 上传还未同步的设备绑定，成功后把它们标成已同步 */
    void sendWeightingScaleBind(Context context, ArrayList<DeviceBindingModel> bindings);

    /**
     * Pedometer upload to QQ health; the caller builds every parameter.
     */
    void sendPedometerToQQHeath(RequestParams params, AsyncHttpResponseHandler handler);

    /** 称重数据上传到 QQ 健康 */
    void updataToQQ(RequestParams params, AsyncHttpResponseHandler handler);
}
