/*
 * Opens an ORMLite-backed SQLite database under a caller-given name and hands out cached DAOs for
 * the GpsTrackMetaModel and GpsTrackModel tables. One static instance is shared.
 * getHelper(context, dbName) creates and opens it only when none is stored, so a later call with
 * another name still returns the first database until setHelper clears the field. onCreate creates
 * both tables. close drops the cached DAOs so that the getters fetch new ones after a reopen.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;

import java.sql.SQLException;

public class GpsTrackDBOpenHelper extends OrmLiteSqliteOpenHelper {
    // name of the database file
    private static String dbName;
    //version
    public static final int DATABASE_VERSION = 1;
    public static final String TAG = "GpsTrackDBOpenHelper";
    public static final String SQLITE_DATABASE_FILENAME_EXT = ".db";

    private Context context;

    /**
     * The shared instance: set by getHelper(context, dbName) when empty, and replaced or nulled
     * through setHelper.
     */
    private static GpsTrackDBOpenHelper helper;

    private Dao<GpsTrackMetaModel, Integer> gpsTrackMetaDao;

    private Dao<GpsTrackModel, Integer> gpsTrackDao;

    public GpsTrackDBOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        this.context = context;
        GpsTrackDBOpenHelper.dbName = dbName;
    }

    /**
     * Synchronized so that concurrent first calls cannot build two helpers. dbName is ignored once
     * a helper exists. getWritableDatabase opens the file at once, so for a new file onCreate runs
     * here rather than at the first query.
     */
    public synchronized static GpsTrackDBOpenHelper getHelper(Context context, String dbName){
        if(helper == null){
            helper = new GpsTrackDBOpenHelper(context, dbName);
            helper.getWritableDatabase();
        }
        return helper;
    }

    /** The helper now open, or null; unlike getHelper(context, dbName) this opens none. */
    public static GpsTrackDBOpenHelper getHelper(){
        return helper;
    }

    public static void setHelper(GpsTrackDBOpenHelper helper){
        GpsTrackDBOpenHelper.helper = helper;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // No migration step: an upgrade only writes a log line.
        LogUtils.i(GpsTrackDBOpenHelper.class.getName(), "onUpgrade");
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        LogUtils.i(GpsTrackDBOpenHelper.class.getName(), "onCreate");
        try {
            // The IfNotExists form makes a repeated run harmless. A failure is rethrown unchecked,
            // so opening the database fails instead of continuing without tables.
            TableUtils.createTableIfNotExists(connectionSource, GpsTrackMetaModel.class);
            TableUtils.createTableIfNotExists(connectionSource, GpsTrackModel.class);
        } catch (SQLException e) {
            LogUtils.e(GpsTrackDBOpenHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }

    }

    public Dao<GpsTrackMetaModel, Integer> getGpsTrackMetaDao() throws SQLException{
        // Lazily fetched and cached per helper; the check is not synchronized.
        if(gpsTrackMetaDao == null){
            gpsTrackMetaDao = getDao(GpsTrackMetaModel.class);
        }
        return gpsTrackMetaDao;
    }

    public Dao<GpsTrackModel, Integer> getGpsTrackDao() throws SQLException{
        if(gpsTrackDao == null){
            gpsTrackDao = getDao(GpsTrackModel.class);
        }
        return gpsTrackDao;
    }

    @Override
    public void close() {
        super.close();
        // Cleared after the connection closes, so the next getter call asks getDao again.
        gpsTrackMetaDao = null;
        gpsTrackDao = null;
    }
}
