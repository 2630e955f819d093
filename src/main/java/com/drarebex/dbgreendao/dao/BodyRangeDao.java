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
        public final static Property GirthId = new Property(0, String.class, "girthId", true, "GIRTH_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property RecordDate = new Property(2, long.class, "recordDate", false, "RECORD_DATE");
        public final static Property Waist = new Property(3, float.class, "waist", false, "WAIST");
        public final static Property Hip = new Property(4, float.class, "hip", false, "HIP");
        public final static Property Bust = new Property(5, float.class, "bust", false, "BUST");
        public final static Property Thigh = new Property(6, float.class, "thigh", false, "THIGH");
        public final static Property Arm = new Property(7, float.class, "arm", false, "ARM");
        public final static Property Calf = new Property(8, float.class, "calf", false, "CALF");
    }


    public BodyRangeDao(DaoConfig config) {
        super(config);
    }
    
    public BodyRangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BODY_RANGE\" (" + //
                "\"GIRTH_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: girthId
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"RECORD_DATE\" INTEGER NOT NULL ," + // 2: recordDate
                "\"WAIST\" REAL NOT NULL ," + // 3: waist
                "\"HIP\" REAL NOT NULL ," + // 4: hip
                "\"BUST\" REAL NOT NULL ," + // 5: bust
                "\"THIGH\" REAL NOT NULL ," + // 6: thigh
                "\"ARM\" REAL NOT NULL ," + // 7: arm
                "\"CALF\" REAL NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BODY_RANGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BodyRange entity) {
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
        stmt.bindDouble(4, entity.getWaist());
        stmt.bindDouble(5, entity.getHip());
        stmt.bindDouble(6, entity.getBust());
        stmt.bindDouble(7, entity.getThigh());
        stmt.bindDouble(8, entity.getArm());
        stmt.bindDouble(9, entity.getCalf());
    }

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
        stmt.bindDouble(4, entity.getWaist());
        stmt.bindDouble(5, entity.getHip());
        stmt.bindDouble(6, entity.getBust());
        stmt.bindDouble(7, entity.getThigh());
        stmt.bindDouble(8, entity.getArm());
        stmt.bindDouble(9, entity.getCalf());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BodyRange readEntity(Cursor cursor, int offset) {
        BodyRange entity = new BodyRange();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BodyRange entity, int offset) {
        entity.setGirthId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordDate(cursor.getLong(offset + 2));
        entity.setWaist(cursor.getFloat(offset + 3));
        entity.setHip(cursor.getFloat(offset + 4));
        entity.setBust(cursor.getFloat(offset + 5));
        entity.setThigh(cursor.getFloat(offset + 6));
        entity.setArm(cursor.getFloat(offset + 7));
        entity.setCalf(cursor.getFloat(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BodyRange entity, long rowId) {
        return entity.getGirthId();
    }
    
    @Override
    public String getKey(BodyRange entity) {
        if(entity != null) {
            return entity.getGirthId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BodyRange entity) {
        return entity.getGirthId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
