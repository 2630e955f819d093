/*
 * Maps UserSet objects to the USER_SET table for greenDAO's AbstractDao, keyed by a String user id
 * rather than a SQLite rowid. Properties fixes each field's ordinal and column, and createTable
 * and dropTable manage the schema. The bind and read methods convert between the entity and a
 * statement or cursor row in that ordinal order. Since the key is text, the caller must set userId
 * before inserting; updateKeyAfterInsert only returns it and never takes the rowid.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.UserSet;

/**
 * DAO for table "USER_SET".
 */
public class UserSetDao extends AbstractDao<UserSet, String> {

    public static final String TABLENAME = "USER_SET";

    /**
     * Properties of entity UserSet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key column; unlike an INTEGER PRIMARY KEY it is TEXT NOT NULL, so inserting with
         * a null userId fails on the constraint.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        /**
         * The three unit fields are nullable Integer values stored in INTEGER columns, so an unset
         * unit round-trips as NULL.
         */
        public final static Property WeightUnit = new Property(1, Integer.class, "weightUnit", false, "WEIGHT_UNIT");
        public final static Property DistanceUnit = new Property(2, Integer.class, "distanceUnit", false, "DISTANCE_UNIT");
        public final static Property LiquidUnit = new Property(3, Integer.class, "liquidUnit", false, "LIQUID_UNIT");
    }


    public UserSetDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-taking constructor passes the session up to AbstractDao along with the config.
     */
    public UserSetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists false yields CREATE TABLE "USER_SET" (...), which throws if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SET\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"WEIGHT_UNIT\" INTEGER ," + // 1: weightUnit
                "\"DISTANCE_UNIT\" INTEGER ," + // 2: distanceUnit
                "\"LIQUID_UNIT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "USER_SET", which is harmless
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SET\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets all four parameters to NULL, so each null field is skipped and stored
     * as NULL; indices are ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSet entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        Integer weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            // The Integer is unboxed and widened to long for bindLong; for example, 2 binds as 2L.
            stmt.bindLong(2, weightUnit);
        }

        Integer distanceUnit = entity.getDistanceUnit();
        if (distanceUnit != null) {
            stmt.bindLong(3, distanceUnit);
        }

        Integer liquidUnit = entity.getLiquidUnit();
        if (liquidUnit != null) {
            stmt.bindLong(4, liquidUnit);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement and must be kept in
     * the same column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSet entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        Integer weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            stmt.bindLong(2, weightUnit);
        }

        Integer distanceUnit = entity.getDistanceUnit();
        if (distanceUnit != null) {
            stmt.bindLong(3, distanceUnit);
        }

        Integer liquidUnit = entity.getLiquidUnit();
        if (liquidUnit != null) {
            stmt.bindLong(4, liquidUnit);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserSet readEntity(Cursor cursor, int offset) {
        UserSet entity = new UserSet();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Reads column offset + ordinal and maps NULL back to null for every column. A non-null value
     * comes back through getInt, the inverse of the bindLong widening.
     */
    @Override
    public void readEntity(Cursor cursor, UserSet entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeightUnit(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDistanceUnit(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLiquidUnit(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /**
     * The rowId from the insert is ignored because the key is the caller-supplied userId, which is
     * returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(UserSet entity, long rowId) {
        return entity.getUserId();
    }
    
    @Override
    public String getKey(UserSet entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity without a null check, so callers must pass a non-null UserSet.
     */
    @Override
    public boolean hasKey(UserSet entity) {
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
