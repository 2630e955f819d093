/*
 * Maps BodyRange entities to rows of the BODY_RANGE table. Properties gives each column its
 * ordinal, createTable and dropTable build and remove the schema, and bindValues writes an entity
 * into a prepared statement. readEntity and readKey read a row back from a cursor. All of these
 * use the same column order, girthId first and calf ninth, so a value's bind index is its ordinal
 * plus one and its cursor column is the offset plus its ordinal. The key is a string the caller
 * supplies, not a rowid, so an entity must have its girthId before it is inserted.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.BodyRange;

/**
 * DAO for table "BODY_RANGE".
 */
public class BodyRangeDao extends AbstractDao<BodyRange, String> {

    public static final String TABLENAME = "BODY_RANGE";

    /**
     * Properties of entity BodyRange.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make girthId the primary key. Each ordinal must match the
         * column's place in createTable and in readEntity, or binds and reads will land in the
         * wrong column.
         */
        public final static Property GirthId = new Property(0, String.class, "girthId", true, "GIRTH_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * recordDate is a primitive long, so it has no null state and its column is NOT NULL. The
         * measurement columns below use Float, so a missing measurement can be stored as NULL.
         */
        public final static Property RecordDate = new Property(2, long.class, "recordDate", false, "RECORD_DATE");
        public final static Property Waist = new Property(3, Float.class, "waist", false, "WAIST");
        public final static Property Hip = new Property(4, Float.class, "hip", false, "HIP");
        public final static Property Bust = new Property(5, Float.class, "bust", false, "BUST");
        public final static Property Thigh = new Property(6, Float.class, "thigh", false, "THIGH");
        public final static Property Arm = new Property(7, Float.class, "arm", false, "ARM");
        public final static Property Calf = new Property(8, Float.class, "calf", false, "CALF");
    }


    public BodyRangeDao(DaoConfig config) {
        super(config);
    }
    
    public BodyRangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BODY_RANGE\" (" + //
                "\"GIRTH_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: girthId
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"RECORD_DATE\" INTEGER NOT NULL ," + // 2: recordDate
                "\"WAIST\" REAL ," + // 3: waist
                "\"HIP\" REAL ," + // 4: hip
                "\"BUST\" REAL ," + // 5: bust
                "\"THIGH\" REAL ," + // 6: thigh
                "\"ARM\" REAL ," + // 7: arm
                "\"CALF\" REAL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop succeeds even when the table is absent, which is how
        // DevOpenHelper calls it during an upgrade.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BODY_RANGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BodyRange entity) {
        // Clearing first makes every slot skipped below for a null field bind as SQL NULL, instead
        // of keeping a value left from an earlier use of the same statement.
        stmt.clearBindings();

        String girthId = entity.getGirthId();
        // A null girthId leaves parameter 1 unbound, which is NULL. The NOT NULL primary key
        // rejects that, so the key has to be set before insert.
        if (girthId != null) {
            stmt.bindString(1, girthId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getRecordDate());

        Float waist = entity.getWaist();
        if (waist != null) {
            // The Float is widened to double for binding. A value such as 72.5f is stored exactly,
            // while 0.1f is stored as 0.10000000149011612 and reads back as 0.1f through getFloat.
            stmt.bindDouble(4, waist);
        }

        Float hip = entity.getHip();
        if (hip != null) {
            stmt.bindDouble(5, hip);
        }

        Float bust = entity.getBust();
        if (bust != null) {
            stmt.bindDouble(6, bust);
        }

        Float thigh = entity.getThigh();
        if (thigh != null) {
            stmt.bindDouble(7, thigh);
        }

        Float arm = entity.getArm();
        if (arm != null) {
            stmt.bindDouble(8, arm);
        }

        Float calf = entity.getCalf();
        if (calf != null) {
            stmt.bindDouble(9, calf);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but into a raw Android
     * SQLiteStatement. The two overloads must be changed together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BodyRange entity) {
        stmt.clearBindings();

        String girthId = entity.getGirthId();
        if (girthId != null) {
            stmt.bindString(1, girthId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getRecordDate());

        Float waist = entity.getWaist();
        if (waist != null) {
            stmt.bindDouble(4, waist);
        }

        Float hip = entity.getHip();
        if (hip != null) {
            stmt.bindDouble(5, hip);
        }

        Float bust = entity.getBust();
        if (bust != null) {
            stmt.bindDouble(6, bust);
        }

        Float thigh = entity.getThigh();
        if (thigh != null) {
            stmt.bindDouble(7, thigh);
        }

        Float arm = entity.getArm();
        if (arm != null) {
            stmt.bindDouble(8, arm);
        }

        Float calf = entity.getCalf();
        if (calf != null) {
            stmt.bindDouble(9, calf);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the primary key column at the given offset and returns null when the row has
        // no key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BodyRange readEntity(Cursor cursor, int offset) {
        BodyRange entity = new BodyRange();
        // Delegates to the in-place overload, so new and existing entities are filled by one code
        // path.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BodyRange entity, int offset) {
        // offset is where this entity's first column sits in the cursor. With offset 3, as in a
        // row that starts with three columns of another entity, waist is read from column 6. Each
        // nullable column is checked with isNull first, so NULL becomes null and not 0.
        entity.setGirthId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // There is no isNull check here because recordDate is primitive and its column is NOT
        // NULL.
        entity.setRecordDate(cursor.getLong(offset + 2));
        entity.setWaist(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setHip(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setBust(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setThigh(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setArm(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setCalf(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BodyRange entity, long rowId) {
        // The rowId SQLite assigns is ignored, because the key is the girthId string already on
        // the entity, which is returned unchanged.
        return entity.getGirthId();
    }
    
    @Override
    public String getKey(BodyRange entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getGirthId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BodyRange entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getGirthId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run update operations for this entity type.
        return true;
    }
    
}
