/*
 * Static helpers that store reminder alarm rows through the greenDAO session held by DaoManager,
 * creating that session from the given context on first use. Rows are looked up by device id
 * together with either a serial or a clock id. insertOrUpdate reuses the alarm id of an existing
 * row with the same device and serial, so insertOrReplace overwrites that row. Each query copies
 * the class's two logging flags into QueryBuilder's static switches.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.ReminderAlarmsDao;
import com.drarebex.dbgreendao.model.ReminderAlarms;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ReminderAlarmsRepository {

	/**
	 * Copied into QueryBuilder.LOG_VALUES by each query; being private and not assigned in this
	 * class, it stays at Java's default of false.
	 */
	private static boolean LOGVALUES;

	private static boolean LOGSQL;
	/**
	 * 插入或更新
	 * @param context
	 * @param reminderAlarms
	 */
	public static void insertOrUpdate(Context context,ReminderAlarms reminderAlarms){
		// The device id and serial pair acts as the natural key; unique() throws if more than one
		// stored row shares that pair.
		ReminderAlarms find_update = getReminderAlarmsForSerial(context,reminderAlarms.getDeviceId(),reminderAlarms.getSerial());
		if (find_update == null) {
			getReminderAlarmsDao(context).insertOrReplace(reminderAlarms);
		}else {
			// Copying the stored alarm id onto the incoming object makes insertOrReplace overwrite
			// the matched row rather than write under whatever id the object already carries.
			reminderAlarms.setAlarmId(find_update.getAlarmId());
			getReminderAlarmsDao(context).insertOrReplace(reminderAlarms);
		}

	}

	/**
	 * 清除
	 * @param context
	 */
	public static void clearUserVos(Context context){
		getReminderAlarmsDao(context).deleteAll();
	}

	public static void deleteReminderAlarms(Context context,ReminderAlarms reminderAlarms){
		getReminderAlarmsDao(context).delete(reminderAlarms);
	}

	/**
	 * Loads every alarm for the device and deletes them one at a time; an empty list leaves the
	 * table unchanged.
	 */
	public static void deleteReminderForDevice(Context context,String deviceId){
		List<ReminderAlarms> reminderAlarms = getReminderAlarmsForId(context,deviceId);
		for (ReminderAlarms alarms : reminderAlarms) {
			getReminderAlarmsDao(context).delete(alarms);
		}

	}

	public static ReminderAlarms getReminderAlarmsForSerial(Context context,String deviceid,String serial){
		Query<ReminderAlarms> query = getReminderAlarmsDao(context).queryBuilder().where(ReminderAlarmsDao.Properties.DeviceId.eq(deviceid)).where(ReminderAlarmsDao.Properties.Serial.eq(serial)).build();
		// These switches are static on QueryBuilder, so setting them here also applies to queries
		// built anywhere else in the process.
		QueryBuilder.LOG_SQL = LOGSQL ;
		QueryBuilder.LOG_VALUES = LOGVALUES ;
		return query.unique();
	}

	/**
	 * 根据ID寻找
	 * @param context
	 * @param deviceid 设备MAC
	 * @return
	 */
	public static List<ReminderAlarms> getReminderAlarmsForId(Context context,String deviceid){
		Query<ReminderAlarms> query = getReminderAlarmsDao(context).queryBuilder().where(ReminderAlarmsDao.Properties.DeviceId.eq(deviceid)).build();
		QueryBuilder.LOG_SQL = LOGSQL ;
		QueryBuilder.LOG_VALUES = LOGVALUES ;
		return query.list();
	}

	/**
	 * 根据ID寻找
	 * @param context
	 * @param mac 设备MAC
	 * @param alarmId 提醒闹钟ID
	 * @return
	 */
	public static ReminderAlarms getReminderAlarmsForId(Context context,String mac,String alarmId){
		// Despite the parameter name alarmId, the value is matched against the ClockId column,
		// together with the device id; the result is null when nothing matches.
		Query<ReminderAlarms> query = getReminderAlarmsDao(context).queryBuilder().where(ReminderAlarmsDao.Properties.DeviceId.eq(mac)).where(ReminderAlarmsDao.Properties.ClockId.eq(alarmId)).build();
		QueryBuilder.LOG_SQL = LOGSQL ;
		QueryBuilder.LOG_VALUES = LOGVALUES ;
		return query.unique();
	}

	/**
	 * 所有用户的ReminderAlarms
	 * @param context
	 * @return
	 */
	public static List<ReminderAlarms> getAllReminderAlarms(Context context){
		return getReminderAlarmsDao(context).loadAll();
	}

	/**
	 * Creates the shared session lazily if it is still null, so any public method may be the first
	 * database call.
	 */
	private static ReminderAlarmsDao getReminderAlarmsDao(Context context){
		if(DaoManager.getInstance().getDaoSession() == null){
			DaoManager.init(context);
		}
		return DaoManager.getInstance().getDaoSession().getReminderAlarmsDao();
	}
}
