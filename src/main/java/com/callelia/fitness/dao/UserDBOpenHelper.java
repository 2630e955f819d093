/*
 * Opens one SQLite database per account through ORMLite and keeps a single shared helper for it.
 * getHelper turns a user id into a file name, reuses the shared helper while that name matches,
 * and otherwise closes it and opens a new one. Opening or upgrading creates whichever tables in
 * TABLES are missing. DAOs are cached lazily per helper and dropped on close.
 */
package com.callelia.fitness.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.ConfigModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.util.StringUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 每个账号一个数据库（"&lt;userId&gt;.db"，未登录时 "user.db"）：用户资料、配置、搜索记录、待重发请求、
 * 消息、计步、称重和设备绑定。DAO 用的 helper 只有一个，保存在下面的静态字段里。
 */
public class UserDBOpenHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this makes SQLite call onUpgrade, which only adds tables that are missing.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DEFAULT_DATABASE_NAME = "user.db";
    public static final String SQLITE_DATABASE_FILENAME_EXT = ".db";

    /**
     * Each entity listed here gets its table on create and upgrade; a new entity must be added
     * here for its table to exist.
     */
    private static final Class<?>[] TABLES = {UserModel.class, ConfigModel.class, AppSearchRecordModel.class,
            HttpRecordModel.class, MessageCenterModel.class, SportRecordModel.class, BlueToothWeightingModel.class,
            UserWeightHistoryModel.class, DeviceBindingModel.class, DeviceLogModel.class};

    /**
     * Shared by every caller; assigned only inside the synchronized static methods.
     */
    private static UserDBOpenHelper helper;

    /**
     * Compared with the requested name in getHelper to decide whether the shared helper can be
     * reused.
     */
    private final String dbName;

    /**
     * Cached DAOs, null until the matching getter first runs and reset to null by close.
     */
    private Dao<UserModel, Integer> userDao;
    private Dao<ConfigModel, Integer> configDao;
    private Dao<AppSearchRecordModel, Integer> searchRecordDao;
    private Dao<HttpRecordModel, Integer> httpRecordDao;
    private Dao<MessageCenterModel, Integer> messageCenterDao;
    private Dao<SportRecordModel, Integer> sportRecordDao;
    private Dao<BlueToothWeightingModel, Integer> weightingDao;
    private Dao<DeviceBindingModel, Integer> deviceBindingDao;
    private Dao<DeviceLogModel, Integer> deviceLogDao;

    public UserDBOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        this.dbName = dbName;
    }

    /**
     * An empty id falls back to the shared default file; for example "1001" gives "1001.db".
     */
    public static String getDatabaseName(String userId) {
        return StringUtils.isEmpty(userId) ? DEFAULT_DATABASE_NAME : userId + SQLITE_DATABASE_FILENAME_EXT;
    }

    /**
     * 返回 userId 的数据库的 helper。已有的 helper 属于别的账号时换成新的。
     */
    public static synchronized UserDBOpenHelper getHelper(Context context, String userId) {
        String name = getDatabaseName(userId);
        if (helper == null || !name.equals(helper.dbName)) {
            if (helper != null) {
                // The old helper is closed first so its connection and cached DAOs are released
                // before the replacement opens.
                helper.close();
            }
            // The application context keeps the shared helper from holding on to the caller's
            // activity.
            helper = new UserDBOpenHelper(context.getApplicationContext(), name);
            // Opening the writable database now runs onCreate or onUpgrade inside this call, so
            // table errors surface here rather than at the first query.
            helper.getWritableDatabase();
        }
        return helper;
    }

    /**
     * Installs the given helper as the shared one without checks; the next getHelper for a
     * different name closes and replaces it.
     */
    public static synchronized void setHelper(UserDBOpenHelper helper) {
        UserDBOpenHelper.helper = helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Tables that already exist are skipped, so running this loop again only adds the
            // missing ones; onUpgrade depends on that.
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            LogUtils.e(UserDBOpenHelper.class.getName(), "Can't create database", e);
            // Rethrown unchecked so opening fails instead of carrying on with tables missing.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Existing tables keep their columns and rows; a changed column in an existing entity is
        // not applied by this path.
        onCreate(database, connectionSource);
    }

    /**
     * Each getter fetches its DAO from ORMLite on first use and keeps it until close; the getters
     * below follow the same pattern.
     */
    public Dao<UserModel, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserModel.class);
        }
        return userDao;
    }

    public Dao<ConfigModel, Integer> getConfigDao() throws SQLException {
        if (configDao == null) {
            configDao = getDao(ConfigModel.class);
        }
        return configDao;
    }

    public Dao<AppSearchRecordModel, Integer> getSearchRecordDao() throws SQLException {
        if (searchRecordDao == null) {
            searchRecordDao = getDao(AppSearchRecordModel.class);
        }
        return searchRecordDao;
    }

    public Dao<HttpRecordModel, Integer> getHttpRecordDao() throws SQLException {
        if (httpRecordDao == null) {
            httpRecordDao = getDao(HttpRecordModel.class);
        }
        return httpRecordDao;
    }

    public Dao<MessageCenterModel, Integer> getMessageCenterDao() throws SQLException {
        if (messageCenterDao == null) {
            messageCenterDao = getDao(MessageCenterModel.class);
        }
        return messageCenterDao;
    }

    public Dao<SportRecordModel, Integer> getSportRecordDao() throws SQLException {
        if (sportRecordDao == null) {
            sportRecordDao = getDao(SportRecordModel.class);
        }
        return sportRecordDao;
    }

    public Dao<BlueToothWeightingModel, Integer> getWeightingDao() throws SQLException {
        if (weightingDao == null) {
            weightingDao = getDao(BlueToothWeightingModel.class);
        }
        return weightingDao;
    }

    public Dao<DeviceBindingModel, Integer> getDeviceBindingDao() throws SQLException {
        if (deviceBindingDao == null) {
            deviceBindingDao = getDao(DeviceBindingModel.class);
        }
        return deviceBindingDao;
    }

    public Dao<DeviceLogModel, Integer> getDeviceLogDao() throws SQLException {
        if (deviceLogDao == null) {
            deviceLogDao = getDao(DeviceLogModel.class);
        }
        return deviceLogDao;
    }

    /**
     * 缓存的 DAO 一并清掉，重新打开后再取。
     */
    @Override
    public void close() {
        // The connection is closed first; clearing the caches then makes the getters fetch fresh
        // DAOs if this helper is opened again.
        super.close();
        userDao = null;
        configDao = null;
        searchRecordDao = null;
        httpRecordDao = null;
        messageCenterDao = null;
        sportRecordDao = null;
        weightingDao = null;
        deviceBindingDao = null;
        deviceLogDao = null;
    }
}
