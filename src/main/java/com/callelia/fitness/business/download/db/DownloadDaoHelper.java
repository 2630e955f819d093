/*
 * Keeps the offline video download list in an OrmLite SQLite database, with an album table keyed
 * by album id and a task table keyed by download id. getInstance creates one helper on first use
 * and reuses it afterwards, and each DAO is fetched on first access and then cached. Each data
 * method catches the database error and logs it. Reads then return an empty list, 0 or false, so
 * callers cannot tell a failure from having no data.
 */
package com.callelia.fitness.business.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频下载记录：专辑表与任务表，库文件与视频同放在 "<外部文件目录>/download/video/download.db"。
 * One helper per process.
 */
public class DownloadDaoHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper. Raising it makes onUpgrade run on existing databases.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DIR_VIDEO = "/download/video/";
    public static final String DB_NAME = "download.db";

    /**
     * Cached across calls. getInstance is synchronized, so two threads cannot create two helpers.
     */
    private static DownloadDaoHelper helper;

    private Dao<DownloadAlbumModel, String> albumDao;
    private Dao<DownloadTaskModel, Integer> taskDao;

    private DownloadDaoHelper(Context context, String dbPath) {
        super(context, dbPath, null, DATABASE_VERSION);
    }

    public synchronized static DownloadDaoHelper getInstance(Context context) {
        if (helper == null) {
            // Uses app-specific external storage, so the database is removed together with the
            // app's files when the app is uninstalled.
            File dir = new File(context.getExternalFilesDir(null).getAbsolutePath() + DIR_VIDEO);
            // SQLite cannot create the file in a missing directory. mkdirs does no harm if the
            // directory already exists.
            dir.mkdirs();
            // Keeps only the application context. A later call with another Context returns this
            // same helper at the same path.
            helper = new DownloadDaoHelper(context.getApplicationContext(), new File(dir, DB_NAME).getAbsolutePath());
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DownloadAlbumModel.class);
            TableUtils.createTableIfNotExists(connectionSource, DownloadTaskModel.class);
        } catch (SQLException e) {
            LogUtils.e(DownloadDaoHelper.class.getName(), "Can't create database", e);
            // A failed table creation aborts opening the database instead of leaving it without
            // tables.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only logs. Existing tables are kept unchanged when the version goes up.
        LogUtils.i(DownloadDaoHelper.class.getName(), "onUpgrade");
    }

    private Dao<DownloadAlbumModel, String> albumDao() throws SQLException {
        if (albumDao == null) {
            albumDao = getDao(DownloadAlbumModel.class);
        }
        return albumDao;
    }

    private Dao<DownloadTaskModel, Integer> taskDao() throws SQLException {
        if (taskDao == null) {
            taskDao = getDao(DownloadTaskModel.class);
        }
        return taskDao;
    }

    /** 新增或更新专辑 */
    public void saveDownloadAlbum(DownloadAlbumModel album) {
        try {
            albumDao().createOrUpdate(album);
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    /** 新增或更新任务 */
    public void saveDownloadTasks(final List<DownloadTaskModel> tasks) {
        try {
            final Dao<DownloadTaskModel, Integer> dao = taskDao();
            // callBatchTasks runs all the saves as one batch, so on SQLite they share one
            // transaction instead of committing row by row.
            dao.callBatchTasks(() -> {
                for (DownloadTaskModel task : tasks) {
                    dao.createOrUpdate(task);
                }
                return null;
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /** 全部专辑 */
    public List<DownloadAlbumModel> getVideoAlbums() {
        try {
            return albumDao().queryForAll();
        } catch (SQLException e) {
            LogUtils.e(e);
            return new ArrayList<>();
        }
    }

    /** 专辑下的任务，按天与顺序排列 */
    public List<DownloadTaskModel> getVideosByAlbum(String albumId) {
        try {
            // These strings are database column names and must match the task model's columns.
            return taskDao().queryBuilder().orderBy("day", true).orderBy("sort_order", true)
                    .where().eq("albumId", albumId).query();
        } catch (SQLException e) {
            LogUtils.e(e);
            return new ArrayList<>();
        }
    }

    /** 专辑下的任务数 */
    public long getDownloadTasksByAlbum(String albumId) {
        try {
            // Returns a count, not the tasks. The result is 0 both for an empty album and for a
            // failed query.
            return taskDao().queryBuilder().where().eq("albumId", albumId).countOf();
        } catch (SQLException e) {
            LogUtils.e(e);
            return 0;
        }
    }

    /** 任务是否已记录 */
    public boolean isExistTask(DownloadTaskModel task) {
        try {
            // Checks the download id only, so any stored row with that id counts as existing.
            return taskDao().idExists(task.getDownloadId());
        } catch (SQLException e) {
            LogUtils.e(e);
            return false;
        }
    }

    public void deleteDownloadTask(DownloadTaskModel task) {
        try {
            taskDao().deleteById(task.getDownloadId());
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Removes only the album row. This method does not touch the task table.
     */
    public void deleteDownloadAlbum(DownloadAlbumModel album) {
        try {
            albumDao().deleteById(album.getAlbumId());
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }
}
