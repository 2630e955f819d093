/*
 * Runs the scale half end to end against LocalServerApplication's server and a simulated
 * CloudScale. A user is signed in and saved locally, the scale is bound in the local database, and
 * the launcher opens the main screen, whose home must link the scale and store its weighing.
 * signInScaleUser, bind and start are also called by the band tests, so whatever they set up is
 * shared with those tests.
 */
package com.drarebex.senssuncloud.service;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.SplashActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivity;
import com.callelia.fitness.qingplus.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.Store;
import devices.CloudScale;
import drarebex.blelib.model.BleDevice;

/** The scale service: the home finds the bound cloud scale, links it and stores its weighings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class BleScaleTest {

    public static final String MAC = "C0:11:02:00:00:01";
    public static final String DEVICE_ID = "0001110200000001";

    /** A signed-in user of both halves (a man of 170 cm born in 1990, 63 kg), on a phone that may scan. */
    public static Store.User signInScaleUser(String phone) {
        // The server account's id becomes the local user's id, so server records and local rows
        // name the same user.
        Store.User account = LocalServerApplication.signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        UserVo user = new UserVo();
        user.setUserId(account.id);
        user.setName("秤用户");
        user.setHeight("170");
        user.setSex(1);
        user.setBirthday("1990-05-01");
        user.setWeight("63.0");
        user.setActivity(1);
        user.setCreateTime("2020-01-01");
        // Made current before the saves below, since the target carries no user of its own and the
        // repositories file rows under the signed-in user.
        ApplicationEx.setmUser(user);
        UserRepository.insertOrUpdate(app, user);
        UserTarget target = new UserTarget();
        target.setTargetWeight("60");
        target.setTargetSteps("8000");
        UserTargetRepository.insertOrUpdate(app, target);
        // Both location permissions and an enabled GPS provider are set here, once, for every
        // caller.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return account;
    }

    /** The device as binding it leaves it in the local database. */
    public static DeviceSensor bind(String deviceId, BleDevice.DeviceType type, String mac) {
        DeviceSensor device = new DeviceSensor();
        device.setDeviceId(deviceId);
        device.setDeviceType(type.TypeIndex);
        device.setMAC(mac);
        // The model id is characters 4 to 7 of the device id: 0001110200000001 gives 1102.
        device.setModelID(deviceId.substring(4, 8));
        // The scale test later waits for this pin, 0001, to appear among the users stored on the
        // scale.
        device.setPin("0001");
        DeviceSensorRepository.insertOrUpdate(RuntimeEnvironment.getApplication(), device);
        return device;
    }

    private static List<ScaleRecord> weighings(Context c) {
        // All kind-1 weighings of record type "02" outside the Wi-Fi table, whatever their date.
        // The checks and the cleanup both read through this.
        return ScaleRecordRepository.getScaleRecordForCloumnRecordType(c, "02", 1, false);
    }

    /** Starts the signed-in user from the launcher into the main screen, whose first tab is the scale's home. */
    public static MainActivity start() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The one-slot array lets the lambda hand the intent it polled out of await.
        Intent[] next = {null};
        assertTrue(await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        // Built from the splash's own intent, so the main screen gets whatever the splash passed
        // on.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** The scale half's database outlives a test's application: the weighings go with the test. */
    @After
    public void forgetTheWeighings() {
        Context c = RuntimeEnvironment.getApplication();
        // Deleting each stored weighing keeps the exactly-one count below true in a later test.
        for (ScaleRecord record : weighings(c)) {
            ScaleRecordRepository.deleteScaleRecord(c, record);
        }
    }

    @Test
    public void theHomeFindsTheScaleAndStoresItsWeighingButNotASpoiltFrame() throws Exception {
        signInScaleUser("13900000024");
        bind(DEVICE_ID, BleDevice.DeviceType.CloudScale, MAC);
        Context c = RuntimeEnvironment.getApplication();
        // The simulated scale uses the bound MAC and device id, and is switched on before the main
        // screen starts.
        CloudScale scale = new CloudScale("ble fat scale ac", MAC, DEVICE_ID).switchOn();
        MainActivity main = start();

        assertTrue("linked", await(scale::isLinked));
        assertTrue("the user is stored on the scale", await(() -> scale.pins().contains("0001")));

        // the live weight takes the user from the home to the weighing screen; the spoilt result is dropped
        scale.weighWithBadChecksum(70.0, 480);
        Intent[] weighing = {null};
        assertTrue(await(() -> (weighing[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(MeasureWeightActivity.class.getName(), weighing[0].getComponent().getClassName());
        assertTrue(weighings(c).isEmpty());

        scale.weigh(62.4, 500);
        assertTrue("stored", await(() -> !weighings(c).isEmpty()));
        List<ScaleRecord> stored = weighings(c);
        // Exactly one row: the spoilt 70.0 frame added none, and the good one was stored once.
        assertEquals(1, stored.size());
        // Impedance 500 is stored as sent under "18", beside the weight under "02".
        assertEquals("62.4", RecordControl.getValue(stored.get(0), "02"));
        assertEquals("500", RecordControl.getValue(stored.get(0), "18"));
        // the home shows the weighing when it is opened next
        MainActivity again = start();
        // A second launch builds a new home, which must read 62.4 back from storage.
        assertTrue("shown", await(() -> "62.4".equals(((TextView) again.findViewById(R.id.scale_weight_value_tv)).getText().toString())));
    }
}
