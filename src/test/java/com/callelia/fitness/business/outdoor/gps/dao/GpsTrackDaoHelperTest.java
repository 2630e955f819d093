/*
 * Checks that each run's summary and points live in a database file of their own, named by
 * getDBName from a time and a second argument. Two runs share time 42 and differ only in that
 * argument. After initGpsLastData, reopening the first run's helper must give back its own length
 * and its single point, with nothing from the second.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import static org.junit.Assert.assertEquals;

import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GpsTrackDaoHelperTest {

    /**
     * Writes one summary row with the length and one point with the latitude into the file for
     * dbName. The returned dao is not used by the test.
     */
    private static IGpsTrackDao save(String dbName, double length, double latitude) throws Exception {
        GpsTrackDBOpenHelper db = ApplicationEx.getInstance().getGpsTrackDaoHelper(dbName).getGpsTrackDBOpenHelper();
        GpsTrackMetaModel meta = new GpsTrackMetaModel();
        meta.setLength(length);
        db.getGpsTrackMetaDao().create(meta);
        GpsTrackModel point = new GpsTrackModel();
        point.setLatitude(latitude);
        db.getGpsTrackDao().create(point);
        return ApplicationEx.getInstance().getGpsTrackDaoHelper(dbName).getGpsTrackDao();
    }

    /** Each run keeps its summary and points in its own file; going back to one reads that one. */
    @Test
    public void eachRunIsKeptInItsOwnDatabase() throws Exception {
        // Same time, different second argument: the two runs differ only by it.
        String first = GpsTrackDaoHelper.getDBName(42, "AB");
        save(first, 5.0, 30.0);
        save(GpsTrackDaoHelper.getDBName(42, "CD"), 3.0, 31.0);

        // Called between writing and reading, so the read goes back to the first run's file
        // through a fresh helper lookup.
        ApplicationEx.getInstance().initGpsLastData();
        IGpsTrackDao dao = ApplicationEx.getInstance().getGpsTrackDaoHelper(first).getGpsTrackDao();
        assertEquals(5.0, dao.getGpsTrackMeta().getLength(), 0);
        // Exactly one point: the second run's point at latitude 31.0 went to its own file.
        assertEquals(1, dao.getAllGpsTrack().size());
        assertEquals(30.0, dao.getAllGpsTrack().get(0).getLatitude(), 0);
    }
}
