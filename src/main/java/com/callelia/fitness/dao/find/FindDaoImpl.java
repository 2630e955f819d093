/*
 * Answers step and weighing queries against one account's database, using raw SQL for daily totals
 * and query builders elsewhere.
 */
package com.callelia.fitness.dao.find;

import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.SportRecordModel;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * IFindDao 的 ORMLite 实现。SQL 出错只打印。
 */
public class FindDaoImpl implements IFindDao {

    private final UserDBOpenHelper helper;

    private FindDaoImpl(UserDBOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static IFindDao getInstance(UserDBOpenHelper helper) {
        return new FindDaoImpl(helper);
    }

    @Override
    public String[] getPedometerNumRecordByDate(String date) {
        try {
            // An aggregate without GROUP BY returns one row even for a day with no records, with
            // each sum null.
            String[] result = helper.getSportRecordDao().queryRaw(
                    "SELECT SUM(STEPS), SUM(CALS), SUM(DISTANCES) FROM SPORTRECORD WHERE SPORTDATE = ?", date)
                    .getFirstResult();
            if (result != null) {
                return result;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached after a null row or an SQLException; the array holds three nulls, the same shape
        // as an empty day.
        return new String[3];
    }

    @Override
    public void deleteSportRecordModelByDate(String date) {
        try {
            DeleteBuilder<SportRecordModel, Integer> builder = helper.getSportRecordDao().deleteBuilder();
            // The date is bound as a parameter rather than pasted into the SQL.
            builder.where().eq("SPORTDATE", new SelectArg(date));
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<BlueToothWeightingModel> findAllWeightingData() {
        try {
            // Sorted oldest first by RECORDDATE; on failure an empty list comes back, so callers
            // never get null.
            return new ArrayList<>(helper.getWeightingDao().queryBuilder().orderBy("RECORDDATE", true).query());
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
