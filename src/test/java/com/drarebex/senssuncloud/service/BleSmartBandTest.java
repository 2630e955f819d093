package com.drarebex.senssuncloud.service;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.ui.activity.smartband.SmartBandHomeActivity;
import com.util.LocalConfig.AppsLocalConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import devices.CzjkBand;
import devices.IdoBand;
import devices.YcBand;
import drarebex.blelib.model.BleDevice;

/** The band services: a bound band is found and linked, told the user, and its days are read and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class BleSmartBandTest {

    static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** The value kept under the key for the day (the band's sections may each be stored in a record of their own). */
    static String value(Calendar day, int type, String key) {
        List<ScaleRecord> records = ScaleRecordRepository.getScaleRecordForSignDateBetween(RuntimeEnvironment.getApplication(),
                day.getTimeInMillis(), day.getTimeInMillis(), key, type, false);
        return records.isEmpty() ? null : RecordControl.getValue(records.get(0), key);
    }

    @After
    public void forgetTheDays() {
        Context c = RuntimeEnvironment.getApplication();
        String[][] kept = {{"2", "07"}, {"2", "17"}, {"2", "23"}, {"21", "071"}, {"22", "231"}, {"23", "171"}};
        for (String[] kind : kept) {
            for (ScaleRecord record : ScaleRecordRepository.getScaleRecordForSignDateBetween(c, 0L, Long.MAX_VALUE, kind[1], Integer.parseInt(kind[0]), false)) {
                ScaleRecordRepository.deleteScaleRecord(c, record);
            }
        }
    }

    @Test
    public void anIdoBandIsBoundToldTheUserAndItsDaysAreStored() throws Exception {
        BleScaleTest.signInScaleUser("13900000034");
        String mac = "C0:17:44:00:00:02";
        DeviceSensor bound = BleScaleTest.bind("0001174400000002", BleDevice.DeviceType.SportScale, mac);
        Calendar yesterday = day(-1);
        Calendar today = day(0);
        IdoBand band = new IdoBand("smart band", mac, "0001174400000002")
                .steps(yesterday, 1200, 2300, 900)
                .heartRate(day(-2), 61, 70, 82, 75)
                .sleep(today, 300, 120)
                .sleep(yesterday, 0, 0)
                .switchOn();
        Context c = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SmartBandHomeActivity.class,
                new Intent(c, SmartBandHomeActivity.class).putExtra("DeviceSensor", bound)).setup();

        assertTrue("bound", await(band::isBound));
        assertTrue("told the user", await(() -> band.user != null));
        assertEquals(1990, band.user[0]);
        assertEquals(6300, band.user[3]);
        assertEquals(170, band.user[4]);

        assertTrue("the day's steps", await(() -> "4400".equals(value(yesterday, 2, "07"))));
        assertTrue("the day's heart rate", await(() -> "61".equals(value(day(-2), 2, "17"))));
        assertTrue("the night", await(() -> "420".equals(value(today, 2, "23"))));
        assertEquals("120", value(today, 2, "19"));
        assertEquals("300", value(today, 2, "20"));
        // a night without sleep is not stored
        assertNull(value(yesterday, 2, "23"));
    }

    @Test
    public void aYcBandIsLinkedSetToTheTimeAndUserAndTodaysStepsAreShown() throws Exception {
        BleScaleTest.signInScaleUser("13900000035");
        String mac = "C0:17:36:00:00:03";
        DeviceSensor bound = BleScaleTest.bind("0001173600000003", BleDevice.DeviceType.SportScale, mac);
        YcBand band = new YcBand("smart band", mac, "0001173600000003").steps(day(0), 400, 250, 0, 350).switchOn();
        Context c = RuntimeEnvironment.getApplication();
        SmartBandHomeActivity home = Robolectric.buildActivity(SmartBandHomeActivity.class,
                new Intent(c, SmartBandHomeActivity.class).putExtra("DeviceSensor", bound)).setup().get();

        assertTrue("told the user", await(() -> band.settings.containsKey(0x03)));
        byte[] user = band.settings.get(0x03);
        assertEquals(170, user[0] & 0xff);
        assertEquals(63, user[1] & 0xff);
        assertEquals(1, user[2]);
        byte[] time = band.settings.get(0x01);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) - 2000, time[0]);
        assertEquals(now.get(Calendar.MONTH) + 1, time[1]);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), time[2]);
        TextView steps = home.findViewById(R.id.tv_step);
        assertTrue("today's steps", await(() -> "1000".equals(steps.getText().toString())));
    }

    @Test
    public void aCzjkBandIsLinkedSetToTheTimeAndUserAndTodaysStepsAreShown() throws Exception {
        BleScaleTest.signInScaleUser("13900000037");
        String mac = "C0:17:40:00:00:05";
        DeviceSensor bound = BleScaleTest.bind("0001174000000005", BleDevice.DeviceType.SportScale, mac);
        CzjkBand band = new CzjkBand("smart band", mac, "0001174000000005").steps(day(0), 800, 450).switchOn();
        Context c = RuntimeEnvironment.getApplication();
        SmartBandHomeActivity home = Robolectric.buildActivity(SmartBandHomeActivity.class,
                new Intent(c, SmartBandHomeActivity.class).putExtra("DeviceSensor", bound)).setup().get();

        assertTrue("told the user", await(() -> band.settings.containsKey(0x03)));
        byte[] user = band.settings.get(0x03);
        assertEquals(170, user[1] & 0xff);
        assertEquals(63, user[2] & 0xff);
        assertEquals(1, user[3]);
        byte[] time = band.settings.get(0x01);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) - 2000, time[0]);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), time[2]);
        TextView steps = home.findViewById(R.id.tv_step);
        assertTrue("today's steps", await(() -> "1250".equals(steps.getText().toString())));
    }

    private static StatusBarNotification notice(String app, String title, String text) {
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putString(Notification.EXTRA_TEXT, text);
        return new StatusBarNotification(app, app, 1, null, 0, 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void callsAndMessagesReachALinkedBandOnlyForTheKindsSwitchedOn() throws Exception {
        BleScaleTest.signInScaleUser("13900000036");
        String mac = "C0:17:42:00:00:04";
        BleScaleTest.bind("0001174200000004", BleDevice.DeviceType.SportScale, mac);
        YcBand band = new YcBand("smart band", mac, "0001174200000004").switchOn();
        Application app = RuntimeEnvironment.getApplication();
        BleScaleTest.start();
        assertTrue("linked and set", await(() -> band.settings.containsKey(0x01)));

        // the system hands the phone's notifications to the app's listener
        NotificationMonitorMessService listener = Robolectric.buildService(NotificationMonitorMessService.class).create().get();
        listener.onNotificationPosted(notice("com.android.mms", "妈妈", "回家吃饭"));
        listener.onNotificationPosted(notice("com.tencent.mm", "同事", "开会了"));
        assertTrue("the text message", await(() -> band.reminders().size() > 0));
        int texts = band.reminders().size();
        for (YcBand.Reminder reminder : band.reminders()) {
            assertEquals(2, reminder.type);
            assertEquals("妈妈\0回家吃饭\0", reminder.text);
        }
        // WeChat notices are off until they are switched on in the band's notice settings
        AppsLocalConfig.saveConfig(app, "member", "SlipWechat", true, 2, true);
        listener.onNotificationPosted(notice("com.tencent.mm", "同事", "开会了"));
        assertTrue("the WeChat message", await(() -> band.reminders().size() > texts));
        assertEquals(4, band.reminders().get(texts).type);
        assertTrue(band.reminders().get(texts).text.startsWith("同事\0开会了"));

        // an incoming call, heard by the notice service the scale half's home starts
        int before = band.reminders().size();
        Robolectric.buildService(NotiService.class).create();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000000");
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000000"));
        assertTrue("the call", await(() -> band.reminders().size() > before));
        assertEquals(1, band.reminders().get(before).type);
        assertEquals("13800000000\0\0", band.reminders().get(before).text);
    }
}
