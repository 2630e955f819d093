/*
 * Walks the target flows against a local server application: each account and its bound devices
 * are written into the server's Store, ScaleHalf.sync brings them into the app, and the test then
 * clicks through the real activities. A click starts an activity, next() takes the intent
 * Robolectric recorded for it, and the test builds that activity from the intent, so the order of
 * clicks and next() calls matters. Results are checked both on screen and in the account's
 * "targets" JSON, using await wherever a save has to reach the account.
 */
package com.drarebex.senssuncloud.ui.activity.target;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.ui.activity.person.PersonalHomeActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.SmartBandHomeActivity;
import com.google.gson.JsonObject;
import com.lee.wheel.widget.WheelView;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Targets: the target weight set from the scale card, the step target from the personal home; the server keeps them and the homes show the way to them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class TargetActivityTest {

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next recorded start intent and moves past it, so each call matches one earlier
     * start; it returns null when no start is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drags the view slowly by DX pixels, as a finger does. */
    private static void drag(View view, float dx) {
        // The move comes 2 s after the down and the up 2 s after that, which spreads the drag over
        // seconds instead of a fling; y stays at 10 and x moves from 100 to 100 + dx.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    /**
     * Reads the value from the server-side account JSON, not from the app; it throws if the
     * account has no "targets" object or no such key.
     */
    private static String target(Store.User account, String key) {
        return account.data.getAsJsonObject("targets").get(key).getAsString();
    }

    /**
     * A weight of 70.5 against a target of 65 leaves 5.5 kg to lose. The target is lowered with
     * the ruler and the step target changed on its wheel, and the band home's percentage follows
     * the new step target.
     */
    @Test
    public void theTargetsAreSetAndTheHomesShowTheWayToThem() throws Exception {
        Store.User account = ScaleHalf.account("13510000073", 1, "1990-05-01", "175");
        ScaleHalf.bound(account, "0001110100000001");
        ScaleHalf.bound(account, "0001174200000001");
        JsonObject targets = new JsonObject();
        targets.addProperty("targetWeight", "65");
        targets.addProperty("targetStep", "8000");
        account.data.add("targets", targets);
        ScaleHalf.sync();
        // The weighing is dated an hour ago, so it is already the latest past record when the main
        // screen loads.
        ScaleHalf.weigh("0001110100000001", System.currentTimeMillis() - 3600000L, "70.5", "20.3");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> tab.findViewById(R.id.scale_weight_tip_tv) != null
                && "距离目标体重还需减5.5公斤".equals(text(tab, R.id.scale_weight_tip_tv))));
        tab.findViewById(R.id.scale_weight_tip_tv).performClick();
        Intent open = next();
        assertEquals(TargetWeightActivity.class.getName(), open.getComponent().getClassName());
        Activity weight = Robolectric.buildActivity(TargetWeightActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("65.0", text(weight.getWindow().getDecorView(), R.id.target_value_tv));
        View ruler = weight.findViewById(R.id.target_rulerview);
        // The drag assumes each tenth of a kilogram is 8 dp on the ruler: 50 tenths × 8 dp = 400
        // dp, and dragging to the right lowers 65.0 by 5.0 to 60.0.
        drag(ruler, 50 * ruler.getResources().getDisplayMetrics().density * 8); // fifty tenths down
        assertEquals("60.0", text(weight.getWindow().getDecorView(), R.id.target_value_tv));
        weight.findViewById(R.id.target_save_btn).performClick();
        assertTrue(await(() -> "60.0".equals(target(account, "targetWeight"))));
        // 70.5 − 60.0 = 10.5, so the main tab reflects the new target without being rebuilt.
        assertTrue(await(() -> "距离目标体重还需减10.5公斤".equals(text(tab, R.id.scale_weight_tip_tv))));

        tab.findViewById(R.id.scale_user_avatar_iv).performClick();
        ActivityController<PersonalHomeActivity> home = Robolectric.buildActivity(PersonalHomeActivity.class, next()).setup();
        home.get().findViewById(R.id.target_step_layout).performClick();
        open = next();
        assertEquals(TargetStepActivity.class.getName(), open.getComponent().getClassName());
        Activity steps = Robolectric.buildActivity(TargetStepActivity.class, open).setup().get();
        steps.findViewById(R.id.target_step_save).performClick(); // unchanged: nothing is sent
        // The sleep and idle give any request from the first save time to finish; the screen
        // staying open and the server still holding 8000 show that nothing was sent.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(steps.isFinishing());
        assertEquals("8000", target(account, "targetStep"));
        ((WheelView) steps.findViewById(R.id.wheel1)).setSelection(80);
        steps.findViewById(R.id.target_step_save).performClick();
        assertTrue(await(() -> "10000".equals(target(account, "targetStep"))));
        assertTrue(await(steps::isFinishing));
        // Pausing and resuming the same controller makes the home read its step target again.
        home.pause().resume();
        assertEquals("10000", text(home.get().getWindow().getDecorView(), R.id.target_step_tv));

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Today's day record, 5000 steps, is written straight into the local database, not synced
        // from the server.
        ScaleRecord day = new ScaleRecord(2, ScaleRecord.IsSendType.UnUP.Value());
        day.setTimestamp(today.getTimeInMillis());
        RecordControl.setValue(day, "07", "5000");
        ScaleRecordRepository.insertOrUpdate(RuntimeEnvironment.getApplication(), day);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
        home.get().findViewById(R.id.band_smart_rl).performClick();
        ShadowLooper.idleMainLooper();
        open = next();
        assertEquals(SmartBandHomeActivity.class.getName(), open.getComponent().getClassName());
        Activity band = Robolectric.buildActivity(SmartBandHomeActivity.class, open).setup().get();
        assertEquals("5000", text(band.getWindow().getDecorView(), R.id.tv_step));
        // 5000 of the new 10000 target is 50%.
        assertTrue(text(band.getWindow().getDecorView(), R.id.tv_step_target_percent).contains("50"));
    }

    /**
     * With pounds as the weight unit, 65 kg is shown as 143.3 lb; saving it unchanged sends the
     * value back to the server in kilograms.
     */
    @Test
    public void aTargetWeightSetInPoundsIsKeptInKilograms() throws Exception {
        Store.User account = ScaleHalf.account("13510000173", 1, "1990-05-01", "175");
        JsonObject targets = new JsonObject();
        targets.addProperty("targetWeight", "65");
        account.data.add("targets", targets);
        JsonObject settings = new JsonObject();
        settings.addProperty("WeightUnit", "2"); // pounds
        account.data.add("settings", settings);
        ScaleHalf.sync();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TargetWeightActivity.class)
                .putExtra("targetType", "targetWeight");
        Activity weight = Robolectric.buildActivity(TargetWeightActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("143.3", text(weight.getWindow().getDecorView(), R.id.target_value_tv));
        weight.findViewById(R.id.target_save_btn).performClick();
        // The loop waits until the stored "65" has been replaced; the next check then requires
        // that 143.3 lb was turned back into exactly "65.0", not a near value such as 64.9.
        assertTrue(await(() -> !"65".equals(target(account, "targetWeight"))));
        assertEquals("65.0", target(account, "targetWeight"));
    }

    /**
     * The German locale uses a comma as its decimal separator, yet the target must still read
     * "65.5", and its BMI, 65.5 / 1.75² ≈ 21.4, must still get a status. The old locale is
     * restored in finally so that later tests are not affected.
     */
    @Test
    public void theTargetWeightShowsItsBmiWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Store.User account = ScaleHalf.account("13510000074", 1, "1990-05-01", "175");
            JsonObject targets = new JsonObject();
            targets.addProperty("targetWeight", "65.5");
            account.data.add("targets", targets);
            ScaleHalf.sync();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), TargetWeightActivity.class)
                    .putExtra("targetType", "targetWeight");
            Activity weight = Robolectric.buildActivity(TargetWeightActivity.class, open).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View root = weight.getWindow().getDecorView();
            assertEquals("65.5", text(root, R.id.target_value_tv));
            assertEquals("标准", text(root, R.id.target_status_btn));
        } finally {
            Locale.setDefault(before);
        }
    }
}
