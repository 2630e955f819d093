package com.callelia.fitness.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.AppManager;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.interceptor.TokenInterceptor;
import com.blankj.utilcode.util.SPUtils;
import com.callelia.fitness.api.URLs;
import com.blankj.utilcode.util.Utils;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.injection.component.ApplicationComponent;
import com.callelia.fitness.injection.component.DaggerApplicationComponent;
import com.callelia.fitness.injection.module.ApplicationModule;
import com.callelia.fitness.qingplus.common.helper.UserDaoHelper;
import com.callelia.fitness.qingplus.main.CrashActivity;
import com.callelia.fitness.service.DBService;
import com.callelia.fitness.service.ServiceHelper;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.LockPatternUtils;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.repository.UserRepository;
import com.drarebex.senssuncloud.service.BleDeviceInstance;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.service.BleSmartBand;
import com.util.LocalConfig.AppsLocalConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The application: holds the process-wide state both halves of the app share (current user,
 * settings, database and service helpers, screen size) and builds the Dagger application
 * component.
 */
public class ApplicationEx extends Application {

    public static final String default1DF = "yyyy-MM-dd";
    public static final String default1DFTIME = "yyyy-MM-dd HH:mm:ss";
    public static final String default2DF = "yyyy/MM/dd";
    /** Sent as "tokenid" by requests made before anyone has logged in. */
    public static final String tokenId_undefined = "undefined";

    /** Setting keys: the API and H5 hosts the app talks to (see RxService). */
    public static final String CONF_API_HOST = AppConfig.CONF_HOST;
    public static final String CONF_H5_HOST = "config_url_h5_host_v1";
    private static final String CONF_TOKEN = "token";
    private static final String CONF_OPENID = "openid";
    private static final String CONF_SERVER_ID = "serverid";
    private static final String CONF_COACH_TEL = "coach_feedback_tel";
    private static final String SP_AUTH_TOKEN = TokenInterceptor.SP_AUTH_TOKEN;
    private static final String SP_AUTH_USER_ID = TokenInterceptor.SP_AUTH_USER_ID;

    private static ApplicationEx instance;
    private static UserVo mUser;

    public static Typeface NumFontTypeFace = Typeface.DEFAULT_BOLD;
    public static Typeface TextFontTypeFace = Typeface.DEFAULT;
    public static Handler mHandler;
    public static final Map<String, Activity> mActivityMap = new HashMap<>();

    public static int sysUnit = 0;
    public static boolean autoUnit = false;
    public static int scale_connectState = 0;
    public static ScaleRecord currSportScaleRecord;
    public static String deviceSecret;
    public static boolean isLogin = false;
    /** True while one of the app's activities is in the foreground. */
    public static boolean isActive = false;
    public static boolean isMainFinish = true;
    public static boolean isFirstUse = true;
    public static boolean getLeftLcData = false;
    public static boolean getRightLcData = false;
    public static String downloadImgUrl;

    public static boolean isWeixinPaying = false;
    public static boolean isShowPage = false;
    public static int campType = 0;
    public static String orderType;
    public static String orderFlag;
    public static String successText;
    public static String successRedirectUri;
    public static String coach_order_no;

    public boolean hasReadReport = false;
    /** The payment pages that have been opened (each adds itself). */
    public final List<Activity> mBeautyOnLineList = new ArrayList<>();

    private ApplicationComponent applicationComponent;
    private DBService dbService;
    private ServiceHelper serviceHelper;
    private UserDaoHelper userDaoHelper;
    private LockPatternUtils lockPatternUtils;
    private GpsTrackDaoHelper gpsTrackDaoHelper;
    private String gpsTrackDbName;
    private boolean dialogShow = true;
    private boolean showQQLoginTips = false;
    private int widthPixels;
    private int heightPixels;
    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mHandler = new Handler(Looper.getMainLooper());
        Utils.init(this);
        ARouter.init(this);
        // An uncaught exception opens CrashActivity, which shows it and offers a restart.
        CustomActivityOnCrash.install(this);
        CustomActivityOnCrash.setErrorActivityClass(CrashActivity.class);
        // The offline videos' downloader (the plan's download sheet, the download list).
        FileDownloader.setupOnApplicationOnCreate(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        try {
            NumFontTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        } catch (RuntimeException e) {
            NumFontTypeFace = Typeface.DEFAULT_BOLD;
        }

        // The hosts are settings: a stored one replaces the built-in default.
        AppConfig appConfig = AppConfig.getAppConfig(this);
        String apiHost = appConfig.get(CONF_API_HOST);
        if (!TextUtils.isEmpty(apiHost)) {
            RxService.resetBaseApiURL(apiHost);
        }
        String h5Host = appConfig.get(CONF_H5_HOST);
        if (!TextUtils.isEmpty(h5Host)) {
            RxService.resetH5URL(h5Host);
        }
        URLs.resetHost();
        AppAnalytics.resetServerURL();

        AppAnalytics.sharedInstance().init(this);

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                isActive = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                isActive = startedActivities > 0;
                if (!isActive) {
                    setAppConfig(AppConfig.CONF_APP_BACKGROUND_TIME, String.valueOf(System.currentTimeMillis()));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });

        // The scale half's devices: the bound scale and band are looked up through this context,
        // and a scan runs every few seconds while one of them is not linked; every result is
        // offered to both (a band search pauses the scans, the scale half's home makes sure they run).
        BleScale.getInstance().init(this);
        BleSmartBand.getInstance().init(this);
        BleDeviceInstance.getInstance().Bind(this);
        BleDeviceInstance.getInstance().loadStart();
    }

    public static ApplicationEx getInstance() {
        return instance;
    }

    public static ApplicationEx get(Context context) {
        return (ApplicationEx) context.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Work the splash screen does off the main thread: the settings file's first-start tags, the
     * current user's database and the stored scale user.
     */
    public void initBasicData() {
        AppConfig.getAppConfig(this);
        getDBService();
        getUserDaoHelper();
        AppConfig.initFileTag(this);
        getmUser(this);
    }

    // ---- the scale half's user ----

    /**
     * The logged-in scale user: the cached one, else the one stored under the saved USERID. Models
     * ask before their context is set, so a null context reads through the application.
     */
    public static UserVo getmUser(Context context) {
        if (context == null) {
            context = getInstance();
        }
        if (mUser == null && context != null) {
            String userId = (String) AppsLocalConfig.readConfig(context, "member", "USERID", null, 5);
            if (!TextUtils.isEmpty(userId)) {
                mUser = UserRepository.getUserVoForId(context, userId);
            }
        }
        return mUser;
    }

    public static void setmUser(UserVo userVo) {
        mUser = userVo;
    }

    /** Forgets the scale half's login: the saved token and user id and the cached user. */
    public static void UnBind(Context context) {
        AppsLocalConfig.saveConfig(context, "member", "TOKEN", null, 5, true);
        AppsLocalConfig.saveConfig(context, "member", "USERID", null, 5, true);
        mUser = null;
        isLogin = false;
    }

    // ---- the fitness half's user, database and services ----

    public DBService getDBService() {
        if (dbService == null) {
            dbService = new DBService(this);
        }
        return dbService;
    }

    /** Opens the database AppConfig names now (it changes with the logged-in account). */
    public void refreshDBService() {
        dbService = new DBService(this);
    }

    public UserDaoHelper getUserDaoHelper() {
        if (userDaoHelper == null) {
            userDaoHelper = UserDaoHelper.getInstance(this, getServerId());
        }
        return userDaoHelper;
    }

    public void refreshDaoHelper() {
        userDaoHelper = UserDaoHelper.getReleaseInstance(this, getServerId());
    }

    /** The track database of one GPS record; switching to another file closes the one open. */
    public GpsTrackDaoHelper getGpsTrackDaoHelper(String dbName) {
        if (gpsTrackDaoHelper == null || !dbName.equals(gpsTrackDbName)) {
            gpsTrackDaoHelper = GpsTrackDaoHelper.getReleaseInstance(this, dbName);
            gpsTrackDbName = dbName;
        }
        return gpsTrackDaoHelper;
    }

    /** Forgets the track database last opened, so the next record opens its own afresh. */
    public void initGpsLastData() {
        gpsTrackDaoHelper = null;
        gpsTrackDbName = null;
    }

    public ServiceHelper getServiceHelper() {
        if (serviceHelper == null) {
            serviceHelper = ServiceHelper.getInstance(this);
        }
        return serviceHelper;
    }

    public LockPatternUtils getLockPatternUtils() {
        if (lockPatternUtils == null) {
            lockPatternUtils = new LockPatternUtils(this);
        }
        return lockPatternUtils;
    }

    public UserModel getCurrentUser() {
        return getDBService().getCurrentUser();
    }

    /** The server id of the current user; the stored one when the database holds none yet. */
    public String getServerId() {
        UserModel user = getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getServerId())) {
            return user.getServerId();
        }
        String id = getAppConfig(CONF_SERVER_ID);
        return id == null ? "" : id;
    }

    public void setServerId(String serverId) {
        setAppConfig(CONF_SERVER_ID, serverId);
        UserModel user = getCurrentUser();
        if (user != null) {
            user.setServerId(serverId);
            getDBService().updateUser(user);
        }
    }

    public boolean isBindMobile() {
        UserModel user = getCurrentUser();
        return user != null && !TextUtils.isEmpty(user.getMobile());
    }

    public void initUserAnalytics(String userId, String userCode) {
        // The analytics requests carry the user they were made for.
        AppAnalytics.sharedInstance().getBodyMap().put("userId", userId);
        AppAnalytics.sharedInstance().getBodyMap().put("userCode", userCode);
    }

    // ---- tokens ----

    public void setToken(String token) {
        setAppConfig(CONF_TOKEN, token == null ? "" : token);
    }

    public String getToken() {
        return getAppConfig(CONF_TOKEN);
    }

    /** The token the net layer's TokenInterceptor sends. */
    public void setAuthToken(String token) {
        SPUtils.getInstance().put(SP_AUTH_TOKEN, token == null ? "" : token);
    }

    public void setAuthUserId(String userId) {
        SPUtils.getInstance().put(SP_AUTH_USER_ID, userId == null ? "" : userId);
    }

    public String getAuthUserId() {
        return SPUtils.getInstance().getString(SP_AUTH_USER_ID, "");
    }

    public void setOpenId(String openId) {
        setAppConfig(CONF_OPENID, openId);
    }

    /** This device's id, sent as "mobileid": Android's id, else one made once and kept. */
    public String getSid() {
        String sid = getAppConfig(AppConfig.CONF_DEVICE_ID);
        if (TextUtils.isEmpty(sid)) {
            sid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(sid)) {
                sid = UUID.randomUUID().toString().replace("-", "");
            }
            setAppConfig(AppConfig.CONF_DEVICE_ID, sid);
        }
        return sid;
    }

    public String getCoachFeedBackTel() {
        return getAppConfig(CONF_COACH_TEL);
    }

    // ---- settings ----

    public String getAppConfig(String key) {
        return AppConfig.getAppConfig(this).get(key);
    }

    public void setAppConfig(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    public void setDialogShow(boolean show) {
        dialogShow = show;
    }

    public boolean isDialogShow() {
        return dialogShow;
    }

    public void setShowQQLoginTips(boolean show) {
        showQQLoginTips = show;
    }

    public boolean isShowQQLoginTips() {
        return showQQLoginTips;
    }

    // ---- screen and device ----

    public int getWidthPixels() {
        return widthPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }

    /** True when the device has a step counter, so the pedometer need not count from the accelerometer. */
    public boolean isSelectStepDetectorType() {
        SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        return sm != null && sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }

    /** True when the photo editor's engine is there to use. */
    public boolean isTuSDKVaild() {
        try {
            Class.forName("org.lasque.tusdk.core.TuSdk");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // ---- the object cache: serialized objects in files of the app's own directory ----

    private File cacheFile(String key) {
        return getFileStreamPath(key);
    }

    public boolean isExistDataCache(String key) {
        return cacheFile(key).exists();
    }

    /** True when the cached object exists and can be read back. */
    public boolean isReadDataCache(String key) {
        return readObject(key) != null;
    }

    public boolean saveObject(Serializable ser, String key) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(cacheFile(key)));
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (oos != null) oos.close();
            } catch (Exception e) {
            }
        }
    }

    public Serializable readObject(String key) {
        if (!isExistDataCache(key)) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(cacheFile(key));
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // A file that can't be read back (a class that changed) is dropped.
            cacheFile(key).delete();
            return null;
        } finally {
            try {
                if (ois != null) ois.close();
                else if (fis != null) fis.close();
            } catch (Exception e) {
            }
        }
    }
}
