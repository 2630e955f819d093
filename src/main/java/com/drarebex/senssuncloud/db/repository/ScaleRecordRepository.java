/*
 * Stores and reads scale measurement records in a greenDAO database, spreading them over tables by
 * scale type: types 21 to 25 each have their own table and DAO, and every other type shares
 * SCALE_RECORD and is told apart by its ScaleType column. Each query method resolves its query
 * builder, table name and property objects through getQueryBuilder, getTableName and getProperty,
 * and turns a measurement key into a sensor column through getCloumn. The same scale type must
 * therefore go to all of these helpers in one call. Most reads are limited to the user returned by
 * ApplicationEx.getmUser, and they return an empty list or null when there is no user. The DAO
 * session is created on first use through DaoManager, while ChangeRecordList and
 * ChangeRecordUNIQUE work on a raw Database to move rows between tables.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.drarebex.dbgreendao.dao.ScaleRecordDao;
import com.drarebex.dbgreendao.dao.ScaleRecordHeartDao;
import com.drarebex.dbgreendao.dao.ScaleRecordHrvDao;
import com.drarebex.dbgreendao.dao.ScaleRecordSleepsDao;
import com.drarebex.dbgreendao.dao.ScaleRecordStepsDao;
import com.drarebex.dbgreendao.dao.ScaleRecordWifiDao;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.ScaleRecordHeart;
import com.drarebex.dbgreendao.model.ScaleRecordHrv;
import com.drarebex.dbgreendao.model.ScaleRecordSleeps;
import com.drarebex.dbgreendao.model.ScaleRecordSteps;
import com.drarebex.dbgreendao.model.ScaleRecordWifi;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * All members are static and the class keeps no state apart from the two logging flags, so every
 * call fetches its DAO or database again from the DaoManager singleton.
 */
public class ScaleRecordRepository {
    /**
     * Both flags are copied into greenDAO's static QueryBuilder.LOG_SQL and LOG_VALUES by the
     * query methods. Those library flags are global, so the values here switch SQL logging for
     * every QueryBuilder in the process, not just for this class. Nothing in this class assigns
     * either flag after it is initialised.
     */
    private static boolean LOGSQL = false;
    private static boolean LOGVALUES = false;

    /**
     * Saves a record for the current user, replacing any row with the same primary key in the
     * table that belongs to its scale type.
     */
    public static void insertOrUpdate(Context context, ScaleRecord record) {
            UserVo user = ApplicationEx.getmUser(context);
            // Without a logged-in user with an id, nothing is saved and the caller gets no signal.
            if (user==null || user.getUserId()==null) return;
            // The id is written into the caller's own record object before the record is wrapped
            // below, so the caller also sees the user id afterwards.
            record.setUserId(user.getUserId());
        // The mapping from scale type to table must match the mappings in deleteScaleRecord,
        // getQueryBuilder, getProperty and getTableName. A type that gets its own table needs a
        // case in every one of these methods.
        switch (record.getScaleType()){
            case 21:
                ScaleRecordSteps scaleRecordSteps = new ScaleRecordSteps(record);
                // greenDAO's insertOrReplace issues INSERT OR REPLACE, so saving a record whose
                // key already exists overwrites that row instead of adding a second one.
                getScaleRecordStepsDao(context).insertOrReplace(scaleRecordSteps);
                break;
            case 22:
                ScaleRecordSleeps scaleRecordSleeps = new ScaleRecordSleeps(record);
                getScaleRecordSleepsDao(context).insertOrReplace(scaleRecordSleeps);
                break;
            case 23:
                ScaleRecordHeart scaleRecordHeart = new ScaleRecordHeart(record);
                getScaleRecordHeartDao(context).insertOrReplace(scaleRecordHeart);
                break;
            case 24:
                ScaleRecordWifi scaleRecordWifi = new ScaleRecordWifi(record);
                getScaleRecordWifiDao(context).insertOrReplace(scaleRecordWifi);
                break;
            case 25:
                ScaleRecordHrv scaleRecordHrv = new ScaleRecordHrv(record);
                getScaleRecordHrvDao(context).insertOrReplace(scaleRecordHrv);
                break;
            default:
                // All scale types other than 21 to 25 go into the shared SCALE_RECORD table
                // unchanged. Queries on that table therefore always filter by ScaleType as well.
                getScaleRecordDao(context).insertOrReplace(record);
                break;

        }

    }
    //////////////////////////////////////////////////////////////////////////////////////////////
              /*
        查询最新的记录
         */
    public static ScaleRecord getLastScaleRecord(Context context,String type,int scaleType) {
        // Returns the newest row of the current user for which the column that type maps to is not
        // null. Any exception is caught and turned into null, the same result as no match. This
        // includes a missing user, which fails when getUserId is called on it.
        try {
            Property scaleRecord = getCloumn(type,scaleType);
            // An unknown key or scale type gives null before any database work is done.
            if(scaleRecord==null) return null;
            QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
            Property property = getProperty("UserId",scaleType);
            Property property1 = getProperty("Timestamp",scaleType);
            // The order of the builder calls does not matter: greenDAO writes ORDER BY before
            // LIMIT when it builds the SQL, so limit(1) keeps the newest row.
            Query lastScaleRecord = queryBuilder.where(property.eq(ApplicationEx.getmUser(context).getUserId()))
                    .where(scaleRecord.isNotNull())
                    .limit(1)
                    .orderDesc(property1)
                    .build();
            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            // unique() returns null when no row matches. The cast is needed because the builder is
            // used as a raw type.
            return (ScaleRecord) lastScaleRecord.unique();
        }catch (Exception e){
            return null;
        }

    }
    /**
     * Reads the column names of tableName by running a one-row SELECT *. When the query fails, for
     * example because the table does not exist, the error is logged with the table name as the tag
     * and an empty list is returned.
     */
    private static List<String> getColumns(Database db, String tableName) {
        List<String> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (null != cursor) {
                ret = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            LOG.v(tableName, e.getMessage());
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure path, so the temporary
            // query never leaves an open cursor behind.
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * For each DAO class, copies the rows of targetTable that have the given scale type into that
     * DAO's table, and then deletes those rows from targetTable.
     */
    public static void ChangeRecordList(Database db, String targetTable,int scaleype ,Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            List<String> columnNames = new ArrayList<>();
            // Only DAO columns that already exist in the destination table are kept. For example,
            // if the DAO lists _id, USER_ID and NEW_COL but the table has only _id and USER_ID,
            // the statement becomes INSERT INTO T (_id,USER_ID) SELECT _id,USER_ID FROM the source
            // table, and NEW_COL is left out.
            for (int i = 0; i < daoConfig.properties.length; i++) {
                String columnName = daoConfig.properties[i].columnName;
                if (getColumns(db, tableName).contains(columnName)) {
                    columnNames.add(columnName);
                }
            }
            // The same column names are selected from targetTable, so each kept column must exist
            // in the source table as well, or execSQL throws. The alias t in the filter lets the
            // ScaleType column be named without ambiguity.
            String sql = "INSERT INTO " + tableName + " (" + TextUtils.join(",", columnNames) + ") SELECT " + TextUtils.join(",", columnNames) + " FROM " +
                    String.format(Locale.CHINA,"%s t WHERE t.%s='%s' ",targetTable, ScaleRecordDao.Properties.ScaleType.columnName,scaleype)
                    + ";";
            db.execSQL(sql);
            // The delete runs only after the insert has returned, because a failing execSQL throws
            // first, so rows are not dropped when the copy fails. Because the delete sits inside
            // the loop, rows of this scale type are gone from targetTable before the next DAO
            // class is handled.
            sql=String.format(Locale.CHINA,"DELETE FROM %s WHERE %s='%s'",targetTable, ScaleRecordDao.Properties.ScaleType.columnName,scaleype);
            db.execSQL(sql);
        }
    }
    /**
     * Like ChangeRecordList, but the copied rows come from a subquery over SCALE_RECORD that keeps
     * a single row for each combination of timestamp, user and scale type.
     */
    public static void ChangeRecordUNIQUE(Database db, String targetTable,int scaleype ,Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            List<String> columnNames = new ArrayList<>();
            for (int i = 0; i < daoConfig.properties.length; i++) {
                String columnName = daoConfig.properties[i].columnName;

                if (getColumns(db, tableName).contains(columnName)) {
                    columnNames.add(columnName);
                }
            }
            // The inner query keeps SCALE_RECORD rows whose SENSOR_VALUE_01 equals the maximum
            // SENSOR_VALUE_01 for the same _id. The outer GROUP BY then reduces the result to one
            // row per timestamp, user_id and scale_Type, and the WHERE keeps only the given scale
            // type. targetTable is not read here; it appears only in the delete below.
            String sql = "INSERT INTO " + tableName + " (" + TextUtils.join(",", columnNames) + ") SELECT " + TextUtils.join(",", columnNames) + " FROM " +
                    String.format(Locale.CHINA,"%s t WHERE t.%s='%s' ","(select * from (select * from SCALE_RECORD  as a where SENSOR_VALUE_01=(select max(b.SENSOR_VALUE_01) from SCALE_RECORD as b where a._id = b._id))group by timestamp,user_id,scale_Type)", ScaleRecordDao.Properties.ScaleType.columnName,scaleype)
                    + ";";
            db.execSQL(sql);
            // Deletes every row of that scale type from targetTable, including rows that the
            // grouping did not copy. For example, two type-21 rows with the same timestamp and
            // user become one copied row, but both rows are deleted.
            sql=String.format(Locale.CHINA,"DELETE FROM %s WHERE %s='%s'",targetTable, ScaleRecordDao.Properties.ScaleType.columnName,scaleype);
            db.execSQL(sql);
        }
    }


    ///////////////////////////////////////////// 底层数据操作  ////////////////////////////
    public static List<ScaleRecord>  getAllScaleRecord(Context context) {
        // Collects every record of the current user for each scale type in ScaleRecord.ScaleTypes,
        // appended in the order of that array. With no user, the result is an empty list.
        List<ScaleRecord> all = new ArrayList<>();
        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return all;
        int[] types=ScaleRecord.ScaleTypes;
        for (int i = 0; i < types.length; i++) {
            // Each type gets a fresh builder for its own table. The ScaleType condition is needed
            // because the types that share SCALE_RECORD would otherwise each return the rows of
            // all the others again.
            QueryBuilder builder = getQueryBuilder(context, types[i]);
            String id = "UserId";
            Property uid = getProperty(id,types[i]);
            Property scaleType = getProperty("ScaleType",types[i]);
            Query allRecord = builder.where(uid.eq(user.getUserId()))
                    .where(scaleType.eq(types[i]))
                    .build();
            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            all.addAll(allRecord.list());
        }
        return all;
    }
    /**
     * Deletes a record from the table of its scale type. For types 21 to 25, the record object
     * must be an instance of the matching entity class, such as one loaded through that type's
     * DAO, because it is cast to that class.
     */
    public static void deleteScaleRecord(Context context, ScaleRecord record) {
        switch (record.getScaleType()){
            case 21:
                // A plain ScaleRecord that only carries scale type 21 cannot be cast here, and the
                // delete fails before reaching the DAO.
                getScaleRecordStepsDao(context).delete((ScaleRecordSteps) record);
                break;
            case 22:
                getScaleRecordSleepsDao(context).delete((ScaleRecordSleeps) record);
                break;
            case 23:
                getScaleRecordHeartDao(context).delete((ScaleRecordHeart) record);
                break;
            case 24:
                getScaleRecordWifiDao(context).delete((ScaleRecordWifi) record);
                break;
            case 25:
                getScaleRecordHrvDao(context).delete((ScaleRecordHrv) record);
                break;
            default:
                // greenDAO deletes by the entity's primary key, so the record must already carry
                // its row id.
                getScaleRecordDao(context).delete(record);
                break;

        }
        // This runs only for types stored in SCALE_RECORD, where the same row is deleted a
        // second time.
        if (record.getScaleType() < 21 || record.getScaleType() > 25) getScaleRecordDao(context).delete(record);
    }
    /**
     * Deletes every row with the given batch id from the table of scaleType. There is no user or
     * scale-type filter, so for the shared SCALE_RECORD table, rows of other scale types with the
     * same batch id are deleted too.
     */
    public static void deleteScaleRecordWithBatchId(Context context,String batchId,int scaleType){
        String TableScaleRecord = getTableName(scaleType);

        // The batch id is bound as a statement argument rather than formatted into the SQL text,
        // so its content is never parsed as SQL.
        String sql = String.format(Locale.CHINA, "delete FROM %s where %s=?", TableScaleRecord, ScaleRecordDao.Properties.BatchId.columnName);
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        // This path executes SQL on the database directly and bypasses the DAO getters, so it has
        // to create the session itself.
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        DaoManager.getInstance().getDaoSession().getDatabase().execSQL(sql, new Object[]{batchId});
    }

    /**
     * For every scale type, changes IsSend from isSend_sed.Value() to isSend_nsed.Value(): the
     * first argument is the state that is matched and the second is the state that is written.
     * Rows of all users are updated.
     */
    public static void setIsSend(Context context, ScaleRecord.IsSendType isSend_sed , ScaleRecord.IsSendType isSend_nsed) {
        int[] types=ScaleRecord.ScaleTypes;
        for (int i = 0; i < types.length; i++) {
            String TableScaleRecord = getTableName(types[i]);
            // The column names come from ScaleRecordDao even when the table belongs to types 21 to
            // 25, so those tables must use the same names for IsSend and ScaleType. Types that
            // share SCALE_RECORD each run their own UPDATE, limited by ScaleType.
            String sql = String.format(Locale.CHINA, "update %s set %s ='%s' where %s='%s' and %s ='%s'",
                    TableScaleRecord,
                    ScaleRecordDao.Properties.IsSend.columnName,
                    isSend_nsed.Value(),
                    ScaleRecordDao.Properties.IsSend.columnName,
                    isSend_sed.Value(),
                    ScaleRecordDao.Properties.ScaleType.columnName,
                    types[i]);
            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            if (DaoManager.getInstance().getDaoSession() == null) {
                DaoManager.init(context);
            }
            // Each statement runs on its own, with no surrounding transaction in this method. If a
            // later type fails, the updates for earlier types stay in place.
            DaoManager.getInstance().getDaoSession().getDatabase().execSQL(sql);
        }
    }
    public static ScaleRecord getScaleRecordForId(Context context, long Id) {
        // Looks only in SCALE_RECORD. An id that belongs to one of the tables for types 21 to 25
        // is not found here, and greenDAO's load returns null when there is no row.
        return getScaleRecordDao(context).load(Id);
    }
    public static List<ScaleRecord> getScaleRecordLast(Context context, String type,int scaleType, int limit) {
        // Returns up to limit of the current user's newest rows for this scale type that have a
        // value in the column for type.
        Property scaleRecord = getCloumn(type,scaleType);
        // An unknown key or a missing user gives an empty list.
        if(scaleRecord==null || ApplicationEx.getmUser(context)==null) return new ArrayList<>();
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property scaleType1 = getProperty("ScaleType",scaleType);
        Property property1 = getProperty("Timestamp",scaleType);
        Property isSend = getProperty("IsSend",scaleType);
        Property property = getProperty("UserId",scaleType);

        // Rows with IsSend equal to -1 are left out, as they are in getScaleRecordForSignDateTime
        // and getScaleRecordByTime.
        Query scale = queryBuilder.where(scaleType1.eq(scaleType))
                .where(isSend.notEq(-1))
                .where(scaleRecord.isNotNull())
                .where(property.eq(ApplicationEx.getmUser(context).getUserId()))
                .orderDesc(property1)
                .limit(limit)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return scale.list();
    }

    public static List<ScaleRecord> getScaleRecordForSignDateBetween(Context context, Long fromDate, Long toDate, String type ,int scaleType,boolean isDesc) {
        // Returns the current user's rows with fromDate <= Timestamp <= toDate and a positive
        // value in the column for type, one row per timestamp, sorted by timestamp. For example,
        // fromDate 1000, toDate 2000 and isDesc false give one row for each distinct timestamp
        // from 1000 to 2000, in ascending order.
        Property scaleRecord = getCloumn(type,scaleType);

        UserVo user = ApplicationEx.getmUser(context);
        if (scaleRecord==null||user == null || user.getUserId() == null) return new ArrayList<>();
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        String TableScaleRecord = getTableName(scaleType);
        // The raw condition refers to greenDAO's default table alias T. GROUP BY Timestamp keeps
        // one id per timestamp, and this query does not decide which row SQLite keeps when several
        // share a timestamp. The ORDER BY is written at the end of the condition text instead of
        // being set on the builder. The user id is quoted while the bounds are written as plain
        // numbers.
        String wherePlus = String.format(Locale.CHINA,
                "T.%s IN (SELECT T.%s FROM %s T where  T.%s=%s AND T.%s>=%s AND T.%s<=%s AND T.%s ='%s' AND T.%s notnull AND  T.%s>0  GROUP BY T.%s  ) ORDER BY T.%s %s ",
                ScaleRecordDao.Properties.Id.columnName,
                ScaleRecordDao.Properties.Id.columnName,
                TableScaleRecord,
                ScaleRecordDao.Properties.ScaleType.columnName,
                scaleType,
                ScaleRecordDao.Properties.Timestamp.columnName,
                fromDate,
                ScaleRecordDao.Properties.Timestamp.columnName,
                toDate,
                ScaleRecordDao.Properties.UserId.columnName,
                user.getUserId(),
                scaleRecord.columnName,
                scaleRecord.columnName,
                ScaleRecordDao.Properties.Timestamp.columnName,
                ScaleRecordDao.Properties.Timestamp.columnName,
                (isDesc?"DESC":"ASC"));
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        // StringCondition adds the text unchanged to the WHERE clause that greenDAO builds, so the
        // text must stay valid SQL after the WHERE keyword.
        Query query = queryBuilder.where(new WhereCondition.StringCondition(wherePlus)).build();
        return query.list();
    }
    public static ScaleRecord getScaleRecordForSignDateTime(Context context, Long time,int scaleType) {

        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return null;
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property timestamp1 = getProperty("Timestamp",scaleType);
        Property scaleType1 = getProperty("ScaleType",scaleType);
        Property isSend = getProperty("IsSend",scaleType);
        Property uid = getProperty("UserId",scaleType);
        Query query = queryBuilder.where(timestamp1.eq(time))
                .where(scaleType1.eq(scaleType))
                .where(isSend.notEq(-1))
                .where(uid.eq(user.getUserId()))
                .limit(1)
                .orderAsc(timestamp1)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        // With limit(1), unique() sees at most one row, so several rows at the same timestamp
        // still give a single result instead of an error.
        return (ScaleRecord) query.unique();
    }

    public static ScaleRecord getScaleRecordForBatchId(Context context, String batchId,int scaleType) {
        // Returns the first row with this batch id in the table of scaleType, for any user and, in
        // the shared table, any scale type, or null when there is none.
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property batchId1 = getProperty("BatchId",scaleType);
        Query query = queryBuilder.where(batchId1.eq(batchId))
                .limit(1)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return (ScaleRecord) query.unique();
    }
    public static List<ScaleRecord> getAllScaleRecordTypeValue(Context context, String type,int scaleType) {
        // Returns all rows of this scale type, from every user, with the column for type not null,
        // largest value first. type must map to a column for scaleType, because the result of
        // getCloumn is used here without a check.
        Property scaleRecord = getCloumn(type,scaleType);
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property scaleType1 = getProperty("ScaleType",scaleType);
        return queryBuilder.where(scaleRecord.isNotNull())
                .where(scaleType1.eq(scaleType))
                .orderDesc(scaleRecord)
                .build()
                .list();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static List<ScaleRecord> getScaleRecordForCloumnTypeValue(Context context, String type, int scaleType,String typeValue) {
        // Returns the current user's rows of this scale type whose column for type equals
        // typeValue and is positive, one row per timestamp.
        Property scaleRecord = getCloumn(type,scaleType);

        UserVo user = ApplicationEx.getmUser(context);
        if (scaleRecord==null||user == null || user.getUserId() == null) return new ArrayList<>();
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        String TableScaleRecord = getTableName(scaleType);
        // typeValue is formatted into the SQL without quotes, so it is compared as a plain SQL
        // literal: "70" matches a stored 70. The table name is quoted here, and SQLite accepts a
        // quoted string in that position as an identifier. The GROUP BY outside the subquery is
        // what reduces the result to one row per timestamp.
        String wherePlus = String.format(Locale.CHINA,
                "T.%s IN (SELECT T.%s FROM '%s' T where T.%s notnull AND  T.%s>0 AND T.%s=%s  AND T.%s=%s AND T.%s='%s' ORDER BY T.%s ) GROUP BY T.%s",
                ScaleRecordDao.Properties.Id.columnName,
                ScaleRecordDao.Properties.Id.columnName,
                TableScaleRecord,
                scaleRecord.columnName,
                scaleRecord.columnName,
                ScaleRecordDao.Properties.ScaleType.columnName,
                scaleType,
                scaleRecord.columnName,
                typeValue,
                ScaleRecordDao.Properties.UserId.columnName,
                user.getUserId(),
                ScaleRecordDao.Properties.Timestamp.columnName,
                ScaleRecordDao.Properties.Timestamp.columnName);
        Query query = queryBuilder.where(new WhereCondition.StringCondition(wherePlus)).build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return query.list();
    }
    /*
   查询最新的记录
    */
    public static ScaleRecord getLatestScaleRecordForCloumnRecordType(Context context,String type,int scaleType) {

        // Returns the current user's newest row of this scale type, whatever its column values, or
        // null when there is no user or no row.
        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return null;
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property uid = getProperty("UserId",scaleType);
        Property scaleType1 = getProperty("ScaleType",scaleType);
        Property timestamp1 = getProperty("Timestamp",scaleType);
        Query query = queryBuilder.where(uid.eq(user.getUserId()))
                .where(scaleType1.eq(scaleType))
                .orderDesc(timestamp1)
                .limit(1)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        List list = query.list();
        // ObjectUtils.isEmpty covers both a null list and an empty list, so a scale type without
        // rows gives null instead of an exception.
        if(ObjectUtils.isEmpty(list)|| list.size()!=1) return null;
        return (ScaleRecord)list.get(0);
    }
    /*
   查询最旧的记录
    */
    public static ScaleRecord getFirstScaleRecordForCloumnRecordType(Context context,String type,int scaleType) {

        // Mirror of the method above with ascending order, so it returns the oldest row of this
        // scale type or null.
        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return null;
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property uid = getProperty("UserId",scaleType);
        Property scaleType1 = getProperty("ScaleType",scaleType);
        Property timestamp1 = getProperty("Timestamp",scaleType);
        Query query = queryBuilder.where(uid.eq(user.getUserId()))
                   .where(scaleType1.eq(scaleType))
                   .orderAsc(timestamp1)
                   .limit(1)
                   .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        List list = query.list();
        if(ObjectUtils.isEmpty(list)|| list.size()!=1) return null;
        return (ScaleRecord)list.get(0);

    }
    public static List<ScaleRecord> getScaleRecordForCloumnRecordType(Context context, String type, int scaleType, boolean asc) {
        // Returns the current user's rows of this scale type that have a positive value in the
        // column for type, one row per timestamp. An unknown key or a missing user gives an empty
        // list.
        Property scaleRecord = getCloumn(type,scaleType);
        UserVo user = ApplicationEx.getmUser(context);
        if (scaleRecord==null||user == null || user.getUserId() == null) return new ArrayList<>();
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        String TableScaleRecord = getTableName(scaleType);
        // The same condition as in getScaleRecordForCloumnTypeValue, without the equality test on
        // typeValue.
        String wherePlus = String.format(Locale.CHINA,
                "T.%s IN (SELECT T.%s FROM '%s' T where T.%s notnull AND T.%s>0 AND T.%s=%s AND T.%s='%s' ORDER BY T.%s ) GROUP BY T.%s",
                ScaleRecordDao.Properties.Id.columnName,
                ScaleRecordDao.Properties.Id.columnName,
                TableScaleRecord,
                scaleRecord.columnName,
                scaleRecord.columnName,
                ScaleRecordDao.Properties.ScaleType.columnName,
                scaleType,
                ScaleRecordDao.Properties.UserId.columnName,
                user.getUserId(),
                ScaleRecordDao.Properties.Timestamp.columnName,
                ScaleRecordDao.Properties.Timestamp.columnName);
        Query query = queryBuilder.where(new WhereCondition.StringCondition(wherePlus)).build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return query.list();

    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static List<ScaleRecord> getScaleRecordByIsSendForScaleType(Context context, int isSend,int scaleType) {
        // Long.MAX_VALUE as the upper bound lets the timestamp filter pass every row, so this
        // overload returns all rows with the given IsSend state.
        return getScaleRecordByIsSendForScaleType(context,isSend,scaleType,Long.MAX_VALUE);
    }
    public static List<ScaleRecord> getScaleRecordByIsSendForScaleType(Context context, int isSend,int scaleType,long time) {

        // Returns the current user's rows of this scale type with IsSend equal to isSend and
        // Timestamp <= time, in the order the database returns them.
        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return new ArrayList<>() ;
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property uid = getProperty("UserId",scaleType);
        Property isSend1 = getProperty("IsSend",scaleType);
        Property scaleType1 = getProperty("ScaleType",scaleType);
        Property timestamp1 = getProperty("Timestamp",scaleType);
        Query scales = queryBuilder.where(uid.eq(user.getUserId()))
                .where(isSend1.eq(isSend))
                .where(scaleType1.eq(scaleType))
                .where(timestamp1.le(time))
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        // Any failure while running the query is logged, and the caller gets an empty list instead
        // of an exception.
        try {
            return scales.list();
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

    public static List<ScaleRecord> getScaleRecordByTime(Context context, String type, int scaleType, long fromdate , long todate) {
        // Returns the current user's rows of this scale type with fromdate <= Timestamp <= todate,
        // a value in the column for type and IsSend other than -1, newest first. With fromdate
        // equal to todate, only rows at that exact timestamp are returned.
        Property scaleRecord = getCloumn(type,scaleType);
        if(scaleRecord==null || ApplicationEx.getmUser(context)==null) return new ArrayList<>();
        QueryBuilder queryBuilder = getQueryBuilder(context,scaleType);
        Property scaleType1 = getProperty("ScaleType",scaleType);
        Property property1 = getProperty("Timestamp",scaleType);
        Property isSend = getProperty("IsSend",scaleType);
        Property property = getProperty("UserId",scaleType);

        Query scale = queryBuilder.where(scaleType1.eq(scaleType))
                .where(isSend.notEq(-1))
                .where(scaleRecord.isNotNull())
                .where(property1.le(todate))
                .where(property1.ge(fromdate))
                .where(property.eq(ApplicationEx.getmUser(context).getUserId()))
                .orderDesc(property1)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return scale.list();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static List<ScaleRecord> getScaleRecordByIsSend(Context context, int isSend, int limit) {
        // Collects the current user's rows with the given IsSend state, for every type in
        // ScaleRecord.ScaleTypes, in the order of that array.
        List<ScaleRecord> all = new ArrayList<>();
        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return all;

        int[] types=ScaleRecord.ScaleTypes;
        for (int i = 0; i < types.length; i++) {
            QueryBuilder builder = getQueryBuilder(context, types[i]);
            String id = "UserId";
            Property uid = getProperty(id,types[i]);
            Property isSend1 = getProperty("IsSend",types[i]);
            Property scaleType = getProperty("ScaleType",types[i]);
            Query allRecord ;
            // A limit of -1 means no cap, so every matching row of each type is returned.
            if (limit==-1){
                allRecord = builder.where(uid.eq(user.getUserId()))
                        .where(isSend1.eq(isSend))
                        .where(scaleType.eq(types[i]))
                        .build();
            }else {
                // For any limit other than -1, each type's query is capped at five rows, so the
                // combined list holds at most five times the number of types.
                allRecord = builder.where(uid.eq(user.getUserId()))
                        .where(isSend1.eq(isSend))
                        .where(scaleType.eq(types[i]))
                        .limit(5)
                        .build();
            }

            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;
            all.addAll(allRecord.list());
        }
        return all;

    }



    /**
     * Each DAO getter creates the DaoManager session on first use, so callers never need to
     * initialise it first. The session returned afterwards is shared by every method in this
     * class.
     */
    private static ScaleRecordDao getScaleRecordDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getScaleRecordDao();
    }
    private static ScaleRecordStepsDao getScaleRecordStepsDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getScaleRecordStepsDao();
    }
    private static ScaleRecordSleepsDao getScaleRecordSleepsDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getScaleRecordSleepsDao();
    }
    private static ScaleRecordHeartDao getScaleRecordHeartDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getScaleRecordHeartDao();
    }
    private static ScaleRecordWifiDao getScaleRecordWifiDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getScaleRecordWifiDao();
    }
    private static ScaleRecordHrvDao getScaleRecordHrvDao(Context context) {
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getScaleRecordHrvDao();
    }
    /**
     * Returns a new builder from the DAO of the type's table, so conditions added by one query
     * never carry over into another. Types other than 21 to 25 all query SCALE_RECORD.
     */
    private static QueryBuilder getQueryBuilder(Context context, int type){
        switch (type){
            case 21:
                return getScaleRecordStepsDao(context).queryBuilder();
            case 22:
                return getScaleRecordSleepsDao(context).queryBuilder();
            case 23:
                return getScaleRecordHeartDao(context).queryBuilder();
            case 24:
                return getScaleRecordWifiDao(context).queryBuilder();
            case 25:
                return getScaleRecordHrvDao(context).queryBuilder();
            default:
                return getScaleRecordDao(context).queryBuilder();

        }
    }
    // Looks up the named property of the DAO that stores the given scale type
    private static Property getProperty(String propertyName,int type){

        // propertyName must be the exact name of a public field of the DAO's Properties class, e.g. "UserId"
        // or "Timestamp". A wrong name prints the stack trace and returns null, and callers then
        // fail when they build a condition on it.
        try {
            // The switch uses the same type-to-DAO mapping as getQueryBuilder, so each property
            // belongs to the table that the caller's builder queries.
            switch (type){
                case 21:
                    ScaleRecordStepsDao.Properties property = new ScaleRecordStepsDao.Properties();
                    Field field = property.getClass().getField(propertyName);
                    return (Property)field.get(property);
                case 22:
                    ScaleRecordSleepsDao.Properties property1 = new ScaleRecordSleepsDao.Properties();
                    Field field1 = property1.getClass().getField(propertyName);
                    return (Property)field1.get(property1);
                case 23:
                    ScaleRecordHeartDao.Properties property2 = new ScaleRecordHeartDao.Properties();
                    Field field2 = property2.getClass().getField(propertyName);
                    return (Property)field2.get(property2);
                case 24:
                    ScaleRecordWifiDao.Properties property3 = new ScaleRecordWifiDao.Properties();
                    Field field3 = property3.getClass().getField(propertyName);
                    return (Property)field3.get(property3);
                case 25:
                    ScaleRecordHrvDao.Properties property4 = new ScaleRecordHrvDao.Properties();
                    Field field4 = property4.getClass().getField(propertyName);
                    return (Property)field4.get(property4);
                default:
                    Property id = ScaleRecordDao.Properties.Id;
                    ScaleRecordDao.Properties property5 = new ScaleRecordDao.Properties();
                    Field field5 = property5.getClass().getField(propertyName);
                    return (Property)field5.get(property5);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
    // Maps a data key of a scale type to the sensor column that holds it
    private static  Property getCloumn(String data, int type) {
        // Codes only mean something together with the scale type: "02" gives SensorValue_01 for
        // type 1 but nothing for type 2. Type 24 reuses the codes of type 1 and returns the
        // matching ScaleRecordWifiDao properties. An unknown code or type returns null, which most callers turn
        // into an empty result.
        Property scaleRecord = null;
        switch (type){
            case 1:
                switch(data){
                    case "02":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_01;
                        break;
                    case "06":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_02;
                        break;
                    case "03":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_03;
                        break;
                    case "04":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_04;
                        break;
                    case "11":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_05;
                        break;
                    case "12":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_06;
                        break;
                    case "13":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_07;
                        break;
                    case "21":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_08;
                        break;
                }
                break;
            case 2:
                switch(data){
                    case "07":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_01;
                        break;
                    case "09":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_02;
                        break;
                    case "22":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_03;
                        break;
                    case "15":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_04;
                        break;
                    case "23":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_05;
                        break;
                    case "19":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_06;
                        break;
                    case "20":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_07;
                        break;
                    case "17":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_08;
                        break;
                    case "24":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_09;
                        break;
                    case "25":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_10;
                        break;
                    case "33":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_11;
                        break;
                    case "34":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_12;
                        break;
                    case "35":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_13;
                        break;
                    case "36":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_14;
                        break;
                    case "37":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_15;
                        break;
                    case "38":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_16;
                        break;
                    case "30":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_17;
                        break;
                    case "31":
                        scaleRecord = ScaleRecordDao.Properties.SensorValue_18;
                        break;
                }
                break;
            // Types 21, 22 and 23 use three-digit codes, so a two-digit code from types 1 or 2
            // gives null here. For example, ("231", 22) gives
            // ScaleRecordSleepsDao.Properties.SensorValue_02.
            case 21:
                switch(data){
                    case "001":
                        scaleRecord = ScaleRecordStepsDao.Properties.SensorValue_01;
                        break;
                    case "071":
                        scaleRecord = ScaleRecordStepsDao.Properties.SensorValue_02;
                        break;
                    case "091":
                        scaleRecord = ScaleRecordStepsDao.Properties.SensorValue_03;
                        break;
                    case "221":
                        scaleRecord = ScaleRecordStepsDao.Properties.SensorValue_04;
                        break;
                    case "151":
                        scaleRecord = ScaleRecordStepsDao.Properties.SensorValue_05;
                        break;

                }
                break;
            case 22:
                switch(data){
                    case "002":
                        scaleRecord = ScaleRecordSleepsDao.Properties.SensorValue_01;
                        break;
                    case "231":
                        scaleRecord = ScaleRecordSleepsDao.Properties.SensorValue_02;
                        break;
                    case "232":
                        scaleRecord = ScaleRecordSleepsDao.Properties.SensorValue_03;
                        break;

                }
                break;
            case 23:
                switch(data){
                    case "003":
                        scaleRecord = ScaleRecordHeartDao.Properties.SensorValue_01;
                        break;
                    case "171":
                        scaleRecord = ScaleRecordHeartDao.Properties.SensorValue_02;
                        break;
                    case "004":
                        scaleRecord = ScaleRecordHeartDao.Properties.SensorValue_03;
                        break;
                    case "301":
                        scaleRecord = ScaleRecordHeartDao.Properties.SensorValue_04;
                        break;
                    case "311":
                        scaleRecord = ScaleRecordHeartDao.Properties.SensorValue_05;
                        break;

                }
                break;
            case 24:
                switch(data){
                    case "02":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_01;
                        break;
                    case "06":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_02;
                        break;
                    case "03":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_03;
                        break;
                    case "04":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_04;
                        break;
                    case "11":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_05;
                        break;
                    case "12":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_06;
                        break;
                    case "13":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_07;
                        break;
                    case "21":
                        scaleRecord = ScaleRecordWifiDao.Properties.SensorValue_08;
                        break;
                }
                break;
            // Type 25 recognises only "44", which maps to the first sensor column of its table.
            case 25:
                switch(data){
                    case "44":
                        scaleRecord = ScaleRecordHrvDao.Properties.SensorValue_01;
                        break;
                }
                break;
        }
        return scaleRecord;
    }

    /////////////////////////////////////////////////////////////////////////////////

    public static HashMap<Integer,Boolean> checkHaveScaleRecord(Context context){
        // Reports, for each type in ScaleRecord.ScaleTypes, whether the current user has at least
        // one row of that type.
        HashMap<Integer,Boolean> map = new HashMap<>();
        int[] types=ScaleRecord.ScaleTypes;
        for (int i = 0; i<types.length;i++){
            // Every type is set to false before any checks, so the map always holds all types,
            // even when there is no user and the method returns early.
            map.put(types[i],false);
        }

        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return map;

        for (int i = 0; i < types.length; i++) {
            QueryBuilder builder = getQueryBuilder(context, types[i]);
            String id = "UserId";
            Property uid = getProperty(id,types[i]);
            Property scaleType = getProperty("ScaleType",types[i]);
            // limit(1) is enough because the check only needs to know whether a row exists. The
            // position of limit in the builder chain does not change the SQL.
            Query allRecord = builder.limit(1)
                    .where(uid.eq(user.getUserId()))
                    .where(scaleType.eq(types[i]))
                    .build();
            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;

            List list = allRecord.list();
            // A single row switches the type to true. A type listed twice in ScaleTypes would
            // simply be set again with the same result.
            if (list.size()>0){
                map.put(types[i],true);
            }
        }

        return map;
    }

    public static List<ScaleRecord> getScaleRecordFirstAndLastDate(Context context,int scaleType) {
        // Returns the current user's newest and then oldest row of this scale type. With one row,
        // the list holds that row twice; with no rows, it is empty.
        List<ScaleRecord> scaleRecords = new ArrayList<>();
        UserVo user = ApplicationEx.getmUser(context);
        if (user == null || user.getUserId() == null) return scaleRecords;

            QueryBuilder builder = getQueryBuilder(context, scaleType);
            Property uid = getProperty("UserId",scaleType);
            Property scaleTypeParams = getProperty("ScaleType",scaleType);

            Property timestamp = getProperty("Timestamp",scaleType);
            Query lastRecord = builder
                    .where(uid.eq(user.getUserId()))
                    .where(scaleTypeParams.eq(scaleType))
                    .orderDesc(timestamp)
                    .limit(1)
                    .build();

            // A fresh builder is taken for the oldest row because the first builder already
            // carries its descending order and limit. The property objects can be reused because
            // they only describe columns.
            Query firsetRecord = getQueryBuilder(context, scaleType)
                    .where(uid.eq(user.getUserId()))
                    .where(scaleTypeParams.eq(scaleType))
                    .orderAsc(timestamp)
                    .limit(1)
                    .build();

            QueryBuilder.LOG_SQL = LOGSQL;
            QueryBuilder.LOG_VALUES = LOGVALUES;

            scaleRecords.addAll(lastRecord.list());
            // The newest record is added before the oldest, so callers rely on index 0 being the
            // latest and index 1 the earliest when both exist.
            scaleRecords.addAll(firsetRecord.list());


        return scaleRecords;
    }

    /**
     * Maps a scale type to the name of its table for the raw SQL in this class, using the same
     * mapping as getQueryBuilder. For example, 23 gives "SCALE_RECORD_HEART" and 7 gives
     * "SCALE_RECORD".
     */
    private static String getTableName(int scaleType){
        String tableName = "";
        switch (scaleType){
            case 21:
                tableName = "SCALE_RECORD_STEPS";
                break;
            case 22:
                tableName = "SCALE_RECORD_SLEEPS";
                break;
            case 23:
                tableName = "SCALE_RECORD_HEART";
                break;
            case 24:
                tableName = "SCALE_RECORD_WIFI";
                break;
            case 25:
                tableName = "SCALE_RECORD_HRV";
                break;
            default:
                // Every type outside 21 to 25, including unknown ones, falls back to the shared
                // table. This is why raw SQL on SCALE_RECORD always adds a ScaleType filter,
                // except for the batch-id delete.
                tableName = "SCALE_RECORD";
                break;

        }
        return tableName;
    }
}
