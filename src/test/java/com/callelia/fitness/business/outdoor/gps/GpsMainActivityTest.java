/*
 * Drives a phone run end to end and reads back a watch's run. In the first test, fake GPS fixes
 * run east at about 4 m/s through the location library's thread. The background service is bound
 * by hand and started by hand, and the run's alarm holds a wake lock. The run screen, lock screen,
 * finish screen, shared picture, history list, detail and pace-per-km screen must then agree on
 * one distance and pace. The server must also hold the saved record. In the second test, a watch's
 * track database is built and uploaded, then deleted locally. Its server record of type 1 must
 * open the watch detail screen, which downloads the file and reads its paces. Both tests share the
 * fix helpers, and the first relies on gps and start being set before any fix(int) call.
 */
package com.callelia.fitness.business.outdoor.gps;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.APSService;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.business.outdoor.gps.service.GpsBackgroundService;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import apiserver.Store;
import devices.Gps;

/** A run: started from the running tab, its distance from the phone's GPS fixes (running east), the lock screen, paused and finished, its picture shared; its record, detail and pace per km; a watch's run from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class GpsMainActivityTest {

    /**
     * Start point of every run in the first test; only the longitude grows with each fix.
     */
    private static final double LATITUDE = 30.0, LONGITUDE = 120.0;

    /**
     * The fake receiver, created in the first test before any fix(int) call; fix(int) fails on
     * null otherwise.
     */
    private Gps gps;
    /**
     * Wall-clock time of fix 0; fix i is stamped start + i seconds.
     */
    private long start;

    /** The receiver's fix of second I, running east 4 m a second. */
    private void fix(int i) {
        // At latitude 30°, a degree of longitude is about 111320 × cos 30° ≈ 96400 m, so 0.000041°
        // ≈ 3.95 m per second.
        fix(gps, LATITUDE, LONGITUDE + i * 0.000041, start + i * 1000L);
    }

    /** The receiver's fix at the time, taken in by the location library's thread, and a second on the clock. */
    public static void fix(Gps gps, double latitude, double longitude, long time) {
        // Feeding the fix alone does not deliver it; the loopers must run for the app to hear of
        // it.
        gps.fix(latitude, longitude, time);
        // Each live background looper is idled so the location library's thread passes the fix on.
        // Loopers of finished threads are skipped.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
        // Then one second passes on the main looper, so the app's per-second work runs and the
        // clock keeps pace with the fix times.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRunFromTheFixesIsShownPausedFinishedAndRecordedWithItsPacePerKm() throws Exception {
        // Kept so the server-side record can be read once the run is finished.
        Store.User account = LocalServerApplication.signIn("13900000059");
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = app.getCurrentUser();
        user.setCurrentWeight(60);
        app.getDBService().updateUser(user);
        // Granted up front so the run screen and sharing meet no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        gps = new Gps(app);
        // the location library's own service is not in the manifest, so the phone binds none
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, APSService.class));
        // Created here, and its binder is handed to any bind to GpsBackgroundService, so the run
        // screen talks to this instance. Its start command is delivered by hand below.
        ServiceController<GpsBackgroundService> service = Robolectric.buildService(GpsBackgroundService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpsBackgroundService.class), service.get().onBind(null));

        StepMainActivity steps = Robolectric.buildActivity(StepMainActivity.class,
                new Intent().putExtra(StepMainActivity.LAUNCH_TYPE, StepMainActivity.LAUNCH_TYPE_RUN)).setup().get();
        // One second for the step tab to settle before its run button is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        steps.findViewById(R.id.gps_running_button).performClick();
        Intent next = shadowOf(steps).getNextStartedActivity();
        assertEquals(GpsMainActivity.class.getName(), next.getComponent().getClassName());
        GpsMainActivity run = Robolectric.buildActivity(GpsMainActivity.class, next).setup().get();
        // Waits out the countdown until the run has set isStartInitLoc and its map.
        assertTrue("3 2 1 GO", await(() -> run.isStartInitLoc && run.mAMap != null));
        Intent started = shadowOf(app).getNextStartedService();
        // The app starts more than one service, so intents are skipped until
        // GpsBackgroundService's own.
        while (!GpsBackgroundService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService(); // the location library's own
        }
        // Delivers that intent as the system would after startService, with flags 0 and start id
        // 1.
        service.withIntent(started).startCommand(0, 1);
        // the run's alarm wakes the phone and keeps it awake until the run is finished
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Fires the next scheduled alarm, the run's, and lets the main looper handle it before the
        // wake lock is read.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // Kept so the finish can be checked to release this same lock.
        PowerManager.WakeLock awake = ShadowPowerManager.getLatestWakeLock();
        assertTrue("awake", awake != null && awake.isHeld());

        // Taken only after setup, so the fix times follow the clock the app sees.
        start = System.currentTimeMillis();
        // Fixes 0 to 60 span 60 s, about 237 m at 3.95 m/s.
        for (int i = 0; i <= 60; i++) { // the library first waits five seconds for its own service, in vain
            fix(i);
        }
        run.paceBtn.performClick();
        // Under one kilometre, the pace button gives only this toast and opens no screen.
        assertEquals("跑步距离太短了，还没有配速信息哦！继续加油吧！", toast()); // no kilometre run yet
        assertTrue("on the way", Double.parseDouble(run.distanceTextView.getText().toString()) >= 0.18);

        // the screen goes off: the lock screen follows the run
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // The lock screen is started from the application context on the screen-off broadcast, so
        // it is read from the application's started activities.
        Intent lockIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(GpsScreenLockActivity.class.getName(), lockIntent.getComponent().getClassName());
        GpsScreenLockActivity lock = Robolectric.buildActivity(GpsScreenLockActivity.class, lockIntent).setup().get();
        // Up to fix 270, the run covers about 270 × 3.95 ≈ 1066 m, inside the 0.98–1.09 km window
        // checked below.
        for (int i = 61; i <= 270; i++) {
            fix(i);
        }
        String distance = run.distanceTextView.getText().toString();
        double km = Double.parseDouble(distance);
        assertTrue(distance, km > 0.98 && km < 1.09); // the fixes the library handed on, every ten seconds
        // The lock screen must show the run screen's exact distance text.
        assertEquals(distance, ((TextView) lock.findViewById(R.id.gps_screenlock_distance_textview)).getText().toString());

        run.pauseBtn.performClick();
        assertEquals("计数已暂停", run.tipsTextView.getText().toString());
        long now = SystemClock.uptimeMillis();
        // Only a DOWN event is sent, with no UP. The hold is timed by idling two seconds below,
        // and the run finishes while the button is still held.
        run.stopBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)); // held to finish
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The finish screen keeps the distance the run screen last showed.
        assertEquals(distance, run.finishDistanceTextView.getText().toString());
        assertFalse("asleep again", awake.isHeld());
        // The record reaches the server asynchronously, under the account's gpsTracks array.
        assertTrue("saved", await(() -> account.data.has("gpsTracks")));
        JsonObject record = account.data.getAsJsonArray("gpsTracks").get(0).getAsJsonObject();
        // allPace is a comma-separated list with one entry per whole kilometre, so about 1.07 km
        // gives exactly one.
        assertEquals(1, record.get("allPace").getAsString().split(",").length);

        // shared from the finish: the picture attached is the map with the run, then the results, then the QR strip
        shadowOf(app).clearNextStartedActivities();
        run.shareBtn.performClick();
        Intent[] shared = {null};
        assertTrue("shared", await(() -> (shared[0] = shadowOf(app).getNextStartedActivity()) != null));
        // The share wraps its send intent in a chooser; the image type and stream URI sit on the
        // inner intent.
        assertEquals(Intent.ACTION_CHOOSER, shared[0].getAction());
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // read as the receiving app reads it; left open, as closing a descriptor on this JDK needs java.io opened to Robolectric
        Bitmap picture = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue("the map has its room", run.mMapView.getHeight() > run.mMapView.getWidth());
        // Both are drawn from their current state, to be compared with the pixels of the shared
        // picture.
        Bitmap map = drawn(run.mMapView), results = drawn(run.gpsFinishShareLayout);
        assertTrue("the run on the map, in its speed's colour", pixels(map, 0, map.getHeight()).anyMatch(pixel -> pixel == 0xFFFF2E00));
        TextView finishDistance = run.finishDistanceTextView;
        // Only the rows between the distance view's top and bottom are scanned for a non-white
        // pixel.
        assertTrue("the distance among the results", pixels(results, finishDistance.getTop(), finishDistance.getBottom()).anyMatch(pixel -> pixel != Color.WHITE));
        // The picture stacks its parts from the top: the map at y 0, then the results starting at
        // the map's height. sameAs compares them pixel for pixel.
        assertTrue("map", Bitmap.createBitmap(picture, 0, 0, map.getWidth(), map.getHeight()).sameAs(map));
        assertTrue("results", Bitmap.createBitmap(picture, 0, map.getHeight(), results.getWidth(), results.getHeight()).sameAs(results));

        // the running tab's history lists the run; its detail shows it with its pace per kilometre
        shadowOf(app).clearNextStartedActivities();
        steps.findViewById(R.id.history_btn).performClick();
        GpsRecordActivity records = Robolectric.buildActivity(GpsRecordActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
        RecyclerView list = find(records.getWindow().getDecorView(), RecyclerView.class);
        // The list must have exactly two children, with the run's distance in the second, which is
        // the one tapped.
        assertTrue("listed", await(() -> list.getChildCount() == 2 && texts(list.getChildAt(1)).contains(distance)));
        list.getChildAt(1).performClick();
        GpsRecordDetailActivity detail = Robolectric.buildActivity(GpsRecordDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        assertTrue("track", await(() -> distance.equals(detail.finishDistanceTextView.getText().toString())));
        shadowOf(app).clearNextStartedActivities(); // the step tab's own
        detail.paceBtn.performClick();
        GpsPaceDetailsActivity paces = Robolectric.buildActivity(GpsPaceDetailsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The single pace is parsed and rounded to whole seconds.
        int pace = Math.round(Float.parseFloat(record.get("allPace").getAsString()));
        // E.g. 250 s is 250 / 60 = 4 and 250 % 60 = 10, giving "第1公里    4’10''". The seconds are
        // not zero-padded, so 245 s is 4’5''.
        String kilometre = "第1公里    " + pace / 60 + "’" + pace % 60 + "''";
        assertTrue(texts(paces.getWindow().getDecorView()).toString(), texts(paces.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(kilometre)));
        // 1000 m at 4 m/s is 250 s; at 3.95 m/s it is about 253 s.
        assertTrue("4 m/s is 250 s a km", pace >= 240 && pace <= 260);
    }

    /** The view as it looks now, on white. */
    private static Bitmap drawn(View view) {
        // ARGB_8888 is also the config BitmapFactory decodes to by default, and sameAs needs
        // matching configs.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painted white first, so whatever the view leaves undrawn reads as white in the pixel
        // checks.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The pixels of the picture's rows from TOP to BOTTOM. */
    private static IntStream pixels(Bitmap bitmap, int top, int bottom) {
        // Holds one int per pixel of the chosen rows; bottom must not be below top, or the size is
        // negative and the allocation throws.
        int[] pixels = new int[bitmap.getWidth() * (bottom - top)];
        // The stride equals the width, so the rows pack end to end with no gaps.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, top, bitmap.getWidth(), bottom - top);
        return IntStream.of(pixels);
    }

    @Test
    public void aWatchRunFromTheServerIsListedAndItsDetailReadsItsDownloadedTrackDatabase() throws Exception {
        // Kept to attach the watch's record to the account's data.
        Store.User account = LocalServerApplication.signIn("13900000159");
        ApplicationEx app = ApplicationEx.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the watch syncs its run to the server by itself: its track database in the storage, its record of type 1
        String dbName = GpsTrackDaoHelper.getDBName(System.currentTimeMillis(), "watch");
        // Gives the per-run database file named dbName.
        GpsTrackDaoHelper helper = app.getGpsTrackDaoHelper(dbName);
        GpsTrackMetaModel meta = new GpsTrackMetaModel();
        meta.setDBName(dbName);
        // Three paces as a comma-separated string, to come back as the float array [298, 305.5,
        // 311].
        meta.setAllPace("298,305.5,311");
        helper.getGpsTrackDBOpenHelper().getGpsTrackMetaDao().create(meta);
        helper.getGpsTrackDBOpenHelper().close(); // its log written into the file
        String path = helper.getDataBaseFilePath(app, dbName);
        List<String> urls = new ArrayList<>();
        // Uploads the file to the "gps" folder; the URL arrives asynchronously and is awaited
        // below.
        OSSClientHelper.getPutResultObservable(Collections.singletonList(path), "gps").subscribe(urls::addAll);
        assertTrue("stored", await(() -> urls.size() == 1));
        // With the local file gone, the detail screen can reach the track only through the
        // uploaded URL.
        assertTrue(new File(path).delete());
        // Called after the file is removed, as GpsTrackDaoHelperTest does before reading a run
        // back.
        app.initGpsLastData();
        JsonObject record = new JsonObject();
        // Type 1 is what makes the list row read "手表记录" and open WatchRecordDetailActivity instead
        // of the phone run detail.
        record.addProperty("recordType", 1);
        record.addProperty("DBName", dbName);
        record.addProperty("endTime", "2026-12-17 07:30:00");
        // 3200 m is shown as "3.2" km.
        record.addProperty("length", 3200);
        // 1000 s is 16 × 60 + 40, shown as "00:16:40".
        record.addProperty("runTime", 1000);
        record.addProperty("avgPace", 312);
        record.addProperty("calories", 210);
        // The detail screen downloads the track database from this URL.
        record.addProperty("pathDataUrl", urls.get(0));
        JsonArray tracks = new JsonArray();
        tracks.add(record);
        account.data.add("gpsTracks", tracks);

        StepMainActivity steps = Robolectric.buildActivity(StepMainActivity.class,
                new Intent().putExtra(StepMainActivity.LAUNCH_TYPE, StepMainActivity.LAUNCH_TYPE_RUN)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(app).clearNextStartedActivities();
        steps.findViewById(R.id.history_btn).performClick();
        GpsRecordActivity records = Robolectric.buildActivity(GpsRecordActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
        RecyclerView list = find(records.getWindow().getDecorView(), RecyclerView.class);
        assertTrue("listed", await(() -> list.getChildCount() == 2 && texts(list.getChildAt(1)).contains("手表记录")));
        list.getChildAt(1).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(WatchRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        WatchRecordDetailActivity detail = Robolectric.buildActivity(WatchRecordDetailActivity.class, next).setup().get();
        // paceArray is set only once the downloaded database has been read.
        assertTrue("downloaded", await(() -> detail.paceArray != null));
        assertArrayEquals(new float[]{298f, 305.5f, 311f}, detail.paceArray, 0f);
        assertEquals("3.2", detail.recordDistanceTextView.getText().toString());
        assertEquals("00:16:40", detail.recordTotalTimeTextView.getText().toString());
        assertEquals("210", detail.recordCalTextView.getText().toString());
        assertEquals(GpsUtils.formatNormalSecond(312), detail.recordSpeedTextView.getText().toString());
    }
}
