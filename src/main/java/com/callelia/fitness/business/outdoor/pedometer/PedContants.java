package com.callelia.fitness.business.outdoor.pedometer;

/**
 * 计步的 SharedPreferences 名称和键。
 */
public class PedContants {
    /** 计步状态（与登录同步步数时写入的是同一份） */
    public static final String SP_STATE = "state";
    /** 今日步数 int */
    public static final String SP_STATE_STEP = "steps";
    /** 今日距离 float，公里 */
    public static final String SP_STATE_DISTANCE = "distance";
    /** 今日消耗 float，千卡 */
    public static final String SP_STATE_CALORIES = "calories";
    /** 计步开始的日期 yyyy-MM-dd */
    public static final String SP_STATE_SPORT_DATE = "sportDate";
}
