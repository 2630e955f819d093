package com.callelia.fitness.business.outdoor.gps;

/**
 * 户外跑的常量和状态。
 */
public class GpsContants {

    /** 开始记录轨迹 */
    public static final String ACTION_GPS_START = "com.callelia.fitness.gps.ACTION_GPS_START";
    /** 暂停后继续记录轨迹 */
    public static final String ACTION_GPS_RESUME = "com.callelia.fitness.gps.ACTION_GPS_RESUME";

    /** 息屏时唤醒定位的闹钟间隔（毫秒） */
    public static final long GPS_POLLING_INTERVAL_MILLIS = 60 * 1000;

    /** 正在记录轨迹时为 true：息屏后打开锁屏跑步界面 */
    public static boolean isGpsScreenAction = false;
}
