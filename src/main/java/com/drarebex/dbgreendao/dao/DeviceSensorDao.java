/*
 * Maps DeviceSensor entities to rows of the DEVICE_SENSOR table. Properties gives each of the
 * twelve columns its ordinal, createTable and dropTable manage the schema, bindValues copies an
 * entity into a statement at ordinal plus one, and readEntity copies a cursor row back at offset
 * plus ordinal. The key is a Long in the _id column, which SQLite treats as the rowid. An entity
 * inserted without an id therefore gets one from the database, and updateKeyAfterInsert writes it
 * back onto the object. Text fields may be null; the four int and long fields are always written.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.DeviceSensor;

/**
 * DAO for table "DEVICE_SENSOR".
 */
public class DeviceSensorDao extends AbstractDao<DeviceSensor, Long> {

    public static final String TABLENAME = "DEVICE_SENSOR";

    /**
     * Properties of entity DeviceSensor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID. As an INTEGER PRIMARY KEY it is the table's rowid,
         * and ordinal 0 must stay the key in every bind and read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "DEVICE_ID");
        /**
         * deviceType is a primitive int, so it has no null state and its column is NOT NULL. The
         * same holds for isUsed, maxCount and createTimeStamp.
         */
        public final static Property DeviceType = new Property(3, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property MAC = new Property(5, String.class, "MAC", false, "MAC");
        public final static Property ModelID = new Property(6, String.class, "modelID", false, "MODEL_ID");
        public final static Property Pin = new Property(7, String.class, "pin", false, "PIN");
        public final static Property Sensors = new Property(8, String.class, "sensors", false, "SENSORS");
        public final static Property IsUsed = new Property(9, int.class, "isUsed", false, "IS_USED");
        public final static Property MaxCount = new Property(10, int.class, "maxCount", false, "MAX_COUNT");
        public final static Property CreateTimeStamp = new Property(11, long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
    }


    public DeviceSensorDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceSensorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The NOT NULL columns here are exactly the ones bindValues binds without a null check.
        // Column order must agree with Properties.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_SENSOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"DEVICE_ID\" TEXT ," + // 2: deviceId
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 3: deviceType
                "\"NAME\" TEXT ," + // 4: name
                "\"MAC\" TEXT ," + // 5: MAC
                "\"MODEL_ID\" TEXT ," + // 6: modelID
                "\"PIN\" TEXT ," + // 7: pin
                "\"SENSORS\" TEXT ," + // 8: sensors
                "\"IS_USED\" INTEGER NOT NULL ," + // 9: isUsed
                "\"MAX_COUNT\" INTEGER NOT NULL ," + // 10: maxCount
                "\"CREATE_TIME_STAMP\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_SENSOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceSensor entity) {
        // Clearing first makes every slot skipped below for a null field bind as SQL NULL, instead
        // of keeping a value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then picks a new rowid, typically the
        // largest existing _id plus one, such as 8 when the largest is 7. A set id is written
        // exactly as given.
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
        // deviceType is an int widened to long for binding. It cannot be null, so it is always
        // bound.
        stmt.bindLong(4, entity.getDeviceType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(6, MAC);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(7, modelID);
        }

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(8, pin);
        }

        String sensors = entity.getSensors();
        if (sensors != null) {
            stmt.bindString(9, sensors);
        }
        stmt.bindLong(10, entity.getIsUsed());
        stmt.bindLong(11, entity.getMaxCount());
        // createTimeStamp is stored as the 64-bit value given, with no unit conversion.
        stmt.bindLong(12, entity.getCreateTimeStamp());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement. Indices 1 to 12 must match
     * in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceSensor entity) {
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
        stmt.bindLong(4, entity.getDeviceType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(6, MAC);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(7, modelID);
        }

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(8, pin);
        }

        String sensors = entity.getSensors();
        if (sensors != null) {
            stmt.bindString(9, sensors);
        }
        stmt.bindLong(10, entity.getIsUsed());
        stmt.bindLong(11, entity.getMaxCount());
        stmt.bindLong(12, entity.getCreateTimeStamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row without an id; otherwise it returns the rowid as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceSensor readEntity(Cursor cursor, int offset) {
        DeviceSensor entity = new DeviceSensor();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceSensor entity, int offset) {
        // With offset 0 the columns are read from 0 to 11; a non-zero offset shifts all of them,
        // as when this entity's columns follow another entity's in a joined row. The isNull check
        // keeps a NULL id as null instead of 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read without isNull, because the field is primitive and the column is NOT NULL.
        entity.setDeviceType(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMAC(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModelID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSensors(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsUsed(cursor.getInt(offset + 9));
        entity.setMaxCount(cursor.getInt(offset + 10));
        entity.setCreateTimeStamp(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceSensor entity, long rowId) {
        // Copies the rowid SQLite assigned onto the entity, so a later update or delete of the
        // same object finds its row. For example, rowId 8 sets id to 8 and returns 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceSensor entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceSensor entity) {
        // The entity must be non-null. This returns false until an id is set, either by the caller
        // or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run update operations for this entity type.
        return true;
    }
    
}
