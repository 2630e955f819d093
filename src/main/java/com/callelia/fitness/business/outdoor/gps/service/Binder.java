package com.callelia.fitness.business.outdoor.gps.service;

import com.amap.api.location.AMapLocation;

/**
 * 户外跑定位服务对界面提供的操作。
 */
public interface Binder {

    /** 开始定位并监听屏幕开关 */
    void startRecord();

    /** 停止定位并释放定位客户端 */
    void stopRecord();

    /** 暂停定位，保留定位客户端 */
    void pauseRecord();

    /** 暂停后继续定位 */
    void resumeRecord();

    /** 收到一次定位结果 */
    void getLocation(AMapLocation location);
}
