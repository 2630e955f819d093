/*
 * Maps UserTarget objects to the USER_TARGET table for greenDAO's AbstractDao, one row per String
 * user id. All six columns, key included, are TEXT, so every field is bound with bindString and
 * read with getString. SQL NULL stands for a null field in both directions. Properties gives each
 * field the ordinal that is also its cursor offset and its bind index minus one. createTable and
 * dropTable manage the schema, and updateKeyAfterInsert keeps the caller-supplied userId as the
 * key.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.UserTarget;

/**
 * DAO for table "USER_TARGET".
 */
public class UserTargetDao extends AbstractDao<UserTarget, String> {

    public static final String TABLENAME = "USER_TARGET";

    /**
     * Properties of entity UserTarget.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary-key flag true; the column is TEXT PRIMARY KEY NOT NULL, so a row
         * needs a non-null userId.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        /**
         * The target columns all hold String values in TEXT columns; nothing here parses or checks
         * them as numbers.
         */
        public final static Property TargetWeight = new Property(1, String.class, "targetWeight", false, "TARGET_WEIGHT");
        public final static Property TargetBmi = new Property(2, String.class, "targetBmi", false, "TARGET_BMI");
        public final static Property TargetFat = new Property(3, String.class, "targetFat", false, "TARGET_FAT");
        public final static Property TargetSteps = new Property(4, String.class, "targetSteps", false, "TARGET_STEPS");
        /**
         * Ordinal 5 is the last column, so a full row spans cursor columns offset through offset +
         * 5.
         */
        public final static Property TargetSleep = new Property(5, String.class, "targetSleep", false, "TARGET_SLEEP");
    }


    public UserTargetDao(DaoConfig config) {
        super(config);
    }
    
    public UserTargetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "USER_TARGET" (...), so a
        // repeat call leaves an existing table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TARGET\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"TARGET_WEIGHT\" TEXT ," + // 1: targetWeight
                "\"TARGET_BMI\" TEXT ," + // 2: targetBmi
                "\"TARGET_FAT\" TEXT ," + // 3: targetFat
                "\"TARGET_STEPS\" TEXT ," + // 4: targetSteps
                "\"TARGET_SLEEP\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this throws when the table is missing; the DROP also deletes all
        // stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TARGET\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings every parameter is NULL, so each null field is skipped rather than
     * bound; parameter indices run 1 to 6 in Properties order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserTarget entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String targetWeight = entity.getTargetWeight();
        if (targetWeight != null) {
            stmt.bindString(2, targetWeight);
        }

        String targetBmi = entity.getTargetBmi();
        if (targetBmi != null) {
            stmt.bindString(3, targetBmi);
        }

        String targetFat = entity.getTargetFat();
        if (targetFat != null) {
            stmt.bindString(4, targetFat);
        }

        String targetSteps = entity.getTargetSteps();
        if (targetSteps != null) {
            stmt.bindString(5, targetSteps);
        }

        String targetSleep = entity.getTargetSleep();
        if (targetSleep != null) {
            stmt.bindString(6, targetSleep);
        }
    }

    /**
     * Same six bindings against a raw Android SQLiteStatement; keep it in step with the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserTarget entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String targetWeight = entity.getTargetWeight();
        if (targetWeight != null) {
            stmt.bindString(2, targetWeight);
        }

        String targetBmi = entity.getTargetBmi();
        if (targetBmi != null) {
            stmt.bindString(3, targetBmi);
        }

        String targetFat = entity.getTargetFat();
        if (targetFat != null) {
            stmt.bindString(4, targetFat);
        }

        String targetSteps = entity.getTargetSteps();
        if (targetSteps != null) {
            stmt.bindString(5, targetSteps);
        }

        String targetSleep = entity.getTargetSleep();
        if (targetSleep != null) {
            stmt.bindString(6, targetSleep);
        }
    }

    /**
     * Reads only the key column at offset, returning null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates an empty UserTarget and delegates to the three-argument readEntity, so both paths
     * share one column mapping.
     */
    @Override
    public UserTarget readEntity(Cursor cursor, int offset) {
        UserTarget entity = new UserTarget();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Each column is read at offset + ordinal; with offset 4, for instance, targetBmi comes from
     * column 6 and targetSleep from column 9.
     */
    @Override
    public void readEntity(Cursor cursor, UserTarget entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTargetWeight(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetBmi(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetFat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTargetSteps(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTargetSleep(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * The insert's rowId is not used because the key is the text userId the caller set before
     * inserting.
     */
    @Override
    protected final String updateKeyAfterInsert(UserTarget entity, long rowId) {
        return entity.getUserId();
    }
    
    /**
     * Returns null for a null entity instead of throwing, while hasKey below requires a non-null
     * one.
     */
    @Override
    public String getKey(UserTarget entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserTarget entity) {
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
