/*
 * Maps DeviceUser objects to rows of the DEVICE_USER SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads copy entity fields
 * into a statement for insert or update, and readKey and readEntity turn a cursor row back into a
 * key or an entity. Properties, the CREATE TABLE text, the bind indexes and the cursor offsets
 * share one column order, so all four must change together. After an insert, updateKeyAfterInsert
 * stores the row id that SQLite assigned as the entity's id.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.DeviceUser;

/**
 * DAO for table "DEVICE_USER".
 */
public class DeviceUserDao extends AbstractDao<DeviceUser, Long> {

    /**
     * This constant is separate from the quoted table name inside createTable and dropTable, so
     * renaming the table means editing all three strings.
     */
    public static final String TABLENAME = "DEVICE_USER";

    /**
     * Properties of entity DeviceUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It is the offset added in readEntity and one
         * less than the 1-based bind index; for example, Pin is ordinal 3 and bind index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Pin = new Property(3, String.class, "pin", false, "PIN");
    }


    public DeviceUserDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it an alias of the SQLite rowid, so
        // inserting with a null id lets SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"DEVICE_ID\" TEXT ," + // 2: deviceId
                "\"PIN\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceUser entity) {
        // The statement can be reused for several entities. Clearing it first makes every null
        // field go in as SQL NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(4, pin);
        }
    }

    /**
     * This overload does the same binding for a plain Android SQLiteStatement. Both overloads must
     * use the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceUser entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(4, pin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is 0 for a plain query and
        // larger when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceUser readEntity(Cursor cursor, int offset) {
        DeviceUser entity = new DeviceUser();
        // Delegating keeps the column-to-setter mapping in one method.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceUser entity, long rowId) {
        // Because _id is the rowid alias, rowId equals the stored key. For example, the first row
        // inserted into an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceUser entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceUser entity) {
        // Unlike getKey, this throws NullPointerException for a null entity. A null id means
        // SQLite will assign the key on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares DeviceUser objects mutable, so the base class may write fields
        // such as the new id into them.
        return true;
    }
    
}
