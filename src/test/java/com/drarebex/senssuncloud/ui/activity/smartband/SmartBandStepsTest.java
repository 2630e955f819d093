/*
 * Checks a smart band's step data under Robolectric: one test feeds a band sync into the home
 * screen's callback and waits for the database, the other stores records directly and reads what
 * the sport screen shows. Both tests use the same record layout: a type-2 record holds a day's
 * totals with steps under "07", and each type-21 record holds one quarter-hour's steps under
 * "071", linked to its day's midnight by "001". signIn has to run first, because both screens read
 * the signed-in user and the 8000-step target it stores. The sync's saving is waited for by
 * polling, not by idling the looper.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;

import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HealthSportItem;

import drarebex.blelib.model.BleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/** A band's day of steps: saved from its sync, and shown with the day's quarter-hour steps summed against the target. */
@RunWith(RobolectricTestRunner.class)
public class SmartBandStepsTest {

    /**
     * Builds an unsent record of the given type stamped with time, then reads values as
     * alternating key and value, so values[0] is a key and values[1] its value; an odd count
     * throws on the last key.
     */
    private static ScaleRecord save(Context c, int type, long time, String... values) {
        ScaleRecord record = new ScaleRecord(type, ScaleRecord.IsSendType.UnUP.Value());
        record.setTimestamp(time);
        for (int i = 0; i < values.length; i += 2) {
            RecordControl.setValue(record, values[i], values[i + 1]);
        }
        ScaleRecordRepository.insertOrUpdate(c, record);
        return record;
    }

    /** Signs a user with a step target of 8000 in. */
    private static Context signIn() {
        Context c = RuntimeEnvironment.getApplication();
        UserVo user = new UserVo();
        user.setUserId("band-user");
        // The user is set on the application statically, so every screen opened later in the same
        // test sees it.
        ApplicationEx.setmUser(user);
        UserTarget target = new UserTarget();
        // The target is stored as a string, and the percentages checked below come from it: 5000
        // of 8000 is 62.5.
        target.setTargetSteps("8000");
        UserTargetRepository.insertOrUpdate(c, target);
        return c;
    }

    /**
     * Returns local midnight daysFromToday days away, for example -1 for the start of yesterday;
     * it is used both as a day record's timestamp and as the start of a 24-hour query window.
     */
    private static Calendar midnight(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Builds the band's summary for the calendar's date; Calendar months count from zero, so the
     * +1 gives a month from 1 to 12.
     */
    private static HealthSport day(Calendar date, int steps, int metres) {
        HealthSport sport = new HealthSport();
        sport.setYear(date.get(Calendar.YEAR));
        sport.setMonth(date.get(Calendar.MONTH) + 1);
        sport.setDay(date.get(Calendar.DAY_OF_MONTH));
        sport.setTotalStepCount(steps);
        sport.setTotalDistance(metres);
        // Calories and active time stay fixed, since only steps and distance differ between syncs.
        sport.setTotalCalory(180);
        sport.setTotalActiveTime(40);
        return sport;
    }

    /**
     * Makes one item per argument with only its step count set, so quarters(1200, 2300, 900) adds
     * up to 4400, the day total passed with it.
     */
    private static HealthSportAndItems quarters(int... steps) {
        HealthSportAndItems items = new HealthSportAndItems();
        for (int step : steps) {
            HealthSportItem item = new HealthSportItem();
            item.setStepCount(step);
            items.items.add(item);
        }
        return items;
    }

    /**
     * Polls up to 50 times, 100 ms apart (about 5 s), for the type-2 record at that midnight whose
     * "07" equals steps. Matching on the step count lets a second sync of the same day be waited
     * for even though the first one already saved a record. Throws AssertionError if it never
     * appears.
     */
    private static ScaleRecord awaitDay(Context c, long midnight, String steps) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ScaleRecord record = ScaleRecordRepository.getScaleRecordForSignDateTime(c, midnight, 2);
            if (record != null && steps.equals(RecordControl.getValue(record, "07"))) {
                Thread.sleep(300); // the quarters are saved after the day
                return record;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no day of " + steps + " steps saved");
    }

    /**
     * Yesterday is fully past, so all its quarters are kept, and a later sync of the same day
     * replaces the day record without doubling its quarters. Tomorrow's single quarter has not
     * happened yet, so it is not saved.
     */
    @Test
    public void aBandsSyncSavesItsDayOnceAndOnlyQuartersThatHavePassed() throws Exception {
        Context c = signIn();
        DeviceSensor band = new DeviceSensor();
        band.setDeviceId("0000175000000001");
        band.setDeviceType(BleDevice.DeviceType.SportScale.TypeIndex);
        band.setModelID("1750");
        band.setIsUsed(0);
        DeviceSensorRepository.insertOrUpdate(c, band);
        Intent open = new Intent(c, SmartBandHomeActivity.class).putExtra("DeviceSensor", band);
        SmartBandHomeActivity home = Robolectric.buildActivity(SmartBandHomeActivity.class, open).setup().get();
        // The first fragment's view is handed to HomeSmartBand, so the callback works on the
        // layout the home screen shows.
        View data = home.getSupportFragmentManager().getFragments().get(0).getView();
        HomeSmartBand homeSmartBand = new HomeSmartBand(home, data, home);

        Calendar yesterday = midnight(-1);
        long midnight = yesterday.getTimeInMillis();
        homeSmartBand.IdoCallBack.onHealthSport(day(yesterday, 4400, 3215), quarters(1200, 2300, 900));
        ScaleRecord saved = awaitDay(c, midnight, "4400");
        // 3215 metres is stored as kilometres with two decimals.
        assertEquals("3.21", RecordControl.getValue(saved, "09"));
        // The window runs from midnight to midnight plus 86400000 ms, which is 24 hours, and
        // counts the day's type-21 records under "071".
        assertEquals(3, ScaleRecordRepository.getScaleRecordForSignDateBetween(c, midnight, midnight + 86400000L, "071", 21, false).size());

        // The same day comes again with 600 more steps in a fourth quarter: the quarter count
        // rises to 4, not 7, and one day record remains.
        homeSmartBand.IdoCallBack.onHealthSport(day(yesterday, 5000, 3215), quarters(1200, 2300, 900, 600));
        awaitDay(c, midnight, "5000");
        assertEquals(4, ScaleRecordRepository.getScaleRecordForSignDateBetween(c, midnight, midnight + 86400000L, "071", 21, false).size());
        assertEquals(1, ScaleRecordRepository.getScaleRecordForSignDateBetween(c, midnight, midnight + 86400000L, "07", 2, false).size());
        // A freshly built home reads from the database, so it shows the updated 5000 and 5000/8000
        // = 62.5%.
        SmartBandHomeActivity reopened = Robolectric.buildActivity(SmartBandHomeActivity.class, open).setup().get();
        assertEquals("5000", ((TextView) reopened.findViewById(R.id.tv_step)).getText().toString());
        assertTrue(((TextView) reopened.findViewById(R.id.tv_step_target_percent)).getText().toString().contains("62.5"));

        Calendar tomorrow = midnight(1);
        homeSmartBand.IdoCallBack.onHealthSport(day(tomorrow, 300, 200), quarters(300));
        awaitDay(c, tomorrow.getTimeInMillis(), "300");
        // The day record for tomorrow was saved by awaitDay, but its quarter lies in the future,
        // so none is stored.
        assertEquals(0, ScaleRecordRepository.getScaleRecordForSignDateBetween(c, tomorrow.getTimeInMillis(),
                tomorrow.getTimeInMillis() + 86400000L, "071", 21, false).size());
    }

    /**
     * The day record claims 5000 steps, but the screen shows 4400, the sum of the day's three
     * quarters.
     */
    @Test
    public void aPastDayShowsItsQuarterHourStepsSummedAgainstTheTarget() {
        Context c = signIn();
        long midnight = midnight(-2).getTimeInMillis();
        // 15 × 60 × 1000 = 900000 ms, one quarter hour.
        long quarter = 15 * 60 * 1000L;
        save(c, 2, midnight, "07", "5000", "09", "3.20", "22", "180", "15", "40");
        save(c, 21, midnight + quarter, "001", String.valueOf(midnight), "071", "1200");
        save(c, 21, midnight + 2 * quarter, "001", String.valueOf(midnight), "071", "2300");
        save(c, 21, midnight + 3 * quarter, "001", String.valueOf(midnight), "071", "900");
        // This quarter falls before midnight and points to the previous day (96 quarters are 24
        // hours earlier); if it were counted, the total would be 11400 instead of 4400.
        save(c, 21, midnight - quarter, "001", String.valueOf(midnight - 96 * quarter), "071", "7000");

        SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
        // Runs the main-thread work the screen posted while loading, before its views are read.
        ShadowLooper.idleMainLooper();

        assertEquals("4400", ((TextView) sport.findViewById(R.id.tv_step)).getText().toString());
        // 8000 − 4400 = 3600 steps still to go.
        assertEquals("离目标还差3600步", ((TextView) sport.findViewById(R.id.tv_step_target_dif)).getText().toString());
        // The 180 comes from key "22" of the day record, followed by the kcal string.
        assertEquals("180" + sport.getString(R.string.kcal), ((TextView) sport.findViewById(R.id.tv_kcal)).getText().toString());
    }
}
