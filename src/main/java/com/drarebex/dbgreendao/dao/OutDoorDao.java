/*
 * Maps OutDoor objects, each a user id with a start and end time, to the OUT_DOOR table through
 * greenDAO's AbstractDao. The id and userId are nullable and are bound only when set. The two long
 * times are primitives: they are bound on every call, declared NOT NULL, and read without a null
 * check. Properties ordinals, the CREATE TABLE order, bind indexes minus one and cursor offsets
 * must stay aligned. After an insert, updateKeyAfterInsert copies the row id that SQLite assigned
 * into the entity.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.OutDoor;

/**
 * DAO for table "OUT_DOOR".
 */
public class OutDoorDao extends AbstractDao<OutDoor, Long> {

    /**
     * This constant is separate from the quoted names in createTable and dropTable, so a rename
     * must change all three strings.
     */
    public static final String TABLENAME = "OUT_DOOR";

    /**
     * Properties of entity OutDoor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * long.class marks a primitive, which is why START_TIME and END_TIME are NOT NULL and skip
         * null checks in binding and reading.
         */
        public final static Property StartTime = new Property(2, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
    }


    public OutDoorDao(DaoConfig config) {
        super(config);
    }
    
    public OutDoorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the rowid, so a null id lets SQLite choose the key on
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"OUT_DOOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"START_TIME\" INTEGER NOT NULL ," + // 2: startTime
                "\"END_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OUT_DOOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OutDoor entity) {
        // Clearing first leaves skipped null fields as SQL NULL instead of a value bound for an
        // earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // The times are bound unconditionally as 64-bit integers. A zero time is stored as 0, not
        // NULL.
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
    }

    /**
     * This is the same binding for a plain Android SQLiteStatement. Its indexes must match the
     * other overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OutDoor entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column holding this entity's id: 0 in a plain query, higher after
        // other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OutDoor readEntity(Cursor cursor, int offset) {
        OutDoor entity = new OutDoor();
        // Delegates so the column-to-setter mapping stays in one method.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OutDoor entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // With offset 4, START_TIME is read from column 6 and END_TIME from column 7.
        entity.setStartTime(cursor.getLong(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OutDoor entity, long rowId) {
        // rowId equals the stored _id because of the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OutDoor entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OutDoor entity) {
        // A null entity throws NullPointerException here. A null id means SQLite will assign one
        // on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity object mutable, so the base class may set the
        // generated id on it.
        return true;
    }
    
}
