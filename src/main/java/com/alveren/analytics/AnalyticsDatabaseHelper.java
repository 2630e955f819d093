/*
 * Opens analytics.db through OrmLite with one table of SLSRequestModel rows, kept as a single
 * helper per process on the application context. The table is made on first open, and dropped and
 * made again when the version rises, so stored rows are lost then; getAnalyticsRequestDao hands
 * out one cached DAO.
 */
package com.alveren.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The analytics' own database: the records that are waiting to be sent.
 */
public class AnalyticsDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "analytics.db";
    /**
     * Raising this runs onUpgrade, which discards every waiting row.
     */
    private static final int DATABASE_VERSION = 1;
    private static AnalyticsDatabaseHelper instance;

    private Dao<SLSRequestModel, Integer> analyticsRequestDao;

    private AnalyticsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized AnalyticsDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context outlives the screen that may have been passed in.
            instance = new AnalyticsDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SLSRequestModel.class);
        } catch (SQLException e) {
            // Rethrown unchecked since this callback cannot throw SQLException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // true ignores errors such as a missing table.
            TableUtils.dropTable(connectionSource, SLSRequestModel.class, true);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        onCreate(database, connectionSource);
    }

    public synchronized Dao<SLSRequestModel, Integer> getAnalyticsRequestDao() throws SQLException {
        if (analyticsRequestDao == null) {
            analyticsRequestDao = getDao(SLSRequestModel.class);
        }
        return analyticsRequestDao;
    }
}
