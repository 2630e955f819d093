/*
 * Checks ScaleRecordRepository's date-range and latest-record queries for the signed-in user. It
 * also checks that weighings of scale kind 24 sit in a table apart from kind 1, chosen by the
 * boolean last argument where a query takes one. The weight is written to sensor value 01 and read
 * back through record type "02".
 */
package com.drarebex.senssuncloud.db.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;


import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Weighings are stored per user and read back by date, as the history and trend screens ask; Wi-Fi ones in their own table. */
@RunWith(RobolectricTestRunner.class)
public class ScaleRecordRepositoryTest {

    private static void weigh(Context c, int scale, long time, String kg) {
        ScaleRecord r = new ScaleRecord(scale, 0);
        r.setTimestamp(time);
        r.setSensorValue_01(kg);
        ScaleRecordRepository.insertOrUpdate(c, r);
    }

    @Test
    public void weighingsBetweenTwoDatesComeBackInOrder() {
        Context c = RuntimeEnvironment.getApplication();
        UserVo user = new UserVo();
        user.setUserId("u1");
        ApplicationEx.setmUser(user);
        weigh(c, 1, 1000L, "70.5");
        weigh(c, 1, 2000L, "70.1");
        weigh(c, 1, 3000L, "69.8");

        // Both range ends are included, so 1000 and 2000 come back, oldest first. false keeps the
        // query to the kind-1 table.
        List<ScaleRecord> asc = ScaleRecordRepository.getScaleRecordForSignDateBetween(c, 1000L, 2000L, "02", 1, false);
        assertEquals(2, asc.size());
        assertEquals("70.5", asc.get(0).getSensorValue_01());
        // This query lists newest first: of 2000 and 3000, the 3000 weighing (69.8) leads.
        List<ScaleRecord> desc = ScaleRecordRepository.getScaleRecordByTime(c, "02", 1, 2000L, 3000L);
        assertEquals("69.8", desc.get(0).getSensorValue_01());
        assertEquals("69.8", ScaleRecordRepository.getLastScaleRecord(c, "02", 1).getSensorValue_01());

        // A kind-24 weighing at 2500 falls inside the range yet is stored apart, so the kind-1
        // query still finds two.
        weigh(c, 24, 2500L, "70.3");
        assertEquals(2, ScaleRecordRepository.getScaleRecordByTime(c, "02", 1, 2000L, 3000L).size());
        // true turns the same range query to the kind-24 table, where only the 2500 weighing is.
        List<ScaleRecord> wifi = ScaleRecordRepository.getScaleRecordForSignDateBetween(c, 0L, 3000L, "02", 24, true);
        assertEquals(1, wifi.size());
        assertEquals("70.3", wifi.get(0).getSensorValue_01());
    }

    @Test
    public void aWifiWeighingIsFoundAndDeletedInItsOwnTableOnly() {
        Context c = RuntimeEnvironment.getApplication();
        UserVo user = new UserVo();
        user.setUserId("u2");
        ApplicationEx.setmUser(user);
        // Both records get id 7, one in each table, so the delete below shows an id is only
        // matched within its own table.
        for (int scale : new int[]{1, 24}) {
            ScaleRecord r = new ScaleRecord(scale, 0);
            r.setId(7L);
            r.setTimestamp(1000L * scale);
            r.setSensorValue_01(scale == 1 ? "70.5" : "70.3");
            ScaleRecordRepository.insertOrUpdate(c, r);
        }
        ScaleRecord wifi = ScaleRecordRepository.getLastScaleRecord(c, "02", 24);
        assertEquals("70.3", wifi.getSensorValue_01());
        ScaleRecordRepository.deleteScaleRecord(c, wifi);
        assertNull(ScaleRecordRepository.getLastScaleRecord(c, "02", 24));
        // the scale's weighing under the same key stays
        assertEquals("70.5", ScaleRecordRepository.getLastScaleRecord(c, "02", 1).getSensorValue_01());
    }
}
