package com.callelia.fitness.business.outdoor.gps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.alveren.stcore.base.rxbus.RxBus;
import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The running state of a GPS run and its keeping: distance, pace, calories and time, the track
 * written point by point to the run's own database, a cache of the whole run that survives the app
 * being killed (offered for restore on the next start), and the save at the end.
 */
public class GpsMainViewPresenter {

    private static final String SP_NAME = "gps_last_run";
    private static final String KEY_SAVED = "last_saved";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_TIME = "total_time";
    private static final String KEY_CAL = "calories";
    private static final String KEY_PACE = "pace";
    private static final String KEY_POINTS = "points";
    private static final String KEY_DB = "db_name";
    private static final String KEY_START = "start_time";

    private final GpsMainActivity activity;
    private final ApplicationEx applicationEx;
    private final SharedPreferences cache;

    /** The coach's voice; null once the screen is closing. */
    public MediaPlayerHelper coachPlayer;
    /** Metres run. */
    public float distance;
    /** Minutes per kilometre. */
    public float curPace;
    /** km/h of the last fix. */
    public float curSpeed;
    /** The chronometer's text, HH:mm:ss. */
    public String toatlTime;
    /** Calories when the run was stopped. */
    public int stopCal;

    private String dbName;
    private String startTime;

    public GpsMainViewPresenter(GpsMainActivity activity) {
        this.activity = activity;
        this.applicationEx = ApplicationEx.getInstance();
        this.cache = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        this.coachPlayer = new MediaPlayerHelper(activity, MediaPlayerHelper.TYPE_VOICE);
    }

    /**
     * Starts both chronometers from now, showing HH:mm:ss, and opens a new track database for the
     * run (a restored run keeps its own).
     */
    public void initChronometer() {
        android.widget.Chronometer.OnChronometerTickListener tick = chronometer -> {
            long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
            chronometer.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        };
        long now = SystemClock.elapsedRealtime();
        activity.chronometer.setOnChronometerTickListener(tick);
        activity.narrowChronometer.setOnChronometerTickListener(tick);
        activity.chronometer.setBase(now);
        activity.narrowChronometer.setBase(now);
        if (dbName == null) {
            UserModel user = applicationEx.getCurrentUser();
            dbName = GpsTrackDaoHelper.getDBName(System.currentTimeMillis(), user == null ? "" : user.getServerCode());
            startTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }
    }

    private long elapsedSeconds() {
        return (SystemClock.elapsedRealtime() - activity.chronometer.getBase()) / 1000;
    }

    /**
     * Pace so far: minutes per kilometre, 0 until some distance is run.
     */
    public void getPace() {
        curPace = distance > 0 ? (elapsedSeconds() / 60f) / (distance / 1000f) : 0;
    }

    /**
     * Calories of the run so far: weight (kg) × km × 1.036.
     */
    public int getCalsOfGpsSport() {
        UserModel user = applicationEx.getCurrentUser();
        double weight = user == null ? 0 : user.getCurrentWeight();
        return (int) Math.round(weight * distance / 1000d * 1.036);
    }

    /**
     * Posts "distance&calories&pace&time" for the lock screen.
     */
    public void sendDataToScreenLock() {
        BigDecimal km = new BigDecimal(((int) distance) / 1000.0f).setScale(2, BigDecimal.ROUND_HALF_UP);
        RxBus.getDefault().post(km.floatValue() + "&" + getCalsOfGpsSport() + "&" + GpsUtils.formatNormalMin(curPace)
                + "&" + activity.chronometer.getText(), GpsScreenLockActivity.TAG_EVENT_REFRESH_GPS_DATA);
    }

    /**
     * Speaks the countdown: 3, 2, 1 and go at 0.
     */
    public void playCutDownPlayer(int count) {
        if (coachPlayer != null) {
            coachPlayer.playCoachMedia(count == 0 ? "/gps_go.mp3" : "/n_" + count + ".mp3");
        }
    }

    /**
     * Writes the fix to the run's track database.
     */
    public void saveGpsTrackModel(AMapLocation location) {
        if (dbName == null) {
            return;
        }
        GpsTrackModel model = new GpsTrackModel();
        model.setLatitude(location.getLatitude());
        model.setLongitude(location.getLongitude());
        model.setSpeed(curSpeed);
        model.setTime(location.getTime());
        try {
            applicationEx.getGpsTrackDaoHelper(dbName).getGpsTrackDBOpenHelper().getGpsTrackDao().create(model);
        } catch (SQLException e) {
            LogUtils.e("GpsMainViewPresenter", e.getMessage());
        }
    }

    /**
     * Keeps the whole run so far, so it can be restored if the app is killed.
     */
    public void saveGpsToCache() {
        cache.edit()
                .putBoolean(KEY_SAVED, false)
                .putFloat(KEY_DISTANCE, distance)
                .putString(KEY_TIME, activity.chronometer.getText().toString())
                .putInt(KEY_CAL, getCalsOfGpsSport())
                .putFloat(KEY_PACE, curPace)
                .putString(KEY_POINTS, JSON.toJSONString(activity.myPointsList))
                .putString(KEY_DB, dbName)
                .putString(KEY_START, startTime)
                .commit();
    }

    /** True when no unfinished run is waiting for restore. */
    public boolean isLastDataSaveSuccess() {
        return cache.getBoolean(KEY_SAVED, true);
    }

    /** Marks whether the cached run is dealt with (saved, restored or dropped). */
    public void updateLastNoSaveKey(boolean isSaved) {
        cache.edit().putBoolean(KEY_SAVED, isSaved).commit();
    }

    /**
     * Loads the cached run into the screen and continues it.
     */
    public void getLastNoSaveDataAndShow() {
        List<LatLngVO> points = JSON.parseArray(cache.getString(KEY_POINTS, "[]"), LatLngVO.class);
        if (points == null || points.isEmpty()) {
            return;
        }
        distance = cache.getFloat(KEY_DISTANCE, 0);
        toatlTime = cache.getString(KEY_TIME, null);
        stopCal = cache.getInt(KEY_CAL, 0);
        curPace = cache.getFloat(KEY_PACE, 0);
        dbName = cache.getString(KEY_DB, null);
        startTime = cache.getString(KEY_START, null);
        activity.myPointsList.clear();
        activity.points.clear();
        for (LatLngVO vo : points) {
            activity.myPointsList.add(vo);
            activity.points.add(new LatLng(vo.getLatitude(), vo.getLongitude()));
        }
        activity.resumeLastNoSaveGps();
    }

    /**
     * Drops the cached run and its track database.
     */
    public void clearLastGpsTrackModel() {
        String cachedDb = cache.getString(KEY_DB, dbName);
        if (cachedDb != null) {
            GpsTrackDaoHelper helper = applicationEx.getGpsTrackDaoHelper(cachedDb);
            helper.close();
            helper.deleteDB(helper.getDataBaseFilePath(activity, cachedDb));
            applicationEx.initGpsLastData();
        }
        cache.edit().clear().putBoolean(KEY_SAVED, true).commit();
        dbName = null;
    }

    /**
     * The run is over: a screenshot of the map is taken first, then saveStopGpsData stores it.
     */
    public void saveGpsSport() {
        activity.isScreenShotUrl = true;
        activity.getMapScreenShot();
    }

    /**
     * Stores the run's summary in its track database and, when upload is true, puts the track
     * database and the map's picture on the storage and sends the summary with their addresses to
     * the server; the cached run is then dealt with.
     */
    public void saveStopGpsData(boolean upload) {
        getPace();
        GpsTrackMetaModel meta = new GpsTrackMetaModel();
        meta.setStartTime(startTime);
        meta.setEndTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        meta.setRunTime(elapsedSeconds());
        meta.setLength(distance);
        meta.setCalories(stopCal);
        meta.setAvgPace(curPace * 60);
        meta.setAllPace(TextUtils.join(",", GpsUtils.getAllPace(activity.myPointsList)));
        meta.setDBName(dbName);
        List<String> files = new ArrayList<>();
        if (dbName != null) {
            GpsTrackDaoHelper helper = applicationEx.getGpsTrackDaoHelper(dbName);
            try {
                helper.getGpsTrackDBOpenHelper().getGpsTrackMetaDao().create(meta);
            } catch (SQLException e) {
                LogUtils.e("GpsMainViewPresenter", e.getMessage());
            }
            files.add(helper.getDataBaseFilePath(activity, dbName));
        }
        if (upload) {
            if (activity.localImageUrl != null) {
                files.add(activity.localImageUrl);
            }
            OSSClientHelper.getPutResultObservable(files, "gps")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(urls -> {
                        if (urls.size() == files.size()) {
                            meta.setPathDataUrl(dbName == null ? null : urls.get(0));
                            meta.setPathImageUrl(activity.localImageUrl == null ? null : urls.get(urls.size() - 1));
                        }
                        applicationEx.getServiceHelper().getGpsTrackService().addGpsTrack(meta, new ValidationHttpResponseHandler());
                    }, e -> applicationEx.getServiceHelper().getGpsTrackService().addGpsTrack(meta, new ValidationHttpResponseHandler()));
        }
        updateLastNoSaveKey(true);
    }
}
