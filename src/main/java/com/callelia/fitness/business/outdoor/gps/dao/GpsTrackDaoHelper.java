/*
 * Decides where a GPS track database file lives and opens it through the shared
 * GpsTrackDBOpenHelper. Each getInstance or getReleaseInstance call builds a new object, but all
 * of them share the one static open helper. Only the release variant closes and drops the current
 * helper first, so getInstance with another file name keeps using whichever database is already
 * open. Both external track directories are created before opening. getGpsTrackDao passes the
 * helper to GpsTrackDaoImpl.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import android.content.Context;
import android.os.Environment;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;

import java.io.File;

public class GpsTrackDaoHelper {
    //GPS轨迹数据库存储路径
    public static String DATABASE_USER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/gps/.usertrack/";
    public static String DATABASE_OTHER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fitness/gps/.othertrack/";

    private Context mContext;
    private GpsTrackDBOpenHelper gpsTrackDBOpenHelper;

    private GpsTrackDaoHelper(Context context, String fileName, boolean isRelease) {
        this.mContext = context;

        // Closing and clearing the static helper makes getHelper below build a new one for this
        // file path instead of returning the one already open.
        if(isRelease){
            GpsTrackDBOpenHelper previousHelper = GpsTrackDBOpenHelper.getHelper();
            if (previousHelper != null) {
                previousHelper.close();
            }
            gpsTrackDBOpenHelper = null;
            GpsTrackDBOpenHelper.setHelper(gpsTrackDBOpenHelper);
        }

        // Resolved before the directories are made; when no SD card is ready, this is an
        // app-internal path instead.
        String databaseFilePath = getDataBaseFilePath(context, fileName);

        File file = new File(DATABASE_USER_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        File fileOther = new File(DATABASE_OTHER_PATH);
        if (!fileOther.exists()) {
            fileOther.mkdirs();
        }
        // If a helper is already stored, it is returned unchanged and databaseFilePath has no
        // effect.
        gpsTrackDBOpenHelper = GpsTrackDBOpenHelper.getHelper(context, databaseFilePath);
    }

    public static GpsTrackDaoHelper getInstance(Context context, String fileName){
        return new GpsTrackDaoHelper(context, fileName, false);
    }

    public static GpsTrackDaoHelper getReleaseInstance(Context context, String fileName){
        return new GpsTrackDaoHelper(context, fileName, true);
    }

    public void close() {
        // The static field is nulled as well, so the next instance of either kind opens a new
        // helper.
        if (gpsTrackDBOpenHelper != null) {
            gpsTrackDBOpenHelper.close();
            gpsTrackDBOpenHelper = null;
            GpsTrackDBOpenHelper.setHelper(null);
        }
    }

    public static String getDBName(long userId, String deviceName){
        // For example, userId 42 and deviceName "abc" give "42_abc_1.db". The device name becomes
        // the second underscore field, which getDataBaseFilePath reads back.
        return userId + "_" + deviceName + "_" + 1 + GpsTrackDBOpenHelper.SQLITE_DATABASE_FILENAME_EXT;
    }

    public void deleteDB(String filePath){
        // Removes only the file at filePath, if it exists.
        File file = new File(filePath);
         if(file.exists()){
             file.delete();
         }
    }

    public String getDataBaseFilePath(Context context, String fileName){
        // A name containing "db" anywhere is left alone: "42_abc_1" becomes "42_abc_1.db", while
        // "42_abc_1.db" is unchanged.
        if (!fileName.contains("db")) {
            fileName += GpsTrackDBOpenHelper.SQLITE_DATABASE_FILENAME_EXT;
        }
        // Takes the second underscore-separated field, so "42_abc_1.db" gives "abc". A name with
        // no "_" throws ArrayIndexOutOfBoundsException.
        String deviceMacId = fileName.split("_")[1];

        UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();
        String filePath = "";

        if(!TDevice.isSdcardReady()){
            filePath = context.getFilesDir().getAbsolutePath() + fileName;
        } else {

            // Requires a current user. An empty server code always selects the other folder.
            if(StringUtils.isEmpty(currentUser.getServerCode())){
                filePath = DATABASE_OTHER_PATH + fileName;
            } else {
                // For example, with server code "abc", "42_abc_1.db" goes to the user folder and
                // "42_xyz_1.db" goes to the other folder.
                if(deviceMacId.equals(currentUser.getServerCode())){
                    filePath = DATABASE_USER_PATH + fileName;
                } else {
                    filePath = DATABASE_OTHER_PATH + fileName;
                }
            }
        }
        return filePath;
    }

    public GpsTrackDBOpenHelper getGpsTrackDBOpenHelper() {
        return gpsTrackDBOpenHelper;
    }

    public IGpsTrackDao getGpsTrackDao() {
        return GpsTrackDaoImpl.getInstance(gpsTrackDBOpenHelper);
    }

}
