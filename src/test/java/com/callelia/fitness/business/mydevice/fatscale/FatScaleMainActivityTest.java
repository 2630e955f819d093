/*
 * Weighs twice on an XsFatScale device object and checks the results and their comparison. The
 * user's height, weight, gender and birthday are stored first, location permissions are granted
 * and the GPS provider is enabled. The management tab's measure item opens a web page, and event
 * "28" from that page's bridge opens the scale home. The home first starts the scale chooser.
 * `weigh` counts the stored weighings, advertises until the connect screen links the scale,
 * weighs, and waits for one more record. It then checks the screen against that record's values
 * rounded to one decimal. Two weighings are then picked in history order to start the comparison,
 * whose ids and weight difference are checked.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import static com.callelia.fitness.business.DevicesSteps.next;
import static com.callelia.fitness.business.DevicesSteps.showing;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import apiserver.Store;
import devices.XsFatScale;

/** The fat scale, from the 管理 tab's body test page: choosing the scale, weighing on it, the results and comparing two weighings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class FatScaleMainActivityTest {

    /** Weighs KG on the scale from the connect screen, until the server's results show; answers the weighing the server keeps. */
    private static JsonObject weigh(Store.User account, XsFatScale scale, FatScaleConnectActivity connect, double kg, int impedance) throws Exception {
        // Counting before weighing lets the new record be found at index `kept` afterwards.
        int kept = weighings(account);
        assertTrue("linked", await(() -> { // the scale, stepped on, advertises until the screen links it
            scale.advertise();
            return scale.isLinked();
        }));
        // Weight and impedance go straight to the linked scale, which sends them to the connect
        // screen.
        scale.weigh(kg, impedance);
        assertTrue("kept", await(() -> weighings(account) == kept + 1));
        // The array grew by exactly one, so the record at the old count is this weighing.
        JsonObject weighing = account.data.getAsJsonArray("bodyfat").get(kept).getAsJsonObject();
        View screen = connect.getWindow().getDecorView();
        // Waits both for the results layout and for the body-fat value, rounded to one decimal
        // with DoubleUtil.round, since the two may appear at different times.
        assertTrue("the results", await(() -> connect.findViewById(R.id.fatscale_connect_result_layout).getVisibility() == View.VISIBLE
                && texts(screen).contains(String.valueOf(DoubleUtil.round(weighing.get("bodyfatPercentage").getAsDouble(), 1)))));
        // String.valueOf renders 62.4 as "62.4", so the weight view must show the bare number
        // without a unit.
        assertEquals(String.valueOf(kg), ((TextView) connect.findViewById(R.id.fatscale_connect_weight_tv)).getText().toString());
        assertEquals(String.valueOf(DoubleUtil.round(weighing.get("BMI").getAsDouble(), 1)),
                ((TextView) connect.findViewById(R.id.fatscale_connect_bmi_data_layout).findViewById(R.id.fatscale_single_data_value_tv)).getText().toString());
        return weighing;
    }

    /**
     * Before any weighing the account has no bodyfat key, which counts as zero.
     */
    private static int weighings(Store.User account) {
        return account.data.has("bodyfat") ? account.data.getAsJsonArray("bodyfat").size() : 0;
    }

    @Test
    public void aChosenScaleWeighsTheResultsShowAndTwoWeighingsAreCompared() throws Exception {
        Store.User account = LocalServerApplication.signIn("13900000060");
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = app.getCurrentUser();
        user.setHeight(170);
        user.setCurrentWeight(63);
        user.setGender("男");
        user.setBirthday(java.sql.Date.valueOf("1990-05-01"));
        // The profile is written to the local database before any scale screen reads the user.
        app.getDBService().updateUser(user);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location permission is granted and the GPS provider enabled before any scanning screen
        // opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        XsFatScale scale = new XsFatScale("C0:22:00:00:00:60").switchOn();

        // the 管理 tab's 体测报告 page calls the fat scale (its event 28): the scale's home first asks which scale it is
        MainActivity tab = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> tab.findViewById(R.id.health_monitor_item_measure) != null));
        // Starts queued while the main screen was set up are dropped, so next() sees the page this
        // click opens.
        shadowOf(tab).clearNextStartedActivities();
        tab.findViewById(R.id.health_monitor_item_measure).performClick();
        Activity page = next(tab, WebViewActivity.class);
        // Fires the page's event "28" through its bridge, as the loaded page would, which starts
        // the scale home.
        WebViewActivityTest.bridge(page).onEvent("28", WebViewActivityTest.event(WebViewActivityTest.loadedPage(page), "28"));
        FatScaleMainActivity home = next(page, FatScaleMainActivity.class);
        // The home starts the chooser first; picking the model below makes the home show that
        // scale's name.
        ScaleDeviceSelectActivity choose = next(home, ScaleDeviceSelectActivity.class);
        choose.findViewById(R.id.scale_device_b2a).performClick();
        View main = home.getWindow().getDecorView();
        assertTrue(await(() -> showing(main, "香山B2A脂肪秤") != null));

        main.findViewById(R.id.fatscale_weight_measure_btn).performClick();
        FatScaleConnectActivity connect = next(home, FatScaleConnectActivity.class);
        // Each weigh call links, weighs and checks one record; the again button resets the connect
        // screen for the second one.
        JsonObject first = weigh(account, scale, connect, 62.4, 500);
        connect.findViewById(R.id.fatscale_connect_again_btn).performClick();
        JsonObject second = weigh(account, scale, connect, 61.8, 520);
        // The home must reflect the latest of the two weighings.
        assertTrue("the home shows the last weighing", await(() -> showing(main, "61.8") != null));

        // the banner's comparison has none chosen yet: it opens the weighings to choose two
        ((RecyclerView) main.findViewById(R.id.fatscale_recycler)).scrollToPosition(2);
        // The recycler only binds rows near the screen, so the banner is found only after
        // scrolling to position 2 and waiting.
        assertTrue(await(() -> main.findViewById(R.id.fatscale_pk_banner_layout) != null));
        main.findViewById(R.id.fatscale_pk_banner_layout).performClick();
        FatScaleDataPKActivity none = next(home, FatScaleDataPKActivity.class);
        assertTrue(await(() -> showing(none.getWindow().getDecorView(), "开始选择") != null));
        showing(none.getWindow().getDecorView(), "开始选择").performClick();
        FatScaleHistoryActivity history = next(none, FatScaleHistoryActivity.class);
        View list = history.getWindow().getDecorView();
        assertTrue(await(() -> showing(list, "62.4kg") != null && showing(list, "61.8kg") != null));
        ((View) showing(list, "62.4kg").getParent()).performClick();
        ((View) showing(list, "62.4kg").getParent()).performClick(); // the same weighing twice is no pair
        // Picking the same weighing twice must start nothing.
        assertNull(shadowOf(history).getNextStartedActivity());
        ((View) showing(list, "61.8kg").getParent()).performClick();
        ((View) showing(list, "62.4kg").getParent()).performClick();
        // Choosing 61.8 then 62.4 starts the comparison.
        FatScaleDataPKActivity pk = next(history, FatScaleDataPKActivity.class);
        assertTrue("compared", await(() -> account.data.has("bodyfatCompare")));
        // Even though the later weighing was picked first, the stored comparison's first id is the
        // earlier weighing's, and its second id is the later one's.
        assertEquals(first.get("id").getAsString(), account.data.getAsJsonObject("bodyfatCompare").get("first").getAsString());
        assertEquals(second.get("id").getAsString(), account.data.getAsJsonObject("bodyfatCompare").get("second").getAsString());
        assertTrue("the pair compared", await(() -> {
            List<String> shown = texts(pk.getWindow().getDecorView());
            // The difference shown is 61.8 − 62.4 = -0.6 kg, later minus earlier.
            return shown.contains("62.4") && shown.contains("61.8") && shown.contains("-0.6 kg");
        }));
    }
}
