/*
 * Drives the smart-band features end to end with simulated IdoBand, YcBand and CzjkBand devices. A
 * bound band is found and linked, receives the user's details and the time, reports steps and
 * battery, and is set and unbound from its info screen. Bands are bound either in advance through
 * BleScaleTest.bind (with ScaleHalf.bound for the server) or from the search screen. Screens are
 * mostly reached as the user would, through bandScreen from the main screen. The notice and call
 * services are driven by hand to see which reminders reach the band.
 */
package com.drarebex.senssuncloud.service;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.ui.activity.binddevice.BindDeviceTest;
import com.drarebex.senssuncloud.ui.activity.binddevice.SearchSmartBandActivityV2;
import com.drarebex.senssuncloud.ui.activity.binddevice.SelectBindDeviceActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForJeckInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.SmartBandHomeActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DevSmartBandForJeckUpdateActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk.DownloadStatus;
import com.util.LocalConfig.AppsLocalConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import apiserver.Store;
import devices.CzjkBand;
import devices.IdoBand;
import devices.YcBand;
import drarebex.blelib.model.BleDevice;

/** The band services: a bound band is found, linked and told the user; the screen the program opens for it shows the band and sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class BleSmartBandTest {

    /**
     * Midnight local time of today moved by fromToday days; day(0) is the start of today, used to
     * stamp a band's step counts.
     */
    static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    @After
    public void forgetTheDays() {
        Context c = RuntimeEnvironment.getApplication();
        // Pairs of scale kind and record type, each read across all time and deleted after every
        // test, so records one test leaves do not show in the next.
        String[][] kept = {{"2", "07"}, {"2", "17"}, {"2", "23"}, {"21", "071"}, {"22", "231"}, {"23", "171"}};
        for (String[] kind : kept) {
            for (ScaleRecord record : ScaleRecordRepository.getScaleRecordForSignDateBetween(c, 0L, Long.MAX_VALUE, kind[1], Integer.parseInt(kind[0]), false)) {
                ScaleRecordRepository.deleteScaleRecord(c, record);
            }
        }
    }

    /** The screen the program opens for the band (the bound band's own, else the search): the 测量 tab's measure button, then the band among the kinds to bind. */
    static <T extends Activity> T bandScreen(MainActivity main, Class<T> expected) throws InterruptedException {
        // await polls because the main screen's tab fills in after setup.
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> tab.findViewById(R.id.scale_measure_layout) != null));
        tab.findViewById(R.id.scale_measure_layout).performClick();
        // the band's screens ask for the phone's calls and contacts first, which the user allows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
        // The measure button opens SelectBindDeviceActivity. Tapping its band row opens the next
        // screen, which ScaleHalf.next checks is of the expected class.
        ScaleHalf.next(SelectBindDeviceActivity.class).findViewById(R.id.band_smart_rl).performClick();
        return ScaleHalf.next(expected);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anIdoBandIsBoundToldTheUserAndItsScreenShowsItAndUnbindsIt() throws Exception {
        Store.User account = BleScaleTest.signInScaleUser("13900000034");
        String mac = "C0:17:44:00:00:01";
        // The band is bound on the server account as well as locally, so the unbind below has a
        // server entry to remove.
        ScaleHalf.bound(account, "0001174400000001");
        BleScaleTest.bind("0001174400000001", BleDevice.DeviceType.SportScale, mac);
        // Switched on before the main screen starts, so it is already there when the app looks for
        // it.
        IdoBand band = new IdoBand("smart band", mac, "0001174400000001").switchOn();
        MainActivity main = BleScaleTest.start();

        assertTrue("bound", await(band::isBound));
        assertTrue("told the user", await(() -> band.user != null));
        // band.user holds what the app sent: 1990 matches the birth year, 6300 is the 63.0 kg
        // weight times 100, and 170 is the height in cm.
        assertEquals(1990, band.user[0]);
        assertEquals(6300, band.user[3]);
        assertEquals(170, band.user[4]);

        DevSmartBandInfoActivity info = bandScreen(main, DevSmartBandInfoActivity.class);
        assertEquals("MAC:" + mac, text(info, R.id.deviceMac));
        // The battery is read from the band after the screen opens, so its text is awaited.
        assertTrue("its battery", await(() -> "手环电量： 80%".equals(text(info, R.id.devicePower))));
        assertEquals("Version:V16", text(info, R.id.deviceVersion));
        // the rows of what the band's function table offers stay, the others go
        assertTrue(await(() -> info.findViewById(R.id.CallPhoneLayout).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, info.findViewById(R.id.HeartLayout).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.AlarmLayout).getVisibility());

        // Unbinding an IdoBand takes two confirmations, with the main looper idled between them so
        // the second dialog is shown.
        info.findViewById(R.id.unlink).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unbinding removes the device on the server, in the local database and on the band, then
        // closes the screen.
        assertTrue("unbound on the server", await(() -> account.data.getAsJsonArray("devices").size() == 0));
        assertTrue("and here", await(() -> DeviceSensorRepository.getAllDeviceSensors(info).isEmpty()));
        assertTrue("and on the band", await(() -> !band.isBound()));
        assertTrue(await(info::isFinishing));
    }

    @Test
    public void aYcBandIsLinkedSetToTheTimeAndUserAndTodaysStepsAreShown() throws Exception {
        BleScaleTest.signInScaleUser("13900000035");
        String mac = "C0:17:36:00:00:03";
        DeviceSensor bound = BleScaleTest.bind("0001173600000003", BleDevice.DeviceType.SportScale, mac);
        // Today's step counts 400, 250, 0 and 350 sum to the 1000 the home must show.
        YcBand band = new YcBand("smart band", mac, "0001173600000003").steps(day(0), 400, 250, 0, 350).switchOn();
        Context c = RuntimeEnvironment.getApplication();
        // The band's home is opened directly, with the bound DeviceSensor as its extra, not
        // through the main screen.
        SmartBandHomeActivity home = Robolectric.buildActivity(SmartBandHomeActivity.class,
                new Intent(c, SmartBandHomeActivity.class).putExtra("DeviceSensor", bound)).setup().get();

        // Settings are keyed by command: 0x03 carries the user, 0x01 the time.
        assertTrue("told the user", await(() -> band.settings.containsKey(0x03)));
        byte[] user = band.settings.get(0x03);
        // For this band the user bytes start at index 0: height 170, weight 63 kg, then 1 matching
        // the user's sex. Masking with 0xff reads a byte as unsigned.
        assertEquals(170, user[0] & 0xff);
        assertEquals(63, user[1] & 0xff);
        assertEquals(1, user[2]);
        byte[] time = band.settings.get(0x01);
        Calendar now = Calendar.getInstance();
        // The year is sent as years since 2000, and the month is counted from 1, where Calendar
        // counts from 0.
        assertEquals(now.get(Calendar.YEAR) - 2000, time[0]);
        assertEquals(now.get(Calendar.MONTH) + 1, time[1]);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), time[2]);
        TextView steps = home.findViewById(R.id.tv_step);
        assertTrue("today's steps", await(() -> "1000".equals(steps.getText().toString())));
    }

    @Test
    public void aCzjkBandIsBoundFromTheSearchSetToTheTimeAndUserAndItsScreenShowsSetsAndUnbindsIt() throws Exception {
        Store.User account = BleScaleTest.signInScaleUser("13900000037");
        String mac = "C0:17:40:00:00:05";
        CzjkBand band = new CzjkBand("smart band", mac, "0001174000000005").switchOn();
        MainActivity main = BleScaleTest.start();

        // no band bound yet: the 测量 tab's band row searches, and the band found is bound
        SearchSmartBandActivityV2 search = bandScreen(main, SearchSmartBandActivityV2.class);
        // btn_next starts the search; its label changes to 开始使用 once binding is done.
        search.findViewById(R.id.btn_next).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // BindDeviceTest.row finds the list row showing that text; await waits until the band is
        // listed.
        assertTrue(await(() -> BindDeviceTest.row(found, "智能手环") != null));
        BindDeviceTest.row(found, "智能手环").performClick();
        TextView button = search.findViewById(R.id.btn_next);
        assertTrue(await(() -> "开始使用".equals(button.getText().toString())));
        // Binding reaches both the server account and the local database, the latter with the
        // band's MAC.
        assertEquals("0001174000000005", account.data.getAsJsonArray("devices").get(0).getAsJsonObject().get("deviceId").getAsString());
        assertEquals(mac, DeviceSensorRepository.getDeviceSensorForDeviceId(search, "0001174000000005").getMAC());
        assertTrue("told the user", await(() -> band.settings.containsKey(0x03)));
        byte[] user = band.settings.get(0x03);
        // Same user values as for the YcBand but one byte later: height at 1, weight at 2, sex at
        // 3.
        assertEquals(170, user[1] & 0xff);
        assertEquals(63, user[2] & 0xff);
        assertEquals(1, user[3]);
        byte[] time = band.settings.get(0x01);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) - 2000, time[0]);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), time[2]);
        // The finished search hands on to DevSmartBandForJeckInfoActivity.
        button.performClick();
        assertEquals(DevSmartBandForJeckInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Now that a band is bound, the same path from the main screen opens its info screen
        // instead of the search.
        DevSmartBandForJeckInfoActivity info = bandScreen(main, DevSmartBandForJeckInfoActivity.class);
        assertEquals("MAC:" + mac, text(info, R.id.deviceMac));
        assertTrue("its battery", await(() -> "手环电量： 80%".equals(text(info, R.id.devicePower))));
        assertEquals("Version:  1.0.2", text(info, R.id.deviceVersion));
        assertEquals(View.VISIBLE, info.findViewById(R.id.FirmwareVersionLayout).getVisibility());
        // raising the hand to light the screen: on as the band says, switched off on the band
        Switch upHand = info.findViewById(R.id.slipUphand);
        // The switch starts in the state read from the band, which is on.
        assertTrue(await(upHand::isChecked));
        upHand.performClick();
        assertTrue("set on the band", await(() -> band.settings.containsKey(0x17)));
        // Switching it off sends 0 under command 0x17 and stores false locally under
        // JeckUpHandGestrue, whose read default here is true.
        assertEquals(0, band.settings.get(0x17)[0]);
        assertEquals(false, AppsLocalConfig.readConfig(info, "member", "JeckUpHandGestrue", true, 2));

        // Unlike the IdoBand, this band needs one confirmation to unbind.
        info.findViewById(R.id.unlink).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("unbound on the server", await(() -> account.data.getAsJsonArray("devices").size() == 0));
        assertTrue("and here", await(() -> DeviceSensorRepository.getAllDeviceSensors(info).isEmpty()));
        assertTrue(await(info::isFinishing));
    }

    @Test
    public void aTapOnTheFirmwareButtonWhenTheServerOffersNoFirmwareLeavesTheOldPackageAndTheScreen() throws Exception {
        BleScaleTest.signInScaleUser("13900000038");
        DeviceSensor bound = BleScaleTest.bind("0001174000000006", BleDevice.DeviceType.SportScale, "C0:17:40:00:00:06");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage permissions and Bluetooth are switched on, so neither stops the update screen
        // before the tap.
        BluetoothAdapter.getDefaultAdapter().enable();
        // Three bytes are written so that any overwrite or delete would change the length checked
        // at the end.
        File old = new File(app.getFilesDir(), "Download/czjkSoftwareUpdate.zip"); // left by an earlier update
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[]{1, 2, 3});
        DevSmartBandForJeckUpdateActivity update = Robolectric.buildActivity(DevSmartBandForJeckUpdateActivity.class,
                new Intent(app, DevSmartBandForJeckUpdateActivity.class).putExtra("DeviceSensor", bound)).setup().get();
        // Idling the main looper lets the screen's posted startup work finish before the tap.
        ShadowLooper.idleMainLooper();
        update.findViewById(R.id.circularButton).performClick();
        ShadowLooper.idleMainLooper();
        // After the tap, the status is still Download and the old file keeps its three bytes.
        assertEquals(DownloadStatus.Download, update.currDownloadStatus);
        assertEquals(3, old.length());
    }

    private static StatusBarNotification notice(String app, String title, String text) {
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putString(Notification.EXTRA_TEXT, text);
        // The notice has package app, id 1, no tag and the current time. Only the title and text
        // extras are filled, and these are what end up in a reminder.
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
        // The 0x01 time setting shows the band is linked and set before any notice is posted.
        assertTrue("linked and set", await(() -> band.settings.containsKey(0x01)));

        // the system hands the phone's notifications to the app's listener
        NotificationMonitorMessService listener = Robolectric.buildService(NotificationMonitorMessService.class).create().get();
        listener.onNotificationPosted(notice("com.android.mms", "妈妈", "回家吃饭"));
        listener.onNotificationPosted(notice("com.tencent.mm", "同事", "开会了"));
        // A text message from the mms package reaches the band as type 2, with title and text each
        // ended by a NUL.
        assertTrue("the text message", await(() -> band.reminders().size() > 0));
        int texts = band.reminders().size();
        // The loop lets the message arrive more than once, but each copy must be the text message,
        // so the WeChat notice sent with it was dropped.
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
        // The notice service is only created. The ringing call state and the phone-state broadcast
        // below are what it reacts to.
        Robolectric.buildService(NotiService.class).create();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000000");
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000000"));
        assertTrue("the call", await(() -> band.reminders().size() > before));
        // A call arrives as type 1, with the number followed by two NULs.
        assertEquals(1, band.reminders().get(before).type);
        assertEquals("13800000000\0\0", band.reminders().get(before).text);
    }
}
