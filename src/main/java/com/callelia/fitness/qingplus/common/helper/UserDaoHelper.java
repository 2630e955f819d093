/*
 * Gets a per-user UserDBOpenHelper through UserDBOpenHelper.getHelper and hands that one helper to
 * the main, slim, my and find DAO factories. It also reads and writes key/value rows in the config
 * table. close gives the helper back through OpenHelperManager, after which every method here
 * works with a null helper.
 */
package com.callelia.fitness.qingplus.common.helper;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.dao.find.FindDaoImpl;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.dao.main.MainDaoImp;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.dao.my.MyDaoImpl;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.dao.slim.SlimDaoImpl;
import com.callelia.fitness.db.ConfigModel;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UserDao帮助类
 */
public class UserDaoHelper {

    private Context mContext;

    private UserDBOpenHelper userHelper;

    private UserDaoHelper(Context context, String userId, boolean release) {

        mContext = context;

        if (release) {
            if (userHelper != null) {
                OpenHelperManager.releaseHelper();
            }
            userHelper = null;
            UserDBOpenHelper.setHelper(userHelper);
        }

        userHelper = UserDBOpenHelper.getHelper(mContext, userId);
    }

    public static UserDaoHelper getInstance(Context context, String userId) {
        return new UserDaoHelper(context, userId, false);
    }

    /**
     * Same as getInstance, but first passes null to UserDBOpenHelper.setHelper and only then asks
     * for the helper.
     */
    public static UserDaoHelper getReleaseInstance(Context context, String userId) {
        return new UserDaoHelper(context, userId, true);
    }

    /**
     * The null check and reset make a second close do nothing, so releaseHelper runs at most once
     * per instance.
     */
    public void close() {
        if (userHelper != null) {
            OpenHelperManager.releaseHelper();
            userHelper = null;
        }
    }

    public UserDBOpenHelper getUserHelper() {
        return userHelper;
    }

    public IMainDao getMainDao() {
        return MainDaoImp.getInstance(userHelper);
    }

    public ISlimDao getSlimDao() {
        return SlimDaoImpl.getInstance(userHelper);
    }

    public IMyDao getMyDao() {
        return MyDaoImpl.getInstance(userHelper);
    }

    public IFindDao getFindDao() {
        return FindDaoImpl.getInstance(userHelper);
    }

    /**
     * Works as an upsert on the CONFIGKEY column: if rows with that key exist, only the first gets
     * the new value; otherwise a new row is created. For example, key "theme" with no row inserts
     * ("theme", value), and a second call updates that row. An SQLException is printed and
     * swallowed, so the caller cannot tell that the write failed. Needs an open helper, because it
     * calls userHelper.getConfigDao() directly.
     */
    public void setAppConfig(String configKey, String configValue) {

        try {
            Map<String, Object> queryParams = new HashMap<String, Object>();
            queryParams.put("CONFIGKEY", configKey);
            Dao<ConfigModel, Integer> configModelDao = userHelper.getConfigDao();
            List<ConfigModel> list = configModelDao.queryForFieldValues(queryParams);
            if (list != null && list.size() > 0) {
                ConfigModel configModel = list.get(0);
                configModel.setConfigValue(configValue);
                configModelDao.update(configModel);
            } else {
                ConfigModel configModel = new ConfigModel();
                configModel.setConfigKey(configKey);
                configModel.setConfigValue(configValue);
                configModelDao.create(configModel);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the value of the first row whose CONFIGKEY matches. Null means no row, a stored
     * null, or a swallowed SQLException, and the caller cannot tell these apart.
     */
    public String getAppConfig(String configKey) {

        try {
            Map<String, Object> queryParams = new HashMap<String, Object>();
            queryParams.put("CONFIGKEY", configKey);
            Dao<ConfigModel, Integer> configModelDao = userHelper.getConfigDao();
            List<ConfigModel> list = configModelDao.queryForFieldValues(queryParams);
            if (list != null && list.size() > 0) {
                ConfigModel configModel = list.get(0);
                return configModel.getConfigValue();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

}
