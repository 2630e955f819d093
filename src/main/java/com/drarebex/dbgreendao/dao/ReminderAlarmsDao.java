/*
 * Maps ReminderAlarms objects to the REMINDER_ALARMS table through greenDAO's AbstractDao. The key
 * is alarmId in column ALARM_ID rather than an _id column, so every key method reads or writes
 * alarmId. All four fields are object types: each is bound only when non-null and read with an
 * isNull check. Properties ordinals, CREATE TABLE order, bind indexes minus one and cursor offsets
 * must stay aligned. After an insert, updateKeyAfterInsert stores the row id that SQLite assigned
 * as the alarmId.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.ReminderAlarms;

/**
 * DAO for table "REMINDER_ALARMS".
 */
public class ReminderAlarmsDao extends AbstractDao<ReminderAlarms, Long> {

    /**
     * This constant is separate from the quoted names in createTable and dropTable, so renaming
     * needs all three edited.
     */
    public static final String TABLENAME = "REMINDER_ALARMS";

    /**
     * Properties of entity ReminderAlarms.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks AlarmId as the primary key. Its column name ALARM_ID must match the
         * CREATE TABLE text.
         */
        public final static Property AlarmId = new Property(0, Long.class, "alarmId", true, "ALARM_ID");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Serial = new Property(2, String.class, "serial", false, "SERIAL");
        public final static Property ClockId = new Property(3, String.class, "clockId", false, "CLOCK_ID");
    }


    public ReminderAlarmsDao(DaoConfig config) {
        super(config);
    }
    
    public ReminderAlarmsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite raises an error when the table exists already.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ALARM_ID INTEGER PRIMARY KEY aliases the SQLite rowid, so inserting with a null alarmId
        // lets SQLite assign the key.
        db.execSQL("CREATE TABLE " + constraint + "\"REMINDER_ALARMS\" (" + //
                "\"ALARM_ID\" INTEGER PRIMARY KEY ," + // 0: alarmId
                "\"DEVICE_ID\" TEXT ," + // 1: deviceId
                "\"SERIAL\" TEXT ," + // 2: serial
                "\"CLOCK_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMINDER_ALARMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderAlarms entity) {
        // Clearing first makes each skipped null field go in as SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        Long alarmId = entity.getAlarmId();
        if (alarmId != null) {
            stmt.bindLong(1, alarmId);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }

        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(3, serial);
        }

        String clockId = entity.getClockId();
        if (clockId != null) {
            stmt.bindString(4, clockId);
        }
    }

    /**
     * This is the same binding for a plain Android SQLiteStatement. Keep its indexes equal to the
     * other overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderAlarms entity) {
        stmt.clearBindings();

        Long alarmId = entity.getAlarmId();
        if (alarmId != null) {
            stmt.bindLong(1, alarmId);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }

        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(3, serial);
        }

        String clockId = entity.getClockId();
        if (clockId != null) {
            stmt.bindString(4, clockId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column of ALARM_ID: 0 in a plain query, higher when other columns
        // precede it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReminderAlarms readEntity(Cursor cursor, int offset) {
        ReminderAlarms entity = new ReminderAlarms();
        // Delegates so the column-to-setter mapping exists only once.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReminderAlarms entity, int offset) {
        // With offset 3, CLOCK_ID is read from cursor column 3 + 3 = 6.
        entity.setAlarmId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerial(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClockId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReminderAlarms entity, long rowId) {
        // Because ALARM_ID aliases the rowid, rowId is the alarm's stored key.
        entity.setAlarmId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReminderAlarms entity) {
        // A null entity gives a null key without throwing.
        if(entity != null) {
            return entity.getAlarmId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderAlarms entity) {
        // This dereferences entity, so a null entity throws NullPointerException. A null alarmId
        // means SQLite will assign one.
        return entity.getAlarmId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity object mutable, so the base class may set alarmId
        // after an insert.
        return true;
    }
    
}
