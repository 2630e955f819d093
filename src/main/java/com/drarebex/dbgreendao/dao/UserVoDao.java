/*
 * Maps UserVo objects to rows of the USER_VO table for greenDAO, keyed by the text user id.
 * createTable and dropTable manage the schema. The base AbstractDao calls bindValues to fill
 * insert and update statements, readKey and readEntity to turn cursor rows back into objects, and
 * getKey, hasKey and updateKeyAfterInsert to track identity. All of these share one column order:
 * the Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and the cursor
 * offsets must stay in step, so adding or moving a column means changing every one.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.UserVo;

/**
 * DAO for table "USER_VO".
 */
public class UserVoDao extends AbstractDao<UserVo, String> {

    /**
     * Must equal the quoted table name that createTable and dropTable build into their own SQL.
     */
    public static final String TABLENAME = "USER_VO";

    /**
     * Properties of entity UserVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: readEntity reads it at offset + 0 and
         * bindValues binds it at that number plus one. The true flag marks USER_ID as the primary
         * key, which is why the DAO's key type is String.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AnotherName = new Property(2, String.class, "anotherName", false, "ANOTHER_NAME");
        /**
         * Sex and Activity are boxed Integer so that a NULL column can come back as null rather
         * than 0; both are stored as SQLite INTEGER.
         */
        public final static Property Sex = new Property(3, Integer.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(5, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(6, String.class, "weight", false, "WEIGHT");
        public final static Property Activity = new Property(7, Integer.class, "activity", false, "ACTIVITY");
        public final static Property ImageName = new Property(8, String.class, "imageName", false, "IMAGE_NAME");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public final static Property Pin = new Property(10, String.class, "pin", false, "PIN");
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "CREATE_TIME");
    }


    public UserVoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the base class; the single-argument form
     * passes none.
     */
    public UserVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but USER_ID accepts NULL. USER_ID is NOT NULL, so inserting an entity whose
        // user id is null fails on that constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_VO\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT ," + // 1: name
                "\"ANOTHER_NAME\" TEXT ," + // 2: anotherName
                "\"SEX\" INTEGER ," + // 3: sex
                "\"BIRTHDAY\" TEXT ," + // 4: birthday
                "\"HEIGHT\" TEXT ," + // 5: height
                "\"WEIGHT\" TEXT ," + // 6: weight
                "\"ACTIVITY\" INTEGER ," + // 7: activity
                "\"IMAGE_NAME\" TEXT ," + // 8: imageName
                "\"PHONE\" TEXT ," + // 9: phone
                "\"PIN\" TEXT ," + // 10: pin
                "\"CREATE_TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserVo entity) {
        // Statements are reused between entities, and clearing first resets every parameter to
        // NULL. A null field is then skipped below and stored as NULL instead of keeping the
        // previous entity's value. For example, an entity with only userId "u1" set leaves
        // parameters 2 to 12 NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, one more than the Properties ordinal: userId at ordinal 0 goes
        // to parameter 1.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String anotherName = entity.getAnotherName();
        if (anotherName != null) {
            stmt.bindString(3, anotherName);
        }

        // bindLong widens the Integer; a null sex is left unbound and stored as NULL.
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(4, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(6, height);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(7, weight);
        }

        Integer activity = entity.getActivity();
        if (activity != null) {
            stmt.bindLong(8, activity);
        }

        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(9, imageName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(11, pin);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for the framework's SQLiteStatement;
     * the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserVo entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String anotherName = entity.getAnotherName();
        if (anotherName != null) {
            stmt.bindString(3, anotherName);
        }

        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(4, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(6, height);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(7, weight);
        }

        Integer activity = entity.getActivity();
        if (activity != null) {
            stmt.bindLong(8, activity);
        }

        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(9, imageName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(11, pin);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key column is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserVo readEntity(Cursor cursor, int offset) {
        // Builds an empty UserVo and fills it through the three-argument overload, so the column
        // reading lives in one place.
        UserVo entity = new UserVo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserVo entity, int offset) {
        // Each read checks isNull first so that NULL stays null; getInt alone would give 0 for a
        // NULL sex or activity.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnotherName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setActivity(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setImageName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserVo entity, long rowId) {
        // The key is the user id the caller set, not the SQLite row id, so rowId is ignored.
        return entity.getUserId();
    }
    
    @Override
    public String getKey(UserVo entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserVo entity) {
        // Unlike getKey, this reads the entity without a null check, so it needs a non-null
        // entity. An entity counts as keyed once its user id is set.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that UserVo has setters, so the base class may refill an existing instance
        // through the three-argument readEntity.
        return true;
    }
    
}
