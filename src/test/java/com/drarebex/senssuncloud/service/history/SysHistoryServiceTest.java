/*
 * Checks the history sync against a local server account. Two cloud batches are put in the
 * account's data: one has the same time as a scale record already stored locally, the other is a
 * band day with no local match. The service is run as an intent service, and the resulting rows
 * are read back by key and type, by exact time, and as a raw count per time. A second run, after
 * the first run's later work has had time to finish, must leave those counts unchanged. Each test
 * deletes the records it wrote afterwards.
 */
package com.drarebex.senssuncloud.service.history;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.drarebex.dbgreendao.dao.ScaleRecordDao;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.drarebex.senssuncloud.service.BleScaleTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import apiserver.Store;

/** The history sync: the cloud's readings come down into the local database, merged with the local ones, none twice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SysHistoryServiceTest {

    /** A batch of readings of one device at one time, as the account's history on the server keeps it. */
    private static JsonObject batch(String id, String deviceId, long time, String... typesAndValues) {
        // Formats in UTC with a literal Z, so the string does not change with the test machine's
        // zone. format receives the long boxed as a Long, which DateFormat accepts as a Number.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray points = new JsonArray();
        // Reads the varargs as type and value pairs, so ("02", "64.5", "03", "21.0") gives two
        // points. An odd count throws on the missing value.
        for (int i = 0; i < typesAndValues.length; i += 2) {
            JsonObject point = new JsonObject();
            point.addProperty("dataPointType", typesAndValues[i]);
            point.addProperty("value", typesAndValues[i + 1]);
            // Every point of a batch carries the same device and time, so a batch stands for one
            // reading session.
            point.addProperty("deviceId", deviceId);
            JsonObject date = new JsonObject();
            date.addProperty("$date", iso.format(time));
            point.add("timestamp", date);
            points.add(point);
        }
        JsonObject batch = new JsonObject();
        batch.addProperty("batchId", id);
        batch.add("points", points);
        return batch;
    }

    private static List<ScaleRecord> records(String key, int type) {
        // Spans all time, from 0 to Long.MAX_VALUE, so only the key and record type narrow the
        // result.
        return ScaleRecordRepository.getScaleRecordForSignDateBetween(RuntimeEnvironment.getApplication(), 0L, Long.MAX_VALUE, key, type, false);
    }

    /** How many records the database holds for the time. */
    private static long stored(long time) {
        // Goes to the DAO directly and filters on time alone, so it counts every row at that time,
        // whatever its type. A duplicate written by the sync shows up here as 2.
        return DaoManager.getInstance().getDaoSession().getScaleRecordDao().queryBuilder()
                .where(ScaleRecordDao.Properties.Timestamp.eq(time)).count();
    }

    /** Lets the sync's later windows and their stores run. */
    private static void settle() throws InterruptedException {
        // Five rounds, each moving the main looper's clock on by a second and giving other threads
        // 400 ms of real time: about 2 s of real waiting in all.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(400);
        }
    }

    /** Runs the service as the scale half's home starts it. */
    private static void sync() {
        Context c = RuntimeEnvironment.getApplication();
        // handleIntent hands the intent to the service on the test thread, the way its start from
        // the home would deliver it.
        Robolectric.buildIntentService(SysHistoryService.class, new Intent(c, SysHistoryService.class)).create().handleIntent();
    }

    @After
    public void forgetTheRecords() {
        Context c = RuntimeEnvironment.getApplication();
        // Deletes the scale records under key 02 of type 1 and the band records under key 07 of
        // type 2, which are what this test stores, so a later test does not find them.
        for (ScaleRecord r : records("02", 1)) {
            ScaleRecordRepository.deleteScaleRecord(c, r);
        }
        for (ScaleRecord r : records("07", 2)) {
            ScaleRecordRepository.deleteScaleRecord(c, r);
        }
    }

    @Test
    public void theCloudsReadingsComeDownOnceAndALargerLocalValueIsKept() throws Exception {
        Store.User account = BleScaleTest.signInScaleUser("13900000081");
        Context c = RuntimeEnvironment.getApplication();
        // A minute back, cut to whole seconds: 1700000012345 becomes 1700000012000. The millis in
        // the batch's ISO string are therefore zero.
        long weighed = (System.currentTimeMillis() - 60 * 1000L) / 1000 * 1000;
        // Midnight at the start of yesterday in the local zone, the time the band batch is given.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        JsonArray history = new JsonArray();
        history.add(batch("b-1", "0001110200000001", weighed, "02", "64.5", "03", "21.0"));
        history.add(batch("b-2", "0001174400000002", yesterday.getTimeInMillis(), "07", "5200", "09", "3.64"));
        account.data.add("history", history);
        // the same weighing is stored here already, with a larger fat value
        ScaleRecord local = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
        local.setTimestamp(weighed);
        RecordControl.setValue(local, "02", "64.5");
        RecordControl.setValue(local, "03", "25.0");
        ScaleRecordRepository.insertOrUpdate(c, local);

        sync();
        // The band batch has no local match, so it must arrive as exactly one new type 2 record
        // with its value and its exact time.
        assertTrue("the band's day", await(() -> records("07", 2).size() == 1));
        assertEquals("5200", RecordControl.getValue(records("07", 2).get(0), "07"));
        assertEquals(yesterday.getTimeInMillis(), (long) records("07", 2).get(0).getTimestamp());
        // Looked up by the same time and type 1. The cloud's 21.0 fat must lose to the local 25.0,
        // and the send state must move from not uploaded to edited.
        ScaleRecord merged = ScaleRecordRepository.getScaleRecordForSignDateTime(c, weighed, 1);
        assertEquals("25.0", RecordControl.getValue(merged, "03"));
        assertEquals(ScaleRecord.IsSendType.Edit.Value(), (int) merged.getIsSend());
        // One row at that time shows that the batch merged into the local record instead of adding
        // a second one.
        assertEquals(1, stored(weighed));

        // again, once this sync's windows are done: what came down already does not come down twice
        settle();
        sync();
        settle();
        // Both counts are still 1 after the second run, so neither the merged scale reading nor
        // the band day was written again.
        assertEquals(1, stored(weighed));
        assertEquals(1, stored(yesterday.getTimeInMillis()));
    }
}
