package drarebex.blelib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drarebex.blelib.db.DBTools;
import drarebex.blelib.model.HealthSport;
import drarebex.blelib.model.Step;

/** A band's ten-minute records, as the band screen stores them, summed into the day's steps. */
@RunWith(RobolectricTestRunner.class)
public class StepUtilsTest {

    @Test
    public void theDaysRecordsAreSummed() {
        DBTools db = DBTools.getInstance(RuntimeEnvironment.getApplication());
        db.saveData("u1", new HealthSport("202612171200", 300, 400, 10, 0, 20, 10));
        db.saveData("u1", new HealthSport("202612171210", 0, 1000, 10, 0, 0, 10)); // no distance, no calories
        db.saveData("u1", new HealthSport("202612180800", 100, 500, 10, 0, 5, 10));
        db.saveData("u2", new HealthSport("202612171220", 100, 700, 10, 0, 5, 10));

        Step day = StepUtils.getStepData("u1", 2026, 12, 17, 200, 1, 70f);
        assertEquals(2, day.getList().size());
        assertEquals(1400, day.getTotalStep());
        assertEquals(300 + 830, day.getTotalDistance()); // 1000 steps of 0.83 m
        assertEquals(20 + 60, day.getTotalCalory()); // 70 kg over 0.83 km
        assertEquals(20, day.getTotalActiveTime());
        assertNull(StepUtils.getStepData("u1", 2026, 12, 16, 200, 1, 70f));
    }
}
