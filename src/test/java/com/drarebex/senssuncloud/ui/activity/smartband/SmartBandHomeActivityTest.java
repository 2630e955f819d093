/*
 * Builds a user bound to a simulated YcBand on the local server and opens the band home from the
 * personal home's band card. Most tests wait for the synced step count before checking anything.
 * The band's replies are driven through the running band home and its setting screens, and some
 * tests inject raw frames on the default EventBus in the form YCProtocolUtils hands them on.
 * Because the band home handles replies on its own threads, the @After method, also called between
 * injected frames, waits until no thread runs HomeSmartBand code. Results are read from views,
 * from the band's received settings, from the repository and from files the screens write.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.ui.activity.person.PersonalHomeActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoAlarmSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoLongSitSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcInfoNoticeSett;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc.DevSmartBandForNewYcUpdateActivity;
import com.google.gson.JsonObject;
import com.util.LocalConfig.AppsLocalConfig;

import apiserver.Store;
import devices.YcBand;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/** The band's home: its day synced from the band, its stored days and nights, its settings sent to the band, its firmware from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class SmartBandHomeActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user with a step target of 8000 whose bound band walked 1200, 2300 and 900 steps in today's first quarters, on a phone that may scan. */
    private static YcBand bandOf(String phone) throws Exception {
        // The step target of 8000 makes today's 4400 steps (1200 + 2300 + 900) read as 55.0% of
        // it.
        Store.User account = ScaleHalf.account(phone, 1, "1990-05-01", "175");
        ScaleHalf.bound(account, "0001174200000001");
        JsonObject targets = new JsonObject();
        targets.addProperty("targetStep", "8000");
        account.data.add("targets", targets);
        ScaleHalf.sync();
        ScaleHalf.mayScan();
        // The application shadow grants these permissions, so any check the band screens make for
        // them passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return new YcBand("yc band", "C0:17:42:00:00:01", "0001174200000001").steps(Calendar.getInstance(), 1200, 2300, 900)
                .sleep(Calendar.getInstance(), 300, 120);
    }

    /** The band's home, opened from the personal home's band card. */
    private static SmartBandHomeActivity open() throws Exception {
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        home.findViewById(R.id.band_smart_rl).performClick();
        // ScaleHalf.next returns the activity that the click asked to start.
        return ScaleHalf.next(SmartBandHomeActivity.class);
    }

    /**
     * The band home handles each reply of the band on a thread of its own, which broadcasts when it is
     * done: the test ends once those threads have, not in the next test before its application is up.
     */
    @After
    public void bandRepliesHandled() throws InterruptedException {
        // Waits at most a minute; if threads are still running after that, the method stops
        // waiting without failing.
        long until = System.currentTimeMillis() + 60000;
        // A thread counts while any frame of its stack is in HomeSmartBand or a class nested in
        // it, since those class names start with its name.
        while (System.currentTimeMillis() < until && Thread.getAllStackTraces().keySet().stream().anyMatch(thread ->
                Arrays.stream(thread.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(HomeSmartBand.class.getName())))) {
            Thread.sleep(100);
        }
    }

    @Test
    public void theBandsDayIsSyncedAndShown() throws Exception {
        YcBand band = bandOf("13510000075").switchOn();
        SmartBandHomeActivity bandHome = open();
        View root = bandHome.getWindow().getDecorView();
        // The steps appear only after the band has connected and replied, so the count is awaited;
        // 4400 / 8000 gives 55.0%.
        assertTrue(await(() -> "4400".equals(text(root, R.id.tv_step))));
        assertEquals("已完成目标55.0%", text(root, R.id.tv_step_target_percent));
        assertEquals("176", text(root, R.id.tv_kcal));
        assertTrue(band.isLinked());
    }

    @Test
    public void theSettingsGoToTheBandAndItsFirmwareComesFromTheServer() throws Exception {
        YcBand band = bandOf("13510000175").switchOn();
        SmartBandHomeActivity bandHome = open();
        View root = bandHome.getWindow().getDecorView();
        assertTrue(await(() -> "4400".equals(text(root, R.id.tv_step))));
        ((ViewGroup) root.findViewById(R.id.home_tabs)).getChildAt(1).performClick();
        // Runs what the click on child 1 of home_tabs posted, before the setting rows below are
        // clicked.
        ShadowLooper.idleMainLooper();

        // Settings reach the band only over a connection, so the test waits until YCProtocolUtils
        // reports one.
        assertTrue("connected", await(() -> YCProtocolUtils.getInstance().isConnDevice()));
        root.findViewById(R.id.AlarmLayout).performClick();
        Activity alarms = ScaleHalf.next(DevSmartBandForNewYcInfoAlarmSett.class, bandHome);
        alarms.findViewById(R.id.tv_add).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's positive button leads to a second dialog for the days; item 0 is the day
        // the list then shows as "周一".
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(days.getListView()).performItemClick(0);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // band.settings maps a key to the bytes the band received; the frame under 0x04 must carry
        // 7 and 30 at offsets 2 and 3.
        assertTrue(await(() -> band.settings.containsKey(0x04)));
        byte[] alarm = band.settings.get(0x04);
        assertEquals(7, alarm[2]);
        assertEquals(30, alarm[3]);
        assertTrue(texts(alarms.findViewById(R.id.alarm_list)).contains("07:30  周一"));

        root.findViewById(R.id.NoticeLayout).performClick();
        Activity notices = ScaleHalf.next(DevSmartBandForNewYcInfoNoticeSett.class, bandHome);
        notices.findViewById(R.id.slipWechat).performClick(); // the app may not read notices yet: the system's settings open
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Listing the app's notification listener in the secure setting lets the next click turn
        // the notice on instead of opening the settings again. The switch is unchecked first
        // because performClick on a Switch toggles it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                RuntimeEnvironment.getApplication().getPackageName() + "/com.drarebex.senssuncloudv2.service.NotificationService");
        ((Switch) notices.findViewById(R.id.slipWechat)).setChecked(false);
        notices.findViewById(R.id.slipWechat).performClick();
        root.findViewById(R.id.NoticeLayout).performClick();
        // Reopening the notice screen checks that the choice was kept, not only shown.
        Activity again = ScaleHalf.next(DevSmartBandForNewYcInfoNoticeSett.class, bandHome);
        assertTrue(((Switch) again.findViewById(R.id.slipWechat)).isChecked());

        root.findViewById(R.id.FirmwareVersionLayout).performClick();
        Activity update = ScaleHalf.next(DevSmartBandForNewYcUpdateActivity.class, bandHome);
        View screen = update.getWindow().getDecorView();
        // The version the server offers for this band, 1.2.0, appears only once fetched, so it is
        // awaited.
        assertTrue(await(() -> "1.2.0".equals(text(screen, R.id.updateVersion))));
        update.findViewById(R.id.circularButton).performClick();
        assertTrue(await(() -> texts(screen).contains("正在升级")));
        // The local server serves this JSON text as the image, and the saved file must hold
        // exactly those bytes.
        String served = "{\"model\":\"1742\",\"version\":\"1.2.0\",\"image\":\"FW1742120\"}";
        assertEquals(served, new String(Files.readAllBytes(new File(update.getFilesDir(), "czjkSoftwareUpdate.zip").toPath()), "UTF-8"));
    }

    @Test
    public void aSedentaryReminderSavedAfterTheScreenWasInTheBackgroundIsKeptOnceTheBandTakesIt() throws Exception {
        bandOf("13510000375").switchOn();
        open();
        assertTrue("connected", await(() -> YCProtocolUtils.getInstance().isConnDevice()));
        ActivityController<DevSmartBandForNewYcInfoLongSitSett> screen = Robolectric.buildActivity(DevSmartBandForNewYcInfoLongSitSett.class).setup();
        screen.pause().resume(); // the user looked at another app and came back
        DevSmartBandForNewYcInfoLongSitSett longSit = screen.get();
        ((SeekBar) longSit.findViewById(R.id.longSitNotice)).setProgress(30);
        longSit.getTitleBar().getRightView().performClick();
        assertTrue(await(() -> String.valueOf(AppsLocalConfig.readConfig(longSit, "CZJK_smart", "JeckLongSitMsg", null, 5)).contains("\"interval\":45")));
    }

    @Test
    public void theDaysSyncedFromTheBandOpenFromTheSportAndSleepCards() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's quarters add up to 200 + 300 + 255 + 100 = 855 steps, which the sport screen
        // shows for that day as 7145 short of 8000.
        bandOf("13510000275").steps(yesterday, 200, 300, 255, 100).switchOn();
        SmartBandHomeActivity bandHome = open();
        View root = bandHome.getWindow().getDecorView();
        assertTrue(await(() -> "4400".equals(text(root, R.id.tv_step))));
        root.findViewById(R.id.cl_sport).performClick(); // no day is stored yet: the card opens nothing
        ShadowLooper.idleMainLooper();
        // Both shadows are checked, because the card could start an activity from either the
        // activity or the application context.
        assertNull(shadowOf(bandHome).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the band home reads the band's history (nights, then steps) on its poll, every 100 seconds
        Context c = RuntimeEnvironment.getApplication();
        // The 150-second limit covers one 100-second poll. Each turn advances main-looper time and
        // real time by one FRAME_MILLIS, until two "07" records exist.
        long until = System.currentTimeMillis() + 150000;
        while (ScaleRecordRepository.getScaleRecordForSignDateBetween(c, 0L, System.currentTimeMillis(), "07", 2, false).size() < 2
                && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(YcBand.FRAME_MILLIS, TimeUnit.MILLISECONDS);
            Thread.sleep(YcBand.FRAME_MILLIS);
        }
        // the day's minutes are saved after the day, each on a thread of its own
        Calendar dayStart = (Calendar) yesterday.clone();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        // The window starts one second after yesterday's midnight and spans 86,400,000 ms, one
        // day; the "071" records in it must sum to 855.
        long dayFrom = dayStart.getTimeInMillis() + 1000;
        assertTrue("the day's minutes stored", await(() -> ScaleRecordRepository.getScaleRecordForSignDateBetween(
                c, dayFrom, dayFrom + 86400000L, "071", 21, false).stream()
                .mapToInt(r -> Integer.parseInt(RecordControl.getValue(r, "071"))).sum() == 855));

        // The sport card is clicked on a new band home, opened after the days were stored.
        SmartBandHomeActivity again = open();
        again.findViewById(R.id.cl_sport).performClick();
        SportActivity sport = ScaleHalf.next(SportActivity.class, again);
        ShadowLooper.idleMainLooper();
        assertEquals("4400", text(sport.getWindow().getDecorView(), R.id.tv_step));
        // Paging left moves from today to yesterday, whose date is formatted with
        // ApplicationEx.default1DF.
        sport.findViewById(R.id.icon_page_left).performClick();
        ShadowLooper.idleMainLooper();
        View day = sport.getWindow().getDecorView();
        assertEquals(new SimpleDateFormat(ApplicationEx.default1DF).format(yesterday.getTime()), text(day, R.id.tv_date));
        assertEquals("855", text(day, R.id.tv_step));
        assertEquals("离目标还差7145步", text(day, R.id.tv_step_target_dif));
        assertEquals("0.59" + sport.getString(R.string.kilometer), text(day, R.id.tv_mileage));

        again.findViewById(R.id.cl_sleep).performClick();
        View night = ScaleHalf.next(SleepActivity.class, again).getWindow().getDecorView();
        // 7 h 0 min is the 420 minutes of the night bandOf recorded, shown as 300 light and 120
        // deep.
        assertEquals("7", text(night, R.id.tv_sleep_hour));
        assertEquals("0", text(night, R.id.tv_sleep_minute));
        assertEquals("120", text(night, R.id.tv_deep_num));
        assertEquals("300", text(night, R.id.tv_ligh_num));
    }

    /** A frame of the band as YCProtocolUtils hands it on: its bytes before the CRC, in hex, under "Command" or, for a data packet, "Mess". */
    private static void fromTheBand(String kind, byte[] frame) {
        // Each byte is masked to 0–255 and written as two upper-case hex digits, so (byte) 0xFF
        // becomes "FF". The array then goes into a Bundle posted on the default EventBus.
        String[] hex = new String[frame.length];
        for (int i = 0; i < frame.length; i++) {
            hex[i] = String.format("%02X", frame[i] & 0xff);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray(kind, hex);
        EventBus.getDefault().post(bundle);
    }

    @Test
    public void nightsWithoutSegmentsAreStoredUnderTheDayTheyEndOn() throws Exception {
        bandOf("13510000375");
        open();
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2024, Calendar.JANUARY, 31, 15, 0, 0); // ends after 13:00, so it counts toward the next day
        Calendar morning = Calendar.getInstance();
        morning.set(2024, Calendar.MARCH, 10, 7, 0, 0);
        // one packet of the sleep history holding two records of just their 20-byte head: 2 hours deep, 4 light
        ByteBuffer packet = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x02).put((byte) 0x17).putShort((short) 40);
        for (Calendar end : new Calendar[]{afternoon, morning}) {
            // Each record holds two shorts, then start and end in seconds since 2000 (start six
            // hours before end), two zero shorts, 120 and 240. That makes 2+2+4+4+2+2+2+2 = 20
            // bytes, and 120 + 240 = 360 minutes.
            int seconds = YCProtocolUtils.secondsSince2000(end);
            packet.putShort((short) 0).putShort((short) 20).putInt(seconds - 6 * 3600).putInt(seconds)
                    .putShort((short) 0).putShort((short) 0).putShort((short) 120).putShort((short) 240);
        }
        // The frames before and after the data packet each have their replies handled before the
        // next frame is posted, so the three frames are processed in order.
        fromTheBand("Command", new byte[]{0x02, 0x17, 0x01, 0x00, 0x00});
        bandRepliesHandled();
        fromTheBand("Mess", packet.array());
        bandRepliesHandled();
        fromTheBand("Command", new byte[]{0x02, 0x17, 0x01, 0x00, (byte) 0xFF});
        bandRepliesHandled();

        Set<String> nights = new TreeSet<>();
        // Reads the "23" records up to the second night's end; the TreeSet sorts them by date and
        // drops repeats.
        for (ScaleRecord night : ScaleRecordRepository.getScaleRecordForSignDateBetween(RuntimeEnvironment.getApplication(),
                0L, morning.getTimeInMillis(), "23", 2, false)) {
            nights.add(new SimpleDateFormat("yyyy-MM-dd").format(night.getTimestamp()) + " " + RecordControl.getValue(night, "23"));
        }
        // The night ending 31 January at 15:00 is stored as 1 February, and the one ending 10
        // March at 07:00 stays on its own day; each holds 360 minutes.
        assertEquals("[2024-02-01 360, 2024-03-10 360]", nights.toString());
    }
}
