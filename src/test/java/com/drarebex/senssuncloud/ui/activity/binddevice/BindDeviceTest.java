/*
 * Walks the bind flows screen by screen, with simulated devices switched on before each search.
 * The scale test starts at the main tab's measure button and checks the kind picker. It then
 * clicks two scan results in turn and follows the setup steps to the weighing screen, then weighs.
 * The band tests start at the personal home or at the search screen itself. One unbinds from the
 * band home; the other skips mayScan and answers the permission request that the scan raises.
 * Stored weighings are cleared after each test.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.ScaleHalf;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.ui.activity.person.PersonalHomeActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.SmartBandHomeActivity;

import apiserver.Store;
import devices.CloudScale;
import devices.YcBand;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Binding devices: the kinds offered by the measure button, a Bluetooth scale found, bound, listed on the server and weighing right away; a band bound and unbound, and found once the user allows the location its search asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class BindDeviceTest {

    /** The row of the list whose texts hold this text, or null. */
    public static View row(RecyclerView list, String text) {
        // Looks only at the rows the RecyclerView has laid out as children, in order, and returns
        // the first whose joined texts contain the text. A MAC address or a shown name both work
        // as the key.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @After
    public void forgetTheWeighings() {
        ScaleHalf.forgetWeighings();
    }

    @Test
    public void aBluetoothScaleIsFoundBoundAndListedOnTheServerAndWeighsRightAway() throws Exception {
        Store.User account = ScaleHalf.account("13510000068", 1, "1990-05-01", "175");
        ScaleHalf.sync();
        ScaleHalf.mayScan();
        CloudScale scale = new CloudScale("fat scale", "C0:11:06:00:00:01", "0001110600000001").switchOn();
        new CloudScale("odd scale", "C0:11:03:00:00:09", "0001110300000009").switchOn(); // not one the maker made

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        // The tab is built after setup, so its views are polled for before the click.
        assertTrue(await(() -> tab.findViewById(R.id.scale_measure_layout) != null));
        tab.findViewById(R.id.scale_measure_layout).performClick();
        SelectBindDeviceActivity kinds = ScaleHalf.next(SelectBindDeviceActivity.class);
        // Both other kinds must be offered before the Bluetooth scale is picked.
        assertEquals(View.VISIBLE, kinds.findViewById(R.id.scale_wifi_rl).getVisibility());
        assertEquals(View.VISIBLE, kinds.findViewById(R.id.band_smart_rl).getVisibility());
        kinds.findViewById(R.id.scale_ble_rl).performClick();
        SearchBleScaleActivity search = ScaleHalf.next(SearchBleScaleActivity.class);
        search.findViewById(R.id.btn_next).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Both scales must be listed, the unknown one included, so the list itself does not filter
        // them out.
        assertTrue(await(() -> row(found, "C0:11:06:00:00:01") != null && row(found, "C0:11:03:00:00:09") != null));
        // A short pause and a drain of the main looper let pending list work finish before rows
        // are clicked.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        // The unknown scale gives the error toast and binds nothing. The known one is then clicked
        // in the same list.
        row(found, "C0:11:03:00:00:09").performClick();
        assertEquals("找不到设备信息，请确保网络畅通后重新搜索", ScaleHalf.toast());
        row(found, "C0:11:06:00:00:01").performClick();
        TextView button = search.findViewById(R.id.btn_next);
        // The button's text changes to the start label once binding is done, so it is polled until
        // then.
        assertTrue(await(() -> "开始使用".equals(button.getText().toString())));
        // The account had no device before, so the bound scale is the first entry of the server's
        // list.
        assertEquals("0001110600000001", account.data.getAsJsonArray("devices").get(0).getAsJsonObject().get("deviceId").getAsString());
        DeviceSensor bound = DeviceSensorRepository.getDeviceSensorForDeviceId(search, "0001110600000001");
        assertNotNull(bound);
        assertTrue("the user is kept on the scale under the server's pin", scale.pins().contains(bound.getPin()));
        // The start button leads through the two setup steps, in this order, to the weighing
        // screen.
        button.performClick();
        ScaleHalf.next(ScaleStepOneActivity.class).findViewById(R.id.btn_next).performClick();
        ScaleHalf.next(ScaleStepTwoActivity.class).findViewById(R.id.btn_next).performClick();
        ScaleHalf.next(MeasureWeightActivity.class);

        // stepped on right away: the scale weighs for the user the app gave it, and the weighing is stored
        scale.weigh(70.5, 500);
        // Polled until a type 1 record with a 02 value exists; get(0) then reads it. The 500
        // impedance passed to weigh is what lets a 03 fat value be expected.
        assertTrue("stored", await(() -> !ScaleRecordRepository.getScaleRecordForCloumnRecordType(search, "02", 1, false).isEmpty()));
        ScaleRecord stored = ScaleRecordRepository.getScaleRecordForCloumnRecordType(search, "02", 1, false).get(0);
        assertEquals("70.5", RecordControl.getValue(stored, "02"));
        assertEquals("0001110600000001", stored.getDeviceId());
        assertNotNull("with its body fat", RecordControl.getValue(stored, "03"));
    }

    @Test
    public void aBandIsBoundThenUnbound() throws Exception {
        Store.User account = ScaleHalf.account("13510000168", 2, "1992-03-04", "162");
        ScaleHalf.sync();
        ScaleHalf.mayScan();
        // The band is listed under the name the list shows, so its row is found by that text
        // rather than by its MAC.
        YcBand band = new YcBand("yc band", "C0:17:42:00:00:01", "0001174200000001").switchOn();
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class).setup().get();
        home.findViewById(R.id.band_smart_rl).performClick();
        SearchSmartBandActivityV2 search = ScaleHalf.next(SearchSmartBandActivityV2.class);
        search.findViewById(R.id.btn_next).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertTrue(await(() -> row(found, "智能手环") != null));
        row(found, "智能手环").performClick();
        TextView button = search.findViewById(R.id.btn_next);
        assertTrue(await(() -> "开始使用".equals(button.getText().toString())));
        // Binding must link the band itself as well as list it on the server.
        assertTrue(band.isLinked());
        assertEquals("0001174200000001", account.data.getAsJsonArray("devices").get(0).getAsJsonObject().get("deviceId").getAsString());
        button.performClick();
        SmartBandHomeActivity bandHome = ScaleHalf.next(SmartBandHomeActivity.class);

        ((ViewGroup) bandHome.findViewById(R.id.home_tabs)).getChildAt(1).performClick();
        // The unlink button is on the band home's second tab, so the looper is drained to show
        // that page before the click.
        ShadowLooper.idleMainLooper();
        bandHome.findViewById(R.id.unlink).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server entry and the local sensor are both polled, since their removal finishes
        // after the dialog closes.
        assertTrue(await(() -> account.data.getAsJsonArray("devices").size() == 0));
        assertTrue(await(() -> DeviceSensorRepository.getAllDeviceSensors(bandHome).isEmpty()));
    }

    @Test
    public void aBandSearchThatAsksForLocationFindsTheBandOnceTheUserAllowsIt() throws Exception {
        // mayScan is not called here, so the scan has no permission yet and must ask for it.
        ScaleHalf.account("13510000169", 2, "1992-03-04", "162");
        ScaleHalf.sync();
        Application app = RuntimeEnvironment.getApplication();
        // Location services are reported as on through the shadow location manager before the
        // search starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new YcBand("yc band", "C0:17:42:00:00:01", "0001174200000001").switchOn();
        SearchSmartBandActivityV2 search = Robolectric.buildActivity(SearchSmartBandActivityV2.class).setup().get();
        search.findViewById(R.id.btn_next).performClick();

        // the scan asks through utilcode's see-through screen (made, not drawn: it is AndroidX),
        // and the user allows it there
        Intent asking = shadowOf(app).getNextStartedActivity();
        assertEquals(UtilsTransActivity.class.getName(), asking.getComponent().getClassName());
        // Only create() runs, which is enough for the screen to record the permission request it
        // makes.
        Activity ask = Robolectric.buildActivity(UtilsTransActivity.class, asking).create().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Grants on the application first and then delivers the result to the screen, so a later
        // permission check agrees with the result.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Two grant results for the two permissions the request is expected to hold; a different
        // count would leave the arrays unmatched.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertTrue(await(() -> row(found, "智能手环") != null));
    }
}
