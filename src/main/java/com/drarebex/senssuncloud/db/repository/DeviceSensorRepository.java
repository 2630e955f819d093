/*
 * Saves and looks up device sensor records with greenDAO for the user ApplicationEx reports as
 * signed in. Every method gets its DAO from getDeviceSensorDao, which starts DaoManager when no
 * session exists yet. Inserts stamp the current user id onto the record, and lookups filter on it.
 * Lookups return null or an empty list when there is no user or user id.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.DeviceSensorDao;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DeviceSensorRepository {
    /**
     * These values are copied into greenDAO's global QueryBuilder logging switches before each
     * query runs.
     */
    private static boolean LOGSQL = false;
    private static boolean LOGVALUES = false;

    public DeviceSensorRepository() {
    }

    /**
     * With no user or user id, the record is not saved; otherwise insertOrReplace overwrites a row
     * with the same key.
     */
    public static void insertOrUpdate(Context context, DeviceSensor mDeviceSensor) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            mDeviceSensor.setUserId(user.getUserId());
            getDeviceSensorDao(context).insertOrReplace(mDeviceSensor);
        } else {
            return;
        }
    }

    /**
     * Removes all rows for every user.
     */
    public static void clearSensorStatisticss(Context context) {
        getDeviceSensorDao(context).deleteAll();
    }

    public static void deleteSensorStatistics(Context context, DeviceSensor deviceSensor) {
        getDeviceSensorDao(context).delete(deviceSensor);
    }

    /**
     * Looks up by primary key as a long id and returns null when no row has it.
     */
    public static DeviceSensor getDeviceSensorForId(Context context, long id) {
        return getDeviceSensorDao(context).load(id);
    }

    /**
     * Finds the current user's record for deviceId; the chained where calls are combined with AND.
     */
    public static DeviceSensor getDeviceSensorForDeviceId(Context context, String deviceId) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            // limit(1) keeps unique() from failing when more than one row matches. On a database
            // error the catch logs it and returns null, the same as when nothing matches.
            Query<DeviceSensor> devicequery = getDeviceSensorDao(context).queryBuilder().where(DeviceSensorDao.Properties.DeviceId.eq(deviceId)).where(DeviceSensorDao.Properties.UserId.eq(user.getUserId())).limit(1).build();
            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;

            try {
                return devicequery.unique();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Lists only the current user's rows whose IsUsed column is 0, with no sort order given.
     */
    public static List<DeviceSensor> getAllDeviceSensors(Context context) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            Query<DeviceSensor> devicequery = getDeviceSensorDao(context).queryBuilder().where(DeviceSensorDao.Properties.IsUsed.eq(0)).where(DeviceSensorDao.Properties.UserId.eq(user.getUserId())).build();
            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            return devicequery.list();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the first of the current user's rows with the given DeviceType and IsUsed equal to
     * 0. Because of limit(1), other matches are ignored. It returns null when nothing matches or
     * the query throws.
     */
    public static DeviceSensor getDeviceSensorByType(Context context, int type) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            Query<DeviceSensor> devicequery = getDeviceSensorDao(context).queryBuilder().where(DeviceSensorDao.Properties.DeviceType.eq(type)).where(DeviceSensorDao.Properties.UserId.eq(user.getUserId())).where(DeviceSensorDao.Properties.IsUsed.eq(0)).limit(1).build();
            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            DeviceSensor devicelist = null;

            try {
                devicelist = devicequery.unique();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return devicelist;
        } else {
            return null;
        }
    }

    private static DeviceSensorDao getDeviceSensorDao(Context context) {
        if(DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }

        return DaoManager.getInstance().getDaoSession().getDeviceSensorDao();
    }
}
