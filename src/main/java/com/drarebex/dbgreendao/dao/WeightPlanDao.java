/*
 * Maps WeightPlan objects to rows of WEIGHT_PLAN for greenDAO, keyed by the text column _ID.
 * bindValues fills insert and update statements, readEntity rebuilds objects from a cursor, and
 * getKey, hasKey and updateKeyAfterInsert track identity through get_id. The three time columns
 * hold primitive longs, so they are always written and never read back as null. Property ordinals,
 * column order, bind indexes and cursor offsets must stay aligned.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.WeightPlan;

/**
 * DAO for table "WEIGHT_PLAN".
 */
public class WeightPlanDao extends AbstractDao<WeightPlan, String> {

    /**
     * Must match the quoted table name that createTable and dropTable use.
     */
    public static final String TABLENAME = "WEIGHT_PLAN";

    /**
     * Properties of entity WeightPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make _ID the primary key. PLAN_ID is an ordinary column, so
         * two rows may share a plan id.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property PlanId = new Property(1, String.class, "planId", false, "PLAN_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * long.class marks a primitive field with no null state, unlike the String properties; its
         * column is INTEGER NOT NULL.
         */
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property StartTime = new Property(5, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property FinalWeight = new Property(8, String.class, "finalWeight", false, "FINAL_WEIGHT");
        public final static Property TargetWeight = new Property(9, String.class, "targetWeight", false, "TARGET_WEIGHT");
    }


    public WeightPlanDao(DaoConfig config) {
        super(config);
    }
    
    public WeightPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left alone instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The time columns are NOT NULL, matching their primitive fields. _ID is NOT NULL too, so
        // an entity without an id cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_PLAN\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"PLAN_ID\" TEXT ," + // 1: planId
                "\"USER_ID\" TEXT ," + // 2: userId
                "\"TITLE\" TEXT ," + // 3: title
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"START_TIME\" INTEGER NOT NULL ," + // 5: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 6: endTime
                "\"WEIGHT\" TEXT ," + // 7: weight
                "\"FINAL_WEIGHT\" TEXT ," + // 8: finalWeight
                "\"TARGET_WEIGHT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightPlan entity) {
        // Clearing resets every parameter to NULL, so a null text field skipped below is stored as
        // NULL rather than keeping the last entity's value.
        stmt.clearBindings();

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }

        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(2, planId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        // Primitive longs are bound without a null check; an entity whose times were never set
        // writes 0 into each.
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }

        String finalWeight = entity.getFinalWeight();
        if (finalWeight != null) {
            stmt.bindString(9, finalWeight);
        }

        String targetWeight = entity.getTargetWeight();
        if (targetWeight != null) {
            stmt.bindString(10, targetWeight);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightPlan entity) {
        stmt.clearBindings();

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }

        String planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindString(2, planId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getStartTime());
        stmt.bindLong(7, entity.getEndTime());

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }

        String finalWeight = entity.getFinalWeight();
        if (finalWeight != null) {
            stmt.bindString(9, finalWeight);
        }

        String targetWeight = entity.getTargetWeight();
        if (targetWeight != null) {
            stmt.bindString(10, targetWeight);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0, where this entity's columns begin in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public WeightPlan readEntity(Cursor cursor, int offset) {
        // Creates an empty WeightPlan and delegates to the three-argument overload, which holds
        // all the column reads.
        WeightPlan entity = new WeightPlan();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeightPlan entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPlanId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The three time columns are NOT NULL, so they are read straight into the primitive
        // setters with no isNull check.
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFinalWeight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTargetWeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(WeightPlan entity, long rowId) {
        // The key is the _id the caller set, so the SQLite rowId is ignored.
        return entity.get_id();
    }
    
    @Override
    public String getKey(WeightPlan entity) {
        if(entity != null) {
            // A null entity yields a null key.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeightPlan entity) {
        // Needs a non-null entity; an entity counts as keyed once its _id is set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refill an existing WeightPlan through the three-argument readEntity.
        return true;
    }
    
}
