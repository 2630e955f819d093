/*
 * Maps TMallBean objects to rows of the TMALL_BEAN SQLite table for greenDAO's AbstractDao, keyed
 * by a Long id. The static createTable and dropTable calls manage the schema. Properties ties each
 * field to its column ordinal, and the bind and read methods convert in both directions using that
 * same ordinal order. On insert, the base class binds values and lets SQLite assign the rowid when
 * id is null. It then passes that rowid back through updateKeyAfterInsert, so the entity carries
 * its new key.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.TMallBean;

/**
 * DAO for table "TMALL_BEAN".
 */
public class TMallBeanDao extends AbstractDao<TMallBean, Long> {

    public static final String TABLENAME = "TMALL_BEAN";

    /**
     * Properties of entity TMallBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and bind index 1. The primary-key flag true and
         * column "_id" mark it as the key, and Long allows null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductMac = new Property(1, String.class, "productMac", false, "PRODUCT_MAC");
        public final static Property DeviceSecret = new Property(2, String.class, "deviceSecret", false, "DEVICE_SECRET");
        /**
         * Uses primitive long, so the column is NOT NULL and is always bound and read without a
         * null check.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
    }


    public TMallBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TMallBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TMALL_BEAN"
        // (...), which does nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TMALL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUCT_MAC\" TEXT ," + // 1: productMac
                "\"DEVICE_SECRET\" TEXT ," + // 2: deviceSecret
                "\"CREATE_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists false yields DROP TABLE "TMALL_BEAN", which throws if the table is
        // absent; either form deletes all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TMALL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds in Properties order with 1-based indices. clearBindings first resets every parameter
     * to NULL, so a null id, productMac or deviceSecret is simply left unbound and stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TMallBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String productMac = entity.getProductMac();
        if (productMac != null) {
            stmt.bindString(2, productMac);
        }

        String deviceSecret = entity.getDeviceSecret();
        if (deviceSecret != null) {
            stmt.bindString(3, deviceSecret);
        }
        // createTime is bound unconditionally to satisfy the NOT NULL column.
        stmt.bindLong(4, entity.getCreateTime());
    }

    /**
     * Same mapping as the DatabaseStatement overload but for a raw Android SQLiteStatement; both
     * must change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TMallBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String productMac = entity.getProductMac();
        if (productMac != null) {
            stmt.bindString(2, productMac);
        }

        String deviceSecret = entity.getDeviceSecret();
        if (deviceSecret != null) {
            stmt.bindString(3, deviceSecret);
        }
        stmt.bindLong(4, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TMallBean readEntity(Cursor cursor, int offset) {
        TMallBean entity = new TMallBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Fills an existing entity from the cursor row, reading column offset + ordinal, so the
     * mapping still works when this table's columns begin after others in the row. For example,
     * with offset 2, productMac comes from column 3.
     */
    @Override
    public void readEntity(Cursor cursor, TMallBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceSecret(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
     }
    
    /**
     * Because "_id" is an INTEGER PRIMARY KEY it is SQLite's rowid, so the rowId returned by the
     * insert is the new key and is written back to the entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(TMallBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TMallBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences entity directly, so it expects a non-null argument.
     */
    @Override
    public boolean hasKey(TMallBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
