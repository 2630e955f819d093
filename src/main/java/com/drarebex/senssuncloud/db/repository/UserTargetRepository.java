/*
 * Stores per-user target rows for the user currently held by ApplicationEx. insertOrUpdate writes
 * the current user's id onto the target and does nothing when there is no user or user id. The
 * per-user read falls back to a new, unsaved UserTarget in that case or when nothing matches, so
 * it never returns null.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.UserTargetDao;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class UserTargetRepository {

	/**
	 * Copied into QueryBuilder.LOG_VALUES before each query; with no assignment in this class it
	 * stays false.
	 */
	private static boolean LOGVALUES;

	private static boolean LOGSQL;
	/**
	 * 插入或修改
	 * @param context
	 * @param userTarget
	 */
	public static void insertOrUpdate(Context context,UserTarget userTarget){
		// With no current user id the target is not saved at all, and the caller is not told.
		UserVo userVo = ApplicationEx.getmUser(context) ;
		if (null == userVo || userVo.getUserId() == null)
			return;
		userTarget.setUserId(userVo.getUserId());
		getUserTargetDao(context).insertOrReplace(userTarget);
	}
	
	/**
	 * 清除
	 * @param context
	 */
	public static void clearUserTarget(Context context){
		getUserTargetDao(context).deleteAll();
	}
	
	/**
	 * 所有用户的UserTarget
	 * @param context
	 * @return
	 */
	public static List<UserTarget> getAllUserTarget(Context context){
		return getUserTargetDao(context).loadAll();
	}

	/**
	 * 根据UserId寻找UserTarget
	 * @param context
	 * @return
	 */
	public static UserTarget getUserTargetForUserId(Context context){
		UserVo userVo = ApplicationEx.getmUser(context) ;
		if (null == userVo || userVo.getUserId() == null)
			return new UserTarget();
		Query<UserTarget> query = getUserTargetDao(context).queryBuilder().where(UserTargetDao.Properties.UserId.eq(userVo.getUserId())).build();
		QueryBuilder.LOG_SQL = LOGSQL ;
		QueryBuilder.LOG_VALUES = LOGVALUES ;
		// unique() throws if the same user has more than one target row.
		UserTarget userTarget = query.unique();
		// Returning a fresh object spares callers a null check; it is not persisted, so its values
		// are the model's defaults.
		if(userTarget == null){
			return new UserTarget();
		}
		return userTarget;
	}
	
	private static UserTargetDao getUserTargetDao(Context context){
		if(DaoManager.getInstance().getDaoSession() == null){
			DaoManager.init(context);
		}
		return DaoManager.getInstance().getDaoSession().getUserTargetDao();
	}
}
