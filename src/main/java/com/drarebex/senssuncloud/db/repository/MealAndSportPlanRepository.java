/*
 * Stores and queries meal and sport plan rows in greenDAO for the logged-in user. Most methods
 * first look up the user through ApplicationEx. When there is no user or user id they return an
 * empty, null or false result; otherwise they limit the query to that user id. Writes go through
 * insertOrUpdate, which stamps the user id and inserts only after checkDataExistAndDelete has
 * removed a lone earlier row with the same classify name, item name and date. Nutrition and
 * calorie totals come from raw SQL SUM queries and are returned as string maps keyed by the public
 * sum* constants. Other lookups use greenDAO query builders, all on a shared DaoManager session
 * that is created on first use.
 */
package com.drarebex.senssuncloud.db.repository;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.drarebex.dbgreendao.dao.MealAndSportPlanDao;
import com.drarebex.dbgreendao.model.MealAndSportPlan;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class MealAndSportPlanRepository {

    /**
     * Log tag for the messages written by checkPlanFillClass and checkPlanFillType.
     */
    private static final String TAG = "MealAndSportPlanReposit";

    /**
     * Copied into greenDAO's process-wide QueryBuilder.LOG_SQL and LOG_VALUES after queries. Since
     * both are false, each such method turns greenDAO query logging off for every later query in
     * the app.
     */
    private static boolean LOGVALUES = false;
    private static boolean LOGSQL = false;

    /**
     * 将本plan设置为当前用户的plan并保存
     * @param context
     * @param plan
     */
    public static void insertOrUpdate(Context context,MealAndSportPlan plan) {
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return;
        }
        // Stamps the current user's id onto the caller's object before the duplicate check, so the
        // saved row belongs to the logged-in user whatever id the plan carried before.
        plan.setUserId(user.getUserId());
        // The insert goes ahead only when there were no matching rows or the single match was just
        // deleted. With two or more rows sharing user, classify name, item name and date, nothing
        // is written and an error is logged. insertOrReplace replaces by primary key, so a plan
        // whose key matches an existing row overwrites it.
        if(checkDataExistAndDelete(context,plan)){
            getMealAndSportPlanDao(context).insertOrReplace(plan);
        }else{
            LOG.e("PlanRepository","添加数据失败");
        }
    }

    /**
     * 检查是否有同分类,同名,同日期的plan,如果只有一条,则删除
     * @param context
     * @param plan
     * @return 删除成功,或者本来就没有这样的数据
     */
    public static boolean checkDataExistAndDelete(Context context,MealAndSportPlan plan){
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return false;
        }
        // Matches on the logged-in user's id from ApplicationEx, not on plan.getUserId(), together
        // with classify name, item name and date, all ANDed.
        Query<MealAndSportPlan> build = getMealAndSportPlanDao(context).queryBuilder()
                .where(MealAndSportPlanDao.Properties.UserId.eq(user.getUserId())
                        , MealAndSportPlanDao.Properties.ClassifyName.eq(plan.getClassifyName())
                        , MealAndSportPlanDao.Properties.ItemName.eq(plan.getItemName())
                        , MealAndSportPlanDao.Properties.Date.eq(plan.getDate()))
                .build();
        // Example: one matching row is deleted and true is returned; zero matches return true with
        // nothing deleted; two or more matches return false and leave every row in place.
        if(build.list().size()==1){
            deleteMealAndSportPlan(context, build.list().get(0));
            return true;
        }
        return build.list().size() == 0;

    }

    /**
     * 检查是否有同分类,同名,同日期的plan
     * @param context
     * @param classifyName
     * @param date
     * @param itemName
     * @return null代表没有唯一的这样的数据
     */
    public static MealAndSportPlan checkDataExist(Context context, String classifyName,String date, String itemName){
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return null;
        }
        // Same four-way match as checkDataExistAndDelete, built from the separate arguments
        // instead of a plan object.
        Query<MealAndSportPlan> build = getMealAndSportPlanDao(context).queryBuilder()
                .where(MealAndSportPlanDao.Properties.UserId.eq(user.getUserId())
                        , MealAndSportPlanDao.Properties.ItemName.eq(itemName)
                        , MealAndSportPlanDao.Properties.ClassifyName.eq(classifyName)
                        , MealAndSportPlanDao.Properties.Date.eq(date))
                .build();
        // Returns the row only when exactly one matches. Zero and several both give null, so
        // callers cannot tell those two cases apart.
        if(build.list().size()==1){
            return build.list().get(0);
        }
        return null;

    }

    /**
     * 删除该plan
     * @param context
     * @param plan
     */
    public static void deleteMealAndSportPlan(Context context,MealAndSportPlan plan){
        // greenDAO deletes by the entity's primary key; no user id check is made here.
        getMealAndSportPlanDao(context).delete(plan);
    }

    /**
     * Map keys for the sum query methods below; callers read the returned maps with these. They
     * are public and not final, so reassigning one changes the key every later result uses.
     */
    public static String sumKcal = "sumKcal";
    public static String sumCount = "sumCount";
    public static String sumCarbohydrate = "sumCarbohydrate";
    public static String sumProtein = "sumProtein";
    public static String sumFat = "sumFat";

    /**
     * 获取指定日期（年月日）的所有饮食数据（count,kcal,carbohydrate,fat,protein）
     * 返回map中sumKcal,sumCount,sumCarbohydrate,sumProtein,sumFat
     * @param context
     * @param date
     * @return
     */
    public static HashMap<String,String> getSumAllMealItemByDate(Context context,String date){
        // Stays empty when there is no user or when no row matches, so callers must expect missing
        // keys.
        HashMap<String,String> map = new HashMap<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return map;
        }
        // Meal rows are all rows whose item type is not SPORT. The date is bound as a parameter,
        // while the user id and the SPORT value are spliced into the text as quoted literals.
        // Because of GROUP BY, a date with no meal rows yields no result row at all rather than a
        // row of NULL sums.
        String sum = "select " +
                "sum("+MealAndSportPlanDao.Properties.Kcal.columnName+") as sumKcal , sum("+MealAndSportPlanDao.Properties.Count.columnName+") as sumCount , sum("+MealAndSportPlanDao.Properties.Carbohydrate.columnName+") as sumCarbohydrate , sum("+MealAndSportPlanDao.Properties.Fat.columnName+") as sumFat , sum("+MealAndSportPlanDao.Properties.Protein.columnName+") as sumProtein" +
                " from " + getMealAndSportPlanDao(context).getTablename() +
                " where " + MealAndSportPlanDao.Properties.UserId.columnName + "='" + user.getUserId() + "' and " + MealAndSportPlanDao.Properties.ItemType.columnName + "!='"+ MealAndSportPlan.SPORT+"' and " + MealAndSportPlanDao.Properties.Date.columnName + "=?" +
                " group by " + MealAndSportPlanDao.Properties.UserId.columnName + " , " + MealAndSportPlanDao.Properties.Date.columnName;
        // getMealAndSportPlanDao was already called while building the SQL, so the DaoManager
        // session exists before its database is used directly here.
        Cursor cursor = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sum, new String[]{String.valueOf(date)});
        // At most one row comes back, since the filter fixes user and date and the grouping is on
        // those same columns. Cursor indexes follow the SELECT order kcal, count, carbohydrate,
        // fat, protein, so index 3 is fat and 4 is protein. Example: two items of 120 and 80 kcal
        // put the sum 200 under sumKcal as a string.
        while (cursor.moveToNext()){
            map.put(sumKcal,cursor.getString(0));
            map.put(sumCount,cursor.getString(1));
            map.put(sumCarbohydrate,cursor.getString(2));
            map.put(sumFat,cursor.getString(3));
            map.put(sumProtein,cursor.getString(4));
        }
        cursor.close();
        // Resets greenDAO's global logging flags after the fact; the raw query above does not go
        // through QueryBuilder.
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return map;
    }
    /**
     * 获取指定时间段的所有饮食数据（count,kcal,carbohydrate,fat,protein）
     * 返回map中sumKcal,sumCount,sumCarbohydrate,sumProtein,sumFat
     * @param context
     * @param startTime
     * @param endTime
     * @return
     */
    public static HashMap<String,String> getSumAllMealItemByPlan(Context context,long startTime,long endTime){
        HashMap<String,String> map = new HashMap<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return map;
        }
        // TimeStamp bounds are spliced into the SQL and are inclusive on both ends, so no
        // selection args are passed. Example: startTime 1000 and endTime 2000 include rows stamped
        // exactly 1000 or 2000. Grouping by user alone gives one row for the whole range, or no
        // row when nothing falls inside it.
        String sum = "select " +
                "sum("+MealAndSportPlanDao.Properties.Kcal.columnName+") as sumKcal , sum("+MealAndSportPlanDao.Properties.Count.columnName+") as sumCount , sum("+MealAndSportPlanDao.Properties.Carbohydrate.columnName+") as sumCarbohydrate , sum("+MealAndSportPlanDao.Properties.Fat.columnName+") as sumFat , sum("+MealAndSportPlanDao.Properties.Protein.columnName+") as sumProtein" +
                " from " + getMealAndSportPlanDao(context).getTablename() +
                " where " + MealAndSportPlanDao.Properties.UserId.columnName + "='" + user.getUserId() + "' and " + MealAndSportPlanDao.Properties.ItemType.columnName + "!='"+ MealAndSportPlan.SPORT+"' and " + MealAndSportPlanDao.Properties.TimeStamp.columnName + "<='" + endTime + "' and " + MealAndSportPlanDao.Properties.TimeStamp.columnName + ">='" + startTime + "'" +
                " group by " + MealAndSportPlanDao.Properties.UserId.columnName;
        Cursor cursor = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sum, null);
        while (cursor.moveToNext()){
            map.put(sumKcal,cursor.getString(0));
            map.put(sumCount,cursor.getString(1));
            map.put(sumCarbohydrate,cursor.getString(2));
            map.put(sumFat,cursor.getString(3));
            map.put(sumProtein,cursor.getString(4));
        }
        cursor.close();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return map;
    }
    /**
     * 获取指定日期（年月日）的指定种类的饮食数据（count,kcal,carbohydrate,fat,protein）
     * 返回map中sumKcal,sumCount,sumCarbohydrate,sumProtein,sumFat
     * @param context
     * @param date
     * @param itemType
     * @return
     */
    public static HashMap<String,String> getSumAllMealItemByDateAndType(Context context,String date,int itemType){
        HashMap<String,String> map = new HashMap<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return map;
        }
        // Unlike getSumAllMealItemByDate, this sums only rows whose item type equals itemType, so
        // passing SPORT sums sport rows under the same five keys.
        String sum = "select " +
                "sum("+MealAndSportPlanDao.Properties.Kcal.columnName+") as sumKcal , sum("+MealAndSportPlanDao.Properties.Count.columnName+") as sumCount , sum("+MealAndSportPlanDao.Properties.Carbohydrate.columnName+") as sumCarbohydrate , sum("+MealAndSportPlanDao.Properties.Fat.columnName+") as sumFat , sum("+MealAndSportPlanDao.Properties.Protein.columnName+") as sumProtein" +
                " from " + getMealAndSportPlanDao(context).getTablename() +
                " where " + MealAndSportPlanDao.Properties.UserId.columnName + "='" + user.getUserId() + "' and " + MealAndSportPlanDao.Properties.ItemType.columnName + "='"+ itemType+"' and " + MealAndSportPlanDao.Properties.Date.columnName + "=?" +
                " group by " + MealAndSportPlanDao.Properties.UserId.columnName + " , " + MealAndSportPlanDao.Properties.Date.columnName;
        Cursor cursor = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sum, new String[]{String.valueOf(date)});
        while (cursor.moveToNext()){
            map.put(sumKcal,cursor.getString(0));
            map.put(sumCount,cursor.getString(1));
            map.put(sumCarbohydrate,cursor.getString(2));
            map.put(sumFat,cursor.getString(3));
            map.put(sumProtein,cursor.getString(4));
        }
        cursor.close();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return map;
    }

    /**
     * 获取指定日期（年月日）的指定饮食分类的数据（count,kcal,carbohydrate,fat,protein）
     * 返回map中sumKcal,sumCount,sumCarbohydrate,sumProtein,sumFat
     * @param context
     * @param date
     * @param classifyName
     * @return
     */
    public static HashMap<String,String> getSumAllMealItemByDateAndName(Context context,String date,String classifyName){
        HashMap<String,String> map = new HashMap<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return map;
        }
        // There is no item type condition here, so every row in the classify name counts, whatever
        // its type.
        String sum = "select " +
                "sum("+MealAndSportPlanDao.Properties.Kcal.columnName+") as sumKcal , sum("+MealAndSportPlanDao.Properties.Count.columnName+") as sumCount , sum("+MealAndSportPlanDao.Properties.Carbohydrate.columnName+") as sumCarbohydrate , sum("+MealAndSportPlanDao.Properties.Fat.columnName+") as sumFat , sum("+MealAndSportPlanDao.Properties.Protein.columnName+") as sumProtein" +
                " from " + getMealAndSportPlanDao(context).getTablename() +
                " where " + MealAndSportPlanDao.Properties.UserId.columnName + "='" + user.getUserId() + "' and " + MealAndSportPlanDao.Properties.ClassifyName.columnName + "=? and " + MealAndSportPlanDao.Properties.Date.columnName + "=?" +
                " group by " + MealAndSportPlanDao.Properties.UserId.columnName + " , " + MealAndSportPlanDao.Properties.Date.columnName;
        // Selection args must follow placeholder order, classify name first and then date.
        // Swapping them would compare each value against the other column.
        Cursor cursor = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sum, new String[]{String.valueOf(classifyName), String.valueOf(date)});
        while (cursor.moveToNext()){
            map.put(sumKcal,cursor.getString(0));
            map.put(sumCount,cursor.getString(1));
            map.put(sumCarbohydrate,cursor.getString(2));
            map.put(sumFat,cursor.getString(3));
            map.put(sumProtein,cursor.getString(4));
        }
        cursor.close();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return map;
    }

    /**
     * 获取指定日期（年月日）的所有运动数据（count,kcal）
     * 返回map中sumKcal,sumCount
     * @param context
     * @param date
     * @return
     */
    public static HashMap<String,String> getSumAllSportItemByDate(Context context,String date){
        HashMap<String,String> map = new HashMap<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return map;
        }
        // Only SPORT rows are summed, and only kcal and count, so the map holds at most the
        // sumKcal and sumCount keys.
        String sum = "select " +
                "sum("+MealAndSportPlanDao.Properties.Kcal.columnName+") as sumKcal , sum("+MealAndSportPlanDao.Properties.Count.columnName+") as sumCount" +
                " from " + getMealAndSportPlanDao(context).getTablename() +
                " where " + MealAndSportPlanDao.Properties.UserId.columnName + "='" + user.getUserId() + "' and " + MealAndSportPlanDao.Properties.ItemType.columnName + "='"+ MealAndSportPlan.SPORT+"' and " + MealAndSportPlanDao.Properties.Date.columnName + "=?" +
                " group by " + MealAndSportPlanDao.Properties.UserId.columnName + " , " + MealAndSportPlanDao.Properties.Date.columnName;
        Cursor cursor = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sum, new String[]{String.valueOf(date)});
        while (cursor.moveToNext()){
            map.put(sumKcal,cursor.getString(0));
            map.put(sumCount,cursor.getString(1));
        }
        cursor.close();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return map;
    }

    /**
     * 获取指定日期（年月日）的指定分类的数据（count,kcal）
     * 返回map中sumKcal,sumCount
     * @param context
     * @param date
     * @param classifyName
     * @return
     */
    public static HashMap<String,String> getSumAllSportItemByDateAndName(Context context,String date,String classifyName){
        HashMap<String,String> map = new HashMap<>();
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return map;
        }
        // Same filter as getSumAllMealItemByDateAndName, with no item type condition; the two
        // methods differ only in which sums they select and return.
        String sum = "select " +
                "sum("+MealAndSportPlanDao.Properties.Kcal.columnName+") as sumKcal , sum("+MealAndSportPlanDao.Properties.Count.columnName+") as sumCount" +
                " from " + getMealAndSportPlanDao(context).getTablename() +
                " where " + MealAndSportPlanDao.Properties.UserId.columnName + "='" + user.getUserId() + "' and " + MealAndSportPlanDao.Properties.ClassifyName.columnName + "=? and " + MealAndSportPlanDao.Properties.Date.columnName + "=?" +
                " group by " + MealAndSportPlanDao.Properties.UserId.columnName + " , " + MealAndSportPlanDao.Properties.Date.columnName;
        Cursor cursor = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sum, new String[]{String.valueOf(classifyName), String.valueOf(date)});
        while (cursor.moveToNext()){
            map.put(sumKcal,cursor.getString(0));
            map.put(sumCount,cursor.getString(1));
        }
        cursor.close();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return map;
    }


    /**
     * Returns a row whose window contains date, with StartTime inclusive and EndTime exclusive,
     * taken from all rows whatever their user. limit(1) keeps unique() to one row when windows
     * overlap, and with no ordering the database picks which one. Returns null when none match.
     */
    public static MealAndSportPlan getPlanbyDate(Context context,long date) {
        Query<MealAndSportPlan> query = getMealAndSportPlanDao(context).queryBuilder()
                .where(MealAndSportPlanDao.Properties.StartTime.le(date),
                        MealAndSportPlanDao.Properties.EndTime.gt(date))
                .limit(1)
                .build();
        return query.unique();
    }

    public static MealAndSportPlan getNewestItem(Context context){
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return null;
        }
        // Returns the current user's non-sport row with the largest TimeStamp; the separate where
        // calls are ANDed. Returns null when the user has no meal rows.
        Query<MealAndSportPlan> query = getMealAndSportPlanDao(context).queryBuilder()
                .orderDesc(MealAndSportPlanDao.Properties.TimeStamp)
                .where(MealAndSportPlanDao.Properties.UserId.eq(user.getUserId()))
                .where(MealAndSportPlanDao.Properties.ItemType.notEq(MealAndSportPlan.SPORT))
                .limit(1)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return query.unique();
    }
    /**
     * 获取指定时间所在计划中时间最早的饮食项（不包含运动）,返回null则代表没有饮食计划
     * @param context
     * @param date
     * @return
     */
    public static MealAndSportPlan getPlanItemNearbyTime(Context context,long date){
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return null;
        }
        // Both window ends are inclusive here, unlike getPlanbyDate: for a row with StartTime 100
        // and EndTime 200, date 200 matches here but not there. Among matching non-sport rows, the
        // one with the smallest TimeStamp is returned.
        Query<MealAndSportPlan> query = getMealAndSportPlanDao(context).queryBuilder()
                .orderAsc(MealAndSportPlanDao.Properties.TimeStamp)
                .where(MealAndSportPlanDao.Properties.UserId.eq(user.getUserId()))
                .where(MealAndSportPlanDao.Properties.StartTime.le(date))
                .where(MealAndSportPlanDao.Properties.EndTime.ge(date))
                .where(MealAndSportPlanDao.Properties.ItemType.notEq(MealAndSportPlan.SPORT))
                .limit(1)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return query.unique();
    }

    /**
     * 获取指定日期的所有计划项(包括饮食,运动)
     * @param context
     * @param date
     * @return
     */
    public static List<MealAndSportPlan> getAllItemByDay(Context context,String date){
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return new ArrayList<>();
        }
        // Includes meal and sport rows alike, newest TimeStamp first; the list is empty when
        // nothing matches.
        Query<MealAndSportPlan> query = getMealAndSportPlanDao(context).queryBuilder()
                .where(MealAndSportPlanDao.Properties.UserId.eq(user.getUserId()),
                        MealAndSportPlanDao.Properties.Date.eq(date))
                .orderDesc(MealAndSportPlanDao.Properties.TimeStamp)
                .build();
        QueryBuilder.LOG_SQL = LOGSQL;
        QueryBuilder.LOG_VALUES = LOGVALUES;
        return query.list();
    }

    /**
     * 检查每个指定分类是否都有当前生效的plan
     * @param context
     * @param itemClassifyName
     * @return true代表都有
     */
    public static boolean checkPlanFillClass(Context context,String ... itemClassifyName){
        // A classify name counts as filled when it has a row with TimeStamp <= now and EndTime >
        // now. The method returns false at the first name with no such row, and true for an empty
        // argument list. With no current user or user id it returns false at the first name
        // without querying.
        for (String  classifyName :itemClassifyName){
            UserVo user = ApplicationEx.getmUser(context);
            if(user == null||user.getUserId() == null){
                return false;
            }
            // The lower bound tests TimeStamp and the upper bound tests EndTime. The two new
            // Date() calls read the clock separately, so the bounds can differ by a few
            // milliseconds.
            Query<MealAndSportPlan> eq = getMealAndSportPlanDao(context)
                    .queryBuilder()
                    .where(MealAndSportPlanDao.Properties.TimeStamp.le(new Date().getTime()))
                    .where(MealAndSportPlanDao.Properties.ClassifyName.eq(classifyName))
                    .where(MealAndSportPlanDao.Properties.EndTime.gt(new Date().getTime()))
                    .where(MealAndSportPlanDao.Properties.UserId.eq(user.getUserId()))
                    .build();

            if(eq.list()==null||eq.list().isEmpty()){
                LOG.i(TAG, "checkPlanFillClass: false" + classifyName);
                return false;
            }else{
                LOG.i(TAG, "checkPlanFillClass: " + new Gson().toJson(eq.list()));
            }
        }
        return true;
    }
    /**
     * Applies the same active-window test as checkPlanFillClass to a single item type, and
     * likewise returns false without querying when there is no current user.
     */
    public static boolean checkPlanFillType(Context context,int itemType){
        UserVo user = ApplicationEx.getmUser(context);
        if(user == null||user.getUserId() == null){
            return false;
        }
        // A row counts when its TimeStamp is at or before now and its EndTime is strictly after
        // now; both bounds come from separate clock reads.
        Query<MealAndSportPlan> eq = getMealAndSportPlanDao(context)
                .queryBuilder()
                .where(MealAndSportPlanDao.Properties.TimeStamp.le(new Date().getTime()))
                .where(MealAndSportPlanDao.Properties.ItemType.eq(itemType))
                .where(MealAndSportPlanDao.Properties.EndTime.gt(new Date().getTime()))
                .where(MealAndSportPlanDao.Properties.UserId.eq(user.getUserId()))
                .build();



            if(eq.list()==null||eq.list().isEmpty()){
                LOG.i(TAG, "checkPlanFillClass: false" + itemType);
                return false;
            }else{
                LOG.i(TAG, "checkPlanFillClass: " + new Gson().toJson(eq.list()));
                return true;
            }

    }

    /**
     * Initialises the shared DaoManager with this context when no session exists yet, then returns
     * the plan DAO from that session. Every DAO access in this class goes through here.
     */
    private static MealAndSportPlanDao getMealAndSportPlanDao(Context context){
        if(DaoManager.getInstance().getDaoSession() == null){
            DaoManager.init(context);
        }
        return DaoManager.getInstance().getDaoSession().getMealAndSportPlanDao();
    }

}
