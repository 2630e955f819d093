/*
 * Stores per-user settings rows, each tied to the user currently held by ApplicationEx. Writes
 * stamp the current user's id onto the row and are skipped silently when there is no current user
 * or it has no id. The per-user read returns a new, unsaved UserSet in that case or when nothing
 * is stored, so it never returns null.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.UserSetDao;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class UserSetRepository {

	/**
	 * Copied into QueryBuilder.LOG_VALUES before each query; it is not assigned here, so it keeps
	 * the default false.
	 */
	private static boolean LOGVALUES;

	private static boolean LOGSQL;
	/**
	 * 插入或修改
	 * @param context
	 * @param userSet
	 */
	public static void insertOrUpdate(Context context,UserSet userSet){
		// Without a current user id the settings are dropped rather than saved with no owner.
		UserVo userVo = ApplicationEx.getmUser(context) ;
		if (null == userVo || userVo.getUserId() == null)
			return;
		userSet.setUserId(userVo.getUserId());
		getUserSetDao(context).insertOrReplace(userSet);
	}
	
	/**
	 * 清除
	 * @param context
	 */
	public static void clearUserSet(Context context){
		getUserSetDao(context).deleteAll();
	}
	
	/**
	 * 所有用户的UserSet
	 * @param context
	 * @return
	 */
	public static List<UserSet> getAllUserSet(Context context){
		return getUserSetDao(context).loadAll();
	}

	/**
	 * 根据Id寻找UserSet
	 * @param context
	 * @return
	 */
	public static UserSet getUserSet(Context context,String u_setId){
		// Looks up by the row's own primary key, not by user id; returns null if absent.
		return getUserSetDao(context).load(u_setId);
	}

	/**
	 * 根据UserId寻找UserSet
	 * @param context
	 * @return
	 */
	public static UserSet getUserSetForUserId(Context context){
		UserVo userVo = ApplicationEx.getmUser(context) ;
		if (null == userVo || userVo.getUserId() == null)
			return new UserSet();
		Query<UserSet> query = getUserSetDao(context).queryBuilder().where(UserSetDao.Properties.UserId.eq(userVo.getUserId())).build();
		QueryBuilder.LOG_SQL = LOGSQL ;
		QueryBuilder.LOG_VALUES = LOGVALUES ;
		// unique() throws if more than one settings row belongs to the same user.
		UserSet userSet = query.unique();
		// An empty UserSet stands in for a missing row; it is not inserted, so its fields hold
		// only the model's defaults.
		if(userSet == null){
			return new UserSet();
		}
		return userSet;
	}
	
	private static UserSetDao getUserSetDao(Context context){
		if(DaoManager.getInstance().getDaoSession() == null){
			DaoManager.init(context);
		}
		return DaoManager.getInstance().getDaoSession().getUserSetDao();
	}
}
