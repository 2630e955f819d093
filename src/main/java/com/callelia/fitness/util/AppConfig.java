/*
 * Persists user and app settings as string key/value pairs. The singleton's instance methods keep
 * them in a java.util.Properties file that lives under the app's private "config" directory. Every
 * instance write reads the whole file, changes it in memory, then rewrites the whole file. The
 * static helpers read and write through ApplicationEx.getAppConfig/setAppConfig instead, and most
 * getters turn a missing or empty value into a fixed default. Some flags are per user: the key is
 * a base name joined to a serverId, so each account keeps its own value.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Properties;

/**
 * 应用程序配置类：用于保存用户相关信息及设置
 */
public class AppConfig {

    /**
     * Used both as the name of the private directory and as the name of the properties file inside
     * it.
     */
    private static final String APP_CONFIG = "config";

    public static final String CONF_JPUSH_ENABLE = "perf_jpush_enable";
    public static final String CONF_FRIEND_FOLLOW = "perf_friend_follow";
    public static final String CONF_PUBLICACHIEVEMENT = "perf_public_achievement";
    public static final String CONF_SYSTEM_UPGRADE = "perf_system_upgrade";

    public static final String CONF_LAST_DIET_TIME = "conf_last_diet_time";
    public static final String CONF_LAST_EXER_TIME = "conf_last_exer_time";
    public static final String CONF_LAST_LOGIN_TIME = "conf_last_login_time";
    public static final String CONF_HOST = "config_url_host_v1";
    public static final String CONF_CLEAR_OLD_STEPS = "clearOldSteps";
    public static final String CONF_LAST_SUBMIT_STEPS = "lastSubmitSteps";
    public static final String CONF_APP_RUN_TIME = "conf_app_run_time";
    public static final String CONF_APP_BACKGROUND_TIME = "conf_app_background_time";
    public static final String CONF_MESSAGE_VERSION = "version";
    public static final String CONF_DATABASE_NAME = "perf_database_name";
    public static final String CONF_VIBRATOR = "perf_vibrator";
    public static final String CONF_MUSIC = "perf_music";
    public static final String CONF_VOICE = "perf_voice";
    public static final String CONF_VOICE_PAUSE = "perf_voice_pause";
    public static final String CONF_NEW_FANS = "message_new_fans";
    public static final String CONF_DEVICE_ID = "perf_device_id";
    public static final String CONF_SCHEME_FIRST = "perf_scheme_first";
    public static final String CONF_M7_UPDATE_ORDER_NO = "m7_update_orderno";
    public static final String CONF_QMALL_UPDATE_ORDER_NO = "qmall_update_orderno";
    public static final String CONF_M7_UPDATE_ORDER_TYPE = "m7_update_ordertype";
    public static final String CONF_QMALL_UPDATE_ORDER_TYPE = "qmall_update_ordertype";
    public static final String CONF_M7_UPDATE_ORDER_SUCCESS = "m7_update_order_success";
    public static final String CONF_QMALL_UPDATE_ORDER_SUCCESS = "qmall_update_order_success";
    /**
     * Prefix only; initFileTag appends the current user's serverId, so each account gets its own
     * unread-count entry.
     */
    public static final String CONF_MESSAGE_NOREAD_COUNT = "message_noread_count_v4p4_user_";
    public static final String CONF_USER_LOGINWAY = "loginway";
    public static final String CONF_VERSION_CHECK_DATE = "conf_m7_version_check_date";
    public static final String CONF_USER_BINDING_STATUS = "account_binding_status";
    public static final String CONF_IS_REGIST_IN = "conf_is_regist_in";
    public static final String CONF_DIET_GROUP_ENTRY_OPEN = "diet_group_entry_open";
    public static final String CONF_PLAN_GROUP_ENTRY_OPEN = "plan_group_entry_open";
    public static final String CONF_APPLY_ACCOUNT_CANCEL = "apply_account_cancel";
    public static final String CONF_INTRODUCE_THIN_DIALOG = "conf_introduce_thin_dialog";
    public static final String CONF_LOCAL_PUSH_DIALOG_COUNTER = "conf_local_push_dialog_counter";
    public static final String CONF_LOCAL_PUSH_RULES_MAP = "conf_local_push_rules_map";
    public static final String CONF_MINE_SECRETARY_PUSH_DIALOG = "mine_secretary_push_dialog";
    public static final String CONF_THIN_SECRETARY_EXCHANGE_DIALOG = "secretary_exchange_dialog";

    //体重秤设备
    public static final String CONF_SCALE_DEVICE_QINGJIA = "scale_device_qingjia";
    public static final String CONF_SCALE_DEVICE_SELECT = "scale_device_select";
    public static final String CONF_SCALE_DEVICE_XIANGSHAN_B2A = "scale_device_xiangshan_b2a";
    public static final String CONF_SCALE_DEVICE_XIANGSHAN_B7 = "scale_device_xiangshan_b7";
    public static final String CONF_SCALE_DEVICE_YUNKANGBAO = "scale_device_yunkangbao";

    public static final String CONF_PERSONAL_BIND_MOBILE = "CONF_PERSONAL_BIND_MOBILE";

    public static final String CONF_SHOW_SCREEN_GUIDE = "show_screen_guide";
    public static final String CONF_AFTER_EXERCISE_SHARE_PIC = "after_exercise_share_pic";
    public static final String CONF_EXERCISE_PICS_CURRENT_TIMESTAMP = "conf_exercise_current_timestamp";
    public static final String CONF_EXERCISE_PICS_NEW_TIMESTAMP = "conf_exercise_pics_new_timestamp";
    public static final String CONF_EXERCISE_PIC_URL = "after_exercise_feed_background_pic";

    //M7消息推送列表时间
    public static final String CONF_M7_PUSH_LIST = "m7_push_list";
    //用户统计历史记录时间
    public static final String CONF_USER_STATISTICS_DATE = "conf_user_statistics_date";

    //M7接口地址
    public static final String CONF_M7_HOST = "conf_m7_host";
    public static final String CONF_IS_OLD_USER = "is_old_user";
    //是否第一次进入线上绑定方案
    public static final String CONF_OLD_USER_HAS_ENTERED_GENERAGED_PLAN = "old_user_has_entered_generated_plan";
    //视频播放类型
    public static final String CONF_TRAINING_VIDEO_PLAY_TYPE = "training_video_play_type";

    public static final String CONF_QMALL_HOST = "config_url_qmall_host";

    public static final String CONF_QMALL_SHOP_HOST = "conf_qmall_shop_host";

    //H5 shop
    public static final String CONF_QMALL_H5_HOST = "config_url_qmall_H5_host";

    //用户倒计时界面测量时间
    public static final String CONF_DRAREBEX_MEASURE_TIME = "drarebex_measure_time";
    public static final String CONF_DRAREBEX_STANDARD_TIME = "drarebex_standard_time";

    public static final String CONF_VIDEOPLAY_COUNT_VOLUME = "videoplay_count_volume";
    public static final String CONF_VIDEOPLAY_BGMUSIC_VOLUME = "videoplay_bgmusic_volume";

    /**
     * Lazily created singleton; instance methods and initFileTag both depend on it being set.
     */
    private static AppConfig appConfig;
    public final static class ThirdpartyPlatformParam{
        public static final String WX_APP_ID = "YOUR_WX_APP_ID";
        public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
    }

    /**
     * Supplies getDir for locating the properties file; assigned once when the singleton is
     * created.
     */
    private ApplicationEx mContext;
    public static AppConfig getAppConfig() {
        return getAppConfig(null);
    }

    /**
     * The context argument is ignored; the singleton always takes ApplicationEx.getInstance(), so
     * the no-arg overload behaves the same.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = ApplicationEx.getInstance();
        }
        return appConfig;
    }

    /**
     * Falls back to "user.db" when nothing is stored or the stored value is empty.
     */
    public String getDataBaseName() {
        String val = get(CONF_DATABASE_NAME);
        if (StringUtils.isEmpty(val)) {
            return "user.db";
        }
        return val;
    }

    public void setDataBaseName(String baseName) {
        set(CONF_DATABASE_NAME, baseName);
    }

    /**
     * Reads the static appConfig field directly, so getAppConfig must have run first or the first
     * line throws NullPointerException. Each key is seeded only when empty, so calling this again
     * never overwrites a value already set.
     */
    public static void initFileTag(ApplicationEx application) {
        // 是否第一次启动
        if (StringUtils.isEmpty(appConfig
                .get("perf_first_startup")))
            appConfig.set("perf_first_startup", "1");
        // 设备固件升级
        if (StringUtils.isEmpty(application.getAppConfig("device_version")))
            application.setAppConfig("device_version", "0");
        // 计步器校验码
        if (StringUtils.isEmpty(application.getAppConfig("pedometer_check")))
            application.setAppConfig("pedometer_check", "0");
        // shareprefence版本号
        if (TextUtils.isEmpty(application
                .getAppConfig(CONF_MESSAGE_VERSION))) {
            application.setAppConfig(CONF_MESSAGE_VERSION, "0");
        }
        // 新粉丝提示
        if (TextUtils.isEmpty(application
                .getAppConfig(CONF_NEW_FANS))) {
            application.setAppConfig(CONF_NEW_FANS, "0");
        }

        //初始化最新消息数量对象
        UserModel currentUser = application.getCurrentUser();
        // With an empty serverId the bare prefix is the key; with serverId "42" it becomes the
        // prefix followed by "42". getCurrentUser must not return null here.
        String noCountkey = CONF_MESSAGE_NOREAD_COUNT;
        if (!TextUtils.isEmpty(currentUser.getServerId())) {
            noCountkey = CONF_MESSAGE_NOREAD_COUNT + currentUser.getServerId();
        }
        // Saves a fresh MessageCountVO only when none is cached under that key, so existing counts
        // survive restarts.
        if (!application
                .isReadDataCache(noCountkey)) {
            application.saveObject(new MessageCountVO(), noCountkey);
        }
    }

    /**
     * Defaults to 1F. A stored value that is not a float, for example "abc", makes Float.valueOf
     * throw NumberFormatException.
     */
    public static float getVideoPlayCountVolume() {
        String val = ApplicationEx.getInstance().getAppConfig(CONF_VIDEOPLAY_COUNT_VOLUME);
        if (StringUtils.isEmpty(val)) return 1F;
        return Float.valueOf(val);
    }

    /**
     * Stored as text via String.valueOf, so 0.8F round-trips as "0.8" and parses back to 0.8F in
     * the getter.
     */
    public static void setVideoPlayCountVolume(float videoPlayCountVolume) {
        ApplicationEx.getInstance().setAppConfig(CONF_VIDEOPLAY_COUNT_VOLUME, String.valueOf(videoPlayCountVolume));
    }

    /**
     * Returns a fixed "yyyy-MM-dd HH:mm:ss" style timestamp string when nothing has been stored.
     */
    public static String getDrarebexMeasureTime() {
        String val = ApplicationEx.getInstance().getAppConfig(CONF_DRAREBEX_MEASURE_TIME);
        if (StringUtils.isEmpty(val)) return "2021-01-20 00:00:00";
        return val;
    }

    public static void setDrarebexMeasureTime(String drarebexMeasureTime) {
        ApplicationEx.getInstance().setAppConfig(CONF_DRAREBEX_MEASURE_TIME, drarebexMeasureTime);
    }

    /**
     * Same fallback pattern as the measure time, with its own fixed default timestamp.
     */
    public static String getDrarebexStandardTime() {
        String val = ApplicationEx.getInstance().getAppConfig(CONF_DRAREBEX_STANDARD_TIME);
        if (StringUtils.isEmpty(val)) return "2021-12-31 00:00:00";
        return val;
    }

    public static void setDrarebexStandardTime(String time) {
        ApplicationEx.getInstance().setAppConfig(CONF_DRAREBEX_STANDARD_TIME, time);
    }

    /**
     * Defaults to 0.5F, half of the count-volume default. Unparsable text throws, as in
     * getVideoPlayCountVolume.
     */
    public static float getVideoPlayBgMusicVolume() {
        String val = ApplicationEx.getInstance().getAppConfig(CONF_VIDEOPLAY_BGMUSIC_VOLUME);
        if (StringUtils.isEmpty(val)) return 0.5F;
        return Float.valueOf(val);
    }

    public static void setVideoPlayBgMusicVolume(float videoPlayBgMusicVolume) {
        ApplicationEx.getInstance().setAppConfig(CONF_VIDEOPLAY_BGMUSIC_VOLUME, String.valueOf(videoPlayBgMusicVolume));
    }


    public static void setMessageNewFans(ApplicationEx application, String newFans) {
        application.setAppConfig(CONF_NEW_FANS, newFans);
    }

    /**
     * Returns "0" for a missing value, which matches the seed that initFileTag writes.
     */
    public static String getMessageNewFans(ApplicationEx application) {
        String messageVersion = application.getAppConfig(CONF_NEW_FANS);
        if (TextUtils.isEmpty(messageVersion))
            return "0";
        return messageVersion;
    }

    /**
     * Checking if the push is open in send configuration
     */
    public static boolean isPushOpen() {
        // Push counts as enabled unless a value is stored and differs from "true". Unset gives
        // true, "true" gives true, and "false" or any other text gives false.
        String flag = ApplicationEx.getInstance().getAppConfig(AppConfig.CONF_JPUSH_ENABLE);
        return StringUtils.isEmpty(flag) || "true".equals(flag);
    }

    public static void setUserLoginWay(ApplicationEx application, String loginway) {
        application.setAppConfig(CONF_USER_LOGINWAY, loginway);
    }

    /**
     * Returns an empty string instead of null, so callers can compare without a null check.
     */
    public static String getUserLoginWay(ApplicationEx application) {
        String loginway = application.getAppConfig(CONF_USER_LOGINWAY);
        if (TextUtils.isEmpty(loginway))
            return "";
        return loginway;
    }

    /**
     * Instance variant that uses the properties file, not ApplicationEx storage, so it may not see
     * what the static setter wrote.
     */
    public void setUserLoginWay(String loginway) {
        set(CONF_USER_LOGINWAY, loginway);
    }

    public String getUserLoginWay() {
        String loginway = get(CONF_USER_LOGINWAY);
        if (TextUtils.isEmpty(loginway))
            return "";
        return loginway;
    }

    /**
     * Returns "" when no check date has been recorded yet.
     */
    public static String getVersionCheckDate() {
        String versionCheckDate = ApplicationEx.getInstance().getAppConfig(CONF_VERSION_CHECK_DATE);
        if (StringUtils.isEmpty(versionCheckDate)) {
            return "";
        }
        return versionCheckDate;
    }

    public static void setVersionCheckDate(String date) {
        ApplicationEx.getInstance().setAppConfig(CONF_VERSION_CHECK_DATE, date);
    }

    public static void setAccountBindStatus(ApplicationEx application, String json) {
        application.setAppConfig(CONF_USER_BINDING_STATUS, json);
    }

    /**
     * Defaults to "[]", so a JSON parser always gets an array, empty when nothing is stored.
     */
    public static String getAccountBindStatus(ApplicationEx application) {
        String bindStatusJson = application.getAppConfig(CONF_USER_BINDING_STATUS);
        if (TextUtils.isEmpty(bindStatusJson))
            return "[]";
        return bindStatusJson;
    }

    /**
     * Reads and writes its own key, separate from isShowSecretaryExchange, so each method tracks
     * its dialog independently for that serverId.
     */
    public boolean isShowSecretaryPush(String serverId) {
        // Unset or "0" both return true and store "1". For serverId "42" the first call returns
        // true and later calls return false until something writes "0" back.
        String val = get(CONF_MINE_SECRETARY_PUSH_DIALOG + "_" + serverId);
        if (StringUtils.isEmpty(val)) {
            set(CONF_MINE_SECRETARY_PUSH_DIALOG + "_" + serverId, "1");
            return true;
        }

        if ("0".equals(val)) {
            set(CONF_MINE_SECRETARY_PUSH_DIALOG + "_" + serverId, "1");
            return true;
        }

        return false;
    }

    /**
     * Same show-once logic as isShowSecretaryPush, keyed by the exchange dialog name and serverId.
     */
    public boolean isShowSecretaryExchange(String serverId) {
        String val = get(CONF_THIN_SECRETARY_EXCHANGE_DIALOG + "_" + serverId);
        if (StringUtils.isEmpty(val)) {
            set(CONF_THIN_SECRETARY_EXCHANGE_DIALOG + "_" + serverId, "1");
            return true;
        }

        if ("0".equals(val)) {
            set(CONF_THIN_SECRETARY_EXCHANGE_DIALOG + "_" + serverId, "1");
            return true;
        }

        return false;
    }

    /**
     * Read-only: true while the per-user value is unset or "0". setSchemeFirst(1, id) makes it
     * false, and setSchemeFirst(0, id) resets it.
     */
    public boolean isSchemeFirst(String serverId) {
        String val = get(CONF_SCHEME_FIRST + "_" + serverId);
        if (StringUtils.isEmpty(val))
            return true;
        return "0".equals(val);
    }

    public void setSchemeFirst(int val, String serverId) {
        set(CONF_SCHEME_FIRST + "_" + serverId, String.valueOf(val));
    }

    /**
     * Defaults to true when unset; otherwise the stored text is interpreted by StringUtils.toBool.
     */
    public boolean isSystemUpgrade() {
        String val = get(CONF_SYSTEM_UPGRADE);
        if (StringUtils.isEmpty(val))
            return true;

        return StringUtils.toBool(val);
    }

    public void setConfigSystemUpgrade(boolean systemUpgrade) {
        set(CONF_SYSTEM_UPGRADE, String.valueOf(systemUpgrade));
    }

    /**
     * 是否已读过规划者指导，默认为 false
     */
    public boolean isShowScreenGuide() {
        // Unset means false; once set, StringUtils.toBool decides.
        String val = get(CONF_SHOW_SCREEN_GUIDE);
        if (StringUtils.isEmpty(val)) {
            return false;
        }

        return StringUtils.toBool(val);
    }

    public void setShowScreenGuide(boolean b) {
        set(CONF_SHOW_SCREEN_GUIDE, String.valueOf(b));
    }

    /**
     * Unset means false; setRegistIn stores its boolean as "true" or "false".
     */
    public boolean isRegistIn() {
        String val = get(CONF_IS_REGIST_IN);
        if (StringUtils.isEmpty(val)) {
            return false;
        }
        return StringUtils.toBool(val);
    }

    public void setRegistIn(boolean isFirstEntry) {
        set(CONF_IS_REGIST_IN, String.valueOf(isFirstEntry));
    }

    public static void setTrainingVideoPlayType(int type) {
        ApplicationEx.getInstance().setAppConfig(CONF_TRAINING_VIDEO_PLAY_TYPE, String.valueOf(type));
    }

    /**
     * Defaults to 0. Non-numeric stored text makes Integer.valueOf throw NumberFormatException.
     */
    public static int getTrainingVideoPlayType() {
        String type = ApplicationEx.getInstance().getAppConfig(CONF_TRAINING_VIDEO_PLAY_TYPE);
        if (StringUtils.isEmpty(type)) {
            return 0;
        }
        return Integer.valueOf(type);
    }

    /**
     * Writes "true" only when the key is empty, so a value already present, whatever it is, is
     * left as is.
     */
    public void setFirstSendFeedV6() {
        String config = get(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED);
        if (StringUtils.isEmpty(config)) {
            set(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED, "true");
        }
    }

    /**
     * True only when the first-send flag is exactly "true" and the end-show flag is anything other
     * than "true". Each get call re-reads the whole properties file, so this condition reads the
     * file up to four times.
     */
    public boolean isShowFirstSportFeedToast() {
        if (!StringUtils.isEmpty(get(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED))
                && "true".equals(get(com.callelia.fitness.main.AppConfig.FIRST_SEND_SPORT_FEED))
                && (StringUtils.isEmpty(get(com.callelia.fitness.main.AppConfig.END_SHOW_SPORT_FEED)) || !"true".equals(get(com.callelia.fitness.main.AppConfig.END_SHOW_SPORT_FEED)))) {
            LogUtils.d("", "2====================");
            return true;
        }
        return false;
    }

    /**
     * Unset means false; otherwise StringUtils.toBool interprets the stored value.
     */
    public boolean isApplyAccountCancel() {
        String val = get(CONF_APPLY_ACCOUNT_CANCEL);
        if (StringUtils.isEmpty(val)) {
            return false;
        }
        return StringUtils.toBool(val);
    }

    public void setApplyAccountCancel(boolean val) {
        set(CONF_APPLY_ACCOUNT_CANCEL, String.valueOf(val));
    }

    /**
     * An empty createdDate returns early and leaves any earlier flag untouched. The date is parsed
     * as "yyyy-MM-dd", and a day count above 7 stores "true": 8 gives "true", 7 gives "false".
     */
    public static void setIsOldUser(String createdDate) {
        if (StringUtils.isEmpty(createdDate)) {
            return;
        }
        Date createDate = DateUtils.convertString2Date(createdDate, "yyyy-MM-dd");
        Date now = new Date();
        long day = DateUtils.subtractDateByDay(createDate, now);
        ApplicationEx.getInstance().setAppConfig(CONF_IS_OLD_USER, day > 7 ? "true" : "false");
    }

    /**
     * Only the exact text "true" counts, so a missing value is treated as not an old user.
     */
    public static boolean isOldUser() {
        String val = ApplicationEx.getInstance().getAppConfig(CONF_IS_OLD_USER);
        if (!StringUtils.isEmpty(val) && "true".equals(val)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Default SharedPreferences for the context. This is a separate store from the properties file
     * used by get and set.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns null when the key is absent. Because get() never returns null, the null check here
     * always passes.
     */
    public String get(String key) {
        Properties settings = get();
        return (settings != null) ? settings.getProperty(key) : null;
    }

    /**
     * Opens the file at <private dir "config">/config and loads it on every call; nothing is
     * cached. A missing or unreadable file is swallowed, and whatever was loaded, possibly
     * nothing, is returned.
     */
    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator
                    + APP_CONFIG);
            props.load(fis);
        } catch (Exception e) {
        } finally {
            try {
                // When the FileInputStream was never opened, fis is still null; the resulting
                // exception is caught and ignored.
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * Replaces the whole file with the given Properties, with no comment header. A failure is only
     * printed, so callers never learn that a write was lost.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            fos = new FileOutputStream(conf);

            // The flush runs before the finally block closes the stream.
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Merges into the current contents, so keys in ps overwrite existing ones and all other keys
     * are kept.
     */
    public void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    /**
     * Read-modify-write of the full file. setProperty throws NullPointerException for a null key
     * or value, before anything is written.
     */
    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * Removes each named key, then rewrites the file; even with no keys given, the file is
     * rewritten with its current contents.
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key)
            props.remove(k);
        setProps(props);
    }

}
