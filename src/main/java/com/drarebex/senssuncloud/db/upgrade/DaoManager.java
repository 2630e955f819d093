/*
 * init builds the single session once, and any later call returns at once; getDaoSession returns
 * null until then. Opening the writable database is what runs onUpgrade, so by the time the
 * session exists the schema has been brought forward. An upgrade first makes sure every table and
 * column of the current entities exists, and only then moves the old records, so the receiving
 * tables are there before anything goes into them.
 */
package com.drarebex.senssuncloud.db.upgrade;

import android.content.Context;
import android.database.Cursor;

import com.drarebex.dbgreendao.dao.DaoMaster;
import com.drarebex.dbgreendao.dao.DaoSession;
import com.drarebex.dbgreendao.dao.ScaleRecordHeartDao;
import com.drarebex.dbgreendao.dao.ScaleRecordHrvDao;
import com.drarebex.dbgreendao.dao.ScaleRecordSleepsDao;
import com.drarebex.dbgreendao.dao.ScaleRecordStepsDao;
import com.drarebex.dbgreendao.dao.ScaleRecordWifiDao;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the one greenDAO session of the scale half's database. The database is upgraded in place:
 * tables and columns that a newer schema adds are created, and records of the band and WiFi
 * types, which schema 1 kept in SCALE_RECORD, move to their own tables.
 */
public class DaoManager {
    private static final String DB_NAME = "senssuncloud.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /** Opens (creating or upgrading) the database and starts the session. */
    public static synchronized void init(Context context) {
        if (INSTANCE.daoSession != null) {
            return;
        }
        // Using the application context means the helper keeps no calling screen alive.
        UpgradeHelper helper = new UpgradeHelper(context.getApplicationContext(), DB_NAME);
        INSTANCE.daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    static class UpgradeHelper extends DaoMaster.OpenHelper {
        UpgradeHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // With true, tables that already exist are left as they are, so their data stays.
            DaoMaster.createAllTables(db, true);
            // A throwaway session on the same database lists every entity's DAO with its table
            // name and its columns.
            for (AbstractDao<?, ?> dao : new DaoMaster(db).newSession().getAllDaos()) {
                addMissingColumns(db, dao.getTablename(), dao.getProperties());
            }
            // Only upgrades from schema 1 run these moves. Each call names SCALE_RECORD, a number
            // and the DAO whose table receives the records.
            if (oldVersion < 2) {
                ScaleRecordRepository.ChangeRecordList(db, "SCALE_RECORD", 21, ScaleRecordStepsDao.class);
                ScaleRecordRepository.ChangeRecordList(db, "SCALE_RECORD", 22, ScaleRecordSleepsDao.class);
                ScaleRecordRepository.ChangeRecordList(db, "SCALE_RECORD", 23, ScaleRecordHeartDao.class);
                ScaleRecordRepository.ChangeRecordUNIQUE(db, "SCALE_RECORD", 24, ScaleRecordWifiDao.class);
                ScaleRecordRepository.ChangeRecordList(db, "SCALE_RECORD", 25, ScaleRecordHrvDao.class);
            }
        }

        private static void addMissingColumns(Database db, String table, Property[] properties) {
            Set<String> columns = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (cursor.moveToNext()) {
                    // Names are compared in upper case because SQLite column names are not case
                    // sensitive.
                    columns.add(cursor.getString(cursor.getColumnIndex("name")).toUpperCase());
                }
            } finally {
                cursor.close();
            }
            for (Property property : properties) {
                if (!columns.contains(property.columnName.toUpperCase())) {
                    // Only missing columns are added; existing columns keep their type and their
                    // data.
                    db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + property.columnName + "\" "
                            + sqlType(property.type));
                }
            }
        }

        private static String sqlType(Class<?> type) {
            if (type == String.class) {
                return "TEXT";
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            }
            // SQLite refuses to add a NOT NULL column without a default, so primitive fields get
            // DEFAULT 0 and existing rows read them as 0 or false. Boxed numbers, booleans and any
            // other type get a nullable INTEGER.
            return type.isPrimitive() ? "INTEGER NOT NULL DEFAULT 0" : "INTEGER";
        }
    }
}
