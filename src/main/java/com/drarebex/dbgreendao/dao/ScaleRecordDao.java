/*
 * Maps ScaleRecord objects to rows of the SQLite table SCALE_RECORD through greenDAO's
 * AbstractDao, keyed by a Long row id. The Properties ordinals, the column order in createTable,
 * the 1-based bind positions in both bindValues overloads and the cursor indexes in readEntity all
 * follow one sequence of 28 columns, so adding or moving a column means changing all four
 * together. On insert the base class fills a statement with bindValues, runs it and passes the new
 * row id to updateKeyAfterInsert; on query it builds entities with readEntity. createTable also
 * builds a unique index over USER_ID, TIMESTAMP and SCALE_TYPE.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.ScaleRecord;

/**
 * DAO for table "SCALE_RECORD".
 */
public class ScaleRecordDao extends AbstractDao<ScaleRecord, Long> {

    /**
     * Bare table name; createTable and dropTable write the quoted name into their SQL themselves
     * instead of using this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "SCALE_RECORD";

    /**
     * Properties of entity ScaleRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only key property (the true flag); its column _id is declared INTEGER
         * PRIMARY KEY, which makes it SQLite's rowid, so the database can assign it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property BatchId = new Property(3, String.class, "batchId", false, "BATCH_ID");
        /**
         * Timestamp is a boxed Long, so it can be absent and stored as NULL, and it is the second
         * column of the unique index built in createTable.
         */
        public final static Property Timestamp = new Property(4, Long.class, "timestamp", false, "TIMESTAMP");
        /**
         * scaleType and isSend are primitive ints, matching their NOT NULL columns: they are
         * always bound and never read back as null.
         */
        public final static Property ScaleType = new Property(5, int.class, "scaleType", false, "SCALE_TYPE");
        public final static Property IsSend = new Property(6, int.class, "isSend", false, "IS_SEND");
        /**
         * Sensors is ordinal 7 and the sensor values follow from 8, so SensorValue_NN has ordinal
         * NN + 7; for example SensorValue_20 is ordinal 27, bound at position 28 and read from
         * cursor index offset + 27.
         */
        public final static Property Sensors = new Property(7, String.class, "sensors", false, "SENSORS");
        public final static Property SensorValue_01 = new Property(8, String.class, "sensorValue_01", false, "SENSOR_VALUE_01");
        public final static Property SensorValue_02 = new Property(9, String.class, "sensorValue_02", false, "SENSOR_VALUE_02");
        public final static Property SensorValue_03 = new Property(10, String.class, "sensorValue_03", false, "SENSOR_VALUE_03");
        public final static Property SensorValue_04 = new Property(11, String.class, "sensorValue_04", false, "SENSOR_VALUE_04");
        public final static Property SensorValue_05 = new Property(12, String.class, "sensorValue_05", false, "SENSOR_VALUE_05");
        public final static Property SensorValue_06 = new Property(13, String.class, "sensorValue_06", false, "SENSOR_VALUE_06");
        public final static Property SensorValue_07 = new Property(14, String.class, "sensorValue_07", false, "SENSOR_VALUE_07");
        public final static Property SensorValue_08 = new Property(15, String.class, "sensorValue_08", false, "SENSOR_VALUE_08");
        public final static Property SensorValue_09 = new Property(16, String.class, "sensorValue_09", false, "SENSOR_VALUE_09");
        public final static Property SensorValue_10 = new Property(17, String.class, "sensorValue_10", false, "SENSOR_VALUE_10");
        public final static Property SensorValue_11 = new Property(18, String.class, "sensorValue_11", false, "SENSOR_VALUE_11");
        public final static Property SensorValue_12 = new Property(19, String.class, "sensorValue_12", false, "SENSOR_VALUE_12");
        public final static Property SensorValue_13 = new Property(20, String.class, "sensorValue_13", false, "SENSOR_VALUE_13");
        public final static Property SensorValue_14 = new Property(21, String.class, "sensorValue_14", false, "SENSOR_VALUE_14");
        public final static Property SensorValue_15 = new Property(22, String.class, "sensorValue_15", false, "SENSOR_VALUE_15");
        public final static Property SensorValue_16 = new Property(23, String.class, "sensorValue_16", false, "SENSOR_VALUE_16");
        public final static Property SensorValue_17 = new Property(24, String.class, "sensorValue_17", false, "SENSOR_VALUE_17");
        public final static Property SensorValue_18 = new Property(25, String.class, "sensorValue_18", false, "SENSOR_VALUE_18");
        public final static Property SensorValue_19 = new Property(26, String.class, "sensorValue_19", false, "SENSOR_VALUE_19");
        public final static Property SensorValue_20 = new Property(27, String.class, "sensorValue_20", false, "SENSOR_VALUE_20");
    }


    /**
     * Builds the DAO from its table configuration alone; the second constructor also hands over
     * the DaoSession that owns this DAO, which the base class keeps.
     */
    public ScaleRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ScaleRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag governs both statements below, so calling with true against an existing schema
        // turns the table and the index creation into no-ops instead of SQL errors.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must appear in Properties ordinal order, because readEntity reads by position
        // and not by name. Only SCALE_TYPE and IS_SEND are NOT NULL, matching the two primitive
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SCALE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"DEVICE_ID\" TEXT ," + // 2: deviceId
                "\"BATCH_ID\" TEXT ," + // 3: batchId
                "\"TIMESTAMP\" INTEGER ," + // 4: timestamp
                "\"SCALE_TYPE\" INTEGER NOT NULL ," + // 5: scaleType
                "\"IS_SEND\" INTEGER NOT NULL ," + // 6: isSend
                "\"SENSORS\" TEXT ," + // 7: sensors
                "\"SENSOR_VALUE_01\" TEXT ," + // 8: sensorValue_01
                "\"SENSOR_VALUE_02\" TEXT ," + // 9: sensorValue_02
                "\"SENSOR_VALUE_03\" TEXT ," + // 10: sensorValue_03
                "\"SENSOR_VALUE_04\" TEXT ," + // 11: sensorValue_04
                "\"SENSOR_VALUE_05\" TEXT ," + // 12: sensorValue_05
                "\"SENSOR_VALUE_06\" TEXT ," + // 13: sensorValue_06
                "\"SENSOR_VALUE_07\" TEXT ," + // 14: sensorValue_07
                "\"SENSOR_VALUE_08\" TEXT ," + // 15: sensorValue_08
                "\"SENSOR_VALUE_09\" TEXT ," + // 16: sensorValue_09
                "\"SENSOR_VALUE_10\" TEXT ," + // 17: sensorValue_10
                "\"SENSOR_VALUE_11\" TEXT ," + // 18: sensorValue_11
                "\"SENSOR_VALUE_12\" TEXT ," + // 19: sensorValue_12
                "\"SENSOR_VALUE_13\" TEXT ," + // 20: sensorValue_13
                "\"SENSOR_VALUE_14\" TEXT ," + // 21: sensorValue_14
                "\"SENSOR_VALUE_15\" TEXT ," + // 22: sensorValue_15
                "\"SENSOR_VALUE_16\" TEXT ," + // 23: sensorValue_16
                "\"SENSOR_VALUE_17\" TEXT ," + // 24: sensorValue_17
                "\"SENSOR_VALUE_18\" TEXT ," + // 25: sensorValue_18
                "\"SENSOR_VALUE_19\" TEXT ," + // 26: sensorValue_19
                "\"SENSOR_VALUE_20\" TEXT);");
        // A user's record is the one of its time and kind: writing another one replaces it.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SCALE_RECORD_USER_ID_TIMESTAMP_SCALE_TYPE ON \"SCALE_RECORD\"" +
                " (\"USER_ID\" ASC,\"TIMESTAMP\" ASC,\"SCALE_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error; SQLite
        // drops the table's unique index together with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCALE_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert statement for one entity through greenDAO's Database wrapper. Bind
     * positions are 1-based, so property ordinal n goes to position n + 1; userId, ordinal 1, goes
     * to position 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ScaleRecord entity) {
        // A statement can be reused for several entities, so bindings left by the previous one are
        // wiped first; without this a null field here would store the earlier entity's value
        // instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 unbound, hence NULL, and SQLite then picks the next rowid
        // for the INTEGER PRIMARY KEY column; a non-null id writes that exact row id.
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

        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(4, batchId);
        }

        Long timestamp = entity.getTimestamp();
        // An unbound timestamp is stored as NULL. SQLite treats NULLs in a unique index as
        // distinct from each other, so rows without a timestamp never clash on the USER_ID,
        // TIMESTAMP, SCALE_TYPE index.
        if (timestamp != null) {
            stmt.bindLong(5, timestamp);
        }
        // No null check is needed because the int getters always return a value, which keeps the
        // NOT NULL constraints on SCALE_TYPE and IS_SEND satisfied.
        stmt.bindLong(6, entity.getScaleType());
        stmt.bindLong(7, entity.getIsSend());

        String sensors = entity.getSensors();
        if (sensors != null) {
            stmt.bindString(8, sensors);
        }

        // Positions 9 to 28 carry the twenty sensor values in order; each value left null stays
        // NULL in its TEXT column.
        String sensorValue_01 = entity.getSensorValue_01();
        if (sensorValue_01 != null) {
            stmt.bindString(9, sensorValue_01);
        }

        String sensorValue_02 = entity.getSensorValue_02();
        if (sensorValue_02 != null) {
            stmt.bindString(10, sensorValue_02);
        }

        String sensorValue_03 = entity.getSensorValue_03();
        if (sensorValue_03 != null) {
            stmt.bindString(11, sensorValue_03);
        }

        String sensorValue_04 = entity.getSensorValue_04();
        if (sensorValue_04 != null) {
            stmt.bindString(12, sensorValue_04);
        }

        String sensorValue_05 = entity.getSensorValue_05();
        if (sensorValue_05 != null) {
            stmt.bindString(13, sensorValue_05);
        }

        String sensorValue_06 = entity.getSensorValue_06();
        if (sensorValue_06 != null) {
            stmt.bindString(14, sensorValue_06);
        }

        String sensorValue_07 = entity.getSensorValue_07();
        if (sensorValue_07 != null) {
            stmt.bindString(15, sensorValue_07);
        }

        String sensorValue_08 = entity.getSensorValue_08();
        if (sensorValue_08 != null) {
            stmt.bindString(16, sensorValue_08);
        }

        String sensorValue_09 = entity.getSensorValue_09();
        if (sensorValue_09 != null) {
            stmt.bindString(17, sensorValue_09);
        }

        String sensorValue_10 = entity.getSensorValue_10();
        if (sensorValue_10 != null) {
            stmt.bindString(18, sensorValue_10);
        }

        String sensorValue_11 = entity.getSensorValue_11();
        if (sensorValue_11 != null) {
            stmt.bindString(19, sensorValue_11);
        }

        String sensorValue_12 = entity.getSensorValue_12();
        if (sensorValue_12 != null) {
            stmt.bindString(20, sensorValue_12);
        }

        String sensorValue_13 = entity.getSensorValue_13();
        if (sensorValue_13 != null) {
            stmt.bindString(21, sensorValue_13);
        }

        String sensorValue_14 = entity.getSensorValue_14();
        if (sensorValue_14 != null) {
            stmt.bindString(22, sensorValue_14);
        }

        String sensorValue_15 = entity.getSensorValue_15();
        if (sensorValue_15 != null) {
            stmt.bindString(23, sensorValue_15);
        }

        String sensorValue_16 = entity.getSensorValue_16();
        if (sensorValue_16 != null) {
            stmt.bindString(24, sensorValue_16);
        }

        String sensorValue_17 = entity.getSensorValue_17();
        if (sensorValue_17 != null) {
            stmt.bindString(25, sensorValue_17);
        }

        String sensorValue_18 = entity.getSensorValue_18();
        if (sensorValue_18 != null) {
            stmt.bindString(26, sensorValue_18);
        }

        String sensorValue_19 = entity.getSensorValue_19();
        if (sensorValue_19 != null) {
            stmt.bindString(27, sensorValue_19);
        }

        String sensorValue_20 = entity.getSensorValue_20();
        if (sensorValue_20 != null) {
            stmt.bindString(28, sensorValue_20);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. The two overloads must stay identical, or
     * the stored row would depend on which statement type the base class passes in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScaleRecord entity) {
        // Cleared for the same reason as in the wrapper overload: a reused statement would
        // otherwise keep the last entity's values where this one has nulls.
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

        String batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindString(4, batchId);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(5, timestamp);
        }
        // scaleType and isSend are bound unconditionally at positions 6 and 7, exactly as in the
        // other overload.
        stmt.bindLong(6, entity.getScaleType());
        stmt.bindLong(7, entity.getIsSend());

        String sensors = entity.getSensors();
        if (sensors != null) {
            stmt.bindString(8, sensors);
        }

        String sensorValue_01 = entity.getSensorValue_01();
        if (sensorValue_01 != null) {
            stmt.bindString(9, sensorValue_01);
        }

        String sensorValue_02 = entity.getSensorValue_02();
        if (sensorValue_02 != null) {
            stmt.bindString(10, sensorValue_02);
        }

        String sensorValue_03 = entity.getSensorValue_03();
        if (sensorValue_03 != null) {
            stmt.bindString(11, sensorValue_03);
        }

        String sensorValue_04 = entity.getSensorValue_04();
        if (sensorValue_04 != null) {
            stmt.bindString(12, sensorValue_04);
        }

        String sensorValue_05 = entity.getSensorValue_05();
        if (sensorValue_05 != null) {
            stmt.bindString(13, sensorValue_05);
        }

        String sensorValue_06 = entity.getSensorValue_06();
        if (sensorValue_06 != null) {
            stmt.bindString(14, sensorValue_06);
        }

        String sensorValue_07 = entity.getSensorValue_07();
        if (sensorValue_07 != null) {
            stmt.bindString(15, sensorValue_07);
        }

        String sensorValue_08 = entity.getSensorValue_08();
        if (sensorValue_08 != null) {
            stmt.bindString(16, sensorValue_08);
        }

        String sensorValue_09 = entity.getSensorValue_09();
        if (sensorValue_09 != null) {
            stmt.bindString(17, sensorValue_09);
        }

        String sensorValue_10 = entity.getSensorValue_10();
        if (sensorValue_10 != null) {
            stmt.bindString(18, sensorValue_10);
        }

        String sensorValue_11 = entity.getSensorValue_11();
        if (sensorValue_11 != null) {
            stmt.bindString(19, sensorValue_11);
        }

        String sensorValue_12 = entity.getSensorValue_12();
        if (sensorValue_12 != null) {
            stmt.bindString(20, sensorValue_12);
        }

        String sensorValue_13 = entity.getSensorValue_13();
        if (sensorValue_13 != null) {
            stmt.bindString(21, sensorValue_13);
        }

        String sensorValue_14 = entity.getSensorValue_14();
        if (sensorValue_14 != null) {
            stmt.bindString(22, sensorValue_14);
        }

        String sensorValue_15 = entity.getSensorValue_15();
        if (sensorValue_15 != null) {
            stmt.bindString(23, sensorValue_15);
        }

        String sensorValue_16 = entity.getSensorValue_16();
        if (sensorValue_16 != null) {
            stmt.bindString(24, sensorValue_16);
        }

        String sensorValue_17 = entity.getSensorValue_17();
        if (sensorValue_17 != null) {
            stmt.bindString(25, sensorValue_17);
        }

        String sensorValue_18 = entity.getSensorValue_18();
        if (sensorValue_18 != null) {
            stmt.bindString(26, sensorValue_18);
        }

        String sensorValue_19 = entity.getSensorValue_19();
        if (sensorValue_19 != null) {
            stmt.bindString(27, sensorValue_19);
        }

        String sensorValue_20 = entity.getSensorValue_20();
        if (sensorValue_20 != null) {
            stmt.bindString(28, sensorValue_20);
        }
    }

    /**
     * Reads only the key column, which sits at offset + 0 because id has ordinal 0; a NULL there
     * gives null instead of being converted to a number by getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an empty ScaleRecord and lets the three-argument readEntity fill every one of its
     * fields from the current row.
     */
    @Override
    public ScaleRecord readEntity(Cursor cursor, int offset) {
        ScaleRecord entity = new ScaleRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * offset is the cursor index of this entity's first column, so the same code works when other
     * columns come first in the row; with offset 3, userId is read from index 4 and sensorValue_20
     * from index 30.
     */
    @Override
    public void readEntity(Cursor cursor, ScaleRecord entity, int offset) {
        // Each nullable column is checked with isNull first, so a NULL becomes a Java null and not
        // whatever the typed getter would turn it into.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBatchId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // getInt is called without an isNull check because SCALE_TYPE and IS_SEND are NOT NULL and
        // the target fields are primitive ints.
        entity.setScaleType(cursor.getInt(offset + 5));
        entity.setIsSend(cursor.getInt(offset + 6));
        entity.setSensors(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Sensor values are read from offset + 8 through offset + 27, the same order in which
        // bindValues put them at positions 9 to 28.
        entity.setSensorValue_01(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSensorValue_02(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSensorValue_03(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSensorValue_04(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSensorValue_05(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSensorValue_06(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSensorValue_07(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSensorValue_08(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSensorValue_09(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSensorValue_10(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSensorValue_11(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSensorValue_12(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSensorValue_13(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSensorValue_14(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSensorValue_15(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSensorValue_16(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSensorValue_17(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSensorValue_18(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSensorValue_19(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSensorValue_20(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * The base class calls this after an insert with the rowid SQLite assigned. Writing it into
     * the entity lets a later update or delete of the same object find its row; inserting with a
     * null id that gets rowid 42 leaves getId() at 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ScaleRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(ScaleRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present, whether the caller set it or updateKeyAfterInsert did. Unlike
     * getKey, it dereferences the entity directly, so a null argument throws NullPointerException.
     */
    @Override
    public boolean hasKey(ScaleRecord entity) {
        return entity.getId() != null;
    }

    /**
     * A constant true that the base class consults; this DAO does write keys back into entities in
     * updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
