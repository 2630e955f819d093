/*
 * Stores MealAndSportPlan objects in the fourteen-column MEAL_AND_SPORT_PLAN table through
 * greenDAO's AbstractDao. The id and the String fields are nullable and are bound only when set.
 * The int, float and long fields are primitives: their columns are NOT NULL, and they are bound on
 * every call and read back without a null check. Properties, the CREATE TABLE text, the bind
 * indexes and the cursor offsets share one column order, so a new column must be added to all four
 * at the same position. After an insert, updateKeyAfterInsert writes the row id that SQLite
 * assigned back into the entity.
 */
package com.drarebex.dbgreendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.drarebex.dbgreendao.model.MealAndSportPlan;

/**
 * DAO for table "MEAL_AND_SPORT_PLAN".
 */
public class MealAndSportPlanDao extends AbstractDao<MealAndSportPlan, Long> {

    /**
     * This constant is separate from the quoted name in createTable and dropTable, so a rename
     * must touch all three strings.
     */
    public static final String TABLENAME = "MEAL_AND_SPORT_PLAN";

    /**
     * Properties of entity MealAndSportPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        /**
         * ItemType uses int.class rather than a wrapper type, which is why its column is NOT NULL
         * and why binding and reading skip the null checks. The float and long properties below
         * follow the same pattern.
         */
        public final static Property ItemType = new Property(3, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property ClassifyName = new Property(4, String.class, "classifyName", false, "CLASSIFY_NAME");
        public final static Property ItemName = new Property(5, String.class, "itemName", false, "ITEM_NAME");
        /**
         * The float properties are stored in REAL columns. Ordinal 6 becomes bind index 7 and
         * cursor column offset + 6.
         */
        public final static Property Kcal = new Property(6, float.class, "kcal", false, "KCAL");
        public final static Property Count = new Property(7, float.class, "count", false, "COUNT");
        public final static Property Carbohydrate = new Property(8, float.class, "carbohydrate", false, "CARBOHYDRATE");
        public final static Property Protein = new Property(9, float.class, "protein", false, "PROTEIN");
        public final static Property Fat = new Property(10, float.class, "fat", false, "FAT");
        public final static Property TimeStamp = new Property(11, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property StartTime = new Property(12, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(13, long.class, "endTime", false, "END_TIME");
    }


    public MealAndSportPlanDao(DaoConfig config) {
        super(config);
    }
    
    public MealAndSportPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns match the primitive fields, so inserts through this DAO never put
        // NULL in them. "_id" INTEGER PRIMARY KEY aliases the rowid, so a null id lets SQLite
        // choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"MEAL_AND_SPORT_PLAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"DATE\" TEXT ," + // 2: date
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 3: itemType
                "\"CLASSIFY_NAME\" TEXT ," + // 4: classifyName
                "\"ITEM_NAME\" TEXT ," + // 5: itemName
                "\"KCAL\" REAL NOT NULL ," + // 6: kcal
                "\"COUNT\" REAL NOT NULL ," + // 7: count
                "\"CARBOHYDRATE\" REAL NOT NULL ," + // 8: carbohydrate
                "\"PROTEIN\" REAL NOT NULL ," + // 9: protein
                "\"FAT\" REAL NOT NULL ," + // 10: fat
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 11: timeStamp
                "\"START_TIME\" INTEGER NOT NULL ," + // 12: startTime
                "\"END_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEAL_AND_SPORT_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MealAndSportPlan entity) {
        // Clearing first leaves every skipped null field as SQL NULL instead of a value from the
        // previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        // The int is widened to long for binding. The INTEGER column stores it unchanged.
        stmt.bindLong(4, entity.getItemType());

        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(5, classifyName);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(6, itemName);
        }
        // Each float is widened to double for the REAL column. For example, 0.1f binds as
        // 0.10000000149011612, and getFloat in readEntity narrows it back to 0.1f.
        stmt.bindDouble(7, entity.getKcal());
        stmt.bindDouble(8, entity.getCount());
        stmt.bindDouble(9, entity.getCarbohydrate());
        stmt.bindDouble(10, entity.getProtein());
        stmt.bindDouble(11, entity.getFat());
        // The three time values are bound as 64-bit integers with no unit conversion.
        stmt.bindLong(12, entity.getTimeStamp());
        stmt.bindLong(13, entity.getStartTime());
        stmt.bindLong(14, entity.getEndTime());
    }

    /**
     * This is the same binding for a plain Android SQLiteStatement. Its indexes must stay
     * identical to the other overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MealAndSportPlan entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindLong(4, entity.getItemType());

        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(5, classifyName);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(6, itemName);
        }
        stmt.bindDouble(7, entity.getKcal());
        stmt.bindDouble(8, entity.getCount());
        stmt.bindDouble(9, entity.getCarbohydrate());
        stmt.bindDouble(10, entity.getProtein());
        stmt.bindDouble(11, entity.getFat());
        stmt.bindLong(12, entity.getTimeStamp());
        stmt.bindLong(13, entity.getStartTime());
        stmt.bindLong(14, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's id sits: 0 in a plain query, higher when
        // other columns precede it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MealAndSportPlan readEntity(Cursor cursor, int offset) {
        MealAndSportPlan entity = new MealAndSportPlan();
        // Delegates so the column-to-setter mapping exists only once.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MealAndSportPlan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // There is no isNull check here, because a primitive setter cannot take null and the NOT
        // NULL schema keeps this column filled.
        entity.setItemType(cursor.getInt(offset + 3));
        entity.setClassifyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // With offset 5, KCAL is read from cursor column 5 + 6 = 11.
        entity.setKcal(cursor.getFloat(offset + 6));
        entity.setCount(cursor.getFloat(offset + 7));
        entity.setCarbohydrate(cursor.getFloat(offset + 8));
        entity.setProtein(cursor.getFloat(offset + 9));
        entity.setFat(cursor.getFloat(offset + 10));
        entity.setTimeStamp(cursor.getLong(offset + 11));
        entity.setStartTime(cursor.getLong(offset + 12));
        entity.setEndTime(cursor.getLong(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MealAndSportPlan entity, long rowId) {
        // rowId is the rowid of the new row, which is also the _id value because of the alias.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MealAndSportPlan entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MealAndSportPlan entity) {
        // This throws NullPointerException for a null entity. A null id means SQLite will assign
        // one on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity object mutable, so the base class may set fields such
        // as the generated id on it.
        return true;
    }
    
}
