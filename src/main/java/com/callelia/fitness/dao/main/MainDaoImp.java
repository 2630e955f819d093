/*
 * Reads and writes resend records of one account through the helper's cached ORMLite DAO.
 */
package com.callelia.fitness.dao.main;

import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.HttpRecordModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * IMainDao 的 ORMLite 实现。SQL 出错只打印，查询时返回空列表。
 */
public class MainDaoImp implements IMainDao {

    /**
     * The helper passed in decides which account's database these calls reach.
     */
    private final UserDBOpenHelper helper;

    private MainDaoImp(UserDBOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns a new instance per call.
     */
    public static IMainDao getInstance(UserDBOpenHelper helper) {
        return new MainDaoImp(helper);
    }

    /**
     * Asks the helper each time, so a helper reopened after close hands out its fresh DAO.
     */
    private Dao<HttpRecordModel, Integer> dao() throws SQLException {
        return helper.getHttpRecordDao();
    }

    @Override
    public void saveHttpRecordModel(HttpRecordModel model) {
        try {
            // createOrUpdate looks at the id: an unknown id inserts a row, a known one overwrites
            // it.
            dao().createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteHttpRecordModel(HttpRecordModel model) {
        try {
            // Deletes by id; a record never saved matches no row.
            dao().delete(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<HttpRecordModel> getHttpRecordModelsBySpecies(int species) {
        try {
            // Sorted by ascending ID; an unknown species gives an empty list.
            return dao().queryBuilder().orderBy("ID", true).where().eq("SPECIES", species).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<HttpRecordModel> getHttpRecordModelsByPlanId(String planId) {
        try {
            // The plan id goes through SelectArg, so it is bound as a parameter.
            return dao().queryBuilder().orderBy("ID", true).where().eq("PLANID", new SelectArg(planId)).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public void deletePaidPlanRecordByPlanId(String planId) {
        try {
            DeleteBuilder<HttpRecordModel, Integer> builder = dao().deleteBuilder();
            // Deletes every record carrying this plan id in one statement, not just the first.
            builder.where().eq("PLANID", new SelectArg(planId));
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
