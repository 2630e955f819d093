/*
 * Reads and writes weight plans in the shared greenDAO session. Every read is limited to plans
 * whose UserId equals ApplicationEx's current user and returns null when there is no current user.
 * Saving and deleting neither check nor set the user id, so the caller must put the right UserId
 * on the plan. Where several plans can match, the queries that sort pick the one with the latest
 * CreateTime.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.WeightPlanDao;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.model.WeightPlan;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

public class WeightPlanRepository {

    public static void insertOrUpdate(Context context, WeightPlan WeightPlan) {
        // Overwrites any row with the same primary key; the plan's UserId is stored exactly as
        // given.
        getDao(context).insertOrReplace(WeightPlan);
    }

    public static void deletePlan(Context context,WeightPlan WeightPlan){
        getDao(context).delete(WeightPlan);
    }

    private static WeightPlanDao getDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getWeightPlanDao();
    }

    public static WeightPlan lastWeightPlan(Context context){

        UserVo userVo = ApplicationEx.getmUser(context);

        if (null == userVo) {
            return null;
        }

        WeightPlanDao dao =  getDao(context);

        // Descending CreateTime with limit(1) yields the newest plan of this user, so unique()
        // returns null for none and cannot fail on several matches.
        return dao.queryBuilder()
                .where(WeightPlanDao.Properties.UserId.eq(userVo.getUserId()))
                .orderDesc(WeightPlanDao.Properties.CreateTime)
                .limit(1)
                .build()
                .unique();
    }

    public static List<WeightPlan> getAllPlan(Context context){
        UserVo userVo = ApplicationEx.getmUser(context);

        if (null == userVo) {
            return null;
        }

        WeightPlanDao dao =  getDao(context);

        // Returns null, not an empty list, when there is no current user.
        return dao.queryBuilder()
                .where(WeightPlanDao.Properties.UserId.eq(userVo.getUserId()))
                .orderDesc(WeightPlanDao.Properties.CreateTime)
                .build().list();
    }

    public static WeightPlan getPlanByPlanId(Context context,String plandId){
        UserVo userVo = ApplicationEx.getmUser(context);

        if (null == userVo) {
            return null;
        }

        WeightPlanDao dao =  getDao(context);

        // The two conditions in one where() are joined with AND; with no limit, unique() throws if
        // this user has the same plan id more than once.
        return dao.queryBuilder()
                .where(WeightPlanDao.Properties.UserId.eq(userVo.getUserId()),WeightPlanDao.Properties.PlanId.eq(plandId))
                .orderDesc(WeightPlanDao.Properties.CreateTime)
                .build().unique();
    }

    /**
     * Finds the newest plan whose period covers time, with one extra day after EndTime: StartTime
     * < time and EndTime > time − 86,400,000 ms. For EndTime 1,000,000,000 and time 1,050,000,000,
     * time − 86,400,000 = 963,600,000, which is below EndTime, so the plan still matches. Any
     * exception is printed and turns into null.
     */
    public static WeightPlan getWeightPlanBetween(Context context,long time){
        try {
            UserVo userVo = ApplicationEx.getmUser(context);

            if (null == userVo) {
                return null;
            }

            WeightPlanDao dao =  getDao(context);
            return dao.queryBuilder()
                    .where(WeightPlanDao.Properties.UserId.eq(userVo.getUserId()))
                    .where(WeightPlanDao.Properties.StartTime.lt(time))
                    .where(WeightPlanDao.Properties.EndTime.gt(time-24 * 60 * 60 * 1000))
                    .orderDesc(WeightPlanDao.Properties.CreateTime)
                    .limit(1)
                    .build()
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static WeightPlan lastWeightPlanByPlanId(Context context,String planId){

        UserVo userVo = ApplicationEx.getmUser(context);

        if (null == userVo) {
            return null;
        }

        WeightPlanDao dao =  getDao(context);

        // Unlike lastWeightPlan there is no orderDesc, so when several rows share this plan id,
        // which one limit(1) returns follows the database's own order.
        return dao.queryBuilder()
                .where(WeightPlanDao.Properties.UserId.eq(userVo.getUserId()))
                .where(WeightPlanDao.Properties.PlanId.eq(planId))
                .limit(1)
                .build()
                .unique();
    }
}
