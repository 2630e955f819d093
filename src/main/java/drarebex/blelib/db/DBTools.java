/*
 * One helper per process holds both tables. getInstance(Context) must run first; after that the
 * no-argument getInstance returns the same object. saveData upserts sport rows, and selectLastData
 * and selectData read them through the shared query helper, while selectBloodPressure reads the
 * second table. The date column is text, so ordering and ranges compare the "yyyyMMddHHmm"
 * strings, which for that fixed-width form matches time order.
 */
package drarebex.blelib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.model.BloodPressureItem;
import drarebex.blelib.model.HealthSport;

/**
 * The band data the app takes from a band before it is summed up: ten-minute sport records and
 * blood-pressure measurements, per user, keyed by their "yyyyMMddHHmm" time.
 */
public class DBTools extends SQLiteOpenHelper {

    private static final String NAME = "blelib.db";
    private static final int VERSION = 1;
    static final String SPORT = "health_sport";
    static final String BLOOD_PRESSURE = "blood_pressure";

    /**
     * Shared by both getInstance methods. Both are synchronized on the class, so two threads can't
     * create two helpers.
     */
    private static DBTools instance;

    private DBTools(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized DBTools getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the helper does not hold on to an activity that
            // passed itself in.
            instance = new DBTools(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The instance made by getInstance(Context), or null before it.
     */
    public static synchronized DBTools getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key of user and time makes saveData replace a record for the same ten
        // minutes instead of adding a duplicate row.
        db.execSQL("CREATE TABLE " + SPORT + " (user_id TEXT NOT NULL, date TEXT NOT NULL, distance INTEGER,"
                + " step_count INTEGER, sport_time INTEGER, hour_step INTEGER, calory INTEGER, active_time INTEGER,"
                + " PRIMARY KEY (user_id, date))");
        db.execSQL("CREATE TABLE " + BLOOD_PRESSURE + " (user_id TEXT NOT NULL, date TEXT NOT NULL, systolic INTEGER,"
                + " diatolic INTEGER, heart INTEGER, PRIMARY KEY (user_id, date))");
    }

    /**
     * Empty: with VERSION at 1 nothing is migrated, and an upgrade leaves the existing tables as
     * they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A record for a time already stored replaces it.
     */
    public void saveData(String userId, HealthSport sport) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("date", sport.getDate());
        values.put("distance", sport.getDistance());
        values.put("step_count", sport.getStepCount());
        values.put("sport_time", sport.getSportTime());
        values.put("hour_step", sport.getHourStep());
        values.put("calory", sport.getCalory());
        values.put("active_time", sport.getActiveTime());
        // CONFLICT_REPLACE deletes the row with the same user and date and inserts the new one, so
        // every column comes from the newer record.
        getWritableDatabase().insertWithOnConflict(SPORT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The latest record of the user, or null when none is stored.
     */
    public HealthSport selectLastData(String userId) {
        // Sorting by the time text in descending order and limiting to one row gives the newest
        // record.
        List<HealthSport> list = query("user_id = ?", new String[]{userId}, "date DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The user's records from one time up to, not including, another, oldest first.
     */
    public List<HealthSport> selectData(String userId, String from, String to) {
        // The half-open range lets consecutive calls share a bound, such as one midnight to the
        // next, without reading a record twice.
        return query("user_id = ? AND date >= ? AND date < ?", new String[]{userId, from, to}, "date ASC", null);
    }

    /**
     * The user's blood-pressure measurements of one day ("yyyyMMdd"), oldest first.
     */
    public List<BloodPressureItem> selectBloodPressure(String userId, String day) {
        List<BloodPressureItem> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query(BLOOD_PRESSURE, new String[]{"date", "systolic", "diatolic", "heart"},
                "user_id = ? AND date LIKE ?", new String[]{userId, day + "%"}, null, null, "date ASC");
        try {
            while (c.moveToNext()) {
                // Column indexes follow the projection order: time, systolic, diatolic, heart.
                list.add(new BloodPressureItem(c.getString(0), c.getInt(1), c.getInt(2), c.getInt(3)));
            }
        } finally {
            // Closing in finally frees the cursor even when building an item throws.
            c.close();
        }
        return list;
    }

    private List<HealthSport> query(String where, String[] args, String order, String limit) {
        List<HealthSport> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query(SPORT, new String[]{"date", "distance", "step_count", "sport_time",
                "hour_step", "calory", "active_time"}, where, args, null, null, order, limit);
        try {
            while (c.moveToNext()) {
                list.add(new HealthSport(c.getString(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getInt(4),
                        c.getInt(5), c.getInt(6)));
            }
        } finally {
            c.close();
        }
        return list;
    }
}
