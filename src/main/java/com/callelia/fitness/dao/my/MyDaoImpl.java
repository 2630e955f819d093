/*
 * Keeps search history per entry type and message rows in one account's database. Saving a search
 * first looks for a row with the same type and content and reuses its id, so a repeated search
 * refreshes one row; reading sorts newest first and caps the count.
 */
package com.callelia.fitness.dao.my;

import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * IMyDao 的 ORMLite 实现。SQL 出错只打印，查询时返回空列表。
 */
public class MyDaoImpl implements IMyDao {

    /** 每个入口保留的搜索记录条数 */
    public static final long MAX_SEARCH_RECORDS = 10;

    private final UserDBOpenHelper helper;

    private MyDaoImpl(UserDBOpenHelper helper) {
        this.helper = helper;
    }

    public static IMyDao getInstance(UserDBOpenHelper helper) {
        return new MyDaoImpl(helper);
    }

    @Override
    public List<AppSearchRecordModel> getSearchRecords(int type) {
        try {
            // The cap applies only when reading; older rows stay in the table. With 12 rows of one
            // type, the 10 with the largest DATE come back, newest first.
            return helper.getSearchRecordDao().queryBuilder().orderBy("DATE", false).limit(MAX_SEARCH_RECORDS)
                    .where().eq("TYPE", type).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public void clearSearchRecordsByType(int type) {
        try {
            DeleteBuilder<AppSearchRecordModel, Integer> builder = helper.getSearchRecordDao().deleteBuilder();
            // Other entry types are left untouched.
            builder.where().eq("TYPE", type);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveSearchRecord(AppSearchRecordModel record) {
        // A null record is ignored without touching the database.
        if (record == null) {
            return;
        }
        try {
            Dao<AppSearchRecordModel, Integer> dao = helper.getSearchRecordDao();
            Where<AppSearchRecordModel, Integer> where = dao.queryBuilder().where().eq("TYPE", record.getType());
            // A null content needs IS NULL, since SQL equality with NULL never matches.
            if (record.getContent() == null) {
                where.and().isNull("CONTENT");
            } else {
                where.and().eq("CONTENT", new SelectArg(record.getContent()));
            }
            // If several rows match, only the first is reused; the others stay.
            AppSearchRecordModel same = where.queryForFirst();
            if (same != null) {
                // Taking the stored id makes createOrUpdate overwrite that row instead of adding a
                // duplicate.
                record.setId(same.getId());
            }
            dao.createOrUpdate(record);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateMessageCenterModel(MessageCenterModel model) {
        try {
            helper.getMessageCenterDao().createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMessageCenterModel(MessageCenterModel model) {
        try {
            helper.getMessageCenterDao().delete(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updataFanRelation(MessageCenterModel model) {
        try {
            UpdateBuilder<MessageCenterModel, Integer> builder = helper.getMessageCenterDao().updateBuilder();
            // The new relation value comes from model; every message from the same sender gets it,
            // whatever its own id.
            builder.updateColumnValue("RELATION", model.getRelation());
            // The sender id is bound through SelectArg.
            builder.where().eq("SENDERUSERID", new SelectArg(model.getSenderUserId()));
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
