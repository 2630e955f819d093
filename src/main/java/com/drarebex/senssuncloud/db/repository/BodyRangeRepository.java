/*
 * Stores and reads body-measurement records through greenDAO for the user ApplicationEx reports as
 * signed in. Each method gets its DAO from getBodyRangeDao, which starts DaoManager on first use,
 * so callers need no setup step. Writes stamp the current user's id onto the record, and the list
 * queries filter on that id. The list queries return an empty list when there is no user or user
 * id. The curve queries also leave out rows whose chosen measurement is 0, and one of them limits
 * RecordDate to a range.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;

import com.drarebex.dbgreendao.dao.BodyRangeDao;
import com.drarebex.dbgreendao.model.BodyRange;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.drarebex.senssuncloud.ui.activity.bodyrange.BodyRangeCurveActivity;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class BodyRangeRepository {
    /**
     * These values are copied into greenDAO's static QueryBuilder.LOG_SQL and LOG_VALUES before
     * each list call. Those switches are global, so they affect every QueryBuilder in the process.
     */
    private static boolean LOGSQL = false;
    private static boolean LOGVALUES = false;

    public BodyRangeRepository() {
    }

    /**
     * With no signed-in user or no user id, nothing is written and the caller is not told.
     * Otherwise insertOrReplace overwrites any row that has the same key.
     */
    public static void insertOrUpdate(Context context, BodyRange bodyRange) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            bodyRange.setUserId(user.getUserId());
            getBodyRangeDao(context).insertOrReplace(bodyRange);
        } else {
            return;
        }
    }

    /**
     * Deletes every row in the table for all users, not only the current one.
     */
    public static void clearBodyRange(Context context) {
        getBodyRangeDao(context).deleteAll();
    }

    /**
     * Deletes by the entity's key, with no check that the row belongs to the current user.
     */
    public static void deleteBodyRange(Context context, BodyRange bodyrange) {
        getBodyRangeDao(context).delete(bodyrange);
    }

    /**
     * Looks up by primary key, which is a String here, and returns null when no row has that key.
     */
    public static BodyRange getBodyRangeForId(Context context, String id) {
        return getBodyRangeDao(context).load(id);
    }

    /**
     * When isOderd is true, rows are sorted by RecordDate newest first; when false, oldest first.
     * Only the current user's rows are returned.
     */
    public static List<BodyRange> getAllBodyRanges(Context context, boolean isOderd) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            Query<BodyRange> bodyrangequery;
            if(isOderd) {
                bodyrangequery = getBodyRangeDao(context).queryBuilder().where(BodyRangeDao.Properties.UserId.eq(user.getUserId())).orderDesc(BodyRangeDao.Properties.RecordDate).build();
            } else {
                bodyrangequery = getBodyRangeDao(context).queryBuilder().where(BodyRangeDao.Properties.UserId.eq(user.getUserId())).orderAsc(BodyRangeDao.Properties.RecordDate).build();
            }

            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            return bodyrangequery.list();
        } else {
            return new ArrayList<>();
        }
    }

    public static List<BodyRange> getAllBodyRangesByCurveType(Context context, BodyRangeCurveActivity.CurveType curveType, boolean isOderd) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            Property curveproperty = null;
            // Chooses the measurement column for the curve type; rows where that column equals 0
            // are excluded in the where clause below.
            switch(curveType) {
                case WAIST:
                    curveproperty = BodyRangeDao.Properties.Waist;
                    break;
                case HIP:
                    curveproperty = BodyRangeDao.Properties.Hip;
                    break;
                case BUST:
                    curveproperty = BodyRangeDao.Properties.Bust;
                    break;
                case ARM:
                    curveproperty = BodyRangeDao.Properties.Arm;
                    break;
                case THIGH:
                    curveproperty = BodyRangeDao.Properties.Thigh;
                    break;
                case CALF:
                    curveproperty = BodyRangeDao.Properties.Calf;
            }

            Query<BodyRange> bodyrangequery;
            if(isOderd) {
                bodyrangequery = getBodyRangeDao(context).queryBuilder().where(BodyRangeDao.Properties.UserId.eq(user.getUserId()), curveproperty.notEq(Double.valueOf(0.0D))).orderDesc(BodyRangeDao.Properties.RecordDate).build();
            } else {
                bodyrangequery = getBodyRangeDao(context).queryBuilder().where(BodyRangeDao.Properties.UserId.eq(user.getUserId()), curveproperty.notEq(Double.valueOf(0.0D))).orderAsc(BodyRangeDao.Properties.RecordDate).build();
            }

            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            return bodyrangequery.list();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Works like getAllBodyRangesByCurveType with RecordDate also bounded. greenDAO between
     * becomes SQL BETWEEN, so rows at exactly startTime or endTime are included. Both bounds must
     * use the same units as the stored RecordDate.
     */
    public static List<BodyRange> getBetweenTimeBodyRangesByCurveType(Context context, BodyRangeCurveActivity.CurveType curveType, long startTime, long endTime, boolean isOderd) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user != null && user.getUserId() != null) {
            Property curveproperty = null;
            switch(curveType) {
                case WAIST:
                    curveproperty = BodyRangeDao.Properties.Waist;
                    break;
                case HIP:
                    curveproperty = BodyRangeDao.Properties.Hip;
                    break;
                case BUST:
                    curveproperty = BodyRangeDao.Properties.Bust;
                    break;
                case ARM:
                    curveproperty = BodyRangeDao.Properties.Arm;
                    break;
                case THIGH:
                    curveproperty = BodyRangeDao.Properties.Thigh;
                    break;
                case CALF:
                    curveproperty = BodyRangeDao.Properties.Calf;
            }

            Query<BodyRange> bodyrangequery;
            if(isOderd) {
                bodyrangequery = getBodyRangeDao(context).queryBuilder().where(BodyRangeDao.Properties.UserId.eq(user.getUserId()), curveproperty.notEq(Double.valueOf(0.0D)), BodyRangeDao.Properties.RecordDate.between(Long.valueOf(startTime), Long.valueOf(endTime))).orderDesc(BodyRangeDao.Properties.RecordDate).build();
            } else {
                bodyrangequery = getBodyRangeDao(context).queryBuilder().where(BodyRangeDao.Properties.UserId.eq(user.getUserId()), curveproperty.notEq(Double.valueOf(0.0D)), BodyRangeDao.Properties.RecordDate.between(Long.valueOf(startTime), Long.valueOf(endTime))).orderAsc(BodyRangeDao.Properties.RecordDate).build();
            }

            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            return bodyrangequery.list();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Initializes DaoManager with the given context only when no session exists yet; later calls
     * reuse that session.
     */
    private static BodyRangeDao getBodyRangeDao(Context context) {
        if(DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }

        return DaoManager.getInstance().getDaoSession().getBodyRangeDao();
    }
}
