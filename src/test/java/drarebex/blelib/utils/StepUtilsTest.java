/*
 * Stores one user's ten-minute band records through DBTools, then checks that StepUtils sums one
 * day into steps, distance, calories and active time, and that SleepUtils reads the night leading
 * into that day. Robolectric supplies the application the database is opened on.
 */
package drarebex.blelib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarebex.blelib.db.DBTools;
import drarebex.blelib.model.HealthSport;
import drarebex.blelib.model.Sleep;
import drarebex.blelib.model.Step;

/** A band's ten-minute records, as the band screen stores them, summed into the day's steps and the night's sleep. */
@RunWith(RobolectricTestRunner.class)
public class StepUtilsTest {

    @Test
    public void theDaysRecordsAreSummedIntoStepsAndSleep() {
        DBTools db = DBTools.getInstance(RuntimeEnvironment.getApplication());
        db.saveData("u1", new HealthSport("202612171200", 300, 400, 10, 0, 20, 10));
        db.saveData("u1", new HealthSport("202612171210", 0, 1000, 10, 0, 0, 10)); // no distance, no calories
        db.saveData("u1", new HealthSport("202612180800", 100, 500, 10, 0, 5, 10));
        db.saveData("u1", new HealthSport("202612162300", 0, 0, 0, 0, 0, 0)); // still: deep sleep
        db.saveData("u1", new HealthSport("202612170100", 0, 0, 0, 0, 0, 5)); // moving: light sleep
        db.saveData("u1", new HealthSport("202612170110", 0, 0, 0, 0, 0, 0));
        db.saveData("u2", new HealthSport("202612171220", 100, 700, 10, 0, 5, 10));

        // The 17th for u1 lists four records: 12:00, 12:10, 01:00 and 01:10. The 18th's record,
        // the 16th's 23:00 record and u2's record stay out of the list.
        Step day = StepUtils.getStepData("u1", 2026, 12, 17, 200, 1, 70f);
        assertEquals(4, day.getList().size());
        assertEquals(1400, day.getTotalStep());
        assertEquals(300 + 830, day.getTotalDistance()); // 1000 steps of 0.83 m
        assertEquals(20 + 60, day.getTotalCalory()); // 70 kg over 0.83 km
        // The two midday records give 10 active minutes each, and the night records add nothing.
        assertEquals(20, day.getTotalActiveTime());
        Sleep night = SleepUtils.getSleepData("u1", 2026, 12, 17);
        // The still records at 23:00 and 01:10 give ten minutes of deep sleep each. The moving
        // 01:00 record brings total sleep to 30.
        assertEquals(20, night.getDeepSleepMinutes());
        assertEquals(30, night.getTotalSleepMinutes());
        assertEquals("202612162300", night.getBeginDate());
        // The night ends ten minutes after its last record starts, at 01:20.
        assertEquals("202612170120", night.getEndDate());
        // A day with no stored records gives null, not an empty Step.
        assertNull(StepUtils.getStepData("u1", 2026, 12, 15, 200, 1, 70f));
    }
}
