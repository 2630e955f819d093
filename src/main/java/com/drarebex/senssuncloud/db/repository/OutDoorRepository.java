/*
 * Persists outdoor activity records with greenDAO and reads them back. Writes replace by primary
 * key and deletes act on the whole table or one id. The list readers first resolve the logged-in
 * user through ApplicationEx, return an empty list when there is no user or user id, and otherwise
 * filter by that id. The DAO comes from a shared DaoManager session created on first use.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.OutDoorDao;
import com.drarebex.dbgreendao.model.OutDoor;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class OutDoorRepository {

    /**
     * Copied into greenDAO's global QueryBuilder logging flags after each list query; both false,
     * so logging ends up off for later queries everywhere.
     */
    private static boolean LOGVALUES = false;
    private static boolean LOGSQL = false;


    public static void insertOrUpdate(Context context,OutDoor outDoor){
        getOutDoorDao(context).insertOrReplace(outDoor);
    }

    /**
     * deleteAll empties the entire OutDoor table, rows of every user included.
     */
    public static void clearUserVos(Context context) {
        getOutDoorDao(context).deleteAll();
    }
    /**
     * Looks the id up first, so an id with no row is a silent no-op; when it exists, deleteByKey
     * removes it.
     */
    public static void deleteOutDoorById(Context context,long outdoorId){
        OutDoor unique = getOutDoorDao(context).queryBuilder().where(OutDoorDao.Properties.Id.eq(outdoorId)).build().unique();
        if(unique != null){
            getOutDoorDao(context).deleteByKey(outdoorId);
        }
    }

    public static List<OutDoor> getAllOutDoor(Context context, String userName){
        List<OutDoor> outDoorList = new ArrayList<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return outDoorList;
        }
        // Returns every record stored under the current user's id.
        Query<OutDoor> build = getOutDoorDao(context).queryBuilder().where(OutDoorDao.Properties.UserId.eq(user.getUserId())).build();

        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return build.list();
    }

    /**
     * 获取日期在startTime至endTime之间的OutDoor记录
     * @param context
     * @param startTime
     * @param endTime
     * @return
     */
    public static  List<OutDoor> getOutDoorForSignDateBetween(Context context, Long startTime,Long endTime){
        List<OutDoor> outDoorList = new ArrayList<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return outDoorList;
        }
        // greenDAO's between is inclusive, so records whose StartTime equals startTime or endTime
        // are included.
        Query<OutDoor> build = getOutDoorDao(context).queryBuilder().where(OutDoorDao.Properties.UserId.eq(user.getUserId()))
                .where(OutDoorDao.Properties.StartTime.between(startTime,endTime))
                .build();

        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return build.list();
    }

    /**
     * 获得运动时间截止的最新的几次活动记录
     * @param context
     * @param number
     * @return
     */
    public static  List<OutDoor> getOutDoorLast(Context context,int number){
        List<OutDoor> outDoorList = new ArrayList<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return outDoorList;
        }
        // Returns up to number records, latest EndTime first, for the current user.
        Query<OutDoor> build = getOutDoorDao(context).queryBuilder().where(OutDoorDao.Properties.UserId.eq(user.getUserId()))
                .orderDesc(OutDoorDao.Properties.EndTime).limit(number) .build();

        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return build.list();
    }
    /**
     * Creates the DaoManager session from this context on first use, then returns the OutDoor DAO
     * from that session.
     */
    private static OutDoorDao getOutDoorDao(Context context){
        if(DaoManager.getInstance().getDaoSession() == null){
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getOutDoorDao();
    }
}
