/*
 * Maps MealsSportBeanInfo objects to the MEALS_SPORT_BEAN_INFO table through greenDAO's
 * AbstractDao. All four fields are object types, so every column accepts NULL: bindValues binds a
 * field only when it is non-null, and readEntity checks isNull before each read. Properties
 * ordinals, CREATE TABLE column order, bind indexes minus one and cursor offsets must stay
 * aligned. After an insert, updateKeyAfterInsert writes the row id that SQLite chose into the
 * entity's id.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.MealsSportBeanInfo;

/**
 * DAO for table "MEALS_SPORT_BEAN_INFO".
 */
public class MealsSportBeanInfoDao extends AbstractDao<MealsSportBeanInfo, Long> {

    /**
     * This constant is separate from the quoted names in createTable and dropTable, so renaming
     * the table touches three strings.
     */
    public static final String TABLENAME = "MEALS_SPORT_BEAN_INFO";

    /**
     * Properties of entity MealsSportBeanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SportId = new Property(1, String.class, "sportId", false, "SPORT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * CreateTime is Long, not long, so its column has no NOT NULL and a missing time
         * round-trips as NULL.
         */
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
    }


    public MealsSportBeanInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MealsSportBeanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite raises an error when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the SQLite rowid, so a row inserted with no id gets
        // one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"MEALS_SPORT_BEAN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SPORT_ID\" TEXT ," + // 1: sportId
                "\"NAME\" TEXT ," + // 2: name
                "\"CREATE_TIME\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEALS_SPORT_BEAN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MealsSportBeanInfo entity) {
        // Clearing first turns each null field into SQL NULL rather than leaving the previous
        // entity's value on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindString(2, sportId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        // For example, a null createTime leaves index 4 unbound, which stores NULL.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    /**
     * This overload does the same binding for a plain Android SQLiteStatement. Keep its indexes
     * identical to the other overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MealsSportBeanInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sportId = entity.getSportId();
        if (sportId != null) {
            stmt.bindString(2, sportId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, 0 unless other columns come
        // before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MealsSportBeanInfo readEntity(Cursor cursor, int offset) {
        MealsSportBeanInfo entity = new MealsSportBeanInfo();
        // Delegates so the column mapping lives in the three-argument overload only.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MealsSportBeanInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // With offset 2, CREATE_TIME is read from cursor column 2 + 3 = 5.
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MealsSportBeanInfo entity, long rowId) {
        // Because _id aliases the rowid, rowId is the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MealsSportBeanInfo entity) {
        if(entity != null) {
            // A null entity gives a null key without throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MealsSportBeanInfo entity) {
        // This dereferences entity, so a null entity throws NullPointerException. A null id means
        // SQLite assigns one on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity object mutable, so the base class may set the
        // generated id on it.
        return true;
    }
    
}
