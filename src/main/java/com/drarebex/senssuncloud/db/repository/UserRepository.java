/*
 * Persists UserVo records through the shared greenDAO session and keeps ApplicationEx's in-memory
 * current user in step with the user most recently saved.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.UserVoDao;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

public class UserRepository {

	/**
	 * 插入或更新
	 * @param context
	 * @param userVo
	 */
	public static void insertOrUpdate(Context context,UserVo userVo){
		// Only a non-null user replaces the in-memory current user, but the null is still passed
		// on to insertOrReplace.
		if (null != userVo) {
			ApplicationEx.setmUser(userVo);
		}
		getUserVoDao(context).insertOrReplace(userVo);
	}
	
	/**
	 * 清除
	 * @param context
	 */
	public static void clearUserVos(Context context){
		getUserVoDao(context).deleteAll();
	}
	
	/**
	 * 根据ID寻找
	 * @param context
	 * @param userId
	 * @return
	 */
	public static UserVo getUserVoForId(Context context,String userId){
		// Primary-key lookup by user id; returns null when no row has that key.
		return getUserVoDao(context).load(userId);
	}
	
	/**
	 * 所有用户
	 * @param context
	 * @return
	 */
	public static List<UserVo> getAllUserVo(Context context){
		return getUserVoDao(context).loadAll();
	}
	
	private static UserVoDao getUserVoDao(Context context){
		if(DaoManager.getInstance().getDaoSession() == null){
			DaoManager.init(context);
		}
		return DaoManager.getInstance().getDaoSession().getUserVoDao();
	}
}
