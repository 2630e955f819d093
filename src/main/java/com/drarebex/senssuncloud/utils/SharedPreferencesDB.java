/*
 * Holds only public static final String constants, most of them equal to their own name, and
 * declares no methods or mutable state. As compile-time constants, their values are inlined into
 * the code that uses them.
 */
package com.drarebex.senssuncloud.utils;

/**
 * Changing a value, rather than a name, changes the string that every user of that constant sees.
 */
public class SharedPreferencesDB {
    /**
     * Unlike most constants here, the value differs from the name in case and spelling, as it also
     * does for MEMBER, ALARMSLIST, TMALL_KEY, APPUPDATE and CHANNEL_ID.
     */
    public  final static String CZJKSMART = "CZJK_smart";

    public  final static String TOKEN = "TOKEN";
    public  final static String USERID = "USERID";
    public  final static String MEMBER = "member";
    public  final static String ALARMSLIST = "alarmslist";

    public  final static String USER_INFO_DEFAULT = "USER_INFO_DEFAULT";
    public  final static String TYPESHOW = "TYPESHOW";//体脂数据类型

    public  final static String TMALL_KEY = "tmall_key";

    public  final static String MIDEATOKEN = "MIDEATOKEN";

    public  final static String ACCOUNT = "ACCOUNT";

    public  final static String LAST_TIME = "LAST_TIME";
    public  final static String REFRESH_TIME = "REFRESH_TIME";
    public  final static String APPUPDATE = "app_update";
    public  final static String CHANNEL_ID = "channelId";

    /**wifi*/
    public  final static String WIFIPASSWORD = "WIFI_PASSWORD";
    public  final static String IsSendUserInfo = "IsSendUserInfo";

    /**
     * Three separate names for the begin, middle and end sync record times.
     */
    public  final static String SyncRecordBeginTime = "SyncRecordBeginTime";
    public  final static String SyncRecordMiddleTime = "SyncRecordMiddleTime";
    public  final static String SyncRecordEndTime = "SyncRecordEndTime";

    public  final static String SyncBodyRangeTimeCount = "SyncBodyRangeTimeCount"; // 同步体重数据时间段计数标志
    public  final static String SyncHealthTimeCount = "SyncHealthTimeCount"; // 同步健康数据时间段计数标志



    public final static String UNCLAIM_TIME = "UNCLAIM_TIME";//未标记的体重上传流程 -体重刷新时间
    public final static String UNCLAIM_VALUE = "UNCLAIM_VALUE";//未标记的体重上传流程 -体重
    public final static String UNCLAIM_BATCHID = "UNCLAIM_BATCHID";//未标记的体重上传流程 -批次ID


    public static final String MainImagePath = "MainImagePath";

    /**
     * Paired with TokenExpiration below, one name for when the token was obtained and one for when
     * it expires.
     */
    public final static String TokenAcquisitionTime = "TokenAcquisitionTime";
    public final static String TokenExpiration = "TokenExpiration";//TOKEN过期时间

    public static final String SynAutoUnit = "SynAutoUnit";

    /**
     * One constant per notification source, from calls and messages through each social app.
     */
    public  final static String SlipCall = "SlipCall";
    public  final static String SlipMessage = "SlipMessage";

    public  final static String SlipWechat = "SlipWechat";
    public  final static String SlipQQ = "SlipQQ";
    public  final static String SlipFacebook = "SlipFacebook";
    public  final static String SlipFacebookMessage = "SlipFacebookMessage";
    public  final static String SlipTwitter = "SlipTwitter";
    public  final static String SlipLinked = "SlipLinked";
    public  final static String SlipWhatsapp = "SlipWhatsapp";
    public  final static String SlipInstagram = "SlipInstagram";

    /**
     * Jeck-prefixed names for device settings such as heart rate, hand, do-not-disturb, music,
     * find-phone and long-sit options.
     */
    public  final static String JeckHeartAuto = "JeckHeartAuto";
    public final static String SlipAlarmButton = "SlipAlarmButton";
    public final static String LongSit = "LongSit";
    public final static String AfterNotice = "AfterNotice";
    public final static String JeckDominantHand = "JeckDominantHand";

    public final static String JeckNotDisturb = "JeckNotDisturb";
    public final static String JeckUpHandGestrue = "JeckUpHandGestrue";
    public final static String JeckMusicOnOff = "JeckMusicOnOff";
    public final static String JeckFindPhone = "JeckFindPhone";

    public final static String JeckLongSit = "JeckLongSit";
    public final static String JeckLongSitMsg = "JeckLongSitMsg";


}
