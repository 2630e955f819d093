/*
 * Maps rows of the USERINFOS table to Userinfos objects through greenDAO's AbstractDao hooks.
 * createTable and dropTable issue the schema SQL. bindValues copies an entity into a prepared
 * statement for writes, and the two readEntity methods copy a cursor row into a new or existing
 * object. Each field has one position that is shared by the Properties ordinal, the CREATE TABLE
 * column order, the 1-based bind index and the cursor offset, so adding or moving a column means
 * changing all four together. The key type is Void and every key hook returns null, so this class
 * never exposes a row key.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USERINFOS".
*/
public class UserinfosDao extends AbstractDao<Userinfos, Void> {

    /**
     * The SQL literals in createTable and dropTable do not read this constant, so renaming the
     * table means changing both places.
     */
    public static final String TABLENAME = "USERINFOS";

    /**
     * Properties of entity Userinfos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads ordinal n at cursor offset +
         * n, and bindValues binds it at index n + 1. No property is flagged as a primary key,
         * since the fourth argument is always false.
         */
        public final static Property UserId = new Property(0, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property Height = new Property(2, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(3, int.class, "weight", false, "WEIGHT");
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
        public final static Property SportData = new Property(8, int.class, "sportData", false, "SPORT_DATA");
        public final static Property SleepData = new Property(9, int.class, "sleepData", false, "SLEEP_DATA");
    };


    public UserinfosDao(DaoConfig config) {
        super(config);
    }
    
    public UserinfosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USERINFOS\" (" +
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT NOT NULL ," + // 1: userName
                "\"HEIGHT\" INTEGER NOT NULL ," + // 2: height
                "\"WEIGHT\" INTEGER NOT NULL ," + // 3: weight
                "\"GENDER\" INTEGER NOT NULL ," + // 4: gender
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"SPORT_DATA\" INTEGER NOT NULL ," + // 8: sportData
                "\"SLEEP_DATA\" INTEGER NOT NULL );"); // 9: sleepData
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USERINFOS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Userinfos entity) {
        // Clearing first stops any value from the previous entity from carrying over. Indexes are
        // 1-based, so userId (ordinal 0) binds at 1 and sleepData (ordinal 9) binds at 10.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getUserId());
        // userName must be set before writing, because the column is TEXT NOT NULL.
        stmt.bindString(2, entity.getUserName());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getGender());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        stmt.bindLong(9, entity.getSportData());
        stmt.bindLong(10, entity.getSleepData());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column is read, because the DAO is keyed by Void.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Userinfos readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3, userName
        // comes from column 4.
        Userinfos entity = new Userinfos(
            cursor.getInt(offset + 0), // userId
            cursor.getString(offset + 1), // userName
            cursor.getInt(offset + 2), // height
            cursor.getInt(offset + 3), // weight
            cursor.getInt(offset + 4), // gender
            cursor.getInt(offset + 5), // year
            cursor.getInt(offset + 6), // month
            cursor.getInt(offset + 7), // day
            cursor.getInt(offset + 8), // sportData
            cursor.getInt(offset + 9) // sleepData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Userinfos entity, int offset) {
        // Refills an existing instance in place, using the same column positions as the
        // constructor call above.
        entity.setUserId(cursor.getInt(offset + 0));
        entity.setUserName(cursor.getString(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setGender(cursor.getInt(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setSportData(cursor.getInt(offset + 8));
        entity.setSleepData(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Userinfos entity, long rowId) {
        // The row id that SQLite assigns on insert is not stored in the entity.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Userinfos entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
