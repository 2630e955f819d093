/*
 * Writes three pedometer records straight through the user database's sport record DAO. It then
 * checks the DB service's step totals for one day, its total over all records, and its list of
 * records grouped by month.
 */
package com.callelia.fitness.service;

import static org.junit.Assert.assertEquals;

import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBServiceTest {

    /** Pedometer records are summed per day and listed by month, the latest month first. */
    @Test
    public void stepsAreSummedPerDayAndGroupedByMonth() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        UserDBOpenHelper db = new UserDBOpenHelper(app, AppConfig.getAppConfig(app).getDataBaseName());
        // Three records over two days that fall in different months. The later day has 1000 and
        // 200, which sum to 1200; all three records give 500 + 1000 + 200 = 1700.
        String[][] rows = {{"2026-11-30", "500"}, {"2026-12-01", "1000"}, {"2026-12-01", "200"}};
        for (String[] row : rows) {
            SportRecordModel record = new SportRecordModel();
            record.setSportDate(row[0]);
            record.setSteps(Integer.parseInt(row[1]));
            // Each record goes in through the DAO, so the service reads exactly these rows.
            db.getSportRecordDao().create(record);
        }

        DBService service = app.getDBService();
        // The first element of the day query's array is that day's sum, kept as a string.
        assertEquals("1200", service.getPedometerNumRecordForQQHeath("2026-12-01")[0]);
        assertEquals("1700", service.getPedometerNumRecord()[0]);
        List<PedometerRecordVO> months = service.getPedometerSportRecord();
        // Two months are listed. The later month comes first and keeps both of its records as two
        // entries. The earlier month's single record comes second.
        assertEquals(2, months.size());
        assertEquals(2, months.get(0).getSportRecordModels().size());
        assertEquals("2026-11-30", months.get(1).getSportRecordModels().get(0).getSportDate());
    }
}
